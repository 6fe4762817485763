/*
 * Shows the weekly total as a large bold number followed by a small bold unit, both in the value
 * color. StatsColumnContent creates it only when totalText is non-empty and lays it in a Row
 * aligned to the bottom. That alignment puts the 12-size unit on the lower edge of the 28-size
 * number. Content has no skip test, so each invoke draws both texts.
 */
package com.welveBex.app.widget;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnit;

import androidx.glance.GlanceModifier;

import androidx.glance.layout.RowScope;
import androidx.glance.layout.SizeModifiersKt;
import androidx.glance.layout.SpacerKt;

import androidx.glance.text.FontWeight;
import androidx.glance.text.TextKt;
import androidx.glance.text.TextStyle;

import androidx.glance.unit.ColorProviderKt;

import app.widget.SizeUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension({"SMAP\nWeeklyListeningWidget.kt\nKotlin\n*S Kotlin\n*F\n+ 1 WeeklyListeningWidget.kt\ncom/welveBex/app/widget/WeeklyListeningWidgetKt$WeeklyListeningWidgetContent$1$1$1$1$1$1\n+ 2 Dp.kt\nandroidx/compose/ui/unit/DpKt\n*L\n1#1,242:1\n155#2:243\n*S KotlinDebug\n*F\n+ 1 WeeklyListeningWidget.kt\ncom/welveBex/app/widget/WeeklyListeningWidgetKt$WeeklyListeningWidgetContent$1$1$1$1$1$1\n*L\n139#1:243\n*E\n"})
public final class StatsValueRow
implements Function3 {
    public final String $totalText;
    public final float $fontScale;

    public StatsValueRow(String totalText, float fontScale) {
        this.$totalText = totalText;
        this.$fontScale = fontScale;
    }

    @Composable
    public final void Content(RowScope $this$Row, Composer composer, int changed) {
        // Throws on a null row scope before anything is drawn.
        Intrinsics.checkNotNullParameter($this$Row, "$this$Row");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-158003828, changed, -1, "com.welveBex.app.widget.WeeklyListeningWidgetContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WeeklyListeningWidget.kt:129)");
        }
        // One-line number. Base size 28 goes through SizeUtils.packDivided with the font scale,
        // the same way as every other text size in the widget.
        TextKt.Text(this.$totalText, null, new TextStyle(ColorProviderKt.ColorProvider(WeeklyListeningWidgetKt.getValueTextColor()), TextUnit.boxImpl(SizeUtils.packDivided(28.0f, this.$fontScale)), FontWeight.boxImpl(FontWeight.Companion.getBold()), null, null, null, null, 120, null), 1, composer, 3072, 2);
        // 4dp horizontal gap between the value and its unit.
        SpacerKt.Spacer(SizeModifiersKt.width(GlanceModifier.Companion, Dp.constructorImpl(4)), composer, 0, 0);
        // The unit is a fixed literal, not taken from HomeWidgetCopy, so it reads the same in
        // every locale.
        TextKt.Text("min", null, new TextStyle(ColorProviderKt.ColorProvider(WeeklyListeningWidgetKt.getValueTextColor()), TextUnit.boxImpl(SizeUtils.packDivided(12.0f, this.$fontScale)), FontWeight.boxImpl(FontWeight.Companion.getBold()), null, null, null, null, 120, null), 1, composer, 3078, 2);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object object, Object object2, Object object3) {
        this.Content((RowScope) object, (Composer) object2, ((Number) object3).intValue());
        return Unit.INSTANCE;
    }
}
