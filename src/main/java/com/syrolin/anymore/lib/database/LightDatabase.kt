package com.syrolin.anymore.lib.database

import com.russhwolf.settings.Settings
import com.syrolin.lib.environment.Environment

/**
 * Simple key-value persistent storage for basic data.
 */
object LightDatabase {
    /**
     * Must match the literal key AppPreferences uses for privacyAccepted.
     */
    private const val KEY_PRIVACY_ACCEPTED = "privacy_accepted"
    private const val KEY_SESSION_TOKEN = "session_token"
    /** When false, cached session token is ignored. */
    private const val KEY_LOGIN_RECORD_VALID = "login_record_valid"
    private const val KEY_CAPTCHA_ID = "captcha_token"
    private const val KEY_DEVICE_ID = "device_id"
    private const val KEY_SOLE_IDENTITY = "sole_identity"

    /**
     * Created on first access and shared by AppPreferences and ClientReleasePreferences.
     */
    internal val settings: Settings by lazy { Settings() }

    /** Authorization token of the current session. */
    var sessionToken: String
        get() = settings.getString(KEY_SESSION_TOKEN, "")
        set(value) { settings.putString(KEY_SESSION_TOKEN, value) }

    /** True while [sessionToken] should be treated as an active login. */
    var loginRecordValid: Boolean
        get() = settings.getBoolean(KEY_LOGIN_RECORD_VALID, false)
        set(value) { settings.putBoolean(KEY_LOGIN_RECORD_VALID, value) }

    /** Cached captcha token. */
    var captchaToken: String
        get() = settings.getString(KEY_CAPTCHA_ID, "")
        set(value) { settings.putString(KEY_CAPTCHA_ID, value) }

    /**
     * Stable device identity. Reuses a stored UUID v4; otherwise derives one from the
     * hardware id, or generates a random one when no hardware id is available.
     */
    val deviceId: String
        get() {
            // Reading can write: it realigns both identity keys or stores a newly created id.
            val resolved = latestDeviceIdentity()

            return resolved
        }


    var soleIdentity: String
        get() = deviceId
        set(_) {
        syncDeviceIdentitySettings()
    }

    private fun latestDeviceIdentity(): String {
        val candidates = listOf(
            settings.getString(KEY_SOLE_IDENTITY, ""),
            settings.getString(KEY_DEVICE_ID, "")
        )

        // sole_identity wins over device_id when both hold a valid UUID v4; non-matching stored
        // values are ignored and overwritten below.
        val existing = candidates.firstOrNull { it.matches(UUID_V4) }
        if (existing != null) {
            // Writes only when a key differs, so repeated reads do not rewrite storage.
            if (settings.getString(KEY_DEVICE_ID, "") != existing) {
                settings.putString(KEY_DEVICE_ID, existing)
            }
            if (settings.getString(KEY_SOLE_IDENTITY, "") != existing) {
                settings.putString(KEY_SOLE_IDENTITY, existing)
            }
            return existing
        }

        // A non-blank hardware id always maps to the same UUID, so the id survives lost storage;
        // otherwise a random one is kept from now on.
        val fresh = Environment.device.hardwareId
            .trim()
            .takeIf { it.isNotBlank() }
            ?.let { uuidV4FromHardware(it) }
            ?: randomUuidV4()
        settings.putString(KEY_DEVICE_ID, fresh)
        settings.putString(KEY_SOLE_IDENTITY, fresh)
        return fresh
    }

    private fun syncDeviceIdentitySettings() {
        latestDeviceIdentity()
    }

    /** Clear all persisted data, preserving the device identity and the privacy agreement. */
    fun clear() {
        // Read before settings.clear(), which wipes every key in the shared store.
        val storedDeviceId = settings.getString(KEY_DEVICE_ID, "")
        val storedSole = settings.getString(KEY_SOLE_IDENTITY, "")
        val privacyWasAccepted = settings.getBoolean(KEY_PRIVACY_ACCEPTED, false)
        settings.clear()
        // Blank values are not written back, so cleared identity keys stay absent.
        if (storedDeviceId.isNotBlank()) {
            settings.putString(KEY_DEVICE_ID, storedDeviceId)
        }
        if (storedSole.isNotBlank()) {
            settings.putString(KEY_SOLE_IDENTITY, storedSole)
        }
        if (privacyWasAccepted) {
            settings.putBoolean(KEY_PRIVACY_ACCEPTED, true)
        }
    }

    /** Drop the cached login session and captcha token, keeping other settings. */
    fun clearAuthSession() {
        sessionToken = ""
        loginRecordValid = false
        captchaToken = ""
    }

    /**
     * Both a non-empty token and the valid flag are required; clearAuthSession resets both.
     */
    fun hasValidLoginSession(): Boolean =
        sessionToken.isNotEmpty() && loginRecordValid

}
