// Stand-in for Flutter's message codec type (nothing is encoded: messages stay Java objects).
package io.flutter.plugin.common;

public interface MessageCodec<T> {
}
