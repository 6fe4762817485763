package analytics.core;

/**
 * 事件时间范围信息
 */
public interface TimeRange {

    /**
     * 获取事件开始时间戳
     */
    long getStartTime();

    /**
     *　设置结束时间
     */
    void setEndTime(long endTime);

    /**
     * 设置开始时间
     */
    void setStartTime(long startTime);

    /**
     * 结束时间戳
     */
    long getEndTime();
}
