// Stand-in for Flutter's DartExecutor: no Dart runs; it delivers each channel's calls to that channel's handler and keeps them.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DartExecutor implements BinaryMessenger {
    private static final MethodChannel.Result NO_REPLY = new MethodChannel.Result() {
        @Override
        public void success(Object result) {
        }

        @Override
        public void notImplemented() {
        }
    };

    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
    private final Map<String, List<MethodCall>> calls = new HashMap<>();

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    /** Every call sent on the channel so far, oldest first. */
    public synchronized List<MethodCall> getInvokedCalls(String channel) {
        List<MethodCall> list = calls.get(channel);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /**
     * Flutter sends a platform call to Dart, but this stub logs it and hands it at once, on the
     * caller's thread, to the handler set on the same channel.
     */
    @Override
    public void send(String channel, MethodCall call, MethodChannel.Result result) {
        MethodChannel.MethodCallHandler handler;
        synchronized (this) {
            List<MethodCall> list = calls.get(channel);
            if (list == null) {
                list = new ArrayList<>();
                calls.put(channel, list);
            }
            list.add(call);
            handler = handlers.get(channel);
        }
        if (handler != null) {
            handler.onMethodCall(call, result != null ? result : NO_REPLY);
        }
    }

    @Override
    public synchronized void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }
}
