/*
 * Checks the upload path: stored taps are sent and removed, a failed upload leaves the row in
 * state 3, and reaching maxReportCount stored rows uploads at once and replaces the upload timer
 * task.
 */
package analytics;

import static analytics.AnalyticsRig.await;
import static analytics.AnalyticsRig.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import event.Event;
import event.EventType;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import report.ReportManager;
import storage.EventInfo;

@RunWith(RobolectricTestRunner.class)
public class UploadTest {
    /**
     * Sends one custom event named tap; it is stored asynchronously, so callers await the row.
     */
    private static void tap() {
        SolarEngine.getInstance().sendEvent(new Event(EventType.TRACK_EVENT_TYPE_CUSTOM_EVENT, "tap", null, null, null));
    }

    @Test
    public void uploadSendsStoredBatchesAndRemovesThem() throws Exception {
        AnalyticsRig rig = new AnalyticsRig(false).start();
        tap();
        tap();
        tap();
        await("three stored taps", () -> stored("tap", false).size() == 3);

        ReportManager.getInstance().upload(false);
        assertEquals(3, rig.received("tap").size());
        assertTrue(stored("tap", false).isEmpty());
    }

    @Test
    public void failedUploadKeepsRowsForTheNextTry() throws Exception {
        AnalyticsRig rig = new AnalyticsRig(false).start();
        // With the receiver closed, the upload cannot succeed.
        rig.receiver.close();
        tap();
        await("the stored tap", () -> stored("tap", false).size() == 1);

        ReportManager.getInstance().upload(false);
        EventInfo row = stored("tap", false).get(0);
        // State 3 marks a row whose upload failed; the row stays for a later try.
        assertEquals(3, row.state);
    }

    @Test
    public void reachingTheRowThresholdUploadsNowAndRestartsTheUploadTimer() throws Exception {
        AnalyticsRig rig = new AnalyticsRig(false).start();
        SdkContext.getInstance().getConfig().maxReportCount = 3;
        UploadTimerTask before = SdkContext.getInstance().getUploadTimerTask();
        tap();
        tap();
        await("two stored taps", () -> stored("tap", false).size() == 2);
        // Two rows are below the threshold of 3, so the same timer task is still in place.
        assertSame(before, SdkContext.getInstance().getUploadTimerTask());

        tap();
        // The timer's interval is 45 s: the taps arrive well before it.
        await("the three taps uploaded", () -> rig.received("tap").size() == 3);
        // The threshold upload put a new timer task in place of the old one.
        assertNotSame(before, SdkContext.getInstance().getUploadTimerTask());
    }
}
