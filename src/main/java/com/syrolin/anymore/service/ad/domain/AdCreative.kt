/*
 * Holds one ad's creative fields with defaults, plus getters that trim text and turn blank values
 * into null or a fallback.
 */
package com.syrolin.anymore.service.ad.domain

/** 广告创意。 */
data class AdCreative(
  val imageUrl: String? = null,
  val aspectRatio: String = "16:5",
  val title: String? = null,
  val iconUrl: String? = null,
  val label: String? = null,
  val badge: String? = null,
  val position: Int = 3,
  val body: String? = null,
  val buttonText: String? = null,
  val closeDelaySec: Int = 0,
) {
  /**
   * A whitespace-only URL reads as null, so callers test only one empty case.
   */
  val trimmedImageUrl: String?
    get() = imageUrl?.trim()?.takeIf { it.isNotEmpty() }

  val trimmedIconUrl: String?
    get() = iconUrl?.trim()?.takeIf { it.isNotEmpty() }

  val trimmedTitle: String?
    get() = title?.trim()?.takeIf { it.isNotEmpty() }

  val trimmedBody: String?
    get() = body?.trim()?.takeIf { it.isNotEmpty() }

  val resolvedButtonText: String
    get() = buttonText?.trim()?.takeIf { it.isNotEmpty() } ?: "查看详情"

  /**
   * Parses "w:h" into a ratio. "16:9" gives about 1.78, while "16/9", "a:5" or "4:0" all fall back
   * to 16/5 = 3.2.
   */
  val aspectRatioValue: Float
    get() {
      val parts = aspectRatio.split(':')
      if (parts.size != 2) return 16f / 5f
      val w = parts[0].trim().toFloatOrNull() ?: return 16f / 5f
      val h = parts[1].trim().toFloatOrNull() ?: return 16f / 5f
      if (h <= 0f) return 16f / 5f
      return w / h
    }
}
