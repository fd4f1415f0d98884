/*
 * Lists the selectable notification sounds, each paired with the string saved in preferences.
 */
package com.syrolin.anymore.feature.settings

enum class NotificationSound(val storageValue: String) {
    None("none"),
    Tone1("notification_sound_01"),
    Tone2("notification_sound_02"),
    Tone3("notification_sound_03"),
    Tone4("notification_sound_04");

    companion object {
        fun fromStorage(raw: String): NotificationSound {
            // An unknown stored value falls back to Tone1, not None, so a bad value still plays a
            // sound.
            return entries.firstOrNull { it.storageValue == raw } ?: Tone1
        }
    }
}
