// Stand-in for the Flutter engine (not part of this project).
package io.flutter.embedding.engine;

import android.app.Activity;
import android.content.Context;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Flutter engine (not part of this project): it runs no Dart code. It holds the
 * messenger to the Dart side and the plugins added to it, and attaches them to the host activity,
 * again after a configuration change.
 */
public class FlutterEngine {
  private final DartExecutor dartExecutor = new DartExecutor();
  private final Plugins plugins;

  public FlutterEngine(Context context) {
    plugins = new Plugins(new FlutterPlugin.FlutterPluginBinding(context.getApplicationContext(), dartExecutor));
  }

  public DartExecutor getDartExecutor() {
    return dartExecutor;
  }

  public Plugins getPlugins() {
    return plugins;
  }

  /** The plugins added to the engine, and the activity they are attached to. */
  public static final class Plugins {
    private final List<FlutterPlugin> added = new ArrayList<>();
    private final FlutterPlugin.FlutterPluginBinding binding;
    private ActivityPluginBinding activityBinding;
    private boolean reattaching;

    Plugins(FlutterPlugin.FlutterPluginBinding binding) {
      this.binding = binding;
    }

    /** Attaches the plugin to the engine, and to the activity when there is one. */
    public void add(FlutterPlugin plugin) {
      added.add(plugin);
      plugin.onAttachedToEngine(binding);
      if (activityBinding != null && plugin instanceof ActivityAware) {
        ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
      }
    }

    /** After a configuration change the plugins are reattached to the recreated activity. */
    public void attachToActivity(Activity activity) {
      activityBinding = new ActivityPluginBinding(activity);
      for (FlutterPlugin plugin : added) {
        if (plugin instanceof ActivityAware && reattaching) {
          ((ActivityAware) plugin).onReattachedToActivityForConfigChanges(activityBinding);
        } else if (plugin instanceof ActivityAware) {
          ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
        }
      }
      reattaching = false;
    }

    /** A configuration change, for an engine that outlives its activity: the plugins let it go. */
    public void detachFromActivityForConfigChanges() {
      for (FlutterPlugin plugin : added) {
        if (plugin instanceof ActivityAware) {
          ((ActivityAware) plugin).onDetachedFromActivityForConfigChanges();
        }
      }
      activityBinding = null;
      reattaching = true;
    }

    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      return activityBinding != null && activityBinding.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /** Detaches every plugin from the activity and then from the engine. */
    public void removeAll() {
      for (FlutterPlugin plugin : added) {
        if (activityBinding != null && plugin instanceof ActivityAware) {
          ((ActivityAware) plugin).onDetachedFromActivity();
        }
        plugin.onDetachedFromEngine(binding);
      }
      activityBinding = null;
      added.clear();
    }
  }
}
