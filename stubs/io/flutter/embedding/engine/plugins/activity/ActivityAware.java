// Stand-in for the Flutter embedding's ActivityAware.
package io.flutter.embedding.engine.plugins.activity;

import androidx.annotation.NonNull;

/** Stand-in for the Flutter embedding's ActivityAware: a plugin told of the host activity. */
public interface ActivityAware {
  void onAttachedToActivity(@NonNull ActivityPluginBinding binding);

  void onDetachedFromActivityForConfigChanges();

  void onReattachedToActivityForConfigChanges(@NonNull ActivityPluginBinding binding);

  void onDetachedFromActivity();
}
