package com.syrolin.anymore.feature.account

import androidx.compose.runtime.DisposableEffect
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.syrolin.anymore.feature.checkin.CheckInNavigator
import com.syrolin.anymore.feature.profile.ProfileHomeSettingsNavigator
import com.syrolin.anymore.feature.relations.RelationsNavigator
import com.syrolin.anymore.feature.share.ShareNavigator
import com.syrolin.anymore.navigation.main.MembershipPresentationMode

private fun NavGraphBuilder.accountDetailRoutes(
    navController: NavHostController,
    bindPhoneSuccessHolder: BindPhoneSuccessHolder?,
    onOpenMembership: (MembershipPresentationMode) -> Unit,
    onBack: () -> Unit,
    onOpenProfile: (String) -> Unit,
    onOpenConversation: (String, String, String) -> Unit,
) {
    composable("account/check-in") {
        CheckInNavigator(
            { onOpenMembership(MembershipPresentationMode.MembershipOnly) },
            { onOpenMembership(MembershipPresentationMode.TrafficOnly) },
        )
    }
    composable("account/task-center") {
        AccountTaskNavigator(
            { navController.navigate("account/task-center/bind-phone") },
            { navController.navigate("account/identity") },
        )
    }
    composable("account/task-center/bind-phone") {
        if (bindPhoneSuccessHolder != null) {
            // A pending success callback must not outlive this screen.
            DisposableEffect(bindPhoneSuccessHolder) {
                // Clearing on dispose also stops a callback set from settings from firing after a
                // later bind reached from task center or identity, which never set one.
                onDispose { bindPhoneSuccessHolder.callback = null }
            }
        }
        TaskBindPhonePage(
            { navController.popBackStack() },
            {
                // Take the callback before leaving so it runs once, after the page is popped.
                val callback = bindPhoneSuccessHolder?.callback
                bindPhoneSuccessHolder?.callback = null
                // Popping disposes this page and clears the holder, which is why the callback was
                // read first.
                navController.popBackStack()
                callback?.invoke()
            },
        )
    }
    composable("account/share") {
        ShareNavigator(onBack = onBack, onOpenConversation = onOpenConversation)
    }
    composable("account/settings") {
        AccountSettingsNavigator(
            if (bindPhoneSuccessHolder != null) {
                { onSuccess ->
                    bindPhoneSuccessHolder.callback = onSuccess
                    // The callback is stored before navigating, so the bind-phone page finds it on
                    // success. It is cleared again once that page leaves composition.
                    navController.navigate("account/task-center/bind-phone")
                }
            } else {
                // Without a holder, settings gets no bind-phone action.
                null
            },
            onBack,
        )
    }
    composable("account/identity") {
        // The verification result is ignored, so every outcome opens bind-phone.
        IdentityVerificationNavigator { _ ->
            navController.navigate("account/task-center/bind-phone")
        }
    }
    composable("account/profile-home-settings") {
        ProfileHomeSettingsNavigator(onOpenProfile)
    }
    composable("account/following") {
        RelationsNavigator(0, onOpenProfile, onOpenConversation)
    }
    composable("account/followers") {
        // This is the same navigator as following, and only the first argument differs.
        RelationsNavigator(1, onOpenProfile, onOpenConversation)
    }
}
