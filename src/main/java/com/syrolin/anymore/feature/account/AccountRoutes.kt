/*
 * Holds the navigation route string for the account passkey screen.
 */
package com.syrolin.anymore.feature.account

object AccountRoutes {
    const val Passkey = "account/passkey"
}
