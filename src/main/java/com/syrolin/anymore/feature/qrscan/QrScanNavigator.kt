/*
 * Hosts the scan flow's navigation. The scanner is the start screen, a login-confirm screen takes
 * a QR id, and a plain-text screen shows scanned text. An incoming initialQrId jumps straight to
 * login confirm. Each screen reports back through the caller's callbacks, and both confirm and
 * cancel end in onDismiss. Text headed for the plain-text screen is escaped by encodeForRoute and
 * restored by decodeFromRoute.
 */
package com.syrolin.anymore.feature.qrscan

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument

/**
 * 扫码功能导航器：扫码页、登录确认页与纯文本结果页
 */
@Composable
fun QrScanNavigator(
    initialQrId: String? = null,
    onDismiss: () -> Unit = {},
    onLoginConfirmed: (String) -> Unit = {},
    onQrContent: (String) -> Unit = {},
) {
    val navController = rememberNavController()
    // Saved across recreation, so a restored screen with the same initialQrId does not push login
    // confirm a second time.
    var handledQrId by rememberSaveable { mutableStateOf<String?>(null) }

    // Reruns whenever initialQrId changes, so a new id such as "abc" after "xyz" navigates again,
    // while null does nothing.
    LaunchedEffect(initialQrId) {
        initialQrId?.let { qrId ->
            if (handledQrId != qrId) {
                handledQrId = qrId
                navController.navigate("qrscan/login_confirm/$qrId")
            }
        }
    }

    NavHost(
        navController = navController,
        startDestination = QrScanRoute.Scanner,
        modifier = Modifier.fillMaxSize(),
    ) {
        qrScanRoutes(
            onDismiss = onDismiss,
            onLoginConfirmed = onLoginConfirmed,
            onQrContent = onQrContent,
            onNavigateToLoginConfirm = { qrId ->
                navController.navigate("qrscan/login_confirm/$qrId")
            },
            onNavigateToPlainText = { content ->
                navController.navigate("qrscan/plain_text/${encodeForRoute(content)}")
            },
        )
    }
}

/** 安全编码为路由参数（避免冲突） */
private fun encodeForRoute(s: String) = s
    .replace("%", "%25")
    .replace("/", "%2F")
    .replace("?", "%3F")
    .replace("#", "%23")
    .replace("%", "%25")

/** 从路由参数解码 */
private fun decodeFromRoute(s: String) = s
    .replace("%2F", "/")
    .replace("%3F", "?")
    .replace("%23", "#")
    .replace("%25", "%")

/**
 * Registers the scanner, login-confirm and plain-text destinations, with qrId and content as
 * string path arguments.
 */
private fun NavGraphBuilder.qrScanRoutes(
    onDismiss: () -> Unit,
    onLoginConfirmed: (String) -> Unit,
    onQrContent: (String) -> Unit,
    onNavigateToLoginConfirm: (String) -> Unit,
    onNavigateToPlainText: (String) -> Unit,
) {
    // Scanned content goes straight to the caller's onQrContent rather than to another
    // destination.
    composable(QrScanRoute.Scanner) {
        QrScanEntry(
            onDismiss = onDismiss,
            onQrDetected = onQrContent,
        )
    }

    // The id comes from the saved state handle, otherwise from the route with its prefix removed.
    // It ends as an empty string when both are missing or the remainder is blank.
    composable(
        route = "${QrScanRoute.LoginConfirm}/{qrId}",
        arguments = listOf(navArgument("qrId") { type = NavType.StringType })
    ) { backStackEntry ->
        val qrId = backStackEntry.savedStateHandle.get<String>("qrId")
            ?: backStackEntry.destination.route
                ?.removePrefix("${QrScanRoute.LoginConfirm}/")
                ?.takeIf { it.isNotBlank() } ?: ""
        // Confirming reports the id before dismissing, while cancelling only dismisses.
        QrLoginConfirmEntry(
            qrId = qrId,
            onConfirm = {
                onLoginConfirmed(qrId)
                onDismiss()
            },
            onCancel = onDismiss,
        )
    }

    composable(
        route = "${QrScanRoute.PlainTextResult}/{content}",
        arguments = listOf(navArgument("content") { type = NavType.StringType })
    ) { backStackEntry ->
        val encoded = backStackEntry.savedStateHandle.get<String>("content") ?: ""
        // Reverses encodeForRoute. For example, "a/b?c" travels as "a%252Fb%253Fc", arrives here as
        // "a%2Fb%3Fc" after navigation decodes it, and comes back as "a/b?c".
        val content = decodeFromRoute(encoded)
        QrScanPlainTextResultEntry(
            content = content,
            onDismiss = onDismiss,
        )
    }
}
