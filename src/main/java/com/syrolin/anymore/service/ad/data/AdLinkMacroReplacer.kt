/*
 * Expands double-underscore macros in browser ad links. replaceBrowserUrlIfNeeded trims the URL
 * and returns it as is unless it is a browser link that contains a macro. Otherwise replaceMacros
 * swaps each match for a looked-up value and percent-encodes it.
 */
package com.syrolin.anymore.service.ad.data

import com.syrolin.anymore.lib.database.LightDatabase
import com.syrolin.anymore.service.ad.AdWiring
import com.syrolin.anymore.service.ad.domain.AdLinkType
import com.syrolin.lib.environment.Environment

/**
 * 广告 browser 跳转 URL 宏替换：`__PLATFORM__` / `__VERSION__` /
 * `__CHANNEL__` / `__BUILDNUM__` / `__DEVICEID__` / `__UID__`。
 */
internal object AdLinkMacroReplacer {

  /**
   * Matching ignores case, so __uid__ also matches; the captured name is uppercased before lookup.
   */
  private val macroPattern = Regex("__([A-Z0-9_]+)__", RegexOption.IGNORE_CASE)

  fun containsMacro(raw: String): Boolean = macroPattern.containsMatchIn(raw)

  suspend fun replaceBrowserUrlIfNeeded(linkType: AdLinkType, raw: String): String {
    val url = raw.trim()
    if (linkType != AdLinkType.Browser || !containsMacro(url)) return url
    return replaceMacros(url)
  }

  private suspend fun replaceMacros(url: String): String {
    // This checks ahead so that resolveAdLinkUid runs once per URL, and not at all when no UID
    // macro is present.
    val needsUid =
      macroPattern.findAll(url).any { it.groupValues[1].equals("UID", ignoreCase = true) }
    val resolvedUid =
      if (needsUid) AdWiring.resolveAdLinkUid() else ""
    return macroPattern.replace(url) { match ->
      val key = match.groupValues[1].uppercase()
      encodeMacroValue(resolveMacroValue(key, resolvedUid))
    }
  }

  /**
   * Unknown names resolve to an empty string, so __FOO__ is removed rather than kept.
   */
  private fun resolveMacroValue(key: String, uid: String): String =
    when (key) {
      "PLATFORM" -> adPlatform()
      "VERSION" -> Environment.app.version
      "CHANNEL" -> Environment.app.channel
      "BUILDNUM" -> Environment.app.buildNumber.toString()
      "DEVICEID" -> LightDatabase.deviceId
      "UID" -> uid
      else -> ""
    }

  // 仅对 ASCII 保留字符做百分号编码，非 ASCII 字符原样保留
  private fun encodeMacroValue(value: String): String =
    buildString(value.length * 2) {
      for (ch in value) {
        when {
          ch in 'A'..'Z' || ch in 'a'..'z' || ch in '0'..'9' ||
            ch == '-' || ch == '_' || ch == '.' || ch == '~' -> append(ch)
          // Other ASCII characters become %XX from the char code: a space (0x20) becomes %20, and
          // a tab (0x9) is padded to %09.
          ch.code < 0x80 -> {
            append('%')
            append(ch.code.toString(16).uppercase().padStart(2, '0'))
          }
          else -> append(ch)
        }
      }
    }
}
