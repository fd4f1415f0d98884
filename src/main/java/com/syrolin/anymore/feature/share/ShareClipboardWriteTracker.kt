/*
 * Keeps a string hash of the app's most recent clipboard write in preferences and checks clipboard
 * text against it, trimming the text on both paths first.
 */
package com.syrolin.anymore.feature.share

import com.syrolin.anymore.lib.database.AppPreferences

/**
 * 记录由本应用写入的剪切板文本，用于判断剪切板内容是否为本应用写入。
 *
 * 仅使用 Hash 持久化，不保存原文。
 */
internal object ShareClipboardWriteTracker {
    fun record(text: String) {
        val trimmed = text.trim()
        if (trimmed.isEmpty()) {
            return
        }
        // Each call overwrites the stored hash, so only the latest write is recognised.
        AppPreferences.clipboardShareLastAppWritten = trimmed.hashCode().toString()
    }

    fun isAppWritten(text: String): Boolean {
        val trimmed = text.trim()
        if (trimmed.isEmpty()) {
            return false
        }
        val stored = AppPreferences.clipboardShareLastAppWritten
        return stored.isNotEmpty() && stored == trimmed.hashCode().toString()
    }
}
