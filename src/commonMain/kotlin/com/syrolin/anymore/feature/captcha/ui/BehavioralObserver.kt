package com.syrolin.anymore.feature.captcha.ui

import androidx.compose.runtime.Composable

@Composable
expect fun BehavioralObserver()
