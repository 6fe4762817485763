package app.widget;

import ji.n2_2;

import k0.c_2;

public final class MonthlyCheckinWidgetComposables {

    @em.l_2
    public static final MonthlyCheckinWidgetComposables INSTANCE = new MonthlyCheckinWidgetComposables();

    /**
     * Each lambda is registered under its own key, and that key must match the one reported by
     * MonthlyCheckinWidgetLambda1 or MonthlyCheckinWidgetLambda2 respectively.
     */
    @em.l_2
    public static hj.p_2<a0.s_2, Integer, n2_2> monthlyCheckinLambda$1$file = (hj.p_2<a0.s_2, Integer, n2_2>) (hj.p_2) c_2.c(-603818494, false, MonthlyCheckinWidgetLambda1.INSTANCE);

    @em.l_2
    public static hj.p_2<a0.s_2, Integer, n2_2> monthlyCheckinLambda$2$file = (hj.p_2<a0.s_2, Integer, n2_2>) (hj.p_2) c_2.c(-1423863351, false, MonthlyCheckinWidgetLambda2.INSTANCE);

    @em.l_2
    public final hj.p_2<a0.s_2, Integer, n2_2> getMonthlyCheckinLambda$1$file() {
        return monthlyCheckinLambda$1$file;
    }

    @em.l_2
    public final hj.p_2<a0.s_2, Integer, n2_2> getMonthlyCheckinLambda$2$file() {
        return monthlyCheckinLambda$2$file;
    }
}
