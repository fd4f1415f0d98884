package com.syrolin.anymore.service.im.domain

/** 上传票据：presignedUrl 为上传端点, accessUrl 为访问 URL。 */
data class ImImageUploadTicket(
    val presignedUrl: String,
    val accessUrl: String,
    val contentType: String,
)
