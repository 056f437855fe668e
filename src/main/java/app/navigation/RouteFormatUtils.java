package app.navigation;

import com.amap.api.services.route.BusPathV2;
import com.amap.api.services.route.BusStepV2;
import com.amap.api.services.route.RouteBusLineItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Texts of bus plans: line names without their end stations, durations and plan titles.
 */
public class RouteFormatUtils {

    /**
     * A line name without its bracketed ends, e.g. "1路(火车站--人民广场)" gives "1路"; null gives "".
     */
    public static String getSimpleBusLineName(String busLineName) {
        if (busLineName == null) {
            return "";
        }
        return busLineName.replaceAll("[(（].*?[)）]", "").trim();
    }

    /**
     * E.g. 45 gives "45秒", 600 gives "10分钟", 3725 gives "1小时2分钟" and 7200 gives "2小时".
     */
    public static String getFriendlyTime(int second) {
        if (second >= 3600) {
            int hour = second / 3600;
            int minute = second % 3600 / 60;
            return hour + NavigationTerms.HOUR + (minute > 0 ? minute + NavigationTerms.MINUTE : "");
        }
        if (second >= 60) {
            return second / 60 + NavigationTerms.MINUTE;
        }
        return second + NavigationTerms.SECOND;
    }

    /**
     * The rides of a plan in order, "1路 > 6路"; a step that several lines serve lists them as
     * "1路/15路". A plan without rides is a walk.
     */
    public static String getBusPathTitle(BusPathV2 busPath) {
        List<String> rides = new ArrayList<>();
        if (busPath != null && busPath.getSteps() != null) {
            for (BusStepV2 step : busPath.getSteps()) {
                List<RouteBusLineItem> lines = step.getBusLines();
                if (lines == null || lines.isEmpty()) {
                    continue;
                }
                List<String> names = new ArrayList<>();
                for (RouteBusLineItem line : lines) {
                    String name = getSimpleBusLineName(line.getBusLineName());
                    if (!names.contains(name)) {
                        names.add(name);
                    }
                }
                rides.add(String.join("/", names));
            }
        }
        if (rides.isEmpty()) {
            return NavigationTerms.WALK;
        }
        return String.join(" > ", rides);
    }
}
