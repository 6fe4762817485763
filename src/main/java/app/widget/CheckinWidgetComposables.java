package app.widget;

import ji.n2_2;

import k0.c_2;

public final class CheckinWidgetComposables {

    @em.l_2
    public static final CheckinWidgetComposables INSTANCE = new CheckinWidgetComposables();

    /**
     * The key passed here must stay equal to the one CheckinWidgetComposableLambda reports; change
     * both together.
     */
    @em.l_2
    public static hj.p_2<a0.s_2, Integer, n2_2> checkinWidgetLambda$1$file = (hj.p_2<a0.s_2, Integer, n2_2>) (hj.p_2) c_2.c(609378827, false, CheckinWidgetComposableLambda.INSTANCE);

    @em.l_2
    public final hj.p_2<a0.s_2, Integer, n2_2> getCheckinWidgetLambda$1$file() {
        return checkinWidgetLambda$1$file;
    }
}
