/*
 * Factory for ready-made policies: fixed allow or block, a scheme-based hand-off, and chain, which
 * combines other policies.
 */
package com.syrolin.lib.web.policy

public object NavigationPolicies {
    public fun allowAll(): NavigationPolicy = NavigationPolicy { NavigationDecision.Allow }

    public fun blockAll(): NavigationPolicy = NavigationPolicy { NavigationDecision.Block }

    /** Allows `http` / `https`; hands off other schemes to the host (e.g. `tel:`). */
    public fun handOffNonHttp(): NavigationPolicy =
        NavigationPolicy { request ->
            when (parseScheme(request.url)) {
                "http", "https" -> NavigationDecision.Allow
                // A URL with no scheme, or one starting with ':', is blocked rather than handed
                // off.
                null -> NavigationDecision.Block
                else -> NavigationDecision.HandOffScheme(request.url)
            }
        }

    public fun chain(vararg policies: NavigationPolicy): NavigationPolicy =
        NavigationPolicy { request ->
            for (policy in policies) {
                val decision = policy.decide(request)
                // The first non-Allow decision wins and later policies are not consulted; an empty
                // chain allows.
                if (decision != NavigationDecision.Allow) return@NavigationPolicy decision
            }
            NavigationDecision.Allow
        }
}
