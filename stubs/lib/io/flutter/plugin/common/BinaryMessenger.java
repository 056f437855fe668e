// Stand-in for Flutter's BinaryMessenger: carries method calls between the channels of one engine.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    /** Records the call and hands it to the handler set on the channel, if any. */
    void send(String channel, MethodCall call, MethodChannel.Result result);

    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);
}
