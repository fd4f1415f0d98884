/*
 * Reads the clipboard when the app becomes active and either opens the share overlay with a short
 * URL and pickup code or offers a creator phrase link in a confirmation dialog.
 * ObserveClipboardShare runs checkOnActive once after BusinessApiProvider registers, then again on
 * every activation. checkOnActive tries three paths in turn: direct parsing, a pickup phrase
 * resolved through a use case, then creator phrase candidates. A clipboard change token, kept in
 * memory and in AppPreferences, is committed once content is handled so it is not processed twice.
 * Before any callback, shouldCommit re-reads the token to confirm the clipboard has not changed
 * meanwhile.
 */
package com.syrolin.anymore.feature.share

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import com.syrolin.anymore.feature.share.creatorphrase.CreatorPhraseConfirmDialog
import com.syrolin.anymore.feature.share.creatorphrase.CreatorPhraseExtractor
import com.syrolin.anymore.feature.share.creatorphrase.CreatorPhraseMatch
import com.syrolin.anymore.feature.share.creatorphrase.toConfirmedMatch
import com.syrolin.anymore.lib.database.AppPreferences
import com.syrolin.anymore.lib.database.LightDatabase
import com.syrolin.anymore.lib.ui.platform.PlatformActions
import com.syrolin.anymore.service.api.provider.BusinessApiProvider
import com.syrolin.anymore.service.share.ShareWiring
import com.syrolin.lib.foundation.AppLog
import com.syrolin.lib.foundation.AppResult
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Auto-presents the share overlay when opening Anymore with clipboard content suggestive of a share phrase.
 */
object ClipboardShareDetector {
    private const val TAG = "feature-share/ClipboardShareDetector"

    /**
     * Token last committed in this process; it is compared alongside the persisted copy in
     * AppPreferences.
     */
    private var lastSeenChangeToken: String? = null
    /**
     * Token of a creator phrase that was held back because login or API registration was missing;
     * it lets that same clipboard content be read again.
     */
    private var creatorPhraseDeferredChangeToken: String? = null

    /**
     * With no platform token, reading is attempted while a deferral is pending or while no token
     * was ever committed. Example: token "B" against committed "A" is new clipboard content; token
     * "A" equal to committed "A" is read again only if "A" is also the deferred token.
     */
    private fun shouldAttemptClipboardRead(changeToken: String?): Boolean {
        if (changeToken == null) {
            return creatorPhraseDeferredChangeToken != null || lastSeenChangeToken == null
        }
        val lastSeen = AppPreferences.clipboardShareLastChangeToken
        val newClipboard = changeToken != lastSeenChangeToken && changeToken != lastSeen
        val retryDeferred = !newClipboard && creatorPhraseDeferredChangeToken == changeToken
        return newClipboard || retryDeferred
    }

    /**
     * Tokens must either match or both be null. One null and one present counts as changed
     * content, so nothing is presented.
     */
    private fun shouldCommit(
        capturedChangeToken: String?,
        currentChangeToken: String?,
        isShareAccessShowing: Boolean,
    ): Boolean {
        if (!LightDatabase.hasValidLoginSession()) return false
        if (isShareAccessShowing) return false
        return when {
            capturedChangeToken != null && currentChangeToken != null ->
                capturedChangeToken == currentChangeToken
            capturedChangeToken == null && currentChangeToken == null -> true
            else -> false
        }
    }

    /**
     * A null token leaves no record, so content without a token is never marked as seen.
     * Committing also clears any deferral.
     */
    private fun commitChangeToken(changeToken: String?) {
        if (changeToken != null) {
            lastSeenChangeToken = changeToken
            AppPreferences.clipboardShareLastChangeToken = changeToken
            creatorPhraseDeferredChangeToken = null
        }
    }

    private fun withholdCreatorPhrase(changeToken: String?) {
        if (changeToken != null) {
            creatorPhraseDeferredChangeToken = changeToken
        }
    }

    /** Re-check when the app returns to the foreground. */
    internal suspend fun checkOnActive(
        platformActions: PlatformActions,
        isShareAccessShowing: () -> Boolean,
        onPresent: (shortUrl: String, pickupCode: String) -> Unit,
        onCreatorPhraseMatched: (CreatorPhraseMatch) -> Unit,
    ) {
        if (!LightDatabase.hasValidLoginSession()) return
        if (!BusinessApiProvider.isRegistered()) return
        if (isShareAccessShowing()) return

        // The token is taken before reading the text, so later shouldCommit calls can detect a
        // change made while suspended.
        val changeToken = platformActions.getClipboardChangeToken()
        if (!shouldAttemptClipboardRead(changeToken)) return

        if (!platformActions.hasClipboardText()) return

        val text = platformActions.readClipboardText() ?: return
        // Text this app wrote itself is marked as seen so copying a share link does not reopen it.
        if (ShareClipboardWriteTracker.isAppWritten(text)) {
            rememberSeenWithoutPresent(changeToken)
            return
        }

        val parsed = ShareInputParser.parseAutoDetected(text)
        if (parsed != null) {
            // The clipboard and overlay state are checked again right before presenting. On
            // mismatch, nothing is committed and the next activation re-evaluates.
            if (!shouldCommit(changeToken, platformActions.getClipboardChangeToken(), isShareAccessShowing())) return
            onPresent(parsed.shortUrl, parsed.pickupCode)
            commitChangeToken(changeToken)
            return
        }

        // Text with no pickup phrase falls through to creator phrase handling, which commits or
        // defers on its own.
        val phrase = PickupPhrase.extract(text)
        if (phrase == null) {
            resolveCreatorPhrase(
                platformActions = platformActions,
                text = text,
                changeToken = changeToken,
                isShareAccessShowing = isShareAccessShowing,
                onMatched = onCreatorPhraseMatched,
            )
            return
        }
        val resolved = resolvePhrase(text)
        if (resolved == null) {
            // An unresolvable phrase is committed, so the same content is not looked up again.
            commitChangeToken(changeToken)
            return
        }
        // resolvePhrase suspends, so the clipboard may have changed or the overlay opened in the
        // meantime.
        if (!shouldCommit(changeToken, platformActions.getClipboardChangeToken(), isShareAccessShowing())) return
        onPresent(resolved.first, resolved.second)
        commitChangeToken(changeToken)
    }

    private fun creatorPhraseEligible(): Boolean =
        LightDatabase.hasValidLoginSession() && BusinessApiProvider.isRegistered()

    private suspend fun resolveCreatorPhrase(
        platformActions: PlatformActions,
        text: String,
        changeToken: String?,
        isShareAccessShowing: () -> Boolean,
        onMatched: (CreatorPhraseMatch) -> Unit,
    ) {
        val candidates = CreatorPhraseExtractor.candidates(text)
        // Text with no candidates is consumed at once.
        if (candidates.isEmpty()) {
            commitChangeToken(changeToken)
            return
        }
        if (!creatorPhraseEligible()) {
            // Retry on a later poll without consuming the paste.
            withholdCreatorPhrase(changeToken)
            return
        }
        // This check runs before the network call, so a stale clipboard costs no request.
        if (!shouldCommit(changeToken, platformActions.getClipboardChangeToken(), isShareAccessShowing())) return

        when (
            val result = ShareWiring.resolveCreatorPhraseUseCase(
                CreatorPhraseExtractor.payloadText(text),
                candidates,
            )
        ) {
            is AppResult.Success -> {
                // A success without data means no match; the content is consumed.
                val confirmed = result.data ?: run {
                    commitChangeToken(changeToken)
                    return
                }
                // After the suspending call, staleness is checked by token or, when no token
                // exists, by comparing the text again.
                val stillCurrent = if (changeToken != null) {
                    platformActions.getClipboardChangeToken() == changeToken
                } else {
                    platformActions.readClipboardText() == text
                }
                if (!stillCurrent) return
                if (!shouldCommit(changeToken, platformActions.getClipboardChangeToken(), isShareAccessShowing())) return

                // A confirmed result that does not convert to a match is consumed rather than
                // retried.
                val match = confirmed.toConfirmedMatch()
                if (match == null) {
                    commitChangeToken(changeToken)
                    return
                }
                onMatched(match)
                commitChangeToken(changeToken)
            }
            is AppResult.Failure -> {
                AppLog.d(TAG, "creator phrase resolve rejected: ${result.error}")
                // Token is left uncommitted, so the next active poll tries again.
            }
            is AppResult.Exception -> {
                // As with Failure, the token stays uncommitted, so an exception is retried on the
                // next activation.
                AppLog.d(TAG, "creator phrase resolve failed: ${result.throwable.message}")
            }
        }
    }

    private fun rememberSeenWithoutPresent(changeToken: String?) {
        commitChangeToken(changeToken)
    }

    /**
     * Returns the trimmed short URL and pickup code, or null if the call fails or either value is
     * blank. The caller commits on null, so these outcomes are never retried.
     */
    private suspend fun resolvePhrase(text: String): Pair<String, String>? {
        return when (val result = ShareWiring.openShareByPhraseUseCase(text)) {
            is AppResult.Success -> {
                val data = result.data ?: return null
                val shortUrl = data.shortUrl.trim()
                val pickupCode = data.sharePassword.trim()
                if (shortUrl.isEmpty() || pickupCode.isEmpty()) return null
                shortUrl to pickupCode
            }
            is AppResult.Failure -> null
            is AppResult.Exception -> null
        }
    }
}

/**
 * App 聚焦时读取剪贴板并识别。
 *
 * @param isShareAccessShowing 访问码弹层已显示 → 不触发
 * @param onPresent 识别到有效链接时回调
 */
@Composable
internal fun ObserveClipboardShare(
    platformActions: PlatformActions,
    isShareAccessShowing: Boolean,
    onPresent: (String, String) -> Unit,
    onOpenCreatorPhraseLink: (String) -> Unit,
) {
    // Wrapped so the isShareAccessShowing lambda reads the current value even after the check has
    // suspended.
    val currentShareAccessShowing by rememberUpdatedState(isShareAccessShowing)
    // A non-null value shows the confirmation dialog; the detector sets it through
    // onCreatorPhraseMatched.
    var creatorPhraseMatch by remember { mutableStateOf<CreatorPhraseMatch?>(null) }
    val scope = rememberCoroutineScope()

    // 用 rememberUpdatedState 包一层，让检测总能调到最新的 callback
    val currentOnPresent by rememberUpdatedState(onPresent)
    // Rebuilt only when platformActions changes. currentOnPresent is read when the lambda runs, so
    // it picks up the latest callback.
    val checkAction: suspend () -> Unit = remember(platformActions) {
        {
            ClipboardShareDetector.checkOnActive(
                platformActions = platformActions,
                isShareAccessShowing = { currentShareAccessShowing },
                onPresent = currentOnPresent,
                onCreatorPhraseMatched = { creatorPhraseMatch = it }
            )
        }
    }
    val latestCheck by rememberUpdatedState(checkAction)
    // Each call starts a separate check in the composition scope, so running checks are cancelled
    // when this leaves composition.
    val onActivate: () -> Unit = remember(scope) {
        {
            scope.launch {
                latestCheck()
            }
        }
    }

    // 等 BusinessApiProvider 注册完成后再执行一次检测
    LaunchedEffect(Unit) {
        // Polls every 100 ms. Keyed on Unit, the effect runs once per entry into composition.
        while (!BusinessApiProvider.isRegistered()) delay(100)
        latestCheck()
    }

    ObserveClipboardShareActivation(onActivate)

    // Both confirm and dismiss clear the match, which hides the dialog. Confirm clears it before
    // opening the deeplink.
    creatorPhraseMatch?.let { match ->
        val onConfirm = remember(match, onOpenCreatorPhraseLink) {
            {
                creatorPhraseMatch = null
                onOpenCreatorPhraseLink(match.deeplink)
            }
        }
        val onDismiss = remember { { creatorPhraseMatch = null } }
        CreatorPhraseConfirmDialog(
            match = match,
            onOpen = onConfirm,
            onDismiss = onDismiss
        )
    }
}
