package com.syrolin.anymore.service.discovery.domain

/**
 * 目标标识：授权码编码 ID、合集 ID 或文件 ID。
 */
data class DiscoveryFileTarget(
    val authcodeEncodedId: String? = null,
    val collectionId: Long? = null,
    val fileId: Long? = null
)
