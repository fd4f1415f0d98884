/*
 * Hosts the Compose app on Android and sorts each incoming intent into either a share or a deep
 * link. At startup, a send or send-multiple intent goes to IncomingShareIntake, and App gets null
 * as its initial link. Any other intent passes its data string to App. Later intents from
 * onNewIntent follow the same split, and their links go into an unlimited channel that App reads
 * as a flow. App appears only after privacy consent, either stored in AppPreferences or given
 * through the gate during this session.
 */
package com.syrolin.anymore

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.fragment.app.FragmentActivity
import com.syrolin.anymore.lib.database.AppPreferences
import com.syrolin.anymore.privacy.PrivacyConsentGate
import com.syrolin.anymore.share.IncomingShareIntake
import com.syrolin.lib.permission.PublicStorageWritePermission
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

class MainActivity : FragmentActivity() {
    // Links that arrive while the activity runs; held until App collects them.
    private val newDeepLinks = Channel<String>(Channel.UNLIMITED)

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        PublicStorageWritePermission.register(this)
        val startupIntent = intent
        val startupShareIntent = startupIntent.isShareIntent()
        if (startupShareIntent) {
            IncomingShareIntake.capture(startupIntent)
        }
        setContent {
            // Remembered so that accepting in the gate recomposes straight into App without
            // reading preferences again.
            var privacyAccepted by remember { mutableStateOf(AppPreferences.privacyAccepted) }
            if (privacyAccepted) {
                App(if (startupShareIntent) null else startupIntent?.dataString, newDeepLinks.receiveAsFlow())
            } else {
                PrivacyConsentGate(
                    onAccepted = { privacyAccepted = true },
                    onExit = { finishAffinity() },
                )
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the activity's intent so later reads of intent return this newest one.
        setIntent(intent)
        if (intent.isShareIntent()) {
            IncomingShareIntake.capture(intent)
        } else {
            // The channel is unlimited, so trySend is not refused for capacity, and links arriving
            // before App collects are buffered in order.
            intent.dataString?.let(newDeepLinks::trySend)
        }
    }
}

/**
 * A null intent or one with no action counts as not a share.
 */
private fun Intent?.isShareIntent(): Boolean {
    val action = this?.action ?: return false
    return action == Intent.ACTION_SEND || action == Intent.ACTION_SEND_MULTIPLE
}
