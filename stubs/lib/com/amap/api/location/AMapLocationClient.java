// Stand-in for AMap's location client: the device position comes from the system property bus.location.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The setting reads "latitude,longitude,city,adCode", e.g. "26.8942,112.5720,衡阳市,430405". Fixes
 * come on the main looper: one per startLocation with a once-location option, otherwise one every
 * interval until stopped. Without location permission, or without a usable setting, the fix
 * carries error code 12.
 */
public class AMapLocationClient {
    private static final String SETTING = "bus.location";
    private static final int ERROR_NO_LOCATION = 12;

    /**
     * These privacy flags are only recorded and nothing here reads them, so a client is built and
     * locates whatever they hold, whereas the real AMap location client cannot be created until
     * privacy has been shown and agreed.
     */
    private static boolean privacyShown, privacyContained, privacyAgreed;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapLocationListener> listeners = new CopyOnWriteArrayList<>();
    private final Runnable deliver = this::deliver;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    public AMapLocationClient(Context context) {
        this.context = context;
    }

    /** Records that the privacy policy was shown and whether it covers location. */
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyContained = isContains;
        privacyShown = isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void startLocation() {
        started = true;
        handler.removeCallbacks(deliver);
        handler.post(deliver);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(deliver);
    }

    public void onDestroy() {
        stopLocation();
        listeners.clear();
    }

    private void deliver() {
        if (!started) return;
        if (option.isOnceLocation()) started = false;
        else handler.postDelayed(deliver, Math.max(1000, option.getInterval()));
        AMapLocation location = locate();
        for (AMapLocationListener listener : listeners) listener.onLocationChanged(location);
    }

    private AMapLocation locate() {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return new AMapLocation(ERROR_NO_LOCATION, "缺少定位权限", "location permission not granted", null, null);
        }
        String setting = System.getProperty(SETTING);
        String[] parts = setting == null ? new String[0] : setting.split(",");
        try {
            if (parts.length == 4) {
                AMapLocation location = new AMapLocation(0, "success", "", parts[2].trim(), parts[3].trim());
                location.setLatitude(Double.parseDouble(parts[0].trim()));
                location.setLongitude(Double.parseDouble(parts[1].trim()));
                return location;
            }
        } catch (NumberFormatException ignored) {
            // falls through to the error below
        }
        return new AMapLocation(ERROR_NO_LOCATION, "定位失败，无法获取有效的定位结果",
                SETTING + " is " + (setting == null ? "not set" : "not \"latitude,longitude,city,adCode\": " + setting), null, null);
    }
}
