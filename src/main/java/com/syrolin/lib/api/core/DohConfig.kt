package com.syrolin.lib.api.core

/**
 * DNS over HTTPS 配置
 *
 * @param url DoH 服务地址
 * @param bootstrapIps DoH 服务域名的 IP 列表，用于 DoH server 自身的域名解析
 * @param isRequired 是否强制走 DoH（不回退系统 DNS）；默认为 false，即 DoH 失败时回退到系统 DNS
 */
data class DohConfig(
    val url: String,
    val bootstrapIps: List<String> = emptyList(),
    val isRequired: Boolean = false
)
