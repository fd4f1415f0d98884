/*
 * Turns raw scanned text into a deep-link result or a plain-text result. parse trims the input and
 * gets an ordered list of URL forms from urlCandidates: the text itself, a percent-encoded form
 * and an https-prefixed form. It returns the first form that DeepLinkParser.parse accepts, with
 * that form as url. If no form is accepted, the trimmed text comes back as plain text.
 */
package com.syrolin.lib.deeplink

/**
 * 对扫码原始文本做轻量编码归一化后尝试 deeplink 解析，命中为链接，否则文本。
 */
object QRScanContentParser {
    fun parse(raw: String): QRScanParseResult {
        val normalizedRaw = raw.trim()
        // Blank input ends here as empty plain text, and the deep-link parser is never called.
        if (normalizedRaw.isEmpty()) {
            return QRScanParseResult.PlainText(text = "")
        }

        val urlCandidates = urlCandidates(normalizedRaw)
        for (urlAttempt in urlCandidates) {
            val parsed = DeepLinkParser.parse(urlAttempt)
            if (parsed != null) {
                return QRScanParseResult.DeepLink(
                    route = parsed,
                    url = urlAttempt,
                )
            }
        }
        return QRScanParseResult.PlainText(text = normalizedRaw)
    }

    private fun urlCandidates(raw: String): List<String> {
        // The linked set keeps insertion order, which is the match priority, and drops a candidate
        // that equals an earlier one.
        val out = linkedSetOf<String>()
        if (raw.isNotEmpty()) out += raw
        runCatching {
            val encoded = encodeToUrlFragment(raw)
            if (encoded != raw) out += encoded
        }
        // Allow scheme-less input as a final fallback.
        if (!raw.contains("://") && (raw.contains(".") || raw.startsWith("/"))) {
            out += "https://$raw"
        }
        return out.toList()
    }

    /**
     * Encodes each character that fails isUrlSafe as its UTF-8 bytes in %XX form. '%' counts as
     * safe, so existing escapes pass through unchanged, while "a b" becomes "a%20b".
     */
    private fun encodeToUrlFragment(raw: String): String = buildString(raw.length) {
        for ((i, char) in raw.withIndex()) {
            if (char.isUrlSafe()) {
                append(char)
            } else if (char.isLowSurrogate() && i > 0 && raw[i - 1].isHighSurrogate()) {
                // Already encoded together with its high surrogate.
                continue
            } else {
                val unit = if (char.isHighSurrogate() && i + 1 < raw.length && raw[i + 1].isLowSurrogate()) {
                    raw.substring(i, i + 2)
                } else {
                    char.toString()
                }
                for (b in unit.encodeToByteArray()) {
                    append('%')
                    // The mask undoes sign extension: byte 0xC3 is -61, shr 4 gives -4, and the
                    // mask turns that into 12, which is 'C'.
                    append(HEX_CHARS[(b.toInt() shr 4) and 0x0F])
                    append(HEX_CHARS[b.toInt() and 0x0F])
                }
            }
        }
    }

    private fun Char.isUrlSafe(): Boolean = when (this) {
        in 'A'..'Z', in 'a'..'z', in '0'..'9' -> true
        '-', '.', '_', '~', ':', '/', '?', '#', '[', ']', '@', '!', '$', '&', '\'', '(', ')', '*', '+', ',', ';', '=', '%' -> true
        else -> false
    }

    private val HEX_CHARS = "0123456789ABCDEF".toCharArray()
}
