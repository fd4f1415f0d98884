/*
 * On Android, video controls sit at page bottom and auto-hide.
 */
package com.syrolin.anymore.feature.preview

actual fun videoControlsPlacement(): VideoControlsPlacement = VideoControlsPlacement.PageBottom

actual fun shouldAutoHideVideoControls(): Boolean = true
