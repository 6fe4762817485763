package com.welveBex.app.widget;

import em.l_2;

import k0.p_2;

import widget.WeeklyListeningWidget;

/**
 * 주간 청취 현황 위젯 수신기.
 */
@p_2(parameters = 0)
public final class WeeklyListeningWidgetReceiver extends WelveBexGlanceWidgetReceiver<WeeklyListeningWidget> {
    @l_2
    public final String updateAction = "android_weekly_listening_widget_update";
    @l_2
    public final WeeklyListeningWidget glanceAppWidget = new WeeklyListeningWidget();

    @Override
    @l_2
    public String getWidgetName() {
        // The widget name and the update action are the same value.
        return this.updateAction;
    }

    @Override
    @l_2
    public WeeklyListeningWidget getGlanceAppWidget() {
        return this.glanceAppWidget;
    }

    public static final int STABLE = 8;
}
