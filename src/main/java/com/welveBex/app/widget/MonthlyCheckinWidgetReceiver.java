/*
 * Supplies the base receiver with a monthly check-in widget and its name, where getWidgetName
 * returns updateAction, so the name and update action are one value.
 */
package com.welveBex.app.widget;

import androidx.compose.runtime.internal.StabilityInferred;

import app.widget.MonthlyCheckinWidget;

import org.jetbrains.annotations.NotNull;

/**
 * 이달 출석 현황 위젯 수신기.
 */
@StabilityInferred(parameters = 0)
public final class MonthlyCheckinWidgetReceiver extends WelveBexGlanceWidgetReceiver<MonthlyCheckinWidget> {
    @NotNull
    public final String updateAction = "android_monthly_checkin_widget_update";
    @NotNull
    public final MonthlyCheckinWidget glanceAppWidget = new MonthlyCheckinWidget();

    @Override
    @NotNull
    public String getWidgetName() {
        return this.updateAction;
    }

    @Override
    @NotNull
    public MonthlyCheckinWidget getGlanceAppWidget() {
        return this.glanceAppWidget;
    }

    public static final int STABLE = 8;
}
