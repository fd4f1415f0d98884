/*
 * Implements the host side of a web bridge: a page's bridge calls land here and get answers about
 * device environment, session, account, follow relations and membership, or trigger native UI
 * actions. Query methods check the session token through isLoggedIn, call a use case from one of
 * the wiring objects, and map each AppResult variant either to a degraded default result or to a
 * BridgeHostException carrying an HTTP-style code (400, 403, 500). UI actions switch to the main
 * dispatcher and hand off to BridgeHostCallbacks or navigationState. The one piece of mutable
 * state, currentUsername, is written by getAccount and read by follow and openChat to reject
 * actions aimed at the user themself.
 */
package com.syrolin.anymore.feature.main.bridge

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import com.syrolin.anymore.lib.database.LightDatabase
import com.syrolin.anymore.navigation.main.MainNavigationState
import com.syrolin.anymore.service.api.provider.BusinessApiProvider
import com.syrolin.anymore.service.api.provider.BusinessSession
import com.syrolin.anymore.service.auth.AuthWiring
import com.syrolin.anymore.service.membership.MembershipWiring
import com.syrolin.anymore.service.user.UserWiring
import com.syrolin.lib.deeplink.DeepLinkParser
import com.syrolin.lib.environment.Environment
import com.syrolin.lib.environment.NetworkType
import com.syrolin.lib.foundation.AppLog
import com.syrolin.lib.api.core.ApiRequest
import com.syrolin.lib.foundation.AppResult
import com.syrolin.lib.web.bridge.api.BridgeAccountInfo
import com.syrolin.lib.web.bridge.api.BridgeEmbedTicket
import com.syrolin.lib.web.bridge.api.BridgeEnvInfo
import com.syrolin.lib.web.bridge.api.BridgeFollowResult
import com.syrolin.lib.web.bridge.api.BridgeFollowingInfo
import com.syrolin.lib.web.bridge.api.BridgeHost
import com.syrolin.lib.web.bridge.api.BridgeHostException
import com.syrolin.lib.web.bridge.api.BridgeMediaControlResult
import com.syrolin.lib.web.bridge.api.BridgeMediaPlayResult
import com.syrolin.lib.web.bridge.api.BridgeMembershipStatus
import com.syrolin.lib.web.bridge.api.BridgeOpenResult
import com.syrolin.lib.web.bridge.api.BridgeSaveImageResult
import com.syrolin.lib.web.bridge.api.BridgeTransferResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class AnymoreBridgeHost(
    internal val navigationState: MainNavigationState,
    internal val callbacks: BridgeHostCallbacks,
) : BridgeHost {

    /**
     * Holds the username from the most recent successful getAccount and is written nowhere else;
     * while it is null, follow and openChat fetch user info themselves and do not store what they
     * get.
     */
    private var currentUsername: String? = null

    /**
     * Login is judged only by a non-blank session token, with no network call, so other methods
     * can call this freely as a guard.
     */
    override suspend fun isLoggedIn(): Boolean = !BusinessSession.sessionToken.isNullOrBlank()

    override suspend fun getEnv(): BridgeEnvInfo {
        val sys = Environment.system
        val app = Environment.app
        // The when is an expression over the enum, so adding a NetworkType value will not compile
        // until it is mapped here.
        val networkType = when (Environment.network.currentType) {
            NetworkType.WIFI     -> "wifi"
            NetworkType.CELLULAR -> "cellular"
            NetworkType.ETHERNET -> "ethernet"
            NetworkType.NONE     -> "none"
            NetworkType.UNKNOWN  -> "unknown"
        }
        return BridgeEnvInfo(
            platform = "android",
            os = "${sys.name} ${sys.version}",
            appVersion = app.version,
            build = app.buildNumber.toString(),
            language = sys.language,
            theme = callbacks.themeProvider(),
            network = networkType,
            loggedIn = isLoggedIn(),
            deviceId = LightDatabase.deviceId,
            distribution = app.channel,
        )
    }

    /**
     * A logged-out user gets only loggedIn = false; a failed or exceptional fetch still reports
     * loggedIn = true, with the remaining fields left at their defaults.
     */
    override suspend fun getAccount(): BridgeAccountInfo {
        if (!isLoggedIn()) return BridgeAccountInfo(loggedIn = false)
        return when (val result = fetchUserInfo()) {
            is AppResult.Success -> {
                val dto = result.data
                // A Success carrying null data resets the cache to null, so the next follow or
                // openChat fetches user info again.
                currentUsername = dto?.username
                BridgeAccountInfo(
                    loggedIn = true,
                    uid = dto?.user_id ?: 0,
                    username = dto?.username.orEmpty(),
                    nickname = dto?.nickname.orEmpty(),
                    avatar = dto?.avatar.orEmpty(),
                )
            }
            else -> BridgeAccountInfo(loggedIn = true)
        }
    }

    override suspend fun getEmbedTicket(): BridgeEmbedTicket {
        if (!isLoggedIn()) throw BridgeHostException(403, "Login required")
        // Four outcomes: logged out gives 403, Success with null data or a blank ticket gives 500,
        // Failure gives 500 with its message, and Exception gives 500 with the throwable's
        // message.
        return when (val result = AuthWiring.issueEmbedTicketUseCase()) {
            is AppResult.Success -> {
                val pair = result.data
                if (pair == null || pair.ticket.isBlank()) {
                    throw BridgeHostException(500, "Invalid embed ticket")
                }
                BridgeEmbedTicket(
                    ticket = pair.ticket,
                    expires_in = pair.expiresIn,
                )
            }
            is AppResult.Failure -> throw BridgeHostException(
                500,
                result.error.orEmpty().ifBlank { "Failed to issue embed ticket" }
            )
            is AppResult.Exception -> throw BridgeHostException(
                500,
                result.throwable.message ?: "Failed to issue embed ticket"
            )
        }
    }

    /**
     * Succeeds by returning normally; the only signal of a missing login is the 403 exception.
     */
    override suspend fun ensureLogin() {
        if (!isLoggedIn()) throw BridgeHostException(403, "Login required")
    }

    override suspend fun close(data: JsonElement?) {
        // The data argument is not read; the switch to Main makes the caller suspend until onClose
        // has run on the UI thread.
        withContext(Dispatchers.Main) { callbacks.onClose() }
    }

    override suspend fun setHeaderVisible(visible: Boolean) {
        withContext(Dispatchers.Main) { callbacks.onSetHeaderVisible(visible) }
    }

    override suspend fun setTitle(title: String) {
        withContext(Dispatchers.Main) { callbacks.onSetTitle(title) }
    }

    override suspend fun showToast(type: String, message: String) {
        withContext(Dispatchers.Main) { callbacks.onShowToast(type, message) }
    }

    override suspend fun setCloseConfirm(enabled: Boolean, message: String) {
        withContext(Dispatchers.Main) { callbacks.onSetCloseConfirm(enabled, message) }
    }

    override suspend fun openExternal(url: String) {
        withContext(Dispatchers.Main) {
            // The helper is built with the URL and this host, then invoked with the
            // main-dispatcher CoroutineScope from withContext.
            AnymoreBridgeHostOpenExternal2(url, this@AnymoreBridgeHost)(this)
        }
    }

    override suspend fun openNative(url: String): BridgeOpenResult {
        // Parsing runs before any thread switch, so an unknown URL fails with 400 without touching
        // navigation.
        val route = DeepLinkParser.parse(url)
            ?: throw BridgeHostException(400, "Unrecognized native url")
        withContext(Dispatchers.Main) {
            navigationState.applyDeepLink(route, false, isLoggedIn())
        }
        // Reports opened = true once the URL has parsed, since applyDeepLink returns no outcome to
        // check.
        return BridgeOpenResult(opened = true)
    }

    override suspend fun mediaPlay(type: String, url: String, loop: Boolean): BridgeMediaPlayResult {
        withContext(Dispatchers.Main) {
            AnymoreBridgeHostMediaPlay2(type, url, loop, this@AnymoreBridgeHost)(this)
        }
        // Echoes the requested type back with ok = true after the helper call returns.
        return BridgeMediaPlayResult(ok = true, type = type)
    }

    override suspend fun mediaPause(): BridgeMediaControlResult {
        // The callback's ok and playing fields are copied into the bridge result; pause, resume
        // and stop all follow this pattern.
        val r = withContext(Dispatchers.Main) { callbacks.onMediaPause() }
        return BridgeMediaControlResult(ok = r.ok, playing = r.playing)
    }

    override suspend fun mediaResume(): BridgeMediaControlResult {
        val r = withContext(Dispatchers.Main) { callbacks.onMediaResume() }
        return BridgeMediaControlResult(ok = r.ok, playing = r.playing)
    }

    override suspend fun mediaStop(): BridgeMediaControlResult {
        val r = withContext(Dispatchers.Main) { callbacks.onMediaStop() }
        return BridgeMediaControlResult(ok = r.ok, playing = r.playing)
    }

    override suspend fun previewImage(url: String) {
        withContext(Dispatchers.Main) { callbacks.onPreviewImage(url) }
    }

    override suspend fun saveImage(url: String): BridgeSaveImageResult {
        // Unlike the other callbacks, this runs in the caller's context with no switch to Main.
        return callbacks.onSaveImage(url)
    }

    override suspend fun isFollowing(username: String): BridgeFollowingInfo {
        // The comparisons with true turn null data into false, and any non-Success result reports
        // not following while still logged in.
        if (!isLoggedIn()) return BridgeFollowingInfo(loggedIn = false, following = false)
        return when (val result = UserWiring.getProfileRelationUseCase(username)) {
            is AppResult.Success -> {
                val status = result.data
                BridgeFollowingInfo(
                    loggedIn = true,
                    following = status?.iFollow == true,
                    isSelf = status?.isSelf == true,
                )
            }
            else -> BridgeFollowingInfo(loggedIn = true, following = false)
        }
    }

    override suspend fun follow(username: String): BridgeFollowResult {
        // When the cache is empty and the fetch fails, me is null; username is a non-null String,
        // so it never equals null and the follow request goes ahead.
        val me = currentUsername
            ?: (fetchUserInfo() as? AppResult.Success)?.data?.username
        if (username == me) throw BridgeHostException(400, "Cannot follow yourself")
        return when (val result = UserWiring.followByUsernameUseCase(username)) {
            is AppResult.Success -> {
                // On success a relation.changed event with the username and following = true is
                // sent to the page, so it can update without polling.
                callbacks.onEmitEvent(
                    "relation.changed",
                    buildJsonObject {
                        put("username", username)
                        put("following", true)
                    },
                )
                BridgeFollowResult(following = true)
            }
            is AppResult.Failure -> BridgeFollowResult(following = false, message = result.error.orEmpty())
            is AppResult.Exception -> throw BridgeHostException(
                500, result.throwable.message ?: "Follow failed"
            )
        }
    }

    override suspend fun membershipStatus(): BridgeMembershipStatus {
        if (!isLoggedIn()) return BridgeMembershipStatus(loggedIn = false, isMember = false)
        return when (val result = MembershipWiring.getCurrentMembershipUseCase()) {
            is AppResult.Success -> {
                val mem = result.data
                BridgeMembershipStatus(
                    loggedIn = true,
                    isMember = mem?.hasMembership == true,
                    planCode = mem?.planCode.orEmpty(),
                    planName = mem?.planName.orEmpty(),
                    expiresAt = mem?.expiresAt ?: 0,
                )
            }
            else -> BridgeMembershipStatus(loggedIn = true, isMember = false)
        }
    }

    override suspend fun openChat(username: String): BridgeOpenResult {
        val me = currentUsername
            ?: (fetchUserInfo() as? AppResult.Success)?.data?.username
        if (username == me) throw BridgeHostException(400, "Cannot chat with yourself")
        // A profile is required: a null Success becomes 400 "User not found", a Failure becomes
        // 400 with its message, and an Exception becomes 500.
        val profile = when (val profileResult = UserWiring.getUserProfileUseCase(username)) {
            is AppResult.Success -> profileResult.data
                ?: throw BridgeHostException(400, "User not found")
            is AppResult.Failure -> throw BridgeHostException(400, profileResult.error.orEmpty())
            is AppResult.Exception -> throw BridgeHostException(500, "Failed to load profile")
        }
        // A failed relation lookup becomes null and is not thrown, but a null relation then has no
        // peerUid, so the check below still ends in 400 "Cannot open chat".
        val relation = when (val relationResult = UserWiring.getProfileRelationUseCase(username)) {
            is AppResult.Success -> relationResult.data
            else -> null
        }
        // A block in either direction stops the chat before peerUid is even checked.
        if (relation?.blockedMe == true || relation?.iBlocked == true) {
            throw BridgeHostException(400, "Cannot open chat")
        }
        // A blank peerUid counts as absent; for example, "" fails takeIf and throws the same 400
        // as a missing one.
        val peerUid = relation?.peerUid?.takeIf { it.isNotBlank() }
            ?: throw BridgeHostException(400, "Cannot open chat")

        withContext(Dispatchers.Main) {
            AnymoreBridgeHostOpenChat2(profile, peerUid, this@AnymoreBridgeHost)(this)
        }
        return BridgeOpenResult(opened = true)
    }

    override suspend fun transferFile(
        source: String?,
        fileId: String,
        username: String?,
        collectionId: String?,
        shareUuid: String?,
    ): BridgeTransferResult {
        // Only source and fileId are logged; every call returns ok = false and cancelled = true
        // whatever the arguments.
        AppLog.d(TAG, "transferFile source=$source fileId=$fileId")
        return BridgeTransferResult(ok = false, cancelled = true)
    }

    override suspend fun clipboardWrite(text: String) {
        withContext(Dispatchers.Main) {
            // Uses the application context, so the clipboard write does not depend on an activity
            // being present; the clip label is "bridge".
            val clipboard = callbacks.appContext
                .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText("bridge", text))
        }
    }

    override suspend fun shareSystem(title: String, text: String, url: String) {
        withContext(Dispatchers.Main) {
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_SUBJECT, title)
                // Blank parts are dropped before joining: text "" with url "u" gives "u", and text
                // "a" with url "b" gives "a" and "b" on two lines.
                putExtra(Intent.EXTRA_TEXT, listOf(text, url).filter { it.isNotBlank() }.joinToString("\n"))
            }
            // Starting the chooser needs the activity context; the title serves both as the
            // mail-style subject extra and as the chooser heading.
            callbacks.activityContext.startActivity(
                Intent.createChooser(intent, title),
            )
        }
    }

    /**
     * Issues a GET to /api/user/info and lets BusinessSession unwrap the response into an
     * AppResult whose error type is String; getAccount, follow and openChat all depend on it.
     */
    private suspend fun fetchUserInfo(): AppResult<BridgeUserInfoDto, String> {
        return BusinessSession.toStandardUnwrapResult(
            BusinessApiProvider.apiClient.fetchUserInfoGet(ApiRequest(ApiRequest.Method.GET, "/api/user/info"))
        )
    }

    /**
     * Log tag used for the transferFile debug entry.
     */
    private companion object { const val TAG = "AnymoreBridgeHost" }
}
