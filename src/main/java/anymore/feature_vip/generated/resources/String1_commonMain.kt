/*
 * Declares the feature_vip string resources as lazily built StringResource handles, plus a
 * function that registers each handle in a caller's map under its key. Every handle carries three
 * ResourceItem entries: English, Chinese with region TW, and an unqualified default. Each entry
 * names a .cvr file under the MD prefix, with a byte offset and a byte length inside that file.
 * When a string is resolved, the Compose resources library picks the entry whose qualifiers fit
 * the current environment and reads that byte range. Nothing is built until a property is first
 * read or the collector at the end runs, and the collector reads every property.
 */
package anymore.feature_vip.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * MD is spliced into every path below, so "${MD}values-en/strings.commonMain.cvr" resolves to
 * composeResources/anymore.feature_vip.generated.resources/values-en/strings.commonMain.cvr. The
 * trailing slash matters: without it the folder name and the values-* directory would run together
 * into one path segment. As a private const the value is inlined at compile time and cannot be
 * seen outside this file, so relocating the resource folder means editing only this string.
 */
private const val MD: String = "composeResources/anymore.feature_vip.generated.resources/"

/**
 * OptIn lets the initializer call the StringResource and ResourceItem constructors, which are
 * gated by InternalResourceApi, without passing that requirement on to code that reads the
 * property. The property extends Res.string, but a delegated extension property keeps its Lazy in
 * a single top-level field, so there is one cached StringResource whatever receiver is used. The
 * lazy delegate runs in its default synchronized mode: concurrent first readers wait while one of
 * them builds the value, and every later read returns that same object.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.membership_compare_row_included_traffic: StringResource by 
    lazy {
      // The first argument is the id, which carries a "string:" type prefix; the second is the
      // bare key, the same text the collector uses as its map key. Each ResourceItem lists its
      // qualifiers, file path, byte offset and byte length. Worked example: the English text spans
      // bytes 5125 to 5195 (5125 + 71 = 5196, exclusive), and the next English entry starts at
      // 5197, one byte later. The zh-TW entry ends before 4944 and the default entry before 4940,
      // and the next entries in those files start at 4945 and 4941.
      StringResource("string:membership_compare_row_included_traffic", "membership_compare_row_included_traffic",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5125, 71),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 4881, 63),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4877, 63),
        ))
    }

/**
 * The library does the qualifier matching when the string is resolved. An English locale selects
 * the LanguageQualifier("en") entry, and Chinese with region TW selects the entry with two
 * qualifiers. A locale that fits neither, French for example, falls back to the entry with an
 * empty qualifier set. That unqualified entry is the only candidate for such locales, so it has to
 * stay in every set.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.membership_compare_row_remove_ads: StringResource by 
    lazy {
      // Same layout as the entry above, one step further on in each file. English 5197 + 57 =
      // 5254, and reward_plan starts at 5255. zh-TW 4945 + 53 = 4998, and the next entry starts at
      // 4999. Default 4941 + 53 = 4994, and the next starts at 4995. Shifting any one offset
      // without its neighbours would make two keys read overlapping or misaligned bytes.
      StringResource("string:membership_compare_row_remove_ads", "membership_compare_row_remove_ads",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5197, 57),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 4945, 53),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4941, 53),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.membership_compare_row_reward_plan: StringResource by 
    lazy {
      // Lengths belong to each file: this key takes 62 bytes in English and 74 in both zh-TW and
      // the default file. Each ResourceItem therefore carries its own size. Copying one length
      // across languages would cut off one text or run into the next entry.
      StringResource("string:membership_compare_row_reward_plan", "membership_compare_row_reward_plan",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5255, 62),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 4999, 74),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4995, 74),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.membership_compare_row_storage: StringResource by 
    lazy {
      // The zh-TW offset 5074 sits exactly four above the default offset 5070, and the two entries
      // have the same length of 54. So the four-byte difference carries forward: 5074 + 54 = 5128,
      // and the next zh-TW entry starts at 5129, while 5070 + 54 = 5124 and the next default entry
      // starts at 5125. In English, 5255 + 62 = 5317 puts this entry at 5318.
      StringResource("string:membership_compare_row_storage", "membership_compare_row_storage",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5318, 50),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5074, 54),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5070, 54),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.membership_compare_row_support: StringResource by 
    lazy {
      // The default offset 5125 here is the same number as the English offset of
      // membership_compare_row_included_traffic. That is harmless, because an offset only has
      // meaning together with its own path, and the two entries live in different files.
      StringResource("string:membership_compare_row_support", "membership_compare_row_support",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5369, 62),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5129, 54),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5125, 54),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.membership_compare_row_temp_extend_max: StringResource by 
    lazy {
      // The English entry spans 5432 to 5505 (5432 + 74 = 5506, exclusive), and
      // traffic_addon_price starts at 5507. In zh-TW, 5184 + 90 = 5274, with the next entry at
      // 5275. That length of 90 is 16 bytes more than the English 74, so the two files drift apart
      // further at this point.
      StringResource("string:membership_compare_row_temp_extend_max", "membership_compare_row_temp_extend_max",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5432, 74),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5184, 90),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5180, 90),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.membership_compare_row_traffic_addon_price: StringResource by 
    lazy {
      // English 5507 + 78 = 5585, so upload_speed begins at 5586. zh-TW 5275 + 82 = 5357, and the
      // default file 5271 + 82 = 5353. The next entries in those files sit at 5358 and 5354, again
      // four apart, since both files give this key the same length.
      StringResource("string:membership_compare_row_traffic_addon_price", "membership_compare_row_traffic_addon_price",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5507, 78),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5275, 82),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5271, 82),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.membership_compare_row_upload_speed: StringResource by 
    lazy {
      // All three entries for this key are 59 bytes long, so equal length across files is possible
      // but cannot be assumed. English 5586 + 59 = 5645 leads to the subtitle at 5646.
      StringResource("string:membership_compare_row_upload_speed", "membership_compare_row_upload_speed",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5586, 59),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5358, 59),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5354, 59),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.membership_compare_subtitle: StringResource by 
    lazy {
      // The English entry is 87 bytes, while zh-TW and default are 67 each. English 5646 + 87 =
      // 5733, so support_priority starts at 5734. zh-TW 5418 + 67 = 5485, with the next entry at
      // 5486.
      StringResource("string:membership_compare_subtitle", "membership_compare_subtitle",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5646, 87),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5418, 67),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5414, 67),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.membership_compare_support_priority: StringResource by 
    lazy {
      // English 5734 + 55 = 5789, so support_ticket begins at 5790. In zh-TW, 5486 + 51 = 5537,
      // with the next entry at 5538, and the default file stays four lower at 5534.
      StringResource("string:membership_compare_support_priority", "membership_compare_support_priority",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5734, 55),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5486, 51),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5482, 51),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.membership_compare_support_ticket: StringResource by 
    lazy {
      // English 5790 + 57 = 5847, and unlimited starts at 5848. zh-TW 5538 + 53 = 5591, and the
      // next starts at 5592. Default 5534 + 53 = 5587, and the next starts at 5588.
      StringResource("string:membership_compare_support_ticket", "membership_compare_support_ticket",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5790, 57),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5538, 53),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5534, 53),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.membership_compare_unlimited: StringResource by 
    lazy {
      // All three files store 48 bytes for this key. English 5848 + 48 = 5896, so checkin_basic
      // begins at 5897.
      StringResource("string:membership_compare_unlimited", "membership_compare_unlimited",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5848, 48),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5592, 48),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5588, 48),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.membership_compare_value_checkin_basic: StringResource by 
    lazy {
      // English 5897 + 54 = 5951, and checkin_even_more starts at 5952. zh-TW 5641 + 54 = 5695,
      // and the next starts at 5696.
      StringResource("string:membership_compare_value_checkin_basic", "membership_compare_value_checkin_basic",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5897, 54),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5641, 54),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5637, 54),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.membership_compare_value_checkin_even_more: StringResource by 
    lazy {
      // The key is split over two lines only for width; the id and the key are still two separate
      // string literals. The compiler does not check either one against the property name. A
      // rename must therefore keep the property, both literals and the collector's map key in
      // step, or lookups by key will miss.
      StringResource("string:membership_compare_value_checkin_even_more",
          "membership_compare_value_checkin_even_more",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5952, 62),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5696, 58),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5692, 58),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.membership_compare_value_checkin_more: StringResource by 
    lazy {
      // English 5952 + 62 = 6014, so this entry starts at 6015, immediately after
      // checkin_even_more. zh-TW 5696 + 58 = 5754, and this entry starts at 5755. In this case the
      // declaration order and the byte order agree.
      StringResource("string:membership_compare_value_checkin_more",
          "membership_compare_value_checkin_more",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6015, 53),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5755, 49),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5751, 49),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.membership_compare_value_compensation_sla: StringResource by 
    lazy {
      // English 6015 + 53 = 6068, and compensation_sla starts at 6069. zh-TW 5755 + 49 = 5804, and
      // this entry starts at 5805. Default 5751 + 49 = 5800, and this entry starts at 5801.
      StringResource("string:membership_compare_value_compensation_sla",
          "membership_compare_value_compensation_sla",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6069, 53),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5805, 53),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5801, 53),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.membership_compare_value_compensation_yes: StringResource by 
    lazy {
      // English 6069 + 53 = 6122, and compensation_yes starts at 6123. All three files give this
      // key 53 bytes, and the same length held for the previous key, so the per-file gaps stay
      // unchanged.
      StringResource("string:membership_compare_value_compensation_yes",
          "membership_compare_value_compensation_yes",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6123, 53),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5859, 53),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5855, 53),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.membership_compare_value_days_14: StringResource by 
    lazy {
      // The day values appear here in the order 14, 30, 60, 7, 90, and the byte layout follows
      // that same order. English offsets are 6177, 6230, 6283, 6336 and 6384, each one past the
      // previous end (6177 + 52 = 6229, then 6230). This matches the character order of the keys,
      // in which "7" sorts after "60", and not their numeric order.
      StringResource("string:membership_compare_value_days_14",
          "membership_compare_value_days_14",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6177, 52),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5913, 48),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5909, 48),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.membership_compare_value_days_30: StringResource by 
    lazy {
      // English 6230 + 52 = 6282, and days_60 starts at 6283. zh-TW 5962 + 48 = 6010, and the next
      // starts at 6011. Default 5958 + 48 = 6006, and the next starts at 6007.
      StringResource("string:membership_compare_value_days_30",
          "membership_compare_value_days_30",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6230, 52),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5962, 48),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5958, 48),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.membership_compare_value_days_60: StringResource by 
    lazy {
      // English 6283 + 52 = 6335, so days_7 starts at 6336, after days_60 and not first among the
      // day values.
      StringResource("string:membership_compare_value_days_60",
          "membership_compare_value_days_60",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6283, 52),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6011, 48),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6007, 48),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.membership_compare_value_days_7: StringResource by 
    lazy {
      // This key is 47 bytes in every file, shorter than the 52 or 48 of the other day values.
      // English 6336 + 47 = 6383 puts days_90 at 6384. zh-TW 6060 + 47 = 6107, with the next entry
      // at 6108.
      StringResource("string:membership_compare_value_days_7",
          "membership_compare_value_days_7",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6336, 47),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6060, 47),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6056, 47),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.membership_compare_value_days_90: StringResource by 
    lazy {
      // English 6384 + 52 = 6436, and the next English entry, price_base_third, begins at 6437. It
      // is not price_base, even though price_base is declared next below.
      StringResource("string:membership_compare_value_days_90",
          "membership_compare_value_days_90",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6384, 52),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6108, 48),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6104, 48),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.membership_compare_value_price_base: StringResource by 
    lazy {
      // This key is declared before _third but is stored after it in every file. In English,
      // _third occupies 6437 to 6501 and price_base starts at 6503. In the default file, 6153 + 65
      // = 6218 and price_base starts at 6219. Declaration order is no guide to file position, so
      // each offset has to stay with its own key.
      StringResource("string:membership_compare_value_price_base",
          "membership_compare_value_price_base",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6503, 59),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6223, 59),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6219, 59),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.membership_compare_value_price_base_third: StringResource by 
    lazy {
      // English 6437 + 65 = 6502, so price_base, one byte later at 6503, follows this entry. zh-TW
      // 6157 + 65 = 6222, with price_base at 6223. All three files use 65 bytes for this key.
      StringResource("string:membership_compare_value_price_base_third",
          "membership_compare_value_price_base_third",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6437, 65),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6157, 65),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6153, 65),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.membership_compare_value_price_per_1000m_07: StringResource by 
    lazy {
      // The English entry is 71 bytes, and the zh-TW and default entries are 67. English 6503 + 59
      // = 6562, so price_base ends right before this entry at 6563. This entry ends at 6633, and
      // _08 starts at 6635.
      StringResource("string:membership_compare_value_price_per_1000m_07",
          "membership_compare_value_price_per_1000m_07",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6563, 71),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6283, 67),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6279, 67),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.membership_compare_value_price_per_1000m_08: StringResource by 
    lazy {
      // The English entry runs 6635 + 71 = 6706, and silver_90 starts at 6707. zh-TW 6351 + 67 =
      // 6418, and the next starts at 6419. Default 6347 + 67 = 6414, and the next starts at 6415.
      StringResource("string:membership_compare_value_price_per_1000m_08",
          "membership_compare_value_price_per_1000m_08",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6635, 71),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6351, 67),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6347, 67),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.membership_compare_value_price_silver_90: StringResource by 
    lazy {
      // English 6707 + 68 = 6775, so traffic_10tb_start begins at 6776. The zh-TW and default
      // lengths of 64 keep those two files four bytes apart: 6419 and 6415 here, then 6484 and
      // 6480 next.
      StringResource("string:membership_compare_value_price_silver_90",
          "membership_compare_value_price_silver_90",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6707, 68),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6419, 64),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6415, 64),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.membership_compare_value_traffic_10tb_start: StringResource by 
    lazy {
      // The traffic values are declared and stored in the character order of their keys:
      // 10tb_start, 170000, 30000, 4000. English offsets 6776, 6840, 6908 and 6971 rise in that
      // order, so 170000 comes before 4000 even though it is the larger number.
      StringResource("string:membership_compare_value_traffic_10tb_start",
          "membership_compare_value_traffic_10tb_start",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6776, 63),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6484, 67),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6480, 67),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.membership_compare_value_traffic_170000: StringResource by 
    lazy {
      // English 6776 + 63 = 6839, so this entry starts at 6840. zh-TW 6484 + 67 = 6551, so it
      // starts at 6552. In this case the English text is shorter than the other two, and in the
      // next entry it is longer (67 against 63).
      StringResource("string:membership_compare_value_traffic_170000",
          "membership_compare_value_traffic_170000",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6840, 67),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6552, 63),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6548, 63),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.membership_compare_value_traffic_30000: StringResource by 
    lazy {
      // English 6840 + 67 = 6907, and this entry starts at 6908. All three files use 62 bytes
      // here. English 6908 + 62 = 6970 puts traffic_4000 at 6971.
      StringResource("string:membership_compare_value_traffic_30000",
          "membership_compare_value_traffic_30000",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6908, 62),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6616, 62),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6612, 62),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.membership_compare_value_traffic_4000: StringResource by 
    lazy {
      // English 6971 + 61 = 7032, so view_on_web starts at 7033. zh-TW 6679 + 57 = 6736, and the
      // next starts at 6737. Default 6675 + 57 = 6732, and the next starts at 6733.
      StringResource("string:membership_compare_value_traffic_4000",
          "membership_compare_value_traffic_4000",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6971, 61),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6679, 57),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6675, 57),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.membership_compare_view_on_web: StringResource by 
    lazy {
      // The English entry is 86 bytes, and zh-TW and default are 70. English 7033 + 86 = 7119, so
      // confirm_pay starts at 7120. zh-TW 6737 + 70 = 6807, and the next starts at 6808.
      StringResource("string:membership_compare_view_on_web", "membership_compare_view_on_web",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7033, 86),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6737, 70),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6733, 70),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.membership_confirm_pay: StringResource by 
    lazy {
      // English 7120 + 50 = 7170, and custom_amount starts at 7171. zh-TW 6808 + 46 = 6854, and
      // the next starts at 6855. Default 6804 + 46 = 6850, and the next starts at 6851. The
      // four-byte difference between those two files holds up to this point.
      StringResource("string:membership_confirm_pay", "membership_confirm_pay",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7120, 50),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6808, 46),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6804, 46),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.membership_custom_amount: StringResource by 
    lazy {
      // Here the default entry is 52 bytes while zh-TW is 48, and that closes the four-byte
      // difference. zh-TW 6855 + 48 = 6903 and default 6851 + 52 = 6903. As a result,
      // no_payment_methods starts at 6904 in both files.
      StringResource("string:membership_custom_amount", "membership_custom_amount",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7171, 52),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6855, 48),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6851, 52),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.membership_no_payment_methods: StringResource by 
    lazy {
      // The zh-TW and default entries now share offset 6904 and length 81. They are still separate
      // files, so a change in one does not move the other. English 7224 + 77 = 7301 leads to
      // pay_amount at 7302.
      StringResource("string:membership_no_payment_methods", "membership_no_payment_methods",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7224, 77),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6904, 81),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6904, 81),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.membership_pay_amount: StringResource by 
    lazy {
      // English is 45 bytes, and zh-TW and default are 49. zh-TW and default 6986 + 49 = 7034, so
      // pay_failed starts at 7036 in both. English 7302 + 45 = 7347, so pay_failed starts at 7348.
      StringResource("string:membership_pay_amount", "membership_pay_amount",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7302, 45),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6986, 49),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6986, 49),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.membership_pay_failed: StringResource by 
    lazy {
      // English 7348 + 49 = 7396, and pay_success starts at 7398. zh-TW and default 7036 + 45 =
      // 7080, and the next starts at 7082 in both.
      StringResource("string:membership_pay_failed", "membership_pay_failed",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7348, 49),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7036, 45),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7036, 45),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.membership_pay_success: StringResource by 
    lazy {
      // English 7398 + 54 = 7451, and paying starts at 7453. zh-TW and default 7082 + 46 = 7127,
      // and the next starts at 7129.
      StringResource("string:membership_pay_success", "membership_pay_success",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7398, 54),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7082, 46),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7082, 46),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.membership_paying: StringResource by 
    lazy {
      // English 7453 + 53 = 7505, and placeholder starts at 7507. zh-TW and default 7129 + 49 =
      // 7177, and the next starts at 7179.
      StringResource("string:membership_paying", "membership_paying",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7453, 53),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7129, 49),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7129, 49),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.membership_placeholder: StringResource by 
    lazy {
      // The English entry is 46 bytes, while zh-TW and default are 70, the largest difference
      // between languages in this run. English 7507 + 46 = 7553, and plans_title starts at 7554.
      // zh-TW and default 7179 + 70 = 7248, and the next starts at 7250.
      StringResource("string:membership_placeholder", "membership_placeholder",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7507, 46),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7179, 70),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7179, 70),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.membership_plans_title: StringResource by 
    lazy {
      // English 7554 + 54 = 7607, and qr_close starts at 7609. zh-TW and default 7250 + 46 = 7295,
      // and the next starts at 7297.
      StringResource("string:membership_plans_title", "membership_plans_title",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7554, 54),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7250, 46),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7250, 46),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.membership_qr_close: StringResource by 
    lazy {
      // All three files use 35 bytes. English 7609 + 35 = 7643, and qr_hint starts at 7645. zh-TW
      // and default 7297 + 35 = 7331, and the next starts at 7333.
      StringResource("string:membership_qr_close", "membership_qr_close",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7609, 35),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7297, 35),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7297, 35),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.membership_qr_hint: StringResource by 
    lazy {
      // English is 78 bytes, zh-TW and default 90. English 7645 + 78 = 7722, and qr_scan starts at
      // 7724. zh-TW and default 7333 + 90 = 7422, and the next starts at 7424.
      StringResource("string:membership_qr_hint", "membership_qr_hint",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7645, 78),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7333, 90),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7333, 90),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.membership_qr_scan: StringResource by 
    lazy {
      // English 7724 + 46 = 7769, and qr_status starts at 7771. zh-TW and default 7424 + 54 =
      // 7477, and the next starts at 7479.
      StringResource("string:membership_qr_scan", "membership_qr_scan",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7724, 46),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7424, 54),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7424, 54),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.membership_qr_status: StringResource by 
    lazy {
      // English 7771 + 44 = 7814, and qr_title starts at 7816. zh-TW and default 7479 + 48 = 7526,
      // and the next starts at 7528.
      StringResource("string:membership_qr_status", "membership_qr_status",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7771, 44),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7479, 48),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7479, 48),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.membership_qr_title: StringResource by 
    lazy {
      // All three files give 55 bytes. English 7816 + 55 = 7870, and qr_waiting starts at 7872.
      // zh-TW and default 7528 + 55 = 7582, and the next starts at 7584.
      StringResource("string:membership_qr_title", "membership_qr_title",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7816, 55),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7528, 55),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7528, 55),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.membership_qr_waiting: StringResource by 
    lazy {
      // English 7872 + 61 = 7932, and the next English entry is recharge_amount at 7934, not
      // recharge. zh-TW and default 7584 + 57 = 7640, and recharge_amount starts at 7642.
      StringResource("string:membership_qr_waiting", "membership_qr_waiting",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7872, 61),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7584, 57),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7584, 57),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.membership_recharge: StringResource by 
    lazy {
      // This key is declared before recharge_amount but stored after it. English recharge_amount
      // occupies 7934 to 7987, and this entry starts at 7989. zh-TW and default 7642 + 50 = 7691,
      // and this entry starts at 7693. Keep the offset with its key rather than with its position
      // in the list.
      StringResource("string:membership_recharge", "membership_recharge",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7989, 51),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7693, 47),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7693, 47),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.membership_recharge_amount: StringResource by 
    lazy {
      // English 7934 + 54 = 7987, which puts recharge right after this entry at 7989. zh-TW and
      // default 7642 + 50 = 7691, with recharge at 7693.
      StringResource("string:membership_recharge_amount", "membership_recharge_amount",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7934, 54),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7642, 50),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7642, 50),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.membership_select_payment: StringResource by 
    lazy {
      // English 7989 + 51 = 8039, so recharge ends and this entry starts at 8041. English 8041 +
      // 61 = 8101, so tab_membership starts at 8103. zh-TW and default 7741 + 57 = 7797, and the
      // next starts at 7799.
      StringResource("string:membership_select_payment", "membership_select_payment",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8041, 61),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7741, 57),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7741, 57),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.membership_tab_membership: StringResource by 
    lazy {
      // English is 41 bytes, zh-TW and default 49. English 8103 + 41 = 8143, and tab_traffic
      // starts at 8145. zh-TW and default 7799 + 49 = 7847, and the next starts at 7849.
      StringResource("string:membership_tab_membership", "membership_tab_membership",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8103, 41),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7799, 49),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7799, 49),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.membership_tab_traffic: StringResource by 
    lazy {
      // English 8145 + 50 = 8194, and tab_wallet starts at 8196. zh-TW and default 7849 + 46 =
      // 7894, and the next starts at 7896.
      StringResource("string:membership_tab_traffic", "membership_tab_traffic",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8145, 50),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7849, 46),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7849, 46),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.membership_tab_wallet: StringResource by 
    lazy {
      // English 8196 + 49 = 8244, and monthly_quota starts at 8246. zh-TW and default 7896 + 49 =
      // 7944, and the next starts at 7946.
      StringResource("string:membership_tab_wallet", "membership_tab_wallet",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8196, 49),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7896, 49),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7896, 49),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.monthly_quota: StringResource by 
    lazy {
      // All three files give 45 bytes. English 8246 + 45 = 8290, and monthly_traffic starts at
      // 8292. zh-TW and default 7946 + 45 = 7990, and the next starts at 7992.
      StringResource("string:monthly_quota", "monthly_quota",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8246, 45),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7946, 45),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7946, 45),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.monthly_traffic: StringResource by 
    lazy {
      // English 8292 + 39 = 8330, and my_traffic_vouchers starts at 8332. zh-TW and default 7992 +
      // 43 = 8034, and the next starts at 8036.
      StringResource("string:monthly_traffic", "monthly_traffic",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8292, 39),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7992, 43),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7992, 43),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.my_traffic_vouchers: StringResource by 
    lazy {
      // English 8332 + 55 = 8386, and no_coupon starts at 8388. zh-TW and default 8036 + 47 =
      // 8082, and the next starts at 8084.
      StringResource("string:my_traffic_vouchers", "my_traffic_vouchers",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8332, 55),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8036, 47),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8036, 47),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.no_coupon: StringResource by 
    lazy {
      // English is 29 bytes, while zh-TW and default are 41. English 8388 + 29 = 8416, and
      // not_selected starts at 8418. zh-TW and default 8084 + 41 = 8124, and the next starts at
      // 8126.
      StringResource("string:no_coupon", "no_coupon",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8388, 29),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8084, 41),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8084, 41),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.not_selected: StringResource by 
    lazy {
      // English 8418 + 36 = 8453, and not_subscribed starts at 8455. zh-TW and default 8126 + 32 =
      // 8157, and the next starts at 8159.
      StringResource("string:not_selected", "not_selected",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8418, 36),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8126, 32),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8126, 32),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.not_subscribed: StringResource by 
    lazy {
      // English 8455 + 46 = 8500, and order_coupon starts at 8502. zh-TW and default 8159 + 50 =
      // 8208, and the next starts at 8210.
      StringResource("string:not_subscribed", "not_subscribed",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8455, 46),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8159, 50),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8159, 50),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.order_coupon: StringResource by 
    lazy {
      // English 8502 + 28 = 8529, and order_no_label starts at 8531. zh-TW and default 8210 + 40 =
      // 8249, and the next starts at 8251.
      StringResource("string:order_coupon", "order_coupon",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8502, 28),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8210, 40),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8210, 40),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.order_no_label: StringResource by 
    lazy {
      // All three files give 34 bytes. English 8531 + 34 = 8564, and order_no_prefix starts at
      // 8566. zh-TW and default 8251 + 34 = 8284, and the next starts at 8286.
      StringResource("string:order_no_label", "order_no_label",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8531, 34),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8251, 34),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8251, 34),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.order_no_prefix: StringResource by 
    lazy {
      // English 8566 + 39 = 8604, and order_preview starts at 8606. zh-TW and default 8286 + 43 =
      // 8328, and the next starts at 8330.
      StringResource("string:order_no_prefix", "order_no_prefix",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8566, 39),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8286, 43),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8286, 43),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.order_preview: StringResource by 
    lazy {
      // English 8606 + 37 = 8642, and order_status_cancelled starts at 8644. zh-TW and default
      // 8330 + 37 = 8366, and the next starts at 8368.
      StringResource("string:order_preview", "order_preview",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8606, 37),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8330, 37),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8330, 37),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.order_status_cancelled: StringResource by 
    lazy {
      // The five order statuses sit back to back in every file, in the same order as here. In
      // English, 8644 + 42 gives expired at 8687, then paid at 8728, pending at 8762 and refunded
      // at 8803. Inserting a status changes every later offset in that file.
      StringResource("string:order_status_cancelled", "order_status_cancelled",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8644, 42),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8368, 42),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8368, 42),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.order_status_expired: StringResource by 
    lazy {
      // English 8687 + 40 = 8726, and paid starts at 8728. zh-TW and default 8411 + 40 = 8450, and
      // the next starts at 8452.
      StringResource("string:order_status_expired", "order_status_expired",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8687, 40),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8411, 40),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8411, 40),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.order_status_paid: StringResource by 
    lazy {
      // English 8728 + 33 = 8760, and pending starts at 8762. zh-TW and default are 37 bytes: 8452
      // + 37 = 8488, and the next starts at 8490.
      StringResource("string:order_status_paid", "order_status_paid",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8728, 33),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8452, 37),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8452, 37),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.order_status_pending: StringResource by 
    lazy {
      // English 8762 + 40 = 8801, and refunded starts at 8803. zh-TW and default 8490 + 40 = 8529,
      // and the next starts at 8531.
      StringResource("string:order_status_pending", "order_status_pending",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8762, 40),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8490, 40),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8490, 40),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.order_status_refunded: StringResource by 
    lazy {
      // English 8803 + 41 = 8843, and payment_title_continue starts at 8845. zh-TW and default
      // 8531 + 41 = 8571, and the next starts at 8573.
      StringResource("string:order_status_refunded", "order_status_refunded",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8803, 41),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8531, 41),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8531, 41),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.payment_title_continue: StringResource by 
    lazy {
      // English 8845 + 54 = 8898, and payment_title_membership starts at 8900. zh-TW and default
      // 8573 + 46 = 8618, and the next starts at 8620.
      StringResource("string:payment_title_continue", "payment_title_continue",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8845, 54),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8573, 46),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8573, 46),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.payment_title_membership: StringResource by 
    lazy {
      // English 8900 + 44 = 8943, and payment_title_traffic starts at 8945. zh-TW and default 8620
      // + 48 = 8667, and the next starts at 8669.
      StringResource("string:payment_title_membership", "payment_title_membership",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8900, 44),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8620, 48),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8620, 48),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.payment_title_traffic: StringResource by 
    lazy {
      // English 8945 + 45 = 8989, and the next English entry, at 8991, is period_monthly, not
      // period_month. zh-TW and default 8669 + 45 = 8713, and period_monthly starts at 8715.
      StringResource("string:payment_title_traffic", "payment_title_traffic",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8945, 45),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8669, 45),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8669, 45),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.period_month: StringResource by 
    lazy {
      // In each file the period entries are stored as monthly, month, yearly, year, which differs
      // from their order here. English: monthly 8991 + 34 = 9024, so month starts at 9026; month
      // ends at 9049, so yearly starts at 9051; yearly ends at 9079, so year starts at 9081.
      StringResource("string:period_month", "period_month",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 9026, 24),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8746, 24),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8746, 24),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.period_monthly: StringResource by 
    lazy {
      // Declared after period_month, this entry comes first in the file. English 8991 + 34 = 9024,
      // with period_month at 9026. zh-TW and default 8715 + 30 = 8744, with period_month at 8746.
      StringResource("string:period_monthly", "period_monthly",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8991, 34),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8715, 30),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8715, 30),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.period_year: StringResource by 
    lazy {
      // English 9081 + 23 = 9103, so permanent_valid starts at 9105. zh-TW and default 8801 + 23 =
      // 8823, and the next starts at 8825. This entry is the last of the four period keys in the
      // file even though period_yearly is declared after it.
      StringResource("string:period_year", "period_year",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 9081, 23),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8801, 23),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8801, 23),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.period_yearly: StringResource by 
    lazy {
      // English 9051 + 29 = 9079, so period_year, declared above this entry, starts after it at
      // 9081. zh-TW and default 8771 + 29 = 8799, with period_year at 8801.
      StringResource("string:period_yearly", "period_yearly",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 9051, 29),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8771, 29),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8771, 29),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.permanent_valid: StringResource by 
    lazy {
      // English 9105 + 43 = 9147, and pick_membership_coupon starts at 9149. zh-TW and default
      // 8825 + 39 = 8863, and the next starts at 8865.
      StringResource("string:permanent_valid", "permanent_valid",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 9105, 43),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8825, 39),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8825, 39),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.pick_membership_coupon: StringResource by 
    lazy {
      // English 9149 + 62 = 9210, and pick_traffic_coupon starts at 9212. zh-TW and default 8865 +
      // 58 = 8922, and the next starts at 8924.
      StringResource("string:pick_membership_coupon", "pick_membership_coupon",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 9149, 62),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8865, 58),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8865, 58),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.pick_traffic_coupon: StringResource by 
    lazy {
      // English 9212 + 55 = 9266, and the next English entry, purchase_traffic_amount at 9268,
      // comes before purchase_traffic in the file. zh-TW and default 8924 + 55 = 8978, and the
      // amount entry starts at 8980.
      StringResource("string:pick_traffic_coupon", "pick_traffic_coupon",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 9212, 55),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8924, 55),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8924, 55),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.purchase_traffic: StringResource by 
    lazy {
      // This entry is declared before purchase_traffic_amount but stored after it. English 9268 +
      // 55 = 9322, and this entry starts at 9324. zh-TW and default 8980 + 59 = 9038, and this
      // entry starts at 9040.
      StringResource("string:purchase_traffic", "purchase_traffic",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 9324, 40),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 9040, 40),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9040, 40),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.purchase_traffic_amount: StringResource by 
    lazy {
      // English 9268 + 55 = 9322, so purchase_traffic, one byte later at 9324, follows this entry.
      // In English this key takes 55 bytes, and in zh-TW and default it takes 59.
      StringResource("string:purchase_traffic_amount", "purchase_traffic_amount",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 9268, 55),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8980, 59),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8980, 59),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.reapply_invoice: StringResource by 
    lazy {
      // English 9324 + 40 = 9363 ends purchase_traffic, and this entry starts at 9365. English
      // 9365 + 35 = 9399, and receive starts at 9401. zh-TW and default 9081 + 39 = 9119, and the
      // next starts at 9121.
      StringResource("string:reapply_invoice", "reapply_invoice",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 9365, 35),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 9081, 39),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9081, 39),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.receive: StringResource by 
    lazy {
      // All three files give 23 bytes. English 9401 + 23 = 9423, and recharge starts at 9425.
      // zh-TW and default 9121 + 23 = 9143, and the next starts at 9145.
      StringResource("string:receive", "receive",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 9401, 23),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 9121, 23),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9121, 23),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.recharge: StringResource by 
    lazy {
      // English 9425 + 24 = 9448, and redeem starts at 9450. zh-TW and default 9145 + 24 = 9168,
      // and the next starts at 9170.
      StringResource("string:recharge", "recharge",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 9425, 24),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 9145, 24),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9145, 24),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.redeem: StringResource by 
    lazy {
      // English 9450 + 22 = 9471, and refresh starts at 9473. zh-TW and default 9170 + 22 = 9191,
      // and refresh starts at 9193 in both.
      StringResource("string:redeem", "redeem",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 9450, 22),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 9170, 22),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9170, 22),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.refresh: StringResource by 
    lazy {
      // Both the zh-TW and default entries start at 9193, but zh-TW is 31 bytes and the default is
      // 23. zh-TW 9193 + 31 = 9223 and default 9193 + 23 = 9215, so the next entries start at 9225
      // and 9217. From here the zh-TW offsets run eight higher than the default ones.
      StringResource("string:refresh", "refresh",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 9473, 27),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 9193, 31),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9193, 23),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.select: StringResource by 
    lazy {
      // This key is declared before select_traffic_tier but stored after it. English 9501 + 55 =
      // 9555, and this entry starts at 9557. zh-TW 9225 + 51 = 9275, then 9277. Default 9217 + 51
      // = 9267, then 9269. That keeps the eight-byte difference that began with refresh.
      StringResource("string:select", "select",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 9557, 22),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 9277, 22),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9269, 22),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.select_traffic_tier: StringResource by 
    lazy {
      // English 9473 + 27 = 9499, so refresh ends right before this entry at 9501. This entry runs
      // to 9555, and select follows at 9557. zh-TW and default keep their eight-byte difference:
      // 9225 against 9217.
      StringResource("string:select_traffic_tier", "select_traffic_tier",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 9501, 55),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 9225, 51),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9217, 51),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.show_cancelled_orders: StringResource by 
    lazy {
      // English 9557 + 22 = 9578, so this entry starts at 9580. English 9580 + 49 = 9628, and
      // subscribe_now starts at 9630. zh-TW 9300 and default 9292 stay eight apart.
      StringResource("string:show_cancelled_orders", "show_cancelled_orders",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 9580, 49),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 9300, 49),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9292, 49),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.subscribe_now: StringResource by 
    lazy {
      // English 9630 + 41 = 9670, and success_auto_renew_off starts at 9672. zh-TW 9350 + 37 =
      // 9386, then 9388. Default 9342 + 37 = 9378, then 9380.
      StringResource("string:subscribe_now", "subscribe_now",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 9630, 41),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 9350, 37),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9342, 37),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.success_auto_renew_off: StringResource by 
    lazy {
      // English 9672 + 58 = 9729, and auto_renew_on starts at 9731. zh-TW 9388 + 58 = 9445, then
      // 9447. Default 9380 + 58 = 9437, then 9439.
      StringResource("string:success_auto_renew_off", "success_auto_renew_off",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 9672, 58),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 9388, 58),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9380, 58),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.success_auto_renew_on: StringResource by 
    lazy {
      // English is 53 bytes, while zh-TW and default are 57. English 9731 + 53 = 9783, and the
      // next English entry, success_exchange_traffic at 9785, comes before success_exchange.
      StringResource("string:success_auto_renew_on", "success_auto_renew_on",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 9731, 53),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 9447, 57),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9439, 57),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.success_exchange: StringResource by 
    lazy {
      // This key is declared before success_exchange_traffic but stored after it. English 9785 +
      // 52 = 9836, and this entry starts at 9838. zh-TW 9505 + 60 = 9564, then 9566. Default 9497
      // + 60 = 9556, then 9558.
      StringResource("string:success_exchange", "success_exchange",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 9838, 52),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 9566, 40),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9558, 40),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.success_exchange_traffic: StringResource by 
    lazy {
      // English 9731 + 53 = 9783, so this entry starts at 9785, ahead of success_exchange. English
      // 9785 + 52 = 9836, with success_exchange at 9838. The zh-TW and default lengths of 60 are
      // eight bytes over the English 52.
      StringResource("string:success_exchange_traffic", "success_exchange_traffic",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 9785, 52),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 9505, 60),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9497, 60),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.success_invoice_submit: StringResource by 
    lazy {
      // English 9838 + 52 = 9889 ends success_exchange, and this entry starts at 9891. English
      // 9891 + 42 = 9932, and success_order_cancelled starts at 9934. zh-TW 9607 + 46 = 9652, then
      // 9654.
      StringResource("string:success_invoice_submit", "success_invoice_submit",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 9891, 42),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 9607, 46),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9599, 46),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.success_order_cancelled: StringResource by 
    lazy {
      // English 9934 + 51 = 9984, and success_purchase starts at 9986. zh-TW 9654 + 51 = 9704,
      // then 9706. Default 9646 + 51 = 9696, then 9698.
      StringResource("string:success_order_cancelled", "success_order_cancelled",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 9934, 51),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 9654, 51),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9646, 51),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.success_purchase: StringResource by 
    lazy {
      // English 9986 + 52 = 10037, and success_receive starts at 10039. zh-TW 9706 + 40 = 9745,
      // then 9747. Default 9698 + 40 = 9737, then 9739.
      StringResource("string:success_purchase", "success_purchase",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 9986, 52),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 9706, 40),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9698, 40),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.success_receive: StringResource by 
    lazy {
      // English 10039 + 51 = 10089, and traffic_back_to_purchase starts at 10091. zh-TW 9747 + 39
      // = 9785, then 9787. Default 9739 + 39 = 9777, then 9779.
      StringResource("string:success_receive", "success_receive",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 10039, 51),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 9747, 39),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9739, 39),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.traffic_back_to_purchase: StringResource by 
    lazy {
      // English 10091 + 52 = 10142, and traffic_balance_extra starts at 10144. zh-TW 9787 + 48 =
      // 9834, then 9836. Default 9779 + 48 = 9826, then 9828.
      StringResource("string:traffic_back_to_purchase", "traffic_back_to_purchase",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 10091, 52),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 9787, 48),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9779, 48),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.traffic_balance_extra: StringResource by 
    lazy {
      // English 10144 + 49 = 10192, and traffic_balance_monthly starts at 10194. zh-TW 9836 + 45 =
      // 9880, then 9882. Default 9828 + 45 = 9872, then 9874.
      StringResource("string:traffic_balance_extra", "traffic_balance_extra",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 10144, 49),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 9836, 45),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9828, 45),
        ))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.traffic_balance_monthly: StringResource by 
    lazy {
      // This entry ends the run in every file. English covers 10194 to 10244 (51 bytes), zh-TW
      // 9882 to 9928, and default 9874 to 9920. Any entry added after it has to start beyond those
      // ends in its own file.
      StringResource("string:traffic_balance_monthly", "traffic_balance_monthly",
        setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 10194, 51),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 9882, 47),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9874, 47),
        ))
    }

// Registers every string resource of this chunk under its key.
@InternalResourceApi
internal fun _collectCommonMainString1Resources(map: MutableMap<String, StringResource>) {
  // The function is marked with InternalResourceApi itself rather than opting in, so every caller
  // must opt in too. Each Res.string access in the argument runs that property's lazy initializer,
  // so once the function returns, every handle declared above has been built. MutableMap.put
  // replaces any value already stored under the same key, and its returned previous value is
  // ignored.
  map.put("membership_compare_row_included_traffic", Res.string.membership_compare_row_included_traffic)
  map.put("membership_compare_row_remove_ads", Res.string.membership_compare_row_remove_ads)
  map.put("membership_compare_row_reward_plan", Res.string.membership_compare_row_reward_plan)
  map.put("membership_compare_row_storage", Res.string.membership_compare_row_storage)
  map.put("membership_compare_row_support", Res.string.membership_compare_row_support)
  map.put("membership_compare_row_temp_extend_max", Res.string.membership_compare_row_temp_extend_max)
  map.put("membership_compare_row_traffic_addon_price", Res.string.membership_compare_row_traffic_addon_price)
  map.put("membership_compare_row_upload_speed", Res.string.membership_compare_row_upload_speed)
  // The map keys are plain literals that repeat the key argument given to each StringResource.
  // Renaming a property without changing this literal still leaves the entry findable under the
  // old key.
  map.put("membership_compare_subtitle", Res.string.membership_compare_subtitle)
  map.put("membership_compare_support_priority", Res.string.membership_compare_support_priority)
  map.put("membership_compare_support_ticket", Res.string.membership_compare_support_ticket)
  map.put("membership_compare_unlimited", Res.string.membership_compare_unlimited)
  map.put("membership_compare_value_checkin_basic", Res.string.membership_compare_value_checkin_basic)
  map.put("membership_compare_value_checkin_even_more", Res.string.membership_compare_value_checkin_even_more)
  map.put("membership_compare_value_checkin_more", Res.string.membership_compare_value_checkin_more)
  map.put("membership_compare_value_compensation_sla", Res.string.membership_compare_value_compensation_sla)
  map.put("membership_compare_value_compensation_yes", Res.string.membership_compare_value_compensation_yes)
  // The puts follow the declaration order, so the day values go in as 14, 30, 60, 7, 90. Map
  // insertion order has no effect on lookup by key.
  map.put("membership_compare_value_days_14", Res.string.membership_compare_value_days_14)
  map.put("membership_compare_value_days_30", Res.string.membership_compare_value_days_30)
  map.put("membership_compare_value_days_60", Res.string.membership_compare_value_days_60)
  map.put("membership_compare_value_days_7", Res.string.membership_compare_value_days_7)
  map.put("membership_compare_value_days_90", Res.string.membership_compare_value_days_90)
  // price_base is put before price_base_third, the reverse of their byte order in the files. That
  // ordering matters only for the offsets inside each ResourceItem, not for the map.
  map.put("membership_compare_value_price_base", Res.string.membership_compare_value_price_base)
  map.put("membership_compare_value_price_base_third", Res.string.membership_compare_value_price_base_third)
  map.put("membership_compare_value_price_per_1000m_07", Res.string.membership_compare_value_price_per_1000m_07)
  map.put("membership_compare_value_price_per_1000m_08", Res.string.membership_compare_value_price_per_1000m_08)
  map.put("membership_compare_value_price_silver_90", Res.string.membership_compare_value_price_silver_90)
  map.put("membership_compare_value_traffic_10tb_start", Res.string.membership_compare_value_traffic_10tb_start)
  map.put("membership_compare_value_traffic_170000", Res.string.membership_compare_value_traffic_170000)
  map.put("membership_compare_value_traffic_30000", Res.string.membership_compare_value_traffic_30000)
  map.put("membership_compare_value_traffic_4000", Res.string.membership_compare_value_traffic_4000)
  map.put("membership_compare_view_on_web", Res.string.membership_compare_view_on_web)
  map.put("membership_confirm_pay", Res.string.membership_confirm_pay)
  // custom_amount is the key whose default and zh-TW entries have different lengths, 52 and 48,
  // yet both end at byte 6903. Registering it needs nothing special.
  map.put("membership_custom_amount", Res.string.membership_custom_amount)
  map.put("membership_no_payment_methods", Res.string.membership_no_payment_methods)
  map.put("membership_pay_amount", Res.string.membership_pay_amount)
  map.put("membership_pay_failed", Res.string.membership_pay_failed)
  map.put("membership_pay_success", Res.string.membership_pay_success)
  map.put("membership_paying", Res.string.membership_paying)
  map.put("membership_placeholder", Res.string.membership_placeholder)
  map.put("membership_plans_title", Res.string.membership_plans_title)
  map.put("membership_qr_close", Res.string.membership_qr_close)
  map.put("membership_qr_hint", Res.string.membership_qr_hint)
  map.put("membership_qr_scan", Res.string.membership_qr_scan)
  map.put("membership_qr_status", Res.string.membership_qr_status)
  map.put("membership_qr_title", Res.string.membership_qr_title)
  map.put("membership_qr_waiting", Res.string.membership_qr_waiting)
  // recharge and recharge_amount are separate keys, so both are kept. Only an exact key match
  // would make a later put replace an earlier one.
  map.put("membership_recharge", Res.string.membership_recharge)
  map.put("membership_recharge_amount", Res.string.membership_recharge_amount)
  map.put("membership_select_payment", Res.string.membership_select_payment)
  map.put("membership_tab_membership", Res.string.membership_tab_membership)
  map.put("membership_tab_traffic", Res.string.membership_tab_traffic)
  map.put("membership_tab_wallet", Res.string.membership_tab_wallet)
  map.put("monthly_quota", Res.string.monthly_quota)
  map.put("monthly_traffic", Res.string.monthly_traffic)
  map.put("my_traffic_vouchers", Res.string.my_traffic_vouchers)
  map.put("no_coupon", Res.string.no_coupon)
  map.put("not_selected", Res.string.not_selected)
  map.put("not_subscribed", Res.string.not_subscribed)
  map.put("order_coupon", Res.string.order_coupon)
  map.put("order_no_label", Res.string.order_no_label)
  map.put("order_no_prefix", Res.string.order_no_prefix)
  map.put("order_preview", Res.string.order_preview)
  map.put("order_status_cancelled", Res.string.order_status_cancelled)
  map.put("order_status_expired", Res.string.order_status_expired)
  map.put("order_status_paid", Res.string.order_status_paid)
  map.put("order_status_pending", Res.string.order_status_pending)
  map.put("order_status_refunded", Res.string.order_status_refunded)
  map.put("payment_title_continue", Res.string.payment_title_continue)
  map.put("payment_title_membership", Res.string.payment_title_membership)
  map.put("payment_title_traffic", Res.string.payment_title_traffic)
  // The four period keys are registered as month, monthly, year, yearly, even though each file
  // stores them as monthly, month, yearly, year.
  map.put("period_month", Res.string.period_month)
  map.put("period_monthly", Res.string.period_monthly)
  map.put("period_year", Res.string.period_year)
  map.put("period_yearly", Res.string.period_yearly)
  map.put("permanent_valid", Res.string.permanent_valid)
  map.put("pick_membership_coupon", Res.string.pick_membership_coupon)
  map.put("pick_traffic_coupon", Res.string.pick_traffic_coupon)
  map.put("purchase_traffic", Res.string.purchase_traffic)
  map.put("purchase_traffic_amount", Res.string.purchase_traffic_amount)
  map.put("reapply_invoice", Res.string.reapply_invoice)
  map.put("receive", Res.string.receive)
  map.put("recharge", Res.string.recharge)
  map.put("redeem", Res.string.redeem)
  // refresh is the entry after which zh-TW and default offsets stop matching, but its handle is
  // registered like any other, by key alone.
  map.put("refresh", Res.string.refresh)
  map.put("select", Res.string.select)
  map.put("select_traffic_tier", Res.string.select_traffic_tier)
  map.put("show_cancelled_orders", Res.string.show_cancelled_orders)
  map.put("subscribe_now", Res.string.subscribe_now)
  map.put("success_auto_renew_off", Res.string.success_auto_renew_off)
  map.put("success_auto_renew_on", Res.string.success_auto_renew_on)
  // success_exchange and success_exchange_traffic differ only by a suffix, and both are put under
  // their full keys. Shortening either literal to the other would make one put replace the other's
  // handle.
  map.put("success_exchange", Res.string.success_exchange)
  map.put("success_exchange_traffic", Res.string.success_exchange_traffic)
  map.put("success_invoice_submit", Res.string.success_invoice_submit)
  map.put("success_order_cancelled", Res.string.success_order_cancelled)
  map.put("success_purchase", Res.string.success_purchase)
  map.put("success_receive", Res.string.success_receive)
  map.put("traffic_back_to_purchase", Res.string.traffic_back_to_purchase)
  map.put("traffic_balance_extra", Res.string.traffic_balance_extra)
  // This is the last of the 100 puts, each a distinct key. Calling the function twice on the same
  // map puts the same cached handles again under the same keys, so the map ends up unchanged.
  map.put("traffic_balance_monthly", Res.string.traffic_balance_monthly)
}
