/*
 * Routes uploads and settings requests to TCP or HTTP. TCP is used only when the device data's
 * tcpSwitch is 1 and the matching flag on TcpRequestManager is set; otherwise the request goes
 * over HTTP.
 */
package analytics;

import common.InstallStateRecorder;

public class NetworkRequestManager {
    public static final String logTag = "SolarEngineSDK.NetworkRequestManager";

    public NetworkRequestManager() {
    }
    public static NetworkRequestManager getInstance(){
        return InstanceHolder.getInstance();
    }

    public static final class InstanceHolder{
        public static final NetworkRequestManager instance = new NetworkRequestManager();

        public static NetworkRequestManager getInstance() {
            return instance;
        }
    }

    public void sendRequest() {
        if (SdkContext.getInstance().getDeviceData().tcpSwitch == 1 && TcpRequestManager.getInstance().attrEnabled){
            // tcp请求
            TcpRequestManager.getInstance().requestAttribution();

        // http
        } else {
            HttpRequestManager.getInstance().sendPending();
        }
    }
    public void flush() {

    }
    public void stop() {

    }

    public void requestSettings() {
        long now = System.currentTimeMillis();
        // With nothing stored, the default is now, so the request goes ahead. A stored time later
        // than now, for example now plus 60000 ms, returns early and sends nothing until that time
        // passes.
        long rcReqTime =  InstallStateRecorder.getLong("setting_request_time", now);

        if (now < rcReqTime){
            return;
        }

        if (SdkContext.getInstance().getDeviceData().tcpSwitch == 1 && TcpRequestManager.getInstance().settingEnabled){
            // tcp请求
            TcpRequestManager.getInstance().requestSettings();

        // http
        } else {
            HttpRequestManager.getInstance().requestSettings();
        }
    }
}
