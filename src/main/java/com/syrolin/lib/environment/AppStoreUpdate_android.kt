/*
 * Opens a store page for updating the app and reports whether any activity was started. It
 * resolves a market URI and tries it first in the given market package, then in any handler. After
 * that it tries storeUrl as a web page. The failure toast appears only when every attempt fails.
 * Every launch goes through launchIntent, which prefers the current activity over the given
 * context.
 */
package com.syrolin.lib.environment

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.syrolin.platform.android.ContextProvider

/** Opens the app's market:// detail page, then falls back to the given web store page; shows a toast if nothing opens. */
fun openAppStoreUpdatePage(storeUrl: String?, marketPackage: String?, openFailedMessage: String): Boolean {
    val context = ContextProvider.context
    val appPackageName = context.packageName
    // Without a usable market URI the function returns false and shows no toast.
    val marketUri = resolveMarketUri(storeUrl = storeUrl, appPackageName = appPackageName) ?: return false
    // NEW_TASK is needed when launchIntent falls back to a context that is not an activity.
    val marketFlags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP

    if (!marketPackage.isNullOrBlank()) {
        if (launchStoreIntent(context, marketUri, marketPackage, marketFlags)) return true
    }

    if (launchStoreIntent(context, marketUri, marketPackage = null, flags = marketFlags)) return true

    val webUrl = storeUrl?.takeIf { it.startsWith("http", ignoreCase = true) }
    if (!webUrl.isNullOrBlank()) {
        val webUri = Uri.parse(webUrl)
        if (launchViewIntent(context, webUri, marketFlags)) return true
    }

    Toast.makeText(context, openFailedMessage, Toast.LENGTH_SHORT).show()
    return false
}

private fun resolveMarketUri(storeUrl: String?, appPackageName: String): Uri? {
    val trimmed = storeUrl?.trim().orEmpty()
    if (trimmed.startsWith("market://", ignoreCase = true)) {
        return Uri.parse(trimmed)
    }
    val packageName = extractPackageNameFromStoreUrl(trimmed) ?: appPackageName
    if (packageName.isBlank()) return null
    return Uri.parse("market://details?id=$packageName")
}

private fun extractPackageNameFromStoreUrl(storeUrl: String): String? {
    if (storeUrl.isBlank()) return null
    return runCatching {
        val uri = Uri.parse(storeUrl)
        uri.getQueryParameter("id")
            ?: uri.getQueryParameter("package")
            ?: uri.getQueryParameter("pkg")
    }.getOrNull()?.takeIf { it.isNotBlank() }
}

private fun launchStoreIntent(context: Context, uri: Uri, marketPackage: String?, flags: Int): Boolean {
    val intent = Intent(Intent.ACTION_VIEW, uri).apply {
        addFlags(flags)
        if (!marketPackage.isNullOrBlank()) setPackage(marketPackage)
    }
    return launchIntent(context, intent)
}

private fun launchViewIntent(context: Context, uri: Uri, flags: Int): Boolean {
    val intent = Intent(Intent.ACTION_VIEW, uri).apply {
        addFlags(flags)
    }
    return launchIntent(context, intent)
}

private fun launchIntent(context: Context, intent: Intent): Boolean {
    return try {
        val launchContext = ContextProvider.currentActivity ?: context
        launchContext.startActivity(intent)
        true
    } catch (_: ActivityNotFoundException) {
        false
    } catch (_: SecurityException) {
        false
    }
}
