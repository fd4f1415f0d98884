/*
 * Keeps the state that throttles release checks and update prompts in LightDatabase's shared
 * store: when the last check ran, the configurable check and dismissal intervals in seconds, and
 * which version was last dismissed and when. recordDismiss writes the dismissal pair, and
 * isInDismissCooldown later reads it to decide whether to suppress another prompt for the same
 * version.
 */
package com.syrolin.anymore.lib.database

/** Persisted throttle state for the client release check. */
object ClientReleasePreferences {
    private const val KEY_LAST_CHECK_AT = "client_update_last_check_at"
    private const val KEY_CHECK_INTERVAL_SEC = "client_update_check_interval_sec"
    private const val KEY_DISMISS_COOLDOWN_SEC = "client_update_dismiss_cooldown_sec"
    private const val KEY_DISMISSED_VERSION = "client_update_dismissed_version"
    private const val KEY_DISMISSED_AT = "client_update_dismissed_at"

    private val settings: com.russhwolf.settings.Settings
        get() = LightDatabase.run { settings }

    /**
     * Epoch millis; reads 0 until written.
     */
    var lastCheckAtMillis: Long
        get() = settings.getLong(KEY_LAST_CHECK_AT, 0L)
        set(value) { settings.putLong(KEY_LAST_CHECK_AT, value) }

    /** Minimum spacing between auto checks. */
    var checkIntervalSec: Long
        get() = settings.getLong(KEY_CHECK_INTERVAL_SEC, 86400L)
        set(value) { settings.putLong(KEY_CHECK_INTERVAL_SEC, value) }

    /** Minimum gap before re-prompting the same dismissed release version. */
    var dismissCooldownSec: Long
        get() = settings.getLong(KEY_DISMISS_COOLDOWN_SEC, 86400L)
        set(value) { settings.putLong(KEY_DISMISS_COOLDOWN_SEC, value) }

    var dismissedAtMillis: Long
        get() = settings.getLong(KEY_DISMISSED_AT, 0L)
        set(value) { settings.putLong(KEY_DISMISSED_AT, value) }

    var dismissedVersion: String
        get() = settings.getString(KEY_DISMISSED_VERSION, "")
        set(value) { settings.putString(KEY_DISMISSED_VERSION, value) }

    fun recordDismiss(version: String) {
        dismissedVersion = version
        dismissedAtMillis = currentTimeMillis()
    }

    /**
     * Uses the caller's cooldownSec rather than dismissCooldownSec. Example: version 2.1 dismissed
     * at T with cooldownSec 86400, checked at T + 3,600,000 ms, gives an elapsed time of 3600 s
     * and returns true. A different version or a never-written timestamp returns false. Elapsed
     * seconds are truncated by integer division.
     */
    fun isInDismissCooldown(version: String, cooldownSec: Long): Boolean {
        if (dismissedVersion != version) return false
        if (dismissedAtMillis <= 0L) return false
        val elapsedSec = (currentTimeMillis() - dismissedAtMillis) / 1000L
        return elapsedSec < cooldownSec
    }
}
