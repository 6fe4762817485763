// Stand-in for the Flutter embedding's FlutterPlugin.
package io.flutter.embedding.engine.plugins;

import android.content.Context;
import androidx.annotation.NonNull;
import io.flutter.plugin.common.BinaryMessenger;

/** Stand-in for the Flutter embedding's FlutterPlugin: a plugin that the engine attaches. */
public interface FlutterPlugin {
  void onAttachedToEngine(@NonNull FlutterPluginBinding binding);

  void onDetachedFromEngine(@NonNull FlutterPluginBinding binding);

  /** What the engine hands a plugin. */
  class FlutterPluginBinding {
    private final Context applicationContext;
    private final BinaryMessenger binaryMessenger;
    private final FlutterAssets flutterAssets = new FlutterAssets();

    public FlutterPluginBinding(Context applicationContext, BinaryMessenger binaryMessenger) {
      this.applicationContext = applicationContext;
      this.binaryMessenger = binaryMessenger;
    }

    public Context getApplicationContext() {
      return applicationContext;
    }

    public BinaryMessenger getBinaryMessenger() {
      return binaryMessenger;
    }

    public FlutterAssets getFlutterAssets() {
      return flutterAssets;
    }
  }

  /** The app's Flutter assets lie in the Android assets under "flutter_assets". */
  final class FlutterAssets {
    public String getAssetFilePathByName(@NonNull String assetFileName) {
      return "flutter_assets/" + assetFileName;
    }

    public String getAssetFilePathBySubpath(@NonNull String assetSubpath) {
      return "flutter_assets/" + assetSubpath;
    }
  }
}
