/*
 * Names each bridge method string callable from the web page, in a namespace.action form. The
 * constants feed two twelve-entry lists, P0 for basic calls and P1 for sensitive ones, and ALL
 * joins them in that order into a 24-entry whitelist. FORBIDDEN and P2 hold plain literals kept
 * outside ALL. Declaring a constant alone does not put it in ALL; it must also be added to P0 or
 * P1.
 */
package com.syrolin.lib.web.bridge.api

/**
 * 网盘 H5 Bridge 方法清单。
 */
object BridgeMethod {

    // Basic
    const val ENV_GET = "env.get"
    /**
     * Account lookup is basic, but the token getter "auth.getToken" is listed in FORBIDDEN, so
     * keep the two names distinct.
     */
    const val AUTH_GET_ACCOUNT = "auth.getAccount"
    const val AUTH_GET_EMBED_TICKET = "auth.getEmbedTicket"
    const val UI_CLOSE = "ui.close"
    const val UI_SET_HEADER_VISIBLE = "ui.setHeaderVisible"
    const val UI_SET_TITLE = "ui.setTitle"
    const val UI_SHOW_TOAST = "ui.showToast"
    /**
     * Opening an external link is basic, while its native counterpart NAV_OPEN_NATIVE sits in P1
     * as sensitive.
     */
    const val NAV_OPEN_EXTERNAL = "nav.openExternal"
    /**
     * The four playback controls here are all basic and come last in P0.
     */
    const val MEDIA_PLAY = "media.play"
    const val MEDIA_PAUSE = "media.pause"
    const val MEDIA_RESUME = "media.resume"
    const val MEDIA_STOP = "media.stop"

    // Sensitive
    const val NAV_OPEN_NATIVE = "nav.openNative"
    const val AUTH_ENSURE_LOGIN = "auth.ensureLogin"
    const val RELATION_IS_FOLLOWING = "relation.isFollowing"
    /**
     * Following is sensitive, while "relation.unfollow" is in FORBIDDEN, so only this direction is
     * whitelisted.
     */
    const val RELATION_FOLLOW = "relation.follow"
    const val MEMBERSHIP_GET_STATUS = "membership.getStatus"
    const val IM_OPEN_CHAT = "im.openChat"
    const val FILE_TRANSFER = "file.transfer"
    /**
     * Only writing is whitelisted; "clipboard.read" is in FORBIDDEN.
     */
    const val CLIPBOARD_WRITE = "clipboard.write"
    const val SHARE_SYSTEM = "share.system"
    const val MEDIA_PREVIEW_IMAGE = "media.previewImage"
    const val MEDIA_SAVE_IMAGE = "media.saveImage"
    /**
     * Last entry of P1, so it is also the last entry of ALL.
     */
    const val UI_SET_CLOSE_CONFIRM = "ui.setCloseConfirm"

    /** Basic methods. */
    val P0: List<String> =
        listOf(
            ENV_GET,
            AUTH_GET_ACCOUNT,
            AUTH_GET_EMBED_TICKET,
            UI_CLOSE,
            UI_SET_HEADER_VISIBLE,
            UI_SET_TITLE,
            UI_SHOW_TOAST,
            NAV_OPEN_EXTERNAL,
            MEDIA_PLAY,
            MEDIA_PAUSE,
            MEDIA_RESUME,
            MEDIA_STOP,
        )

    /** Sensitive methods. */
    val P1: List<String> =
        listOf(
            NAV_OPEN_NATIVE,
            AUTH_ENSURE_LOGIN,
            RELATION_IS_FOLLOWING,
            RELATION_FOLLOW,
            MEMBERSHIP_GET_STATUS,
            IM_OPEN_CHAT,
            FILE_TRANSFER,
            CLIPBOARD_WRITE,
            SHARE_SYSTEM,
            MEDIA_PREVIEW_IMAGE,
            MEDIA_SAVE_IMAGE,
            UI_SET_CLOSE_CONFIRM,
        )

    /** All whitelisted methods. */
    val ALL: List<String> = P0 + P1

    /** Methods that must never be exposed to WEB. */
    val FORBIDDEN: List<String> =
        listOf(
            "nav.back",
            "nav.forward",
            "nav.refresh",
            "auth.getToken",
            "clipboard.read",
            "checkin.do",
            "checkin.sign",
            "checkin.calendar",
            "payment.pay",
            "payment.createOrder",
            "payment.queryOrder",
            "tradePay",
            "pay",
            "relation.unfollow",
        )

    /** Further methods, not part of [ALL]. */
    val P2: List<String> =
        listOf(
            "file.download",
            "file.preview",
            "scan.qr",
            "media.chooseImage",
            "ui.showLoading",
            "ui.hideLoading",
        )
}
