// Stand-in for the Flutter engine's Dart executor, the messenger between the plugins and the Dart side (no Dart code runs here).
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Flutter engine's Dart executor, the messenger between the plugins and the Dart
 * side (no Dart code runs here). The Dart side is whoever holds it, the app's start or a test: it
 * sends a call to a channel and gets the reply, and each call that a plugin sends to the Dart side,
 * from any thread, is kept in {@link #received}.
 */
public class DartExecutor implements BinaryMessenger {
  private final Map<String, MethodChannel.MethodCallHandler> handlers = new ConcurrentHashMap<>();
  public final List<Received> received = new CopyOnWriteArrayList<>();

  @Override
  public void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler) {
    if (handler == null) {
      handlers.remove(channel);
    } else {
      handlers.put(channel, handler);
    }
  }

  @Override
  public void send(String channel, MethodCall call) {
    received.add(new Received(channel, call));
  }

  /** Sends a call from the Dart side; a channel with no handler answers notImplemented, as in Flutter. */
  public Reply invokeMethod(String channel, String method, Object arguments) {
    Reply reply = new Reply();
    MethodChannel.MethodCallHandler handler = handlers.get(channel);
    if (handler == null) {
      reply.notImplemented();
    } else {
      handler.onMethodCall(new MethodCall(method, arguments), reply);
    }
    return reply;
  }

  /** A call that a plugin sent to the Dart side. */
  public static final class Received {
    public final String channel;
    public final MethodCall call;

    Received(String channel, MethodCall call) {
      this.channel = channel;
      this.call = call;
    }

    @Override
    public String toString() {
      return channel + " " + call.method + " " + call.arguments;
    }
  }

  /** The reply that the Dart side got: "success", "error", "not implemented", or "no reply" yet. */
  public static final class Reply implements MethodChannel.Result {
    public String kind = "no reply";
    public Object value;
    public String code;
    public String message;
    public Object details;

    @Override
    public void success(Object result) {
      kind = "success";
      value = result;
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
      kind = "error";
      code = errorCode;
      message = errorMessage;
      details = errorDetails;
    }

    @Override
    public void notImplemented() {
      kind = "not implemented";
    }

    @Override
    public String toString() {
      if (kind.equals("success")) {
        return "success " + value;
      }
      return kind.equals("error") ? "error " + code + ": " + message + " " + details : kind;
    }
  }
}
