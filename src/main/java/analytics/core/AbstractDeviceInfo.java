/*
 * Holds app and device identity values that a subclass fills in and any thread may read. Most
 * getters return their field exactly as last set, with no checks. Distinct ID and turl ID prefer
 * the field but fall back to a persisted value when it is null or empty. UUID, one ID and app ID
 * have no field here and are looked up on every call. No call order is required; until a setter
 * runs, strings are null, versionCode is 0 and both flags are false.
 */
package analytics.core;

import android.text.TextUtils;

import analytics.SdkContext;

import storage.SpManager;

import util.AppInfoUtil;
import common.InstallStateRecorder;

/**
 * 设备信息抽象基类，供 DeviceInfo 继承
 */
public abstract class AbstractDeviceInfo implements DeviceIdentity {
    /**
     * Public volatile fields make each write visible to other threads, but no lock groups them, so
     * a reader may see one field updated before another.
     */
    public volatile String distinctId;
    public volatile String accountId;
    public volatile String userId;
    public volatile String channel;
    public volatile String appName;
    public volatile int versionCode;
    public volatile String bundleId;
    public volatile String market;
    public volatile String turlId;
    public volatile String region;
    public volatile String deviceBrand;
    public volatile boolean paused = false;
    public volatile boolean started = false;

    public AbstractDeviceInfo() {
    }

    /**
     * 设置 AccountID
     */
    @Override
    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

        /**
         * 获取 AccountID
         */
        @Override
        public String getAccountId() {
            return accountId;
        }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setUserId(String userID) {
        this.userId = userID;
    }

    public void setBundleId(String bundleId) {
        this.bundleId = bundleId;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setTurlId(String turlId) {
        this.turlId = turlId;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setDeviceBrand(String deviceBrand) {
        this.deviceBrand = deviceBrand;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isStarted() {
        return started;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setStarted(boolean started) {
        this.started = started;
    }

    @Override
    public void setDistinctId(String distinctId) {
        this.distinctId = distinctId;
    }

    @Override
    public String getDistinctId() {
        // TextUtils.isEmpty treats null and "" alike, so either one triggers the lookup under
        // distinct_id with "" as its default; any non-empty field wins.
        return TextUtils.isEmpty(distinctId) ? InstallStateRecorder.getString("distinct_id", "") : distinctId;
    }

    @Override
    public int getAppId() {
        // Returns the version code AppInfoUtil reads from SdkContext's app context, not the
        // versionCode field, so setVersionCode has no effect here.
        return AppInfoUtil.getVersionCode(SdkContext.getInstance().getAppContext());
    }

    @Override
    public String getUuid() {
        // Read from InstallStateRecorder on each call; nothing is cached.
        return InstallStateRecorder.getString( "UUID", "");
    }

    /**
     * 获取当前应用版本号
     *
     * @return 版本号
     */
    @Override
    public int getVersionCode() {
        return versionCode;
    }

    /**
     * 设置当前应用版本号
     *
     * @param code 应用版本号
     */
    @Override
    public void setVersionCode(int code) {
        versionCode = code;
    }

    @Override
    public String getOneId() {
        return InstallStateRecorder.getString("one_id","");
    }

    public String getChannel() {
        return channel;
    }

    public String getAppName() {
        return appName;
    }

    public String getUserId() {
        return userId;
    }

    public String getBundleId() {
        return bundleId;
    }

    public String getMarket() {
        return market;
    }

    public String getTurlId() {
        // Same fallback rule as getDistinctId, but the stored value comes from SpManager under
        // turl_id.
        return TextUtils.isEmpty(turlId) ? SpManager.getInstance().getString("turl_id", "") : turlId;
    }

    public String getDeviceBrand() {
        return deviceBrand;
    }

}
