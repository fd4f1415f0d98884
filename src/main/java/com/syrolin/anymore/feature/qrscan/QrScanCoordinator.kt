package com.syrolin.anymore.feature.qrscan

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import com.syrolin.platform.android.ContextProvider

object QrScanCoordinator {
    /**
     * Holds one pending callback at a time, so a new launch replaces any callback not yet
     * delivered.
     */
    private var callback: ((String) -> Unit)? = null

    fun launch(callback: (String) -> Unit) {
        this.callback = callback
        val activity: ComponentActivity? = QrScanActivityHolder.activity
        val context: Context = activity ?: ContextProvider.context
        val intent = Intent(context, QrScanCaptureActivity::class.java)
        // Starting an activity from a non-activity context requires a new task.
        if (activity == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun deliver(content: String) {
        callback?.invoke(content)
        // Cleared after use, so a repeated deliver does nothing.
        callback = null
    }
}
