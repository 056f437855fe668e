// Stand-in for AMap's navigator: records what it is asked and reports route success on the main looper.
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.NaviLatLng;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AMapNavi {
    private static AMapNavi instance;

    private final List<AMapNaviListener> listeners = new CopyOnWriteArrayList<>();
    private boolean useInnerVoice;
    private int emulatorNaviSpeed;
    /** 0 while not navigating, else the type given to startNavi (1 GPS, 2 emulated). */
    private int naviType;

    private AMapNavi() {
    }

    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) instance = new AMapNavi();
        return instance;
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        listeners.remove(listener);
    }

    public void setUseInnerVoice(boolean useInnerVoice, boolean callBackText) {
        this.useInnerVoice = useInnerVoice;
    }

    public void setEmulatorNaviSpeed(int speed) {
        emulatorNaviSpeed = speed;
    }

    /**
     * One bit per wish, in argument order. Avoiding highways while preferring them cannot be met
     * and is refused.
     */
    public int strategyConvert(boolean avoidCongestion, boolean avoidHighway, boolean avoidCost,
                               boolean prioritiseHighway, boolean multipleRoute) {
        if (avoidHighway && prioritiseHighway) {
            throw new IllegalArgumentException("avoidHighway and prioritiseHighway exclude each other");
        }
        return (avoidCongestion ? 1 : 0) | (avoidHighway ? 2 : 0) | (avoidCost ? 4 : 0)
                | (prioritiseHighway ? 8 : 0) | (multipleRoute ? 16 : 0);
    }

    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        return reportRouteSuccess();
    }

    public boolean calculateWalkRoute(NaviLatLng from, NaviLatLng to) {
        return reportRouteSuccess();
    }

    public boolean startNavi(int type) {
        naviType = type;
        for (AMapNaviListener listener : listeners) listener.onStartNavi(type);
        return true;
    }

    public void stopNavi() {
        naviType = 0;
    }

    /** The type of the running navigation, 0 when none runs. */
    public int getNaviType() {
        return naviType;
    }

    private boolean reportRouteSuccess() {
        new Handler(Looper.getMainLooper()).post(() -> {
            AMapCalcRouteResult result = new AMapCalcRouteResult(0, "");
            for (AMapNaviListener listener : listeners) listener.onCalculateRouteSuccess(result);
        });
        return true;
    }
}
