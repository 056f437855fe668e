// Stand-in for AMap's search services: the data they answer from (places file plus the seeded city's lines and stations) and their shared arithmetic.
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class SearchData {
    private static final String STATION_TYPE = "交通设施服务;公交车站;公交车站";

    /** A place of the places file, or a bus station of the seed (title "name(公交站)", snippet its lines). */
    public static final class Place {
        public String id, name, type, address, adCode, adName, cityName, provinceName;
        public double lat, lng;

        public LatLonPoint point() {
            return new LatLonPoint(lat, lng);
        }
    }

    public static final class Station {
        public String id, name;
        public double lat, lng;
    }

    /** One direction of a line: its stations in riding order. */
    public static final class Route {
        public String lineId, lineName;
        public List<Station> stations = new ArrayList<>();
    }

    public String province = "", cityName = "", cityAdCode = "";
    public List<String> cityCodes = new ArrayList<>();
    public LatLonPoint centre;
    public double busFare = 2, busSpeed = 8, busDwell = 20;
    public final Map<String, String> districts = new HashMap<>();
    public final List<Place> places = new ArrayList<>();
    public final List<Place> stationPlaces = new ArrayList<>();
    public final List<Route> routes = new ArrayList<>();

    private static SearchData cached;
    private static String cachedKey;

    /**
     * Answers come from two local JSON files named by the stub.places and stub.seed system
     * properties, not from AMap's servers as in the real services. The data is built once and
     * rebuilt only when either path changes.
     */
    public static synchronized SearchData get() {
        String placesPath = System.getProperty("stub.places", "stubs/amap/places.json");
        String seedPath = System.getProperty("stub.seed", "stubs/server/seed.json");
        String key = placesPath + "|" + seedPath;
        if (cached == null || !key.equals(cachedKey)) {
            cached = new SearchData(read(placesPath), read(seedPath));
            cachedKey = key;
        }
        return cached;
    }

    private static JSONObject read(String path) {
        try {
            return new JSONObject(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
        } catch (Exception e) {
            System.err.println("AMap search stand-in: cannot read " + path + " (" + e + "), answering without it");
            return new JSONObject();
        }
    }

    private SearchData(JSONObject placesJson, JSONObject seed) {
        province = placesJson.optString("province");
        busFare = placesJson.optDouble("busFare", busFare);
        JSONObject d = placesJson.optJSONObject("districts");
        if (d != null) {
            for (Iterator<String> it = d.keys(); it.hasNext(); ) {
                String code = it.next();
                districts.put(code, d.optString(code));
            }
        }
        JSONObject city = seed.optJSONObject("city");
        if (city != null) {
            cityName = city.optString("name");
            for (String code : city.optString("areaCode").split(",")) {
                if (!code.trim().isEmpty()) cityCodes.add(code.trim());
            }
            cityAdCode = cityCodes.isEmpty() ? "" : cityCodes.get(cityCodes.size() - 1);
            centre = new LatLonPoint(city.optDouble("latitude"), city.optDouble("longitude"));
        }
        JSONObject bus = seed.optJSONObject("bus");
        if (bus != null) {
            busSpeed = bus.optDouble("speedMetresPerSecond", busSpeed);
            busDwell = bus.optDouble("dwellSeconds", busDwell);
        }
        JSONArray ps = placesJson.optJSONArray("places");
        for (int i = 0; ps != null && i < ps.length(); i++) {
            JSONObject o = ps.optJSONObject(i);
            if (o == null) continue;
            Place p = new Place();
            p.id = String.format(Locale.ROOT, "P%03d", i + 1);
            p.name = o.optString("name");
            p.type = o.optString("type");
            p.address = o.optString("address");
            p.lat = o.optDouble("lat");
            p.lng = o.optDouble("lng");
            p.adCode = o.optString("adCode");
            p.adName = districts.getOrDefault(p.adCode, "");
            p.cityName = cityName;
            p.provinceName = province;
            places.add(p);
        }
        Map<String, Station> stations = new LinkedHashMap<>();
        JSONArray ss = seed.optJSONArray("stations");
        for (int i = 0; ss != null && i < ss.length(); i++) {
            JSONObject o = ss.optJSONObject(i);
            if (o == null) continue;
            Station s = new Station();
            s.id = o.optString("siteId");
            s.name = o.optString("siteName");
            s.lat = o.optDouble("latitude");
            s.lng = o.optDouble("longitude");
            stations.put(s.id, s);
        }
        Map<String, List<String>> linesAt = new HashMap<>();
        JSONArray ls = seed.optJSONArray("lines");
        for (int i = 0; ls != null && i < ls.length(); i++) {
            JSONObject o = ls.optJSONObject(i);
            if (o == null) continue;
            for (String dir : new String[]{"up", "down"}) {
                JSONArray ids = o.optJSONArray(dir);
                Route r = new Route();
                r.lineId = o.optString("lineId");
                r.lineName = o.optString("lineName");
                for (int k = 0; ids != null && k < ids.length(); k++) {
                    Station s = stations.get(ids.optString(k));
                    if (s == null) continue;
                    r.stations.add(s);
                    List<String> names = linesAt.computeIfAbsent(s.id, x -> new ArrayList<>());
                    if (!names.contains(r.lineName)) names.add(r.lineName);
                }
                if (r.stations.size() > 1) routes.add(r);
            }
        }
        for (Station s : stations.values()) {
            Place p = new Place();
            p.id = s.id;
            p.name = s.name + "(公交站)";
            p.type = STATION_TYPE;
            p.address = String.join(";", linesAt.getOrDefault(s.id, Collections.emptyList()));
            p.lat = s.lat;
            p.lng = s.lng;
            Place near = nearestPlace(s.lat, s.lng);
            p.adCode = near == null ? cityAdCode : near.adCode;
            p.adName = districts.getOrDefault(p.adCode, "");
            p.cityName = cityName;
            p.provinceName = province;
            stationPlaces.add(p);
        }
    }

    /** True when the given city (name with or without 市, or one of its area codes) is the seeded city, or is blank. */
    public boolean isCity(String city) {
        if (city == null || city.trim().isEmpty()) return true;
        String c = city.trim();
        return !cityName.isEmpty() && (strip(c).equals(strip(cityName)) || cityCodes.contains(c));
    }

    private static String strip(String name) {
        return name.length() > 2 && name.endsWith("市") ? name.substring(0, name.length() - 1) : name;
    }

    public Place nearestPlace(double lat, double lng) {
        Place best = null;
        double bestD = Double.MAX_VALUE;
        for (Place p : places) {
            double d = distance(lat, lng, p.lat, p.lng);
            if (d < bestD) {
                bestD = d;
                best = p;
            }
        }
        return best;
    }

    /**
     * Places and stations whose name, address or type holds the keyword, of one of the '|'-separated
     * categories, in the city (when cityLimit), within radius of centre (when centre is given);
     * sorted by distance when centre and distanceSort are given, else names starting with the keyword first.
     */
    public List<Place> searchPois(String keyword, String categories, String city, boolean cityLimit,
                                  LatLonPoint centre, int radius, boolean distanceSort) {
        List<Place> out = new ArrayList<>();
        if (cityLimit && !isCity(city)) return out;
        String kw = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT);
        List<String> cats = new ArrayList<>();
        if (categories != null) {
            for (String c : categories.split("\\|")) if (!c.trim().isEmpty()) cats.add(c.trim());
        }
        List<Place> all = new ArrayList<>(places);
        all.addAll(stationPlaces);
        for (Place p : all) {
            // Matching is a plain case-insensitive substring test over name, address and type. The
            // real POI search ranks results by its server's relevance instead.
            if (!kw.isEmpty() && !(p.name + "|" + p.address + "|" + p.type).toLowerCase(Locale.ROOT).contains(kw)) continue;
            if (!cats.isEmpty() && Collections.disjoint(cats, Arrays.asList(p.type.split(";")))) continue;
            if (centre != null && distance(centre.getLatitude(), centre.getLongitude(), p.lat, p.lng) > radius) continue;
            out.add(p);
        }
        if (centre != null && distanceSort) {
            out.sort(Comparator.comparingDouble(p -> distance(centre.getLatitude(), centre.getLongitude(), p.lat, p.lng)));
        } else if (!kw.isEmpty()) {
            out.sort(Comparator.comparingInt(p -> p.name.toLowerCase(Locale.ROOT).startsWith(kw) ? 0 : 1));
        }
        return out;
    }

    /** Page pageNum (1-based; 0 is taken as the first page too) of pageSize items. */
    public static <T> List<T> page(List<T> all, int pageNum, int pageSize) {
        int size = Math.max(pageSize, 1);
        int from = Math.min((Math.max(pageNum, 1) - 1) * size, all.size());
        return new ArrayList<>(all.subList(from, Math.min(from + size, all.size())));
    }

    /** Great-circle distance in metres. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    public static double distance(LatLonPoint a, LatLonPoint b) {
        return distance(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude());
    }

    /** Delivers a search's answer on the main looper, as the real services do after their network call. */
    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
