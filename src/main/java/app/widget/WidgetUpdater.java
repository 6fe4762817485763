/*
 * Routes app-widget broadcast actions to HomeWidgetRefreshScheduler and holds a coroutine scope
 * that runs on the default dispatcher. onReceive only forwards its arguments unchanged to
 * handleWidgetIntent.
 */
package app.widget;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import org.jetbrains.annotations.NotNull;

public final class WidgetUpdater {

    @NotNull
    public static final String triggeredFromHomeWidgetExtra = "triggeredFromHomeWidget";
    @NotNull
    public static final String homeWidgetName = "WelveBexWidget";

    /**
     * SupervisorJob stops one failed child coroutine from cancelling the scope or its other
     * children.
     */
    @NotNull
    public static final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()));

    public static final CoroutineScope getScope() {
        return scope;
    }

    public static final void onReceive(Context context, String action, boolean triggeredFromHomeWidget, String widgetName) {
        handleWidgetIntent(context, action, triggeredFromHomeWidget, widgetName);
    }

    /**
     * A disable action cancels the refresh work and returns before anything is scheduled. Every
     * other action, null included, schedules the periodic refresh first, even when a one-time
     * refresh for widgetName follows.
     */
    public static final void handleWidgetIntent(Context context, String action, boolean triggeredFromHomeWidget, String widgetName) {
        if (Intrinsics.areEqual(action, "android.appwidget.action.APPWIDGET_DISABLED")) {
            HomeWidgetRefreshScheduler.cancelRefreshWork(context);
            return;
        }
        HomeWidgetRefreshScheduler.schedulePeriodicRefresh(context);
        // Updates sent by the home widget itself need no extra one-time refresh.
        if (Intrinsics.areEqual(action, "android.appwidget.action.APPWIDGET_UPDATE") && !triggeredFromHomeWidget) {
            HomeWidgetRefreshScheduler.enqueueOneTimeRefresh(context, widgetName);
        }
    }
}
