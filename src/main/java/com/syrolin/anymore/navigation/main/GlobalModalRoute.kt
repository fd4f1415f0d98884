/*
 * Routes for the single app-wide modal held in MainNavigationState.globalModal; the data classes
 * carry the arguments each modal opens with.
 */
package com.syrolin.anymore.navigation.main

sealed interface GlobalModalRoute {
    data object Discovery : GlobalModalRoute
    data class Relations(val initialTabIndex: Int = 0) : GlobalModalRoute
    data object QrScan : GlobalModalRoute
    data class QrLoginConfirm(val qrId: String) : GlobalModalRoute
    data class UserProfile(
        val username: String,
        val parentPath: String,
    ) : GlobalModalRoute
}
