/*
 * Hosts the sign-in flow in its own navigation stack, starting at the login screen. Login pushes
 * the register or reset screen, each of which pops back to login, and success is reported through
 * the caller's callback.
 */
package com.syrolin.anymore.navigation.auth

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.syrolin.anymore.feature.login.LoginEntry
import com.syrolin.anymore.feature.register.RegisterEntry
import com.syrolin.anymore.feature.reset.ResetEntry

/**
 * Auth 导航入口：
 * - 独立 NavController（只包含登录相关）
 * - 使用字符串路由 "login" / "register" / "reset"
 */
@Composable
fun AuthNavigator(
    onLoginSuccess: () -> Unit
) {
    // The controller is remembered, so its back stack survives recomposition.
    val navController = rememberNavController()

    // The graph builder is keyed on the controller and the callback, so a new success callback
    // rebuilds the graph instead of invoking a stale one.
    val buildGraph: NavGraphBuilder.() -> Unit = remember(
        navController,
        onLoginSuccess
    ) {
        {
            // LOGIN
            composable("login") {
                // Only the login route installs the auth back handler.
                AuthBackHandler()
                LoginEntry(
                    onLoginSuccess = onLoginSuccess,
                    onNavigateToRegister = { navController.navigate("register") },
                    onNavigateToResetPassword = { navController.navigate("reset") }
                )
            }

            // REGISTER
            composable("register") {
                RegisterEntry(
                    { navController.popBackStack() },
                    onLoginSuccess
                )
            }

            // RESET
            composable("reset") {
                ResetEntry(onNavigateBack = { navController.popBackStack() })
            }
        }
    }

    NavHost(
        navController = navController,
        startDestination = "login",
        builder = buildGraph
    )
}
