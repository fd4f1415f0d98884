/*
 * Carries the title, back callback and optional actions that stand in for the parent top bar's
 * own.
 */
package com.syrolin.anymore.ui.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

data class ParentTopBarOverride(
    val title: String,
    val onBack: () -> Unit,
    val actions: (@Composable RowScope.() -> Unit)? = null,
)
