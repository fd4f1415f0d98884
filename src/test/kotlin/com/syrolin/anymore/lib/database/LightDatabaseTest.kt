package com.syrolin.anymore.lib.database

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LightDatabaseTest {
    @Test
    fun keepsAndForgetsTheLoginSession() {
        assertFalse(LightDatabase.hasValidLoginSession())
        LightDatabase.sessionToken = "token-1"
        assertFalse("a token alone is no session", LightDatabase.hasValidLoginSession())
        LightDatabase.loginRecordValid = true
        assertTrue(LightDatabase.hasValidLoginSession())

        LightDatabase.clearAuthSession()
        assertFalse(LightDatabase.hasValidLoginSession())
        assertEquals("", LightDatabase.sessionToken)
    }

    @Test
    fun clearKeepsDeviceIdentityAndPrivacyConsent() {
        val soleIdentity = LightDatabase.soleIdentity
        AppPreferences.privacyAccepted = true
        LightDatabase.sessionToken = "token-2"
        LightDatabase.clear()
        assertEquals(soleIdentity, LightDatabase.soleIdentity)
        assertTrue(AppPreferences.privacyAccepted)
        assertEquals("", LightDatabase.sessionToken)
    }
}
