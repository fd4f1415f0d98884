/*
 * Declares each sub-page the main screen can open as one call per destination, so callers do not
 * depend on how navigation is carried out. Default arguments cover the common case: root parent
 * path "/", the first relations tab, empty file names, no share id, the default membership tab in
 * full presentation, and bind phone with no identity step and no callback.
 */
package com.syrolin.anymore.feature.main.navigation

import com.syrolin.anymore.navigation.main.MembershipInitialTab
import com.syrolin.anymore.navigation.main.MembershipPresentationMode
import com.syrolin.anymore.navigation.main.ProfileOverlaySection

internal interface MainSubPageNavigation {
    fun openFileSearch()
    fun openDiscovery()
    fun openUserProfile(username: String, parentPath: String = "/")
    fun openRelations(initialTabIndex: Int = 0)
    fun openQrScan()
    fun openQrLoginConfirm(qrId: String)
    fun openQrPlainTextResult(content: String)
    fun openViewShare(shortUrl: String, pickupCode: String, autoDownload: Boolean)
    fun openPreviewImage(globalFileId: Int, fileName: String = "")
    fun openPreviewVideo(globalFileId: Int, fileName: String = "", shareUuid: String? = null)
    fun openDiscoveryPreview(eid: String, collectionId: Long, fileId: Long, fileName: String, previewKind: String)
    fun openProfileSection(
        section: ProfileOverlaySection,
        membershipInitialTab: MembershipInitialTab = MembershipInitialTab.Default,
        membershipPresentationMode: MembershipPresentationMode = MembershipPresentationMode.Full,
    )

    fun openBindPhone(thenNavigateToIdentity: Boolean = false, onSuccess: (() -> Unit)? = null)
    fun openBridgeWeb(url: String)
}
