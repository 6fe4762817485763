/*
 * Drives the attribution plugin through its method channel on an AppHost and checks the results,
 * error codes and argument defaults that reach the recorded calls lists. Each test clears both
 * lists and starts a host on the plugin's channel. sendLaunchEvent answers NOT_INITIALIZED until
 * initialize has run, and a repeat initialize returns true without adding calls.
 */
package attribution;

import static org.junit.Assert.assertEquals;

import com.welveBex.app.AppHost;
import io.flutter.embedding.engine.dart.DartExecutor;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ByteDanceAttributionPluginTest {
    private AppHost host;

    @Before
    public void startTheApp() {
        // Both calls lists are cleared before the host starts, so each test's assertions see only
        // its own calls.
        ob.a_2.calls.clear();
        sb.a_2.calls.clear();
        host = new AppHost(ByteDanceAttributionPlugin.CHANNEL_NAME);
    }

    @Test
    public void initializeStartsTheSdkOnceWithTheActivity() {
        assertEquals(true, host.call("initialize", "autoSendLaunchEvent", false).value);
        // The first initialize records two calls; the second returns true but adds none.
        assertEquals(List.of("init WelveBexMainActivity", "launch"), ob.a_2.calls);
        assertEquals(true, host.call("initialize").value);
        assertEquals(2, ob.a_2.calls.size());
    }

    @Test
    public void initializeWithoutAnActivityIsNotReady() {
        DartExecutor dart = new DartExecutor();
        // Setting the channel up on a separate DartExecutor leaves the plugin without an activity,
        // so initialize answers ACTIVITY_NOT_READY and records no call.
        new ByteDanceAttributionPlugin().setupChannel(host.activity, dart);
        assertEquals("ACTIVITY_NOT_READY", dart.invokeMethod(ByteDanceAttributionPlugin.CHANNEL_NAME, "initialize", null).code);
        assertEquals(List.of(), ob.a_2.calls);
    }

    @Test
    public void sendLaunchEventNeedsInitialize() {
        assertEquals("NOT_INITIALIZED", host.call("sendLaunchEvent").code);
        host.call("initialize");
        ob.a_2.calls.clear();
        assertEquals(true, host.call("sendLaunchEvent").value);
        assertEquals(List.of("launch"), ob.a_2.calls);
    }

    @Test
    public void onEventRegisterFillsDefaults() {
        // A missing registerMethod becomes unknown and a missing isSuccess becomes true.
        assertEquals(true, host.call("onEventRegister", "registerMethod", "phone", "isSuccess", false).value);
        host.call("onEventRegister");
        assertEquals(List.of("register [phone, false]", "register [unknown, true]"), sb.a_2.calls);
    }

    @Test
    public void onEventPurchaseNeedsADoubleAmount() {
        // An int currencyAmount is refused with ERROR; 30.9 is accepted and recorded as 30, and a
        // missing amount as 0.
        assertEquals("ERROR", host.call("onEventPurchase", "currencyAmount", 30).code);
        assertEquals(true, host.call("onEventPurchase", "contentName", "vip", "currencyAmount", 30.9).value);
        // contentNumber defaults to 1, and ttOpenId is appended only when it is non-empty.
        host.call("onEventPurchase", "contentNumber", 2, "ttOpenId", "open-1");
        host.call("onEventPurchase", "ttOpenId", "");
        assertEquals(List.of("purchase [product, vip, , 1, unknown, CNY, true, 30]",
                "purchase [product, , , 2, unknown, CNY, true, 0, open-1]",
                "purchase [product, , , 1, unknown, CNY, true, 0]"), sb.a_2.calls);
    }

    @Test
    public void onEventV3NeedsANameAndDropsRefusedParams() {
        // eventName is required and must be non-empty.
        assertEquals("INVALID_ARGUMENT", host.call("onEventV3", "params", Map.of("a", 1)).code);
        assertEquals("INVALID_ARGUMENT", host.call("onEventV3", "eventName", "").code);
        Map<String, Object> params = new HashMap<>();
        params.put("lesson", 3);
        // NaN cannot go into JSON, so that entry is dropped while the rest is sent; missing params
        // are sent as {}.
        params.put("bad", Double.NaN);
        assertEquals(true, host.call("onEventV3", "eventName", "done", "params", params).value);
        host.call("onEventV3", "eventName", "bare");
        assertEquals(List.of("event done {\"lesson\":3}", "event bare {}"), sb.a_2.calls);
    }

    @Test
    public void getClickIdIsEmpty() {
        assertEquals("", host.call("getClickId").value);
    }
}
