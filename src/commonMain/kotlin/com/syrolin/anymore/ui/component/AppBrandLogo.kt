package com.syrolin.anymore.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal expect fun AppBrandLogo(modifier: Modifier)
