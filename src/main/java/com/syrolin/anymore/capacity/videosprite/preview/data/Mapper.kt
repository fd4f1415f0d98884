package com.syrolin.anymore.capacity.videosprite.preview.data

import com.syrolin.anymore.capacity.videosprite.preview.domain.HlsMasterWithSprite
import com.syrolin.anymore.capacity.videosprite.preview.domain.VideoSpriteIndex
import com.syrolin.anymore.capacity.videosprite.preview.domain.VideoSpriteSheet

/** PREVIEW HLS 接口响应 → 内部领域模型 */
fun PreviewHlsMasterApi.Response.toDomain() = HlsMasterWithSprite(
    streamUrl = absoluteStreamUrl(m3u8_domain, stream_url),
    ticket = ticket,
    expiresAt = expires_at,
    sprite = toValidatedDomain(sprite)
)

/** Discovery HLS 接口响应 → 内部领域模型 */
fun DiscoveryHlsMasterApi.Response.toDomain() = HlsMasterWithSprite(
    streamUrl = absoluteStreamUrl(m3u8_domain, stream_url),
    ticket = ticket,
    expiresAt = expires_at,
    sprite = toValidatedDomain(sprite)
)

private fun absoluteStreamUrl(m3u8Domain: String, streamUrlPath: String): String {
    if (m3u8Domain.isBlank() || streamUrlPath.isBlank()) return ""
    return "https://$m3u8Domain$streamUrlPath"
}

/**
 * 把 [SpriteDto] 转成内部 [VideoSpriteIndex]，**但只接受结构完整的数据**。
 *
 * 任何一项不合法（密钥为空、间隔/尺寸/列数不为正、没有分片或分片无效）就**整段返回 null**，
 * 而不是返回部分缺失的对象。
 */
fun toValidatedDomain(sprite: SpriteDto?): VideoSpriteIndex? {
    if (sprite == null) return null
    if (sprite.decrypt_secret.isBlank()) return null
    // The negated comparison also rejects NaN, because NaN > 0.0 is false.
    if (!(sprite.interval_sec > 0.0)) return null
    if (sprite.thumb_width <= 0 || sprite.thumb_height <= 0 || sprite.columns <= 0) return null
    if (sprite.sheets.isEmpty()) return null
    val sheetsDomain = sprite.sheets.map { sheetDto ->
        if (sheetDto.url.isBlank() || sheetDto.count <= 0) return null
        VideoSpriteSheet(url = sheetDto.url, count = sheetDto.count)
    }
    // durationSec is the only numeric value passed on without a range check.
    return VideoSpriteIndex(
        intervalSec = sprite.interval_sec,
        thumbWidth = sprite.thumb_width,
        thumbHeight = sprite.thumb_height,
        columns = sprite.columns,
        durationSec = sprite.duration_sec,
        decryptSecret = sprite.decrypt_secret,
        sheets = sheetsDomain
    )
}
