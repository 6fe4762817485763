package app.widget;

import android.content.Context;

import dk.d1_2;
import dk.e3_2;
import dk.m0_2;
import dk.n0_2;

import ij.l0_2;

public final class WidgetUpdater {

    @em.l_2
    public static final String triggeredFromHomeWidgetExtra = "triggeredFromHomeWidget";
    @em.l_2
    public static final String homeWidgetName = "WelveBexWidget";

    /**
     * Built once when the class loads and shared by all callers; nothing in this class cancels it.
     */
    @em.l_2
    public static final m0_2 scope = n0_2.a(e3_2.c(null, 1, null).h0(d1_2.a()));

    public static final m0_2 getScope() {
        return scope;
    }

    public static final void onReceive(Context context, String action, boolean triggeredFromHomeWidget, String widgetName) {
        handleWidgetIntent(context, action, triggeredFromHomeWidget, widgetName);
    }

    public static final void handleWidgetIntent(Context context, String action, boolean triggeredFromHomeWidget, String widgetName) {
        // Returns before scheduling, so a disabled action cancels refresh work without re-creating
        // the periodic refresh.
        if (l0_2.g(action, "android.appwidget.action.APPWIDGET_DISABLED")) {
            HomeWidgetRefreshScheduler.cancelRefreshWork(context);
            return;
        }
        // Every other action, including updates, schedules the periodic refresh again.
        HomeWidgetRefreshScheduler.schedulePeriodicRefresh(context);
        // Updates sent by the home widget itself need no extra one-time refresh.
        if (l0_2.g(action, "android.appwidget.action.APPWIDGET_UPDATE") && !triggeredFromHomeWidget) {
            HomeWidgetRefreshScheduler.enqueueOneTimeRefresh(context, widgetName);
        }
    }
}
