/*
 * Finds phrase candidates in shared text: the text is trimmed, NFKC-normalized, stripped of
 * zero-width characters and capped at 2000 chars, then each bracket pattern is scanned in list
 * order. A bracket body is kept only if it is 7 to 20 CJK ideographs, and candidates are
 * deduplicated and capped at five.
 */
package com.syrolin.anymore.feature.share.creatorphrase

internal object CreatorPhraseExtractor {
    const val MIN_LENGTH: Int = 7
    const val MAX_LENGTH: Int = 20
    const val MAX_CANDIDATES: Int = 5
    const val MAX_TEXT_LENGTH: Int = 2000

    private val patterns: List<Regex> = listOf(
        Regex("【(.+?)】"),
        Regex("《(.+?)》"),
        Regex("#(.+?)#"),
        Regex("[¥￥](.+?)[¥￥]"),
    )

    fun payloadText(raw: String): String {
        val normalized = normalizedText(raw)
        if (normalized.length <= MAX_TEXT_LENGTH) return normalized
        val truncated = normalized.substring(startIndex = 0, endIndex = MAX_TEXT_LENGTH)
        // Cutting at 2000 can split a surrogate pair; dropping the dangling high surrogate leaves
        // 1999 chars.
        return if (truncated.last().isHighSurrogate()) {
            truncated.dropLast(1)
        } else {
            truncated
        }
    }

    fun candidates(raw: String): List<String> {
        val normalized = payloadText(raw)
        if (normalized.isEmpty()) return emptyList()
        // The linked set drops repeats but keeps first-seen order, pattern by pattern.
        val found = linkedSetOf<String>()
        patterns.forEach { regex ->
            regex.findAll(normalized).forEach { match ->
                val body = normalizeNfkc(match.groupValues[1]).trim()
                if (isPhraseBody(body)) {
                    found += body
                    // Stops at the fifth distinct body, so later patterns are never scanned.
                    if (found.size >= MAX_CANDIDATES) return found.toList()
                }
            }
        }
        return found.toList()
    }

    fun isPhraseBody(text: String): Boolean {
        // Length counts UTF-16 chars, so bodies of 6 or 21 ideographs are rejected.
        if (text.length !in MIN_LENGTH..MAX_LENGTH) return false
        // 仅接受 CJK 统一表意文字基本区的字符
        return text.all { it.code in 0x4E00..0x9FFF }
    }

    private fun normalizedText(raw: String): String {
        val text = raw.trim()
        if (text.isEmpty()) return ""
        return normalizeNfkc(text).stripZeroWidth()
    }

    private fun String.stripZeroWidth(): String {
        return filterNot { char ->
            char.code in 0x200B..0x200D || char == '\uFEFF'
        }
    }
}
