/*
 * Lists ad content kinds, each tied to the lowercase string the server sends.
 */
package com.syrolin.anymore.service.ad.domain

/** 素材类型。 */
enum class AdContentType(val rawValue: String) {
  /** 商业推广。 */
  Commercial("commercial"),

  /** 活动运营。 */
  Activity("activity"),

  /** 系统公告。 */
  Announcement("announcement");

  companion object {
    /**
     * Matching is exact and case-sensitive, so null or unknown strings give null.
     */
    fun fromRaw(raw: String?): AdContentType? = entries.firstOrNull { it.rawValue == raw }
  }
}
