// Stand-in captcha of the business API: /captcha/generate makes a puzzle (count the red circles,
// and in "both" mode click each of them), /captcha/getImage draws it as a PNG, /captcha/submitAnswer
// checks the answer and hands out a token that other areas accept through the X-Captcha-Token header.
package com.syrolin.stubs.server

import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.imageio.ImageIO
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

class CaptchaArea(server: StubServer) : Area(server) {
    class Puzzle(val id: String, val clicks: Boolean, val targets: List<Pair<Int, Int>>, val others: List<Pair<Int, Int>>, val expiresAt: Long)

    private val random = SecureRandom()
    val puzzles = ConcurrentHashMap<String, Puzzle>()
    private val tokens = ConcurrentHashMap<String, Long>()

    /** True when the request carries a captcha token that is still valid. */
    fun passed(call: Call): Boolean =
        call.headers["x-captcha-token"]?.let { tokens[it] }?.let { it > System.currentTimeMillis() } == true

    init {
        server.get("/captcha/generate", login = false) {
            val puzzle = newPuzzle()
            puzzles[puzzle.id] = puzzle
            ok(
                mapOf(
                    "captcha_id" to puzzle.id,
                    "question" to "图中有几个红色圆形？",
                    "question_en" to "How many red circles are in the picture?",
                    "click_question" to if (puzzle.clicks) "请点击每一个红色圆形" else "",
                    "click_question_en" to if (puzzle.clicks) "Click each red circle" else "",
                    "expire_at" to puzzle.expiresAt / 1000,
                    "require_answer" to if (puzzle.clicks) "both" else "count",
                    "image_width" to WIDTH,
                    "image_height" to HEIGHT,
                )
            )
        }
        server.get("/captcha/getImage", login = false) { call ->
            val puzzle = puzzles[call.param("id").orEmpty()]
            if (puzzle == null) httpError(404, "no such captcha") else Reply(200, "image/png", draw(puzzle))
        }
        server.post("/captcha/submitAnswer", login = false) { call ->
            // A puzzle is answered once, right or wrong.
            val puzzle = puzzles.remove(call.param("id").orEmpty())
            val clicks = (call.body["clicks"] as? JsonArray).orEmpty().mapNotNull { point ->
                (point as? JsonArray)?.takeIf { it.size >= 2 }?.let { it[0].jsonPrimitive.int to it[1].jsonPrimitive.int }
            }
            when {
                puzzle == null || puzzle.expiresAt < System.currentTimeMillis() -> fail(0, "验证码已过期，请刷新")
                call.param("answer")?.toIntOrNull() != puzzle.targets.size -> fail(0, "答案错误")
                puzzle.clicks && !clicksHitEveryTarget(clicks, puzzle.targets) -> fail(0, "点击位置错误")
                else -> {
                    val token = server.accounts.newToken()
                    tokens[token] = System.currentTimeMillis() + TOKEN_TTL
                    ok(mapOf("token" to token))
                }
            }
        }
    }

    private fun clicksHitEveryTarget(clicks: List<Pair<Int, Int>>, targets: List<Pair<Int, Int>>): Boolean =
        clicks.size == targets.size && targets.all { (tx, ty) ->
            clicks.any { (x, y) -> (x - tx) * (x - tx) + (y - ty) * (y - ty) <= RADIUS * RADIUS }
        }

    private fun newPuzzle(): Puzzle {
        val spots = (0 until 12).map { (it % 4) * 170 + 85 to (it / 4) * 153 + 77 }.shuffled(random)
        val count = 2 + random.nextInt(4)
        return Puzzle(
            UUID.randomUUID().toString(),
            random.nextBoolean(),
            spots.take(count),
            spots.drop(count).take(3 + random.nextInt(4)),
            System.currentTimeMillis() + 300_000,
        )
    }

    private fun draw(puzzle: Puzzle): ByteArray {
        val image = BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.color = Color(0xF2F2F2)
        g.fillRect(0, 0, WIDTH, HEIGHT)
        g.color = Color(0xD03030)
        puzzle.targets.forEach { (x, y) -> g.fillOval(x - RADIUS, y - RADIUS, 2 * RADIUS, 2 * RADIUS) }
        puzzle.others.forEachIndexed { i, (x, y) ->
            // Other shapes: blue squares and red squares, so that colour or shape alone doesn't answer.
            g.color = if (i % 2 == 0) Color(0x3050D0) else Color(0xD03030)
            g.fillRect(x - RADIUS, y - RADIUS, 2 * RADIUS, 2 * RADIUS)
        }
        g.dispose()
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    companion object {
        // The app maps taps on the image to this 680x460 space.
        const val WIDTH = 680
        const val HEIGHT = 460
        const val RADIUS = 50
        const val TOKEN_TTL = 600_000L
    }
}
