/*
 * Keeps channel, visitor and account identifiers in memory and mirrors them to
 * `InstallStateRecorder` storage and `AnalyticsTracker` keys. `setToken` and `setAccountId` assign
 * their field first and then return early when `SolarEngine` is disabled, so the getters still see
 * the new value while storage and the tracker stay unchanged. `setDeviceId`, `clear` and
 * `setUserId` run whether or not the SDK is enabled. The readers prefer a non-empty in-memory
 * field and fall back to stored values.
 */
package analytics.core;

import android.text.TextUtils;

import analytics.SdkContext;
import analytics.SolarEngine;
import util.Checks;
import common.AnalyticsTracker;
import common.IdGenerator;
import common.InstallStateRecorder;

/**
 * 设备和用户标识提供模块
 */
public final class IdentityManager extends EmptyDeviceInfoProvider {
    /**
     * 渠道
     */
    public String channel;
    /**
     * 自定义访客编号
     */
    public String visitorId;
    /**
     * 账号编号
     */
    public String accountId;

    @Override
    public void setDeviceId(String deviceId) {
        // A null or empty id is stored as "", which `getToken` then returns. Only a non-empty id
        // is also put to the tracker under `_gaid`.
        InstallStateRecorder.putString("adid", TextUtils.isEmpty(deviceId) ? "" : deviceId);

        if (Checks.isNotEmpty(deviceId)) {
            AnalyticsTracker.put("_gaid", deviceId);
        }
    }

    @Override
    public void clear() {
        // Unlike `setAccountId`, this also sends the empty value to the tracker under
        // `_account_id` and ignores the enabled flag.
        accountId = "";
        // 注册用户 ID
        InstallStateRecorder.putString("account_id", accountId);
        AnalyticsTracker.put("_account_id", accountId);
    }

    @Override
    public void setUserId(String channel) {
        this.channel = channel;

        if (Checks.isNotEmpty(channel)) {
            // Uses `putSecondary` and skips empty input. The field itself is still overwritten, so
            // `getAppKey` can return null or "".
            AnalyticsTracker.putSecondary("_channel", channel);
        }
    }

    @Override
    public String getDeviceId() {
        // Lookup order: in-memory visitorId, stored "visitor_id", stored "distinct_id",
        // IdGenerator, stored "UUID". If every source is empty, the last lookup's result is
        // returned as is.
        if (Checks.isNotEmpty(visitorId)) {
            return visitorId;
        }

        // 获取自定义的 deviceID
        String deviceId = InstallStateRecorder.getString("visitor_id", "");
        //优先使用自定义的 deviceID，无则使用 Distinct ID
        if (Checks.isEmpty(deviceId)) {
            deviceId = InstallStateRecorder.getString("distinct_id", "");
            if (Checks.isEmpty(deviceId)) {
                // Reached only when both stored ids are empty. For example, `visitor_id` "" and
                // `distinct_id` "abc" return "abc" without calling `IdGenerator`.
                deviceId = IdGenerator.getId(SdkContext.getInstance().getAppContext());
                if (Checks.isEmpty(deviceId)) {
                    deviceId = InstallStateRecorder.getString("UUID", "");
                }
            }
        }
        return deviceId;
    }

    @Override
    public String getUserId() {
        // After `clear()` the field is "" and the stored value is also "", so this returns "".
        return (Checks.isEmpty(accountId)) ? InstallStateRecorder.getString("account_id", "") : accountId;
    }

    @Override
    public String getAppKey() {
        return channel;
    }

    @Override
    public String getToken() {
        return InstallStateRecorder.getString("adid", "");
    }

    public void setToken(String token) {
        this.visitorId = token;

        // `visitorId` is already assigned, so with the SDK disabled `getDeviceId` still returns
        // this token even though nothing is stored or tracked.
        if (!SolarEngine.getInstance().enabled) {
            return;
        }
        InstallStateRecorder.putString("visitor_id", TextUtils.isEmpty(token) ? "" : token);

        if (Checks.isNotEmpty(token)) {
            AnalyticsTracker.put("_visitor_id", token);
        }
    }

    public void setAccountId(final String account_id) {
        this.accountId = account_id;

        if (!SolarEngine.getInstance().enabled) return;

        // 注册用户 ID
        InstallStateRecorder.putString("account_id", TextUtils.isEmpty(accountId) ? "" : account_id);

        if (Checks.isNotEmpty(account_id)) {
            AnalyticsTracker.put("_account_id", account_id);
        }
    }
}
