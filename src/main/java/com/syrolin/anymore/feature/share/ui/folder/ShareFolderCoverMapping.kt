/*
 * Maps a domain share folder cover onto the UI cover type field by field, and yields null for
 * items that have no cover.
 */
package com.syrolin.anymore.feature.share.ui.folder

import com.syrolin.anymore.service.share.domain.ShareFolderCover
import com.syrolin.anymore.service.share.domain.ShareFolderItem
import com.syrolin.anymore.ui.component.AppFileCover

internal fun ShareFolderCover.toAppFileCover(): AppFileCover = AppFileCover(
    cdnUrl,
    decryptSecret,
    width,
    height,
)

internal fun ShareFolderItem.appFileCoverOrNull(): AppFileCover? = cover?.toAppFileCover()
