/*
 * Holds one mapped ad and derives everything else from its fields on each read, since every extra
 * property is a getter: a combined id, the parsed slot code, the compliance badge text and the
 * trimmed menu values.
 */
package com.syrolin.anymore.service.ad.domain

// 已映射的单条广告。[contentType] 决定是否强制展示合规标签。
data class AdItem(
    val campaignId: Int,
    val slotCode: String,
    val slotType: AdSlotType?,
    val contentType: AdContentType?,
    val creative: AdCreative,
    val linkType: AdLinkType,
    val linkUrl: String,
    val closable: Boolean,
    val closeSuppressHours: Int?,
    val badge: String?,
    val impToken: String,
) {
    /**
     * Joins three fields with hyphens; for example, slot home_banner, campaign 7 and token abc
     * give home_banner-7-abc.
     */
    val id: String get() = "$slotCode-$campaignId-$impToken"

    val resolvedSlotCode: AdSlotCode? get() = AdSlotCode.fromRaw(slotCode)

    // 合规标签文案：服务端 badge 优先；未下发时商业=广告、活动=活动。
    // 其他类型且无 badge 时返回 null。
    val complianceBadgeText: String? get() {
        // A badge of only whitespace counts as absent, so it falls through to the content-type
        // default below.
        val b = badge?.trim()?.takeIf { it.isNotEmpty() }
        if (b != null) return b
        return when (contentType) {
            AdContentType.Commercial -> "广告"
            AdContentType.Activity -> "活动"
            else -> null
        }
    }

    // 商业/活动类型强制展示合规标签
    val shouldForceComplianceBadge: Boolean
        get() = contentType == AdContentType.Commercial || contentType == AdContentType.Activity

    val menuPosition: Int get() = creative.position
    /**
     * A null or blank label becomes an empty string, never null.
     */
    val menuLabel: String get() = creative.label?.trim().orEmpty()
    val decorativeBadge: String get() = creative.badge?.trim().orEmpty()
}
