package com.syrolin.lib.api.core

import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

/**
 * 构造的 TLS 上下文
 *
 * 封装 SSLContext 及相关配置，供 HTTP 客户端使用。
 *
 * @property socketFactory SSL Socket 工厂，用于创建 HTTPS 连接
 */
data class TLSContext(
    val socketFactory: SSLSocketFactory,
    val trustManager: X509TrustManager
)
