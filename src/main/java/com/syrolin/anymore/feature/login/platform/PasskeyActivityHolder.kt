/*
 * A process-wide, mutable slot for the Activity that passkey prompts need.
 */
package com.syrolin.anymore.feature.login.platform

import androidx.activity.ComponentActivity

object PasskeyActivityHolder {
    var activity: ComponentActivity? = null
}
