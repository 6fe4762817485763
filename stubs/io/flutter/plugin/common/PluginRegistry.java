// Stand-in for the Flutter embedding's PluginRegistry.
package io.flutter.plugin.common;

import androidx.annotation.NonNull;

/** Stand-in for the Flutter embedding's PluginRegistry: only its permission-result listener. */
public interface PluginRegistry {
  interface RequestPermissionsResultListener {
    /** Returns true when the listener handled the result. */
    boolean onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);
  }
}
