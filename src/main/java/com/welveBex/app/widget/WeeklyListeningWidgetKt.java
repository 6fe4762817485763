/*
 * Builds a Glance home-screen widget that shows a week of listening progress. WidgetContent reads
 * a locale and a JSON study record from the widget preferences and derives a status message, a day
 * list and a total text. It hands these down through the lambda classes WidgetContentSection,
 * WidgetColumnContent, WidgetRowContent, StatsColumnContent and StatsValueRow, which lay out the
 * card. The chart comes back here through drawProgressChart, which draws up to seven
 * ProgressColumn bars, each made of a ProgressBarSpacer fill and a ProgressBarLabel. Each of the
 * three composables opens a restart group and builds a dirty mask by comparing its two arguments
 * with the previous composition. It skips when nothing changed and registers a restart lambda that
 * re-enters it with bit 0 set.
 */
package com.welveBex.app.widget;

import android.content.Context;
import android.content.Intent;

import android.net.Uri;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.graphics.ColorKt;

import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.DpSize;

import androidx.glance.BackgroundKt;
import androidx.glance.CompositionLocalsKt;
import androidx.glance.GlanceModifier;
import androidx.glance.ImageKt;

import androidx.glance.action.ActionKt;

import androidx.glance.appwidget.CornerRadiusKt;

import androidx.glance.appwidget.action.StartActivityIntentActionKt;

import androidx.glance.layout.Alignment;
import androidx.glance.layout.BoxKt;
import androidx.glance.layout.ColumnKt;
import androidx.glance.layout.ColumnScope;
import androidx.glance.layout.ContentScale;
import androidx.glance.layout.PaddingKt;
import androidx.glance.layout.RowKt;
import androidx.glance.layout.RowScope;
import androidx.glance.layout.SizeModifiersKt;
import androidx.glance.layout.SpacerKt;

import app.widget.HomeWidgetCopy;
import app.widget.HomeWidgetCopyKt;
import app.widget.WeekProgressItem;

import appresources.WidgetResources;

import com.welveBex.app.WelveBexMainActivity;

import es.antonborri.home_widget.HomeWidgetGlanceState;

import java.util.List;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import kotlin.ranges.RangesKt;

@SourceDebugExtension({"SMAP\nWeeklyListeningWidget.kt\nKotlin\n*S Kotlin\n*F\n+ 1 WeeklyListeningWidget.kt\ncom/welveBex/app/widget/WeeklyListeningWidgetKt\n+ 2 CompositionLocal.kt\nandroidx/compose/runtime/CompositionLocal\n+ 3 HomeWidgetIntent.kt\nes/antonborri/home_widget/HomeWidgetIntentKt\n+ 4 Dp.kt\nandroidx/compose/ui/unit/DpKt\n*L\n1#1,242:1\n76#2:243\n47#3,5:244\n155#4:249\n*S KotlinDebug\n*F\n+ 1 WeeklyListeningWidget.kt\ncom/welveBex/app/widget/WeeklyListeningWidgetKt\n*L\n79#1:243\n92#1:244,5\n201#1:249\n*E\n"})
public final class WeeklyListeningWidgetKt {
    // Upper bound on how many days ProgressChart draws; longer lists are cut to their first seven
    // items.
    public static final int DAYS_PER_WEEK = 7;
    // The colors are Compose Color values in their packed long form. The other classes read them
    // only through the getters below.
    public static final long valueTextColor = ColorKt.Color(0xFF0A142EL);
    public static final long secondaryTextColor = ColorKt.Color(0xFF8E95ABL);
    public static final long accentColor = ColorKt.Color(0xFF5858F5L);
    public static final long cardBackgroundColor = ColorKt.Color(0x1A000000);

    // Top-level widget body. It reads the stored state, computes every derived value once, and
    // composes a full-size clickable Box that centers the card.
    @Composable
    public static final void WidgetContent(Context context, HomeWidgetGlanceState widgetState, Composer composer, int changed) {
        // Both paths, skip and run, reach endRestartGroup below. That call closes the group and
        // lets a restart lambda be registered.
        Composer restartComposer = composer.startRestartGroup(786808829);
        int dirty;
        // The two low bits carry the state of the first argument. changed(context) picks 4 or 2 only when the
        // caller left both bits clear; otherwise the caller's bits are kept.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(context) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // widgetState is handled the same way in bits 4–5: 32 when it differs from last time, 16
        // when it is equal, and the caller's bits are kept when it already set them.
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changed(widgetState) ? 32 : 16;
        }
        // Mask 0x13 checks bit 0 (forced run) and the low "same" bit of each argument, and 18
        // means no force and both arguments unchanged. Example: context the same (2) and
        // widgetState changed (32) gives 34, and 34 & 0x13 = 2, so the body runs. Both the same
        // gives 18, and the group is skipped when the composer allows it.
        if ((dirty & 0x13) == 18 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(786808829, dirty, -1, "com.welveBex.app.widget.WeeklyListeningWidgetContent (WeeklyListeningWidget.kt:56)");
            }
            // Both preference reads return null when their key is absent. The locale string,
            // possibly null, selects the HomeWidgetCopy texts.
            HomeWidgetCopy homeWidgetCopy = HomeWidgetCopyKt.getHomeWidgetCopy(context, widgetState.getPreferences().getString("welvebex_home_widget_locale", null));
            StudyRecordWidgetData dbHelper = StudyRecordWidgetData.Companion.fromJson(widgetState.getPreferences().getString("welvebex_home_widget_study_record_data", null));
            // A non-null summary message puts the widget in message mode: the week is empty, the
            // total is empty, StatsColumnContent hides the value row and WidgetColumnContent shows
            // the message. A null message means the real week and total are shown. The trailing
            // null and mask 2 leave one optional parameter at its default.
            String statusMessage = StudyRecordWidgetData.formatSummaryMessage$default(dbHelper, homeWidgetCopy, null, 2, null);
            List days = statusMessage == null ? dbHelper.buildWeekStudyDays() : dbHelper.buildEmptyWeekDays();
            // The total is whatever String.valueOf gives for totalStudyHours over the same days
            // list. It is an empty string in message mode.
            String totalText = statusMessage == null ? String.valueOf(dbHelper.totalStudyHours(days)) : "";
            // This deep link becomes the launch intent's data, carrying the widget type and the
            // target screen as query parameters.
            Uri uri = Uri.parse("com.welveBex.app://widget/listening?widget_type=weekly_listening&target=home");
            // Current widget size as a packed DpSize, read from Glance's LocalSize.
            long size = restartComposer.consume(CompositionLocalsKt.getLocalSize()).unboxImpl();
            // The user's font scale is passed down with each base text size to
            // SizeUtils.packDivided.
            float fontScale = context.getResources().getConfiguration().fontScale;
            // A square of the widget width when the widget is taller than wide, otherwise the full widget
            GlanceModifier contentModifier = Dp.compareToImpl(DpSize.getHeightImpl(size), DpSize.getWidthImpl(size)) > 0
                    ? SizeModifiersKt.height(SizeModifiersKt.width(GlanceModifier.Companion, DpSize.getWidthImpl(size)), DpSize.getWidthImpl(size))
                    : SizeModifiersKt.fillMaxSize(GlanceModifier.Companion);
            // The click target fills the whole widget, including any margin around a square card.
            // Example: a widget 150dp wide and 200dp tall gets a centered 150×150 card, and taps
            // in the 25dp strips above and below it still launch.
            GlanceModifier clickModifier = SizeModifiersKt.fillMaxSize(GlanceModifier.Companion);
            // The intent names the main activity explicitly. It uses the home_widget launch
            // action, with the deep link as its data.
            Intent intent = new Intent(context, WelveBexMainActivity.class);
            intent.setData(uri);
            intent.setAction("es.antonborri.home_widget.action.LAUNCH");
            // The outer Box centers the card. Its content lambda captures contentModifier,
            // statusMessage, fontScale, days, the copy and totalText, so these are computed only
            // once per run of WidgetContent.
            BoxKt.Box(ActionKt.clickable(clickModifier, StartActivityIntentActionKt.actionStartActivity(intent, null, 2, null)), Alignment.Companion.getCenter(), ComposableLambdaKt.composableLambda(restartComposer, -698700069, true, new Function2() {

                @Composable
                public final void Content(Composer boxComposer, int boxChanged) {
                    // Skips only when bits 0–1 equal 2 and the composer allows it; otherwise the
                    // card is rebuilt.
                    if ((boxChanged & 3) == 2 && boxComposer.getSkipping()) {
                        boxComposer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-698700069, boxChanged, -1, "com.welveBex.app.widget.WeeklyListeningWidgetContent.<anonymous> (WeeklyListeningWidget.kt:94)");
                        }
                        // Card modifier: the square or full-size contentModifier, with the
                        // background drawable stretched to fill it and the corners rounded to
                        // 18dp.
                        GlanceModifier cardModifier = CornerRadiusKt.cornerRadius(BackgroundKt.background(contentModifier, ImageKt.ImageProvider(WidgetResources.Drawables.WIDGET_BACKGROUND), ContentScale.Companion.getFillBounds(), null, 4, null), Dp.constructorImpl(18));
                        float padding = 12;
                        // 12dp inset on every side before WidgetContentSection lays out the
                        // column.
                        BoxKt.Box(PaddingKt.padding(cardModifier, Dp.constructorImpl(padding), Dp.constructorImpl(padding), Dp.constructorImpl(padding), Dp.constructorImpl(padding)), null, ComposableLambdaKt.composableLambda(boxComposer, -1163504963, true, new WidgetContentSection(statusMessage, fontScale, days, homeWidgetCopy, totalText)), boxComposer, 384, 2);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }

                @Override
                public Object invoke(Object object, Object object2) {
                    this.Content((Composer) object, ((Number) object2).intValue());
                    return Unit.INSTANCE;
                }
            }), restartComposer, Alignment.$stable << 3 | 0x180, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup may return null, and in that case no restart lambda is registered.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((scopeComposer, force) -> recomposeWidgetContent(context, widgetState, changed, scopeComposer, (int) force));
        }
    }

    // Restart entry used by the recompose scope
    public static final Unit recomposeWidgetContent(Context context, HomeWidgetGlanceState widgetState, int changed, Composer composer, int force) {
        // ORing in 1 sets bit 0, which the test (dirty & 0x13) == 18 never accepts, so a restart
        // always runs the body instead of skipping.
        WidgetContent(context, widgetState, composer, changed | 1);
        return Unit.INSTANCE;
    }

    // One day's column, 17dp wide: a 40dp track with a fill anchored at its bottom, a 3dp gap, and
    // the day label. The dirty mask is built like WidgetContent's, with item in bits 1–2 and
    // fontScale in bits 4–5.
    @Composable
    public static final void ProgressColumn(WeekProgressItem item, float fontScale, Composer composer, int changed) {
        Composer restartComposer = composer.startRestartGroup(80736958);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(item) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // The float overload of changed compares fontScale with the value stored at the last
            // composition.
            dirty |= restartComposer.changed(fontScale) ? 32 : 16;
        }
        if ((dirty & 0x13) == 18 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(80736958, dirty, -1, "com.welveBex.app.widget.WeeklyListeningProgressColumn (WeeklyListeningWidget.kt:195)");
            }
            // Bar height in dp, scaled from the progress and clamped to the 40dp track
            int filledHeight = RangesKt.coerceIn((int) (40 * item.getProgress()), 0, 40);
            // The column and the label box share the 17dp width, so the 8dp bar and the label stay
            // centered over each other.
            ColumnKt.Column(SizeModifiersKt.width(GlanceModifier.Companion, Dp.constructorImpl(17)), 0, Alignment.Horizontal.Companion.getCenterHorizontally(), ComposableLambdaKt.composableLambda(restartComposer, -859167692, true, new Function3() {

                @Composable
                public final void Content(ColumnScope $this$Column, Composer columnComposer, int columnChanged) {
                    Intrinsics.checkNotNullParameter($this$Column, "$this$Column");
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-859167692, columnChanged, -1, "com.welveBex.app.widget.WeeklyListeningProgressColumn.<anonymous> (WeeklyListeningWidget.kt:203)");
                    }
                    GlanceModifier.Companion modifier = GlanceModifier.Companion;
                    // The track is 8×40dp in the card background color with 8dp rounding. The fill
                    // uses the same width and radius, so it covers the track's lower part exactly.
                    // Example: progress 0.5 gives 20dp of fill, leaving 20dp of track visible
                    // above it.
                    GlanceModifier trackModifier = CornerRadiusKt.cornerRadius(BackgroundKt.background(SizeModifiersKt.height(SizeModifiersKt.width(modifier, Dp.constructorImpl(8)), Dp.constructorImpl(40)), WeeklyListeningWidgetKt.getCardBackgroundColor()), Dp.constructorImpl(8));
                    Alignment.Companion alignments = Alignment.Companion;
                    // BottomCenter anchors the fill to the track's base, so it grows upward as
                    // filledHeight rises.
                    Alignment barAlignment = alignments.getBottomCenter();
                    // The key matches the one ProgressBarSpacer starts its trace with. The 8 is
                    // the fill width.
                    ComposableLambda barContent = ComposableLambdaKt.composableLambda(columnComposer, -121913710, true, new ProgressBarSpacer(8, filledHeight));
                    int alignmentFlags = Alignment.$stable;
                    BoxKt.Box(trackModifier, barAlignment, barContent, columnComposer, alignmentFlags << 3 | 0x180, 0);
                    // 3dp gap between the bar and its label.
                    SpacerKt.Spacer(SizeModifiersKt.height(modifier, Dp.constructorImpl(3)), columnComposer, 0, 0);
                    // The label box matches the column width and centers the text in it.
                    BoxKt.Box(SizeModifiersKt.width(modifier, Dp.constructorImpl(17)), alignments.getCenter(), ComposableLambdaKt.composableLambda(columnComposer, 442332745, true, new ProgressBarLabel(item, fontScale)), columnComposer, alignmentFlags << 3 | 0x180, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object object, Object object2, Object object3) {
                    this.Content((ColumnScope) object, (Composer) object2, ((Number) object3).intValue());
                    return Unit.INSTANCE;
                }
            }), restartComposer, 3072, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((scopeComposer, force) -> recomposeProgressColumn(item, fontScale, changed, scopeComposer, (int) force));
        }
    }

    // Restart entry used by the recompose scope
    public static final Unit recomposeProgressColumn(WeekProgressItem item, float fontScale, int changed, Composer composer, int force) {
        // Same forced-run restart as recomposeWidgetContent: bit 0 makes the skip test fail.
        ProgressColumn(item, fontScale, composer, changed | 1);
        return Unit.INSTANCE;
    }

    // Row of up to seven day columns aligned to the bottom. Its dirty mask compares the days list
    // with the previously stored one and fontScale with its stored value.
    @Composable
    public static final void ProgressChart(List<WeekProgressItem> days, float fontScale, Composer composer, int changed) {
        Composer restartComposer = composer.startRestartGroup(1945614794);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(days) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changed(fontScale) ? 32 : 16;
        }
        if ((dirty & 0x13) == 18 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1945614794, dirty, -1, "com.welveBex.app.widget.WeeklyListeningProgressChart (WeeklyListeningWidget.kt:183)");
            }
            RowKt.Row(null, 0, Alignment.Vertical.Companion.getBottom(), ComposableLambdaKt.composableLambda(restartComposer, 2085121766, true, new Function3() {

                @Composable
                public final void Content(RowScope $this$Row, Composer rowComposer, int rowChanged) {
                    Intrinsics.checkNotNullParameter($this$Row, "$this$Row");
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2085121766, rowChanged, -1, "com.welveBex.app.widget.WeeklyListeningProgressChart.<anonymous> (WeeklyListeningWidget.kt:185)");
                    }
                    // take keeps the first seven items. A shorter list draws fewer columns, and an
                    // empty list leaves the row empty.
                    for (WeekProgressItem weekProgressItem : CollectionsKt.take(days, DAYS_PER_WEEK)) {
                        // Passing 0 leaves every argument bit clear, so each column compares its
                        // own item and fontScale.
                        WeeklyListeningWidgetKt.drawProgressColumn(weekProgressItem, fontScale, rowComposer, 0);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object object, Object object2, Object object3) {
                    this.Content((RowScope) object, (Composer) object2, ((Number) object3).intValue());
                    return Unit.INSTANCE;
                }
            }), restartComposer, 3072, 3);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((scopeComposer, force) -> recomposeProgressChart(days, fontScale, changed, scopeComposer, (int) force));
        }
    }

    // Restart entry used by the recompose scope
    public static final Unit recomposeProgressChart(List list, float fontScale, int changed, Composer composer, int force) {
        ProgressChart(list, fontScale, composer, changed | 1);
        return Unit.INSTANCE;
    }

    public static final long getAccentColor() {
        return accentColor;
    }

    public static final long getValueTextColor() {
        return valueTextColor;
    }

    public static final long getSecondaryTextColor() {
        return secondaryTextColor;
    }

    // Track color drawn behind every bar in ProgressColumn.
    public static final long getCardBackgroundColor() {
        return cardBackgroundColor;
    }

    // Forwarding entry points. The lambda classes and the chart row reach the composables above
    // through the drawProgressColumn and drawProgressChart forms.
    public static final void drawWidgetContent(Context context, HomeWidgetGlanceState widgetState, Composer composer, int changed) {
        WidgetContent(context, widgetState, composer, changed);
    }

    public static final void drawProgressColumn(WeekProgressItem weekProgressItem, float fontScale, Composer composer, int changed) {
        ProgressColumn(weekProgressItem, fontScale, composer, changed);
    }

    public static final void drawProgressChart(List list, float fontScale, Composer composer, int changed) {
        ProgressChart(list, fontScale, composer, changed);
    }
}
