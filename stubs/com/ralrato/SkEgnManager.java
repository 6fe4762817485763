// Stand-in for the speech engine SDK's manager (the engine, the device's recorder and player and the scoring server are not part of this project).
package com.ralrato;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.ralrato.listener.OnInitEngineListener;
import com.ralrato.listener.OnPlayerListener;
import com.ralrato.listener.OnRecorderListener;
import com.ralrato.setting.EngineSetting;
import com.ralrato.setting.RecordSetting;
import com.ralrato.util.AiUtil;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the speech engine SDK's manager (the engine, the device's recorder and player and
 * the scoring server are not part of this project). Its events come from its inputs: init of a
 * native or multi engine always fails, whatever provisionPath says, as this stand-in cannot verify
 * the provision (the engine's licence file); a cloud init checks the keys; a failed init leaves no
 * engine. Feed keeps the bytes (16-bit mono PCM at 16 kHz) and reports their volume and, when the
 * record setting has a duration, the time left after the bytes kept; stop writes them to the record
 * file and scores them with the request and the byte count; playback runs on the main looper for
 * the file's length, with a tick every 100 ms.
 */
public class SkEgnManager {
  private static final int BYTES_PER_MS = 32;
  private static final int TICK_MS = 100;
  private static SkEgnManager instance;
  private static long lastEngine;

  /** The engine's handle: non-zero while an engine is initialized. */
  public volatile long engine;
  private Context context;
  private EngineSetting engineSetting;
  private RecordSetting recordSetting;
  private OnRecorderListener recorderListener;
  private OnPlayerListener playerListener;
  private ByteArrayOutputStream recorded;
  private boolean paused;
  private String lastRecordPath;
  private Handler player;

  public static synchronized SkEgnManager getInstance(Context context) {
    if (instance == null) {
      instance = new SkEgnManager();
    }
    instance.context = context.getApplicationContext();
    return instance;
  }

  public void initEngine(String appKey, String secretKey, String userId, EngineSetting setting) {
    engineSetting = setting;
    OnInitEngineListener listener = setting.onInitEngineListener;
    if (listener != null) {
      listener.onStartInitEngine();
    }
    String error = null;
    if ("native".equals(setting.engineType) || "multi".equals(setting.engineType)) {
      error = "cannot verify the licence provision of a " + setting.engineType + " engine";
    } else if (appKey == null || appKey.isEmpty() || secretKey == null || secretKey.isEmpty()) {
      error = "appKey or secretKey is empty";
    }
    if (error != null) {
      engine = 0;
      if (listener != null) {
        listener.onInitEngineFailed(error);
      }
      return;
    }
    engine = ++lastEngine;
    if (listener != null) {
      listener.onInitEngineSuccess();
    }
  }

  public void startRecord(RecordSetting setting, OnRecorderListener listener) {
    recorderListener = listener;
    if (engine == 0) {
      listener.onStartRecordFail("engine not initialized");
      return;
    }
    recordSetting = setting;
    recorded = new ByteArrayOutputStream();
    paused = false;
    listener.onStart();
  }

  /** Keeps the first size bytes while recording and not paused; duration is in milliseconds. */
  public void feed(byte[] data, int size) {
    if (recorded == null || paused) {
      return;
    }
    recorded.write(data, 0, size);
    if (recorderListener != null) {
      int volume = volume(data, size);
      recorderListener.onRecording(volume > 0 ? 1 : 0, volume);
      if (recordSetting.duration > 0) {
        long left = Math.max(0, recordSetting.duration - recorded.size() / BYTES_PER_MS);
        recorderListener.onTick(left, left * 100.0 / recordSetting.duration);
      }
    }
  }

  /** Mean amplitude of the 16-bit little-endian samples, from 0 to 100. */
  private static int volume(byte[] data, int size) {
    int samples = size / 2;
    long sum = 0;
    for (int i = 0; i < samples; i++) {
      sum += Math.abs((short) ((data[2 * i] & 0xff) | (data[2 * i + 1] << 8)));
    }
    return samples == 0 ? 0 : (int) (sum * 100 / samples / 32768);
  }

  public void stopRecord() {
    if (recorded == null) {
      return;
    }
    byte[] audio = recorded.toByteArray();
    recorded = null;
    File file = recordFile(recordSetting);
    try {
      AiUtil.writeToFile(file, new ByteArrayInputStream(audio));
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    lastRecordPath = file.getAbsolutePath();
    if (recorderListener != null) {
      recorderListener.onRecordEnd();
      recorderListener.onScore(answer(recordSetting, audio.length));
    }
  }

  public void cancel() {
    recorded = null;
  }

  public void pauseRecord() {
    if (recorded != null && !paused) {
      paused = true;
      if (recorderListener != null) {
        recorderListener.onPause();
      }
    }
  }

  public void restartRecord() {
    paused = false;
  }

  /** Scores an existing file the way a recording is scored. */
  public void existsAudioTrans(RecordSetting setting, OnRecorderListener listener) {
    File file = recordFile(setting);
    if (engine == 0 || !file.isFile()) {
      listener.onStartRecordFail(engine == 0 ? "engine not initialized" : "no audio file at " + file);
      return;
    }
    listener.onStart();
    listener.onRecordEnd();
    listener.onScore(answer(setting, file.length()));
  }

  public String inquireOov(RecordSetting setting) {
    return answer(setting, -1);
  }

  private File recordFile(RecordSetting setting) {
    String folder = setting.recordFilePath != null ? setting.recordFilePath : AiUtil.externalFilesDir(context).getPath();
    return setting.recordName == null || setting.recordName.isEmpty() ? new File(folder) : new File(folder, setting.recordName);
  }

  /** The scoring server's answer: the core type and request as sent, and the bytes it got, if any. */
  private static String answer(RecordSetting setting, long bytes) {
    try {
      JSONObject json = new JSONObject();
      json.put("coreType", setting.coreType);
      json.put("request", setting.request == null ? JSONObject.NULL : new JSONObject(setting.request));
      if (bytes >= 0) {
        json.put("bytes", bytes);
      }
      return json.toString();
    } catch (JSONException e) {
      throw new IllegalArgumentException(e);
    }
  }

  public void setPlayerListener(OnPlayerListener listener) {
    playerListener = listener;
  }

  public void playback() {
    playWithPath(lastRecordPath);
  }

  public void playWithPath(String path) {
    stopPlay();
    if (path == null || !new File(path).isFile()) {
      if (playerListener != null) {
        playerListener.onPlayStartFail("no audio file at " + path);
      }
      return;
    }
    long total = Math.max(1, new File(path).length() / BYTES_PER_MS);
    Handler handler = new Handler(Looper.getMainLooper());
    player = handler;
    if (playerListener != null) {
      playerListener.onPlayStart();
    }
    for (long played = TICK_MS; played < total; played += TICK_MS) {
      long left = total - played;
      handler.postDelayed(() -> {
        if (playerListener != null) {
          playerListener.onTick(left, left * 100.0 / total);
        }
      }, played);
    }
    handler.postDelayed(() -> {
      player = null;
      if (playerListener != null) {
        playerListener.onPlayEnd();
      }
    }, total);
  }

  public void stopPlay() {
    if (player != null) {
      player.removeCallbacksAndMessages(null);
      player = null;
    }
  }

  public void recycle() {
    stopPlay();
    recorded = null;
    engine = 0;
  }

  public String getLastRecordPath() {
    return lastRecordPath;
  }

  /** Drops the recorder and player listeners. */
  public void clearActivityListener() {
    recorderListener = null;
    playerListener = null;
  }

  public void clearInitListener() {
    if (engineSetting != null) {
      engineSetting.setOnInitEngineListener(null);
    }
  }
}
