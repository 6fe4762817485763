package request;

import analytics.SdkContext;

import common.InstallStateRecorder;

import org.json.JSONException;
import org.json.JSONObject;

import report.ApiUrls;

import support.SettingsCache;

import util.Checks;
import util.NetworkUtils;

/**
 * Settings over HTTP, the path taken when TCP is off or has failed. Like the TCP path, a
 * non-empty answer is stored, applied, and the next request is put off by the interval.
 */
public class SettingsRequester {
    public void request() {
        JSONObject params = new JSONObject();
        try {
            params.put("_appkey", SdkContext.getInstance().getAppId());
            params.put("_distinct_id", SdkContext.getInstance().getDeviceInfo().getDistinctId());
        } catch (JSONException e) {
            SdkContext.getInstance().getLogger().error(e);
        }
        String answer = NetworkUtils.post(ApiUrls.getSettingUrl(), params.toString(), null);
        if (Checks.isNotEmpty(answer)) {
            InstallStateRecorder.putString("setting_data", answer);
            SettingsCache.update();
            long next = System.currentTimeMillis()
                    + SdkContext.getInstance().getConfig().settingIntervalSeconds * 1000L;
            InstallStateRecorder.putLong("setting_request_time", next);
        }
    }
}
