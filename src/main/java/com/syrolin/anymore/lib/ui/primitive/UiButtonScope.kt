/*
 * Immutable snapshot of a button's enabled and interaction flags, read by content.
 */
package com.syrolin.anymore.lib.ui.primitive

class UiButtonScope(
    val enabled: Boolean,
    val isPressed: Boolean,
    val isHovered: Boolean,
    val isFocused: Boolean,
)
