/*
 * Keeps a local sticker catalog made of a version number plus packs and their stickers, each with
 * a stored sort order. replaceCatalog rewrites the version and all rows inside one database
 * transaction, so an exception partway through rolls back to the previous catalog. loadPacks
 * rebuilds domain packs from the rows, and lookupMap flattens that result under string keys.
 * lookup reads a single pack's stickers and picks one of them.
 */
package com.syrolin.anymore.service.im.store

import com.syrolin.anymore.service.im.db.ImDatabase
import com.syrolin.anymore.service.im.domain.ImStickerCatalogItem
import com.syrolin.anymore.service.im.domain.ImStickerPack

internal class ImStickerCatalogStore(
  private val database: ImDatabase,
) {
  /**
   * Gives 0 when no version row has been stored yet, so callers never see null.
   */
  fun catalogVersion(): Long =
    database.imStickerCatalogQueries.selectCatalogVersion().executeAsOneOrNull() ?: 0L

  fun replaceCatalog(
    version: Long,
    packs: List<ImStickerPack>,
  ) {
    database.transaction {
      database.imStickerCatalogQueries.replaceCatalogVersion(version)
      database.imStickerCatalogQueries.deleteAllStickers()
      database.imStickerCatalogQueries.deleteAllPacks()
      // Without an explicit sort order, packs and stickers keep their position in the list.
      for ((packIndex, pack) in packs.withIndex()) {
        // With a null sortOrder, a pack at list index 2 is stored with sort_order 2; an explicit
        // value is kept as given, even if it equals another pack's index.
        database.imStickerCatalogQueries.insertPack(
          pack_id = pack.packId,
          name = pack.name,
          cover_url = pack.coverUrl,
          sort_order = (pack.sortOrder ?: packIndex).toLong(),
        )
        for ((stickerIndex, sticker) in pack.stickers.withIndex()) {
          database.imStickerCatalogQueries.insertSticker(
            pack_id = pack.packId,
            sticker_id = sticker.stickerId,
            static_url = sticker.staticUrl,
            animated_url = sticker.animatedUrl,
            alt_text = sticker.altText,
            sort_order = (sticker.sortOrder ?: stickerIndex).toLong(),
          )
        }
      }
    }
  }

  /**
   * Runs one sticker query per pack on top of the pack query, so three packs cost four queries.
   */
  fun loadPacks(): List<ImStickerPack> {
    val packRows = database.imStickerCatalogQueries.selectAllPacks().executeAsList()
    return packRows.map { packRow ->
      val stickerRows =
        database.imStickerCatalogQueries.selectStickersByPack(packRow.pack_id).executeAsList()
      ImStickerPack(
        packId = packRow.pack_id,
        name = packRow.name,
        coverUrl = packRow.cover_url,
        sortOrder = packRow.sort_order.toInt(),
        stickers =
          stickerRows.map { stickerRow ->
            ImStickerCatalogItem(
              stickerId = stickerRow.sticker_id,
              staticUrl = stickerRow.static_url,
              animatedUrl = stickerRow.animated_url,
              altText = stickerRow.alt_text,
              sortOrder = stickerRow.sort_order.toInt(),
            )
          },
      )
    }
  }

  /**
   * Filters the pack's stickers in memory and gives null when either id has no match; if a pack
   * holds duplicate sticker ids, the first row returned wins.
   */
  fun lookup(
    packId: String,
    stickerId: String,
  ): ImStickerCatalogItem? =
    database.imStickerCatalogQueries
      .selectStickersByPack(packId)
      .executeAsList()
      .firstOrNull { it.sticker_id == stickerId }
      ?.let { row ->
        ImStickerCatalogItem(
          stickerId = row.sticker_id,
          staticUrl = row.static_url,
          animatedUrl = row.animated_url,
          altText = row.alt_text,
          sortOrder = row.sort_order.toInt(),
        )
      }

  // Keyed by "packId:stickerId".
  fun lookupMap(): Map<String, Pair<String, ImStickerCatalogItem>> =
    buildMap {
      for (pack in loadPacks()) {
        for (sticker in pack.stickers) {
          // Pack "p1" with sticker "s7" is stored under "p1:s7" as ("p1", sticker); a repeated key
          // overwrites the earlier entry.
          put("${pack.packId}:${sticker.stickerId}", pack.packId to sticker)
        }
      }
    }
}
