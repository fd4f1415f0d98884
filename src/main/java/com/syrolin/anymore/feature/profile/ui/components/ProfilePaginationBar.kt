package com.syrolin.anymore.feature.profile.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import anymore.feature_profile.generated.resources.Res
import anymore.feature_profile.generated.resources.profile_pagination_go
import anymore.feature_profile.generated.resources.profile_pagination_jump
import anymore.feature_profile.generated.resources.profile_pagination_next
import anymore.feature_profile.generated.resources.profile_pagination_prev
import anymore.feature_profile.generated.resources.profile_pagination_quick_next
import anymore.feature_profile.generated.resources.profile_pagination_quick_prev
import anymore.feature_profile.generated.resources.profile_pagination_summary

import com.syrolin.anymore.feature.profile.ui.Contract
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.component.AppTextField
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme

import kotlin.math.ceil
import kotlin.math.max

import org.jetbrains.compose.resources.stringResource

private const val PageWindow = 7

private const val QuickJumpStep = 5

@Composable
fun ProfilePaginationBar(
    state: Contract.State,
    onEvent: (Contract.Event) -> Unit,
    modifier: Modifier = Modifier,
) {
    if (state.filesTotal <= 0) return
    // Rounds up so a partial last page counts. For example, 45 files at 20 per page gives 3 pages.
    // At least 1 page is always kept.
    val totalPages = max(1, ceil(state.filesTotal.toDouble() / state.filePageSize).toInt())
    // Clamps the page so a stale out-of-range value in state still renders a valid selection.
    val currentPage = state.filesPage.coerceIn(1, totalPages)
    val loading = state.isFilesLoading
    val semantic = AppTheme.colors

    // Recomputed only when the current page or the page count changes.
    val tokens =
        remember(currentPage, totalPages) { profilePageTokens(currentPage, totalPages) }

    var pageInput by remember { mutableStateOf("") }
    // Keyed so the lambda sees the latest loading flag, page count and current page. pageInput is
    // read through the state delegate when the lambda runs, so it needs no key.
    val submitJump = remember(loading, totalPages, currentPage, onEvent) {
        {
            val target = pageInput.toIntOrNull()
            // Ignores empty input, zero and presses made while a page is loading. The text field
            // already strips signs and non-digits.
            if (target != null && target >= 1 && !loading) {
                // Out-of-range input lands on the last page. For example, 999 with 20 pages loads
                // page 20.
                val clamped = target.coerceIn(1, totalPages)
                // The field is cleared even when the target is the current page. In that case no
                // event is sent.
                pageInput = ""
                if (clamped != currentPage) {
                    onEvent(Contract.Event.LoadFilesPage(clamped))
                }
            }
        }
    }

    FlowRow(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalArrangement = Arrangement.spacedBy(AppSpacing.sm),
        itemVerticalAlignment = Alignment.CenterVertically,
    ) {
        AppText(
            text = stringResource(
                Res.string.profile_pagination_summary,
                state.filesTotal,
                currentPage,
                totalPages,
            ),
            style = AppTheme.typography.labelMedium,
            color = semantic.text.secondary,
        )

        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Prev chevron
            PageChip(
                label = "‹",
                onClick = remember(onEvent, currentPage) {
                    { onEvent(Contract.Event.LoadFilesPage(currentPage - 1)) }
                },
                enabled = currentPage > 1 && !loading,
                contentDescription = stringResource(Res.string.profile_pagination_prev),
            )
            // Windowed pages / quick-jump chips
            tokens.forEach { token ->
                when (token) {
                    is ProfilePageToken.Page -> PageChip(
                        label = token.number.toString(),
                        onClick = remember(onEvent, token) {
                            { onEvent(Contract.Event.LoadFilesPage(token.number)) }
                        },
                        enabled = !loading,
                        selected = token.number == currentPage,
                    )

                    ProfilePageToken.JumpBackward -> PageChip(
                        label = "…",
                        hoverLabel = "«",
                        onClick = remember(onEvent, currentPage) {
                            {
                                // The backward token only appears past page 4, so the step can
                                // undershoot. For example, page 3 minus 5 is held at page 1.
                                onEvent(
                                    Contract.Event.LoadFilesPage(
                                        (currentPage - QuickJumpStep).coerceAtLeast(1)
                                    )
                                )
                            }
                        },
                        enabled = !loading,
                        contentDescription = stringResource(
                            Res.string.profile_pagination_quick_prev,
                            QuickJumpStep,
                        ),
                    )

                    ProfilePageToken.JumpForward -> PageChip(
                        label = "…",
                        hoverLabel = "»",
                        onClick = remember(onEvent, currentPage, totalPages) {
                            {
                                // For example, page 18 plus 5 with 20 pages is held at page 20.
                                onEvent(
                                    Contract.Event.LoadFilesPage(
                                        (currentPage + QuickJumpStep).coerceAtMost(totalPages)
                                    )
                                )
                            }
                        },
                        enabled = !loading,
                        contentDescription = stringResource(
                            Res.string.profile_pagination_quick_next,
                            QuickJumpStep,
                        ),
                    )
                }
            }
            // Next chevron
            PageChip(
                label = "›",
                onClick = remember(onEvent, currentPage) {
                    { onEvent(Contract.Event.LoadFilesPage(currentPage + 1)) }
                },
                enabled = currentPage < totalPages && !loading,
                contentDescription = stringResource(Res.string.profile_pagination_next),
            )

            // Go-to-page input with Enter-to-submit
            if (totalPages > PageWindow) {
                // The go-to-page input only appears when some pages are hidden behind jump tokens.
                AppText(
                    text = stringResource(Res.string.profile_pagination_jump),
                    modifier = Modifier.padding(start = AppSpacing.sm),
                    style = AppTheme.typography.labelMedium,
                    color = semantic.text.secondary,
                )
                AppTextField(
                    value = pageInput,
                    onValueChange = remember {
                        { raw: String -> pageInput = raw.filter { it.isDigit() }.take(6) }
                    },
                    modifier = Modifier.width(72.dp),
                    enabled = !loading,
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Go,
                    ),
                    onKeyboardAction = remember(submitJump) { KeyboardActionHandler { submitJump() } },
                    fieldMinHeight = 32.dp,
                )
                // Uses the same guard as submitJump, so Go is enabled exactly when a submit would
                // act.
                val currentPageInputValue = pageInput.toIntOrNull()
                PageChip(
                    label = stringResource(Res.string.profile_pagination_go),
                    onClick = submitJump,
                    enabled = currentPageInputValue != null && currentPageInputValue >= 1 && !loading,
                )
            }
        }
    }
}

/**
 * A compact pill chip used for chevrons, page numbers, and quick-jump tokens.
 *
 * Hover tints the background and, when a hover label is given, swaps the shown label to it.
 */
@Composable
private fun PageChip(
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    hoverLabel: String? = null,
    contentDescription: String? = null,
    selected: Boolean = false,
    enabled: Boolean = true,
) {
    // Hoverable and clickable share this source, so hover tracking and clicks report through one
    // source.
    val interactionSource = remember { MutableInteractionSource() }
    val hovered by interactionSource.collectIsHoveredAsState()
    val semantic = AppTheme.semantic

    val background = when {
        selected -> semantic.primaryLight2
        hovered && enabled && !selected -> semantic.secondaryHover
        else -> Color.Transparent
    }
    val textColor = when {
        selected -> semantic.primary
        !enabled -> semantic.text4
        else -> semantic.text1
    }
    // The hover label only shows on enabled chips, so a disabled jump token keeps its ellipsis.
    val shown = if (hovered && enabled && hoverLabel != null) hoverLabel else label

    // Selected and disabled chips get no click handler, so the current page cannot be
    // re-requested. indication is null because the hover tint is the only feedback.
    Box(
        modifier = modifier
            .then(
                if (contentDescription != null) {
                    // Gives glyph-only chips such as ‹ and … a spoken description.
                    Modifier.semantics(mergeDescendants = true) {
                        this.contentDescription = contentDescription
                    }
                } else Modifier,
            )
            .defaultMinSize(minWidth = 32.dp, minHeight = 32.dp)
            .clip(ContinuousRoundedCornerShape(6.dp))
            .background(background)
            .hoverable(interactionSource, enabled = enabled)
            .then(
                if (!enabled || selected) Modifier
                else Modifier.clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onClick,
                ),
            )
            .padding(horizontal = 8.dp, vertical = 4.dp),
        contentAlignment = Alignment.Center,
    ) {
        AppText(
            text = shown,
            style = AppTheme.typography.labelMedium.copy(
                fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Medium,
            ),
            color = textColor,
            textAlign = TextAlign.Center,
            maxLines = 1,
        )
    }
}

/**
 * Builds the page chips to show: always the first and last page, a window of pages around the
 * current one, and jump tokens where pages are left out.
 */
fun profilePageTokens(
    currentPage: Int,
    totalPages: Int,
    window: Int = PageWindow,
): List<ProfilePageToken> {
    // Zero or one page yields a single chip for page 1. Without this, coerceIn(1, 0) would throw.
    if (totalPages <= 1) return listOf(ProfilePageToken.Page(1))
    val current = currentPage.coerceIn(1, totalPages)
    // When every page fits in the window, all pages are listed and no jump tokens appear.
    if (totalPages <= window) {
        return (1..totalPages).map { ProfilePageToken.Page(it) }
    }
    // With window 7, half is 3. A backward jump appears once current is above 4, and a forward
    // jump while current is below totalPages - 3.
    val half = (window - 1) / 2
    val showJumpBackward = current > window - half
    val showJumpForward = current < totalPages - half
    val middle = when {
        // Near the end, the last window - 2 pages before the final page are shown. For example,
        // with 20 pages and current 18, the result is 1 … 15-19 20.
        showJumpBackward && !showJumpForward -> (totalPages - (window - 2) until totalPages).toList()
        // Near the start, pages 2 through window - 1 are shown. For example, with current 3 of 20,
        // the result is 1 2-6 … 20.
        !showJumpBackward && showJumpForward -> (2 until window).toList()
        showJumpBackward && showJumpForward -> {
            // In the middle, span pages sit on each side of current. For example, current 10 of 20
            // gives 1 … 8-12 … 20, which is 9 tokens.
            val span = window / 2 - 1
            (current - span..current + span).toList()
        }
        else -> (2 until totalPages).toList()
    }
    // Order matters: first page, backward token, middle pages, forward token, last page. The
    // middle never contains page 1 or totalPages, so no page is duplicated.
    return buildList {
        add(ProfilePageToken.Page(1))
        if (showJumpBackward) add(ProfilePageToken.JumpBackward)
        middle.forEach { add(ProfilePageToken.Page(it)) }
        if (showJumpForward) add(ProfilePageToken.JumpForward)
        add(ProfilePageToken.Page(totalPages))
    }
}
