package com.welveBex.app.widget;

import em.l_2;

import k0.p_2;

import app.widget.MonthlyCheckinWidget;

/**
 * 이달 출석 현황 위젯 수신기.
 */
@p_2(parameters = 0)
public final class MonthlyCheckinWidgetReceiver extends WelveBexGlanceWidgetReceiver<MonthlyCheckinWidget> {
    @l_2
    public final String updateAction = "android_monthly_checkin_widget_update";
    @l_2
    public final MonthlyCheckinWidget glanceAppWidget = new MonthlyCheckinWidget();

    @Override
    @l_2
    public String getWidgetName() {
        // The widget name and the update action are the same value.
        return this.updateAction;
    }

    @Override
    @l_2
    public MonthlyCheckinWidget getGlanceAppWidget() {
        return this.glanceAppWidget;
    }

    public static final int STABLE = 8;
}
