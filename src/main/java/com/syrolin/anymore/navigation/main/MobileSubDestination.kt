/*
 * Lists the secondary screens that mobile main navigation can open, each case carrying only the
 * arguments its screen needs. Because the interface is sealed, a when over it can cover every case
 * without an else branch. Data classes compare by value, so two destinations with equal arguments
 * are equal.
 */
package com.syrolin.anymore.navigation.main

/**
 * 手机端二级页面目标。
 */
sealed interface MobileSubDestination {
    /** 查看分享。 */
    data class ViewShare(
        val shortUrl: String,
        val pickupCode: String,
        val autoDownload: Boolean,
    ) : MobileSubDestination

    /**
     * parentPath falls back to "/" when the caller omits it.
     */
    data class UserProfile(
        val username: String,
        val parentPath: String = "/",
    ) : MobileSubDestination

    /** 账号设置二级页。 */
    data object AccountSettings : MobileSubDestination

    /**
     * Takes no arguments, so a single shared instance serves every navigation.
     */
    data object FileSearch : MobileSubDestination

    /** 资料二级页。 */
    data class ProfileSection(
        val section: ProfileOverlaySection,
        val membershipInitialTab: MembershipInitialTab = MembershipInitialTab.Default,
        val membershipPresentationMode: MembershipPresentationMode = MembershipPresentationMode.Full,
    ) : MobileSubDestination

    /** 我的关联二级页。 */
    data class Relations(val initialTabIndex: Int = 0) : MobileSubDestination

    data object Discovery : MobileSubDestination

    /**
     * previewKind is a plain String, so the compiler checks no set of allowed kinds.
     */
    data class DiscoveryPreview(
        val eid: String,
        val collectionId: Long,
        val fileId: Long,
        val fileName: String,
        val previewKind: String,
    ) : MobileSubDestination

    /** 绑定手机号。 */
    data class BindPhone(val thenNavigateToIdentity: Boolean = false) : MobileSubDestination

    /** 扫码。 */
    data object QrScan : MobileSubDestination

    /** 扫码登录确认。 */
    data class QrLoginConfirm(val qrId: String) : MobileSubDestination

    /**
     * Holds the given content string unchanged.
     */
    data class QrPlainTextResult(val content: String) : MobileSubDestination

    data class PreviewImage(
        val globalFileId: Int,
        val fileName: String = "",
    ) : MobileSubDestination

    /**
     * Matches PreviewImage plus an optional shareUuid, which is null unless set.
     */
    data class PreviewVideo(
        val globalFileId: Int,
        val fileName: String = "",
        val shareUuid: String? = null,
    ) : MobileSubDestination
}
