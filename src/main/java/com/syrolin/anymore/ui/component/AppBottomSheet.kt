/*
 * Provides a themed modal bottom sheet and composables that create its state. Each state factory
 * wraps a remembered modal sheet state in AppBottomSheetState. The half-expanded variant adds
 * custom detents and animates to the half detent once after the state is created. AppBottomSheet
 * hands the wrapper's unstyledState to UiModalBottomSheet and draws a rounded card with an
 * optional drag handle. Before the caller's dismiss callback runs, it clears focus and hides the
 * keyboard.
 */
package com.syrolin.anymore.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import com.melvaro.ModalBottomSheetProperties
import com.melvaro.Scrim
import com.melvaro.Sheet
import com.melvaro.DragIndication
import com.melvaro.SheetDetent
import com.melvaro.rememberModalBottomSheetState
import com.syrolin.anymore.lib.ui.primitive.UiModalBottomSheet
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme

@Composable
fun rememberAppBottomSheetState(
    initialDetent: SheetDetent = SheetDetent.Hidden,
    detents: List<SheetDetent> = listOf(SheetDetent.Hidden, SheetDetent.FullyExpanded),
): AppBottomSheetState {
    val modalState = rememberModalBottomSheetState(initialDetent, detents)
    // Keyed on modalState, so a new wrapper is built only when rememberModalBottomSheetState
    // returns a different instance.
    return remember(modalState) { AppBottomSheetState(modalState) }
}

@Composable
fun rememberExpandedAppBottomSheetState(): AppBottomSheetState =
    rememberAppBottomSheetState(initialDetent = SheetDetent.FullyExpanded)

@Composable
fun rememberHalfExpandedAppBottomSheetState(): AppBottomSheetState {
    val statusBarTopInset = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    // The detent sits at half the available height, so an 800 dp tall area stops the sheet at 400
    // dp.
    val halfExpandedDetent = remember { SheetDetent(identifier = "half") { height, _ -> height / 2f } }
    // Keyed on the status bar inset so the detent is rebuilt when the inset changes; with height
    // 800 and inset 24 the sheet stops at 776 and leaves the status bar uncovered.
    val fullyExpandedDetent = remember(statusBarTopInset) {
        SheetDetent(identifier = "full") { height, _ -> height - statusBarTopInset }
    }
    val state = rememberAppBottomSheetState(
        detents = listOf(SheetDetent.Hidden, halfExpandedDetent, fullyExpandedDetent),
    )

    // Runs once per state instance: the sheet starts at the default Hidden detent and then
    // animates up to the half detent.
    LaunchedEffect(state) {
        state.animateTo(halfExpandedDetent)
    }

    return state
}

@Composable
fun AppBottomSheet(
    state: AppBottomSheetState,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    showDragHandle: Boolean = true,
    containerColor: Color = Color.Unspecified,
    fillHeight: Boolean = false,
    properties: ModalBottomSheetProperties = ModalBottomSheetProperties(),
    content: @Composable ColumnScope.() -> Unit,
) {
    val colors = AppTheme.colors
    val radius = AppTheme.radius
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // Color.Unspecified acts as the "not given" value and falls back to the theme's card color.
    val resolvedContainerColor = if (containerColor == Color.Unspecified) {
        colors.screen.card
    } else {
        containerColor
    }

    // On dismissal, focus is force-cleared and the keyboard hidden (the controller may be null)
    // before the caller's callback runs.
    UiModalBottomSheet(
        state = state.unstyledState,
        onDismissRequest = {
            focusManager.clearFocus(force = true)
            keyboardController?.hide()
            onDismissRequest()
        },
        properties = properties,
        overlay = {
            Scrim(color = colors.screen.overlay)
        },
        content = {
            Sheet(
                modifier = modifier
                    .fillMaxWidth()
                    .clip(
                        ContinuousRoundedCornerShape(
                            topStart = radius.xl,
                            topEnd = radius.xl,
                        ),
                    )
                    .background(resolvedContainerColor),
            ) {
                // With fillHeight the outer column takes the sheet's full height, so the inner
                // column's weight has space to share.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .then(if (fillHeight) Modifier.fillMaxHeight() else Modifier)
                        .padding(horizontal = AppSpacing.base),
                ) {
                    // The handle adds small top and bottom padding; with showDragHandle false the
                    // content starts at the column's top edge.
                    if (showDragHandle) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = AppSpacing.sm, bottom = AppSpacing.xs),
                            contentAlignment = Alignment.Center,
                        ) {
                            DragIndication()
                        }
                    }
                    // weight(1f) gives the content whatever height the handle leaves. Navigation
                    // bar and IME insets are applied before the lg bottom padding, so that spacing
                    // is added above the system bar or keyboard.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .then(if (fillHeight) Modifier.weight(1f) else Modifier)
                            .navigationBarsPadding()
                            .imePadding()
                            .padding(bottom = AppSpacing.lg),
                    ) {
                        content()
                    }
                }
            }
        },
    )
}
