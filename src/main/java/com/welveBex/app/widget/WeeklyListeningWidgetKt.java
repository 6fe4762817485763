package com.welveBex.app.widget;

import a0.i_2;
import a0.s_2;
import a0.u_2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import attribution.ResourceIds;

import app.widget.HomeWidgetCopy;
import app.widget.HomeWidgetCopyKt;
import app.widget.WeekProgressItem;

import b3.r_2;

import com.welveBex.app.WelveBexMainActivity;

import hj.q_2;

import ij.l0_2;
import ij.r1_2;

import java.util.List;

import ji.n2_2;

import k3.p_2;
import k3.t_2;

import li.e0_2;

import o0.l2_2;

import t0.k_2;

import y2.c0_2;
import y2.l_2;
import y2.x_2;

@r1_2({"SMAP\nWeeklyListeningWidget.kt\nKotlin\n*S Kotlin\n*F\n+ 1 WeeklyListeningWidget.kt\ncom/welveBex/app/widget/WeeklyListeningWidgetKt\n+ 2 CompositionLocal.kt\nandroidx/compose/runtime/CompositionLocal\n+ 3 HomeWidgetIntent.kt\nes/antonborri/home_widget/HomeWidgetIntentKt\n+ 4 Dp.kt\nandroidx/compose/ui/unit/DpKt\n*L\n1#1,242:1\n76#2:243\n47#3,5:244\n155#4:249\n*S KotlinDebug\n*F\n+ 1 WeeklyListeningWidget.kt\ncom/welveBex/app/widget/WeeklyListeningWidgetKt\n*L\n79#1:243\n92#1:244,5\n201#1:249\n*E\n"})
public final class WeeklyListeningWidgetKt {
    // ProgressChart does not read this constant; it passes the literal 7, so changing one leaves
    // the other as it is.
    public static final int DAYS_PER_WEEK = 7;
    public static final long valueTextColor = l2_2.d(0xFF0A142EL);
    public static final long secondaryTextColor = l2_2.d(0xFF8E95ABL);
    public static final long accentColor = l2_2.d(0xFF5858F5L);
    // Used as the fill of the 40dp track behind each day's bar in ProgressColumn.
    public static final long cardBackgroundColor = l2_2.b(0x1A000000);

    @i_2
    public static final void WidgetContent(Context context, xg.f_2 widgetState, s_2 composer, int changed) {
        s_2 restartComposer = composer.v(786808829);
        int dirty;
        // The two low bits carry the state of the first argument. i0 picks 4 or 2 only when the
        // caller left both bits clear; otherwise the caller's bits are kept.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.i0(context) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bits 0x30 do the same for the second argument, choosing 32 or 16.
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.i0(widgetState) ? 32 : 16;
        }
        // 0x13 is 1|2|16 and 18 is 2|16, so this branch is taken only when both argument slots
        // hold their low value and bit 0 is clear.
        if ((dirty & 0x13) == 18 && restartComposer.A()) {
            restartComposer.M();
        } else {
            if (u_2.g0()) {
                u_2.w0(786808829, dirty, -1, "com.welveBex.app.widget.WeeklyListeningWidgetContent (WeeklyListeningWidget.kt:56)");
            }
            // A missing key yields null, which is passed on as is for both the locale and the
            // record data.
            HomeWidgetCopy homeWidgetCopy = HomeWidgetCopyKt.getHomeWidgetCopy(context, widgetState.a().getString("welvebex_home_widget_locale", null));
            StudyRecordWidgetData dbHelper = StudyRecordWidgetData.Companion.fromJson(widgetState.a().getString("welvebex_home_widget_study_record_data", null));
            // Mask 2 leaves the argument after the copy at its default.
            String statusMessage = StudyRecordWidgetData.formatSummaryMessage$default(dbHelper, homeWidgetCopy, null, 2, null);
            // A null status message means the record is usable. Any message switches to empty week
            // days and, below, an empty total.
            List days = statusMessage == null ? dbHelper.buildWeekStudyDays() : dbHelper.buildEmptyWeekDays();
            // An empty string here hides the value row in StatsColumnContent, so this text is
            // never null.
            String totalText = statusMessage == null ? String.valueOf(dbHelper.totalStudyHours(days)) : "";
            // The query carries widget_type=weekly_listening and target=home so the launch can be
            // told apart from other widgets.
            Uri uri = Uri.parse("com.welveBex.app://widget/listening?widget_type=weekly_listening&target=home");
            long size = restartComposer.i(l_2.f()).x();
            // Read on every composition, so text sizes follow the current system font setting.
            float fontScale = context.getResources().getConfiguration().fontScale;
            // A square of the widget height when the widget is wider than tall, otherwise the full widget
            x_2 contentModifier = t0.g_2.g(k_2.m(size), k_2.p(size)) > 0
                    ? k3.s_2.e(k3.s_2.k(x_2.a_5, k_2.p(size)), k_2.p(size))
                    : k3.s_2.b(x_2.a_5);
            x_2 clickModifier = k3.s_2.b(x_2.a_5);
            Intent intent = new Intent(context, WelveBexMainActivity.class);
            intent.setData(uri);
            intent.setAction("es.antonborri.home_widget.action.LAUNCH");
            k3.b_2.a(z2.b_2.d(clickModifier, r_2.c(intent, null, 2, null)), k3.a_2.c.e(), (hj.p_2) k0.c_2.b(restartComposer, -698700069, true, new hj.p_2() {

                @i_2
                public final void Content(s_2 boxComposer, int boxChanged) {
                    if ((boxChanged & 3) == 2 && boxComposer.A()) {
                        boxComposer.M();
                    } else {
                        if (u_2.g0()) {
                            u_2.w0(-698700069, boxChanged, -1, "com.welveBex.app.widget.WeeklyListeningWidgetContent.<anonymous> (WeeklyListeningWidget.kt:94)");
                        }
                        x_2 cardModifier = a3.x_2.b(y2.c_2.e(contentModifier, c0_2.b(ResourceIds.Dimens.dimenLargeL), k3.f_2.b.b(), null, 4, null), t0.g_2.h(18));
                        float padding = 12;
                        k3.b_2.a(k3.n_2.p(cardModifier, t0.g_2.h(padding), t0.g_2.h(padding), t0.g_2.h(padding), t0.g_2.h(padding)), null, (hj.p_2) k0.c_2.b(boxComposer, -1163504963, true, new WidgetContentSection(statusMessage, fontScale, days, homeWidgetCopy, totalText)), boxComposer, 384, 2);
                        if (u_2.g0()) {
                            u_2.v0();
                        }
                    }
                }

                @Override
                public Object d0(Object object, Object object2) {
                    this.Content((s_2) object, ((Number) object2).intValue());
                    return n2_2.a;
                }
            }), restartComposer, k3.a_2.d << 3 | 0x180, 0);
            if (u_2.g0()) {
                u_2.v0();
            }
        }
        a0.n2_2 scope = restartComposer.F();
        if (scope != null) {
            scope.a((scopeComposer, force) -> recomposeWidgetContent(context, widgetState, changed, scopeComposer, (int) force));
        }
    }

    // Restart entry used by the recompose scope
    public static final n2_2 recomposeWidgetContent(Context context, xg.f_2 widgetState, int changed, s_2 composer, int force) {
        // OR-ing in bit 0 means (dirty & 0x13) can never equal 18, so the body always runs on a
        // restart.
        WidgetContent(context, widgetState, composer, changed | 1);
        return n2_2.a;
    }

    @i_2
    public static final void ProgressColumn(WeekProgressItem item, float fontScale, s_2 composer, int changed) {
        s_2 restartComposer = composer.v(80736958);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (restartComposer.i0(item) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.h(fontScale) ? 32 : 16;
        }
        if ((dirty & 0x13) == 18 && restartComposer.A()) {
            restartComposer.M();
        } else {
            if (u_2.g0()) {
                u_2.w0(80736958, dirty, -1, "com.welveBex.app.widget.WeeklyListeningProgressColumn (WeeklyListeningWidget.kt:195)");
            }
            // Bar height in dp, scaled from the progress and clamped to the 40dp track
            int filledHeight = rj.u_2.I((int) (40 * item.getProgress()), 0, 40);
            k3.c_2.a(k3.s_2.k(x_2.a_5, t0.g_2.h(17)), 0, k3.a_2.b_2.b.a(), (q_2) k0.c_2.b(restartComposer, -859167692, true, new q_2() {

                @i_2
                public final void Content(k3.d_2 $this$Column, s_2 columnComposer, int columnChanged) {
                    l0_2.p($this$Column, "$this$Column");
                    if (u_2.g0()) {
                        u_2.w0(-859167692, columnChanged, -1, "com.welveBex.app.widget.WeeklyListeningProgressColumn.<anonymous> (WeeklyListeningWidget.kt:203)");
                    }
                    x_2.a_2 modifier = x_2.a_5;
                    // The track is 8dp wide and 40dp tall, so a filled height of at most 40 always
                    // fits inside it.
                    x_2 trackModifier = a3.x_2.b(y2.c_2.c(k3.s_2.e(k3.s_2.k(modifier, t0.g_2.h(8)), t0.g_2.h(40)), WeeklyListeningWidgetKt.getCardBackgroundColor()), t0.g_2.h(8));
                    k3.a_2.a_3 alignments = k3.a_2.c;
                    k3.a_2 barAlignment = alignments.b();
                    // The bar width 8 must match the track width above, or the bar will not line
                    // up with its track.
                    k0.a_2 barContent = k0.c_2.b(columnComposer, -121913710, true, new ProgressBarSpacer(8, filledHeight));
                    int alignmentFlags = k3.a_2.d;
                    k3.b_2.a(trackModifier, barAlignment, (hj.p_2) barContent, columnComposer, alignmentFlags << 3 | 0x180, 0);
                    t_2.a(k3.s_2.e(modifier, t0.g_2.h(3)), columnComposer, 0, 0);
                    k3.b_2.a(k3.s_2.k(modifier, t0.g_2.h(17)), alignments.e(), (hj.p_2) k0.c_2.b(columnComposer, 442332745, true, new ProgressBarLabel(item, fontScale)), columnComposer, alignmentFlags << 3 | 0x180, 0);
                    if (u_2.g0()) {
                        u_2.v0();
                    }
                }

                @Override
                public Object z(Object object, Object object2, Object object3) {
                    this.Content((k3.d_2) object, (s_2) object2, ((Number) object3).intValue());
                    return n2_2.a;
                }
            }), restartComposer, 3072, 2);
            if (u_2.g0()) {
                u_2.v0();
            }
        }
        a0.n2_2 scope = restartComposer.F();
        if (scope != null) {
            scope.a((scopeComposer, force) -> recomposeProgressColumn(item, fontScale, changed, scopeComposer, (int) force));
        }
    }

    // Restart entry used by the recompose scope
    public static final n2_2 recomposeProgressColumn(WeekProgressItem item, float fontScale, int changed, s_2 composer, int force) {
        ProgressColumn(item, fontScale, composer, changed | 1);
        return n2_2.a;
    }

    @i_2
    public static final void ProgressChart(List<WeekProgressItem> days, float fontScale, s_2 composer, int changed) {
        s_2 restartComposer = composer.v(1945614794);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (restartComposer.i0(days) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.h(fontScale) ? 32 : 16;
        }
        if ((dirty & 0x13) == 18 && restartComposer.A()) {
            restartComposer.M();
        } else {
            if (u_2.g0()) {
                u_2.w0(1945614794, dirty, -1, "com.welveBex.app.widget.WeeklyListeningProgressChart (WeeklyListeningWidget.kt:183)");
            }
            p_2.a(null, 0, k3.a_2.c_2.b.a(), (q_2) k0.c_2.b(restartComposer, 2085121766, true, new q_2() {

                @i_2
                public final void Content(k3.q_2 $this$Row, s_2 rowComposer, int rowChanged) {
                    l0_2.p($this$Row, "$this$Row");
                    if (u_2.g0()) {
                        u_2.w0(2085121766, rowChanged, -1, "com.welveBex.app.widget.WeeklyListeningProgressChart.<anonymous> (WeeklyListeningWidget.kt:185)");
                    }
                    // Passed with 7; any change to the week length has to be made here as well as
                    // in DAYS_PER_WEEK.
                    for (WeekProgressItem weekProgressItem : e0_2.J5(days, 7)) {
                        WeeklyListeningWidgetKt.drawProgressColumn(weekProgressItem, fontScale, rowComposer, 0);
                    }
                    if (u_2.g0()) {
                        u_2.v0();
                    }
                }

                @Override
                public Object z(Object object, Object object2, Object object3) {
                    this.Content((k3.q_2) object, (s_2) object2, ((Number) object3).intValue());
                    return n2_2.a;
                }
            }), restartComposer, 3072, 3);
            if (u_2.g0()) {
                u_2.v0();
            }
        }
        a0.n2_2 scope = restartComposer.F();
        if (scope != null) {
            scope.a((scopeComposer, force) -> recomposeProgressChart(days, fontScale, changed, scopeComposer, (int) force));
        }
    }

    // Restart entry used by the recompose scope
    public static final n2_2 recomposeProgressChart(List list, float fontScale, int changed, s_2 composer, int force) {
        ProgressChart(list, fontScale, composer, changed | 1);
        return n2_2.a;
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

    public static final long getCardBackgroundColor() {
        return cardBackgroundColor;
    }

    public static final void drawWidgetContent(Context context, xg.f_2 widgetState, s_2 composer, int changed) {
        WidgetContent(context, widgetState, composer, changed);
    }

    public static final void drawProgressColumn(WeekProgressItem weekProgressItem, float fontScale, s_2 composer, int changed) {
        ProgressColumn(weekProgressItem, fontScale, composer, changed);
    }

    public static final void drawProgressChart(List list, float fontScale, s_2 composer, int changed) {
        ProgressChart(list, fontScale, composer, changed);
    }
}
