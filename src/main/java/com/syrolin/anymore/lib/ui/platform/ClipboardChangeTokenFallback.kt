/*
 * Builds a clipboard change token from the trimmed text of the first clip item, advancing a
 * generation counter whenever the text's hash differs from the last one seen; the state lives in a
 * process-wide singleton.
 */
package com.syrolin.anymore.lib.ui.platform

import android.content.ClipboardManager
import android.content.Context

/**
 * 用 **剪贴板纯文本指纹** + 代际计数生成剪贴板变化 token：文本变化时代际加一。
 */
internal object ClipboardChangeTokenFallback {
    private var lastFingerprint: String? = null
    private var generation: Int = 0

    /**
     * 返回当前 token；`null` 表示无可用文本。
     */
    fun token(context: Context): String? {
        val text = readPlainClipboardText(context) ?: return null
        val fp = text.hashCode().toString()
        if (fp != lastFingerprint) {
            lastFingerprint = fp
            generation++
        }
        // Example: first text gives fb:1, the same text again keeps fb:1, new text gives fb:2.
        return "fb:$generation"
    }

    private fun readPlainClipboardText(context: Context): String? {
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        if (!cm.hasPrimaryClip()) return null
        val clip = cm.primaryClip ?: return null
        val item = clip.getItemAt(0) ?: return null
        val text = item.coerceToText(context) ?: return null
        return text.toString().trim().takeIf { it.isNotEmpty() }
    }
}
