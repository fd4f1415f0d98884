/*
 * Debug and error logging to Android Log, all switched by one shared flag.
 */
package com.syrolin.lib.foundation

import android.util.Log

object AppLog {
    /**
     * Set false to silence every later d and e call.
     */
    var enable = true
    fun d(tag: String, message: String) {
        if (enable) Log.d(tag, message)
    }

    fun e(tag: String, message: String? = null, throwable: Throwable? = null) {
        if (enable) Log.e(tag, message, throwable)
    }
}
