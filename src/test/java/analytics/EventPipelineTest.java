/*
 * Follows events from the public entry points into the two event tables and out to the receiver.
 * sendEvent packs a custom event with the account id, distinct id and a log index. It stores the
 * event for a later upload, or in debug mode sends it at once from the debug table.
 * FirstEventManager sends one login per first-event name and ignores other event types.
 * DeepLinkManager reports a result code per link to the data listener and stores a re-engagement
 * event for the link that carries every parameter.
 */
package analytics;

import static analytics.AnalyticsRig.await;
import static analytics.AnalyticsRig.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import analytics.core.ApplicationLoginEvent;
import analytics.core.DeeplinkInfo;
import analytics.core.PropertiesEventModel;
import android.net.Uri;
import common.InstallStateRecorder;
import event.Event;
import event.EventType;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import storage.EventInfo;
import storage.SeDbManager;

@RunWith(RobolectricTestRunner.class)
public class EventPipelineTest {
    @Test
    public void sendEventStoresThePackedEvent() throws Exception {
        AnalyticsRig rig = new AnalyticsRig(false).start();
        SdkContext.getInstance().getCustomData().setAccountId("acc-1");
        SolarEngine.getInstance().sendEvent(new Event(EventType.TRACK_EVENT_TYPE_CUSTOM_EVENT, "level_up", null,
                new JSONObject().put("level", 3), new JSONObject().put("mood", "happy")));

        await("the stored event", () -> stored("level_up", false).size() == 1);
        EventInfo row = stored("level_up", false).get(0);
        JSONObject packed = new JSONObject(row.eventData);
        // State 0 with importance 1 means the row waits for upload; nothing was sent yet, as the
        // last assertion checks.
        assertEquals(0, row.state);
        assertEquals(1, row.importanceLevel);
        assertEquals("level_up", packed.getString("_event_name"));
        assertEquals(3, packed.getJSONObject("properties").getInt("level"));
        assertEquals("happy", packed.getJSONObject("custom_properties").getString("mood"));
        assertEquals("acc-1", packed.getString("_account_id"));
        assertEquals(InstallStateRecorder.getString("distinct_id", ""), packed.getString("_distinct_id"));
        // Startup packed its install and start events before this one, so this event's index lies
        // past theirs.
        assertTrue(packed.getInt("_log_index") > 2);
        assertTrue(rig.received("level_up").isEmpty());
    }

    @Test
    public void debugModeUsesTheDebugTableAndSendsAtOnce() throws Exception {
        AnalyticsRig rig = new AnalyticsRig(true).start();
        SolarEngine.getInstance().sendEvent(new Event(EventType.TRACK_EVENT_TYPE_CUSTOM_EVENT, "tap", null, null, null));

        await("the debug event", () -> rig.received("tap").size() == 1);
        // The newest batch carries debug=true; the row leaves the debug table once sent, while
        // se_track_event stays empty.
        assertTrue(rig.receiver.batches.get(rig.receiver.batches.size() - 1).getBoolean("debug"));
        await("the sent row to leave", () -> SeDbManager.getInstance().countEvents("se_debug_track_event") == 0);
        assertEquals(0, SeDbManager.getInstance().countEvents("se_track_event"));
    }

    @Test
    public void firstEventsAreSentOncePerNameAndNeverForIgnoredTypes() throws Exception {
        AnalyticsRig rig = new AnalyticsRig(false).start();
        FirstEventManager first = new FirstEventManager();
        // The repeated first_login is dropped, the _appStart-typed model is ignored and null is
        // tolerated, so exactly two logins go out.
        first.trackEvent(login("first_login"));
        first.trackEvent(login("first_login"));
        first.trackEvent(login("second_login"));
        PropertiesEventModel ignored = new PropertiesEventModel();
        ignored.setEventType("_appStart");
        ignored.setEventName("not_sent");
        first.trackEvent(ignored);
        first.trackEvent(null);

        // Logins are uploaded at once.
        await("two logins", () -> rig.received("_appLogin").size() == 2);
        // Waits a little longer so that a late third login would be caught.
        Thread.sleep(300);
        assertEquals(2, rig.received("_appLogin").size());
        // The recorder keeps the latest first-login name.
        assertEquals("second_login", InstallStateRecorder.getString("se_first__appLogin", ""));
        // The arrival order of the two uploads is not fixed, so the names are compared as a set.
        assertEquals(Set.of("first_login", "second_login"), Set.of(rig.received("_appLogin").get(0).getString("_first_event_name"),
                rig.received("_appLogin").get(1).getString("_first_event_name")));
        assertEquals("email", rig.received("_appLogin").get(0).getJSONObject("properties").getString("_login_account_type"));
        // Only startup's start event exists, sent or stored, so the ignored model produced
        // nothing.
        assertEquals(1, rig.received("_appStart").size());
        assertTrue(stored("_appStart", false).isEmpty());
    }

    @Test
    public void deepLinksReportTheirCodesAndReEngage() throws Exception {
        new AnalyticsRig(false).start();
        List<String> results = new ArrayList<>();
        SdkContext.getInstance().setDataListener((code, info) -> results.add(code + (info == null ? "" : " " + info.turlId)));
        DeepLinkManager links = DeepLinkManager.getInstance();
        // The listener must see, in order: 1 for null, 2 for each of the next four links, and 0
        // with turl_id t-9 for the urlscheme link that carries sedp_link, turl_id and campaign.
        links.handleDeepLink(null);
        links.handleDeepLink(Uri.parse("demo://open?campaign=a"));
        links.handleDeepLink(Uri.parse("demo://open?se_from=other&sedp_link=p&turl_id=t"));
        links.handleDeepLink(Uri.parse("https://elsewhere.test/x?se_from=links&sedp_link=p&turl_id=t"));
        links.handleDeepLink(Uri.parse("demo://open?se_from=urlscheme&turl_id=t"));
        links.handleDeepLink(Uri.parse("demo://open?se_from=urlscheme&sedp_link=promo&turl_id=t-9&campaign=spring"));

        assertEquals(List.of("1", "2", "2", "2", "2", "0 t-9"), results);
        await("the re-engagement event", () -> stored("_appReEngagement", false).size() == 1);
        // The stored event keeps sedp_link and se_from as underscored properties and passes the
        // extra campaign parameter through unchanged.
        JSONObject props = new JSONObject(stored("_appReEngagement", false).get(0).eventData).getJSONObject("properties");
        assertEquals("promo", props.getString("_sedp_link"));
        assertEquals("urlscheme", props.getString("_se_from"));
        assertEquals("spring", props.getString("campaign"));
    }

    /**
     * Builds an email login for acc-1 under the given first-event name.
     */
    private static ApplicationLoginEvent login(String name) {
        ApplicationLoginEvent login = new ApplicationLoginEvent();
        login.setEventName(name);
        login.setAccountId("acc-1");
        login.setAccountType("email");
        return login;
    }
}
