/*
 * Draws the text under one day's bar: the item's label, in the accent color and bold when the item
 * is today, otherwise in the secondary color and medium weight. ProgressColumn builds one instance
 * per day with the item and font scale, and Compose calls it through invoke, which casts the
 * arguments and runs Content.
 */
package com.welveBex.app.widget;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.unit.TextUnit;

import androidx.glance.text.FontWeight;
import androidx.glance.text.TextKt;
import androidx.glance.text.TextStyle;

import androidx.glance.unit.ColorProviderKt;

import app.widget.SizeUtils;
import app.widget.WeekProgressItem;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ProgressBarLabel
implements Function2 {
    public final WeekProgressItem $item;
    public final float $fontScale;

    public ProgressBarLabel(WeekProgressItem weekProgressItem, float fontScale) {
        this.$item = weekProgressItem;
        this.$fontScale = fontScale;
    }

    @Composable
    public final void Content(Composer composer, int changed) {
        // The body runs unless the caller marks it unchanged (bits 0–1 equal 2) and the composer
        // permits skipping; otherwise skipToGroupEnd keeps the text drawn last time.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // This key is the same one ProgressColumn passes to composableLambda when it wraps
                // this label.
                ComposerKt.traceEventStart(442332745, changed, -1, "com.welveBex.app.widget.WeeklyListeningProgressColumn.<anonymous>.<anonymous> (WeeklyListeningWidget.kt:224)");
            }
            String label = this.$item.getLabel();
            // The font size comes from SizeUtils.packDivided with base 8 and the captured font
            // scale. The trailing nulls and the mask leave the other style fields at their
            // defaults.
            TextStyle textStyle = new TextStyle(ColorProviderKt.ColorProvider(this.$item.isToday() ? WeeklyListeningWidgetKt.getAccentColor() : WeeklyListeningWidgetKt.getSecondaryTextColor()), TextUnit.boxImpl(SizeUtils.packDivided(8.0f, this.$fontScale)), FontWeight.boxImpl(this.$item.isToday() ? FontWeight.Companion.getBold() : FontWeight.Companion.getMedium()), null, null, null, null, 120, null);
            TextKt.Text(label, null, textStyle, 0, composer, 0, 10);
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
