package com.welveBex.app.widget;

import a0.i_2;
import a0.s_2;
import a0.u_2;

import hj.q_2;

import ij.l0_2;
import ij.r1_2;

import ji.n2_2;

import k3.p_2;
import k3.t_2;

import o3.h_2;

import app.widget.HomeWidgetCopy;
import app.widget.SizeUtils;

import y2.x_2;

@r1_2({"SMAP\nWeeklyListeningWidget.kt\nKotlin\n*S Kotlin\n*F\n+ 1 WeeklyListeningWidget.kt\ncom/welveBex/app/widget/WeeklyListeningWidgetKt$WeeklyListeningWidgetContent$1$1$1$1$1\n+ 2 Dp.kt\nandroidx/compose/ui/unit/DpKt\n*L\n1#1,242:1\n155#2:243\n*S KotlinDebug\n*F\n+ 1 WeeklyListeningWidget.kt\ncom/welveBex/app/widget/WeeklyListeningWidgetKt$WeeklyListeningWidgetContent$1$1$1$1$1\n*L\n127#1:243\n*E\n"})
public final class StatsColumnContent
implements q_2 {
    public final HomeWidgetCopy $copy;
    public final float $fontScale;
    public final String $totalText;

    public StatsColumnContent(HomeWidgetCopy homeWidgetCopy, float fontScale, String totalText) {
        this.$copy = homeWidgetCopy;
        this.$fontScale = fontScale;
        this.$totalText = totalText;
    }

    @i_2
    public final void Content(k3.d_2 $this$Column, s_2 composer, int changed) {
        l0_2.p($this$Column, "$this$Column");
        if (u_2.g0()) {
            u_2.w0(-1928014195, changed, -1, "com.welveBex.app.widget.WeeklyListeningWidgetContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WeeklyListeningWidget.kt:117)");
        }
        h_2.a(this.$copy.getWeeklyTotal(), null, new o3.i_2(p3.c_2.b(WeeklyListeningWidgetKt.getSecondaryTextColor()), t0.u_2.c(SizeUtils.packDivided(11.0f, this.$fontScale)), o3.d_2.d(o3.d_2.b.b()), null, null, null, null, 120, null), 1, composer, 3072, 2);
        t_2.a(k3.s_2.e(x_2.a_5, t0.g_2.h(2)), composer, 0, 0);
        // totalText is empty whenever WidgetContent found a status message, so that case shows
        // only the caption.
        if (this.$totalText.length() > 0) {
            p_2.a(null, 0, k3.a_2.c_2.b.a(), (q_2) k0.c_2.b(composer, -158003828, true, new StatsValueRow(this.$totalText, this.$fontScale)), composer, 3072, 3);
        }
        if (u_2.g0()) {
            u_2.v0();
        }
    }

    @Override
    public Object z(Object object, Object object2, Object object3) {
        this.Content((k3.d_2) object, (s_2) object2, ((Number) object3).intValue());
        return n2_2.a;
    }
}
