// Stand-in for the ByteDance attribution SDK's event reporter under its shipped name (ad attribution, not part of this project).
package sb;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONObject;

/**
 * Stand-in for the ByteDance attribution SDK's event reporter under its shipped name (ad
 * attribution, not part of this project). It records each call with its arguments in {@link #calls}.
 */
public final class a_2 {
  public static final List<String> calls = new CopyOnWriteArrayList<>();

  /** Register event. */
  public static void h(String registerMethod, boolean isSuccess) {
    calls.add("register " + Arrays.asList(registerMethod, isSuccess));
  }

  /** Purchase event. */
  public static void d(String contentType, String contentName, String contentId, int contentNumber,
      String paymentChannel, String currency, boolean isSuccess, int currencyAmount) {
    calls.add("purchase " + Arrays.asList(contentType, contentName, contentId, contentNumber,
        paymentChannel, currency, isSuccess, currencyAmount));
  }

  /** Purchase event with the user's open id. */
  public static void e(String contentType, String contentName, String contentId, int contentNumber,
      String paymentChannel, String currency, boolean isSuccess, int currencyAmount, String ttOpenId) {
    calls.add("purchase " + Arrays.asList(contentType, contentName, contentId, contentNumber,
        paymentChannel, currency, isSuccess, currencyAmount, ttOpenId));
  }

  /** Custom v3 event. */
  public static void k(String eventName, JSONObject params) {
    calls.add("event " + eventName + " " + params);
  }
}
