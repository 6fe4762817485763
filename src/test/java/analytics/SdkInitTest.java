/*
 * Checks init itself: a successful start against the custom domain that sends install and start
 * events, and the error codes that bad calls report.
 */
package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import analytics.core.AppEventScope;
import android.app.Application;
import common.InstallStateRecorder;
import config.DomainConfig;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import report.ApiUrls;

@RunWith(RobolectricTestRunner.class)
public class SdkInitTest {
    @Test
    public void initStartsTheLibraryAgainstTheCustomDomain() throws Exception {
        AnalyticsRig rig = new AnalyticsRig(false);
        // Properties cached for AppStart before init must appear in the start event.
        EventPropertyCache.getInstance().putProps(AppEventScope.AppStart, new JSONObject().put("source", "test"));
        rig.start();

        // The event and attribution URLs are built from the custom domain's HTTP and TCP hosts.
        assertEquals("http://" + rig.receiver.httpHost() + "/events", ApiUrls.getEventUrl());
        assertEquals(rig.receiver.tcpHost(), ApiUrls.getDefaultAttributionUrl());
        JSONObject install = rig.received("_appInstall").get(0);
        String distinctId = InstallStateRecorder.getString("distinct_id", "");
        assertFalse(distinctId.isEmpty());
        assertEquals(distinctId, install.getString("_distinct_id"));
        assertEquals("test-key", install.getString("_appkey"));
        assertEquals("test", rig.received("_appStart").get(0).getJSONObject("properties").getString("source"));
        // The first-day range starts on a whole hour and spans 49 hours, that is 176,400,000 ms.
        long start = SdkContext.getInstance().getFirstDayRange().getStartTime();
        assertEquals(0, start % 3600000L);
        assertEquals(49 * 3600000L, SdkContext.getInstance().getFirstDayRange().getEndTime() - start);
        assertNotNull(SdkContext.getInstance().getUploadTimerTask());

        // A second start is no first run: it sends a start event but no install event.
        rig.start();
        assertEquals(2, rig.received("_appStart").size());
        assertEquals(1, rig.received("_appInstall").size());
        // The distinct id survives the second start.
        assertEquals(distinctId, rig.received("_appStart").get(1).getString("_distinct_id"));
    }

    @Test
    public void initReportsItsErrorCodes() throws Exception {
        AnalyticsRig rig = new AnalyticsRig(false);
        Application app = RuntimeEnvironment.getApplication();
        List<Integer> codes = new ArrayList<>();
        SdkContext context = SdkContext.getInstance();

        // The expected codes, in order, are: 103 for the null application, 101 for the call made
        // before preInit, 102 for the empty app key, and 110 for a custom domain with an empty
        // host.
        context.init(null, "key", null, rig.config, codes::add);
        context.init(app, "key", null, rig.config, codes::add);
        new PreInitManager(app, "key").preInit();
        context.init(app, "", null, rig.config, codes::add);
        SdkConfig badDomain = new SdkConfig.Builder()
                .setCustomDomain(new DomainConfig(true, "", "rules.test", null, null, null)).build();
        context.init(app, "key", null, badDomain, codes::add);

        assertEquals(List.of(103, 101, 102, 110), codes);
        // Every call here returned an error, so the engine stays disabled, while preInit still
        // recorded itself.
        assertFalse(SolarEngine.getInstance().enabled);
        assertTrue(InstallStateRecorder.getBoolean("is_pre_init", false));
    }
}
