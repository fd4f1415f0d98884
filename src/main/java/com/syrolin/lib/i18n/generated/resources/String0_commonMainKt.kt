/*
 * Declares one lazily built StringResource per text key on Res.string and a function that
 * registers all of them in a caller's map by key. Each resource holds three ResourceItem entries:
 * one qualified by language en, one by language zh with region TW, and one with no qualifiers.
 * Each entry points into a per-locale strings.commonMain.cvr file with an offset and a length. The
 * lazy delegates mean nothing is built until a property is first read or the collect function
 * runs. Within each file, entries follow one another, and each offset equals the previous offset
 * plus its length plus one.
 */
package com.syrolin.lib.i18n.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Common prefix joined with each locale folder name to form the file paths below, for example
 * "values-en/strings.commonMain.cvr". Editing it changes the path of every item in this file at
 * once.
 */
private const val MD: String = "composeResources/com.syrolin.lib.i18n.generated.resources/"

/**
 * The first entry in every file starts at offset 10. The three items have equal offsets and
 * lengths here (10, 108), so the next entry begins at 10 + 108 + 1 = 119 in all three files.
 */
internal val Res.string.client_release_default_notes: StringResource by lazy { 
      // The first argument is the key with a "string:" prefix, and the second is the bare key that
      // the collect function also uses. The set has three items, one per qualifier combination.
      StringResource("string:client_release_default_notes", "client_release_default_notes", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 10, 108),
      ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 10, 108),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 108),
      )
      )
    }

/**
 * Still aligned across locales: 119 + 62 + 1 = 182 is where the next entry starts in every file.
 */
internal val Res.string.client_release_downloading: StringResource by lazy { 
      StringResource("string:client_release_downloading", "client_release_downloading", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 119, 62),
      ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 119, 62),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 119, 62),
      )
      )
    }

/**
 * The lengths split here, 121 in the en file against 129 in the zh-TW and unqualified files. From
 * this point the en offsets run 8 higher: 182 + 121 + 1 = 304 versus 182 + 129 + 1 = 312.
 */
internal val Res.string.client_release_install_permission_message: StringResource by lazy { 
      // The zh-TW and unqualified items keep identical offsets and lengths from here to the end,
      // but they read from different files under different folders.
      StringResource("string:client_release_install_permission_message", "client_release_install_permission_message", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 182, 121),
      ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 182, 129),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 182, 129),
      )
      )
    }

/**
 * The difference now changes direction: en is 83 long and zh-TW is 71, giving next offsets 304 +
 * 83 + 1 = 388 and 312 + 71 + 1 = 384.
 */
internal val Res.string.client_release_install_permission_title: StringResource by lazy { 
      StringResource("string:client_release_install_permission_title", "client_release_install_permission_title", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 304, 83),
      ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 312, 71),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 312, 71),
      )
      )
    }

/**
 * The en offset 388 and the zh-TW offset 384 both come from the chain of the previous entry.
 * Changing one length means shifting every later offset in that file.
 */
internal val Res.string.client_release_later: StringResource by lazy { 
      StringResource("string:client_release_later", "client_release_later", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 388, 48),
      ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 384, 44),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 384, 44),
      )
      )
    }

internal val Res.string.client_release_open_settings: StringResource by lazy { 
      StringResource("string:client_release_open_settings", "client_release_open_settings", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 437, 56),
      ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 429, 52),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 429, 52),
      )
      )
    }

/**
 * The en text is 133 long and the zh-TW text 113, so the next offsets are 494 + 133 + 1 = 628 and
 * 482 + 113 + 1 = 596.
 */
internal val Res.string.client_release_restart_notice: StringResource by lazy { 
      StringResource("string:client_release_restart_notice", "client_release_restart_notice", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 494, 133),
      ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 482, 113),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 482, 113),
      )
      )
    }

/**
 * Continues the chain: 628 + 64 + 1 = 693 in en and 596 + 56 + 1 = 653 in the other two files,
 * matching the next property.
 */
internal val Res.string.client_release_title: StringResource by lazy { 
      StringResource("string:client_release_title", "client_release_title", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 628, 64),
      ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 596, 56),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 596, 56),
      )
      )
    }

/**
 * Lengths 56 and 52 give next offsets 750 and 706. Those are used by client_release_update_now
 * below.
 */
internal val Res.string.client_release_update_failed: StringResource by lazy { 
      StringResource("string:client_release_update_failed", "client_release_update_failed", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 693, 56),
      ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 653, 52),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 653, 52),
      )
      )
    }

/**
 * Both qualified variants here have length 49. Because they start at 750 and 706, their next
 * offsets are 800 and 756.
 */
internal val Res.string.client_release_update_now: StringResource by lazy { 
      StringResource("string:client_release_update_now", "client_release_update_now", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 750, 49),
      ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 706, 49),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 706, 49),
      )
      )
    }

internal val Res.string.client_release_update_via_store: StringResource by lazy { 
      StringResource("string:client_release_update_via_store", "client_release_update_via_store", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 800, 83),
      ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 756, 71),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 756, 71),
      )
      )
    }

/**
 * Lengths 108 and 92 lead to locale_en_us at 884 + 108 + 1 = 993 in en and 828 + 92 + 1 = 921
 * elsewhere.
 */
internal val Res.string.client_release_verify_failed: StringResource by lazy { 
      StringResource("string:client_release_verify_failed", "client_release_verify_failed", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 884, 108),
      ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 828, 92),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 828, 92),
      )
      )
    }

/**
 * The en and zh-TW lengths are both 32, so the 72-position gap between the two offset chains (993
 * versus 921) carries forward unchanged.
 */
internal val Res.string.locale_en_us: StringResource by lazy { 
      StringResource("string:locale_en_us", "locale_en_us", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 993, 32),
      ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 921, 32),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 921, 32),
      )
      )
    }

/**
 * Lengths 44 and 36 put the last entry at 1026 + 44 + 1 = 1071 and 954 + 36 + 1 = 991.
 */
internal val Res.string.locale_zh_cn: StringResource by lazy { 
      StringResource("string:locale_zh_cn", "locale_zh_cn", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1026, 44),
      ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 954, 36),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 954, 36),
      )
      )
    }

/**
 * The last entry in each file. The en entry ends at 1071 + 48 = 1119 and the other two at 991 + 36
 * = 1027.
 */
internal val Res.string.locale_zh_tw: StringResource by lazy { 
      StringResource("string:locale_zh_tw", "locale_zh_tw", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1071, 48),
      ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 991, 36),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 991, 36),
      )
      )
    }

/**
 * Callers must opt in to InternalResourceApi. The function fills the given map with 15 entries
 * keyed by the bare resource key. Reading each property here forces its lazy initializer, so after
 * one call every StringResource in this file exists. An existing map entry with the same key is
 * replaced.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Each key string equals the property name and the second StringResource argument, which is what
  // lets a lookup by key find the matching resource.
  map.put("client_release_default_notes", Res.string.client_release_default_notes)
  map.put("client_release_downloading", Res.string.client_release_downloading)
  map.put("client_release_install_permission_message", Res.string.client_release_install_permission_message)
  map.put("client_release_install_permission_title", Res.string.client_release_install_permission_title)
  map.put("client_release_later", Res.string.client_release_later)
  map.put("client_release_open_settings", Res.string.client_release_open_settings)
  map.put("client_release_restart_notice", Res.string.client_release_restart_notice)
  map.put("client_release_title", Res.string.client_release_title)
  map.put("client_release_update_failed", Res.string.client_release_update_failed)
  map.put("client_release_update_now", Res.string.client_release_update_now)
  map.put("client_release_update_via_store", Res.string.client_release_update_via_store)
  map.put("client_release_verify_failed", Res.string.client_release_verify_failed)
  map.put("locale_en_us", Res.string.locale_en_us)
  map.put("locale_zh_cn", Res.string.locale_zh_cn)
  // The last put covers locale_zh_tw. Adding a property above without a matching put leaves it out
  // of any map filled by this function.
  map.put("locale_zh_tw", Res.string.locale_zh_tw)
}
