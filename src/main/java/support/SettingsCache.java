/*
 * Reads the settings text stored under "setting_data", unwraps its "data" object if there is one,
 * and overlays each known field onto the current RemoteConfig. setConfig then hands the config
 * back to SdkContext. It does this even when nothing is stored or the text fails to parse, so the
 * config always ends up set.
 */
package support;

import analytics.SdkContext;
import analytics.core.RemoteConfig;

import common.InstallStateRecorder;

import org.json.JSONException;
import org.json.JSONObject;

import util.Checks;

/**
 * Applies the stored settings ("setting_data", the server's last answer) to the config the other
 * jobs read. The answer is {"status":0,"data":{...}} or the settings object itself; a field it
 * leaves out keeps its current value.
 */
public final class SettingsCache {
    private SettingsCache() {
    }

    public static void update() {
        RemoteConfig config = SdkContext.getInstance().getDeviceData();
        String stored = InstallStateRecorder.getString("setting_data", "");
        if (Checks.isNotEmpty(stored)) {
            try {
                JSONObject json = new JSONObject(stored);
                // If "data" exists but is not an object, optJSONObject returns null and no field
                // is applied. A top-level object without a "data" key is itself read as the
                // settings.
                JSONObject data = json.has("data") ? json.optJSONObject("data") : json;
                if (Checks.isNotNull(data)) {
                    // Each opt call uses the config's current value as its default. A key that is
                    // missing or cannot be converted leaves that field unchanged; for example, an
                    // answer holding only {"tcpSwitch":1} changes just tcpSwitch.
                    config.tcpSwitch = data.optInt("tcpSwitch", config.tcpSwitch);
                    config.domainSwitch = data.optInt("domainSwitch", config.domainSwitch);
                    config.attributionUrl = data.optString("attributionUrl", config.attributionUrl);
                    config.settingUrl = data.optString("settingUrl", config.settingUrl);
                    config.attrTimeoutSeconds = data.optInt("attrTimeoutSeconds", config.attrTimeoutSeconds);
                    config.settingTimeoutSeconds = data.optInt("settingTimeoutSeconds", config.settingTimeoutSeconds);
                    // settingIntervalSeconds is read as a long; the other numeric fields are read
                    // as ints.
                    config.settingIntervalSeconds = data.optLong("settingIntervalSeconds", config.settingIntervalSeconds);
                    config.attrMaxPollCount = data.optInt("attrMaxPollCount", config.attrMaxPollCount);
                    config.attrExpireDays = data.optInt("attrExpireDays", config.attrExpireDays);
                    config.uploadIntervalSeconds = data.optInt("uploadIntervalSeconds", config.uploadIntervalSeconds);
                    config.maxReportCount = data.optInt("maxReportCount", config.maxReportCount);
                }
            } catch (JSONException e) {
                // Only the JSONObject constructor can throw here, since the opt calls do not
                // throw. Malformed text therefore changes no field at all.
                SdkContext.getInstance().getLogger().error(e);
            }
        }
        SdkContext.getInstance().setConfig(config);
    }
}
