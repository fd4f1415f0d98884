package com.syrolin.anymore.feature.share

/**
 * Parser for pasted share text: extracts a short URL and a pickup code.
 */
object ShareInputParser {

    sealed class ParseError {
        data object Empty : ParseError()
        data object MissingLink : ParseError()
        data object MissingPickupCode : ParseError()
    }

    sealed class Result<out T, out E> {
        data class Success<T>(val value: T) : Result<T, Nothing>()
        data class Failure<E>(val error: E) : Result<Nothing, E>()
    }

    data class Components(
        val shortUrl: String,
        val pickupCode: String,
    )

    /** Matches http:// or https:// followed by non-whitespace characters. */
    private val urlPattern = Regex("""https?://\S+""")

    /** Labeled pickup code; group 1 holds the code. */
    private val labeledCodePattern = Regex("""(?i)(?:pickup code|提取[码碼])\s*[:：]?\s*([\p{L}\p{Nd}]+)""")

    /** Bare pickup code token, used only as a fallback; group 1 holds the code. */
    private val bareCodePattern = Regex("""(?<!\S)([\p{L}\p{Nd}]{4,8})(?!\S)""")

    /**
     * Parse arbitrary pasted text into a [Components] value or a [ParseError].
     */
    fun parse(raw: String): Result<Components, ParseError> {
        val trimmed = raw.trim()
        if (trimmed.isEmpty()) return Result.Failure(ParseError.Empty)

        // Try the text as a whole first.
        parseSingle(trimmed)?.let { return Result.Success(it) }

        // Retry with the non-empty parts trimmed and rejoined by single spaces.
        val lines = trimmed.split(*charArrayOf('\r', '\n')).map { it.trim() }.filter { it.isNotEmpty() }
        if (lines.size >= 2) {
            val joined = lines[0] + " " + lines.drop(1).joinToString(" ")
            parseSingle(joined)?.let { return Result.Success(it) }
        }

        val hasLink = extractUrl(trimmed) != null
        return if (!hasLink) {
            Result.Failure(ParseError.MissingLink)
        } else {
            Result.Failure(ParseError.MissingPickupCode)
        }
    }

    /**
     * Strict variant for clipboard auto-detection: requires BOTH a URL
     * and a labeled code — no bare-token fallback.
     */
    fun parseAutoDetected(raw: String): Components? {
        val trimmed = raw.trim()
        if (trimmed.isEmpty()) return null

        val url = extractUrl(trimmed) ?: return null
        val rest = trimmed.removeRange(
            trimmed.indexOf(url),
            trimmed.indexOf(url) + url.length,
        ).trim()

        val match = labeledCodePattern.find(rest) ?: return null
        val code = match.groupValues[1]
        return if (isValidPickupCode(code)) Components(url, code) else null
    }

    private fun parseSingle(text: String): Components? {
        val url = extractUrl(text) ?: return null
        // Strip the URL and look for the code in whatever remains.
        val rest = text.removeRange(text.indexOf(url), text.indexOf(url) + url.length).trim()
        val code = extractPickupCode(rest) ?: return null
        return Components(url, code)
    }

    private fun extractUrl(text: String): String? =
        urlPattern.find(text)?.value?.trimEnd(*charArrayOf('.', ',', ';', ':', '!', '?', ')', ']', '"', '\'', '。', '，', '；', '：', '！', '？', '）', '”'))

    /**
     * Try the labeled code first, then fall back to a bare token.
     */
    private fun extractPickupCode(remainder: String): String? {
        val trimmed = remainder.trim()
        if (trimmed.isEmpty()) return null

        // Preferred: labeled code.
        labeledCodePattern.find(trimmed)?.let { match ->
            val code = match.groupValues[1]
            if (isValidPickupCode(code)) return code
        }

        // Fallback: first bare token that is a valid code.
        bareCodePattern.find(trimmed)?.let { match ->
            val code = match.groupValues[1]
            if (isValidPickupCode(code)) return code
        }
        return null
    }

    private fun isValidPickupCode(code: String): Boolean =
        code.length in 4..8 && code.all { it.isLetterOrDigit() }
}
