/*
 * Resolves hostnames through DoH first and through the system resolver otherwise; an IOException
 * from DoH starts a one-minute window in which lookups go straight to the system resolver.
 */
package com.syrolin.lib.api.core

import com.syrolin.lib.foundation.AppLog
import java.io.IOException
import java.net.InetAddress
import okhttp3.Dns

/**
 * 优先 DoH，失败时回退到系统 DNS
 *
 * - 主路径：DoH 解析
 * - 失败回退：系统 DNS（DoH 抛出 IOException 或返回空结果时）
 * - 失败冷却：失败后 [DOH_COOLDOWN_NANOS] 内跳过 DoH，避免持续尝试
 */
internal class DohWithSystemFallbackDns(
    private val dohDns: Dns,
    private val systemDns: Dns = Dns.SYSTEM
) : Dns {
    @Volatile
    private var skipDohUntilNanos = 0L

    override fun lookup(hostname: String): List<InetAddress> {
        if (System.nanoTime() >= skipDohUntilNanos) {
            try {
                val addresses = dohDns.lookup(hostname)
                // An empty DoH result falls back to the system resolver without starting the
                // cooldown, since only an IOException does.
                if (addresses.isNotEmpty()) return addresses
            } catch (e: IOException) {
                skipDohUntilNanos = System.nanoTime() + DOH_COOLDOWN_NANOS
                AppLog.e(LOG_TAG, "DoH 解析失败，回退系统 DNS: $hostname", e)
            }
        }
        return systemDns.lookup(hostname)
    }
}
