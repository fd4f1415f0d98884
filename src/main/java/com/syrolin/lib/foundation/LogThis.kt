package com.syrolin.lib.foundation

/**
 * Logs the text that [message] builds, tagged with the caller's class name. The text is not built
 * while AppLog is off.
 */
inline fun Any.logThis(message: () -> String) {
    if (AppLog.enable) AppLog.d(this::class.simpleName ?: "AppLog", message())
}
