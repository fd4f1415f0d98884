/*
 * Declares localized string handles for this feature module, plus a function that registers them
 * by key. Each handle is a lazily built StringResource. Its items point at a byte range inside one
 * of three packed .cvr files under MD: an English variant, a Chinese (Taiwan) variant and an
 * unqualified default. At runtime the resource library picks the item whose qualifiers fit the
 * current locale and reads only that slice, so every offset and size must match the packed files
 * exactly. _collectCommonMainString0Resources reads every handle, which runs all the lazy blocks,
 * and puts the results into a map the caller supplies. The file-level opt-in lets the declarations
 * below use APIs marked InternalResourceApi.
 */
@file:OptIn(InternalResourceApi::class)

package anymore.feature_main.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Base path of the packaged compose resources of this module.
private const val MD: String = "composeResources/anymore.feature_main.generated.resources/"

/**
 * The initializer runs once, on first read, because of `by lazy`, which is synchronized by
 * default. Concurrent first reads therefore still produce one shared StringResource, and later
 * reads return the cached instance.
 */
val Res.string.account_settings: StringResource by lazy {
      // The id is "string:" plus the key, and the key repeats the property name.
      // _collectCommonMainString0Resources uses the same key string for its map entry, so renaming
      // one without the others splits lookups. Each ResourceItem gives qualifiers, file path, byte
      // offset and byte length. The English entry here reads 48 bytes starting at offset 10, which
      // covers bytes 10 to 57.
      StringResource("string:account_settings", "account_settings", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 10, 48),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 10, 40),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 40)
      ))
    }

/**
 * Offsets within one file chain with a one-byte gap. In values-en, account_settings ends at 10 +
 * 48 = 58, so app_name starts at 59. In values, 10 + 40 = 50 gives 51. Changing one entry's length
 * would shift every later offset in that same file.
 */
val Res.string.app_name: StringResource by lazy {
      StringResource("string:app_name", "app_name", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 59, 36),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 51, 36),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 51, 36)
      ))
    }

/**
 * The three items drive locale selection. An English locale picks the values-en item and a Chinese
 * Taiwan locale picks the values-zh-rTW item. A locale with no qualified match, such as French,
 * falls back to the item with the empty qualifier set.
 */
val Res.string.back: StringResource by lazy {
      StringResource("string:back", "back", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 96, 20),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 88, 20),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 88, 20)
      ))
    }

/**
 * Sizes differ between locales, so one key sits at different offsets in each file.
 * bind_phone_title starts at 117 in values-en but at 109 in the other two files. The reason is
 * that the earlier English entries are 8 bytes longer in total: 48 + 36 + 20 = 104 against 40 + 36
 * + 20 = 96, and each file adds three one-byte gaps after the start at 10.
 */
val Res.string.bind_phone_title: StringResource by lazy {
      StringResource("string:bind_phone_title", "bind_phone_title", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 117, 40),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 109, 44),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 109, 44)
      ))
    }

/**
 * bind_phone_title is 40 bytes in English but 44 in the other two files, which narrows the lead to
 * 4 bytes. That gives 117 + 40 + 1 = 158 in values-en against 109 + 44 + 1 = 154 elsewhere.
 */
val Res.string.brand_subtitle: StringResource by lazy {
      StringResource("string:brand_subtitle", "brand_subtitle", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 158, 38),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 154, 38),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 154, 38)
      ))
    }

/**
 * cancel follows brand_subtitle with the same 38-byte size in all three files, so the 4-byte lead
 * holds: 158 + 38 + 1 = 197 against 154 + 38 + 1 = 193.
 */
val Res.string.cancel: StringResource by lazy {
      StringResource("string:cancel", "cancel", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 197, 22),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 193, 22),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 193, 22)
      ))
    }

val Res.string.close: StringResource by lazy {
      StringResource("string:close", "close", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 220, 21),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 216, 21),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 216, 21)
      ))
    }

/**
 * daily_checkin is 41 bytes in English and 37 in the other two files, which widens the lead again.
 * The next entry lands at 242 + 41 + 1 = 284 against 238 + 37 + 1 = 276.
 */
val Res.string.daily_checkin: StringResource by lazy {
      StringResource("string:daily_checkin", "daily_checkin", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 242, 41),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 238, 37),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 238, 37)
      ))
    }

/**
 * At 99 bytes in values-en this is the longest entry so far. A StringResource only records a
 * range, so nothing here limits a string's length beyond keeping the offsets consistent.
 */
val Res.string.in_app_web_browser_hint: StringResource by lazy {
      StringResource("string:in_app_web_browser_hint", "in_app_web_browser_hint", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 284, 99),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 276, 95),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 276, 95)
      ))
    }

/**
 * Here the values and values-zh-rTW files stop matching. logout takes 30 bytes in the default file
 * but 22 in the Taiwan file. From membership_center on, the default file therefore runs 8 bytes
 * ahead: 372 + 30 + 1 = 403 against 372 + 22 + 1 = 395.
 */
val Res.string.logout: StringResource by lazy {
      StringResource("string:logout", "logout", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 384, 26),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 372, 22),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 372, 30)
      ))
    }

val Res.string.membership_center: StringResource by lazy {
      StringResource("string:membership_center", "membership_center", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 411, 53),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 395, 45),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 403, 45)
      ))
    }

/**
 * The 8-byte difference between the two non-English files carries forward unchanged while their
 * sizes agree. Here it is 441 against 449, and for the next key 441 + 27 + 1 = 469 against 449 +
 * 27 + 1 = 477.
 */
val Res.string.passkey: StringResource by lazy {
      StringResource("string:passkey", "passkey", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 465, 27),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 441, 27),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 449, 27)
      ))
    }

/**
 * All three sizes are equal for qr_login_confirm_title, so each file advances by 55 bytes. The
 * next key starts at 548, 524 and 532.
 */
val Res.string.qr_login_confirm_title: StringResource by lazy {
      StringResource("string:qr_login_confirm_title", "qr_login_confirm_title", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 493, 54),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 469, 54),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 477, 54)
      ))
    }

val Res.string.qr_scan_title: StringResource by lazy {
      StringResource("string:qr_scan_title", "qr_scan_title", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 548, 29),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 524, 33),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 532, 33)
      ))
    }

/**
 * Each StringResource holds exactly one item per variant file. A key missing from one file would
 * need its item dropped here too, or the library would read whatever bytes sit at that offset.
 */
val Res.string.qr_scan_unrecognized: StringResource by lazy {
      StringResource("string:qr_scan_unrecognized", "qr_scan_unrecognized", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 578, 56),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 558, 60),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 566, 60)
      ))
    }

val Res.string.relations_title: StringResource by lazy {
      StringResource("string:relations_title", "relations_title", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 635, 51),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 619, 43),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 627, 43)
      ))
    }

val Res.string.search_action: StringResource by lazy {
      StringResource("string:search_action", "search_action", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 687, 29),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 663, 29),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 671, 29)
      ))
    }

val Res.string.search_all: StringResource by lazy {
      StringResource("string:search_all", "search_all", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 717, 22),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 693, 26),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 701, 26)
      ))
    }

val Res.string.search_clear_history: StringResource by lazy {
      StringResource("string:search_clear_history", "search_clear_history", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 740, 48),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 720, 44),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 728, 44)
      ))
    }

val Res.string.search_empty: StringResource by lazy {
      StringResource("string:search_empty", "search_empty", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 789, 44),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 765, 52),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 773, 52)
      ))
    }

/**
 * The five search_file_type entries use the same sizes in the Taiwan and default files. Their
 * offsets therefore stay exactly 8 apart, such as 818 against 826.
 */
val Res.string.search_file_type_audio: StringResource by lazy {
      StringResource("string:search_file_type_audio", "search_file_type_audio", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 834, 38),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 818, 38),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 826, 38)
      ))
    }

val Res.string.search_file_type_doc: StringResource by lazy {
      StringResource("string:search_file_type_doc", "search_file_type_doc", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 873, 32),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 857, 32),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 865, 32)
      ))
    }

val Res.string.search_file_type_image: StringResource by lazy {
      StringResource("string:search_file_type_image", "search_file_type_image", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 906, 38),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 890, 38),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 898, 38)
      ))
    }

val Res.string.search_file_type_pdf: StringResource by lazy {
      StringResource("string:search_file_type_pdf", "search_file_type_pdf", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 945, 32),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 929, 32),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 937, 32)
      ))
    }

val Res.string.search_file_type_video: StringResource by lazy {
      StringResource("string:search_file_type_video", "search_file_type_video", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 978, 38),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 962, 38),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 970, 38)
      ))
    }

/**
 * search_files starts where search_file_type_video ends plus the gap: 978 + 38 + 1 = 1017 in
 * values-en.
 */
val Res.string.search_files: StringResource by lazy {
      StringResource("string:search_files", "search_files", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1017, 36),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1001, 36),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1009, 36)
      ))
    }

val Res.string.search_filter_type: StringResource by lazy {
      StringResource("string:search_filter_type", "search_filter_type", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1054, 34),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1038, 34),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1046, 34)
      ))
    }

val Res.string.search_filter_zone: StringResource by lazy {
      StringResource("string:search_filter_zone", "search_filter_zone", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1089, 34),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1073, 34),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1081, 34)
      ))
    }

/**
 * search_placeholder is 58 bytes in the default file but 54 in the Taiwan file, so the default
 * file's lead grows from 8 to 12 bytes. search_zone_storage then starts at 1175 against 1163.
 */
val Res.string.search_placeholder: StringResource by lazy {
      StringResource("string:search_placeholder", "search_placeholder", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1124, 58),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1108, 54),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1116, 58)
      ))
    }

val Res.string.search_zone_storage: StringResource by lazy {
      StringResource("string:search_zone_storage", "search_zone_storage", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1183, 39),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1163, 39),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1175, 39)
      ))
    }

val Res.string.search_zone_temp: StringResource by lazy {
      StringResource("string:search_zone_temp", "search_zone_temp", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1223, 32),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1203, 36),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1215, 36)
      ))
    }

/**
 * settings takes 28 bytes in English against 24 in the other files. Both values-en and the default
 * file started this entry 4 bytes apart (1256 and 1252), so the gap between them widens to 8 for
 * tab_files.
 */
val Res.string.settings: StringResource by lazy {
      StringResource("string:settings", "settings", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1256, 28),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1240, 24),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1252, 24)
      ))
    }

val Res.string.tab_files: StringResource by lazy {
      StringResource("string:tab_files", "tab_files", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1285, 25),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1265, 25),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1277, 25)
      ))
    }

val Res.string.tab_home: StringResource by lazy {
      StringResource("string:tab_home", "tab_home", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1311, 24),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1291, 24),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1303, 24)
      ))
    }

/**
 * tab_me sits after tab_messages in every file, even though it is declared before it here. In
 * values-en, tab_home ends at 1311 + 24 = 1335, tab_messages occupies 1336 to 1367, and tab_me
 * starts at 1369. Offsets are absolute, so the order of declarations in this file does not need to
 * match the order in the packed file.
 */
val Res.string.tab_me: StringResource by lazy {
      StringResource("string:tab_me", "tab_me", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1369, 18),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1345, 22),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1357, 22)
      ))
    }

/**
 * tab_messages follows tab_home directly in each file: 1291 + 24 + 1 = 1316 in values-zh-rTW and
 * 1303 + 24 + 1 = 1328 in values.
 */
val Res.string.tab_messages: StringResource by lazy {
      StringResource("string:tab_messages", "tab_messages", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1336, 32),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1316, 28),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1328, 28)
      ))
    }

/**
 * tab_shares follows tab_me, not tab_messages: 1369 + 18 + 1 = 1388 in values-en and 1357 + 22 + 1
 * = 1380 in values.
 */
val Res.string.tab_shares: StringResource by lazy {
      StringResource("string:tab_shares", "tab_shares", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1388, 30),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1368, 34),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1380, 34)
      ))
    }

val Res.string.tab_transfer: StringResource by lazy {
      StringResource("string:tab_transfer", "tab_transfer", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1419, 32),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1403, 28),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1415, 28)
      ))
    }

/**
 * theme's English slice covers bytes 1452 to 1472. Its default slice covers bytes 1444 to 1464.
 */
val Res.string.theme: StringResource by lazy {
      StringResource("string:theme", "theme", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1452, 21),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1432, 21),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1444, 21)
      ))
    }

/**
 * Callers must opt in to InternalResourceApi to use this function, as this file does. It adds
 * entries to the given map and returns nothing. Entries under other keys are left alone, and an
 * existing entry under one of these keys is replaced, because put overwrites.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Reading Res.string.account_settings here runs its lazy initializer if that has not happened
  // yet. One call to this function therefore builds all 39 StringResource objects at once, rather
  // than leaving each to its first use.
  map.put("account_settings", Res.string.account_settings)
  map.put("app_name", Res.string.app_name)
  map.put("back", Res.string.back)
  map.put("bind_phone_title", Res.string.bind_phone_title)
  map.put("brand_subtitle", Res.string.brand_subtitle)
  map.put("cancel", Res.string.cancel)
  map.put("close", Res.string.close)
  map.put("daily_checkin", Res.string.daily_checkin)
  map.put("in_app_web_browser_hint", Res.string.in_app_web_browser_hint)
  map.put("logout", Res.string.logout)
  map.put("membership_center", Res.string.membership_center)
  map.put("passkey", Res.string.passkey)
  map.put("qr_login_confirm_title", Res.string.qr_login_confirm_title)
  map.put("qr_scan_title", Res.string.qr_scan_title)
  map.put("qr_scan_unrecognized", Res.string.qr_scan_unrecognized)
  map.put("relations_title", Res.string.relations_title)
  map.put("search_action", Res.string.search_action)
  map.put("search_all", Res.string.search_all)
  map.put("search_clear_history", Res.string.search_clear_history)
  map.put("search_empty", Res.string.search_empty)
  map.put("search_file_type_audio", Res.string.search_file_type_audio)
  map.put("search_file_type_doc", Res.string.search_file_type_doc)
  map.put("search_file_type_image", Res.string.search_file_type_image)
  map.put("search_file_type_pdf", Res.string.search_file_type_pdf)
  map.put("search_file_type_video", Res.string.search_file_type_video)
  map.put("search_files", Res.string.search_files)
  map.put("search_filter_type", Res.string.search_filter_type)
  map.put("search_filter_zone", Res.string.search_filter_zone)
  map.put("search_placeholder", Res.string.search_placeholder)
  map.put("search_zone_storage", Res.string.search_zone_storage)
  map.put("search_zone_temp", Res.string.search_zone_temp)
  map.put("settings", Res.string.settings)
  map.put("tab_files", Res.string.tab_files)
  map.put("tab_home", Res.string.tab_home)
  map.put("tab_me", Res.string.tab_me)
  map.put("tab_messages", Res.string.tab_messages)
  map.put("tab_shares", Res.string.tab_shares)
  map.put("tab_transfer", Res.string.tab_transfer)
  // There are 39 distinct keys, one per property above, so the map grows by at most 39 entries. A
  // new property needs a matching put here, or lookups by key will not find it.
  map.put("theme", Res.string.theme)
}
