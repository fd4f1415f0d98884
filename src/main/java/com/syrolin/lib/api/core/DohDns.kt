package com.syrolin.lib.api.core

import java.net.InetAddress
import java.util.concurrent.TimeUnit
import okhttp3.Dns
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.dnsoverhttps.DnsOverHttps

/** DoH 失败后在该冷却窗口内跳过 DoH，直接走系统 DNS（1 分钟） */
internal const val DOH_COOLDOWN_NANOS = 60_000_000_000L

internal const val LOG_TAG = "lib-api-core/DohDns"

/**
 * 把 [DohConfig] 转换为 OkHttp [Dns] 实例
 *
 * - required=true：DoH 完全接管 DNS，不回退系统
 * - required=false：DoH 优先，失败回退系统 DNS，并在 [DOH_COOLDOWN_NANOS] 内短路 DoH 避免持续重试
 */
internal fun DohConfig.toOkHttpDns(): Dns {
    // A separate client with short timeouts makes a stalled DoH server give up within the 5 s call
    // timeout, so the system DNS fallback can still answer.
    val dohHttpClient = OkHttpClient.Builder()
        .connectTimeout(3L, TimeUnit.SECONDS)
        .readTimeout(3L, TimeUnit.SECONDS)
        .callTimeout(5L, TimeUnit.SECONDS)
        .build()
    val builder = DnsOverHttps.Builder().client(dohHttpClient)
        .url(url.toHttpUrl())
    if (bootstrapIps.isNotEmpty()) {
        // These IPs resolve the DoH server's own hostname. An unparsable entry throws here, while
        // the engine is being built.
        builder.bootstrapDnsHosts(bootstrapIps.map { InetAddress.getByName(it) })
    }
    val dohDns = builder.build()

    // In required mode DoH alone resolves, so a DoH failure becomes the lookup error.
    return if (isRequired) {
        dohDns
    } else {
        DohWithSystemFallbackDns(dohDns)
    }
}
