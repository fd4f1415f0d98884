/*
 * Draws the cover or type icon for a profile file or folder, centered in a square box of the given
 * size. ProfileFileIconSlot is a fixed-size variant used to keep icons aligned in rows.
 */
package com.syrolin.anymore.feature.profile.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.syrolin.anymore.feature.profile.ui.Contract
import com.syrolin.anymore.ui.component.AppFileCoverIcon

@Composable
public fun ProfileFileIcon(
    file: Contract.ProfileFileUi,
    modifier: Modifier = Modifier,
    size: Dp = 24.dp,
) {
    Box(
        modifier = modifier.size(size),
        contentAlignment = Alignment.Center,
    ) {
        // The icon is drawn at 88% of the box, leaving a small margin. For example, the default
        // 24.dp gives 21.12.dp.
        AppFileCoverIcon(
            cover = file.cover,
            fileName = file.fileName,
            isDirectory = file.isFolder,
            size = size * 0.88f,
        )
    }
}

/** A 22.dp file icon centered in a 28.dp wide slot. */
@Composable
public fun ProfileFileIconSlot(file: Contract.ProfileFileUi, modifier: Modifier = Modifier) {
    // width(28.dp) comes before the size(22.dp) that ProfileFileIcon appends, so the fixed width
    // wins. The Box ends up 28.dp wide and 22.dp tall, with a 19.36.dp icon (22 × 0.88) centered
    // in it.
    ProfileFileIcon(file = file, modifier = modifier.width(28.dp), size = 22.dp)
}
