// Stand-in for the Flutter embedding's MethodCall.
package io.flutter.plugin.common;

import java.util.Map;

/** Stand-in for the Flutter embedding's MethodCall: a method name and its arguments. */
public final class MethodCall {
  public final String method;
  public final Object arguments;

  public MethodCall(String method, Object arguments) {
    this.method = method;
    this.arguments = arguments;
  }

  /**
   * The named argument, or null when there are no arguments or no such key. Arguments that are not
   * a map throw ClassCastException, as in Flutter.
   */
  @SuppressWarnings("unchecked")
  public <T> T argument(String key) {
    if (arguments == null) {
      return null;
    }
    if (arguments instanceof Map) {
      return (T) ((Map<?, ?>) arguments).get(key);
    }
    throw new ClassCastException();
  }
}
