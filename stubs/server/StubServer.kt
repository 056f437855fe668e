// Stand-in for the operator's server: start/stop, routing, the BaseResp envelope, request parsing,
// seed loading and the image files (generated PNGs and uploads). The endpoints live in Accounts.kt,
// Content.kt and Transit.kt; each lists the paths it serves at its top.
//
// Every reply is computed from seed.json, the request, the records earlier calls saved and the clock.
// Unknown method/path: HTTP 404 {"code":404,"msg":"..."}. Endpoints that need a signed-in user answer
// HTTP 401 {"code":401,"msg":"..."} for a missing, unknown or expired access token.
package stubserver

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.BasicStroke
import java.awt.Color
import java.awt.Graphics2D
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.imageio.ImageIO
import kotlin.random.Random

/** The envelope most endpoints answer (the app's BaseResp). */
class Resp(val result: Boolean, val resultDesc: String, val code: Int, val data: Any?)

fun ok(data: Any? = null, desc: String = "操作成功") = Resp(true, desc, 200, data)
fun fail(desc: String, code: Int = 400, data: Any? = null) = Resp(false, desc, code, data)

/** Thrown by a handler to answer with an HTTP error status and a JSON body. */
class HttpError(val status: Int, val body: Any) : RuntimeException(body.toString())

fun httpError(status: Int, msg: String) = HttpError(status, mapOf("code" to status, "msg" to msg))

/** A non-JSON answer (images). */
class Raw(val type: String, val bytes: ByteArray)

/** Returned by a handler that has written its own response (the event stream). */
object Streamed

class Part(val name: String, val fileName: String?, val type: String?, val bytes: ByteArray)

val TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
fun now(): String = LocalDateTime.now().format(TIME)

fun JsonObject.s(key: String): String? = get(key)?.takeIf { !it.isJsonNull }?.asString
fun JsonObject.list(key: String): List<JsonObject> = getAsJsonArray(key)?.map { it.asJsonObject } ?: emptyList()

/** One page (pageNo from 1) of a list; missing or bad numbers fall back to page 1 and [defaultSize]. */
fun <T> List<T>.page(pageNo: String?, pageSize: String?, defaultSize: Int = 10): List<T> {
    val size = pageSize?.toIntOrNull()?.takeIf { it > 0 } ?: defaultSize
    val from = ((pageNo?.toIntOrNull()?.takeIf { it > 0 } ?: 1) - 1).toLong() * size
    return if (from >= this.size) emptyList() else subList(from.toInt(), minOf(this.size, from.toInt() + size))
}

fun parseForm(text: String?): Map<String, String> =
    text.orEmpty().split("&").filter { it.contains("=") }.associate {
        URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8")
    }

/** One request: its parameters come from the query string, a form body or a JSON object body. */
class Call(val ex: HttpExchange, val server: StubServer) {
    val method: String = ex.requestMethod.uppercase()
    val path: String = ex.requestURI.path
    private val query = parseForm(ex.requestURI.rawQuery)
    val body: ByteArray by lazy { ex.requestBody.readBytes() }
    private val isMultipart get() = header("Content-Type").orEmpty().startsWith("multipart/", ignoreCase = true)
    val json: JsonObject by lazy {
        val text = String(body, Charsets.UTF_8).trim()
        if (isMultipart || !text.startsWith("{")) JsonObject()
        else try {
            JsonParser.parseString(text).asJsonObject
        } catch (e: Exception) {
            throw httpError(400, "请求体不是合法的JSON")
        }
    }
    private val form: Map<String, String> by lazy {
        val text = String(body, Charsets.UTF_8).trim()
        if (isMultipart || text.startsWith("{")) emptyMap() else parseForm(text)
    }

    fun header(name: String): String? = ex.requestHeaders.getFirst(name)

    /** A parameter by name, blank counted as absent. */
    fun p(name: String): String? =
        (query[name] ?: form[name] ?: json.get(name)?.takeIf { it.isJsonPrimitive }?.asString)?.trim()?.takeIf { it.isNotEmpty() }

    fun d(name: String): Double? = p(name)?.toDoubleOrNull()

    /** The access token of "Authorization: <token_type> <access_token>", if one was sent. */
    val token: String? get() = header("Authorization")?.trim()?.split(" ")?.last()?.takeIf { it.isNotBlank() }

    /** The signed-in account, or HTTP 401. */
    fun user(): JsonObject = server.accounts.userByToken(token)
        ?: throw httpError(401, if (token == null) "请先登录" else "登录已失效，请重新登录")

    /** The signed-in account when a token was sent (HTTP 401 if it is bad), else null. */
    fun userIfSent(): JsonObject? = if (token == null) null else user()

    /** Parts of a multipart/form-data body. */
    fun parts(): List<Part> {
        val boundary = header("Content-Type").orEmpty().substringAfter("boundary=", "").trim('"')
        if (!isMultipart || boundary.isEmpty()) return emptyList()
        val delim = "--$boundary".toByteArray()
        val parts = mutableListOf<Part>()
        var at = indexOf(body, delim, 0)
        while (at >= 0) {
            val start = at + delim.size + 2
            if (start > body.size || body[at + delim.size] == '-'.code.toByte()) break
            val headEnd = indexOf(body, "\r\n\r\n".toByteArray(), start)
            val next = if (headEnd < 0) -1 else indexOf(body, delim, headEnd + 4)
            if (next < 0) break
            val head = String(body, start, headEnd - start, Charsets.UTF_8)
            parts += Part(
                Regex("(?<![a-zA-Z])name=\"([^\"]*)\"").find(head)?.groupValues?.get(1).orEmpty(),
                Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1),
                Regex("(?i)content-type:\\s*([^\\r\\n;]+)").find(head)?.groupValues?.get(1),
                body.copyOfRange(headEnd + 4, maxOf(headEnd + 4, next - 2))
            )
            at = next
        }
        return parts
    }

    private fun indexOf(data: ByteArray, needle: ByteArray, from: Int): Int {
        outer@ for (i in from..data.size - needle.size) {
            for (j in needle.indices) if (data[i + j] != needle[j]) continue@outer
            return i
        }
        return -1
    }
}

class StubServer private constructor(private val http: HttpServer, private val pool: ExecutorService) {
    /** Base URL, e.g. "http://127.0.0.1:8866". */
    val url = "http://127.0.0.1:${http.address.port}"
    val gson: Gson = GsonBuilder().disableHtmlEscaping().create()
    val seed: JsonObject = loadSeed()
    val accounts = Accounts(this)
    val content = Content(this)
    val transit = Transit(this)
    private val routes = HashMap<String, (Call) -> Any?>()
    private val uploads = ConcurrentHashMap<String, Raw>()
    private var uploadCount = 0

    init {
        accounts.register()
        content.register()
        transit.register()
        http.createContext("/") { handle(it) }
    }

    /** The image code last issued to this device (GET /captcha/image), for tests. */
    fun imageCaptcha(deviceId: String): String? = accounts.imageCaptcha(deviceId)

    /** The SMS code last sent to this mobile and still valid, for tests. */
    fun smsCode(mobile: String): String? = accounts.smsCode(mobile)

    fun stop() {
        http.stop(0)
        pool.shutdownNow()
    }

    fun route(method: String, path: String, handler: (Call) -> Any?) {
        routes["$method $path"] = handler
    }

    /** Keeps an uploaded file; it is served at GET /files/<name> and named by the returned path. */
    @Synchronized
    fun saveUpload(part: Part): String {
        val ext = part.fileName?.substringAfterLast('.', "")?.lowercase()?.takeIf { it.matches(Regex("[a-z0-9]{1,5}")) } ?: "png"
        val name = "upload_${++uploadCount}_${System.currentTimeMillis()}.$ext"
        uploads[name] = Raw(part.type ?: "image/$ext", part.bytes)
        return "/files/$name"
    }

    private fun loadSeed(): JsonObject {
        val text = File(System.getProperty("stub.seed") ?: "stubs/server/seed.json").readText()
            .replace("{base}", url)
            .replace(Regex("\\{today-(\\d+)\\}")) { LocalDate.now().minusDays(it.groupValues[1].toLong()).toString() }
        return JsonParser.parseString(text).asJsonObject
    }

    private fun handle(ex: HttpExchange) {
        try {
            val call = Call(ex, this)
            val handler = routes["${call.method} ${call.path}"]
            val out = when {
                handler != null && call.path == "/pull_bus" -> handler(call)
                handler != null -> synchronized(this) { handler(call) }
                call.method == "GET" && call.path.startsWith("/files/") -> file(call.path.removePrefix("/files/"))
                else -> throw httpError(404, "接口不存在: ${call.method} ${call.path}")
            }
            when (out) {
                Streamed -> {}
                is Raw -> send(ex, 200, out.type, out.bytes)
                else -> sendJson(ex, 200, out)
            }
        } catch (e: HttpError) {
            sendJson(ex, e.status, e.body)
        } catch (e: Exception) {
            e.printStackTrace()
            sendJson(ex, 500, mapOf("code" to 500, "msg" to "服务器内部错误"))
        } finally {
            ex.close()
        }
    }

    private fun file(name: String): Raw {
        uploads[name]?.let { return it }
        val spec = seed.getAsJsonObject("images").s(name) ?: throw httpError(404, "文件不存在: $name")
        val (colour, size) = spec.split(" ")
        val (w, h) = size.split("x").map { it.toInt() }
        return Raw("image/png", png(w, h) { g ->
            g.color = Color.decode(colour)
            g.fillRect(0, 0, w, h)
        })
    }

    private fun sendJson(ex: HttpExchange, status: Int, body: Any?) =
        send(ex, status, "application/json;charset=UTF-8", gson.toJson(body).toByteArray())

    private fun send(ex: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        ex.responseHeaders.set("Content-Type", type)
        ex.responseHeaders.set("Access-Control-Allow-Origin", "*")
        ex.responseHeaders.set("Cache-Control", "no-store")
        ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) ex.responseBody.write(bytes)
    }

    companion object {
        /** Starts a server on 127.0.0.1 ([port] 0 picks a free one); it reads the seed named by -Dstub.seed. */
        fun start(port: Int = 0): StubServer {
            System.setProperty("java.awt.headless", "true")
            val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
            val pool = Executors.newCachedThreadPool { r -> Thread(r, "stub-server").apply { isDaemon = true } }
            http.executor = pool
            return StubServer(http, pool).also { http.start() }
        }
    }
}

fun png(w: Int, h: Int, draw: (Graphics2D) -> Unit): ByteArray {
    val image = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB)
    val g = image.createGraphics()
    draw(g)
    g.dispose()
    return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
}

/** The captcha picture: digits drawn as seven segments (no fonts needed) over a few noise lines. */
fun captchaPng(code: String): ByteArray = png(100, 40) { g ->
    g.color = Color(0xF2F4F7)
    g.fillRect(0, 0, 100, 40)
    g.stroke = BasicStroke(1.5f)
    repeat(6) {
        g.color = Color(Random.nextInt(150, 220), Random.nextInt(150, 220), Random.nextInt(150, 220))
        g.drawLine(Random.nextInt(100), Random.nextInt(40), Random.nextInt(100), Random.nextInt(40))
    }
    val masks = intArrayOf(0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F)
    code.forEachIndexed { i, c ->
        val x = 10 + i * 22
        val y = 6 + Random.nextInt(4)
        val m = masks[c - '0']
        g.color = Color(Random.nextInt(20, 110), Random.nextInt(20, 110), Random.nextInt(60, 150))
        val segs = listOf(
            intArrayOf(x, y, 16, 3), intArrayOf(x + 13, y, 3, 14), intArrayOf(x + 13, y + 14, 3, 14),
            intArrayOf(x, y + 25, 16, 3), intArrayOf(x, y + 14, 3, 14), intArrayOf(x, y, 3, 14), intArrayOf(x, y + 12, 16, 3)
        )
        segs.forEachIndexed { s, r -> if (m and (1 shl s) != 0) g.fillRect(r[0], r[1], r[2], r[3]) }
    }
}

fun main(args: Array<String>) {
    val server = StubServer.start(args.getOrNull(0)?.toIntOrNull() ?: 8866)
    println("Stub server listening at ${server.url}")
}
