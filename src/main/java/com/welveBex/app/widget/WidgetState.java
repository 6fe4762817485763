/*
 * Models the widget's content as one of three states: Loading, Failure, or Success carrying a
 * StudyRecordWidgetData. Success compares and hashes by its data, so two Success values with equal
 * data are equal. Loading and Failure have no fields and each exposes a shared INSTANCE.
 */
package com.welveBex.app.widget;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public abstract class WidgetState {
    public static final int STABLE = 0;

    /**
     * Delegates to the no-argument constructor; each nested subclass calls it with null.
     */
    public WidgetState(DefaultConstructorMarker marker) {
        this();
    }

    public WidgetState() {
    }

    @StabilityInferred(parameters = 0)
    public static final class Success extends WidgetState {
        public static final int STABLE = 8;
        @NotNull
        public final StudyRecordWidgetData data;

        @NotNull
        public final StudyRecordWidgetData getData() {
            return this.data;
        }

        /**
         * Rejects a null data argument with an exception, so getData and component1 never return
         * null.
         */
        public Success(@NotNull StudyRecordWidgetData data) {
            super((DefaultConstructorMarker) null);
            Intrinsics.checkNotNullParameter(data, "data");
            this.data = data;
        }

        @NotNull
        public final StudyRecordWidgetData component1() {
            return this.data;
        }

        @NotNull
        public final WidgetState.Success copy(@NotNull StudyRecordWidgetData data) {
            Intrinsics.checkNotNullParameter(data, "data");
            return new WidgetState.Success(data);
        }

        /**
         * Bit 1 of mask keeps the current data, otherwise the passed data is used; mask 1 returns
         * a copy equal to success.
         */
        public static WidgetState.Success copy$default(WidgetState.Success success, StudyRecordWidgetData data, int mask, Object marker) {
            StudyRecordWidgetData value = 1 == (mask & 1) ? success.data : data;
            return success.copy(value);
        }

        @Override
        @NotNull
        public String toString() {
            return "Success(data=" + this.data + ")";
        }

        @Override
        public int hashCode() {
            // Uses data's hash alone to agree with equals, which compares only data.
            return this.data.hashCode();
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof WidgetState.Success)) {
                return false;
            } else {
                WidgetState.Success success = (WidgetState.Success) other;
                if (!Intrinsics.areEqual(this.data, success.data)) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class Failure extends WidgetState {
        public static final int STABLE = 0;
        @NotNull
        public static final WidgetState.Failure INSTANCE = new WidgetState.Failure();

        public Failure() {
            super((DefaultConstructorMarker) null);
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class Loading extends WidgetState {
        public static final int STABLE = 0;
        @NotNull
        public static final WidgetState.Loading INSTANCE = new WidgetState.Loading();

        public Loading() {
            super((DefaultConstructorMarker) null);
        }
    }
}
