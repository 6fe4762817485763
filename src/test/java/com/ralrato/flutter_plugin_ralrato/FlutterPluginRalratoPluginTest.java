/*
 * Drives the plugin's method channel through an AppHost and checks what goes back to the Dart
 * side. It covers permission requests and their answers, engine initialization with its resource
 * lookup, and a record-feed-stop cycle whose score echoes the built request and the byte count. It
 * also covers playback ticks run by the host's idle clock, pausing, cancelling, deleting and
 * disposing, scoring an existing file on a background thread, and InquireOov. Every test starts
 * with a cloud engine initialized and the received list cleared by forget, so each sees only its
 * own callbacks.
 */
package com.ralrato.flutter_plugin_ralrato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import com.ralrato.setting.EngineSetting;
import com.welveBex.app.AppHost;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class FlutterPluginRalratoPluginTest {
    /**
     * The feed payload; tests compare the reported byte count and the saved file against it.
     */
    private static final byte[] AUDIO = {0, 16, 0, -16, 0, 16, 0, -16};
    /**
     * A cloud engine looks up no resource files, so this setting initializes without any.
     */
    private static final Map<String, Object> CLOUD = Map.of("engineType", "cloud");
    private AppHost host;

    @Before
    public void startTheApp() {
        host = new AppHost("flutter_plugin_ralrato");
        assertEquals("success", initEngine("app", "secret", CLOUD).value);
        // Clears the startup init's callbacks so each test sees only its own.
        host.forget();
    }

    /**
     * needPermission false keeps init from requesting permissions.
     */
    private DartExecutor.Reply initEngine(String appKey, String secretKey, Map<String, Object> setting) {
        return host.call("RalraTo.InitEngine", "needPermission", false, "appKey", appKey, "secretKey", secretKey, "setting", setting);
    }

    /**
     * One full recording: Start must answer success, the audio is fed with its length as size, and
     * Stop brings the end and score callbacks.
     */
    private void record(String setting, byte[] audio) {
        assertEquals("success", host.call("RalraTo.Start", "setting", setting).value);
        host.call("RalraTo.Feed", "data", audio, "size", audio.length);
        host.call("RalraTo.Stop");
    }

    /** Waits for the scoring thread's calls to the Dart side. */
    private void awaitReceived(int count) throws InterruptedException {
        // Polls every 20 ms for up to 250 rounds, about 5 s, and returns without failing; the
        // assertion that follows reports any shortfall.
        for (int i = 0; i < 250 && host.received().size() < count; i++) Thread.sleep(20);
    }

    private String lastRecordPath() {
        return (String) host.call("RalraTo.GetLastRecordPath").value;
    }

    @Test
    public void initPermissionAsksForTheThreePermissionsAndPassesTheAnswerOn() {
        assertEquals("success", host.call("RalraTo.InitPermission").value);
        ShadowActivity.PermissionsRequest request = shadowOf(host.activity).getLastRequestedPermission();
        // Request code 1 is the plugin's; answers under any other code are ignored.
        assertEquals(1, request.requestCode);
        assertEquals(3, request.requestedPermissions.length);
        host.answerPermissions(1, false);
        assertEquals(List.of("onDenied"), host.received());
        host.answerPermissions(2, false);
        assertEquals("another request code is not the plugin's", List.of("onDenied"), host.received());
        host.call("RalraTo.InitPermission");
        // A denial does not stop InitPermission from asking again.
        assertNotSame(request, shadowOf(host.activity).getLastRequestedPermission());
        host.answerPermissions(1, true);
        assertEquals(List.of("onDenied", "onGrant"), host.received());

        // After a grant, InitPermission asks nothing, so the last request is still the same
        // object.
        request = shadowOf(host.activity).getLastRequestedPermission();
        host.call("RalraTo.InitPermission");
        assertSame("all granted: nothing asked", request, shadowOf(host.activity).getLastRequestedPermission());
    }

    @Test
    public void permissionAnswersFollowTheActivityAcrossAConfigurationChange() {
        FlutterEngine.Plugins plugins = host.activity.getFlutterEngine().getPlugins();
        // Detaching for a configuration change and attaching a new activity must move both the
        // request and the result handling to the new activity.
        plugins.detachFromActivityForConfigChanges();
        Activity recreated = Robolectric.buildActivity(Activity.class).setup().get();
        plugins.attachToActivity(recreated);
        host.call("RalraTo.InitPermission");
        assertEquals(1, shadowOf(recreated).getLastRequestedPermission().requestCode);
        // The engine's plugin registry passes the result on; the plugin claims it and sends
        // onGrant.
        assertTrue(plugins.onRequestPermissionsResult(1, new String[] {Manifest.permission.RECORD_AUDIO},
                new int[] {PackageManager.PERMISSION_GRANTED}));
        assertEquals(List.of("onGrant"), host.received());
    }

    @Test
    public void initEngineReportsStartThenSuccessOrFailure() {
        // The engine from the setup step is live, reported as the string "true".
        assertEquals("true", host.call("RalraTo.GetEngineStatus").value);
        // An empty secretKey still answers success; the failure arrives as onInitEngineFailed,
        // with the reason as the second call's argument.
        assertEquals("success", initEngine("app", "", CLOUD).value);
        assertEquals(List.of("onStartInitEngine", "onInitEngineFailed"), host.received());
        assertEquals("appKey or secretKey is empty", host.dart.received.get(1).call.arguments);
        assertEquals("a failed init leaves no engine", "false", host.call("RalraTo.GetEngineStatus").value);
        host.forget();
        host.call("RalraTo.InitEngine", "needPermission", true, "appKey", "app", "secretKey", "secret", "setting", CLOUD);
        assertEquals(List.of("onStartInitEngine", "onInitEngineSuccess"), host.received());
        assertEquals("needPermission asks", 1, shadowOf(host.activity).getLastRequestedPermission().requestCode);
        host.forget();
        initEngine("app", "secret", Map.of("engineType", "native", "provisionPath", "/p/skegn.provision"));
        assertEquals("no provision is verified: refused", List.of("onStartInitEngine", "onInitEngineFailed"), host.received());
    }

    @Test
    public void initEngineRefusesMissingArgumentsAndWrongTypes() {
        // A missing needPermission, a missing setting and a connectTimeout given as a string each
        // answer error before any callback.
        assertEquals("error", host.call("RalraTo.InitEngine", "appKey", "app", "secretKey", "secret", "setting", new HashMap<>()).code);
        assertEquals("error", host.call("RalraTo.InitEngine", "needPermission", false, "appKey", "app", "secretKey", "secret").code);
        Map<String, Object> setting = new HashMap<>(Map.of("connectTimeout", "10"));
        assertEquals("error", initEngine("app", "secret", setting).code);
        assertEquals(List.of(), host.received());
    }

    @Test
    public void initEngineResourcePathPrecedence() throws Exception {
        // The settings instance the plugin fills in on each init; its fields are read after every
        // init below.
        EngineSetting engineSetting = EngineSetting.getInstance(host.activity);
        // A zip laid out like an app package gives the app its own native.res under flutter_assets
        // once it is added to the asset manager.
        File appAssets = new File(host.activity.getCacheDir(), "app-assets.zip");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(appAssets))) {
            zip.putNextEntry(new ZipEntry("assets/flutter_assets/assets/native.res"));
            zip.write("app's own".getBytes());
        }
        // addAssetPath is not public framework API, so it is called by reflection.
        ReflectionHelpers.callInstanceMethod(host.activity.getApplication().getAssets(), "addAssetPath", ClassParameter.from(String.class, appAssets.getPath()));
        Map<String, Object> setting = new HashMap<>(Map.of("engineType", "native", "provisionPath", "/p/skegn.provision",
                "isSDKLogEnabled", false, "logLevel", 3));
        initEngine("app", "secret", setting);
        File en = new File(host.activity.getFilesDir(), "native.res");
        // Resources found in the assets are copied into the files dir, with the app's copy ahead
        // of the plugin's packaged one; native_cn.res exists only in the packaged assets.
        assertEquals("resources are copied to files", en.getPath(), engineSetting.nativeResourcePath);
        assertEquals("the app's own copy comes first", "app's own", new String(Files.readAllBytes(en.toPath())));
        File cn = new File(host.activity.getFilesDir(), "native_cn.res");
        assertEquals(cn.getPath(), engineSetting.nativeCNResourcePath);
        assertTrue("else the plugin's packaged one", new String(Files.readAllBytes(cn.toPath())).startsWith("Stand-in"));
        assertEquals("/p/skegn.provision", engineSetting.provisionPath);
        // A logLevel turns SDK logging on even though isSDKLogEnabled is false.
        assertTrue("logLevel turns logging on", engineSetting.sdkLogEnabled);

        // Second init: the given nativeResourcePath wins, languages limited to en skip the cn
        // lookup, and without a provisionPath the earlier one stays.
        setting.put("nativeResourcePath", "/given/en.res");
        setting.put("languages", List.of("en"));
        setting.remove("provisionPath");
        initEngine("app", "secret", setting);
        assertEquals("/given/en.res", engineSetting.nativeResourcePath);
        assertNull("no cn in languages", engineSetting.nativeCNResourcePath);
        assertEquals("no packaged provision: left as it was", "/p/skegn.provision", engineSetting.provisionPath);

        // Third and fourth inits: cloud leaves the paths alone, while multi with null languages
        // clears nativeResourcePath.
        setting.put("languages", null);
        setting.put("engineType", "cloud");
        setting.remove("nativeResourcePath");
        engineSetting.nativeResourcePath = "/before/en.res";
        initEngine("app", "secret", setting);
        assertEquals("cloud looks nothing up", "/before/en.res", engineSetting.nativeResourcePath);
        setting.put("engineType", "multi");
        initEngine("app", "secret", setting);
        assertNull("null languages", engineSetting.nativeResourcePath);
    }

    @Test
    public void startRecordsAndStopScoresWithTheRequestAndTheBytes() throws Exception {
        // The setting mixes top-level and request fields; the score echoes the request the plugin
        // built from them.
        record("{\"coreType\":\"sent.eval\",\"errIds\":[\"1\"],\"serverTimeout\":20,\"getParam\":true,\"duration\":1000,"
                + "\"request\":{\"refText\":\"hi\",\"getParam\":0}}", AUDIO);
        assertEquals(List.of("onStart", "onRecording", "onTick", "onRecordEnd", "onScore"), host.received());
        assertTrue("serverCost goes as percentUntilFinished", new JSONObject((String) host.result("onTick")).has("percentUntilFinished"));
        JSONObject score = new JSONObject((String) host.result("onScore"));
        assertEquals("sent.eval", score.getString("coreType"));
        assertEquals(AUDIO.length, score.getInt("bytes"));
        JSONObject request = score.getJSONObject("request");
        assertEquals("hi", request.getString("refText"));
        assertEquals("top-level getParam wins, as 1", 1, request.getInt("getParam"));
        assertEquals(20, request.getInt("serverTimeout"));
    }

    @Test
    public void startNeedsTheExactJsonTypes() {
        // Each is refused: sampleRate must be an int, seek an int and not a string, getParam a
        // boolean, and the setting valid JSON.
        for (String setting : new String[] {"{\"sampleRate\":16000.0}", "{\"seek\":\"3\"}", "{\"getParam\":1}", "not json"}) {
            assertEquals(setting, "error", host.call("RalraTo.Start", "setting", setting).code);
        }
        // Refused starts send no callback, so only this start's onStart is received.
        assertEquals("success", host.call("RalraTo.Start", "setting", "{\"sampleRate\":16000,\"seek\":3}").value);
        assertEquals(List.of("onStart"), host.received());
    }

    @Test
    public void feedReportsTheVolumeOfTheBytes() throws Exception {
        host.call("RalraTo.Start", "setting", "{}");
        assertEquals("success", host.call("RalraTo.Feed", "data", AUDIO, "size", AUDIO.length).value);
        JSONObject recording = new JSONObject((String) host.result("onRecording"));
        assertTrue(recording.has("sound_intensity") && recording.has("vad_status"));
        // Feed without size answers error.
        assertEquals("size is required", "error", host.call("RalraTo.Feed", "data", AUDIO).code);
    }

    @Test
    public void getLastRecordPathIsTheFileOfTheKeptBytes() throws Exception {
        // recordName sets the file's name, and the file holds the fed bytes unchanged.
        record("{\"recordName\":\"a.pcm\"}", AUDIO);
        File file = new File(lastRecordPath());
        assertEquals("a.pcm", file.getName());
        assertTrue(Arrays.equals(AUDIO, Files.readAllBytes(file.toPath())));
    }

    @Test
    public void cancelDropsTheRecording() {
        record("{\"recordName\":\"kept.pcm\"}", AUDIO);
        // The second recording is fed and then cancelled: Stop after Cancel sends nothing, and the
        // last record path still names kept.pcm.
        host.call("RalraTo.Start", "setting", "{\"recordName\":\"dropped.pcm\"}");
        host.call("RalraTo.Feed", "data", AUDIO, "size", AUDIO.length);
        host.forget();
        assertEquals("success", host.call("RalraTo.Cancel").value);
        host.call("RalraTo.Stop");
        assertEquals(List.of(), host.received());
        assertTrue(lastRecordPath().endsWith("kept.pcm"));
    }

    @Test
    public void pauseRecordSkipsFeedsUntilRestartRecord() throws Exception {
        host.call("RalraTo.Start", "setting", "{}");
        assertEquals("success", host.call("RalraTo.PauseRecord").value);
        // The 4 bytes fed while paused are skipped, and size 2 feeds only the first two bytes of
        // AUDIO, so the score counts 2.
        host.call("RalraTo.Feed", "data", new byte[4], "size", 4);
        assertEquals("success", host.call("RalraTo.RestartRecord").value);
        host.call("RalraTo.Feed", "data", AUDIO, "size", 2);
        host.call("RalraTo.Stop");
        // PauseRecord sends onPause, but RestartRecord sends no callback of its own.
        assertEquals(List.of("onStart", "onPause", "onRecording", "onRecordEnd", "onScore"), host.received());
        assertEquals(2, new JSONObject((String) host.result("onScore")).getInt("bytes"));
    }

    @Test
    public void playbackPlaysTheLastRecordWithTicks() throws Exception {
        // 8000 zero bytes make playback long enough for two ticks before its end.
        record("{}", new byte[32 * 250]);
        host.forget();
        assertEquals("success", host.call("RalraTo.Playback").value);
        assertEquals(List.of("onPlayStart"), host.received());
        // idle(250) advances the host's clock, which runs playback's timed ticks and its end.
        host.idle(250);
        assertEquals(List.of("onPlayStart", "onPlayTick", "onPlayTick", "onPlayEnd"), host.received());
        JSONObject tick = new JSONObject((String) host.result("onPlayTick"));
        assertTrue(tick.has("millisUntilFinished") && tick.has("percentUntilFinished"));
    }

    @Test
    public void playWithPathFailsForAMissingFile() {
        record("{}", AUDIO);
        host.forget();
        assertEquals("success", host.call("RalraTo.PlayWithPath", "path", lastRecordPath()).value);
        host.call("RalraTo.PlayWithPath", "path", "/none.pcm");
        host.call("RalraTo.PlayWithPath");
        assertEquals(List.of("onPlayStart", "onPlayStartFail", "onPlayStartFail"), host.received());
        // result returns the last onPlayStartFail, the one from the call without a path, so the
        // message names null.
        assertEquals("no audio file at null", host.result("onPlayStartFail"));
    }

    @Test
    public void stopPlayEndsPlaybackWithoutAnEnd() {
        record("{}", new byte[32 * 250]);
        host.forget();
        host.call("RalraTo.Playback");
        // StopPlay ends playback with no further ticks and no end callback, even after idling.
        assertEquals("success", host.call("RalraTo.StopPlay").value);
        host.idle(300);
        assertEquals(List.of("onPlayStart"), host.received());
    }

    @Test
    public void deleteEngineRecyclesIt() {
        assertEquals("success", host.call("RalraTo.DeleteEngine").value);
        assertEquals("false", host.call("RalraTo.GetEngineStatus").value);
        // With the engine deleted, Start reports onStartRecordFail.
        host.call("RalraTo.Start", "setting", "{}");
        assertEquals(List.of("onStartRecordFail"), host.received());
    }

    @Test
    public void disposeDropsTheListenersAndStopsPlaybackButKeepsTheEngine() {
        record("{}", new byte[32 * 250]);
        host.call("RalraTo.Playback");
        host.call("RalraTo.Start", "setting", "{}");
        host.forget();
        // After Dispose nothing reaches Dart: feed and stop send nothing and playback's ticks
        // stop, while the engine stays live.
        assertEquals("success", host.call("RalraTo.Dispose").value);
        host.call("RalraTo.Feed", "data", AUDIO, "size", AUDIO.length);
        host.call("RalraTo.Stop");
        host.idle(300);
        assertEquals(List.of(), host.received());
        assertEquals("true", host.call("RalraTo.GetEngineStatus").value);
    }

    @Test
    public void existsAudioTransScoresAFileOnItsOwnThread() throws Exception {
        record("{\"recordName\":\"e.pcm\"}", AUDIO);
        File file = new File(lastRecordPath());
        host.forget();
        String setting = "{\"coreType\":\"word.eval\",\"audioPath\":\"" + file.getParent() + "\",\"recordName\":\"e.pcm\"}";
        // audioPath as a directory plus recordName names the file; scoring runs on its own thread,
        // so awaitReceived waits for the three callbacks.
        assertEquals("success", host.call("RalraTo.ExistsAudioTrans", "setting", setting).value);
        // This setting is refused with error and adds no callback.
        assertEquals("error", host.call("RalraTo.ExistsAudioTrans", "setting", "{\"needSoundIntensity\":1}").code);
        awaitReceived(3);
        assertEquals(List.of("onStart", "onRecordEnd", "onScore"), host.received());
        assertEquals(AUDIO.length, new JSONObject((String) host.result("onScore")).getInt("bytes"));
    }

    @Test
    public void existsAudioTransTakesAudioPathAsTheFile() throws Exception {
        record("{\"recordName\":\"f.pcm\"}", AUDIO);
        host.forget();
        // audioPath alone can name the file itself; a missing file then gives onStartRecordFail
        // after the first run's three callbacks.
        host.call("RalraTo.ExistsAudioTrans", "setting", "{\"audioPath\":\"" + lastRecordPath() + "\"}");
        awaitReceived(3);
        host.call("RalraTo.ExistsAudioTrans", "setting", "{\"audioPath\":\"/none.pcm\"}");
        awaitReceived(4);
        assertEquals(List.of("onStart", "onRecordEnd", "onScore", "onStartRecordFail"), host.received());
    }

    @Test
    public void inquireOovSendsTheRequestAndAnswersEmptyOnBadJson() throws Exception {
        // InquireOov answers directly with the request JSON it builds, with the top-level
        // serverTimeout placed inside request.
        Object answer = host.call("RalraTo.InquireOov", "setting", "{\"serverTimeout\":9,\"request\":{\"refText\":\"hi\"}}").value;
        JSONObject request = new JSONObject((String) answer).getJSONObject("request");
        assertEquals("hi", request.getString("refText"));
        assertEquals(9, request.getInt("serverTimeout"));
        // A request that is not an object, or a setting that is not JSON, answers an empty string
        // instead of an error.
        assertEquals("", host.call("RalraTo.InquireOov", "setting", "{\"request\":1}").value);
        assertEquals("", host.call("RalraTo.InquireOov", "setting", "not json").value);
    }
}
