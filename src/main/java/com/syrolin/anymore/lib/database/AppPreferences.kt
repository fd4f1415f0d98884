/*
 * Exposes the app's persisted UI, transfer, voice, IM and clipboard-share preferences as typed
 * properties. Each property reads and writes one key of the settings store owned by LightDatabase,
 * and falls back to a fixed default when the key is absent. Nothing is cached: every get and set
 * goes straight to the store, so a value written elsewhere under the same key shows up at once.
 * Per-user reminder times use a key built from a prefix and the user id. The file search history
 * is packed into one joined string that only appendFileSearchHistory and clearFileSearchHistory
 * change.
 */
package com.syrolin.anymore.lib.database

/** Typed wrapper for persisted app-level UI preferences (theme, privacy, transfer preferences). */
object AppPreferences {
    private const val KEY_THEME_MODE = "pref_theme_mode"
    private const val KEY_TAB_BAR_STYLE = "pref_tab_bar_style"
    private const val KEY_WIFI_ONLY = "pref_wifi_only"
    private const val KEY_SPEED_LIMIT = "pref_speed_limit_kbps"
    private const val KEY_NIGHT_RESUME = "pref_night_resume"
    private const val KEY_MAX_DOWNLOADS = "pref_max_concurrent_downloads"
    private const val KEY_MAX_UPLOADS = "pref_max_concurrent_uploads"
    private const val KEY_APP_LOCALE = "pref_app_locale"
    private const val KEY_VOICE_BROADCAST = "voice.ainiBroadcastEnabled"
    private const val KEY_WELCOME_VOICE_PLAYED_DATE = "welcome.voice.playedDate"
    private const val KEY_WELCOME_VOICE_LAST_CLIP_ID = "welcome.voice.lastClipId"
    private const val KEY_WELCOME_VOICE_LAST_CLIP_DATE = "welcome.voice.lastClipDate"
    private const val KEY_NOTIFICATION_SOUND = "notification.sound.selected"
    private const val KEY_IM_CACHED_OWNER_UID = "im.cachedOwnerUid"
    private const val KEY_PHONE_BINDING_REMINDER_PREFIX = "phoneBindingReminder.lastShownAt."
    private const val KEY_IM_SHOW_SEND_BUTTON = "im.chat.showSendButton"
    private const val KEY_FILE_SEARCH_HISTORY = "file_search_history"
    private const val KEY_CLIPBOARD_SHARE_LAST_CHANGE_TOKEN = "clipboard_share_last_change_token"
    private const val KEY_CLIPBOARD_SHARE_LAST_PRESENTED_IDENTITY = "clipboard_share_last_presented_identity"
    private const val KEY_CLIPBOARD_SHARE_LAST_APP_WRITTEN = "clipboard_share_last_app_written"
    private const val FILE_SEARCH_HISTORY_MAX = 10
    private const val FILE_SEARCH_HISTORY_SEPARATOR = "\u001e"

    /**
     * Resolved on every access to LightDatabase's lazily created store, which
     * ClientReleasePreferences also uses, so every key here must stay distinct from theirs.
     * LightDatabase.clear wipes all of these values except the privacy flag.
     */
    private val settings: com.russhwolf.settings.Settings
        get() = LightDatabase.run { settings }

    /**
     * The literal key must stay equal to LightDatabase's KEY_PRIVACY_ACCEPTED, because
     * LightDatabase.clear reads the flag under that name and restores it after wiping the store.
     */
    var privacyAccepted: Boolean
        get() = settings.getBoolean("privacy_accepted", false)
        set(value) { settings.putBoolean("privacy_accepted", value) }

    var themeMode: String
        get() = settings.getString(KEY_THEME_MODE, "system")
        set(value) { settings.putString(KEY_THEME_MODE, value) }

    var tabBarStyle: String
        get() = settings.getString(KEY_TAB_BAR_STYLE, "glass")
        set(value) { settings.putString(KEY_TAB_BAR_STYLE, value) }

    var wifiOnlyTransfer: Boolean
        get() = settings.getBoolean(KEY_WIFI_ONLY, false)
        set(value) { settings.putBoolean(KEY_WIFI_ONLY, value) }

    var speedLimitKbps: Int
        get() = settings.getInt(KEY_SPEED_LIMIT, 0)
        set(value) { settings.putInt(KEY_SPEED_LIMIT, value) }

    var nightResumeEnabled: Boolean
        get() = settings.getBoolean(KEY_NIGHT_RESUME, false)
        set(value) { settings.putBoolean(KEY_NIGHT_RESUME, value) }

    /**
     * Any Int is stored as given, here and for uploads; no range check is applied at this level.
     */
    var maxConcurrentDownloads: Int
        get() = settings.getInt(KEY_MAX_DOWNLOADS, 3)
        set(value) { settings.putInt(KEY_MAX_DOWNLOADS, value) }

    var maxConcurrentUploads: Int
        get() = settings.getInt(KEY_MAX_UPLOADS, 3)
        set(value) { settings.putInt(KEY_MAX_UPLOADS, value) }

    var appLocale: String
        get() = settings.getString(KEY_APP_LOCALE, "")
        set(value) { settings.putString(KEY_APP_LOCALE, value) }

    var voiceBroadcastEnabled: Boolean
        get() = settings.getBoolean(KEY_VOICE_BROADCAST, true)
        set(value) { settings.putBoolean(KEY_VOICE_BROADCAST, value) }

    var welcomeVoicePlayedDate: String
        get() = settings.getString(KEY_WELCOME_VOICE_PLAYED_DATE, "")
        set(value) { settings.putString(KEY_WELCOME_VOICE_PLAYED_DATE, value) }

    var welcomeVoiceLastClipId: String
        get() = settings.getString(KEY_WELCOME_VOICE_LAST_CLIP_ID, "")
        set(value) { settings.putString(KEY_WELCOME_VOICE_LAST_CLIP_ID, value) }

    var welcomeVoiceLastClipDate: String
        get() = settings.getString(KEY_WELCOME_VOICE_LAST_CLIP_DATE, "")
        set(value) { settings.putString(KEY_WELCOME_VOICE_LAST_CLIP_DATE, value) }

    var notificationSound: String
        get() = settings.getString(KEY_NOTIFICATION_SOUND, "notification_sound_01")
        set(value) { settings.putString(KEY_NOTIFICATION_SOUND, value) }

    var imCachedOwnerUid: String
        get() = settings.getString(KEY_IM_CACHED_OWNER_UID, "")
        set(value) { settings.putString(KEY_IM_CACHED_OWNER_UID, value) }

    /**
     * Epoch millis of the last phone-binding reminder shown for this user.
     */
    fun phoneBindingReminderLastShownAt(userId: Int): Long =
        settings.getLong(KEY_PHONE_BINDING_REMINDER_PREFIX + userId, 0L)

    /**
     * Each user gets a separate entry, for example userId 42 writes key
     * phoneBindingReminder.lastShownAt.42, and the getter returns 0 for a user that was never
     * written.
     */
    fun setPhoneBindingReminderLastShownAt(userId: Int, epochMillis: Long) {
        settings.putLong(KEY_PHONE_BINDING_REMINDER_PREFIX + userId, epochMillis)
    }

    var imShowSendButton: Boolean
        get() = settings.getBoolean(KEY_IM_SHOW_SEND_BUTTON, true)
        set(value) { settings.putBoolean(KEY_IM_SHOW_SEND_BUTTON, value) }

    /**
     * Blank pieces are filtered out, so an unset key or an empty stored string reads back as an
     * empty list.
     */
    var fileSearchHistory: List<String>
        get() = settings.getString(KEY_FILE_SEARCH_HISTORY, "")
            .split(FILE_SEARCH_HISTORY_SEPARATOR)
            .filter { it.isNotBlank() }
        /**
         * A keyword that itself contains the separator character would come back as several
         * entries, since the getter splits on it.
         */
        private set(value) {
            settings.putString(KEY_FILE_SEARCH_HISTORY, value.joinToString(FILE_SEARCH_HISTORY_SEPARATOR))
        }

    /**
     * Moves the keyword to the front, most recent first, without duplicates and capped at
     * FILE_SEARCH_HISTORY_MAX. With [a, b, c], appending " b " trims to b, drops the old b and
     * stores [b, a, c]; with ten entries, a new keyword pushes the last one out. Blank input is
     * ignored.
     */
    fun appendFileSearchHistory(keyword: String) {
        val kw = keyword.trim()
        if (kw.isEmpty()) return
        fileSearchHistory = (listOf(kw) + fileSearchHistory.filterNot { it == kw }).take(FILE_SEARCH_HISTORY_MAX)
    }

    /**
     * Removes the key, so the next read of fileSearchHistory returns an empty list.
     */
    fun clearFileSearchHistory() {
        settings.remove(KEY_FILE_SEARCH_HISTORY)
    }

    var clipboardShareLastChangeToken: String
        get() = settings.getString(KEY_CLIPBOARD_SHARE_LAST_CHANGE_TOKEN, "")
        set(value) { settings.putString(KEY_CLIPBOARD_SHARE_LAST_CHANGE_TOKEN, value) }

    /** @deprecated Use [clipboardShareLastChangeToken] only. */
    @Deprecated("Use clipboardShareLastChangeToken only")
    var clipboardShareLastPresentedIdentity: String
        get() = settings.getString(KEY_CLIPBOARD_SHARE_LAST_PRESENTED_IDENTITY, "")
        set(value) { settings.putString(KEY_CLIPBOARD_SHARE_LAST_PRESENTED_IDENTITY, value) }

    var clipboardShareLastAppWritten: String
        get() = settings.getString(KEY_CLIPBOARD_SHARE_LAST_APP_WRITTEN, "")
        set(value) { settings.putString(KEY_CLIPBOARD_SHARE_LAST_APP_WRITTEN, value) }
}
