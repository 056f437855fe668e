// Stand-in for the operator's server: the real-time bus network of the seeded city, favourites,
// arrival reminders, timetables and the live bus event stream.
//
// Served here:
//   GET /v2_5/travel/homePage/getNearLine?longitude&latitude&areaCode&coordinateType
//   GET /v2_5/travel/homePage/getNearSite?longitude&latitude&areaCode&coordinateType
//   GET /v2_5/travel/homePage/getLineAndSite?content&areaCode
//   GET /v2_5/travel/buscollect/list?userId&cId&areaCode -> [LineModel] (the app's queryCollect has no
//       declared path yet; this is the path chosen for it)
//   GET /v2_5/travel/buscollect/find?userId&cId&lineId&areaCode -> "1" collected / "0" not
//   POST /v2_5/travel/buscollect, DELETE /v2_5/travel/buscollect: JSON {userId, cid, lineId, areaCode}
//   GET /v2_5/travel/realTimeDate/getLineInfoByLineId?lineId
//   GET /v2_5/travel/realTimeDate/getSiteAndNearSiteByLineId?lineId&areaCode&latitude&longitude&coordinateType
//   GET /v2_5/travel/realTimeDate/getBusstopByLineId?lineId
//   GET, POST, DELETE /v2_5/travel/yremind?userId&cId&lineId&upOrDown(up|down)[&num&alarmSiteNum&clickSiteName]
//       (DELETE's alarmSiteNum: the stored one, or the reminded stop itself)
//   GET /v2_5/travel/realTimeDate/getGuideBoardListByLineId?lineId&upDown(1|2)
//   GET /yunba/base/data/getSiteByCorpId?corpId&keyword   GET /yunba/base/data/getLineSiteByLineId?lineId
//   GET /yunba/base/data/getLineById?lineId
//   GET /yunba/order/checkRule?orderId&lineType -> Boolean, GET /yunba/order/vehicles?orderId&lineType
//       -> [SimCarInfoModel] (the app calls both on full URLs it is handed; these are the URLs to hand it)
//   GET /pull_bus?lineId[&dataIds=deviceId,...] -> text/event-stream
//
// Favourites and reminders belong to the signed-in user when a token is sent (a bad token gets HTTP 401),
// else to the userId parameter, else to the push client id (cId / cid).
// Buses loop over their line all day: up run, then down run, at a fixed speed with a stop at each station,
// so their positions follow the clock.
package stubserver

import com.google.gson.JsonObject
import java.io.IOException
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Builds an in-memory transit network from the server's seed when constructed: stations by id,
 * lines with up and down stop lists, a looping sequence of dwell and travel legs per line, and
 * buses spread evenly over their line's loop through their offsets. register() binds every route
 * on the server, and most handlers answer through ok or fail. The collects and reminders maps are
 * shared by those handlers, held only in this object, and keyed by owner, and by owner, line and
 * direction. state() places a bus by mapping wall-clock seconds plus its offset onto a leg and
 * interpolating between that leg's stops; both the vehicle routes and the event stream use it.
 */
class Transit(private val server: StubServer) {
    private class Stop(val id: String, val name: String, val lat: Double, val lng: Double)
    private class Leg(val upDown: Int, val index: Int, val seconds: Double, val moving: Boolean)
    private class Line(val json: JsonObject, val up: List<Stop>, val down: List<Stop>, val legs: List<Leg>) {
        val id = json.s("lineId")!!
        val cycle = legs.sumOf { it.seconds }
        fun stops(upDown: Int) = if (upDown == 1) up else down
    }
    private class Bus(val deviceId: String, val plate: String, val line: Line, val offset: Double)
    private class Reminder(val alarmSiteNum: Int, val num: Int, val siteName: String?)

    private val seed = server.seed
    private val city = seed.getAsJsonObject("city")
    private val areaCode = city.s("areaCode")
    private val speed = seed.getAsJsonObject("bus").s("speedMetresPerSecond")!!.toDouble()
    private val dwell = seed.getAsJsonObject("bus").s("dwellSeconds")!!.toDouble()
    private val radius = seed.getAsJsonObject("bus").s("nearRadiusMetres")!!.toDouble()
    private val stops = seed.list("stations").associate {
        it.s("siteId")!! to Stop(it.s("siteId")!!, it.s("siteName")!!, it.s("latitude")!!.toDouble(), it.s("longitude")!!.toDouble())
    }
    private val lines = seed.list("lines").associate { json ->
        val up = json.getAsJsonArray("up").map { stops.getValue(it.asString) }
        val down = json.getAsJsonArray("down").map { stops.getValue(it.asString) }
        json.s("lineId")!! to Line(json, up, down, legs(1, up) + legs(2, down))
    }
    private val buses = seed.list("buses").groupBy { it.s("lineId")!! }.flatMap { (lineId, list) ->
        val line = lines.getValue(lineId)
        list.mapIndexed { k, b -> Bus(b.s("deviceId")!!, b.s("plateNumber")!!, line, k * line.cycle / list.size) }
    }
    private val collects = HashMap<String, LinkedHashSet<String>>()
    private val reminders = HashMap<String, MutableList<Reminder>>()

    private fun legs(upDown: Int, stops: List<Stop>) = stops.indices.flatMap { i ->
        val stay = Leg(upDown, i, dwell, false)
        if (i == stops.lastIndex) listOf(stay) else listOf(stay, Leg(upDown, i, metres(stops[i], stops[i + 1]) / speed, true))
    }

    fun register() {
        server.route("GET", "/v2_5/travel/homePage/getNearLine") { call -> ok(if (otherCity(call)) emptyList() else nearLines(call)) }
        server.route("GET", "/v2_5/travel/homePage/getNearSite") { call ->
            val here = position(call)
            val sites = if (otherCity(call)) emptyList() else stops.values.map { it to metres(it, here) }
                .filter { it.second <= radius }.sortedBy { it.second }.map { (stop, m) -> siteModel(stop, m, true) }
            ok(mapOf("siteResps" to sites, "lineResps" to emptyList<Any>()))
        }
        server.route("GET", "/v2_5/travel/homePage/getLineAndSite") { call ->
            val word = call.p("content")
            if (word == null || otherCity(call)) return@route ok(mapOf("siteResps" to emptyList<Any>(), "lineResps" to emptyList<Any>()))
            val found = lines.values.filter { l -> listOf(l.json.s("lineName")!!, l.up.first().name, l.up.last().name).any { it.contains(word) } }
            ok(mapOf(
                "lineResps" to found.map { lineModel(it) },
                "siteResps" to stops.values.filter { it.name.contains(word) }.map { siteModel(it, null, true) }
            ))
        }
        server.route("GET", "/v2_5/travel/buscollect/list") { call ->
            val owner = owner(call) ?: return@route fail("缺少用户标识")
            val collected = if (otherCity(call)) emptyList() else collects[owner].orEmpty().mapNotNull { lines[it] }
            ok(collected.map { lineModel(it) + ("isCollect" to true) })
        }
        server.route("GET", "/v2_5/travel/buscollect/find") { call ->
            val owner = owner(call) ?: return@route fail("缺少用户标识")
            ok(if (collects[owner].orEmpty().contains(call.p("lineId"))) "1" else "0")
        }
        server.route("POST", "/v2_5/travel/buscollect") { call ->
            val owner = owner(call) ?: return@route fail("缺少用户标识")
            val line = lines[call.p("lineId")] ?: return@route fail("线路不存在")
            collects.getOrPut(owner) { LinkedHashSet() }.add(line.id)
            ok(null, "收藏成功")
        }
        server.route("DELETE", "/v2_5/travel/buscollect") { call ->
            val owner = owner(call) ?: return@route fail("缺少用户标识")
            if (collects[owner]?.remove(call.p("lineId")) == true) ok(null, "已取消收藏") else fail("未收藏该线路")
        }
        server.route("GET", "/v2_5/travel/realTimeDate/getLineInfoByLineId") { call -> withLine(call) { ok(lineInfo(it)) } }
        server.route("GET", "/yunba/base/data/getLineById") { call -> withLine(call) { ok(lineInfo(it)) } }
        server.route("GET", "/v2_5/travel/realTimeDate/getSiteAndNearSiteByLineId") { call ->
            withLine(call) { ok(siteLists(it, call.d("latitude")?.let { lat -> call.d("longitude")?.let { lng -> Stop("", "", lat, lng) } })) }
        }
        server.route("GET", "/yunba/base/data/getLineSiteByLineId") { call -> withLine(call) { ok(siteLists(it, null)) } }
        server.route("GET", "/v2_5/travel/realTimeDate/getBusstopByLineId") { call ->
            withLine(call) { line -> ok(buses.filter { it.line == line }.map { carModel(it, System.currentTimeMillis()) }) }
        }
        server.route("GET", "/v2_5/travel/yremind") { call ->
            val key = reminderKey(call) ?: return@route fail("缺少用户或线路信息")
            ok(reminders[key].orEmpty().map { mapOf("alarmSiteNum" to it.alarmSiteNum, "num" to it.num) })
        }
        server.route("POST", "/v2_5/travel/yremind") { setReminder(it) }
        server.route("DELETE", "/v2_5/travel/yremind") { call ->
            val key = reminderKey(call) ?: return@route fail("缺少用户或线路信息")
            val site = call.p("alarmSiteNum")?.toIntOrNull() ?: return@route fail("缺少提醒站点")
            // By the stored alarmSiteNum, or else by the reminded stop: for a reminder it has only just set, the app
            // knows the stop but not yet the split, and sends the stop.
            val list = reminders[key]
            val removed = list?.removeIf { it.alarmSiteNum == site } == true || list?.removeIf { it.alarmSiteNum + it.num == site } == true
            if (removed) ok("1", "已取消提醒") else ok("0", "未找到该提醒")
        }
        server.route("GET", "/v2_5/travel/realTimeDate/getGuideBoardListByLineId") { call -> withLine(call) { timetable(it, call) } }
        server.route("GET", "/yunba/base/data/getSiteByCorpId") { call ->
            if (seed.list("companies").none { it.s("corpId") == call.p("corpId") }) return@route fail("单位不存在")
            val word = call.p("keyword") ?: ""
            ok(stops.values.filter { it.name.contains(word) }.map {
                mapOf("id" to it.id, "siteId" to it.id, "siteName" to it.name, "siteLat" to it.lat, "siteLng" to it.lng)
            })
        }
        server.route("GET", "/yunba/order/checkRule") { call ->
            if (orderLine(call) == null) fail("订单不存在", data = false) else ok(true, "可查看车辆位置")
        }
        server.route("GET", "/yunba/order/vehicles") { call ->
            val line = orderLine(call) ?: return@route fail("订单不存在")
            val upDown = call.p("lineType")?.toIntOrNull()
            val time = System.currentTimeMillis()
            ok(buses.filter { it.line == line }.map { carModel(it, time) }.filter { upDown == null || it["upDown"] == upDown })
        }
        server.route("GET", "/pull_bus") { stream(it) }
    }

    private fun withLine(call: Call, answer: (Line) -> Resp): Resp = lines[call.p("lineId")]?.let(answer) ?: fail("线路不存在")

    private fun otherCity(call: Call) = call.p("areaCode")?.let { it != areaCode } ?: false

    private fun position(call: Call) =
        Stop("", "", call.d("latitude") ?: throw httpError(400, "缺少纬度"), call.d("longitude") ?: throw httpError(400, "缺少经度"))

    private fun owner(call: Call): String? =
        call.userIfSent()?.s("userId") ?: call.p("userId") ?: (call.p("cId") ?: call.p("cid"))?.let { "cid:$it" }

    private fun orderLine(call: Call): Line? =
        seed.list("orders").firstOrNull { it.s("orderId") == call.p("orderId") }?.let { lines[it.s("lineId")] }

    private fun sortOf(stops: List<Stop>, stop: Stop) = stops.indexOfFirst { it.id == stop.id }.takeIf { it >= 0 }?.plus(1)

    private fun lineModel(line: Line, at: Stop? = null): Map<String, Any?> = linkedMapOf(
        "lineId" to line.id, "lineName" to line.json.s("lineName"),
        "lineMasterName" to line.up.first().name, "lineSlaveName" to line.up.last().name,
        "lineUpStartTime" to line.json.s("upStartTime"), "lineUpEndTime" to line.json.s("upEndTime"),
        "lineDownStartTime" to line.json.s("downStartTime"), "lineDownEndTime" to line.json.s("downEndTime"),
        "upDirectFlag" to 1, "downDirectFlag" to 2,
        "upSiteSort" to at?.let { sortOf(line.up, it) }, "downSiteSort" to at?.let { sortOf(line.down, it) },
        "upSiteDisNum" to line.up.size.toString(), "downSiteDisNum" to line.down.size.toString(),
        "driveCode" to line.json.s("driveCode"), "coordinateType" to "3"
    )

    private fun siteModel(stop: Stop, distance: Double?, withLines: Boolean): Map<String, Any?> = linkedMapOf(
        "siteId" to stop.id, "siteName" to stop.name, "siteDistance" to distance?.roundToInt()?.toString(),
        "latitude" to stop.lat, "longitude" to stop.lng, "coordinateType" to 3,
        "lineResps" to if (withLines) lines.values.filter { l -> (l.up + l.down).any { it.id == stop.id } }.map { lineModel(it, stop) } else null
    )

    /** Lines with a station within the radius, nearest first, each with its (up to 3) nearest such stations in siteResps. */
    private fun nearLines(call: Call): List<Map<String, Any?>> {
        val here = position(call)
        return lines.values.mapNotNull { line ->
            val near = (line.up + line.down).distinctBy { it.id }.map { it to metres(it, here) }.filter { it.second <= radius }.sortedBy { it.second }.take(3)
            if (near.isEmpty()) null else near.first().second to
                lineModel(line, near.first().first) + ("siteResps" to near.map { (stop, m) -> siteModel(stop, m, false) })
        }.sortedBy { it.first }.map { it.second }
    }

    private fun lineInfo(line: Line) = mapOf(
        "upStartTime" to line.json.s("upStartTime"), "upEndTime" to line.json.s("upEndTime"),
        "downStartTime" to line.json.s("downStartTime"), "downEndTime" to line.json.s("downEndTime"),
        "lineUpPath" to line.up.joinToString(";") { "${it.lng},${it.lat}" },
        "lineDownPath" to line.down.joinToString(";") { "${it.lng},${it.lat}" }
    )

    /** Both directions' stops; *MixSiteSort is the stop nearest to [here] (0 without a position). */
    private fun siteLists(line: Line, here: Stop?): Map<String, Any> {
        val result = LinkedHashMap<String, Any>()
        for ((upDown, name) in listOf(1 to "up", 2 to "down")) {
            val list = line.stops(upDown)
            val mix = here?.let { h -> list.indices.minByOrNull { metres(list[it], h) }!! + 1 } ?: 0
            result["${name}MixSiteSort"] = mix
            result["${name}SiteList"] = list.mapIndexed { i, stop ->
                linkedMapOf(
                    "siteId" to stop.id, "siteName" to stop.name, "sort" to i + 1, "mixSiteSort" to mix,
                    "distances" to if (i < list.lastIndex) Math.round(metres(stop, list[i + 1]) * 10) / 10.0 else 0.0,
                    "latitude" to stop.lat, "longitude" to stop.lng, "upDown" to upDown, "lineId" to line.id,
                    "areaCode" to areaCode, "areaName" to city.s("name"), "status" to 1
                )
            }
        }
        return result
    }

    /** Where a bus is at [millis]: its leg of the loop, the stop it is at or last left, and its coordinates. */
    private fun state(bus: Bus, millis: Long): Map<String, Any> {
        var t = (millis / 1000.0 + bus.offset) % bus.line.cycle
        var leg = bus.line.legs.last()
        for (l in bus.line.legs) {
            if (t < l.seconds) {
                leg = l
                break
            }
            t -= l.seconds
        }
        val list = bus.line.stops(leg.upDown)
        val from = list[leg.index]
        val to = list.getOrNull(leg.index + 1)
        val f = if (leg.moving) t / leg.seconds else 0.0
        val heading = if (to != null) bearing(from, to) else bearing(list[leg.index - 1], from)
        return mapOf(
            "upDown" to leg.upDown, "sort" to leg.index + 1, "inStation" to !leg.moving,
            "latitude" to from.lat + (to?.let { it.lat - from.lat } ?: 0.0) * f,
            "longitude" to from.lng + (to?.let { it.lng - from.lng } ?: 0.0) * f,
            "direction" to Math.round(heading * 10) / 10.0, "ratio" to Math.round(f * 100) / 100.0,
            "speed" to if (leg.moving) "%.1f".format(speed * 3.6) else "0"
        )
    }

    private fun carModel(bus: Bus, millis: Long): Map<String, Any?> {
        val s = state(bus, millis)
        return linkedMapOf(
            "uuid" to bus.deviceId, "lineId" to bus.line.id, "deviceId" to bus.deviceId, "upDown" to s["upDown"],
            "stationNum" to s["sort"], "inStation" to s["inStation"], "inSite" to if (s["inStation"] == true) 1 else 0,
            "longitude" to s["longitude"], "latitude" to s["latitude"], "direction" to s["direction"], "online" to 1,
            "modifyTime" to now(), "plateNumber" to bus.plate, "coordinateType" to 3
        )
    }

    private fun reminderKey(call: Call): String? {
        val owner = owner(call) ?: return null
        val line = lines[call.p("lineId")] ?: return null
        val dir = call.p("upOrDown")?.takeIf { it == "up" || it == "down" } ?: return null
        return "$owner|${line.id}|$dir"
    }

    private fun setReminder(call: Call): Resp {
        val key = reminderKey(call) ?: return fail("缺少用户或线路信息")
        val num = call.p("num")?.toIntOrNull()?.takeIf { it in 1..3 } ?: return fail("提醒站数须为1-3站")
        val alarmSiteNum = call.p("alarmSiteNum")?.toIntOrNull() ?: return fail("缺少提醒站点")
        val count = lines.getValue(call.p("lineId")!!).stops(if (call.p("upOrDown") == "up") 1 else 2).size
        if (alarmSiteNum + num !in 1..count) return fail("提醒站点不在线路上")
        val list = reminders.getOrPut(key) { mutableListOf() }
        list.removeIf { it.alarmSiteNum + it.num == alarmSiteNum + num }
        list += Reminder(alarmSiteNum, num, call.p("clickSiteName"))
        return ok(null, "设置成功，车辆到达前${num}站时提醒您")
    }

    /** Today's departures from the first to the last bus time, one per headway; times in epoch milliseconds. */
    private fun timetable(line: Line, call: Call): Resp {
        val upDown = call.p("upDown")?.toIntOrNull()?.takeIf { it == 1 || it == 2 } ?: return fail("请传入上下行")
        val prefix = if (upDown == 1) "up" else "down"
        val start = LocalTime.parse(line.json.s("${prefix}StartTime"))
        val end = LocalTime.parse(line.json.s("${prefix}EndTime"))
        val headway = line.json.s("headwayMinutes")!!.toLong()
        val runMillis = (line.legs.filter { it.upDown == upDown }.sumOf { it.seconds } * 1000).toLong()
        val today = LocalDate.now()
        return ok(generateSequence(start) { it.plusMinutes(headway).takeIf { next -> next > it && next <= end } }.map {
            val plan = today.atTime(it).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
            mapOf("lineId" to line.id, "planTime" to plan.toString(), "planArriveTime" to (plan + runMillis).toString(), "upDown" to upDown)
        }.toList())
    }

    /** /pull_bus: every 2 s one busstopTravelEvent2.5 and one gpsTravelEvent2.5 per bus of the line, until the client leaves. */
    private fun stream(call: Call): Any {
        val line = lines[call.p("lineId")] ?: throw httpError(404, "线路不存在")
        val ids = call.p("dataIds")?.split(",")?.map { it.trim() }?.toSet()
        val chosen = buses.filter { it.line == line && (ids == null || it.deviceId in ids) }
        val ex = call.ex
        ex.responseHeaders.set("Content-Type", "text/event-stream;charset=UTF-8")
        ex.responseHeaders.set("Cache-Control", "no-cache")
        ex.responseHeaders.set("Access-Control-Allow-Origin", "*")
        ex.sendResponseHeaders(200, 0)
        val out = ex.responseBody
        try {
            out.write("retry: 3000\n\n".toByteArray())
            while (!Thread.currentThread().isInterrupted) {
                val millis = System.currentTimeMillis()
                for (bus in chosen) {
                    val content = state(bus, millis) + mapOf(
                        "deviceId" to bus.deviceId, "vehicleId" to bus.deviceId, "vehicleCode" to bus.plate,
                        "lineId" to line.id, "eventTime" to millis, "status" to 1
                    )
                    val data = server.gson.toJson(mapOf("dataId" to bus.deviceId, "content" to server.gson.toJson(content)))
                    for (event in listOf("busstopTravelEvent2.5", "gpsTravelEvent2.5")) out.write("event: $event\ndata: $data\n\n".toByteArray())
                }
                out.flush()
                Thread.sleep(2000)
            }
        } catch (e: IOException) {
            // the client left
        } catch (e: InterruptedException) {
            // the server is stopping
        }
        return Streamed
    }

    private fun metres(a: Stop, b: Stop): Double {
        val dLat = Math.toRadians(b.lat - a.lat)
        val dLng = Math.toRadians(b.lng - a.lng)
        val h = sin(dLat / 2) * sin(dLat / 2) + cos(Math.toRadians(a.lat)) * cos(Math.toRadians(b.lat)) * sin(dLng / 2) * sin(dLng / 2)
        return 2 * 6371000.0 * atan2(sqrt(h), sqrt(1 - h))
    }

    private fun bearing(a: Stop, b: Stop): Double {
        val dLng = Math.toRadians(b.lng - a.lng)
        val y = sin(dLng) * cos(Math.toRadians(b.lat))
        val x = cos(Math.toRadians(a.lat)) * sin(Math.toRadians(b.lat)) - sin(Math.toRadians(a.lat)) * cos(Math.toRadians(b.lat)) * cos(dLng)
        return (Math.toDegrees(atan2(y, x)) + 360) % 360
    }
}
