/*
 * Keeps enabled and isCropping as Compose state, so readers recompose when they change; onConfirm
 * is a plain field, so replacing it triggers no recomposition.
 */
package com.syrolin.anymore.feature.account.ui.settings.avatar

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * 裁剪页 confirm 接线的可观察容器。
 *
 * - [enabled]：Confirm 是否可点。
 * - [isCropping]：裁剪是否进行中。
 * - [onConfirm]：确认时执行的逻辑，默认 noop。
 */
internal class CropConfirmHost {
    var enabled by mutableStateOf(false)
    var isCropping by mutableStateOf(false)
    var onConfirm: () -> Unit = {}
}
