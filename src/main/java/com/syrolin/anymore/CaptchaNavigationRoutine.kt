/*
 * Pushes the captcha route onto the given controller each time run is called.
 */
package com.syrolin.anymore

import androidx.navigation.NavHostController

class CaptchaNavigationRoutine(
    private val navController: NavHostController,
) {
    suspend fun run() {
        navController.navigate("captcha")
    }
}
