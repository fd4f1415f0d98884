package com.syrolin.anymore.feature.vip

import androidx.compose.runtime.Composable
import com.syrolin.anymore.navigation.main.MembershipPresentationMode

@Composable
expect fun PlatformMembershipNavigator(presentationMode: MembershipPresentationMode)
