/*
 * Connects a Dart method channel to the SkEgnManager engine so that Dart can ask for permissions,
 * set up the engine, record or feed audio for scoring, score an existing file, play recordings
 * back and query engine state. onAttachedToEngine must run first, because it creates the channel
 * and stores the application context and asset binding that every handler uses. An activity
 * binding must also arrive before either permission path runs, since both check against the stored
 * activity. onMethodCall routes each call by name to one private handler. Settings arrive either
 * as a map (engine init) or as a JSON string (recording, file scoring, vocabulary inquiry) and are
 * copied key by key onto EngineSetting or RecordSetting. Recorder and player events carry a map
 * with one "result" string, while an init failure sends its error string bare.
 */
package com.ralrato.flutter_plugin_ralrato;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ralrato.SkEgnManager;
import com.ralrato.listener.OnInitEngineListener;
import com.ralrato.listener.OnPlayerListener;
import com.ralrato.listener.OnRecorderListener;
import com.ralrato.setting.EngineSetting;
import com.ralrato.setting.RecordSetting;
import com.ralrato.util.AiUtil;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodChannel.Result;
import io.flutter.plugin.common.PluginRegistry;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Bridges the "flutter_plugin_ralrato" method channel to SkEgnManager. Calls mostly reply
 * "success" at once, and engine, recorder and player events are pushed back to Dart as method
 * calls on the same channel.
 */
public class FlutterPluginRalratoPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler, ActivityAware, PluginRegistry.RequestPermissionsResultListener {

  private static final String TAG = "flutter_plugin_ralrato";
  /**
   * Created in onAttachedToEngine. Every listener built by the handlers below sends its events
   * through this field, so events reach the same Dart channel that issued the call.
   */
  private MethodChannel channel;
  /**
   * Application context from the engine binding. It is passed to SkEgnManager.getInstance and
   * EngineSetting.getInstance on every call and is used to open bundled assets.
   */
  private Context context;
  /**
   * Set only through initActivityBinding. initPermission and checkPermission pass it to
   * ContextCompat and ActivityCompat, so both need an attached activity.
   */
  private Activity activity;
  /**
   * Kept for its Flutter asset lookups, which map asset keys to the paths that getResPath and
   * getDefaultProvisionPath open.
   */
  private FlutterPluginBinding flutterPluginBinding;

  /**
   * After a configuration change the new activity replaces the stored one, and the permission
   * listener is registered on the new binding through the same path as a first attach.
   */
  @Override
  public void onReattachedToActivityForConfigChanges(@NonNull ActivityPluginBinding binding) {
    this.initActivityBinding(binding);
  }

  @Override
  public void onAttachedToActivity(@NonNull ActivityPluginBinding binding) {
    this.initActivityBinding(binding);
  }

  @Override
  public void onDetachedFromActivityForConfigChanges() {}

  @Override
  public void onDetachedFromActivity() {

  }

  /**
   * Once the handler is set, calls on the "flutter_plugin_ralrato" channel reach onMethodCall, so
   * context and flutterPluginBinding must be valid before the first call arrives.
   */
  @Override
  public void onAttachedToEngine(@NonNull FlutterPluginBinding flutterPluginBinding) {
    String channelName = "flutter_plugin_ralrato";
    this.channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), channelName);
    channel.setMethodCallHandler(this);
    this.context = flutterPluginBinding.getApplicationContext();
    this.flutterPluginBinding = flutterPluginBinding;
  }

  @Override
  public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
    // Only the call handler is removed here. Engine resources are freed only through
    // RalraTo.DeleteEngine.
    channel.setMethodCallHandler(null);
  }

  /**
   * Routes by exact method name to one handler each, and any other name gets notImplemented. Each
   * handler replies synchronously on the calling thread, except that RalraTo.ExistsAudioTrans
   * replies before its work finishes.
   */
  @Override
  public void onMethodCall(@NonNull MethodCall call, @NonNull final Result result) {
    if (call.method.equals("RalraTo.InitPermission")) {
      this.initPermission(call, result);
    } else if (call.method.equals("RalraTo.InitEngine")) {
      this.ralratoInitEngine(call, result);
    } else if (call.method.equals("RalraTo.Start")) {
      this.ralratoStart(call, result);
    } else if (call.method.equals("RalraTo.Feed")) {
      this.ralratoFeed(call, result);
    } else if (call.method.equals("RalraTo.Stop")) {
      this.ralratoStop(call, result);
    } else if (call.method.equals("RalraTo.Cancel")) {
      this.ralratoCancel(call, result);
    } else if (call.method.equals("RalraTo.Playback")) {
      this.ralratoPlayback(call, result);
    } else if (call.method.equals("RalraTo.PlayWithPath")) {
      this.ralratoPlayWithPath(call, result);
    } else if (call.method.equals("RalraTo.StopPlay")) {
      this.ralratoStopPlay(call, result);
    } else if (call.method.equals("RalraTo.DeleteEngine")) {
      this.ralratoDeleteEngine(call, result);
    } else if (call.method.equals("RalraTo.GetLastRecordPath")) {
      this.ralratoGetLastRecordPath(call, result);
    } else if (call.method.equals("RalraTo.GetEngineStatus")) {
      this.ralratoGetEngineStatus(call, result);
    } else if (call.method.equals("RalraTo.Dispose")) {
      this.ralratoDispose(call, result);
    } else if (call.method.equals("RalraTo.ExistsAudioTrans")) {
      this.ralratoExistsAudioTrans(call, result);
    } else if (call.method.equals("RalraTo.PauseRecord")) {
      this.ralratoPauseRecord(call, result);
    } else if (call.method.equals("RalraTo.RestartRecord")) {
      this.ralratoRestartRecord(call, result);
    } else if (call.method.equals("RalraTo.InquireOov")) {
      this.ralratoInquireOov(call, result);
    }
    else {
      result.notImplemented();
    }
  }

  /**
   * Called from RalraTo.InitEngine when needPermission is true. If any of the three permissions is
   * missing, all three are requested together under request code 1, so the outcome comes back
   * through onRequestPermissionsResult as an onGrant or onDenied event. When all three are already
   * granted, nothing is sent.
   */
  private void checkPermission() {
    if (ContextCompat.checkSelfPermission(this.activity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(this.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(this.activity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
      ActivityCompat.requestPermissions(this.activity, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE}, 1);
    }
  }

  /**
   * Handles only request code 1, the code used by both permission paths in this class.
   */
  @Override
  public boolean onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    if (requestCode == 1) {
      // Only the first entry decides the event, and that entry is RECORD_AUDIO in the order
      // requested. For results [granted, denied, denied], Dart gets onGrant and true is returned.
      if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        if (channel != null) {
          channel.invokeMethod("onGrant", null);
        }

        return true;
      } else {
        if (channel != null) {
          channel.invokeMethod("onDenied", null);
        }
      }
    }

    // Denials and other request codes return false, meaning this plugin does not claim the result.
    return false;
  }

  /**
   * Shared by first attach and reattach. It registers this object for permission results and
   * refreshes the activity used by the permission checks.
   */
  private void initActivityBinding(@NonNull ActivityPluginBinding binding) {
    binding.addRequestPermissionsResultListener(this);
    this.activity = binding.getActivity();
  }

  // 初始化权限
  private void initPermission(@NonNull MethodCall call, @NonNull final Result result) {
    // Uses the same three permissions and request code as checkPermission. The reply is "success"
    // whether or not a dialog was shown. When everything is already granted, no onGrant or
    // onDenied event follows, so Dart should not wait for one.
    if (ContextCompat.checkSelfPermission(this.activity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(this.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(this.activity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
      ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE}, 1);
    }

    result.success("success");
  }

  /**
   * 根据文件名获取资源的路径
   * @param fileName 文件名
   * @return 资源的路径，如果资源不存在，则返回null
   */
  private String getResPath(String fileName) {
    String resPath = null;
    try {
      // The host app's "assets" folder is searched first, so an app file with the same name wins
      // over the one bundled in the plugin package.
      String assetsPath = this.flutterPluginBinding.getFlutterAssets().getAssetFilePathBySubpath("assets");
      File resFile = FileUtil.copyRes(this.context, assetsPath, fileName);
      if (resFile == null) {
        // Reached only when the first lookup returned null. The same file name is then tried under
        // the plugin package's own assets.
        String pluginAssetsPath = this.flutterPluginBinding.getFlutterAssets().getAssetFilePathBySubpath("packages/flutter_plugin_ralrato/assets");
        resFile = FileUtil.copyRes(this.context, pluginAssetsPath, fileName);
      }
      if (resFile != null) {
        resPath = resFile.getAbsolutePath();
      }
    } catch (Exception e) {
      // Any exception is logged and leaves resPath null, which ralratoInitEngine treats as "no
      // default resource".
      Log.e("flutter_ralrato_plugin", "exception", e);
    }
    return resPath;
  }

  // 获取默认的敏感文件provision路径
  private String getDefaultProvisionPath() {
    String provisionPath = null;
    try {
      String provisionFileName = "skegn.provision";
      // The asset key becomes the path that AssetManager.open expects. Unlike getResPath, only the
      // app's "assets" folder is searched here.
      String provisionAssetPath = this.flutterPluginBinding.getFlutterAssets().getAssetFilePathByName("assets/" + provisionFileName);
      InputStream stream = this.context.getAssets().open(provisionAssetPath);
      // The engine is given a filesystem path, so the asset is written out to a file under
      // AiUtil.externalFilesDir.
      File provisionFile = new File(AiUtil.externalFilesDir(this.context), provisionFileName);
      AiUtil.writeToFile(provisionFile, stream);
      stream.close();

      provisionPath = provisionFile.getAbsolutePath();

    } catch (Exception e) {
      // On any failure the method returns null, and the caller then leaves the provision path
      // unset.
      Log.e("flutter_ralrato_plugin", "exception", e);
    }

    return provisionPath;
  }

  /**
   * Builds the EngineSetting from the "setting" map and starts engine initialisation. The reply
   * does not carry the result; that arrives as the onStartInitEngine, onInitEngineSuccess or
   * onInitEngineFailed events.
   */
  private void ralratoInitEngine(@NonNull MethodCall call, @NonNull final Result result) {
    // The argument is unboxed to a primitive, so Dart must always send needPermission; an absent
    // value throws NullPointerException.
    boolean bNeedPermission = call.argument("needPermission");
    if (bNeedPermission) {
      this.checkPermission();
    }
    String appKey = call.argument("appKey");
    String secretKey = call.argument("secretKey");
    String userId = call.argument("userId");
    // The map must be present, because containsKey is called on it without a null check.
    Map setting = call.argument("setting");
    // The local engineType only decides whether bundled defaults apply. With the default "cloud",
    // no native resources or provision file are copied.
    String engineType = "cloud";
    if (setting.containsKey("engineType")) {
      engineType = (String)setting.get("engineType");
    }
    EngineSetting engineSetting = EngineSetting.getInstance(this.context);
    engineSetting.setOnInitEngineListener(new OnInitEngineListener() {
      @Override
      public void onInitEngineFailed(String error) {
        // The failure reason goes to Dart as a bare string, not wrapped in a "result" map like the
        // recorder events.
        channel.invokeMethod("onInitEngineFailed", error);
      }

      @Override
      public void onInitEngineSuccess() {
        channel.invokeMethod("onInitEngineSuccess", null);
      }

      @Override
      public void onStartInitEngine() {
        channel.invokeMethod("onStartInitEngine", null);
      }
    });
    // engineType is also forwarded to EngineSetting here. Without the key, EngineSetting keeps
    // whatever it already had.
    if (setting.containsKey("engineType")) {
      engineSetting.setEngineType((String)setting.get("engineType"));
    }
    if (setting.containsKey("serverAddress")) {
      engineSetting.setServerAddress((String)setting.get("serverAddress"));
    }
    if (setting.containsKey("sdkCfgAddr")) {
      engineSetting.setSdkCfgAddr((String)setting.get("sdkCfgAddr"));
    }
    if (setting.containsKey("connectTimeout")) {
      engineSetting.setConnectTimeout((Integer)setting.get("connectTimeout"));
    }
    if (setting.containsKey("serverTimeout")) {
      engineSetting.setServerTimeout((Integer)setting.get("serverTimeout"));
    }
    if (setting.containsKey("enableUploadLog")) {
      engineSetting.setEnableUploadLog((Boolean)setting.get("enableUploadLog"));
    }
    if (setting.containsKey("enableSaveLogCatToFile")) {
      engineSetting.setEnableSaveLogCatToFile((Boolean)setting.get("enableSaveLogCatToFile"));
    }
    // An explicit path wins. Otherwise, for "native" or "multi", the bundled native.res is copied
    // out and used, unless "languages" is given without "en". For example, languages ["cn"] sets
    // the English path to null and leaves only the CN default.
    if (setting.containsKey("nativeResourcePath")) {
      engineSetting.setNativeResourcePath((String) setting.get("nativeResourcePath"));
    } else if (engineType.equals("native") || engineType.equals("multi")) {
      boolean bUseDefaultRes = true;
      if (setting.containsKey("languages")) {
        // A "languages" key that is present but null also disables the default. An absent key
        // keeps bUseDefaultRes true.
        if (setting.get("languages") == null || setting.get("languages") == null ||
                !((List<String>) setting.get("languages")).contains("en")) {
          bUseDefaultRes = false;
          engineSetting.setNativeResourcePath(null);
        }
      }
      if (bUseDefaultRes) {
        String resPath = this.getResPath("native.res");
        // If native.res is not found in either assets folder, the English resource path is left as
        // it was.
        if (resPath != null && !resPath.equals("")) {
          // 使用文件系统上的资源
          engineSetting.setNativeResourcePath(resPath);
        }
      }
    }
    // Same rule as the English resource, keyed on "cn" and the bundled native_cn.res.
    if (setting.containsKey("nativeCNResourcePath")) {
      engineSetting.setNativeCNResourcePath((String) setting.get("nativeCNResourcePath"));
    } else if (engineType.equals("native") || engineType.equals("multi")) {
      boolean bUseDefaultRes = true;
      if (setting.containsKey("languages")) {
        if (setting.get("languages") == null || setting.get("languages") == null ||
                !((List<String>) setting.get("languages")).contains("cn")) {
          bUseDefaultRes = false;
          engineSetting.setNativeCNResourcePath(null);
        }
      }
      if (bUseDefaultRes) {
        String resPath = this.getResPath("native_cn.res");
        if (resPath != null && !resPath.equals("")) {
          // 使用文件系统上的资源
          engineSetting.setNativeCNResourcePath(resPath);
        }
      }
    }
    if (setting.containsKey("isVADEnabled")) {
      engineSetting.setVADEnabled((Boolean) setting.get("isVADEnabled"));
    }
    if (setting.containsKey("isSDKLogEnabled")) {
      // The cast unboxes directly, so a null value for this key throws.
      engineSetting.setSDKLogEnabled((boolean) setting.get("isSDKLogEnabled"));
    }
    // This runs after isSDKLogEnabled, so sending logLevel turns SDK logging on even when
    // isSDKLogEnabled is false. For example, {isSDKLogEnabled: false, logLevel: 2} ends with
    // logging enabled at level 2.
    if (setting.containsKey("logLevel")) {
      engineSetting.setSDKLogEnabled(true);
      engineSetting.setLogLevel((Integer) setting.get("logLevel"));
    }
    if (setting.containsKey("autoDetectNetwork")) {
      engineSetting.setAutoDetectNetwork((Boolean) setting.get("autoDetectNetwork"));
    }
    // The provision file follows the same pattern as the resources: an explicit path wins, and
    // only "native" or "multi" fall back to the bundled skegn.provision.
    if (setting.containsKey("provisionPath")) {
      engineSetting.setProvisionPath((String) setting.get("provisionPath"));
    } else if (engineType.equals("native") || engineType.equals("multi")) {
      String provisionPath = this.getDefaultProvisionPath();
      if (provisionPath != null && !provisionPath.equals("")) {
        engineSetting.setProvisionPath(provisionPath);
      }
    }

    // All settings must be applied before initEngine, which receives the fully built EngineSetting
    // together with the credentials.
    SkEgnManager.getInstance(this.context).initEngine(appKey, secretKey, userId, engineSetting);
    result.success("success");
  }

  /**
   * Parses the JSON "setting" string into a RecordSetting, starts recording, and relays every
   * recorder callback to Dart as a channel call.
   */
  private void ralratoStart(@NonNull MethodCall call, @NonNull final Result result) {
    RecordSetting recordSetting = new RecordSetting();
    // A null or malformed string makes JSONObject throw. The catch below then replies with an
    // error and recording never starts.
    String setting = (String) call.argument("setting");
    try {
      JSONObject jsonSetting = new JSONObject(setting);
      // Values are cast to the exact type org.json produced. A number with a fraction, or one too
      // large for an int, parses as Double or Long, so the Integer casts throw ClassCastException
      // and the call fails with "error".
      if (jsonSetting.has("coreType")) {
        recordSetting.setCoreType((String) jsonSetting.get("coreType"));
      }
      if (jsonSetting.has("coreProvideType")) {
        recordSetting.setCoreProvideType((String) jsonSetting.get("coreProvideType"));
      }
      if (jsonSetting.has("seek")) {
        Integer val = (Integer) jsonSetting.get("seek");
        recordSetting.setSeek(val.intValue());
      }
      if (jsonSetting.has("ref_length")) {
        Integer val = (Integer) jsonSetting.get("ref_length");
        recordSetting.setRef_length(val.intValue());
      }
      if (jsonSetting.has("autoRetry")) {
        recordSetting.setAutoRetry((Boolean) jsonSetting.get("autoRetry"));
      }
      if (jsonSetting.has("forceRecord")) {
        recordSetting.setForceRecord((Boolean) jsonSetting.get("forceRecord"));
      }
      if (jsonSetting.has("recordName")) {
        recordSetting.setRecordName((String) jsonSetting.get("recordName"));
      }
      if (jsonSetting.has("recordFilePath")) {
        recordSetting.setRecordFilePath((String) jsonSetting.get("recordFilePath"));
      }
      // Each array entry is read with getString, so numbers in the array become their string form.
      if (jsonSetting.has("errIds")) {
        JSONArray errIdsArray = jsonSetting.getJSONArray("errIds");
        List<String> errIds = new ArrayList();
        for(int i = 0; i < errIdsArray.length(); ++i) {
          errIds.add(errIdsArray.getString(i));
        }
        recordSetting.setErrIds(errIds);
      }
      if (jsonSetting.has("isNeedSoundIntensity")) {
        recordSetting.setNeedSoundIntensity((Boolean) jsonSetting.get("isNeedSoundIntensity"));
      }
      if (jsonSetting.has("audioType")) {
        recordSetting.setAudioType((String) jsonSetting.get("audioType"));
      }
      if (jsonSetting.has("sampleRate")) {
        recordSetting.setSampleRate((Integer) jsonSetting.get("sampleRate"));
      }
      if (jsonSetting.has("compress")) {
        recordSetting.setCompress((String) jsonSetting.get("compress"));
      }
      if (jsonSetting.has("max_ogg_delay")) {
        Integer val = (Integer) jsonSetting.get("max_ogg_delay");
        recordSetting.setMax_ogg_delay(val.intValue());
      }
      if (jsonSetting.has("serverTimeout")) {
        recordSetting.setServerTimeout((Integer) jsonSetting.get("serverTimeout"));
      }
      if (jsonSetting.has("duration")) {
        recordSetting.setDuration((Integer) jsonSetting.get("duration"));
      }
      if (jsonSetting.has("durationInterval")) {
        recordSetting.setDurationInterval((Integer) jsonSetting.get("durationInterval"));
      }
      if (jsonSetting.has("chunkSize")) {
        Integer val = (Integer) jsonSetting.get("chunkSize");
        recordSetting.setChunkSize(val.intValue());
      }
      if (jsonSetting.has("customized_sig_url")) {
        recordSetting.setCustomized_sig_url((String) jsonSetting.get("customized_sig_url"));
      }
      if (jsonSetting.has("customized_sig")) {
        recordSetting.setCustomized_sig((String) jsonSetting.get("customized_sig"));
      }
      if (jsonSetting.has("getParam")) {
        // The boolean getParam is stored here and, if "request" exists, copied into it again as 1
        // or 0 below.
        recordSetting.setNeedRequestParamsInResult((Boolean) jsonSetting.get("getParam"));
      }
      if (jsonSetting.has("isStream")) {
        recordSetting.setIsStream((Boolean) jsonSetting.get("isStream"));
      }
      if (jsonSetting.has("networkDiagnosis")) {
        recordSetting.setNetworkDiagnosis((Boolean) jsonSetting.get("networkDiagnosis"));
      }
      if (jsonSetting.has("protocol")) {
        recordSetting.setProtocol((String) jsonSetting.get("protocol"));
      }
      if (jsonSetting.has("lead_sil")) {
        Integer val = (Integer) jsonSetting.get("lead_sil");
        recordSetting.setLead_sil(val.intValue());
      }
      // The nested request is copied by reparsing its text, and then top-level serverTimeout and
      // getParam are merged in. For example,
      // {"serverTimeout":30,"getParam":true,"request":{"a":"b"}} sends request
      // {"a":"b","serverTimeout":30,"getParam":1}.
      if (jsonSetting.has("request")) {
        JSONObject requestObj = new JSONObject(jsonSetting.getJSONObject("request").toString());
        if (jsonSetting.has("serverTimeout")) {
          requestObj.put("serverTimeout", ((Integer) jsonSetting.get("serverTimeout")).intValue());
        }
        if (jsonSetting.has("getParam")) {
          requestObj.put("getParam", ((Boolean) jsonSetting.get("getParam")) ? 1 : 0);
        }
        recordSetting.setRequest(requestObj.toString());
      }
    } catch (Exception e) {
      // Any parse or cast error ends the call with result.error carrying the exception message,
      // and startRecord is never reached.
      Log.e("flutter_ralrato_plugin", "exception", e);
      result.error("error", e.getMessage(), null);
      return;
    }

    // Each recorder callback is forwarded under its own name. Dart tells recording events apart by
    // method name, not by payload.
    OnRecorderListener recorderListener = new OnRecorderListener() {
      @Override
      public void onStart() {
        channel.invokeMethod("onStart", null);
      }

      @Override
      public void onPause() {
        channel.invokeMethod("onPause", null);
      }

      @Override
      public void onRecording(int score, int volume) {
        try {
          JSONObject rstJson = new JSONObject();
          // The two values go out as a JSON string under "result", for example {"result":
          // "{\"vad_status\":1,\"sound_intensity\":40}"}. If building it fails, onRecording is
          // still sent, with a null payload.
          rstJson.put("vad_status", score);
          rstJson.put("sound_intensity", volume);
          // The double-brace block creates an anonymous HashMap subclass. The channel codec still
          // encodes it as a plain map because it checks for Map.
          HashMap<String, Object> map = new HashMap<String, Object>() {{
              put("result", rstJson.toString());
          }};
          channel.invokeMethod("onRecording", map);
        } catch (Exception e) {
          Log.e("flutter_ralrato_plugin", "exception", e);
          channel.invokeMethod("onRecording", null);
        }
      }

      @Override
      public void onRecordEnd() {
        channel.invokeMethod("onRecordEnd", null);
      }

      @Override
      public void onStartRecordFail(String error) {
        channel.invokeMethod("onStartRecordFail", new HashMap<String, String>() {{
          put("result", error);
        }});
      }

      @Override
      public void onTick(long millisUntilFinished, double serverCost) {
        try {
          JSONObject rstJson = new JSONObject();
          rstJson.put("millisUntilFinished", millisUntilFinished);
          // The second callback argument is sent under "percentUntilFinished", the same key the
          // player ticks use.
          rstJson.put("percentUntilFinished", serverCost);
          HashMap<String, Object> map = new HashMap<String, Object>() {{
              put("result", rstJson.toString());
          }};
          channel.invokeMethod("onTick", map);
        } catch (Exception e) {
          Log.e("flutter_ralrato_plugin", "exception", e);
          channel.invokeMethod("onTick", null);
        }
      }

      @Override
      public void onScore(String json) {
        HashMap<String, String> map = new HashMap<String, String>() {{
          put("result", json);
        }};
        channel.invokeMethod("onScore", map);
      }
    };

    // "success" only confirms that startRecord was called. Start, failure and scores reach Dart as
    // events from the listener above.
    SkEgnManager.getInstance(this.context).startRecord(recordSetting, recorderListener);
    result.success("success");
  }

  // 传入数据
  private void ralratoFeed(@NonNull MethodCall call, @NonNull final Result result) {
    // A Dart Uint8List arrives as byte[]. size is unboxed, so it must always be sent.
    byte[] inbuf = call.argument("data");
    int inlen = call.argument("size");
    SkEgnManager.getInstance(this.context).feed(inbuf, inlen);
    result.success("success");
  }

  // 停止录音
  private void ralratoStop(@NonNull MethodCall call, @NonNull final Result result) {
    SkEgnManager.getInstance(this.context).stopRecord();
    result.success("success");
  }

  // 取消当前录音
  private void ralratoCancel(@NonNull MethodCall call, @NonNull final Result result) {
    SkEgnManager.getInstance(this.context).cancel();
    result.success("success");
  }

  // 播放录音
  private void ralratoPlayback(@NonNull MethodCall call, @NonNull final Result result) {
    // The player listener is installed before playback() so that events from this playback reach
    // Dart. Its tick events go out as "onPlayTick" to keep them apart from the recorder's
    // "onTick".
    OnPlayerListener playerListener = new OnPlayerListener() {
      @Override
      public void onPlayStart() {
        channel.invokeMethod("onPlayStart", null);
      }

      @Override
      public void onTick(long millisUntilFinished, double percentUntilFinished) {
        try {
          JSONObject rstJson = new JSONObject();
          rstJson.put("millisUntilFinished", millisUntilFinished);
          rstJson.put("percentUntilFinished", percentUntilFinished);
          HashMap<String, Object> map = new HashMap<String, Object>() {{
            put("result", rstJson.toString());
          }};
          channel.invokeMethod("onPlayTick", map);
        } catch (Exception e) {
          Log.e("flutter_ralrato_plugin", "exception", e);
          channel.invokeMethod("onPlayTick", null);
        }
      }

      @Override
      public void onPlayEnd() {
        channel.invokeMethod("onPlayEnd", null);
      }

      @Override
      public void onPlayStartFail(String error) {
        HashMap<String, String> map = new HashMap<String, String>() {{
          put("result", error);
        }};
        channel.invokeMethod("onPlayStartFail", map);
      }
    };
    SkEgnManager.getInstance(this.context).setPlayerListener(playerListener);
    SkEgnManager.getInstance(this.context).playback();
    result.success("success");
  }

  // 播放指定录音
  private void ralratoPlayWithPath(@NonNull MethodCall call, @NonNull final Result result) {
    // The path is passed as given. If the key is absent it is null, and the listener and
    // playWithPath are still called.
    String path = (String) call.argument("path");

    OnPlayerListener playerListener = new OnPlayerListener() {
      @Override
      public void onPlayStart() {
        channel.invokeMethod("onPlayStart", null);
      }

      @Override
      public void onTick(long millisUntilFinished, double percentUntilFinished) {
        try {
          JSONObject rstJson = new JSONObject();
          rstJson.put("millisUntilFinished", millisUntilFinished);
          rstJson.put("percentUntilFinished", percentUntilFinished);
          HashMap<String, Object> map = new HashMap<String, Object>() {{
            put("result", rstJson.toString());
          }};
          channel.invokeMethod("onPlayTick", map);
        } catch (Exception e) {
          Log.e("flutter_ralrato_plugin", "exception", e);
          channel.invokeMethod("onPlayTick", null);
        }
      }

      @Override
      public void onPlayEnd() {
        channel.invokeMethod("onPlayEnd", null);
      }

      @Override
      public void onPlayStartFail(String error) {
        channel.invokeMethod("onPlayStartFail", new HashMap<String, String>() {{
          put("result", error);
        }});
      }
    };
    SkEgnManager.getInstance(this.context).setPlayerListener(playerListener);
    SkEgnManager.getInstance(this.context).playWithPath(path);
    result.success("success");
  }

  // 停止录音的播放
  private void ralratoStopPlay(@NonNull MethodCall call, @NonNull final Result result) {
    SkEgnManager.getInstance(this.context).stopPlay();
    result.success("success");
  }

  // 销毁引擎
  private void ralratoDeleteEngine(@NonNull MethodCall call, @NonNull final Result result) {
    // After recycle, RalraTo.InitEngine must run again before recording. RalraTo.GetEngineStatus
    // reflects this through the engine field.
    SkEgnManager.getInstance(this.context).recycle();
    result.success("success");
  }

  private void ralratoGetLastRecordPath(@NonNull MethodCall call, @NonNull final Result result) {
    // The path string from the engine is the reply value itself, not "success".
    String path = SkEgnManager.getInstance(this.context).getLastRecordPath();
    result.success(path);
  }

  private void ralratoGetEngineStatus(@NonNull MethodCall call, @NonNull final Result result) {
    String engineStatus = "false";
    // A nonzero engine field is taken as an initialised engine. The reply is the string "true" or
    // "false", not a boolean.
    if (SkEgnManager.getInstance(this.context).engine != 0) {
      engineStatus = "true";
    }
    result.success(engineStatus);
  }

  /**
   * Clears the listeners and stops playback but keeps the engine; RalraTo.DeleteEngine is what
   * calls recycle().
   */
  private void ralratoDispose(@NonNull MethodCall call, @NonNull final Result result) {
    SkEgnManager.getInstance(this.context).clearActivityListener();
    SkEgnManager.getInstance(this.context).clearInitListener();
    SkEgnManager.getInstance(this.context).stopPlay();
    result.success("success");
  }

  /**
   * Scores an existing audio file instead of live recording. The keys largely match RalraTo.Start,
   * but sound intensity is read from "needSoundIntensity", not "isNeedSoundIntensity", and
   * "isStream" is not read.
   */
  private void ralratoExistsAudioTrans(@NonNull MethodCall call, @NonNull final Result result) {
    // Reads nearly the same keys as ralratoStart and relays the same recorder events. The
    // difference is that the audio comes from a file and the engine call runs off the platform
    // thread.
    RecordSetting recordSetting = new RecordSetting();
    String setting = (String) call.argument("setting");
    try {
      JSONObject jsonSetting = new JSONObject(setting);
      if (jsonSetting.has("coreType")) {
        recordSetting.setCoreType((String) jsonSetting.get("coreType"));
      }
      // audioPath sets the file path and an empty record name, but the later recordName and
      // recordFilePath keys are applied afterwards and override both. For example, with both
      // audioPath and recordFilePath present, recordFilePath is used.
      if (jsonSetting.has("audioPath")) {
        recordSetting.setRecordFilePath((String) jsonSetting.get("audioPath"));
        recordSetting.setRecordName("");
      }
      if (jsonSetting.has("coreProvideType")) {
        recordSetting.setCoreProvideType((String) jsonSetting.get("coreProvideType"));
      }
      if (jsonSetting.has("seek")) {
        Integer val = (Integer) jsonSetting.get("seek");
        recordSetting.setSeek(val.intValue());
      }
      if (jsonSetting.has("ref_length")) {
        Integer val = (Integer) jsonSetting.get("ref_length");
        recordSetting.setRef_length(val.intValue());
      }
      if (jsonSetting.has("autoRetry")) {
        recordSetting.setAutoRetry((Boolean) jsonSetting.get("autoRetry"));
      }
      if (jsonSetting.has("forceRecord")) {
        recordSetting.setForceRecord((Boolean) jsonSetting.get("forceRecord"));
      }
      if (jsonSetting.has("recordName")) {
        recordSetting.setRecordName((String) jsonSetting.get("recordName"));
      }
      if (jsonSetting.has("recordFilePath")) {
        recordSetting.setRecordFilePath((String) jsonSetting.get("recordFilePath"));
      }
      if (jsonSetting.has("errIds")) {
        JSONArray errIdsArray = jsonSetting.getJSONArray("errIds");
        List<String> errIds = new ArrayList();
        for(int i = 0; i < errIdsArray.length(); ++i) {
          errIds.add(errIdsArray.getString(i));
        }
        recordSetting.setErrIds(errIds);
      }
      if (jsonSetting.has("needSoundIntensity")) {
        recordSetting.setNeedSoundIntensity((Boolean) jsonSetting.get("needSoundIntensity"));
      }
      if (jsonSetting.has("audioType")) {
        recordSetting.setAudioType((String) jsonSetting.get("audioType"));
      }
      if (jsonSetting.has("sampleRate")) {
        recordSetting.setSampleRate((Integer) jsonSetting.get("sampleRate"));
      }
      if (jsonSetting.has("compress")) {
        recordSetting.setCompress((String) jsonSetting.get("compress"));
      }
      if (jsonSetting.has("max_ogg_delay")) {
        Integer val = (Integer) jsonSetting.get("max_ogg_delay");
        recordSetting.setMax_ogg_delay(val.intValue());
      }
      if (jsonSetting.has("serverTimeout")) {
        recordSetting.setServerTimeout((Integer) jsonSetting.get("serverTimeout"));
      }
      if (jsonSetting.has("duration")) {
        recordSetting.setDuration((Integer) jsonSetting.get("duration"));
      }
      if (jsonSetting.has("durationInterval")) {
        recordSetting.setDurationInterval((Integer) jsonSetting.get("durationInterval"));
      }
      if (jsonSetting.has("chunkSize")) {
        Integer val = (Integer) jsonSetting.get("chunkSize");
        recordSetting.setChunkSize(val.intValue());
      }
      if (jsonSetting.has("customized_sig_url")) {
        recordSetting.setCustomized_sig_url((String) jsonSetting.get("customized_sig_url"));
      }
      if (jsonSetting.has("customized_sig")) {
        recordSetting.setCustomized_sig((String) jsonSetting.get("customized_sig"));
      }
      if (jsonSetting.has("getParam")) {
        recordSetting.setNeedRequestParamsInResult((Boolean) jsonSetting.get("getParam"));
      }
      if (jsonSetting.has("networkDiagnosis")) {
        recordSetting.setNetworkDiagnosis((Boolean) jsonSetting.get("networkDiagnosis"));
      }
      if (jsonSetting.has("protocol")) {
        recordSetting.setProtocol((String) jsonSetting.get("protocol"));
      }
      if (jsonSetting.has("lead_sil")) {
        Integer val = (Integer) jsonSetting.get("lead_sil");
        recordSetting.setLead_sil(val.intValue());
      }
      // The request merge works as in ralratoStart: serverTimeout and getParam, as 1 or 0, are
      // added to a copy of the nested object.
      if (jsonSetting.has("request")) {
        JSONObject requestObj = new JSONObject(jsonSetting.getJSONObject("request").toString());
        if (jsonSetting.has("serverTimeout")) {
          requestObj.put("serverTimeout", ((Integer) jsonSetting.get("serverTimeout")).intValue());
        }
        if (jsonSetting.has("getParam")) {
          requestObj.put("getParam", ((Boolean) jsonSetting.get("getParam")) ? 1 : 0);
        }
        recordSetting.setRequest(requestObj.toString());
      }
    } catch (Exception e) {
      Log.e("flutter_ralrato_plugin", "exception", e);
      // A parse or cast error replies with "error" before any executor is created, so no listener
      // events follow.
      result.error("error", e.getMessage(), null);
      return;
    }

    // These callbacks may fire from the executor thread as well as the main thread. Only the catch
    // below explicitly switches to the main looper.
    OnRecorderListener recorderListener = new OnRecorderListener() {
      @Override
      public void onStart() {
        channel.invokeMethod("onStart", null);
      }

      @Override
      public void onPause() {
        channel.invokeMethod("onPause", null);
      }

      @Override
      public void onRecording(int score, int volume) {
        try {
          JSONObject rstJson = new JSONObject();
          rstJson.put("vad_status", score);
          rstJson.put("sound_intensity", volume);
          HashMap<String, Object> map = new HashMap<String, Object>() {{
            put("result", rstJson.toString());
          }};
          channel.invokeMethod("onRecording", map);
        } catch (Exception e) {
          Log.e("flutter_ralrato_plugin", "exception", e);
          channel.invokeMethod("onRecording", null);
        }
      }

      @Override
      public void onRecordEnd() {
        channel.invokeMethod("onRecordEnd", null);
      }

      @Override
      public void onStartRecordFail(String error) {
        channel.invokeMethod("onStartRecordFail", new HashMap<String, String>() {{
          put("result", error);
        }});
      }

      @Override
      public void onTick(long millisUntilFinished, double serverCost) {
        try {
          JSONObject rstJson = new JSONObject();
          rstJson.put("millisUntilFinished", millisUntilFinished);
          rstJson.put("percentUntilFinished", serverCost);
          HashMap<String, Object> map = new HashMap<String, Object>() {{
            put("result", rstJson.toString());
          }};
          channel.invokeMethod("onTick", map);
        } catch (Exception e) {
          Log.e("flutter_ralrato_plugin", "exception", e);
          channel.invokeMethod("onTick", null);
        }
      }

      @Override
      public void onScore(String json) {
        HashMap<String, String> map = new HashMap<String, String>() {{
          put("result", json);
        }};
        channel.invokeMethod("onScore", map);
      }
    };

    // The evaluation runs on its own single-thread executor, so the platform thread is not held.
    // "success" is replied before it finishes. The Dart side learns the outcome through the
    // listener events; an exception thrown there is logged and reported as onStartRecordFail on
    // the main thread, where channel calls belong.
    ExecutorService executor = Executors.newSingleThreadExecutor();
    executor.execute(() -> {
      try {

        SkEgnManager.getInstance(this.context).existsAudioTrans(recordSetting, recorderListener);
      } catch (Exception e) {
        Log.e("flutter_ralrato_plugin", "exception", e);
        new Handler(Looper.getMainLooper()).post(() -> recorderListener.onStartRecordFail(e.toString()));
      }
    });
    // shutdown accepts no new tasks but lets the queued task finish, after which the thread exits.
    // A fresh executor is made for each call.
    executor.shutdown();
    result.success("success");
  }

  private void ralratoPauseRecord(@NonNull MethodCall call, @NonNull final Result result) {
    SkEgnManager.getInstance(this.context).pauseRecord();
    result.success("success");
  }

  private void ralratoRestartRecord(@NonNull MethodCall call, @NonNull final Result result) {
    SkEgnManager.getInstance(this.context).restartRecord();
    result.success("success");
  }

  /**
   * Asks the engine about the request and returns its JSON string as the reply value. This call is
   * synchronous and has no listener.
   */
  private void ralratoInquireOov(@NonNull MethodCall call, @NonNull final Result result) {
    RecordSetting recordSetting = new RecordSetting();
    String setting = (String) call.argument("setting");
    try {
      JSONObject jsonSetting = new JSONObject(setting);
      // Only "request" and "serverTimeout" are read. Without "request", the engine gets a
      // RecordSetting with no request set.
      if (jsonSetting.has("request")) {
        if (jsonSetting.has("serverTimeout")) {
          // serverTimeout is merged into a copy of the request, as in ralratoStart. getParam is
          // not merged here.
          JSONObject requestObj = new JSONObject(jsonSetting.getJSONObject("request").toString());
          requestObj.put("serverTimeout", ((Integer) jsonSetting.get("serverTimeout")).intValue());
          recordSetting.setRequest(requestObj.toString());
        } else {
          recordSetting.setRequest(jsonSetting.getJSONObject("request").toString());
        }
      }
    } catch (Exception e) {
      Log.e("flutter_ralrato_plugin", "exception", e);
      // Unlike the other parsing handlers, a parse failure replies with an empty string instead of
      // result.error.
      result.success("");
      return;
    }
    String jsonResult = SkEgnManager.getInstance(this.context).inquireOov(recordSetting);
    result.success(jsonResult);
  }
}
