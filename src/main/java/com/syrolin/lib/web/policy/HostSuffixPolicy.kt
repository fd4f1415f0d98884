/*
 * Decides navigation by host: a host equal to an allowed suffix, or a subdomain under it, is
 * allowed, and any other host gets the configured decision.
 */
package com.syrolin.lib.web.policy

/** Allows URLs whose host ends with one of the allowed suffixes (e.g. `example.com`). */
public class HostSuffixPolicy(
    private val allowedHostSuffixes: Set<String>,
    private val disallowedDecision: NavigationDecision = NavigationDecision.OpenExternal,
) : NavigationPolicy {
    override fun decide(request: NavigationRequest): NavigationDecision {
        // Non-http(s) or hostless URLs are blocked, whatever disallowedDecision says.
        val host = parseHost(request.url) ?: return NavigationDecision.Block
        val allowed =
            allowedHostSuffixes.any { suffix ->
                val normalized = suffix.lowercase()
                host == normalized || host.endsWith(".$normalized")
            }
        return if (allowed) NavigationDecision.Allow else disallowedDecision
    }
}
