/*
 * Fills the given area with the adaptive mesh background, using the tab mesh gradient from
 * AppIcons.
 */
package com.syrolin.anymore.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.syrolin.anymore.ui.icon.AppIcons

@Composable
fun AppTabMeshGradientBackground(modifier: Modifier = Modifier) {
    AppAdaptiveMeshBackground(
        meshGradient = AppIcons.tabMeshGradient,
        modifier = modifier
    )
}
