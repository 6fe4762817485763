package com.welveBex.app.widget;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

import widget.WeeklyListeningWidget;

/**
 * 주간 청취 현황 위젯 수신기.
 */
@StabilityInferred(parameters = 0)
public final class WeeklyListeningWidgetReceiver extends WelveBexGlanceWidgetReceiver<WeeklyListeningWidget> {
    @NotNull
    public final String updateAction = "android_weekly_listening_widget_update";
    @NotNull
    public final WeeklyListeningWidget glanceAppWidget = new WeeklyListeningWidget();

    @Override
    @NotNull
    public String getWidgetName() {
        // The widget name and the update action are the same value.
        return this.updateAction;
    }

    @Override
    @NotNull
    public WeeklyListeningWidget getGlanceAppWidget() {
        return this.glanceAppWidget;
    }

    public static final int STABLE = 8;
}
