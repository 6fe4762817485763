package com.welveBex.app.widget;

import em.l_2;
import em.m_2;

import ij.l0_2;
import ij.w_2;

import k0.p_2;

@p_2(parameters = 1)
public abstract class WidgetState {
    public static final int STABLE = 0;

    /**
     * The marker argument is ignored; this constructor only delegates to the no-argument one.
     */
    public WidgetState(w_2 marker) {
        this();
    }

    public WidgetState() {
    }

    @p_2(parameters = 0)
    public static final class Success extends WidgetState {
        public static final int STABLE = 8;
        @l_2
        public final StudyRecordWidgetData data;

        @l_2
        public final StudyRecordWidgetData getData() {
            return this.data;
        }

        public Success(@l_2 StudyRecordWidgetData data) {
            // Null is passed only to pick the marker constructor; its value is never read.
            super((w_2) null);
            l0_2.p(data, "data");
            this.data = data;
        }

        @l_2
        public final StudyRecordWidgetData component1() {
            return this.data;
        }

        @l_2
        public final WidgetState.Success copy(@l_2 StudyRecordWidgetData data) {
            l0_2.p(data, "data");
            return new WidgetState.Success(data);
        }

        public static WidgetState.Success copy$default(WidgetState.Success success, StudyRecordWidgetData data, int mask, Object marker) {
            // Mask bit 1 set keeps the current data and ignores the argument; for example, mask 1
            // returns a copy holding success.data.
            StudyRecordWidgetData value = 1 == (mask & 1) ? success.data : data;
            return success.copy(value);
        }

        @Override
        @l_2
        public String toString() {
            return "Success(data=" + this.data + ")";
        }

        @Override
        public int hashCode() {
            // Hash and equality depend only on data, so two Success states with equal data are
            // interchangeable.
            return this.data.hashCode();
        }

        @Override
        public boolean equals(@m_2 Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof WidgetState.Success)) {
                return false;
            } else {
                WidgetState.Success success = (WidgetState.Success) other;
                if (!l0_2.g(this.data, success.data)) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    @p_2(parameters = 1)
    public static final class Failure extends WidgetState {
        public static final int STABLE = 0;
        @l_2
        public static final WidgetState.Failure INSTANCE = new WidgetState.Failure();

        public Failure() {
            super((w_2) null);
        }
    }

    @p_2(parameters = 1)
    public static final class Loading extends WidgetState {
        public static final int STABLE = 0;
        @l_2
        public static final WidgetState.Loading INSTANCE = new WidgetState.Loading();

        public Loading() {
            super((w_2) null);
        }
    }
}
