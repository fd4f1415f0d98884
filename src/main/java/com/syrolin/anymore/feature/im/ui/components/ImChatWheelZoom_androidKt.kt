/*
 * On Android the wheel-zoom modifier returns itself unchanged and never calls onZoom.
 */
package com.syrolin.anymore.feature.im.ui.components

import androidx.compose.ui.Modifier

internal actual fun Modifier.imChatWheelZoom(onZoom: (Float) -> Unit): Modifier = this
