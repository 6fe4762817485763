// Stand-in for the Flutter embedding's ActivityPluginBinding.
package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;
import io.flutter.plugin.common.PluginRegistry;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Flutter embedding's ActivityPluginBinding: the host activity and the plugins'
 * permission-result listeners, which the host hands each result.
 */
public final class ActivityPluginBinding {
  private final Activity activity;
  private final List<PluginRegistry.RequestPermissionsResultListener> listeners = new ArrayList<>();

  public ActivityPluginBinding(Activity activity) {
    this.activity = activity;
  }

  public Activity getActivity() {
    return activity;
  }

  public void addRequestPermissionsResultListener(PluginRegistry.RequestPermissionsResultListener listener) {
    listeners.add(listener);
  }

  /** Host side: hands a permission result to every listener; true when one handled it. */
  public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    boolean handled = false;
    for (PluginRegistry.RequestPermissionsResultListener listener : listeners) {
      handled |= listener.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    return handled;
  }
}
