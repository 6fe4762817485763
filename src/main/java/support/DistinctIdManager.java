package support;

import analytics.InitCallback;
import analytics.SdkContext;

import common.InstallStateRecorder;

/**
 * The distinct id that names this install in every event. The first start adopts that run's
 * UUID as the distinct id (type 1) and reports the finished init (code 0) to the InitCallback.
 */
public final class DistinctIdManager {
    public static final int TYPE_UUID = 1;

    private DistinctIdManager() {
    }

    public static void setDistinctId(String distinctId, int type) {
        SdkContext.getInstance().getDeviceInfo().setDistinctId(distinctId);
        InstallStateRecorder.putString("distinct_id", distinctId);
        InstallStateRecorder.putInt("distinct_id_type", type);
    }

    public static void generate() {
        setDistinctId(InstallStateRecorder.getString("UUID", ""), TYPE_UUID);
        InitCallback callback = SdkContext.getInstance().getInitCallback();
        if (callback != null) {
            callback.onError(0);
        }
    }
}
