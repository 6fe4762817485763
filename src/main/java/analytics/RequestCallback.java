package analytics;

import org.json.JSONObject;

/**
 * 请求结果监听
 */
public interface RequestCallback {
    /**
     * 请求成功
     */
    void onSuccess(JSONObject response);

    /**
     * 请求失败
     */
    void onError(int errorCode);
}
