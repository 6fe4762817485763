/*
 * Exposes GDTAction to Flutter over a method channel and answers calls with maps that carry ok and
 * method, so Dart can read every outcome the same way. initialize checks the action set id and
 * secret key, then runs init, an optional setUserUniqueId, start and a START_APP action, and only
 * then sets the initialized flag. logAction and logPurchase refuse to run until that flag is set,
 * while getDebugInfo reports the flag and, once it is set, the click and channel ids. Errors carry
 * errorType and errorMessage in their details map, and replyException also adds the stack trace.
 */
package attribution;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.qq.gdt.action.GDTAction;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodChannel.Result;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class GdtAttributionPlugin implements FlutterPlugin, MethodCallHandler {
  public static final String TAG = "GDTAttribution";
  public static final String CHANNEL_NAME = "com.welveBex.app/gdt_attribution";

  public MethodChannel methodChannel;
  public Context appContext;
  /**
   * Becomes true only after every call in a successful initialize has returned, and is never
   * reset.
   */
  public boolean initialized = false;

  @Override
  public void onAttachedToEngine(@NonNull FlutterPluginBinding binding) {
    // Delegates so that the binding path and the manual path share one setup.
    setupChannel(binding.getApplicationContext(), binding.getBinaryMessenger());
  }

  public void setupChannel(@NonNull Context context, @NonNull io.flutter.plugin.common.BinaryMessenger messenger) {
    appContext = context.getApplicationContext();
    methodChannel = new MethodChannel(messenger, CHANNEL_NAME);
    methodChannel.setMethodCallHandler(this);
    Log.i(TAG, "plugin attached");
  }

  @Override
  public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
    // methodChannel is still null if setupChannel never ran; the check skips clearing the handler
    // in that case.
    if (methodChannel != null) {
      methodChannel.setMethodCallHandler(null);
    }
  }

  /**
   * Accepts any Number and narrows it with intValue: 12.9 becomes 12, and a Long of 5000000000
   * wraps to 705032704. A missing key or a non-number value gives null.
   */
  public static Integer getIntArg(MethodCall call, String key) {
    Object v = call.argument(key);
    if (v instanceof Integer) return (Integer) v;
    if (v instanceof Number) return ((Number) v).intValue();
    return null;
  }

  public static Map<String, Object> createSuccessMap(String method) {
    Map<String, Object> map = new HashMap<>();
    map.put("ok", true);
    map.put("method", method);
    return map;
  }

  /**
   * errorMessage falls back to toString when the throwable has no message, but the message passed
   * to result.error stays null in that case; Dart reads the details map for the full information.
   */
  public final void replyException(Result result, String code, String method, Throwable t) {
    Map<String, Object> map = new HashMap<>();
    map.put("ok", false);
    map.put("method", method);
    map.put("errorType", t.getClass().getName());
    map.put("errorMessage", t.getMessage() == null ? t.toString() : t.getMessage());
    map.put("stack", Log.getStackTraceString(t));
    Log.e(TAG, "EXCEPTION method=" + method, t);
    result.error(code, t.getMessage(), map);
  }

  public final void replyNotInitialized(Result result, String method) {
    Map<String, Object> map = new HashMap<>();
    map.put("ok", false);
    map.put("method", method);
    map.put("errorType", "GDT_NOT_INITIALIZED");
    map.put("errorMessage", "SDK not initialized");
    Log.e(TAG, "ERROR " + map);
    result.error("GDT_NOT_INITIALIZED", "SDK not initialized", map);
  }

  @Override
  public void onMethodCall(@NonNull MethodCall call, @NonNull Result result) {
    // Logs every argument as passed, the secret key by its length only.
    Log.i(TAG, "method=" + call.method + " args=" + argsWithoutSecret(call));

    // Catches Throwable, so Errors are answered too, along with ClassCastExceptions from argument
    // casts that run outside the handlers' own try blocks, all as GDT_ERROR.
    try {
      switch (call.method) {
        case "initialize":
          initialize(call, result);
          break;
        case "logAction":
          logAction(call, result);
          break;
        case "logPurchase":
          logPurchase(call, result);
          break;
        case "getDebugInfo":
          getDebugInfo(result);
          break;
        default:
          result.notImplemented();
          break;
      }
    } catch (Throwable t) {
      replyException(result, "GDT_ERROR", call.method, t);
    }
  }

  /**
   * A non-String value, for example the number 42, is dropped rather than converted, and so is an
   * empty string; only a non-empty String is put.
   */
  public static void putStringIfNotEmpty(JSONObject json, String key, Object v) throws Exception {
    if (!(v instanceof String)) return;
    String s = (String) v;
    if (!s.isEmpty()) json.put(key, s);
  }

  /** The call's arguments for the log and the error details, with secretKey given as its length. */
  private static String argsWithoutSecret(MethodCall call) {
    // Arguments that are not a Map, such as null or a list, are printed as they are. A Map is
    // copied first, so removing secretKey does not alter call.arguments, and a secretKey that is
    // not a String is removed without adding a length.
    if (!(call.arguments instanceof Map)) return String.valueOf(call.arguments);
    Map<Object, Object> args = new HashMap<>((Map<?, ?>) call.arguments);
    Object secretKey = args.remove("secretKey");
    if (secretKey instanceof String) args.put("secretKeyLen", ((String) secretKey).length());
    return String.valueOf(args);
  }

  private void initialize(MethodCall call, Result result) {
    // A repeated call reports alreadyInitialized and does not apply the new arguments, even a
    // different userUniqueId.
    if (initialized) {
      Map<String, Object> ok = createSuccessMap("initialize");
      ok.put("alreadyInitialized", true);
      ok.put("validated", false);
      ok.put("message", "SDK already initialized");
      Log.i(TAG, "already initialized " + ok);
      result.success(ok);
      return;
    }
    // These casts sit outside the method's try, so a value that is not a String reaches
    // onMethodCall's catch as GDT_ERROR rather than GDT_INIT.
    String actionSetId = (String) call.argument("userActionSetId");
    String secretKey = (String) call.argument("secretKey");
    String userUniqueId = (String) call.argument("userUniqueId");
    // The action set id and secret key must both be non-empty; userUniqueId is optional, and null
    // or "" skips setUserUniqueId.
    if (actionSetId == null || actionSetId.isEmpty() || secretKey == null || secretKey.isEmpty()) {
      Map<String, Object> err = new HashMap<>();
      err.put("ok", false);
      err.put("method", "initialize");
      err.put("errorType", "GDT_CONFIG");
      err.put("errorMessage", "userActionSetId/secretKey empty");
      err.put("args", argsWithoutSecret(call));
      Log.e(TAG, "CONFIG ERROR " + err);
      result.error("GDT_CONFIG", "userActionSetId/secretKey empty", err);
      return;
    }
    try {
      Log.i(TAG, "GDTAction.init actionSetId=" + actionSetId + " secretKeyLen=" + secretKey.length() + " userUniqueId=" + userUniqueId);
      // init returns nothing, so reaching the next line shows only that no exception was thrown,
      // which is why validated is reported as false.
      GDTAction.init(appContext, actionSetId, secretKey);
      Log.i(TAG, "GDTAction.init returned (void, no error object)");

      if (userUniqueId != null && !userUniqueId.isEmpty()) {
        GDTAction.setUserUniqueId(userUniqueId);
        Log.i(TAG, "setUserUniqueId returned");
      }

      // 启动 SDK
      GDTAction.start();
      Log.i(TAG, "GDTAction.start returned (void, no error object)");

      // 启动后上报一条 START_APP 行为
      GDTAction.logAction("START_APP");
      Log.i(TAG, "GDTAction.logAction START_APP returned (void, no error object)");

      // Set after all four SDK calls; if any of them throws, the flag stays false and the next
      // initialize runs init again.
      initialized = true;
      Map<String, Object> ok = createSuccessMap("initialize");
      ok.put("validated", false);
      ok.put("alreadyInitialized", false);
      ok.put("actionSetId", actionSetId);
      ok.put("secretKeyLen", secretKey.length());
      ok.put("message", "本地 init+start 成功。SDK 接口为 void，不会返回校验结果。密钥对错看后台是否进数。");
      Log.i(TAG, "initialize success " + ok);
      result.success(ok);
    } catch (Throwable t) {
      replyException(result, "GDT_INIT", "initialize", t);
    }
  }

  public final void getDebugInfo(Result result) {
    Map<String, Object> ok = new HashMap<>();
    ok.put("initialized", initialized);
    // The ids are read only after initialize has succeeded and appContext is set; a null id
    // becomes "". A failure is written into the map and is still answered as success, with
    // initialized true.
    if (initialized && appContext != null) {
      try {
        String clickId = GDTAction.getClickID(appContext);
        String channelId = GDTAction.getChannelID(appContext);
        Log.i(TAG, "getClickID=" + clickId + " getChannelID=" + channelId);
        ok.put("clickId", clickId == null ? "" : clickId);
        ok.put("channelId", channelId == null ? "" : channelId);
      } catch (Throwable t) {
        Log.e(TAG, "getClickID/getChannelID failed", t);
        ok.put("clickIdErrorType", t.getClass().getName());
        ok.put("clickIdErrorMessage", String.valueOf(t.getMessage()));
        ok.put("clickIdStack", Log.getStackTraceString(t));
      }
    }
    result.success(ok);
  }

  public final void logAction(MethodCall call, Result result) {
    if (!initialized) {
      replyNotInitialized(result, "logAction");
      return;
    }
    // A missing or empty actionType, or a value that fails the String cast, ends the call before
    // any SDK work.
    String actionType = (String) call.argument("actionType");
    if (actionType == null || actionType.isEmpty()) {
      Map<String, Object> err = new HashMap<>();
      err.put("ok", false);
      err.put("method", "logAction");
      err.put("errorType", "GDT_ARGUMENT");
      err.put("errorMessage", "actionType empty");
      err.put("args", String.valueOf(call.arguments));
      Log.e(TAG, "ERROR " + err);
      result.error("GDT_ARGUMENT", "actionType empty", err);
      return;
    }
    try {
      JSONObject param = new JSONObject();
      Object paramsObj = call.argument("params");
      // A params value that is not a Map is ignored. Entries with a null key or null value are
      // skipped, and keys are turned into strings, so an integer key 1 becomes "1".
      if (paramsObj instanceof Map) {
        Map<?, ?> params = (Map<?, ?>) paramsObj;
        for (Map.Entry<?, ?> e : params.entrySet()) {
          if (e.getKey() == null || e.getValue() == null) continue;
          param.put(String.valueOf(e.getKey()), e.getValue());
        }
      }
      Log.i(TAG, "GDTAction.logAction " + actionType + " param=" + param);
      GDTAction.logAction(actionType, param);
      Log.i(TAG, "GDTAction.logAction " + actionType + " returned (void, no error object)");
      Map<String, Object> ok = createSuccessMap("logAction");
      ok.put("actionType", actionType);
      ok.put("params", param.toString());
      result.success(ok);
    } catch (Throwable t) {
      replyException(result, "GDT_ACTION", "logAction", t);
    }
  }

  public final void logPurchase(MethodCall call, Result result) {
    if (!initialized) {
      replyNotInitialized(result, "logPurchase");
      return;
    }
    try {
      JSONObject param = new JSONObject();

      // valueFen is optional; a double such as 1999.0 is sent as 1999.
      Integer valueFen = getIntArg(call, "valueFen");
      if (valueFen != null) param.put("value", valueFen.intValue());

      putStringIfNotEmpty(param, "content_type", call.argument("contentType"));
      putStringIfNotEmpty(param, "content_name", call.argument("contentName"));
      putStringIfNotEmpty(param, "content_id", call.argument("contentId"));
      // Always 1; no argument sets this key.
      param.put("content_number", 1);

      putStringIfNotEmpty(param, "payment_channel", call.argument("paymentChannel"));
      putStringIfNotEmpty(param, "real_currency_type", call.argument("currency"));
      putStringIfNotEmpty(param, "outer_action_id", call.argument("outerActionId"));

      // A non-Boolean value throws ClassCastException inside the try and is answered as
      // GDT_PURCHASE, while a missing value leaves is_success out of the JSON.
      Boolean isSuccess = (Boolean) call.argument("isSuccess");
      if (isSuccess != null) param.put("is_success", isSuccess.booleanValue());

      Log.i(TAG, "GDTAction.logAction PURCHASE param=" + param);
      GDTAction.logAction("PURCHASE", param);
      Log.i(TAG, "GDTAction.logAction PURCHASE returned (void, no error object)");
      Map<String, Object> ok = createSuccessMap("logPurchase");
      ok.put("actionType", "PURCHASE");
      ok.put("params", param.toString());
      result.success(ok);
    } catch (Throwable t) {
      replyException(result, "GDT_PURCHASE", "logPurchase", t);
    }
  }
}
