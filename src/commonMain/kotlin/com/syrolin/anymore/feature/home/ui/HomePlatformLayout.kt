package com.syrolin.anymore.feature.home.ui

import androidx.compose.runtime.Composable

@Composable
internal expect fun useStaticHomeHeroCharacter(): Boolean

internal expect fun useMobileHomeLayout(): Boolean
