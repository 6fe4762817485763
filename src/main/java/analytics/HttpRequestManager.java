/*
 * Runs HTTP work by creating a fresh EventUploader or SettingsRequester on every call and starting
 * it. flush and stop have no body, and getInstance returns the one instance held by
 * InstanceHolder.
 */
package analytics;

import request.EventUploader;
import request.SettingsRequester;

public class HttpRequestManager {
    public static final String logTag = "SolarEngineSDK.HttpRequestManager";

    public HttpRequestManager() {
    }
    public static HttpRequestManager getInstance(){
        return InstanceHolder.getInstance();
    }

    public static final class InstanceHolder{
        public static final HttpRequestManager instance = new HttpRequestManager();
        public static HttpRequestManager getInstance() {
            return instance;
        }
    }

    public void sendPending() {
        EventUploader eventUploader = new EventUploader();
        eventUploader.upload();
    }
    public void flush() {

    }
    public void stop() {

    }

    public void requestSettings(){
        SettingsRequester settingsRequester = new SettingsRequester();
        settingsRequester.request();
    }
}
