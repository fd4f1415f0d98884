package com.syrolin.lib.web.policy

public sealed class NavigationDecision {
    public data object Allow : NavigationDecision()

    public data object Block : NavigationDecision()

    public data class HandOffScheme(public val uri: String) : NavigationDecision()

    /** Navigation is not loaded in the WebView but may be opened externally. */
    public data object OpenExternal : NavigationDecision()
}
