/*
 * Recognises a pickup code in user text: a run of ALPHABET characters whose last two characters
 * must equal checksum2 of the rest. extract upper-cases the input and turns full-width ￥ into ¥.
 * It then tries each ¥-wrapped run, and finally the whole input with one leading and one trailing
 * ¥ removed, accepting a run only if isOurs passes its length, character and checksum checks.
 */
package com.syrolin.anymore.feature.share

/**
 * 独立密码：`¥` 包裹的字母表字符串，总长 10-18 字符，末 2 位为本地计算的校验段。
 *
 * 校验段只用于识别误输入，不防伪（字母表与算法均为公开常量）。
 */
object PickupPhrase {

    /** 32 字符字母表（不含 0、1、I、O）。 */
    const val ALPHABET = "23456789ABCDEFGHJKLMNPQRSTUVWXYZ"

    private val wrappedPattern = Regex("¥([${ALPHABET}]{10,18})¥")

    private val wholeCodePattern = Regex("^[2-9A-HJ-NP-Z]{10,18}$")

    /**
     * 2 字符校验：返回两个取自本字母表的字符，正文含非字母表字符时返回空串。
     */
    fun checksum2(body: String): String {
        var acc = 0
        for (ch in body) {
            val v = ALPHABET.indexOf(ch)
            if (v < 0) return ""
            // acc stays in 0..1023, so its high and low five bits each index ALPHABET. For body
            // "23", acc becomes 1 and then 1*33+1+1 = 35, which gives ALPHABET[1] and ALPHABET[3],
            // so the checksum is "35".
            acc = (acc * 33 + v + 1) % 1024
        }
        return "${ALPHABET[(acc shr 5) and 31]}${ALPHABET[acc and 31]}"
    }

    /** 整串（不含首尾 ¥）是否为合法独立密码：字符在字母表内且末 2 位校验通过。 */
    fun isOurs(code: String): Boolean {
        val normalized = code.trim().uppercase()
        if (!wholeCodePattern.matches(normalized)) return false
        val body = normalized.dropLast(2)
        return normalized.takeLast(2) == checksum2(body)
    }

    /**
     * 从用户输入中提取可用的独立密码。
     *
     * 支持混排文案中 `¥…¥` 包裹的密码与只输入密码本身两种形态；仅校验通过时才返回。
     */
    fun extract(raw: String): String? {
        val upper = raw.trim().uppercase().replace('￥', '¥')
        if (upper.isEmpty()) return null

        for (match in wrappedPattern.findAll(upper)) {
            val code = match.groupValues[1]
            if (isOurs(code)) return code
        }

        val bare = upper.removePrefix("¥").removeSuffix("¥").trim()
        if (bare.isNotEmpty() && isOurs(bare)) return bare

        return null
    }
}
