/*
 * Builds the attribution request body and its signature. The first call stores the current time
 * under "first_request_attr_time", and every later call reuses that stored value. Each call reads
 * the app id, distinct id and UUID fresh from SdkContext. The signature is computed over the exact
 * text of the finished parameters.
 */
package support;

import android.util.Pair;

import analytics.SdkContext;
import analytics.core.DeviceInfo;

import common.InstallStateRecorder;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The attribution request's parameters and their signature (the SHA-256 of the parameters' text,
 * in hex). The first request's time is stored as "first_request_attr_time", from which
 * attribution expires.
 */
public final class RequestParamsProvider {
    private RequestParamsProvider() {
    }

    public static Pair<JSONObject, String> build() {
        // A stored value of 0 means no request has been made yet. Once a time is written, later
        // calls never change it.
        long first = InstallStateRecorder.getLong("first_request_attr_time", 0L);
        if (first == 0L) {
            first = System.currentTimeMillis();
            InstallStateRecorder.putLong("first_request_attr_time", first);
        }
        JSONObject params = new JSONObject();
        // If a put throws, the parameters keep whatever was added before the failure, and the
        // signature still covers that partial object.
        try {
            DeviceInfo device = SdkContext.getInstance().getDeviceInfo();
            params.put("_appkey", SdkContext.getInstance().getAppId());
            params.put("_distinct_id", device.getDistinctId());
            params.put("_uuid", device.getUuid());
            params.put("_first_request_time", first);
        } catch (JSONException e) {
            SdkContext.getInstance().getLogger().error(e);
        }
        // The receiver must hash the same text to check the signature. Any change to key order or
        // number formatting in toString() gives a different digest.
        return new Pair<>(params, sign(params.toString()));
    }

    public static String sign(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02x on a Byte pads to two lowercase digits and reads negative bytes as
                // unsigned: 0x0a gives "0a" and -1 gives "ff". The 32-byte digest therefore
                // becomes 64 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
