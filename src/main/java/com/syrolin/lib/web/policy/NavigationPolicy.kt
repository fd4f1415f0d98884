/*
 * Single-method contract turning a navigation request into a decision.
 */
package com.syrolin.lib.web.policy

public fun interface NavigationPolicy {
    public fun decide(request: NavigationRequest): NavigationDecision
}
