/*
 * Android implementation of the platform check, which always reports a non-desktop UI.
 */
package com.syrolin.anymore.ui.platform

actual fun isDesktopUi(): Boolean = false
