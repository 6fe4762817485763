/*
 * Fills the left side of the header: a one-line weekly-total caption from HomeWidgetCopy in small,
 * medium-weight secondary text, then a 2dp gap. Only when there is a total to show, it adds a
 * bottom-aligned Row holding StatsValueRow. WidgetRowContent creates it inside a weighted Column,
 * and Compose runs it through invoke with the column scope, composer and changed bits. Unlike the
 * Function2 lambdas, Content has no skip test and draws every time it is invoked.
 */
package com.welveBex.app.widget;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnit;

import androidx.glance.GlanceModifier;

import androidx.glance.layout.Alignment;
import androidx.glance.layout.ColumnScope;
import androidx.glance.layout.RowKt;
import androidx.glance.layout.SizeModifiersKt;
import androidx.glance.layout.SpacerKt;

import androidx.glance.text.FontWeight;
import androidx.glance.text.TextKt;
import androidx.glance.text.TextStyle;

import androidx.glance.unit.ColorProviderKt;

import app.widget.HomeWidgetCopy;
import app.widget.SizeUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension({"SMAP\nWeeklyListeningWidget.kt\nKotlin\n*S Kotlin\n*F\n+ 1 WeeklyListeningWidget.kt\ncom/welveBex/app/widget/WeeklyListeningWidgetKt$WeeklyListeningWidgetContent$1$1$1$1$1\n+ 2 Dp.kt\nandroidx/compose/ui/unit/DpKt\n*L\n1#1,242:1\n155#2:243\n*S KotlinDebug\n*F\n+ 1 WeeklyListeningWidget.kt\ncom/welveBex/app/widget/WeeklyListeningWidgetKt$WeeklyListeningWidgetContent$1$1$1$1$1\n*L\n127#1:243\n*E\n"})
public final class StatsColumnContent
implements Function3 {
    public final HomeWidgetCopy $copy;
    public final float $fontScale;
    public final String $totalText;

    public StatsColumnContent(HomeWidgetCopy homeWidgetCopy, float fontScale, String totalText) {
        this.$copy = homeWidgetCopy;
        this.$fontScale = fontScale;
        this.$totalText = totalText;
    }

    @Composable
    public final void Content(ColumnScope $this$Column, Composer composer, int changed) {
        // A null column scope throws here before anything is emitted.
        Intrinsics.checkNotNullParameter($this$Column, "$this$Column");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1928014195, changed, -1, "com.welveBex.app.widget.WeeklyListeningWidgetContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WeeklyListeningWidget.kt:117)");
        }
        // Base size 11 goes with the font scale through SizeUtils.packDivided, and the 1 caps the
        // caption at one line.
        TextKt.Text(this.$copy.getWeeklyTotal(), null, new TextStyle(ColorProviderKt.ColorProvider(WeeklyListeningWidgetKt.getSecondaryTextColor()), TextUnit.boxImpl(SizeUtils.packDivided(11.0f, this.$fontScale)), FontWeight.boxImpl(FontWeight.Companion.getMedium()), null, null, null, null, 120, null), 1, composer, 3072, 2);
        SpacerKt.Spacer(SizeModifiersKt.height(GlanceModifier.Companion, Dp.constructorImpl(2)), composer, 0, 0);
        // totalText is empty when WidgetContent found a summary message, so the number and unit
        // are left out. For a total such as "45", the row is drawn.
        if (this.$totalText.length() > 0) {
            // The key here is the one StatsValueRow starts its trace with. totalText and fontScale
            // are handed on unchanged.
            RowKt.Row(null, 0, Alignment.Vertical.Companion.getBottom(), ComposableLambdaKt.composableLambda(composer, -158003828, true, new StatsValueRow(this.$totalText, this.$fontScale)), composer, 3072, 3);
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object object, Object object2, Object object3) {
        this.Content((ColumnScope) object, (Composer) object2, ((Number) object3).intValue());
        return Unit.INSTANCE;
    }
}
