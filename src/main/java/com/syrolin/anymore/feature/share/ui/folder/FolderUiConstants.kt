package com.syrolin.anymore.feature.share.ui.folder

import androidx.compose.ui.unit.dp
import com.syrolin.anymore.ui.theme.AppSpacing

internal val folderRowChevronSize = 18.dp
internal val folderTrailingActionSize = 18.dp
internal val folderListCheckboxGap = 8.dp

/** Share browse list: hairline circular checkbox (outer diameter). */
internal val FolderListCircleCheckboxSize = 16.dp
/**
 * Tied to the shared spacing scale, so it changes whenever AppSpacing.base does.
 */
internal val folderBrowseListCardPadding = AppSpacing.base

/** Share browsing: back button size. */
internal val folderBrowsingBackButtonSize = 32.dp
