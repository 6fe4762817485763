// Stand-in for the Flutter embedding's MethodChannel.
package io.flutter.plugin.common;

import androidx.annotation.NonNull;

/**
 * Stand-in for the Flutter embedding's MethodChannel: a named channel on a messenger. As in
 * Flutter, a handler that throws answers the call with the error code "error" and the exception's
 * message.
 */
public class MethodChannel {
  private final BinaryMessenger messenger;
  private final String name;

  public MethodChannel(BinaryMessenger messenger, String name) {
    this.messenger = messenger;
    this.name = name;
  }

  public void setMethodCallHandler(MethodCallHandler handler) {
    messenger.setMessageHandler(name, handler == null ? null : (call, result) -> {
      try {
        handler.onMethodCall(call, result);
      } catch (RuntimeException e) {
        result.error("error", e.getMessage(), null);
      }
    });
  }

  public void invokeMethod(String method, Object arguments) {
    messenger.send(name, new MethodCall(method, arguments));
  }

  public interface MethodCallHandler {
    void onMethodCall(@NonNull MethodCall call, @NonNull Result result);
  }

  /** The reply to one call: exactly one of these is called. */
  public interface Result {
    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void notImplemented();
  }
}
