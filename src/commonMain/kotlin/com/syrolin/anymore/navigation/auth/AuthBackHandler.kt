package com.syrolin.anymore.navigation.auth

import androidx.compose.runtime.Composable

@Composable
expect fun AuthBackHandler()
