/*
 * Checks the context and app id, then marks pre-init as done in the install-state store.
 * SdkContext.init refuses to run, with error 101, until this flag is true. A null context or an
 * empty app id only logs an error and writes nothing.
 */
package analytics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import util.Checks;

import common.InstallStateRecorder;

public class PreInitManager {
    public static final String logTag = "SolarEngineSDK.PreInitManager";
    public Context appContext;
    public String appId;

    public PreInitManager(Context context, String appId) {
        this.appContext = context;
        this.appId = appId;
    }

    @SuppressLint("LongLogTag")
    public void preInit() {
        if (Checks.isNull(appContext) || Checks.isEmpty(appId)) {
            Log.e("SolarEngineSDK.PreInitManager", "solar engine sdk preInit failed!");
        } else {
            //init share prefs
            InstallStateRecorder.getInstance(this.appContext);
            InstallStateRecorder.putBoolean("is_pre_init", true);

            Log.i("SolarEngineSDK.PreInitManager", "solar engine sdk preInit success!");
        }
    }
}
