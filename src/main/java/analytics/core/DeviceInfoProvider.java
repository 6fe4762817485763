/*
 * Contract for setting and reading an app key, a device ID and a user ID, with a clear call and a
 * token that can only be read.
 */
package analytics.core;

public interface DeviceInfoProvider {
    public void setAppKey(String appKey);

    public void setDeviceId(String deviceId);

    public void clear();

    public void setUserId(String userId);

    public String getAppKey();

    public String getDeviceId();

    public String getUserId();

    public String getToken();
}
