/*
 * Drives the plugin's method channel through an AppHost and checks three things: the SDK calls
 * recorded in GDTAction.calls, the error codes, and the details maps. initialize needs both
 * userActionSetId and secretKey, and after one success it makes no further SDK calls. logAction
 * and logPurchase answer GDT_NOT_INITIALIZED before initialize, and getDebugInfo asks the SDK for
 * ids only afterwards. One test checks that the secret key reaches the SDK call but stays out of
 * the error details and the plugin's log.
 */
package attribution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.qq.gdt.action.GDTAction;
import com.welveBex.app.AppHost;
import io.flutter.embedding.engine.dart.DartExecutor;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GdtAttributionPluginTest {
    private AppHost host;

    @Before
    public void startTheApp() {
        // The recorded calls are a static list, so each test starts by emptying it.
        GDTAction.calls.clear();
        host = new AppHost(GdtAttributionPlugin.CHANNEL_NAME);
    }

    /**
     * Initializes with valid keys, then clears the recorded calls so the caller sees only its own.
     */
    private DartExecutor.Reply initialize() {
        DartExecutor.Reply reply = host.call("initialize", "userActionSetId", "1200", "secretKey", "key", "userUniqueId", "u7");
        GDTAction.calls.clear();
        return reply;
    }

    /**
     * Reads one entry of an error reply's details, which the plugin sends as a map.
     */
    private static Object detail(DartExecutor.Reply reply, String key) {
        return ((Map<?, ?>) reply.details).get(key);
    }

    @Test
    public void initializeStartsTheSdkOnce() {
        Map<?, ?> ok = (Map<?, ?>) host.call("initialize", "userActionSetId", "1200", "secretKey", "key", "userUniqueId", "u7").value;
        assertEquals(true, ok.get("ok"));
        assertEquals(false, ok.get("alreadyInitialized"));
        // secretKeyLen carries the key's length, 3 for "key", in place of the key itself.
        assertEquals(3, ok.get("secretKeyLen"));
        assertEquals(List.of("init 1200 key", "setUserUniqueId u7", "start", "logAction START_APP"), GDTAction.calls);

        // A second initialize with other keys reports alreadyInitialized and adds no SDK call,
        // leaving the count at 4.
        ok = (Map<?, ?>) host.call("initialize", "userActionSetId", "other", "secretKey", "other").value;
        assertEquals(true, ok.get("alreadyInitialized"));
        assertEquals(4, GDTAction.calls.size());
    }

    @Test
    public void initializeNeedsBothKeys() {
        // An empty secretKey or a missing userActionSetId answers GDT_CONFIG and calls nothing.
        DartExecutor.Reply reply = host.call("initialize", "userActionSetId", "1200", "secretKey", "");
        assertEquals("GDT_CONFIG", reply.code);
        assertEquals("GDT_CONFIG", detail(reply, "errorType"));
        assertEquals("GDT_CONFIG", host.call("initialize", "secretKey", "key").code);
        assertEquals(List.of(), GDTAction.calls);
        host.call("initialize", "userActionSetId", "1200", "secretKey", "key");
        assertFalse("no userUniqueId, no setUserUniqueId", GDTAction.calls.get(1).startsWith("setUserUniqueId"));
    }

    @Test
    public void theSecretKeyStaysOutOfTheLogAndTheErrorDetails() {
        DartExecutor.Reply reply = host.call("initialize", "userActionSetId", "", "secretKey", "s3cret");
        // The details show the key only as secretKeyLen=6, while the SDK still receives the full
        // key.
        assertTrue(String.valueOf(detail(reply, "args")).contains("secretKeyLen=6"));
        assertFalse(String.valueOf(detail(reply, "args")).contains("s3cret"));
        host.call("initialize", "userActionSetId", "1200", "secretKey", "s3cret");
        assertTrue(GDTAction.calls.contains("init 1200 s3cret"));
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(GdtAttributionPlugin.TAG)) {
            assertFalse(item.msg, item.msg.contains("s3cret"));
        }
    }

    @Test
    public void logActionSendsTheNonNullParams() {
        initialize();
        Map<String, Object> params = new HashMap<>();
        params.put("method", "phone");
        params.put("days", 3);
        // The null value is left out of the JSON sent to the SDK and echoed in the reply.
        params.put("skipped", null);
        Map<?, ?> ok = (Map<?, ?>) host.call("logAction", "actionType", "REGISTER", "params", params).value;
        assertEquals("{\"method\":\"phone\",\"days\":3}", ok.get("params"));
        assertEquals(List.of("logAction REGISTER {\"method\":\"phone\",\"days\":3}"), GDTAction.calls);
        // A params value that is not a map is treated as no params, giving {}.
        assertEquals("not a map: no params", "{}", ((Map<?, ?>) host.call("logAction", "actionType", "A", "params", "x").value).get("params"));
    }

    @Test
    public void logActionErrors() {
        assertEquals("GDT_NOT_INITIALIZED", host.call("logAction", "actionType", "REGISTER").code);
        initialize();
        assertEquals("GDT_ARGUMENT", host.call("logAction", "actionType", "").code);
        assertEquals("GDT_ARGUMENT", host.call("logAction").code);
        // NaN makes the JSON build throw; this is reported as GDT_ACTION with the exception's
        // class as errorType, and nothing is sent.
        DartExecutor.Reply reply = host.call("logAction", "actionType", "A", "params", Map.of("score", Double.NaN));
        assertEquals("GDT_ACTION", reply.code);
        assertEquals("org.json.JSONException", detail(reply, "errorType"));
        assertEquals(List.of(), GDTAction.calls);
    }

    @Test
    public void logPurchaseBuildsThePurchase() {
        assertEquals("GDT_NOT_INITIALIZED", host.call("logPurchase", "valueFen", 100).code);
        initialize();
        // valueFen 1999.7 is truncated to 1999; the empty contentName and the contentId do not
        // appear, and content_number defaults to 1.
        host.call("logPurchase", "valueFen", 1999.7, "contentType", "vip", "contentName", "", "contentId", 5,
                "currency", "CNY", "isSuccess", true);
        assertEquals(List.of("logAction PURCHASE {\"value\":1999,\"content_type\":\"vip\",\"content_number\":1,"
                + "\"real_currency_type\":\"CNY\",\"is_success\":true}"), GDTAction.calls);
        // A string valueFen is not refused; it is left out, leaving only content_number.
        host.call("logPurchase", "valueFen", "100");
        assertEquals("logAction PURCHASE {\"content_number\":1}", GDTAction.calls.get(1));
        // A non-boolean isSuccess is refused with GDT_PURCHASE.
        assertEquals("GDT_PURCHASE", host.call("logPurchase", "isSuccess", "yes").code);
    }

    @Test
    public void getDebugInfoAsksTheSdkOnlyOnceInitialized() {
        // Before initialize, only the initialized flag comes back.
        assertEquals(Map.of("initialized", false), host.call("getDebugInfo").value);
        initialize();
        assertEquals("the SDK's ids, as it answers them", Map.of("initialized", true, "clickId", GDTAction.getClickID(host.activity),
                "channelId", GDTAction.getChannelID(host.activity)), host.call("getDebugInfo").value);
    }
}
