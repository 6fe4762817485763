package com.welveBex.app.widget;

import a0.i_2;
import a0.s_2;
import a0.u_2;

import hj.q_2;

import ij.l0_2;
import ij.r1_2;

import java.util.List;

import ji.n2_2;

import k3.p_2;
import k3.t_2;

import o3.h_2;

import app.widget.HomeWidgetCopy;
import app.widget.SizeUtils;
import app.widget.WeekProgressItem;

import y2.x_2;

@r1_2({"SMAP\nWeeklyListeningWidget.kt\nKotlin\n*S Kotlin\n*F\n+ 1 WeeklyListeningWidget.kt\ncom/welveBex/app/widget/WeeklyListeningWidgetKt$WeeklyListeningWidgetContent$1$1$1\n+ 2 Dp.kt\nandroidx/compose/ui/unit/DpKt\n*L\n1#1,242:1\n155#2:243\n155#2:244\n*S KotlinDebug\n*F\n+ 1 WeeklyListeningWidget.kt\ncom/welveBex/app/widget/WeeklyListeningWidgetKt$WeeklyListeningWidgetContent$1$1$1\n*L\n161#1:243\n173#1:244\n*E\n"})
public final class WidgetColumnContent
implements q_2 {
    public final List<WeekProgressItem> $days;
    public final HomeWidgetCopy $copy;
    public final float $fontScale;
    public final String $statusMessage;
    public final String $totalText;

    public WidgetColumnContent(String statusMessage, float fontScale, List<WeekProgressItem> list, HomeWidgetCopy homeWidgetCopy, String totalText) {
        this.$statusMessage = statusMessage;
        this.$fontScale = fontScale;
        this.$days = list;
        this.$copy = homeWidgetCopy;
        this.$totalText = totalText;
    }

    @i_2
    public final void Content(k3.d_2 $this$Column, s_2 composer, int changed) {
        l0_2.p($this$Column, "$this$Column");
        if (u_2.g0()) {
            u_2.w0(805578803, changed, -1, "com.welveBex.app.widget.WeeklyListeningWidgetContent.<anonymous>.<anonymous>.<anonymous> (WeeklyListeningWidget.kt:108)");
        }
        x_2.a_2 modifier = x_2.a_5;
        // The header row gets the copy, font scale and total text; statusMessage and days are used
        // only in this column.
        p_2.a(k3.s_2.c(modifier), 0, k3.a_2.c_2.b.c(), (q_2) k0.c_2.b(composer, -54620521, true, new WidgetRowContent(this.$copy, this.$fontScale, this.$totalText)), composer, 3072, 2);
        // Optional status line under the header
        composer.e(-36042266);
        // The 2dp gap is added only together with the message, so without one the chart sits 7dp
        // below the header.
        if (this.$statusMessage != null) {
            t_2.a(k3.s_2.e(modifier, t0.g_2.h(2)), composer, 0, 0);
            h_2.a(this.$statusMessage, null, new o3.i_2(p3.c_2.b(WeeklyListeningWidgetKt.getSecondaryTextColor()), t0.u_2.c(SizeUtils.packDivided(11.0f, this.$fontScale)), o3.d_2.d(o3.d_2.b.a()), null, null, null, null, 120, null), 1, composer, 3072, 2);
        }
        // Closes the group opened before the conditional. The e/e0 pair must stay around the whole
        // if block.
        composer.e0();
        t_2.a(k3.s_2.e(modifier, t0.g_2.h(7)), composer, 0, 0);
        WeeklyListeningWidgetKt.drawProgressChart(this.$days, this.$fontScale, composer, 0);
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
