/*
 * Android implementation of the platform check, which always reports not desktop.
 */
package com.syrolin.anymore

actual fun isDesktopPlatform(): Boolean = false
