package com.welveBex.app.widget;

import em.l_2;

import k0.p_2;

import com.welveBex.app.widget.CheckinWidget;
import widget.SizeMode;

/**
 * 중형 check-in widget receiver.
 */
@p_2(parameters = 0)
public final class CheckinMediumWidgetReceiver extends WelveBexGlanceWidgetReceiver<CheckinWidget> {
    @l_2
    public final String updateAction;
    @l_2
    public final CheckinWidget glanceAppWidget = new CheckinWidget(SizeMode.Medium);

    public CheckinMediumWidgetReceiver() {
        // The update action string is also returned as the widget name, so changing it changes
        // both values together.
        this.updateAction = "android_checkin_medium_widget_update";
    }

    @Override
    @l_2
    public String getWidgetName() {
        return this.updateAction;
    }

    @Override
    @l_2
    public CheckinWidget getGlanceAppWidget() {
        return this.glanceAppWidget;
    }

    public static final int STABLE = 8;
}
