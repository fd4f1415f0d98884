/*
 * Declares string resources as lazily built StringResource values, each pointing to one byte range
 * in a .cvr file under MD for each of three variants: English, Chinese with region TW, and an
 * unqualified default. The resource library matches these qualifiers against the current
 * environment to pick an item. _collectCommonMainString0Resources reads every property and
 * registers it by key, so strings can be looked up by name.
 */
package anymore.feature_wallet_history.generated.resources

import kotlin.collections.emptySet
import kotlin.collections.setOf
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Prefix shared by every ResourceItem path; each item appends its qualifier folder and file name,
 * such as values-en/strings.commonMain.cvr.
 */
private const val MD: String = "composeResources/anymore.feature_wallet_history.generated.resources/"

/**
 * The two trailing numbers are the byte offset and length of the entry in its .cvr file, so this
 * entry spans bytes 10 through 49. Because of by lazy, the object is built on first read and
 * reused afterwards.
 */
public val Res.string.balance_subtitle: StringResource by lazy {
      StringResource("string:balance_subtitle", "balance_subtitle", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 10, 40), 
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 10, 40), 
          ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 10, 40), 
        )
      )
    }

/**
 * Entries sit back to back with one byte between them, so this offset is 10 + 40 + 1 = 51.
 */
public val Res.string.empty_list: StringResource by lazy {
      StringResource("string:empty_list", "empty_list", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 51, 34), 
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 51, 34), 
          ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 51, 34), 
        )
      )
    }

public val Res.string.load_failed: StringResource by lazy {
      StringResource("string:load_failed", "load_failed", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 86, 35), 
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 86, 35), 
          ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 86, 35), 
        )
      )
    }

/**
 * The files diverge here: the English entry is 29 bytes while the other two are 33, so every later
 * English offset is lower than the others.
 */
public val Res.string.load_more: StringResource by lazy {
      StringResource("string:load_more", "load_more", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 122, 29), 
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 122, 33), 
          ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 122, 33), 
        )
      )
    }

/**
 * The English offset is 122 + 29 + 1 = 152 and the others are 122 + 33 + 1 = 156, so changing any
 * entry's length shifts every offset after it in that file.
 */
public val Res.string.loading: StringResource by lazy {
      StringResource("string:loading", "loading", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 152, 31), 
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 156, 31), 
          ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 156, 31), 
        )
      )
    }

public val Res.string.tab_consumption: StringResource by lazy {
      StringResource("string:tab_consumption", "tab_consumption", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 184, 35), 
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 188, 39), 
          ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 188, 39), 
        )
      )
    }

public val Res.string.tab_recharge: StringResource by lazy {
      StringResource("string:tab_recharge", "tab_recharge", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 220, 32), 
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 228, 36), 
          ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 228, 36), 
        )
      )
    }

/**
 * The gap has grown to 12 bytes (253 against 265), because tab_consumption and tab_recharge are
 * also 4 bytes shorter in English.
 */
public val Res.string.tab_traffic: StringResource by lazy {
      StringResource("string:tab_traffic", "tab_traffic", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 253, 31), 
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 265, 35), 
          ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 265, 35), 
        )
      )
    }

public val Res.string.wallet_history_title: StringResource by lazy {
      StringResource("string:wallet_history_title", "wallet_history_title", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 285, 40), 
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 301, 44), 
          ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 301, 44), 
        )
      )
    }

/**
 * Each key matches the second StringResource argument, and reading each property forces its lazy
 * initialization. A property added above also needs a matching put here, or a lookup by name will
 * not find it.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  map.put("balance_subtitle", Res.string.balance_subtitle)
  map.put("empty_list", Res.string.empty_list)
  map.put("load_failed", Res.string.load_failed)
  map.put("load_more", Res.string.load_more)
  map.put("loading", Res.string.loading)
  map.put("tab_consumption", Res.string.tab_consumption)
  map.put("tab_recharge", Res.string.tab_recharge)
  map.put("tab_traffic", Res.string.tab_traffic)
  map.put("wallet_history_title", Res.string.wallet_history_title)
}
