/*
 * Translates a MobileSubDestination into the matching MainSubPageNavigation call and unpacks the
 * destination's fields as arguments. Object destinations map to calls with no arguments, and
 * data-carrying ones forward their fields. Any argument a destination does not carry falls to the
 * interface default.
 */
@file:JvmName("MainSubPageNavigationKt")

package com.syrolin.anymore.feature.main.navigation

import com.syrolin.anymore.navigation.main.MobileSubDestination
import com.syrolin.anymore.navigation.main.ProfileOverlaySection

internal fun MobileSubDestination.toNavigationAction(navigation: MainSubPageNavigation) {
    when (this) {
        MobileSubDestination.FileSearch -> navigation.openFileSearch()
        MobileSubDestination.Discovery -> navigation.openDiscovery()
        is MobileSubDestination.UserProfile -> navigation.openUserProfile(username, parentPath)
        is MobileSubDestination.Relations -> navigation.openRelations(initialTabIndex)
        MobileSubDestination.QrScan -> navigation.openQrScan()
        is MobileSubDestination.QrLoginConfirm -> navigation.openQrLoginConfirm(qrId)
        is MobileSubDestination.QrPlainTextResult -> navigation.openQrPlainTextResult(content)
        is MobileSubDestination.ViewShare -> navigation.openViewShare(shortUrl, pickupCode, autoDownload)
        is MobileSubDestination.PreviewImage -> navigation.openPreviewImage(globalFileId, fileName)
        is MobileSubDestination.PreviewVideo -> navigation.openPreviewVideo(globalFileId, fileName, shareUuid)
        is MobileSubDestination.DiscoveryPreview -> navigation.openDiscoveryPreview(
            eid = eid,
            collectionId = collectionId,
            fileId = fileId,
            fileName = fileName,
            previewKind = previewKind,
        )

        // AccountSettings has no page of its own. It opens the Account profile section with the
        // default membership tab and full presentation.
        MobileSubDestination.AccountSettings ->
            navigation.openProfileSection(ProfileOverlaySection.Account)

        is MobileSubDestination.BindPhone ->
            navigation.openBindPhone(thenNavigateToIdentity = thenNavigateToIdentity)

        is MobileSubDestination.ProfileSection -> navigation.openProfileSection(
            section = section,
            membershipInitialTab = membershipInitialTab,
            membershipPresentationMode = membershipPresentationMode,
        )
    }
}
