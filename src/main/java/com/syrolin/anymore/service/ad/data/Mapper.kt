/*
 * Converts fetch API DTOs into domain ad types, filling defaults for missing fields and dropping
 * items whose link type is not recognised.
 */
package com.syrolin.anymore.service.ad.data

import com.syrolin.anymore.service.ad.domain.AdContentType
import com.syrolin.anymore.service.ad.domain.AdCreative
import com.syrolin.anymore.service.ad.domain.AdFetchResult
import com.syrolin.anymore.service.ad.domain.AdItem
import com.syrolin.anymore.service.ad.domain.AdLinkType
import com.syrolin.anymore.service.ad.domain.AdSlotType

internal fun AdFetchApi.Response.toDomain(): AdFetchResult {
  val mappedSlots =
    slots.mapValues { (_, items) -> items.mapNotNull { it.toDomain() } }
  return AdFetchResult(slots = mappedSlots)
}

internal fun AdFetchApi.Item.toDomain(): AdItem? {
  // An item with an unrecognised link type is discarded here rather than failing the whole
  // response.
  val resolvedLinkType = AdLinkType.fromRawOrNull(link_type) ?: return null
  return AdItem(
    campaignId = campaign_id,
    slotCode = slot_code,
    slotType = AdSlotType.fromRaw(slot_type),
    contentType = AdContentType.fromRaw(content_type),
    creative = creative?.toDomain() ?: AdCreative(),
    linkType = resolvedLinkType,
    linkUrl = link_url.orEmpty(),
    closable = closable ?: true,
    closeSuppressHours = close_suppress_hours,
    badge = badge,
    impToken = imp_token.orEmpty(),
  )
}

internal fun AdFetchApi.Creative.toDomain() =
  AdCreative(
    imageUrl = image_url,
    aspectRatio = aspect_ratio?.trim()?.takeIf { it.isNotEmpty() } ?: "16:5",
    title = title,
    iconUrl = icon_url,
    label = label,
    badge = badge,
    position = position ?: 3,
    body = body,
    buttonText = button_text,
    closeDelaySec = (close_delay_sec ?: 0).coerceAtLeast(0),
  )
