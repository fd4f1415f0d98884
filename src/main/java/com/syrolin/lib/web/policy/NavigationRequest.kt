/*
 * Input to a NavigationPolicy: the target URL plus frame and redirect flags.
 */
package com.syrolin.lib.web.policy

public data class NavigationRequest(
    public val url: String,
    public val isMainFrame: Boolean = true,
    public val isRedirect: Boolean = false,
)
