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
    im_enabled = im_enabled,
    im_endpoint_tcp = im_endpoint_tcp,
    im_endpoint_wss = im_endpoint_wss,
    im_protocol_ver = im_protocol_ver,
    client_ver_min = client_ver_min,
    account_tags = account_tags,
)

fun ImConvApi.ConversationDto.toDomain() = ImConversation(
    conv_id = conv_id,
    conv_type = conv_type,
    peer_uid = peer_uid,
    group_id = group_id,
    name = name,
    avatar = avatar,
    muted = muted,
    last_message_brief = last_message_brief,
    last_message_at = last_message_at,
)

/**
 * The cursor and hasMore flag pass through as the server sent them.
 */
fun ImConvApi.ListResponse.toDomain() = ImConversationListPage(
    list = list.map { it.toDomain() },
    nextCursor = next_cursor,
    hasMore = has_more,
)

/**
 * Null text fields become empty strings, so the profile never holds null for username, nickname,
 * avatar or signature.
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
 * A null unchanged flag is read as false, so the page counts as changed unless the server says
 * true. Each pack and its stickers are mapped in one pass.
 */
fun ImStickerApi.CatalogResponse.toDomain() = ImStickerCatalogPage(
    version = version,
    packs = packs.map { it.toDomain() },
    unchanged = unchanged == true,
)

fun ImStickerApi.StickerPackDto.toDomain() = ImStickerPack(
    pack_id = pack_id,
    name = name,
    cover_url = cover_url,
    sort_order = sort_order,
    stickers = stickers.map { it.toDomain() },
)

fun ImStickerApi.StickerItemDto.toDomain() = ImStickerCatalogItem(
    sticker_id = sticker_id,
    static_url = static_url,
    animated_url = animated_url,
    alt_text = alt_text,
    sort_order = sort_order,
)
