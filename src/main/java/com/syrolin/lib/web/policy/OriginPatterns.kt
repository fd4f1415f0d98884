package com.syrolin.lib.web.policy

public object OriginPatterns {
    /**
     * Trims and lowercases; origins and patterns both pass through it, so casing never affects a
     * match.
     */
    public fun normalizeOrigin(origin: String): String =
        origin.trim().lowercase().trimEnd(*charArrayOf())

    public fun originOf(url: String): String? {
        val trimmed = url.trim()
        val schemeEnd = trimmed.indexOf("://")
        if (schemeEnd <= 0) return null
        val scheme = trimmed.substring(0, schemeEnd)
        if (!scheme.equals("http", ignoreCase = true) &&
            !scheme.equals("https", ignoreCase = true)
        ) {
            return null
        }
        val afterScheme = trimmed.substring(schemeEnd + 3)
        val hostEnd =
            afterScheme.indexOfFirst { it == '/' || it == '\\' || it == '?' || it == '#' }
                .let { if (it < 0) afterScheme.length else it }
        val host = afterScheme.substring(0, hostEnd).substringAfterLast('@')
        if (host.isBlank() || host.contains(' ')) return null
        return normalizeOrigin("$scheme://$host")
    }

    public fun matches(
        origin: String,
        patterns: Set<String>,
    ): Boolean {
        // An empty allowlist denies everything.
        if (patterns.isEmpty()) return false
        val normalizedOrigin = normalizeOrigin(origin)
        if (normalizedOrigin.isEmpty()) return false
        return patterns.any { patternMatches(normalizedOrigin, it) }
    }

    public fun matchesUrl(
        url: String,
        patterns: Set<String>,
    ): Boolean = originOf(url)?.let { matches(it, patterns) } == true

    /**
     * Converts policy origin patterns to AndroidX WebMessageListener allowlist rules.
     */
    public fun toWebMessageListenerRules(patterns: Set<String>): Set<String> {
        if (patterns.isEmpty()) return emptySet()
        // Keeps caller order and drops duplicates.
        val result = LinkedHashSet<String>()
        for (pattern in patterns) {
            val trimmed = pattern.trim()
            if (trimmed.isEmpty()) continue
            if (trimmed == "*") {
                result.add("*")
                continue
            }
            // Patterns the Android format cannot express are dropped, so the result can be
            // narrower than what matches accepts.
            if (isAndroidOriginRule(trimmed)) {
                result.add(normalizeAndroidRule(trimmed))
            }
        }
        return result
    }

    /**
     * Accepts "*" or http(s)://host with an optional numeric port and no path; a wildcard is only
     * allowed as a leading "*." label.
     */
    public fun isAndroidOriginRule(pattern: String): Boolean {
        val trimmed = pattern.trim()
        if (trimmed == "*") return true
        val schemeEnd = trimmed.indexOf("://")
        if (schemeEnd <= 0) return false
        val scheme = trimmed.substring(0, schemeEnd).lowercase()
        if (scheme != "http" && scheme != "https") return false
        val hostPort = trimmed.substring(schemeEnd + 3)
        if (hostPort.isEmpty() || hostPort.contains('/')) return false
        val colonIndex = hostPort.lastIndexOf(':')
        val hostOnly =
            if (colonIndex > 0 && hostPort.substring(colonIndex + 1).all { it.isDigit() }) {
                // An empty port passes the all-digits test, so a trailing colon is rejected here.
                if (colonIndex == hostPort.lastIndex) return false
                hostPort.substring(0, colonIndex)
            } else {
                hostPort
            }
        if (hostOnly.startsWith("*.")) {
            val suffix = hostOnly.removePrefix("*.")
            return suffix.isNotEmpty() && !suffix.contains('*') && !suffix.startsWith('.')
        }
        return hostOnly.isNotEmpty() && !hostOnly.contains('*')
    }

    private fun patternMatches(
        normalizedOrigin: String,
        rawPattern: String,
    ): Boolean {
        val pattern = normalizeOrigin(rawPattern)
        if (pattern.isEmpty()) return false
        if (pattern == "*") return true
        if (!pattern.contains('*')) return normalizedOrigin == pattern
        return globMatch(normalizedOrigin, pattern)
    }

    private fun globMatch(
        text: String,
        pattern: String,
    ): Boolean {
        // Each '*' matches any run of characters, dots included.
        val parts = pattern.split('*')
        if (parts.size == 1) return text == pattern

        if (!text.startsWith(parts.first())) return false
        if (!text.endsWith(parts.last())) return false

        var index = parts.first().length
        val last = parts.lastIndex
        // Middle parts are found in order, each after the previous one.
        for (i in 1..<last) {
            val part = parts[i]
            if (part.isEmpty()) continue
            val found = text.indexOf(part, index)
            if (found < 0) return false
            index = found + part.length
        }
        val requiredEnd = parts.last()
        return index <= text.length - requiredEnd.length
    }

    private fun normalizeAndroidRule(pattern: String): String {
        val trimmed = pattern.trim()
        if (trimmed == "*") return "*"
        return trimmed.trimEnd(*charArrayOf())
    }
}
