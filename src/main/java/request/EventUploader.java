/*
 * Requests attribution over HTTP once, on the calling thread: it builds the request parameters,
 * posts them to the attribution URL, parses a status-0 answer, and logs a timing record either
 * way. It then caches the result and hands it to the app's callback, or reports failure code 1003.
 */
package request;

import android.os.SystemClock;
import android.util.Pair;

import analytics.RequestCallback;
import analytics.SdkContext;

import common.InstallStateRecorder;

import org.json.JSONException;
import org.json.JSONObject;

import report.ApiUrls;

import support.AttributionParser;
import support.AttributionReportBuilder;
import support.RequestParamsProvider;

import util.NetworkUtils;
import util.ReportLogger;

/**
 * Attribution over HTTP, the path taken when TCP is off or has failed. One request: an answer
 * with status 0 and data is cached and passed to the RequestCallback; anything else reports
 * 1003 ("no attribution over HTTP").
 */
public class EventUploader {
    public static final String TAG = "EventUploader";

    public void upload() {
        RequestCallback callback = SdkContext.getInstance().getUserModel().getRequestCallback();
        // The pair's first part is the JSON body; its second part is passed as the third argument
        // of NetworkUtils.post.
        Pair<JSONObject, String> params = RequestParamsProvider.build();
        String url = ApiUrls.getAttributionUrl();
        long start = SystemClock.elapsedRealtime();
        long recordId = AttributionParser.beginRecord(url, start);
        String answer = NetworkUtils.post(url, params.first.toString(), params.second);
        JSONObject result = null;
        if (answer != null) {
            try {
                JSONObject json = new JSONObject(answer);
                // A missing status reads as -1, so only an explicit 0 counts as success.
                if (json.optInt("status", -1) == 0) {
                    result = AttributionParser.parse(json.optJSONObject("data"));
                }
            } catch (JSONException e) {
                SdkContext.getInstance().getLogger().log(TAG, e.getMessage());
            }
        }
        // Duration -1 marks a failed request in the timing record; a success after 350 ms of
        // elapsed time logs 350.
        long duration = result != null ? SystemClock.elapsedRealtime() - start : -1L;
        ReportLogger.report(AttributionReportBuilder.build("https", url, recordId, duration));
        if (result != null) {
            // The result is stored under "attribution_cache" before the callback runs.
            InstallStateRecorder.putString("attribution_cache", result.toString());
            if (callback != null) {
                callback.onSuccess(result);
            }
        } else {
            ReportLogger.report(20009, "get attribution failed,errorCode:1003", null, TAG, "upload()", 0);
            if (callback != null) {
                callback.onError(1003);
            }
        }
    }
}
