/*
 * Holds one shared composable lambda, created once at class load, that wraps
 * WeeklyListeningWidgetLambda.INSTANCE under key -1913133324, the same number that class passes to
 * traceEventStart; the getter returns the field's current value.
 */
package app.widget;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class WeeklyListeningWidgetComposables {

    @NotNull
    public static final WeeklyListeningWidgetComposables INSTANCE = new WeeklyListeningWidgetComposables();

    @NotNull
    public static Function2<Composer, Integer, Unit> weeklyListeningLambda$1$file = ComposableLambdaKt.composableLambdaInstance(-1913133324, false, WeeklyListeningWidgetLambda.INSTANCE);

    @NotNull
    public final Function2<Composer, Integer, Unit> getWeeklyListeningLambda$1$file() {
        return weeklyListeningLambda$1$file;
    }
}
