package com.syrolin.anymore.service.discovery.domain

/**
 * 转存请求入参：目标来源和目标路径。
 */
data class DiscoveryFileTransferInput(
    val target: DiscoveryFileTarget,
    val targetPath: String = "/"
)
