package com.syrolin.anymore.lib.ui.primitive

import androidx.compose.runtime.Composable
import com.melvaro.ModalBottomSheetOverlayScope
import com.melvaro.ModalBottomSheetProperties
import com.melvaro.ModalBottomSheetScope
import com.melvaro.ModalBottomSheetState
import com.melvaro.UnstyledModalBottomSheet

/**
 * Unstyled 原语：[UnstyledModalBottomSheet] 的本地封装。
 *
 * @see [com.melvaro.UnstyledModalBottomSheet]
 */
@Composable
fun UiModalBottomSheet(
    state: ModalBottomSheetState,
    onDismissRequest: () -> Unit,
    properties: ModalBottomSheetProperties = ModalBottomSheetProperties(),
    overlay: @Composable ModalBottomSheetOverlayScope.() -> Unit = {},
    content: @Composable ModalBottomSheetScope.() -> Unit,
) = UnstyledModalBottomSheet(
    state = state,
    properties = properties,
    onDismissRequest = onDismissRequest,
    overlay = overlay,
    content = content,
)
