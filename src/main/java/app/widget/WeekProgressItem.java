/*
 * Holds one immutable weekly progress entry: a label, an int playTime, a double progress and an
 * isToday flag. The constructor and copy reject a null label, and they store the other values as
 * given, with no range check. copy$default chooses bit by bit between new arguments and current
 * fields, and equals, hashCode and toString cover all four fields.
 */
package app.widget;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class WeekProgressItem {
    public static final int $stable = 0;

    @NotNull
    public final String label;
    public final int playTime;
    public final double progress;
    public final boolean isToday;

    public WeekProgressItem(@NotNull String label, int playTime, double progress, boolean isToday) {
        Intrinsics.checkNotNullParameter(label, "label");
        this.label = label;
        this.playTime = playTime;
        this.progress = progress;
        this.isToday = isToday;
    }

    /**
     * Bit 1 keeps label, bit 2 keeps playTime, bit 4 keeps progress and bit 8 keeps isToday from
     * weekProgressItem. For example, i2 = 6 keeps playTime and progress and takes str and z from
     * the arguments.
     */
    public static WeekProgressItem copy$default(WeekProgressItem weekProgressItem, String str, int i, double d, boolean z, int i2, Object obj) {
        if ((i2 & 1) != 0) {
            str = weekProgressItem.label;
        }
        if ((i2 & 2) != 0) {
            i = weekProgressItem.playTime;
        }
        if ((i2 & 4) != 0) {
            d = weekProgressItem.progress;
        }
        if ((i2 & 8) != 0) {
            z = weekProgressItem.isToday;
        }
        return weekProgressItem.copy(str, i, d, z);
    }

    @NotNull
    public final String component1() {
        return this.label;
    }

    public final int component2() {
        return this.playTime;
    }

    public final double component3() {
        return this.progress;
    }

    public final boolean component4() {
        return this.isToday;
    }

    @NotNull
    public final WeekProgressItem copy(@NotNull String label, int playTime, double progress, boolean isToday) {
        Intrinsics.checkNotNullParameter(label, "label");
        return new WeekProgressItem(label, playTime, progress, isToday);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WeekProgressItem)) {
            return false;
        }
        WeekProgressItem weekProgressItem = (WeekProgressItem) obj;
        // Double.compare, unlike ==, treats NaN as equal to NaN and treats 0.0 and -0.0 as
        // different, which matches Double.hashCode so that equal objects hash alike.
        if (!Intrinsics.areEqual(this.label, weekProgressItem.label) || this.playTime != weekProgressItem.playTime || Double.compare(this.progress, weekProgressItem.progress) != 0 || this.isToday != weekProgressItem.isToday) {
            return false;
        }
        return true;
    }

    @NotNull
    public final String getLabel() {
        return this.label;
    }

    public final int getPlayTime() {
        return this.playTime;
    }

    public final double getProgress() {
        return this.progress;
    }

    public final boolean isToday() {
        return this.isToday;
    }

    @Override
    public int hashCode() {
        // Uses the same h * 31 + next hash scheme in field order; int overflow wraps and changes
        // only the hash value.
        return (((((this.label.hashCode() * 31) + Integer.hashCode(this.playTime)) * 31) + Double.hashCode(this.progress)) * 31) + Boolean.hashCode(this.isToday);
    }

    @Override
    @NotNull
    public String toString() {
        return "WeekProgressItem(label=" + this.label + ", playTime=" + this.playTime + ", progress=" + this.progress + ", isToday=" + this.isToday + ")";
    }
}
