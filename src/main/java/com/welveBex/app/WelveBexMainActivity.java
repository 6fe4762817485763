package com.welveBex.app;

import androidx.annotation.NonNull;

import attribution.ByteDanceAttributionPlugin;
import attribution.GdtAttributionPlugin;

import com.ralrato.flutter_plugin_ralrato.FlutterPluginRalratoPlugin;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;

/**
 * The app's main activity: the Flutter host and the launch target of the home-screen widgets. Its
 * engine gets the speech plugin and the two attribution plugins.
 */
public class WelveBexMainActivity extends FlutterActivity {

  @Override
  public void configureFlutterEngine(@NonNull FlutterEngine flutterEngine) {
    super.configureFlutterEngine(flutterEngine);
    flutterEngine.getPlugins().add(new FlutterPluginRalratoPlugin());
    flutterEngine.getPlugins().add(new GdtAttributionPlugin());
    flutterEngine.getPlugins().add(new ByteDanceAttributionPlugin());
  }
}
