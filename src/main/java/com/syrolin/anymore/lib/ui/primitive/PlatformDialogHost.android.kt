/*
 * On Android, the host ignores its modifier and renders the content directly.
 */
package com.syrolin.anymore.lib.ui.primitive

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
actual fun PlatformDialogHost(
    modifier: Modifier,
    content: @Composable () -> Unit,
) = content()
