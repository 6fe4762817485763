/*
 * Adds hardware and install details to the shared identity values, such as model, OS version,
 * manufacturer, screen resolution, emulator flag and install time. Unlike the fields of the parent
 * class, these are not volatile, so the fields alone do not make an update on one thread visible
 * to another.
 */
package analytics.core;

/**
 * 设备信息类，包含设备ID、用户ID、应用信息等
 */
public class DeviceInfo extends AbstractDeviceInfo {
    public static final String TAG = "SolarEngineSDK.DeviceInfo";
    public String deviceModel;
    public String osVersion;
    public String manufacturer;
    public String screenResolution;
    /**
     * emulator stays false and installTime 0 until set; the setters store values without checks.
     */
    public boolean emulator;
    public long installTime;
    public int cpuCores;

    public long getInstallTime() {
        return installTime;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public int getCpuCores() {
        return cpuCores;
    }

    public String getScreenResolution() {
        return screenResolution;
    }

    public boolean isEmulator() {
        return emulator;
    }

    public void setInstallTime(long installTime) {
        this.installTime = installTime;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }
    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setCpuCores(int cpuCores) {
        // 传入的值不会被保存
    }

    public void setScreenResolution(String screenResolution) {
        this.screenResolution = screenResolution;
    }

    public void setEmulator(boolean emulator) {
        this.emulator = emulator;
    }

}
