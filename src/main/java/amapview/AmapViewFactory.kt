/*
 * Builds one AmapPlatformView for each Flutter view id, decoding creation arguments with
 * StandardMessageCodec. Each view gets its own channel named amap_view_<viewId>, so the Dart side
 * must open the same name.
 */
package amapview

import android.content.Context
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

class AmapViewFactory(private val messenger: BinaryMessenger) :
    PlatformViewFactory(StandardMessageCodec.INSTANCE) {

    override fun create(context: Context, viewId: Int, args: Any?): PlatformView {
        // Null arguments pass through as null, and the view then uses its default camera and adds
        // no start or end markers.
        val params = args as Map<String?, Any?>?
        val channel = MethodChannel(messenger, "amap_view_$viewId")

        return AmapPlatformView(context, params, channel)

    }
}
