/*
 * Static helpers for map coordinates built on the AMap SDK. They round values, fit a point list
 * into bounds, compute the heading between two points and average points on a sphere. They also
 * convert between coordinate systems: AMap and Baidu conversions are plain arithmetic, while GPS
 * and typed conversions create a new AMap CoordinateConverter on each call.
 */
package app.navigation;

import android.content.Context;

import androidx.annotation.NonNull;

import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.services.core.LatLonPoint;

import java.math.BigDecimal;
import java.util.List;

public class CoordinateUtils {
    /**
     * Rounds half up at the given scale. new BigDecimal(double) takes the exact binary value of
     * data; for example, digit 2 and 3.14159 give 3.14.
     */
    public static double dataDigit(int digit, double data) {
        BigDecimal bigDecimal = new BigDecimal(data);
        double result = bigDecimal.setScale(digit, BigDecimal.ROUND_HALF_UP).doubleValue();
        return result;
    }

    /**
     * Builds a new converter from the context on each call and treats the input as GPS
     * coordinates.
     */
    public static LatLng fromGpsToAmap(LatLng latLng, Context context) {
        CoordinateConverter converter = new CoordinateConverter(context);
        converter.from(CoordinateConverter.CoordType.GPS);
        converter.coord(latLng);
        return converter.convert();
    }

    /**
     * 获取地图拟合参数
     */
    public static LatLngBounds getBounds(List<LatLng> pointlist) {
        LatLngBounds.Builder b = LatLngBounds.builder();
        // A null list skips the loop and builds bounds from no points.
        if (pointlist == null) {
            return b.build();
        }
        for (int i = 0; i < pointlist.size(); i++) {
            LatLng p = pointlist.get(i);
            b.include(p);
        }
        return b.build();
    }

    /**
     * 两个点的夹角
     */
    public static float getRotate(LatLng fromPoint, LatLng toPoint) {
        // A missing point gives a heading of 0 rather than throwing.
        if (fromPoint == null || toPoint == null) {
            return 0f;
        }
        double slope_y = toPoint.latitude - fromPoint.latitude;
        double slope_x = toPoint.longitude - fromPoint.longitude;
        // atan2(dx, dy) measures from the latitude axis toward longitude, in degrees from -180 to
        // 180. A target due east (dx 1, dy 0) gives 90, and one due south gives 180.
        double angle = Math.atan2(slope_x, slope_y) / Math.PI * 180.0;
        return (float) angle;
    }

    /**
     * List<LatLng>转化为LatLng取均值
     */
    public static LatLng fromListToLat(List<LatLng> latLngList) {
        // Each point becomes a unit vector, so the mean is not skewed near the longitude wrap. For
        // example, (0,0) and (0,90) sum to (1,1,0) with mean (0.5,0.5,0), which gives latitude 0
        // and longitude 45.
        double mX = 0, mY = 0, mZ = 0;
        // size is also the divisor for the means: an empty list gives 0/0, so both result
        // coordinates are NaN, and a null list throws here.
        int size = latLngList.size();
        for (int i = 0; i < size; i++) {
            double lon = latLngList.get(i).longitude * Math.PI / 180;
            double lat = latLngList.get(i).latitude * Math.PI / 180;
            double x = Math.cos(lat) * Math.cos(lon);
            double y = Math.cos(lat) * Math.sin(lon);
            double z = Math.sin(lat);
            mX += x;
            mY += y;
            mZ += z;
        }
        //总体取均值
        mX /= size;
        mY /= size;
        mZ /= size;

        // Converts the mean vector back to angles: longitude from its x-y direction, latitude from
        // z against the horizontal length.
        double Lon = Math.atan2(mY, mX);
        double Hyp = Math.sqrt(mX * mX + mY * mY);
        double Lat = Math.atan2(mZ, Hyp);
        return new LatLng(Lat * 180 / Math.PI, Lon * 180 / Math.PI);
    }

    /**
     * 定义一个常量X_PI
     */
    public static final double BAIDU_X_PI = 52.35987755982988;

    /**
     * 高德经纬度转百度经纬度
     */
    public static LatLng gd2Bd(@NonNull final LatLng gdLatLng) {
        double x = gdLatLng.longitude;
        double y = gdLatLng.latitude;
        // Works in polar form: radius z and angle theta each get a small sine or cosine correction
        // scaled by BAIDU_X_PI, then fixed offsets shift the point. Both results are rounded to
        // six decimals.
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * BAIDU_X_PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * BAIDU_X_PI);
        double bdLng = z * Math.cos(theta) + 0.0065;
        double bdLat = z * Math.sin(theta) + 0.006;
        return new LatLng(dataDigit(bdLat), dataDigit(bdLng));
    }

    /**
     * 高德经纬度转百度经纬度
     */
    public static LatLng gd2bd(@NonNull final LatLonPoint gdLatLng) {
        // Same arithmetic as gd2Bd, but reads from a LatLonPoint instead of a LatLng.
        double x = gdLatLng.getLongitude();
        double y = gdLatLng.getLatitude();
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * BAIDU_X_PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * BAIDU_X_PI);
        double bdLng = z * Math.cos(theta) + 0.0065;
        double bdLat = z * Math.sin(theta) + 0.006;
        return new LatLng(dataDigit(bdLat), dataDigit(bdLng));
    }

    /**
     * 百度经纬度转高德经纬度
     */
    public static LatLng bd2gd(@NonNull LatLng bdLatLng) {
        // Runs gd2Bd's steps in reverse order: the offsets come off first, then the radius and
        // angle corrections are subtracted instead of added.
        double x = bdLatLng.longitude - 0.0065;
        double y = bdLatLng.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * BAIDU_X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * BAIDU_X_PI);
        double gdLng = z * Math.cos(theta);
        double gdLat = z * Math.sin(theta);
        return new LatLng(dataDigit(gdLat), dataDigit(gdLng));
    }

    //精确到六位
    public static double dataDigit(double data) {
        return dataDigit(6, data);
    }

    /**
     * Like fromGpsToAmap, but the caller picks the source type, and the converter's result is
     * returned without rounding.
     */
    public static LatLng conversionLatLng(LatLng latLng, Context context, CoordinateConverter.CoordType coordType) {
        CoordinateConverter converter = new CoordinateConverter(context);
        converter.from(coordType);
        converter.coord(latLng);
        LatLng desLatLng = converter.convert();
        return desLatLng;

    }
}
