/*
 * Builds the header row: a weighted Column holding StatsColumnContent takes the leftover width,
 * and a 28dp app logo sits at the end. WidgetColumnContent creates it with the copy texts, font
 * scale and total, and it passes all three on to the stats column. Content has no skip test, so it
 * draws both parts on every invoke.
 */
package com.welveBex.app.widget;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.unit.Dp;

import androidx.glance.GlanceModifier;
import androidx.glance.ImageKt;
import androidx.glance.ImageProvider;

import androidx.glance.layout.ColumnKt;
import androidx.glance.layout.ContentScale;
import androidx.glance.layout.PaddingKt;
import androidx.glance.layout.RowScope;
import androidx.glance.layout.SizeModifiersKt;

import app.widget.HomeWidgetCopy;

import appresources.WidgetResources;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension({"SMAP\nWeeklyListeningWidget.kt\nKotlin\n*S Kotlin\n*F\n+ 1 WeeklyListeningWidget.kt\ncom/welveBex/app/widget/WeeklyListeningWidgetKt$WeeklyListeningWidgetContent$1$1$1$1\n+ 2 Dp.kt\nandroidx/compose/ui/unit/DpKt\n*L\n1#1,242:1\n155#2:243\n155#2:244\n*S KotlinDebug\n*F\n+ 1 WeeklyListeningWidget.kt\ncom/welveBex/app/widget/WeeklyListeningWidgetKt$WeeklyListeningWidgetContent$1$1$1$1\n*L\n116#1:243\n156#1:244\n*E\n"})
public final class WidgetRowContent
implements Function3 {
    public final HomeWidgetCopy $copy;
    public final float $fontScale;
    public final String $totalText;

    public WidgetRowContent(HomeWidgetCopy homeWidgetCopy, float fontScale, String totalText) {
        this.$copy = homeWidgetCopy;
        this.$fontScale = fontScale;
        this.$totalText = totalText;
    }

    @Composable
    public final void Content(RowScope $this$Row, Composer composer, int changed) {
        // Throws on a null row scope before anything is emitted.
        Intrinsics.checkNotNullParameter($this$Row, "$this$Row");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-54620521, changed, -1, "com.welveBex.app.widget.WeeklyListeningWidgetContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WeeklyListeningWidget.kt:112)");
        }
        GlanceModifier.Companion modifier = GlanceModifier.Companion;
        // defaultWeight lets the column take the width the logo leaves. Only the end side gets 8dp
        // of padding, which spaces the text from the logo; the other three sides stay at their
        // zero defaults.
        ColumnKt.Column(PaddingKt.padding($this$Row.defaultWeight(modifier), 0.0f, 0.0f, Dp.constructorImpl(8), 0.0f, 11, null), 0, 0, ComposableLambdaKt.composableLambda(composer, -1928014195, true, new StatsColumnContent(this.$copy, this.$fontScale, this.$totalText)), composer, 3072, 6);
        ImageProvider imageProvider = ImageKt.ImageProvider(WidgetResources.Drawables.APP_LOGO);
        // Fit scales the logo into the 28dp square while keeping its proportions.
        int contentScale = ContentScale.Companion.getFit();
        ImageKt.Image(imageProvider, null, SizeModifiersKt.size(modifier, Dp.constructorImpl(28)), contentScale, null, composer, 48, 16);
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
