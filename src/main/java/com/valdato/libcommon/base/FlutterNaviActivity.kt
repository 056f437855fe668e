/*
 * A FlutterActivity registers a native map platform view on its engine, tracks itself in
 * AppManager, makes the status bar translucent on create and resets light status-bar mode on every
 * resume. While alive it is registered with EventBus and forwards each FlutterEngineEvent's action
 * and data to AppFlutterEngine's invokeMethod.
 */
package com.valdato.libcommon.base

import android.os.Bundle
import amapview.AmapViewFactory
import com.valdato.libcommon.entity.FlutterEngineEvent
import com.valdato.libcommon.utils.AppFlutterEngine
import com.valdato.libcommon.utils.AppManager
import com.valdato.libcommon.utils.EventBusUtils
import com.valdato.libcommon.utils.StatusBarHelper
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class FlutterNaviActivity : FlutterActivity() {

  companion object {
    /**
     * Builds an intent that opens this class on the engine already cached under cachedEngineId.
     */
    fun withCachedEngine(cachedEngineId: String): FlutterActivity.CachedEngineIntentBuilder {
      return FlutterActivity.CachedEngineIntentBuilder(FlutterNaviActivity::class.java, cachedEngineId)
    }
  }

  override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
    // After the default setup, the engine's platform view registry maps the view type string below
    // to AmapViewFactory, so Dart code must use that exact string.
    super.configureFlutterEngine(flutterEngine)
    //视图桥接
    flutterEngine
      .platformViewsController
      .registry
      .registerViewFactory(
        "com.valdato.HyRealTimeBus/flutterMapView",
        AmapViewFactory(flutterEngine.dartExecutor.binaryMessenger)
      )
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    AppManager.getInstance().addActivity(this)
    StatusBarHelper.translucent(this);
    EventBusUtils.register(this)
  }

  override fun onDestroy() {
    super.onDestroy()
    EventBusUtils.unregister(this)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  open fun onEventBus(event: FlutterEngineEvent) {
    AppFlutterEngine.getInstance().invokeMethod(event.action, event.data)
  }


  override fun onPostResume() {
    super.onPostResume()
    StatusBarHelper.setStatusBarLightMode(this);
  }

}
