/*
 * Draws a profile section of recent files: a header with a title and a since-days label, then a
 * loading spinner, an empty message or a horizontal row of file cards. ProfileRecentSection picks
 * the body from isLoading and the list, and RecentCard draws each file as a fixed-width card with
 * a thumbnail, a one-line name and a short date. A tap hands the file back through onOpen, and
 * neither function keeps state of its own.
 */
package com.syrolin.anymore.feature.profile.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import anymore.feature_profile.generated.resources.Res
import anymore.feature_profile.generated.resources.recent_empty
import anymore.feature_profile.generated.resources.recent_since_days
import anymore.feature_profile.generated.resources.recent_title
import com.syrolin.anymore.feature.profile.ui.Contract
import com.syrolin.anymore.feature.profile.ui.formatShortDate
import com.syrolin.anymore.ui.component.AppCircularProgress
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import org.jetbrains.compose.resources.stringResource

/**
 * Every card gets this same width whatever its name length, and longer names are cut off with an
 * ellipsis instead of widening the card.
 */
private val CardWidth = 148.dp
/**
 * Keeps the loading body at least this tall while the spinner is shown in place of the cards.
 */
private val LoadingMinHeight = 200.dp

@Composable
fun ProfileRecentSection(
    files: List<Contract.ProfileFileUi>,
    sinceDays: Int,
    isLoading: Boolean,
    onOpen: (Contract.ProfileFileUi) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Nothing to show at all: the whole section is hidden.
    if (files.isEmpty() && !isLoading) return
    Column(modifier = modifier, horizontalAlignment = Alignment.Start) {
        Row(
            modifier = Modifier.padding(bottom = AppSpacing.md),
            horizontalArrangement = Arrangement.spacedBy(AppSpacing.sm),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AppText(stringResource(Res.string.recent_title), style = AppTheme.typography.titleMedium)
            // The since-days string is formatted with sinceDays as its argument, so a value of 7
            // is placed into the localized label.
            AppText(
                text = stringResource(Res.string.recent_since_days, sinceDays),
                style = AppTheme.typography.labelSmall,
                color = AppTheme.colors.text.secondary,
            )
        }
        when {
            // Loading is checked first, so if isLoading is true while files already holds items,
            // the spinner replaces the cards until loading ends.
            isLoading -> Box(
                modifier = Modifier.fillMaxWidth().heightIn(min = LoadingMinHeight),
                contentAlignment = Alignment.CenterStart,
            ) {
                AppCircularProgress()
            }
            files.isEmpty() -> AppText(
                stringResource(Res.string.recent_empty),
                style = AppTheme.typography.bodyMedium,
                color = AppTheme.colors.text.secondary,
            )
            else -> ProfileHorizontalCardScroll(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                // Files are drawn in list order, one card each.
                files.forEach { f ->
                    RecentCard(f, onOpen)
                }
            }
        }
    }
}

@Composable
private fun RecentCard(
    file: Contract.ProfileFileUi,
    onOpen: (Contract.ProfileFileUi) -> Unit,
) {
    // The same shape feeds both clip and border so the fill, outline and click area share one
    // outline; clip comes before background and clickable so the fill and the click ripple are cut
    // to the shape.
    val shape: Shape = profileCardShape()
    Column(
        modifier = Modifier
            .width(CardWidth)
            .clip(shape)
            .background(AppTheme.colors.fill.fill2)
            .border(1.dp, Color.Gray.copy(alpha = 0.15f), shape)
            .clickable { onOpen(file) },
        horizontalAlignment = Alignment.Start,
    ) {
        ProfileSquareThumbnail(file)
        Column(
            modifier = Modifier.padding(
                horizontal = ProfileFileCardTextHorizontalPadding,
                vertical = AppSpacing.sm,
            ),
            horizontalAlignment = Alignment.Start,
        ) {
            // A single line with ellipsis keeps every card's name row the same height within
            // CardWidth.
            AppText(
                text = file.fileName,
                style = ProfileFileTextStyle.fileName,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // A blank date string is swapped for one space, so the meta line always has text to
            // show.
            val meta = formatShortDate(file.createdAt)
            AppText(
                text = meta.ifBlank { " " },
                style = ProfileFileTextStyle.meta,
                color = AppTheme.colors.text.secondary,
                modifier = Modifier.padding(top = AppSpacing.xxs),
            )
        }
    }
}
