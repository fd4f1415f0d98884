/*
 * Hands a bridge URL to whichever app handles ACTION_VIEW for it, starting it from the host's
 * application context.
 */
package com.syrolin.anymore.feature.main.bridge

import android.content.Intent
import android.net.Uri

import kotlinx.coroutines.CoroutineScope

internal class AnymoreBridgeHostOpenExternal2(
    private val url: String,
    private val host: AnymoreBridgeHost,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
            // NEW_TASK is needed because an application context, not an activity, starts the new
            // activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        host.callbacks.appContext.startActivity(intent)
    }
}
