package com.welveBex.app.widget;

import em.l_2;

import k0.p_2;

import com.welveBex.app.widget.CheckinWidget;
import widget.SizeMode;

/**
 * Small check-in widget receiver.
 */
@p_2(parameters = 0)
public final class CheckinWidgetReceiver extends WelveBexGlanceWidgetReceiver<CheckinWidget> {
    @l_2
    public final String updateAction = "android_checkin_widget_update";
    @l_2
    public final CheckinWidget glanceAppWidget = new CheckinWidget(SizeMode.Small);

    @Override
    @l_2
    public String getWidgetName() {
        // Returns the update action, so the widget name and the action string are always the same
        // value.
        return this.updateAction;
    }

    @Override
    @l_2
    public CheckinWidget getGlanceAppWidget() {
        return this.glanceAppWidget;
    }

    public static final int STABLE = 8;
}
