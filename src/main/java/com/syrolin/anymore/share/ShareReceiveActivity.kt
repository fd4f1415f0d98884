package com.syrolin.anymore.share

import android.os.Bundle

import androidx.activity.ComponentActivity

/**
 * Hands the received intent over to [IncomingShareIntake.relaunchMain] and closes itself.
 */
class ShareReceiveActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // finish() runs right after the hand-off, so this activity shows no screen of its own.
        IncomingShareIntake.relaunchMain(this, intent)
        finish()
    }
}
