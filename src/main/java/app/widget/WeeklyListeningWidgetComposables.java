package app.widget;

import ji.n2_2;

import k0.c_2;

public final class WeeklyListeningWidgetComposables {

    @em.l_2
    public static final WeeklyListeningWidgetComposables INSTANCE = new WeeklyListeningWidgetComposables();

    /**
     * The key passed here must stay equal to the one WeeklyListeningWidgetLambda reports; change
     * both together.
     */
    @em.l_2
    public static hj.p_2<a0.s_2, Integer, n2_2> weeklyListeningLambda$1$file = (hj.p_2<a0.s_2, Integer, n2_2>) (hj.p_2) c_2.c(-1913133324, false, WeeklyListeningWidgetLambda.INSTANCE);

    @em.l_2
    public final hj.p_2<a0.s_2, Integer, n2_2> getWeeklyListeningLambda$1$file() {
        return weeklyListeningLambda$1$file;
    }
}
