/*
 * Adapts the UI cover loader to the preview service by copying the cover's URL, decrypt secret,
 * width and height into a FileCover. The returned bytes, null included, pass straight through.
 */
package com.syrolin.anymore

import com.syrolin.anymore.service.file.preview.PreviewWiring
import com.syrolin.anymore.service.file.preview.domain.FileCover
import com.syrolin.anymore.ui.component.AppCoverImageLoader
import com.syrolin.anymore.ui.component.AppFileCover

object PreviewCoverImageLoader : AppCoverImageLoader {
    override suspend fun load(cover: AppFileCover): ByteArray? =
        PreviewWiring.loadCoverImage(
            FileCover(
                cdnUrl = cover.cdnUrl,
                decryptSecret = cover.decryptSecret,
                width = cover.width,
                height = cover.height,
            ),
        )
}
