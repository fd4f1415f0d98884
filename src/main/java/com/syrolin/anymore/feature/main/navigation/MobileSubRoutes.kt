/*
 * Builds and reads the string routes for mobile sub-pages. The constants are route templates with
 * {placeholders}. The builder functions fill those placeholders with values escaped so that
 * navigation's own single decode leaves text that decodeRouteArg or decodeBridgeWebUrl turns back
 * into the original. profileSection and membershipPresentationModeFromArg share one set of mode
 * words, and isImmersiveOverlayRoute tells whether a route belongs to the immersive overlay pages.
 */
package com.syrolin.anymore.feature.main.navigation

import com.syrolin.anymore.navigation.main.MembershipInitialTab
import com.syrolin.anymore.navigation.main.MembershipPresentationMode
import com.syrolin.anymore.navigation.main.ProfileOverlaySection

object MobileSubRoutes {
    const val FILE_SEARCH = "mobile/file_search"
    const val DISCOVERY = "mobile/discovery"
    /**
     * The {tab} slot is filled by relations with a plain index rather than an escaped string.
     */
    const val RELATIONS = "mobile/relations/{tab}"
    const val ACCOUNT_SETTINGS = "mobile/account_settings"
    const val QR_SCAN = "mobile/qr_scan"
    const val USER_PROFILE = "mobile/profile/{username}?parentPath={parentPath}"
    const val VIEW_SHARE = "mobile/share/{shortUrl}/{pickupCode}?autoDownload={autoDownload}"
    const val PREVIEW_IMAGE = "mobile/preview/image/{globalFileId}?fileName={fileName}"
    const val PREVIEW_VIDEO = "mobile/preview/video/{globalFileId}?fileName={fileName}&shareUuid={shareUuid}"
    const val DISCOVERY_PREVIEW =
        "mobile/discovery/preview/{eid}/{collectionId}/{fileId}?fileName={fileName}&previewKind={previewKind}"
    const val QR_PLAIN_TEXT = "mobile/qr_plain_text/{content}"
    const val PROFILE_SECTION =
        "mobile/profile_section/{section}?membershipTab={membershipTab}&membershipMode={membershipMode}"
    const val BIND_PHONE = "mobile/bind_phone?thenNavigateToIdentity={thenNavigateToIdentity}"
    const val BRIDGE_WEB = "mobile/bridge_web?url={url}"
    const val TASK_IDENTITY = "mobile/task_identity"
    const val QR_LOGIN = "mobile/qr_login/{qrId}"
    const val OVERLAY_ROOT = "mobile/overlay_root"

    /**
     * `%`, `/`, `?`, `#`, `&` and `=` are escaped in the two strings, so a username like "a/b"
     * stays one path segment. The destination reads it back with decodeRouteArg.
     */
    fun userProfile(username: String, parentPath: String): String =
        "mobile/profile/${encodeRouteArg(username)}?parentPath=${encodeRouteArg(parentPath)}"

    /**
     * The index goes in unescaped, because an Int prints only digits and an optional minus sign;
     * relations() with the default yields "mobile/relations/0".
     */
    fun relations(initialTabIndex: Int = 0): String =
        "mobile/relations/$initialTabIndex"

    fun qrLoginConfirm(qrId: String): String =
        "mobile/qr_login/${encodeRouteArg(qrId)}"

    fun qrPlainTextResult(content: String): String =
        "mobile/qr_plain_text/${encodeRouteArg(content)}"

    fun viewShare(shortUrl: String, pickupCode: String, autoDownload: Boolean): String =
        "mobile/share/${encodeRouteArg(shortUrl)}/${encodeRouteArg(pickupCode)}?autoDownload=$autoDownload"

    fun previewImage(globalFileId: Int, fileName: String): String =
        "mobile/preview/image/$globalFileId?fileName=${encodeRouteArg(fileName)}"

    /**
     * A null shareUuid is sent as an empty value, so the route always carries a shareUuid key.
     */
    fun previewVideo(globalFileId: Int, fileName: String, shareUuid: String?): String =
        "mobile/preview/video/$globalFileId?fileName=${encodeRouteArg(fileName)}&shareUuid=${encodeRouteArg(shareUuid.orEmpty())}"

    /**
     * Only eid and the two trailing strings are escaped; the Long ids are written as plain digits.
     */
    fun discoveryPreview(
        eid: String,
        collectionId: Long,
        fileId: Long,
        fileName: String,
        previewKind: String,
    ): String =
        "mobile/discovery/preview/${encodeRouteArg(eid)}/$collectionId/$fileId?" +
            "fileName=${encodeRouteArg(fileName)}&previewKind=${encodeRouteArg(previewKind)}"

    fun profileSection(
        section: ProfileOverlaySection,
        membershipInitialTab: MembershipInitialTab = MembershipInitialTab.Default,
        membershipPresentationMode: MembershipPresentationMode = MembershipPresentationMode.Full,
    ): String {
        // The tab and mode are written as fixed lowercase words. membershipPresentationModeFromArg
        // reads the mode words back, so a change to a word here needs the same change there.
        val tabArg = when (membershipInitialTab) {
            MembershipInitialTab.Default -> "default"
            MembershipInitialTab.Vip -> "vip"
            MembershipInitialTab.Traffic -> "traffic"
            MembershipInitialTab.Wallet -> "wallet"
        }
        val modeArg = when (membershipPresentationMode) {
            MembershipPresentationMode.Full -> "full"
            MembershipPresentationMode.MembershipOnly -> "membership_only"
            MembershipPresentationMode.TrafficOnly -> "traffic_only"
        }
        // The section goes in by its name without escaping: Membership with the defaults gives
        // "mobile/profile_section/Membership?membershipTab=default&membershipMode=full".
        return "mobile/profile_section/${section.name}?membershipTab=$tabArg&membershipMode=$modeArg"
    }

    /**
     * Any other value, including null and "full", falls back to Full.
     */
    fun membershipPresentationModeFromArg(value: String?): MembershipPresentationMode =
        when (value) {
            "membership_only" -> MembershipPresentationMode.MembershipOnly
            "traffic_only" -> MembershipPresentationMode.TrafficOnly
            else -> MembershipPresentationMode.Full
        }

    fun bindPhone(thenNavigateToIdentity: Boolean): String =
        "mobile/bind_phone?thenNavigateToIdentity=$thenNavigateToIdentity"

    fun bridgeWeb(url: String): String =
        "mobile/bridge_web?url=${encodeBridgeWebUrl(url)}"

    /**
     * Reverses encodeBridgeWebUrl after navigation has already decoded once, and unlike
     * decodeRouteArg it also restores ':'. %25 is replaced last so a restored % cannot form a new
     * escape with the characters after it: "%253A" becomes "%3A", not ":".
     */
    fun decodeBridgeWebUrl(value: String): String = value
        .replace("%3A", ":")
        .replace("%2F", "/")
        .replace("%3F", "?")
        .replace("%23", "#")
        .replace("%26", "&")
        .replace("%3D", "=")
        .replace("%25", "%")

    /**
     * "%" is escaped first so the `%XX` sequences added by the later replacements are not escaped
     * again. Navigation decodes the argument once before decodeBridgeWebUrl runs, so every `%` is
     * escaped once more at the end. For example, "a?b" travels as "a%253Fb" and arrives as "a%3Fb".
     */
    private fun encodeBridgeWebUrl(value: String): String = value
        .replace("%", "%25")
        .replace(":", "%3A")
        .replace("/", "%2F")
        .replace("?", "%3F")
        .replace("#", "%23")
        .replace("&", "%26")
        .replace("=", "%3D")
        .replace("%", "%25")

    /**
     * QR_SCAN has no placeholders, but the other exact checks compare against templates that still
     * contain {placeholders}. So they match a template route, not a filled-in one. The last four
     * checks use prefixes and match both forms, for example
     * "mobile/bind_phone?thenNavigateToIdentity=true". A null route gives false.
     */
    fun isImmersiveOverlayRoute(route: String?): Boolean =
        route == QR_SCAN ||
                route == QR_LOGIN ||
                route == PREVIEW_IMAGE ||
                route == PREVIEW_VIDEO ||
                route == DISCOVERY_PREVIEW ||
                route == VIEW_SHARE ||
                route?.startsWith("mobile/bridge_web") == true ||
                route?.startsWith("mobile/bind_phone") == true ||
                route?.startsWith("mobile/task_identity") == true ||
                route?.startsWith("mobile/profile_section/") == true

    /**
     * Like the bridge-web encoding, `%` is escaped first, then the characters that would split a
     * path, start a query or fragment, or split a query value are escaped. Navigation decodes an
     * argument once before the destination calls decodeRouteArg, so every `%` is escaped once more
     * at the end: "a/b" travels as "a%252Fb", arrives as "a%2Fb" and decodes to "a/b".
     */
    private fun encodeRouteArg(value: String): String = value
        .replace("%", "%25")
        .replace("/", "%2F")
        .replace("?", "%3F")
        .replace("#", "%23")
        .replace("&", "%26")
        .replace("=", "%3D")
        .replace("%", "%25")

    /**
     * Expects a value that navigation has already decoded once. %25 is replaced last so that
     * "%252F" ends as "%2F" rather than "/".
     */
    fun decodeRouteArg(value: String): String = value
        .replace("%2F", "/")
        .replace("%3F", "?")
        .replace("%23", "#")
        .replace("%26", "&")
        .replace("%3D", "=")
        .replace("%25", "%")
}
