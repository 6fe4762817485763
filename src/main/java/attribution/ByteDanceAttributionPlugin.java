/*
 * Bridges a Flutter method channel to an attribution SDK that is reached through the short-named
 * classes ob.a_2.e and sb.a_2. The engine binding, or setupChannel, creates the channel and stores
 * the application context. The activity callbacks keep the current Activity in a field that
 * initialize depends on. onMethodCall sends each method name to its handler, and each handler
 * answers the Result with success or an error code. initialize must succeed before sendLaunchEvent
 * works, but the register, purchase and custom-event handlers never check the initialized flag.
 */
package attribution;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodChannel.Result;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 字节跳动投放归因插件
 */
public class ByteDanceAttributionPlugin
        implements FlutterPlugin,
                MethodCallHandler,
                ActivityAware{
    public static final String TAG = "ByteDanceAttribution";
    /**
     * The Dart side must open its MethodChannel with exactly this string; with any other name its
     * calls reach no handler and fail there with MissingPluginException.
     */
    public static final String CHANNEL_NAME = "com.welveBex.app/bytedance_attribution";

    public MethodChannel methodChannel;
    public Context appContext;
    public Activity activity;
    /**
     * Set only inside initialize, after the SDK call returns, and never cleared, not even on
     * detach; once true, later initialize calls answer true without calling the SDK again.
     */
    public boolean initialized = false;

    /**
     * Does the same setup as onAttachedToEngine for code that wires the plugin by hand, except
     * that it reduces the given context to the application context, so a passed Activity is not
     * held.
     */
    public void setupChannel(@NonNull Context context, @NonNull BinaryMessenger messenger) {
        appContext = context.getApplicationContext();
        methodChannel = new MethodChannel(messenger, CHANNEL_NAME);
        methodChannel.setMethodCallHandler(this);
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding binding) {
        // The handler is set on the new channel right away, so calls can arrive once this returns,
        // even though no Activity has been attached yet.
        methodChannel = new MethodChannel(binding.getBinaryMessenger(), CHANNEL_NAME);
        methodChannel.setMethodCallHandler(this);
        appContext = binding.getApplicationContext();
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
        // Only unhooks the handler; appContext, activity and initialized keep their values.
        methodChannel.setMethodCallHandler(null);
    }

    @Override
    public void onAttachedToActivity(@NonNull ActivityPluginBinding binding) {
        // The only source of the Activity that initialize needs; the config-change callbacks clear
        // it and then set it again, so calls that arrive between those two steps see null.
        activity = binding.getActivity();
        Log.d(TAG, "Activity attached");
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        activity = null;
    }

    @Override
    public void onReattachedToActivityForConfigChanges(@NonNull ActivityPluginBinding binding) {
        activity = binding.getActivity();
    }

    @Override
    public void onDetachedFromActivity() {
        activity = null;
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull Result result) {
        // Each handler catches its own exceptions, so this outer catch mostly covers the switch
        // itself: switching on a null method string throws NullPointerException, which is answered
        // here as ERROR.
        try {
            switch (call.method) {
                case "initialize":
                    initialize(call, result);
                    break;
                case "sendLaunchEvent":
                    sendLaunchEvent(result);
                    break;
                case "onEventRegister":
                    reportRegister(call, result);
                    break;
                case "onEventPurchase":
                    reportPurchase(call, result);
                    break;
                case "onEventV3":
                    reportCustomEvent(call, result);
                    break;
                case "getClickId":
                    getClickId(result);
                    break;
                default:
                    // Names outside the six cases reach Dart as MissingPluginException.
                    result.notImplemented();
                    break;
            }
        } catch (Exception e) {
            Log.e(TAG, "Error handling method call: " + call.method, e);
            result.error("ERROR", e.getMessage(), null);
        }
    }

    /**
     * 获取 ClickId（当前始终返回空字符串）
     */
    public final void getClickId(Result result) {
        try {
            result.success("");
        } catch (Exception e) {
            Log.e(TAG, "Error getting clickId", e);
            result.error("ERROR", e.getMessage(), null);
        }
    }

    /**
     * 初始化字节跳动归因 SDK（Activity 方式）
     *
     * 参数 autoSendLaunchEvent：是否自动发送 Launch 事件（默认 true）。
     * 注意：使用方式A（Activity初始化）时，无论此参数为何值，
     * 都会自动发送 Launch 事件，无法通过此参数控制。
     * 如果需要更精细的控制，请使用方式B（BDConvertConfig）
     */
    public final void initialize(MethodCall call, Result result) {
        try {
            // A repeated call answers true without reading its arguments, so a second call with
            // different arguments changes nothing.
            if (initialized) {
                Log.w(TAG, "SDK already initialized");
                result.success(true);
                return;
            }

            // 获取参数：是否自动发送 Launch 事件
            // 注意：使用方式A时，无论此参数为何值，都会自动发送 Launch 事件
            boolean autoSendLaunchEvent = call.argument("autoSendLaunchEvent") != null
                    ? (Boolean) call.argument("autoSendLaunchEvent")
                    : true;

            // The autoSendLaunchEvent read above defaults to true when the argument is missing; a
            // non-Boolean value, such as the string "false", makes the cast throw
            // ClassCastException, and the catch answers it as INIT_ERROR.
            Log.d(TAG, "Initializing ByteDance Attribution SDK");
            Log.d(TAG, "autoSendLaunchEvent: " + autoSendLaunchEvent);

            // With no Activity attached, the call answers ACTIVITY_NOT_READY and leaves
            // initialized false, so Dart can call again once the Activity is attached.
            if (activity != null) {
                // 初始化 SDK（使用方式A - Activity方式）
                // 无论此参数为何值，Activity初始化都会自动发送 Launch 事件
                ob.a_2.e.e(appContext, activity);
                // Set only after the SDK call returns; if that call throws, the flag stays false
                // and a later initialize tries again.
                initialized = true;

                // A false argument only adds this warning; the SDK call, the flag and the reply
                // are the same as for true.
                if (!autoSendLaunchEvent) {
                    Log.w(TAG, "Method A always sends launch event. If you need to prevent this, use method B with BDConvertConfig.");
                }

                result.success(true);

                if (autoSendLaunchEvent) {
                    Log.d(TAG, "Initialized with method A (Activity), launch event will be sent automatically");
                }
            } else {
                // Activity 尚未附加时无法初始化
                result.error("ACTIVITY_NOT_READY",
                        "Activity not ready. Please call initialize after Activity is attached.",
                        null);
            }
        } catch (Exception e) {
            Log.e(TAG, "Error initializing SDK", e);
            result.error("INIT_ERROR", e.getMessage(), null);
        }
    }

    /**
     * 上报注册事件
     */
    public final void reportRegister(MethodCall call, Result result) {
        try {
            String registerMethod = call.argument("registerMethod");
            Boolean isSuccess = call.argument("isSuccess");

            // A missing registerMethod is sent as "unknown" and a missing isSuccess as true.
            sb.a_2.h(
                    registerMethod != null ? registerMethod : "unknown",
                    isSuccess != null ? isSuccess : true
            );

            result.success(true);
        } catch (Exception e) {
            Log.e(TAG, "Error reporting register event", e);
            result.error("ERROR", e.getMessage(), null);
        }
    }

    /**
     * 上报购买事件
     */
    public final void reportPurchase(MethodCall call, Result result) {
        try {
            // call.argument is generic, so each assignment casts the stored value at run time. A
            // Dart int sent as currencyAmount arrives as Integer, fails the Double cast with
            // ClassCastException and is answered ERROR, so Dart must send 100.0 rather than 100. A
            // Dart int too large for 32 bits arrives as Long and fails the Integer cast for
            // contentNumber in the same way.
            String contentType = call.argument("contentType");
            String contentName = call.argument("contentName");
            String contentId = call.argument("contentId");
            Integer contentNumber = call.argument("contentNumber");
            String paymentChannel = call.argument("paymentChannel");
            String currency = call.argument("currency");
            Boolean isSuccess = call.argument("isSuccess");
            Double currencyAmount = call.argument("currencyAmount");
            String ttOpenId = call.argument("ttOpenId");

            // 设置默认值
            if (contentType == null) contentType = "product";
            if (contentName == null) contentName = "";
            if (contentId == null) contentId = "";
            if (contentNumber == null) contentNumber = 1;
            if (paymentChannel == null) paymentChannel = "unknown";
            if (currency == null) currency = "CNY";
            if (isSuccess == null) isSuccess = true;
            if (currencyAmount == null) currencyAmount = 0.0;

            // 如果提供了ttOpenId，调用支持ttOpenId的方法
            if (ttOpenId != null && !ttOpenId.isEmpty()) {
                // A non-empty ttOpenId selects the nine-argument e; null or "" selects the
                // eight-argument d. In both branches the amount passes through intValue, which
                // drops the fraction toward zero, so 19.99 becomes 19 and -0.5 becomes 0.
                sb.a_2.e(
                        contentType,
                        contentName,
                        contentId,
                        contentNumber,
                        paymentChannel,
                        currency,
                        isSuccess,
                        currencyAmount.intValue(),
                        ttOpenId
                );
            } else {
                sb.a_2.d(
                        contentType,
                        contentName,
                        contentId,
                        contentNumber,
                        paymentChannel,
                        currency,
                        isSuccess,
                        currencyAmount.intValue()
                );
            }

            result.success(true);
        } catch (Exception e) {
            Log.e(TAG, "Error reporting purchase event", e);
            result.error("ERROR", e.getMessage(), null);
        }
    }

    /**
     * 上报自定义 v3 事件
     */
    public final void reportCustomEvent(MethodCall call, Result result) {
        try {
            String eventName = call.argument("eventName");
            Map<String, Object> params = call.argument("params");

            // eventName must be non-empty, while params may be missing, in which case an empty
            // JSONObject is sent.
            if (eventName == null || eventName.isEmpty()) {
                result.error("INVALID_ARGUMENT", "eventName is required", null);
                return;
            }

            // 转换参数为 JSONObject
            JSONObject json = new JSONObject();
            // Each entry is copied on its own, so an entry that JSONObject rejects with
            // JSONException, such as a NaN double, is logged and skipped while the rest are still
            // sent.
            if (params != null) {
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    try {
                        json.put(entry.getKey(), entry.getValue());
                    } catch (JSONException e) {
                        Log.w(TAG, "Failed to put param: " + entry.getKey(), e);
                    }
                }
            }

            // 调用自定义事件上报
            sb.a_2.k(eventName, json);

            result.success(true);
        } catch (Exception e) {
            Log.e(TAG, "Error reporting custom event", e);
            result.error("ERROR", e.getMessage(), null);
        }
    }

    /**
     * 手动发送 Launch 事件
     */
    public final void sendLaunchEvent(Result result) {
        try {
            // Answers NOT_INITIALIZED until initialize has succeeded, and after that needs only
            // appContext, not the Activity.
            if (!initialized) {
                result.error("NOT_INITIALIZED", "SDK not initialized", null);
                return;
            }

            ob.a_2.e.h(appContext);
            result.success(true);
        } catch (Exception e) {
            Log.e(TAG, "Error sending launch event", e);
            result.error("ERROR", e.getMessage(), null);
        }
    }
}
