package com.welveBex.app.widget;

import a0.i_2;
import a0.s_2;
import a0.u_2;

import hj.q_2;

import ij.l0_2;
import ij.r1_2;

import ji.n2_2;

import attribution.ResourceIds;

import app.widget.HomeWidgetCopy;

import y2.c0_2;
import y2.d0_2;
import y2.x_2;

@r1_2({"SMAP\nWeeklyListeningWidget.kt\nKotlin\n*S Kotlin\n*F\n+ 1 WeeklyListeningWidget.kt\ncom/welveBex/app/widget/WeeklyListeningWidgetKt$WeeklyListeningWidgetContent$1$1$1$1\n+ 2 Dp.kt\nandroidx/compose/ui/unit/DpKt\n*L\n1#1,242:1\n155#2:243\n155#2:244\n*S KotlinDebug\n*F\n+ 1 WeeklyListeningWidget.kt\ncom/welveBex/app/widget/WeeklyListeningWidgetKt$WeeklyListeningWidgetContent$1$1$1$1\n*L\n116#1:243\n156#1:244\n*E\n"})
public final class WidgetRowContent
implements q_2 {
    public final HomeWidgetCopy $copy;
    public final float $fontScale;
    public final String $totalText;

    public WidgetRowContent(HomeWidgetCopy homeWidgetCopy, float fontScale, String totalText) {
        this.$copy = homeWidgetCopy;
        this.$fontScale = fontScale;
        this.$totalText = totalText;
    }

    @i_2
    public final void Content(k3.q_2 $this$Row, s_2 composer, int changed) {
        l0_2.p($this$Row, "$this$Row");
        if (u_2.g0()) {
            u_2.w0(-54620521, changed, -1, "com.welveBex.app.widget.WeeklyListeningWidgetContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WeeklyListeningWidget.kt:112)");
        }
        x_2.a_2 modifier = x_2.a_5;
        // Only the third padding value, 8, is given. Mask 11 (0b1011) marks the other three as
        // defaulted.
        k3.c_2.a(k3.n_2.q($this$Row.a(modifier), 0.0f, 0.0f, t0.g_2.h(8), 0.0f, 11, null), 0, 0, (q_2) k0.c_2.b(composer, -1928014195, true, new StatsColumnContent(this.$copy, this.$fontScale, this.$totalText)), composer, 3072, 6);
        d0_2 imageProvider = c0_2.b(ResourceIds.Dimens.dimenLargeM);
        int contentScale = k3.f_2.b.c();
        // The image is 28dp on both sides and takes whatever room the stats column leaves.
        c0_2.a(imageProvider, null, k3.s_2.h(modifier, t0.g_2.h(28)), contentScale, null, composer, 48, 16);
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
