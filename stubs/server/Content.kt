// Stand-in for the operator's server: home-page content, uploads, feedback and lost property.
//
// Served here (* = needs a signed-in user, else HTTP 401):
//   * POST /zuul/file-center/file/uploadImg   * POST /yunba/file/upload   (multipart parts named "file")
//   * GET /yunba/outService/notify/selectNotReadCount
//   GET /ope/ad/queryActive?applicationId       GET /ope/version/find?applicationId&platformType (+ GET of its downUrl)
//   GET /yunba/platform/miniapp/config/detail?configId
//   GET /yunba/publish/miniapp/announcement/list?pageNo&pageSize&keyWord
//   GET /yunba/publish/miniapp/announcement/queryOne?id
//   GET /yunba/publish/miniapp/news/list?pageNo&pageSize&keyWord
//   GET /ope/notice/queryActive?applications&noticeType    GET /ope/weather?areaName
//   GET /business-dict-api/dict/listAll      GET /yunba/platform/miniapp/selectByMiniAppIdAndType?miniAppId&appType
//   * POST /yunba/outService/option/save (JSON)   * GET /yunba/outService/option/list?pageSize&pageNo
//   GET /ope/sugg/queryCommProblem?applicationId
//   GET /corp-admin/appManagement/appLostList?lostType&startDate&endDate&state&appId&pageSize&pageNo
//   GET /lostClaim/appList?lostType&startDate&endDate&pageNo&pageSize
//   * POST /corp-admin/lostManagement/saveInfo (JSON)   * POST /corp-admin/lostManagement/queryByMobilePhone (JSON)
//   GET /corp-admin/appManagement/appChannel?appId     GET /serviceManagement/appChannel
//   GET /files/<name> (seeded pictures and uploads) is served by StubServer.
package stubserver

import com.google.gson.JsonObject
import java.time.LocalDateTime
import java.time.LocalTime
import kotlin.math.roundToInt
import kotlin.math.sin

class Content(private val server: StubServer) {
    private val seed = server.seed
    private val feedback = seed.list("feedback").map { it.deepCopy() }.toMutableList()
    private val lostRecords = seed.list("lostRecords").mapIndexed { n, it -> it.deepCopy().apply { addSerial(n + 1) } }.toMutableList()
    private val feedbackSeen = HashMap<String, String>()

    fun register() {
        server.route("GET", "/ope/ad/queryActive") { call ->
            val t = now()
            ok(seed.list("ads").filter {
                it.s("applicationId") == call.p("applicationId") && it.s("status") == "1" && it.s("startTime")!! <= t && t <= it.s("endTime")!!
            }.sortedBy { it.s("sequence")?.toIntOrNull() ?: 0 })
        }
        server.route("GET", "/ope/version/find") { call ->
            seed.list("versions")
                .filter { it.s("applicationId") == call.p("applicationId") && it.s("platformType") == (call.p("platformType") ?: "1") }
                .maxByOrNull { it.s("versionNo")?.toIntOrNull() ?: 0 }?.let { ok(it) } ?: fail("暂无版本信息")
        }
        // Each version's package, at its download address.
        for (version in seed.list("versions")) {
            val path = version.s("downUrl")?.removePrefix(server.url)?.takeIf { it.startsWith("/") } ?: continue
            // The body is a short line of text, not an Android package archive, even though the
            // content type names one. The operator's server would deliver the real package file at
            // this download address, so a client that installs what it fetches here gets no valid
            // package.
            server.route("GET", path) { Raw("application/vnd.android.package-archive", "package ${version.s("fileName")} ${version.s("versionName")}".toByteArray()) }
        }
        server.route("GET", "/yunba/platform/miniapp/config/detail") { call ->
            seed.list("configs").firstOrNull { it.s("id") == call.p("configId") }?.let { ok(it) } ?: fail("配置不存在")
        }
        server.route("GET", "/yunba/publish/miniapp/announcement/list") { articles(it, "announcements") }
        server.route("GET", "/yunba/publish/miniapp/news/list") { articles(it, "news") }
        server.route("GET", "/yunba/publish/miniapp/announcement/queryOne") { call ->
            val notice = seed.list("announcements").firstOrNull { it.s("id") == call.p("id") } ?: return@route fail("公告不存在")
            notice.addProperty("viewNum", ((notice.s("viewNum")?.toIntOrNull() ?: 0) + 1).toString())
            ok(notice)
        }
        server.route("GET", "/ope/notice/queryActive") { call ->
            val t = now()
            ok(seed.list("bulletins").filter {
                (call.p("applications") ?: it.s("applicationId")) == it.s("applicationId") &&
                    (call.p("noticeType") ?: it.s("noticeType")) == it.s("noticeType") &&
                    it.s("pubTime")!! <= t && t <= (it.s("endTime") ?: t)
            }.sortedByDescending { it.s("pubTime") })
        }
        server.route("GET", "/ope/weather") { weather(it) }
        server.route("GET", "/business-dict-api/dict/listAll") { ok(seed.list("dictionary").filter { it.s("status") == "1" }) }
        server.route("GET", "/yunba/platform/miniapp/selectByMiniAppIdAndType") { call ->
            seed.list("companies").firstOrNull { it.s("miniAppId") == call.p("miniAppId") && it.s("appType") == call.p("appType") }
                ?.let { ok(it) } ?: fail("未找到默认受理单位")
        }
        server.route("POST", "/zuul/file-center/file/uploadImg") { upload(it) }
        server.route("POST", "/yunba/file/upload") { upload(it) }
        server.route("POST", "/yunba/outService/option/save") { saveFeedback(it) }
        server.route("GET", "/yunba/outService/option/list") { call ->
            val userId = call.user().s("userId")!!
            feedbackSeen[userId] = now()
            ok(feedback.filter { it.s("userId") == userId }.reversed().page(call.p("pageNo"), call.p("pageSize"), 20).map { withReply(it) })
        }
        server.route("GET", "/yunba/outService/notify/selectNotReadCount") { call ->
            val userId = call.user().s("userId")!!
            val seen = feedbackSeen[userId] ?: ""
            ok(feedback.filter { it.s("userId") == userId }.mapNotNull { withReply(it).s("acceptTime") }.count { it > seen })
        }
        server.route("GET", "/ope/sugg/queryCommProblem") { call ->
            ok(seed.list("faq").filter { it.s("applicationId") == call.p("applicationId") })
        }
        server.route("GET", "/corp-admin/appManagement/appLostList") { call ->
            ok(seed.list("lostItems").filter {
                (call.p("lostType") ?: it.s("lostType")) == it.s("lostType") && (call.p("state") ?: it.s("state")) == it.s("state") &&
                    (call.p("appId") ?: it.s("appId")) == it.s("appId") && inRange(it.s("pickupTime"), call)
            }.sortedByDescending { it.s("pickupTime") }.page(call.p("pageNo"), call.p("pageSize"), 15))
        }
        // The app sends the picked line's id as lostType.
        server.route("GET", "/lostClaim/appList") { call ->
            ok(seed.list("claimItems").filter {
                (call.p("lostType") ?: it.s("lineId")) == it.s("lineId") && inRange(it.s("foundDate"), call)
            }.sortedByDescending { it.s("foundDate") }.page(call.p("pageNo"), call.p("pageSize"), 20))
        }
        server.route("POST", "/corp-admin/lostManagement/saveInfo") { saveLost(it) }
        server.route("POST", "/corp-admin/lostManagement/queryByMobilePhone") { call ->
            val mobile = call.user().s("mobile")
            ok(lostRecords.filter { it.s("mobilePhone") == mobile }.reversed().page(call.p("pageNo"), call.p("pageSize"), 20).map { withProgress(it) })
        }
        server.route("GET", "/corp-admin/appManagement/appChannel") { call ->
            ok(seed.list("channels").filter { it.s("appId") == call.p("appId") && it.s("status") == "1" })
        }
        server.route("GET", "/serviceManagement/appChannel") { ok(seed.list("channels").filter { it.s("status") == "1" }) }
    }

    /** Announcements or news: keyword over title and text, newest first, paged. */
    private fun articles(call: Call, key: String): Resp {
        val word = call.p("keyWord")
        return ok(seed.list(key).filter {
            it.s("status") == "1" && (word == null || it.s("tittle").orEmpty().contains(word) || it.s("content").orEmpty().contains(word))
        }.sortedByDescending { it.s("updateTime") }.page(call.p("pageNo"), call.p("pageSize"), 10))
    }

    private fun inRange(time: String?, call: Call): Boolean {
        val day = time?.take(10) ?: return false
        return day >= (call.p("startDate") ?: day) && day <= (call.p("endDate") ?: day)
    }

    /** Stored condition of the city; the felt temperature follows the hour of the day (warmest at 15:00). */
    private fun weather(call: Call): Resp {
        val name = call.p("areaName")?.removeSuffix("市") ?: return fail("请传入城市名称")
        val city = seed.list("weather").firstOrNull { it.s("areaName")!!.removeSuffix("市") == name } ?: return fail("暂无该城市的天气")
        val hour = LocalTime.now().hour + LocalTime.now().minute / 60.0
        val fl = city.s("baseTemperature")!!.toInt() + (4 * sin((hour - 9) / 24 * 2 * Math.PI)).roundToInt()
        return ok(mapOf("condCode" to city.s("condCode")!!.toInt(), "fl" to fl.toString()))
    }

    private fun upload(call: Call): Resp {
        call.user()
        val files = call.parts().filter { it.name == "file" && it.bytes.isNotEmpty() }
        if (files.isEmpty()) return fail("请选择要上传的文件")
        return ok(files.map { mapOf("imgFlag" to true, "path" to server.saveUpload(it), "domain" to server.url) }, "上传成功")
    }

    private fun saveFeedback(call: Call): Resp {
        val user = call.user()
        val note = call.p("feedbackNote") ?: return fail("请填写反馈内容")
        if (note.length > 500) return fail("反馈内容不能超过500字")
        val type = call.p("feedbackType")
        if (seed.list("dictionary").none { it.s("type") == "feedback_type_2.5" && it.s("code") == type }) return fail("请选择反馈类型")
        val item = JsonObject()
        item.addProperty("userId", user.s("userId"))
        item.addProperty("feedbackNote", note)
        item.addProperty("feedbackType", type)
        item.addProperty("feedbackTime", now())
        item.addProperty("mobilePhone", call.p("mobilePhone") ?: user.s("mobile"))
        item.addProperty("corpId", call.p("corpId"))
        item.addProperty("providerName", call.p("providerName"))
        call.json.get("attachmentServiceList")?.takeIf { it.isJsonArray }?.let { item.add("attachmentServiceList", it) }
        feedback += item
        return ok(null, "提交成功")
    }

    /** The stand-in has no service staff: a feedback counts as accepted one minute after it was saved. */
    private fun withReply(item: JsonObject): JsonObject {
        val accepted = LocalDateTime.parse(item.s("feedbackTime"), TIME).plusMinutes(1)
        if (accepted.isAfter(LocalDateTime.now())) return item
        return item.deepCopy().apply {
            addProperty("acceptType", 1)
            addProperty("acceptTime", accepted.format(TIME))
            addProperty("acceptNote", "您的反馈已受理，我们会尽快处理并回复，感谢您的支持。")
        }
    }

    private fun saveLost(call: Call): Resp {
        val user = call.user()
        val itemType = call.p("itemType") ?: return fail("请选择物品类别")
        val itemContent = call.p("itemContent") ?: return fail("请选择物品内容")
        val details = call.p("itemDetails") ?: return fail("请详细描述遗失物品信息")
        val mobile = call.p("mobilePhone") ?: user.s("mobile")
        if (mobile == null || !mobile.matches(Regex("1\\d{10}"))) return fail("请输入正确的手机号")
        val record = JsonObject()
        val n = lostRecords.size + 1
        val time = now()
        record.addProperty("id", n.toString())
        record.addProperty("corpId", seed.list("companies").firstOrNull()?.s("corpId"))
        for (key in listOf("line", "lineId", "lostPlace", "passengersName", "sex")) record.addProperty(key, call.p(key))
        record.addProperty("itemType", itemType)
        record.addProperty("itemContent", itemContent)
        record.addProperty("itemDetails", details)
        record.addProperty("mobilePhone", mobile)
        record.addProperty("userId", user.s("userId"))
        record.addProperty("submissionDate", time)
        record.addSerial(n)
        lostRecords += record
        return ok(record.s("serialNumber"), "提交成功")
    }

    private fun JsonObject.addSerial(n: Int) =
        addProperty("serialNumber", "DJ" + s("submissionDate")!!.take(10).replace("-", "") + "%04d".format(n))

    /**
     * The stand-in's service centre takes a report up one minute after it was submitted
     * (rateOfProgress 2) and closes it a day after (3); before that it waits (1).
     */
    private fun withProgress(record: JsonObject): JsonObject {
        val submitted = LocalDateTime.parse(record.s("submissionDate"), TIME)
        val now = LocalDateTime.now()
        return record.deepCopy().apply {
            addProperty("rateOfProgress", "1")
            if (now.isBefore(submitted.plusMinutes(1))) return@apply
            addProperty("rateOfProgress", "2")
            addProperty("processingDate", submitted.plusMinutes(1).format(TIME))
            addProperty("handlers", "失物招领服务中心")
            if (now.isBefore(submitted.plusDays(1))) return@apply
            addProperty("rateOfProgress", "3")
            addProperty("replyContent", "已在${s("line") ?: "车上"}核查，请携带有效证件到公交集团服务中心认领，或致电 0123-4567890 咨询。")
        }
    }
}
