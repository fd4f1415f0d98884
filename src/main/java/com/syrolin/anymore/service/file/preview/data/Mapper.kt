/*
 * Extension functions turn the deserialized preview responses into domain models, copying each
 * field directly except the HLS stream URL, which is assembled here.
 */
package com.syrolin.anymore.service.file.preview.data

import com.syrolin.anymore.service.file.preview.domain.HlsMasterAccess
import com.syrolin.anymore.service.file.preview.domain.PreviewImageAccess

/**
 * External API DTO -> service File
 *
 * 映射层,用来将接口返回的 JSON DTO 转换为 service 内部使用的领域模型
 *
 */
fun PreviewImageAccessApi.Response.toDomain(): PreviewImageAccess =
    PreviewImageAccess(
        thumbCdnUrl = this.thumb_cdn_url,
        decryptSecret = this.decrypt_secret
    )

/**
 * The path is appended right after the domain with no separator added, so stream_url needs its own
 * leading slash; an empty domain leaves only the scheme before the path.
 */
fun PreviewHlsMasterApi.Response.toDomain(): HlsMasterAccess =
    HlsMasterAccess(
        m3u8Domain = this.m3u8_domain,
        ticket = this.ticket,
        streamUrl = "https://${this.m3u8_domain}${this.stream_url}",
        expiresAt = this.expires_at
    )
