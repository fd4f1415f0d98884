/*
 * Builds the shared layout for auth screens as one full-size column that scrolls vertically and
 * dismisses the keyboard on tap. It stacks AppAuthBanner, then AppAuthBrandHeader, then the
 * caller's content in a width-capped, padded column. The header and content are drawn shifted up
 * by AppAuthContentShiftUp.
 */
package com.syrolin.anymore.ui.auth

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.syrolin.anymore.lib.ui.interaction.dismissKeyboardOnTap
import com.syrolin.anymore.ui.theme.AppSpacing

/**
 * Internal, so other auth files in this module can share the form width cap.
 */
internal val AppAuthFormMaxWidth = 360.dp
/**
 * offset moves drawing only, not layout, so the column still takes its unshifted space and leaves
 * about 20dp of empty room below the content.
 */
private val AppAuthContentShiftUp = 20.dp

@Composable
internal fun AppAuthImmersiveScreen(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .dismissKeyboardOnTap(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AppAuthBanner()

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .offset(y = -AppAuthContentShiftUp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            AppAuthBrandHeader()

            // widthIn caps fillMaxWidth, and the padding falls inside that width. On a 400dp
            // screen the column is 360dp, leaving 360 - 2 × 28 = 304dp for content.
            Column(
                modifier = Modifier
                    .widthIn(max = AppAuthFormMaxWidth)
                    .fillMaxWidth()
                    .padding(horizontal = 28.dp)
                    .padding(top = 30.dp, bottom = AppSpacing.xl),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                content()
            }
        }
    }
}
