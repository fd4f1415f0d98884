package com.syrolin.anymore.feature.login.platform

import androidx.compose.runtime.Composable

@Composable
expect fun PasskeyActivityBinding()
