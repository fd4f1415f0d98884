/*
 * Lightweight URL parsing helpers shared by the navigation policies.
 */
@file:JvmName("NavigationPolicyKt")

package com.syrolin.lib.web.policy

internal fun parseScheme(url: String): String? {
    val index = url.indexOf(':')
    // No colon, or a colon in first position, means there is no scheme.
    if (index <= 0) return null
    return url.substring(0, index).lowercase()
}

internal fun parseHost(url: String): String? {
    val scheme = parseScheme(url) ?: return null
    if (scheme != "http" && scheme != "https") return null
    val afterScheme = url.substring(url.indexOf(':') + 1).trimStart('/', '\\')
    val authority = afterScheme.substringBefore('/')
        .substringBefore('\\')
        .substringBefore('?')
        .substringBefore('#')
    return authority.substringAfterLast('@')
        .substringBefore(':')
        .lowercase()
        .takeIf { it.isNotBlank() }
}
