/*
 * Fills the padded card with a full-size Column, aligned top and start, whose body is a
 * WidgetColumnContent built from the five captured values. WidgetContent creates it inside the
 * card Box. It passes through the status message, font scale, day list, copy texts and total text
 * that WidgetContent derived once per run.
 */
package com.welveBex.app.widget;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.glance.GlanceModifier;

import androidx.glance.layout.Alignment;
import androidx.glance.layout.ColumnKt;
import androidx.glance.layout.SizeModifiersKt;

import app.widget.HomeWidgetCopy;
import app.widget.WeekProgressItem;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class WidgetContentSection
implements Function2 {
    public final List<WeekProgressItem> $days;
    public final HomeWidgetCopy $copy;
    public final float $fontScale;
    public final String $statusMessage;
    public final String $totalText;

    /**
     * The argument order differs from the field order. Callers pass status message, font scale,
     * days, copy, then total, as WidgetContent does.
     */
    public WidgetContentSection(String statusMessage, float fontScale, List<WeekProgressItem> list, HomeWidgetCopy homeWidgetCopy, String totalText) {
        this.$statusMessage = statusMessage;
        this.$fontScale = fontScale;
        this.$days = list;
        this.$copy = homeWidgetCopy;
        this.$totalText = totalText;
    }

    @Composable
    public final void Content(Composer composer, int changed) {
        // Skips only when bits 0–1 of changed equal 2 and the composer allows it; the column drawn
        // last time then stays in place.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1163504963, changed, -1, "com.welveBex.app.widget.WeeklyListeningWidgetContent.<anonymous>.<anonymous> (WeeklyListeningWidget.kt:103)");
            }
            // A new WidgetColumnContent is wrapped each run, under the same key
            // WidgetColumnContent uses for its own trace.
            ColumnKt.Column(SizeModifiersKt.fillMaxSize(GlanceModifier.Companion), Alignment.Vertical.Companion.getTop(), Alignment.Horizontal.Companion.getStart(), ComposableLambdaKt.composableLambda(composer, 805578803, true, new WidgetColumnContent(this.$statusMessage, this.$fontScale, this.$days, this.$copy, this.$totalText)), composer, 3072, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return;
        }
        composer.skipToGroupEnd();
    }

    @Override
    public Object invoke(Object object, Object object2) {
        this.Content((Composer) object, ((Number) object2).intValue());
        return Unit.INSTANCE;
    }
}
