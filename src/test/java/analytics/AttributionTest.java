/*
 * Checks that attribution answers reach the SdkConfig callback, which AnalyticsRig queues as a
 * JSONObject or an Integer error code. Each test starts a fresh install against the local receiver
 * and drains the startup answer first. It then drives TcpRequestManager or DataCollationManager
 * directly. Each queued result is compared with how many requests of each kind the receiver
 * logged. The cases cover the cache replayed on a later start, polling for a device the receiver
 * does not yet hold, expiry after fifteen days, and the switch from TCP to HTTP.
 */
package analytics;

import static analytics.AnalyticsRig.await;
import static analytics.AnalyticsRig.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import common.InstallStateRecorder;
import event.Event;
import event.EventType;
import java.net.ServerSocket;
import java.util.concurrent.TimeUnit;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import report.ReportManager;

@RunWith(RobolectricTestRunner.class)
public class AttributionTest {
    /**
     * Counts only logged requests whose label matches exactly, such as "TCP /attribution"; HTTP
     * calls carry a label of their own.
     */
    private static int requests(AnalyticsRig rig, String request) {
        return (int) rig.receiver.requests.stream().filter(request::equals).count();
    }

    /**
     * Returns null after 15 seconds without an answer, so a missing callback fails an assertion
     * instead of hanging the test.
     */
    private static Object result(AnalyticsRig rig) throws InterruptedException {
        return rig.attribution.poll(15, TimeUnit.SECONDS);
    }

    @Test
    public void attributionOverTcpReachesTheCallbackAndIsCached() throws Exception {
        AnalyticsRig rig = new AnalyticsRig(false).start();
        // The startup answer must be a JSONObject; an Integer error code here would fail the cast.
        JSONObject attribution = (JSONObject) result(rig);
        assertEquals(InstallStateRecorder.getString("distinct_id", ""), attribution.getString("distinct_id"));
        assertEquals(rig.received("_appInstall").get(0).getLong("_ts"), attribution.getLong("install_time"));
        assertEquals(1, requests(rig, "TCP /attribution"));
        assertEquals(attribution.toString(), InstallStateRecorder.getString("attribution_cache", ""));

        // The next start replays the cache instead of asking again.
        rig.start();
        // The text is the same, yet there is still one TCP request, so the second start answered
        // from attribution_cache.
        assertEquals(attribution.toString(), result(rig).toString());
        assertEquals(1, requests(rig, "TCP /attribution"));
    }

    @Test
    public void attributionPollsUntilTheReceiverHoldsTheDevice() throws Exception {
        AnalyticsRig rig = new AnalyticsRig(false).start();
        result(rig);
        // Two polls are allowed and the receiver has never seen this distinct id, so the fresh
        // manager asks three times (the first request plus two polls) and then reports 1002.
        SdkContext.getInstance().getConfig().attrMaxPollCount = 2;
        SdkContext.getInstance().getDeviceInfo().setDistinctId("stranger");
        AnalyticsRig.freshTcpManager().requestAttribution();
        assertEquals(1002, result(rig));
        assertEquals(3, requests(rig, "TCP /attribution"));

        SdkContext.getInstance().getConfig().attrMaxPollCount = 0;
        SdkContext.getInstance().getDeviceInfo().setDistinctId("newcomer");
        AnalyticsRig.freshTcpManager().requestAttribution();
        // With no polls allowed, the fourth request gets a not-ready answer; the attribution
        // arrives only after the tap is uploaded, and it counts that one event.
        await("a not-ready answer", () -> requests(rig, "TCP /attribution") == 4);
        SolarEngine.getInstance().sendEvent(new Event(EventType.TRACK_EVENT_TYPE_CUSTOM_EVENT, "tap", null, null, null));
        await("the stored tap", () -> stored("tap", false).size() == 1);
        ReportManager.getInstance().upload(false);
        JSONObject attribution = (JSONObject) result(rig);
        assertEquals("newcomer", attribution.getString("distinct_id"));
        assertEquals(1, attribution.getInt("events"));
    }

    @Test
    public void attributionExpiresAfterFifteenDays() throws Exception {
        AnalyticsRig rig = new AnalyticsRig(false).start();
        result(rig);
        // Fourteen days since the first request still yields a JSONObject; sixteen days yields
        // error 1004.
        long day = 86400000L;
        InstallStateRecorder.putLong("first_request_attr_time", System.currentTimeMillis() - 14 * day);
        DataCollationManager.getInstance().checkAndGetAttribution();
        assertTrue(result(rig) instanceof JSONObject);

        InstallStateRecorder.putLong("first_request_attr_time", System.currentTimeMillis() - 16 * day);
        DataCollationManager.getInstance().checkAndGetAttribution();
        assertEquals(1004, result(rig));
    }

    @Test
    public void tcpFailuresFallBackToHttp() throws Exception {
        AnalyticsRig rig = new AnalyticsRig(false).start();
        result(rig);
        // Binding port 0 picks a free port, and closing it leaves nothing listening there, so the
        // TCP attempt fails.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        SdkContext.getInstance().getConfig().attributionUrl = "127.0.0.1:" + closed.getLocalPort();
        TcpRequestManager tcp = AnalyticsRig.freshTcpManager();
        tcp.requestAttribution();

        assertTrue(result(rig) instanceof JSONObject);
        // The failure switches this manager's attrEnabled off, and the answer comes from a single
        // HTTP request.
        assertFalse(tcp.attrEnabled);
        assertEquals(1, requests(rig, "HTTP /attribution"));

        // A poll that falls due once TCP is off neither tries TCP nor asks over HTTP again.
        tcp.requestAttribution();
        assertNull(rig.attribution.poll(2, TimeUnit.SECONDS));
        assertEquals(1, requests(rig, "HTTP /attribution"));
    }
}
