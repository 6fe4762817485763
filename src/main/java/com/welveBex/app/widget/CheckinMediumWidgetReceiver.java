/*
 * Supplies the base receiver with a medium-size check-in widget and its name. The value returned
 * by getWidgetName is the same string held in updateAction, which the constructor sets once.
 */
package com.welveBex.app.widget;

import androidx.compose.runtime.internal.StabilityInferred;

import com.welveBex.app.widget.CheckinWidget;

import org.jetbrains.annotations.NotNull;

import widget.SizeMode;

/**
 * 중형 check-in widget receiver.
 */
@StabilityInferred(parameters = 0)
public final class CheckinMediumWidgetReceiver extends WelveBexGlanceWidgetReceiver<CheckinWidget> {
    @NotNull
    public final String updateAction;
    @NotNull
    public final CheckinWidget glanceAppWidget = new CheckinWidget(SizeMode.Medium);

    public CheckinMediumWidgetReceiver() {
        // The string differs from the small receiver's, so the two check-in sizes stay
        // distinguishable by name.
        this.updateAction = "android_checkin_medium_widget_update";
    }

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
