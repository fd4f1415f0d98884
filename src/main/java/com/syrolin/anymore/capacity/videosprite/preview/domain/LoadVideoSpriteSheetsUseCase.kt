/*
 * Downloads the sheets listed in a sprite index one after another, decrypts each into WebP bytes
 * with the index's single decryptSecret, and returns a loaded index that keeps the original layout
 * fields. The result is all or nothing: a failed or exceptional download, a null success payload
 * or a null from decryption discards the sheets loaded so far and returns null.
 */
package com.syrolin.anymore.capacity.videosprite.preview.domain

import com.syrolin.anymore.capacity.videosprite.preview.SpriteImageAes
import com.syrolin.lib.foundation.AppResult

class LoadVideoSpriteSheetsUseCase(
    private val repository: Repository,
) {
    suspend operator fun invoke(sprite: VideoSpriteIndex): LoadedVideoSpriteIndex? {
        val loaded = ArrayList<LoadedVideoSpriteSheet>(sprite.sheets.size)
        sprite.sheets.forEach { sheet ->
            val encrypted = when (val result = repository.downloadSpriteSheet(sheet.url)) {
                is AppResult.Success -> result.data ?: return null
                is AppResult.Failure, is AppResult.Exception -> return null
            }
            val webpBytes = SpriteImageAes.decryptDisguisedWebp(
                fileData = encrypted,
                decryptSecret = sprite.decryptSecret,
            ) ?: return null
            loaded.add(LoadedVideoSpriteSheet(webpBytes = webpBytes, count = sheet.count))
        }
        // Reached only when the input index has zero sheets, because every sheet either adds one
        // entry or aborts the whole call.
        if (loaded.isEmpty()) return null
        return LoadedVideoSpriteIndex(
            intervalSec = sprite.intervalSec,
            thumbWidth = sprite.thumbWidth,
            thumbHeight = sprite.thumbHeight,
            columns = sprite.columns,
            sheets = loaded,
        )
    }
}
