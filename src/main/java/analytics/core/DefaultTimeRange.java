/*
 * Plain holder for a start time, an end time and a duration as longs. duration is never derived
 * from the two timestamps, so a caller that changes either time must update it too.
 */
package analytics.core;

public class DefaultTimeRange implements TimeRange {

    public long startTime;
    public long endTime;
    public long duration;

    @Override
    public long getStartTime() {
        return startTime;
    }

    @Override
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    @Override
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public long getEndTime() {
        return endTime;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
