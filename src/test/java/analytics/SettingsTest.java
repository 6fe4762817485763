/*
 * Checks how the settings request is fetched, stored and applied. Each test starts an AnalyticsRig
 * that serves SETTINGS, triggers a settings request and then checks three things: the config's
 * maxReportCount, the stored setting_data and setting_request_time values, and the receiver's
 * request log. The cases cover throttling by the stored next-request time, the HTTP path when
 * tcpSwitch is 0, and the fallback to HTTP once TCP to a closed port has failed.
 */
package analytics;

import static analytics.AnalyticsRig.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import common.InstallStateRecorder;
import java.net.ServerSocket;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * The settings body the rig serves; maxReportCount 7 is the marker the tests wait for, and
     * settingIntervalSeconds 600 gives the 600000 ms window checked below.
     */
    private static final String SETTINGS = "{\"tcpSwitch\":1,\"maxReportCount\":7,\"settingIntervalSeconds\":600}";

    /**
     * Counts the receiver's logged requests equal to a label such as "TCP /settings", so a
     * repeated request is counted each time.
     */
    private static int requests(AnalyticsRig rig, String request) {
        return (int) rig.receiver.requests.stream().filter(request::equals).count();
    }

    @Test
    public void settingsAreRequestedStoredAndApplied() throws Exception {
        AnalyticsRig rig = new AnalyticsRig(false, SETTINGS).start();
        assertEquals(0, SdkContext.getInstance().getConfig().maxReportCount); // a custom domain skips them at startup
        long before = System.currentTimeMillis();
        NetworkRequestManager.getInstance().requestSettings();

        await("the settings", () -> SdkContext.getInstance().getConfig().maxReportCount == 7);
        assertEquals(1, requests(rig, "TCP /settings"));
        assertTrue(InstallStateRecorder.getString("setting_data", "").contains("\"maxReportCount\":7"));
        long next = InstallStateRecorder.getLong("setting_request_time", 0);
        // setting_request_time holds the next allowed request time, now plus 600 s, so it must lie
        // between the start time plus 600000 and the current time plus 600000.
        assertTrue(next >= before + 600000 && next <= System.currentTimeMillis() + 600000);
    }

    @Test
    public void settingsAreThrottledUntilTheIntervalHasPassed() throws Exception {
        AnalyticsRig rig = new AnalyticsRig(false, SETTINGS).start();
        NetworkRequestManager.getInstance().requestSettings();
        await("the settings", () -> SdkContext.getInstance().getConfig().maxReportCount == 7);

        NetworkRequestManager.getInstance().requestSettings();
        // A throttled call sends nothing, so there is nothing to await; the sleep gives any stray
        // request time to arrive before the count is checked.
        Thread.sleep(300);
        assertEquals(1, requests(rig, "TCP /settings"));

        // Moving the stored next-request time into the past opens the window, so the third call
        // goes out.
        InstallStateRecorder.putLong("setting_request_time", System.currentTimeMillis() - 1);
        NetworkRequestManager.getInstance().requestSettings();
        await("the second request", () -> requests(rig, "TCP /settings") == 2);
    }

    @Test
    public void settingsGoOverHttpWhenTcpIsOff() throws Exception {
        AnalyticsRig rig = new AnalyticsRig(false, SETTINGS).start();
        SdkContext.getInstance().getDeviceData().tcpSwitch = 0;
        NetworkRequestManager.getInstance().requestSettings();

        // No await is needed: with TCP off, the settings are already applied when requestSettings
        // returns.
        assertEquals(7, SdkContext.getInstance().getConfig().maxReportCount);
        assertEquals(1, requests(rig, "HTTP /settings"));
        assertEquals(0, requests(rig, "TCP /settings"));
    }

    @Test
    public void settingsFallBackToHttpAfterTheTcpRetriesFail() throws Exception {
        AnalyticsRig rig = new AnalyticsRig(false, SETTINGS).start();
        // Binding to port 0 and then closing the socket leaves a port with no listener, so every
        // TCP connect to it fails.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        SdkContext.getInstance().getConfig().settingUrl = "127.0.0.1:" + closed.getLocalPort();
        TcpRequestManager tcp = AnalyticsRig.freshTcpManager();
        tcp.requestSettings();

        await("the settings over HTTP", () -> SdkContext.getInstance().getConfig().maxReportCount == 7);
        // Once the TCP retries have failed, the manager turns its settingEnabled flag off.
        assertFalse(tcp.settingEnabled);
        assertEquals(1, requests(rig, "HTTP /settings"));
    }
}
