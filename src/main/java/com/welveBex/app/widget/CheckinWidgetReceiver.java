/*
 * Supplies the base receiver with a small-size check-in widget and its name, where getWidgetName
 * returns updateAction, so the name and update action are one value.
 */
package com.welveBex.app.widget;

import androidx.compose.runtime.internal.StabilityInferred;

import com.welveBex.app.widget.CheckinWidget;

import org.jetbrains.annotations.NotNull;

import widget.SizeMode;

/**
 * Small check-in widget receiver.
 */
@StabilityInferred(parameters = 0)
public final class CheckinWidgetReceiver extends WelveBexGlanceWidgetReceiver<CheckinWidget> {
    @NotNull
    public final String updateAction = "android_checkin_widget_update";
    @NotNull
    public final CheckinWidget glanceAppWidget = new CheckinWidget(SizeMode.Small);

    @Override
    @NotNull
    public String getWidgetName() {
        return this.updateAction;
    }

    @Override
    @NotNull
    public CheckinWidget getGlanceAppWidget() {
        return this.glanceAppWidget;
    }

    public static final int STABLE = 8;
}
