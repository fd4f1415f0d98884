/*
 * Navigation route names as string constants for the launcher, auth, captcha and main screens.
 */
package com.syrolin.anymore

object Route {
    const val LAUNCHER = "launcher"
    const val AUTH = "auth"
    const val CAPTCHA = "captcha"
    const val MAIN = "main"
}
