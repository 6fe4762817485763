/*
 * Implements every DeviceInfoProvider method as a no-op: setters and clear discard their input and
 * each getter returns null. The class is abstract, so a subclass must be made and can override
 * only the methods it needs.
 */
package analytics.core;

/**
 * No operation，空实现
 */
public abstract class EmptyDeviceInfoProvider implements DeviceInfoProvider {
    @Override
    public void setAppKey(String appKey) {

    }

    @Override
    public void setDeviceId(String duid) {

    }

    @Override
    public void clear() {

    }

    @Override
    public void setUserId(String userId) {

    }

    @Override
    public String getAppKey() {
        return null;
    }

    @Override
    public String getDeviceId() {
        return null;
    }

    @Override
    public String getUserId() {
        return null;
    }

    @Override
    public String getToken() {
        return null;
    }
}
