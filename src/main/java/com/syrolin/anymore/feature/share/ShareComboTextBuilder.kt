/*
 * Builds the texts that are copied when sharing a file. These are the sharer and file names, a
 * single combined sentence with the link and an optional code, and multi-line text made of an
 * intro, a ¥-wrapped pickup phrase, a link line and a password line. rememberSharerName shows the
 * app name first and replaces it once the account lookup finishes. The line-based builders pass
 * their pieces to assembleShareCopyText, which drops blank pieces so a missing link or code leaves
 * no empty line. buildShareCopyText chooses the bare link, the bare password or the full combined
 * sentence, depending on which of them is present.
 */
package com.syrolin.anymore.feature.share

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import anymore.feature_share.generated.resources.Res
import anymore.feature_share.generated.resources.app_name
import anymore.feature_share.generated.resources.share_combo_full_text
import anymore.feature_share.generated.resources.share_combo_full_text_no_code
import anymore.feature_share.generated.resources.share_link_pickup_intro
import anymore.feature_share.generated.resources.share_phrase_link_line
import anymore.feature_share.generated.resources.share_phrase_only_intro
import anymore.feature_share.generated.resources.share_phrase_password_line
import com.syrolin.anymore.service.account.AccountWiring
import com.syrolin.lib.foundation.AppResult
import org.jetbrains.compose.resources.stringResource

/**
 * 分享文案中发起人名称与文件名的解析：依次取首个非空白值，全部为空时使用兜底文案。
 */
object ShareComboTextBuilder {
    /**
     * Each candidate is trimmed before the blank check, so a nickname of " Ann " yields Ann, but
     * the fallback is returned exactly as given.
     */
    fun resolveSharerName(nickname: String, username: String, appNameFallback: String): String {
        return nickname.trim().takeIf { it.isNotBlank() }
            ?: username.trim().takeIf { it.isNotBlank() }
            ?: appNameFallback
    }

    fun resolveFileName(title: String, fileName: String, unnamedFallback: String): String {
        return title.trim().takeIf { it.isNotBlank() }
            ?: fileName.trim().takeIf { it.isNotBlank() }
            ?: unnamedFallback
    }
}

@Composable
internal fun rememberSharerName(): String {
    val appName = stringResource(Res.string.app_name)
    // The state is keyed on appName, so a change of app name resets it and reruns the lookup.
    // Until the use case returns, the app name is shown.
    var displayName by remember(appName) { mutableStateOf(appName) }
    LaunchedEffect(appName) {
        // A success with a null account still goes through the resolver, which returns the app
        // name when both names are empty.
        displayName = when (val result = AccountWiring.getAccountInfoUseCase()) {
            is AppResult.Success -> {
                val account = result.data
                ShareComboTextBuilder.resolveSharerName(
                    nickname = account?.nickname.orEmpty(),
                    username = account?.username.orEmpty(),
                    appNameFallback = appName,
                )
            }
            else -> appName
        }
    }
    return displayName
}

@Composable
internal fun buildShareComboFullText(
    sharerName: String,
    fileName: String,
    link: String,
    code: String?,
): String {
    val appName = stringResource(Res.string.app_name)
    // A null or whitespace-only code selects the template without a code.
    val normalizedCode = code?.trim().orEmpty()
    return if (normalizedCode.isEmpty()) {
        stringResource(
            Res.string.share_combo_full_text_no_code,
            sharerName,
            appName,
            fileName,
            link,
        )
    } else {
        stringResource(
            Res.string.share_combo_full_text,
            sharerName,
            appName,
            fileName,
            link,
            normalizedCode,
        )
    }
}

@Composable
internal fun buildLinkAndPickupShareText(
    fileName: String,
    shortUrl: String,
    pickupCode: String,
    pickupPhrase: String,
): String {
    val appName = stringResource(Res.string.app_name)
    val url = shortUrl.trim()
    val code = pickupCode.trim()
    val intro = stringResource(
        Res.string.share_link_pickup_intro,
        url,
        appName,
        fileName,
    )
    val phraseLine = wrapPickupPhrase(pickupPhrase)
    // An empty url or code leaves its line as an empty string, which assembleShareCopyText later
    // drops.
    val linkLine = if (url.isNotEmpty()) {
        stringResource(Res.string.share_phrase_link_line, url)
    } else {
        ""
    }
    val passwordLine = if (code.isNotEmpty()) {
        stringResource(Res.string.share_phrase_password_line, code)
    } else {
        ""
    }
    return assembleShareCopyText(intro, phraseLine, linkLine, passwordLine)
}

@Composable
internal fun buildPhraseOnlyShareText(
    fileName: String,
    pickupPhrase: String,
): String {
    val appName = stringResource(Res.string.app_name)
    val intro = stringResource(
        Res.string.share_phrase_only_intro,
        appName,
        fileName,
    )
    val phraseLine = wrapPickupPhrase(pickupPhrase)
    return assembleShareCopyText(intro, phraseLine, linkLine = "", passwordLine = "")
}

internal fun assembleShareCopyText(
    intro: String,
    phraseLine: String,
    linkLine: String,
    passwordLine: String,
): String {
    // For example, intro A, phrase empty, link " L " and password empty give A and L joined by one
    // newline.
    return listOf(intro, phraseLine, linkLine, passwordLine)
        .map { it.trim() }
        .filter { it.isNotEmpty() }
        .joinToString("\n")
}

internal fun wrapPickupPhrase(raw: String): String {
    // For example, " ¥abc¥ " loses its outer spaces and one ¥ at each end, leaving abc, which is
    // returned as ¥abc¥. Only one sign is removed per side, and an input of just ¥ returns empty.
    val normalized = raw
        .trim()
        .removePrefix("\u00A5")
        .removeSuffix("\u00A5")
        .trim()
    return if (normalized.isEmpty()) "" else "\u00A5$normalized\u00A5"
}

@Composable
internal fun buildShareCopyText(
    url: String,
    password: String,
    fileName: String,
    sharerName: String,
): String {
    val safeUrl = url.trim()
    val safePassword = password.trim()
    // A url with no password returns the bare url, and only a password returns the bare password.
    // When both are present, the full combined text is returned, and when both are blank the
    // result is the empty trimmed url.
    return when {
        safeUrl.isNotBlank() && safePassword.isBlank() -> safeUrl
        safeUrl.isBlank() && safePassword.isNotBlank() -> safePassword
        safeUrl.isNotBlank() -> buildShareComboFullText(sharerName, fileName, safeUrl, safePassword)
        else -> safeUrl
    }
}
