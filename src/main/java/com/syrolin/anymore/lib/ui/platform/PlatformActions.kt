/*
 * Bundles platform callbacks as function values; only openUrl and copyText are required, the rest
 * default to no-ops or empty results.
 */
package com.syrolin.anymore.lib.ui.platform

class PlatformActions(
    val openUrl: (String) -> Unit,
    val copyText: (String) -> Unit,
    val showShortMessage: (String) -> Unit = {},
    val openLocalFile: (String) -> Unit = {},
    val hasClipboardText: () -> Boolean = { false },
    val readClipboardText: () -> String? = { null },
    val getClipboardChangeToken: () -> String? = { null },
)
