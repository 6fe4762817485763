package analytics;

/**
 * 初始化结果回调
 */
public interface InitCallback {
    /**
     * 初始化失败
     * @param errorCode 状态码
     */
    void onError(int errorCode);
}
