// Stand-in for the Flutter embedding's BinaryMessenger (the Flutter engine is not part of this project).
package io.flutter.plugin.common;

/**
 * Stand-in for the Flutter embedding's BinaryMessenger (the Flutter engine is not part of this
 * project). Messages are method calls rather than encoded bytes: a channel registers the handler
 * of the calls that the Dart side sends to it, and sends the calls that a plugin makes to the Dart
 * side.
 */
public interface BinaryMessenger {
  /** Registers the handler of the calls that the Dart side sends to the channel; null removes it. */
  void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler);

  /** Sends a call from the platform side to the Dart side of the channel. */
  void send(String channel, MethodCall call);
}
