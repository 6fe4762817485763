/*
 * Every property builder passes through props and put, so a null argument simply leaves out its
 * key instead of failing. Builders that take primitive arguments always include those keys.
 * buildEventProps adds the deep link's custom parameters after its fixed keys.
 */
package util;

import analytics.core.DeeplinkInfo;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Null and empty checks used across the SDK, and the property builders that turn the typed event
 * models and a parsed deep link into event properties.
 */
public final class Checks {
    private Checks() {
    }

    public static boolean isNull(Object o) {
        return o == null;
    }

    public static boolean isNotNull(Object o) {
        return o != null;
    }

    public static boolean isEmpty(String s) {
        // Only null or zero length counts as empty; a whitespace-only string such as " " is not
        // empty.
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    /** The lifecycle code's name for isNotNull. */
    public static boolean nonNull(Object o) {
        return isNotNull(o);
    }

    /** The lifecycle code's name for isNotEmpty. */
    public static boolean notEmpty(String s) {
        return isNotEmpty(s);
    }

    public static JSONObject buildEventProps(DeeplinkInfo info, String rawUri, String seFrom) {
        // info itself must be non-null, but any of its fields may be null and is then left out.
        JSONObject props = props("_sedp_link", info.sedpLink, "_turl_id", info.turlId,
                "_se_from", seFrom, "_deeplink_url", rawUri);
        if (isNotNull(info.customParams)) {
            // Custom entries are put after the fixed keys and replace them on a name clash. For
            // example, a custom "_se_from" overwrites the seFrom argument.
            for (Map.Entry<String, Object> entry : info.customParams.entrySet()) {
                put(props, entry.getKey(), entry.getValue());
            }
        }
        return props;
    }

    public static JSONObject buildAdClickProperties(String adPlatform, String adNetworkAdid, int adType,
                                                    String mediationPlatform) {
        // adType is an int, so "_ad_type" is present on every result, even 0.
        return props("_ad_platform", adPlatform, "_ad_network_adid", adNetworkAdid, "_ad_type", adType,
                "_mediation_platform", mediationPlatform);
    }

    public static JSONObject buildAttributionProperties(String mediaSource, String channel, String campaign,
                                                        String adGroup, String creative, String keyword,
                                                        String adNetworkId, String clickId, String ipAddress,
                                                        String userAgent, String attributionType) {
        return props("_media_source", mediaSource, "_channel", channel, "_campaign", campaign,
                "_ad_group", adGroup, "_creative", creative, "_keyword", keyword, "_ad_network_id", adNetworkId,
                "_click_id", clickId, "_ip_address", ipAddress, "_user_agent", userAgent,
                "_attribution_type", attributionType);
    }

    public static JSONObject buildImpressionProperties(String adNetworkPlatform, String adNetworkAppId, int adType,
                                                       String mediationPlatform, String adNetworkAdid, double ecpm,
                                                       String currencyType, boolean renderSuccess) {
        // A NaN or infinite ecpm makes put drop only "_ecpm"; the other keys are still written.
        return props("_ad_network_platform", adNetworkPlatform, "_ad_network_app_id", adNetworkAppId,
                "_ad_type", adType, "_mediation_platform", mediationPlatform, "_ad_network_adid", adNetworkAdid,
                "_ecpm", ecpm, "_currency_type", currencyType, "_render_success", renderSuccess);
    }

    public static JSONObject buildLoginProperties(String accountId, String accountType) {
        return props("_login_account_id", accountId, "_login_account_type", accountType);
    }

    public static JSONObject buildOrderProperties(String orderId, double amount, String currencyType,
                                                  String productId, String productName) {
        return props("_order_id", orderId, "_amount", amount, "_currency_type", currencyType,
                "_product_id", productId, "_product_name", productName);
    }

    public static JSONObject buildPurchaseProperties(String orderId, double amount, String currencyType,
                                                     String productId, String paymentMethod, String transactionId,
                                                     int quantity, int payType, String productName) {
        // amount, quantity and payType are primitives and always appear. The String arguments
        // appear only when they are non-null.
        return props("_order_id", orderId, "_amount", amount, "_currency_type", currencyType,
                "_product_id", productId, "_payment_method", paymentMethod, "_transaction_id", transactionId,
                "_quantity", quantity, "_pay_type", payType, "_product_name", productName);
    }

    public static JSONObject buildRegisterProperties(String regType, String status) {
        return props("_reg_type", regType, "_status", status);
    }

    /** Builds an object from key, value pairs; null values are left out. */
    private static JSONObject props(Object... pairs) {
        JSONObject props = new JSONObject();
        // pairs must alternate String key and value and have even length. An odd count throws
        // ArrayIndexOutOfBoundsException at pairs[i + 1], and a non-String key throws
        // ClassCastException. For example, props("a", 1, "b", null) gives {"a":1}.
        for (int i = 0; i < pairs.length; i += 2) {
            put(props, (String) pairs[i], pairs[i + 1]);
        }
        return props;
    }

    /** A value org.json refuses (NaN, infinity) is left out rather than failing the event. */
    private static void put(JSONObject props, String key, Object value) {
        try {
            // putOpt does nothing when the key or the value is null. This is how null arguments
            // are left out without any check here.
            props.putOpt(key, value);
        } catch (JSONException ignored) {
        }
    }
}
