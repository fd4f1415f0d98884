package com.syrolin.anymore.lib.ui.util

import androidx.compose.ui.unit.dp

/** Shared metrics of the app's placeholder art. */
object AppPlaceholderImage {
    /** The size a placeholder image is shown at, e.g. the empty-state picture. */
    val displaySize = 120.dp
}
