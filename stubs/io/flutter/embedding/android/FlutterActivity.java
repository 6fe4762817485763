// Stand-in for the Flutter embedding's FlutterActivity (the Flutter engine is not part of this project).
package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;
import androidx.annotation.NonNull;
import io.flutter.embedding.engine.FlutterEngine;

/**
 * Stand-in for the Flutter embedding's FlutterActivity (the Flutter engine is not part of this
 * project). On create it makes an engine, lets the subclass configure it and attaches the engine's
 * plugins to itself; permission results go on to the plugins; on destroy the plugins are detached.
 */
public class FlutterActivity extends Activity {
  private FlutterEngine flutterEngine;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    flutterEngine = new FlutterEngine(this);
    configureFlutterEngine(flutterEngine);
    flutterEngine.getPlugins().attachToActivity(this);
  }

  public void configureFlutterEngine(@NonNull FlutterEngine flutterEngine) {}

  public FlutterEngine getFlutterEngine() {
    return flutterEngine;
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    flutterEngine.getPlugins().onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  @Override
  protected void onDestroy() {
    flutterEngine.getPlugins().removeAll();
    super.onDestroy();
  }
}
