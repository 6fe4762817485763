package com.welveBex.app.widget;

import a0.i_2;
import a0.s_2;
import a0.u_2;

import hj.p_2;

import ij.r1_2;

import ji.n2_2;

import app.widget.WeeklyListeningWidgetComposables;

import y2.x_2;

@r1_2({"SMAP\nWeeklyListeningWidget.kt\nKotlin\n*S Kotlin\n*F\n+ 1 WeeklyListeningWidget.kt\ncom/welveBex/app/widget/WeeklyListeningWidgetKt$WeeklyListeningProgressColumn$1$1\n+ 2 Dp.kt\nandroidx/compose/ui/unit/DpKt\n*L\n1#1,242:1\n155#2:243\n155#2:244\n155#2:245\n*S KotlinDebug\n*F\n+ 1 WeeklyListeningWidget.kt\ncom/welveBex/app/widget/WeeklyListeningWidgetKt$WeeklyListeningProgressColumn$1$1\n*L\n214#1:243\n215#1:244\n217#1:245\n*E\n"})
public final class ProgressBarSpacer
implements p_2 {
    public final int $barWidth;
    public final int $filledHeight;

    public ProgressBarSpacer(int barWidth, int filledHeight) {
        this.$barWidth = barWidth;
        this.$filledHeight = filledHeight;
    }

    @i_2
    public final void Content(s_2 composer, int changed) {
        // This is the inverse of the skip test: the body runs unless bits 0–1 equal 2 and A() is
        // true.
        if ((changed & 3) != 2 || !composer.A()) {
            if (u_2.g0()) {
                u_2.w0(-121913710, changed, -1, "com.welveBex.app.widget.WeeklyListeningProgressColumn.<anonymous>.<anonymous> (WeeklyListeningWidget.kt:211)");
            }
            k3.b_2.a(a3.x_2.b(y2.c_2.c(k3.s_2.e(k3.s_2.k(x_2.a_5, t0.g_2.h(this.$barWidth)), t0.g_2.h(this.$filledHeight)), WeeklyListeningWidgetKt.getAccentColor()), t0.g_2.h(8)), null, WeeklyListeningWidgetComposables.INSTANCE.getWeeklyListeningLambda$1$file(), composer, 384, 2);
            if (u_2.g0()) {
                u_2.v0();
            }
            return;
        }
        composer.M();
    }

    @Override
    public Object d0(Object object, Object object2) {
        this.Content((s_2) object, ((Number) object2).intValue());
        return n2_2.a;
    }
}
