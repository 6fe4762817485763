/*
 * Callback pair for a JSON result or an integer error code.
 */
package analytics;

import org.json.JSONObject;

public interface JsonResultCallback {
    void onSuccess(JSONObject data);

    void onError(int code);
}
