package com.welveBex.app.widget;

import a0.i_2;
import a0.s_2;
import a0.u_2;

import hj.q_2;

import ij.l0_2;
import ij.r1_2;

import ji.n2_2;

import k3.t_2;

import o3.h_2;

import app.widget.SizeUtils;

import y2.x_2;

@r1_2({"SMAP\nWeeklyListeningWidget.kt\nKotlin\n*S Kotlin\n*F\n+ 1 WeeklyListeningWidget.kt\ncom/welveBex/app/widget/WeeklyListeningWidgetKt$WeeklyListeningWidgetContent$1$1$1$1$1$1\n+ 2 Dp.kt\nandroidx/compose/ui/unit/DpKt\n*L\n1#1,242:1\n155#2:243\n*S KotlinDebug\n*F\n+ 1 WeeklyListeningWidget.kt\ncom/welveBex/app/widget/WeeklyListeningWidgetKt$WeeklyListeningWidgetContent$1$1$1$1$1$1\n*L\n139#1:243\n*E\n"})
public final class StatsValueRow
implements q_2 {
    public final String $totalText;
    public final float $fontScale;

    public StatsValueRow(String totalText, float fontScale) {
        this.$totalText = totalText;
        this.$fontScale = fontScale;
    }

    @i_2
    public final void Content(k3.q_2 $this$Row, s_2 composer, int changed) {
        l0_2.p($this$Row, "$this$Row");
        if (u_2.g0()) {
            u_2.w0(-158003828, changed, -1, "com.welveBex.app.widget.WeeklyListeningWidgetContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WeeklyListeningWidget.kt:129)");
        }
        // The value is drawn at base size 28, the largest text in the widget, and scaled by the
        // font scale like every other label.
        h_2.a(this.$totalText, null, new o3.i_2(p3.c_2.b(WeeklyListeningWidgetKt.getValueTextColor()), t0.u_2.c(SizeUtils.packDivided(28.0f, this.$fontScale)), o3.d_2.d(o3.d_2.b.a()), null, null, null, null, 120, null), 1, composer, 3072, 2);
        t_2.a(k3.s_2.k(x_2.a_5, t0.g_2.h(4)), composer, 0, 0);
        // The unit is a fixed literal sized at 12, placed 4dp after the value.
        h_2.a("min", null, new o3.i_2(p3.c_2.b(WeeklyListeningWidgetKt.getValueTextColor()), t0.u_2.c(SizeUtils.packDivided(12.0f, this.$fontScale)), o3.d_2.d(o3.d_2.b.a()), null, null, null, null, 120, null), 1, composer, 3078, 2);
        if (u_2.g0()) {
            u_2.v0();
        }
    }

    @Override
    public Object z(Object object, Object object2, Object object3) {
        this.Content((k3.q_2) object, (s_2) object2, ((Number) object3).intValue());
        return n2_2.a;
    }
}
