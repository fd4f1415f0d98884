package com.syrolin.anymore.auth

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import anymore.composeapp.generated.resources.Res
import anymore.composeapp.generated.resources.privacy_consent_disagree
import anymore.composeapp.generated.resources.privacy_consent_disagree_exit
import com.syrolin.anymore.MainActivity
import com.syrolin.anymore.lib.database.AppPreferences
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** First start: MainActivity shows the privacy gate, and declining it twice closes the app. */
@RunWith(AndroidJUnit4::class)
class PrivacyConsentTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun decliningTwiceFinishesTheActivity() {
        compose.awaitText(Res.string.privacy_consent_disagree)
        compose.click(Res.string.privacy_consent_disagree)
        compose.click(Res.string.privacy_consent_disagree_exit)
        compose.waitForIdle()

        assertTrue(compose.activity.isFinishing)
        assertFalse(AppPreferences.privacyAccepted)
    }
}
