/*
 * Turns IM login, conversation, profile and sticker catalog responses into domain objects, copying
 * each snake_case field into its camelCase property. Pages and catalogs convert their nested items
 * through the item mappers here, so one call converts the whole response.
 */
package com.syrolin.anymore.service.im.data

import com.syrolin.anymore.service.im.domain.ImConversation
import com.syrolin.anymore.service.im.domain.ImConversationListPage
import com.syrolin.anymore.service.im.domain.ImLoginInfo
import com.syrolin.anymore.service.im.domain.ImStickerCatalogItem
import com.syrolin.anymore.service.im.domain.ImStickerCatalogPage
import com.syrolin.anymore.service.im.domain.ImStickerPack
import com.syrolin.anymore.service.im.domain.ImUserProfile

fun ImAuthApi.LoginInfoResponse.toDomain() = ImLoginInfo(
    uid = uid,
    imEnabled = im_enabled,
    imEndpointTcp = im_endpoint_tcp,
    imEndpointWss = im_endpoint_wss,
    imProtocolVer = im_protocol_ver,
    clientVerMin = client_ver_min,
    accountTags = account_tags,
)

fun ImConvApi.ConversationDto.toDomain() = ImConversation(
    convId = conv_id,
    convType = conv_type,
    peerUid = peer_uid,
    groupId = group_id,
    name = name,
    avatar = avatar,
    muted = muted,
    lastMessageBrief = last_message_brief,
    lastMessageAt = last_message_at,
)

fun ImConvApi.ListResponse.toDomain() = ImConversationListPage(
    list = list.map { it.toDomain() },
    nextCursor = next_cursor,
    hasMore = has_more,
)

/**
 * The four text fields become an empty string when null, so profile users need no null checks
 * there; the follow and block flags are copied as received.
 */
fun ImUserApi.ProfileDto.toDomain() = ImUserProfile(
    uid = uid,
    username = username.orEmpty(),
    nickname = nickname.orEmpty(),
    avatar = avatar.orEmpty(),
    signature = signature.orEmpty(),
    iFollow = i_follow,
    followMe = follow_me,
    iBlocked = i_blocked,
)

/**
 * Comparing with true turns both a null and a false flag into false, so a missing flag counts as a
 * changed catalog.
 */
fun ImStickerApi.CatalogResponse.toDomain() = ImStickerCatalogPage(
    version = version,
    packs = packs.map { it.toDomain() },
    unchanged = unchanged == true,
)

/**
 * Stickers keep the order the response lists them in; sortOrder is copied, not applied.
 */
fun ImStickerApi.StickerPackDto.toDomain() = ImStickerPack(
    packId = pack_id,
    name = name,
    coverUrl = cover_url,
    sortOrder = sort_order,
    stickers = stickers.map { it.toDomain() },
)

fun ImStickerApi.StickerItemDto.toDomain() = ImStickerCatalogItem(
    stickerId = sticker_id,
    staticUrl = static_url,
    animatedUrl = animated_url,
    altText = alt_text,
    sortOrder = sort_order,
)
