/*
 * Draws the filled part of one day's bar: a box barWidth dp wide and filledHeight dp tall, in the
 * accent color, with 8dp rounded corners. ProgressColumn creates it with width 8 and a height
 * clamped to 0–40. It places the box at the bottom center of the 40dp track, so a larger height
 * shows as a taller fill rising from the base.
 */
package com.welveBex.app.widget;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.unit.Dp;

import androidx.glance.BackgroundKt;
import androidx.glance.GlanceModifier;

import androidx.glance.appwidget.CornerRadiusKt;

import androidx.glance.layout.BoxKt;
import androidx.glance.layout.SizeModifiersKt;

import app.widget.WeeklyListeningWidgetComposables;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension({"SMAP\nWeeklyListeningWidget.kt\nKotlin\n*S Kotlin\n*F\n+ 1 WeeklyListeningWidget.kt\ncom/welveBex/app/widget/WeeklyListeningWidgetKt$WeeklyListeningProgressColumn$1$1\n+ 2 Dp.kt\nandroidx/compose/ui/unit/DpKt\n*L\n1#1,242:1\n155#2:243\n155#2:244\n155#2:245\n*S KotlinDebug\n*F\n+ 1 WeeklyListeningWidget.kt\ncom/welveBex/app/widget/WeeklyListeningWidgetKt$WeeklyListeningProgressColumn$1$1\n*L\n214#1:243\n215#1:244\n217#1:245\n*E\n"})
public final class ProgressBarSpacer
implements Function2 {
    public final int $barWidth;
    // A whole number of dp in 0–40, as clamped by ProgressColumn. A value of 0 gives a zero-height
    // box, so only the track shows.
    public final int $filledHeight;

    public ProgressBarSpacer(int barWidth, int filledHeight) {
        this.$barWidth = barWidth;
        this.$filledHeight = filledHeight;
    }

    @Composable
    public final void Content(Composer composer, int changed) {
        // This is the inverse of the skip test: the body runs unless bits 0–1 equal 2 and getSkipping() is
        // true.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-121913710, changed, -1, "com.welveBex.app.widget.WeeklyListeningProgressColumn.<anonymous>.<anonymous> (WeeklyListeningWidget.kt:211)");
            }
            // Modifiers apply in order: width, then height, then background, then corner rounding.
            // Each int becomes a Dp through Dp.constructorImpl, so a filledHeight of 22 means
            // 22dp. The box content is the shared lambda from WeeklyListeningWidgetComposables.
            BoxKt.Box(CornerRadiusKt.cornerRadius(BackgroundKt.background(SizeModifiersKt.height(SizeModifiersKt.width(GlanceModifier.Companion, Dp.constructorImpl(this.$barWidth)), Dp.constructorImpl(this.$filledHeight)), WeeklyListeningWidgetKt.getAccentColor()), Dp.constructorImpl(8)), null, WeeklyListeningWidgetComposables.INSTANCE.getWeeklyListeningLambda$1$file(), composer, 384, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return;
        }
        composer.skipToGroupEnd();
    }

    @Override
    public Object invoke(Object object, Object object2) {
        // object2 must be a Number holding the changed bits; any other type fails the cast.
        this.Content((Composer) object, ((Number) object2).intValue());
        return Unit.INSTANCE;
    }
}
