/*
 * Stacks the card body from top to bottom: a full-width header row (WidgetRowContent), an optional
 * status line, a 7dp gap, then the seven-day chart drawn through drawProgressChart.
 * WidgetContentSection creates it with values that WidgetContent computed once per run.
 * statusMessage chooses the mode. When it is non-null, the line is shown, days holds the empty
 * week and totalText is empty. When it is null, the line is absent and the real days and total are
 * used.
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
import app.widget.WeekProgressItem;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension({"SMAP\nWeeklyListeningWidget.kt\nKotlin\n*S Kotlin\n*F\n+ 1 WeeklyListeningWidget.kt\ncom/welveBex/app/widget/WeeklyListeningWidgetKt$WeeklyListeningWidgetContent$1$1$1\n+ 2 Dp.kt\nandroidx/compose/ui/unit/DpKt\n*L\n1#1,242:1\n155#2:243\n155#2:244\n*S KotlinDebug\n*F\n+ 1 WeeklyListeningWidget.kt\ncom/welveBex/app/widget/WeeklyListeningWidgetKt$WeeklyListeningWidgetContent$1$1$1\n*L\n161#1:243\n173#1:244\n*E\n"})
public final class WidgetColumnContent
implements Function3 {
    public final List<WeekProgressItem> $days;
    public final HomeWidgetCopy $copy;
    public final float $fontScale;
    // Null unless a summary message was produced; it decides whether the conditional block inside
    // the replaceable group emits anything.
    public final String $statusMessage;
    // Empty in message mode; StatsColumnContent checks its length before drawing the value row.
    public final String $totalText;

    public WidgetColumnContent(String statusMessage, float fontScale, List<WeekProgressItem> list, HomeWidgetCopy homeWidgetCopy, String totalText) {
        this.$statusMessage = statusMessage;
        this.$fontScale = fontScale;
        this.$days = list;
        this.$copy = homeWidgetCopy;
        this.$totalText = totalText;
    }

    @Composable
    public final void Content(ColumnScope $this$Column, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$Column, "$this$Column");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(805578803, changed, -1, "com.welveBex.app.widget.WeeklyListeningWidgetContent.<anonymous>.<anonymous>.<anonymous> (WeeklyListeningWidget.kt:108)");
        }
        GlanceModifier.Companion modifier = GlanceModifier.Companion;
        // The header row fills the width and aligns its children to the top, so the logo and the
        // caption share a top edge even though the value text below is taller.
        RowKt.Row(SizeModifiersKt.fillMaxWidth(modifier), 0, Alignment.Vertical.Companion.getTop(), ComposableLambdaKt.composableLambda(composer, -54620521, true, new WidgetRowContent(this.$copy, this.$fontScale, this.$totalText)), composer, 3072, 2);
        // Optional status line under the header
        composer.startReplaceableGroup(-36042266);
        // The spacer and text are emitted only on this branch. The surrounding group lets the
        // composer tell the two layouts apart when the message appears or disappears.
        if (this.$statusMessage != null) {
            SpacerKt.Spacer(SizeModifiersKt.height(modifier, Dp.constructorImpl(2)), composer, 0, 0);
            // Bold 11-size secondary text, limited to one line.
            TextKt.Text(this.$statusMessage, null, new TextStyle(ColorProviderKt.ColorProvider(WeeklyListeningWidgetKt.getSecondaryTextColor()), TextUnit.boxImpl(SizeUtils.packDivided(11.0f, this.$fontScale)), FontWeight.boxImpl(FontWeight.Companion.getBold()), null, null, null, null, 120, null), 1, composer, 3072, 2);
        }
        // Closes the group opened before the conditional. The startReplaceableGroup/endReplaceableGroup pair must stay around the whole
        // if block.
        composer.endReplaceableGroup();
        // Fixed 7dp gap between the header block and the chart.
        SpacerKt.Spacer(SizeModifiersKt.height(modifier, Dp.constructorImpl(7)), composer, 0, 0);
        // Passing 0 leaves all argument bits clear, so ProgressChart compares days and fontScale
        // itself. In message mode, days is the empty week from buildEmptyWeekDays.
        WeeklyListeningWidgetKt.drawProgressChart(this.$days, this.$fontScale, composer, 0);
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
