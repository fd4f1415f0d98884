/*
 * Declares lazily built string resources for the transfer feature, one extension property on
 * Res.string per key, and a function that puts every one of them into a map the caller supplies.
 * Each resource holds three variants: English, Chinese with region TW, and a default with no
 * qualifiers. Each variant finds its text by a byte offset and a byte length inside a
 * strings.commonMain.cvr file. Compose resources picks the variant whose qualifiers match the
 * current environment and uses the empty-qualifier item when none match. A property is built only
 * on first read, and the collect function reads each property declared here.
 */
package anymore.feature_transfer.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Every file path in the items below starts with this prefix, followed by a values folder name and
 * strings.commonMain.cvr.
 */
private const val MD: String = "composeResources/anymore.feature_transfer.generated.resources/"

/**
 * Kotlin's lazy runs the initializer once and synchronizes it by default, so every later read
 * returns the same StringResource instance. The id argument carries a "string:" prefix, while the
 * key argument is the bare name that the collect function below also uses as its map key.
 */
internal val Res.string.download_cancelled: StringResource by lazy {
      // Each ResourceItem takes qualifiers, a file path, a byte offset and a byte length. This
      // entry starts at offset 10 in all three files, so bytes 0 to 9 of each file come before any
      // entry. It covers 38 bytes, and the next entry starts at 10 + 38 + 1 = 49. The files keep
      // one byte between neighbouring entries, and every later offset here follows that rule.
      StringResource("string:download_cancelled", "download_cancelled", setOf(ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_transfer.generated.resources/values-en/strings.commonMain.cvr", 10, 38), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_transfer.generated.resources/values-zh-rTW/strings.commonMain.cvr", 10, 38), ResourceItem(setOf(), "composeResources/anymore.feature_transfer.generated.resources/values/strings.commonMain.cvr", 10, 38)))
}

/**
 * In every resource in this file, the zh-TW item and the default item carry the same offset and
 * length, so those two files share one byte layout. Only the English file's positions drift away
 * from them.
 */
internal val Res.string.download_destination_path: StringResource by lazy {
      // The English text takes 53 bytes here and the others take 57. The next entry therefore
      // starts at 49 + 53 + 1 = 103 in English but at 49 + 57 + 1 = 107 in the other two files,
      // leaving English 4 bytes behind.
      StringResource("string:download_destination_path", "download_destination_path", setOf(ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_transfer.generated.resources/values-en/strings.commonMain.cvr", 49, 53), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_transfer.generated.resources/values-zh-rTW/strings.commonMain.cvr", 49, 57), ResourceItem(setOf(), "composeResources/anymore.feature_transfer.generated.resources/values/strings.commonMain.cvr", 49, 57)))
}

/**
 * The English text is 4 bytes longer this time, so the two layouts meet again: 103 + 44 + 1 = 148
 * and 107 + 40 + 1 = 148, which is where download_failed starts in all three files.
 */
internal val Res.string.download_downloading: StringResource by lazy {
      StringResource("string:download_downloading", "download_downloading", setOf(ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_transfer.generated.resources/values-en/strings.commonMain.cvr", 103, 44), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_transfer.generated.resources/values-zh-rTW/strings.commonMain.cvr", 107, 40), ResourceItem(setOf(), "composeResources/anymore.feature_transfer.generated.resources/values/strings.commonMain.cvr", 107, 40)))
}

/**
 * All three variants share offset 148 and length 31, so in each file the next entry,
 * download_file_deleted, begins at 148 + 31 + 1 = 180.
 */
internal val Res.string.download_failed: StringResource by lazy {
      StringResource("string:download_failed", "download_failed", setOf(ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_transfer.generated.resources/values-en/strings.commonMain.cvr", 148, 31), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_transfer.generated.resources/values-zh-rTW/strings.commonMain.cvr", 148, 31), ResourceItem(setOf(), "composeResources/anymore.feature_transfer.generated.resources/values/strings.commonMain.cvr", 148, 31)))
}

/**
 * The layouts still agree here, and 180 + 41 + 1 = 222 gives the start of download_merge in each
 * file.
 */
internal val Res.string.download_file_deleted: StringResource by lazy {
      StringResource("string:download_file_deleted", "download_file_deleted", setOf(ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_transfer.generated.resources/values-en/strings.commonMain.cvr", 180, 41), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_transfer.generated.resources/values-zh-rTW/strings.commonMain.cvr", 180, 41), ResourceItem(setOf(), "composeResources/anymore.feature_transfer.generated.resources/values/strings.commonMain.cvr", 180, 41)))
}

/**
 * The entry covers bytes 222 to 255 in every file, and 222 + 34 + 1 = 257 is where
 * download_prepare begins.
 */
internal val Res.string.download_merge: StringResource by lazy {
      StringResource("string:download_merge", "download_merge", setOf(ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_transfer.generated.resources/values-en/strings.commonMain.cvr", 222, 34), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_transfer.generated.resources/values-zh-rTW/strings.commonMain.cvr", 222, 34), ResourceItem(setOf(), "composeResources/anymore.feature_transfer.generated.resources/values/strings.commonMain.cvr", 222, 34)))
}

/**
 * 257 + 36 + 1 = 294 gives the start of download_success. All three files still place this entry
 * identically.
 */
internal val Res.string.download_prepare: StringResource by lazy {
      StringResource("string:download_prepare", "download_prepare", setOf(ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_transfer.generated.resources/values-en/strings.commonMain.cvr", 257, 36), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_transfer.generated.resources/values-zh-rTW/strings.commonMain.cvr", 257, 36), ResourceItem(setOf(), "composeResources/anymore.feature_transfer.generated.resources/values/strings.commonMain.cvr", 257, 36)))
}

/**
 * 294 + 36 + 1 = 331 is the offset of download_task_named, not of download_task. The byte order
 * inside the cvr files does not follow the declaration order in this file, so an offset cannot be
 * inferred from where a property sits here.
 */
internal val Res.string.download_success: StringResource by lazy {
      StringResource("string:download_success", "download_success", setOf(ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_transfer.generated.resources/values-en/strings.commonMain.cvr", 294, 36), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_transfer.generated.resources/values-zh-rTW/strings.commonMain.cvr", 294, 36), ResourceItem(setOf(), "composeResources/anymore.feature_transfer.generated.resources/values/strings.commonMain.cvr", 294, 36)))
}

/**
 * This entry sits right after download_task_named: 331 + 51 + 1 = 383. The English text is 41
 * bytes against 37, so download_uncompress starts at 425 in English and at 421 in the other files,
 * leaving English 4 bytes ahead.
 */
internal val Res.string.download_task: StringResource by lazy {
      StringResource("string:download_task", "download_task", setOf(ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_transfer.generated.resources/values-en/strings.commonMain.cvr", 383, 41), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_transfer.generated.resources/values-zh-rTW/strings.commonMain.cvr", 383, 37), ResourceItem(setOf(), "composeResources/anymore.feature_transfer.generated.resources/values/strings.commonMain.cvr", 383, 37)))
}

/**
 * This entry is declared after download_task but stored before it in each file. It starts at 331,
 * right after download_success, and has the same length of 51 bytes in all three variants.
 */
internal val Res.string.download_task_named: StringResource by lazy {
      StringResource("string:download_task_named", "download_task_named", setOf(ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_transfer.generated.resources/values-en/strings.commonMain.cvr", 331, 51), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_transfer.generated.resources/values-zh-rTW/strings.commonMain.cvr", 331, 51), ResourceItem(setOf(), "composeResources/anymore.feature_transfer.generated.resources/values/strings.commonMain.cvr", 331, 51)))
}

/**
 * The English text is again 4 bytes longer, 43 against 39, so the gap grows to 8 bytes:
 * download_waiting starts at 425 + 43 + 1 = 469 in English and at 421 + 39 + 1 = 461 elsewhere.
 */
internal val Res.string.download_uncompress: StringResource by lazy {
      StringResource("string:download_uncompress", "download_uncompress", setOf(ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_transfer.generated.resources/values-en/strings.commonMain.cvr", 425, 43), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_transfer.generated.resources/values-zh-rTW/strings.commonMain.cvr", 421, 39), ResourceItem(setOf(), "composeResources/anymore.feature_transfer.generated.resources/values/strings.commonMain.cvr", 421, 39)))
}

/**
 * The lengths are equal, so the 8-byte gap carries over: empty_active starts at 469 + 36 + 1 = 506
 * in English and at 461 + 36 + 1 = 498 in the others.
 */
internal val Res.string.download_waiting: StringResource by lazy {
      StringResource("string:download_waiting", "download_waiting", setOf(ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_transfer.generated.resources/values-en/strings.commonMain.cvr", 469, 36), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_transfer.generated.resources/values-zh-rTW/strings.commonMain.cvr", 461, 36), ResourceItem(setOf(), "composeResources/anymore.feature_transfer.generated.resources/values/strings.commonMain.cvr", 461, 36)))
}

/**
 * Here the English text is 12 bytes shorter, 40 against 52. The layouts cross over, and
 * empty_completed starts at 506 + 40 + 1 = 547 in English against 498 + 52 + 1 = 551, leaving
 * English 4 bytes behind.
 */
internal val Res.string.empty_active: StringResource by lazy {
      StringResource("string:empty_active", "empty_active", setOf(ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_transfer.generated.resources/values-en/strings.commonMain.cvr", 506, 40), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_transfer.generated.resources/values-zh-rTW/strings.commonMain.cvr", 498, 52), ResourceItem(setOf(), "composeResources/anymore.feature_transfer.generated.resources/values/strings.commonMain.cvr", 498, 52)))
}

/**
 * English 547 + 47 + 1 = 595 and the others 551 + 51 + 1 = 603, so empty_tasks starts 8 bytes
 * earlier in the English file.
 */
internal val Res.string.empty_completed: StringResource by lazy {
      StringResource("string:empty_completed", "empty_completed", setOf(ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_transfer.generated.resources/values-en/strings.commonMain.cvr", 547, 47), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_transfer.generated.resources/values-zh-rTW/strings.commonMain.cvr", 551, 51), ResourceItem(setOf(), "composeResources/anymore.feature_transfer.generated.resources/values/strings.commonMain.cvr", 551, 51)))
}

/**
 * Both lengths are 43, so the 8-byte gap holds: no_active_uploads starts at 639 in English and at
 * 647 in the other two files.
 */
internal val Res.string.empty_tasks: StringResource by lazy {
      StringResource("string:empty_tasks", "empty_tasks", setOf(ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_transfer.generated.resources/values-en/strings.commonMain.cvr", 595, 43), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_transfer.generated.resources/values-zh-rTW/strings.commonMain.cvr", 603, 43), ResourceItem(setOf(), "composeResources/anymore.feature_transfer.generated.resources/values/strings.commonMain.cvr", 603, 43)))
}

/**
 * The English text is 49 bytes and the others are 57. This widens the gap to 16: no_download_tasks
 * starts at 639 + 49 + 1 = 689 in English and at 647 + 57 + 1 = 705 elsewhere.
 */
internal val Res.string.no_active_uploads: StringResource by lazy {
      StringResource("string:no_active_uploads", "no_active_uploads", setOf(ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_transfer.generated.resources/values-en/strings.commonMain.cvr", 639, 49), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_transfer.generated.resources/values-zh-rTW/strings.commonMain.cvr", 647, 57), ResourceItem(setOf(), "composeResources/anymore.feature_transfer.generated.resources/values/strings.commonMain.cvr", 647, 57)))
}

/**
 * The lengths are equal at 49, so preferences_max_downloads starts at 689 + 49 + 1 = 739 in
 * English and at 705 + 49 + 1 = 755 in the others.
 */
internal val Res.string.no_download_tasks: StringResource by lazy {
      StringResource("string:no_download_tasks", "no_download_tasks", setOf(ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_transfer.generated.resources/values-en/strings.commonMain.cvr", 689, 49), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_transfer.generated.resources/values-zh-rTW/strings.commonMain.cvr", 705, 49), ResourceItem(setOf(), "composeResources/anymore.feature_transfer.generated.resources/values/strings.commonMain.cvr", 705, 49)))
}

/**
 * The English text is 12 bytes longer, 61 against 49, which narrows the gap to 4:
 * preferences_max_uploads starts at 739 + 61 + 1 = 801 in English and at 755 + 49 + 1 = 805
 * elsewhere.
 */
internal val Res.string.preferences_max_downloads: StringResource by lazy {
      StringResource("string:preferences_max_downloads", "preferences_max_downloads", setOf(ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_transfer.generated.resources/values-en/strings.commonMain.cvr", 739, 61), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_transfer.generated.resources/values-zh-rTW/strings.commonMain.cvr", 755, 49), ResourceItem(setOf(), "composeResources/anymore.feature_transfer.generated.resources/values/strings.commonMain.cvr", 755, 49)))
}

/**
 * English 801 + 55 + 1 = 857 against 805 + 47 + 1 = 853, so English moves 4 bytes ahead. The entry
 * that follows in every file is preferences_night_resume_desc, which is stored ahead of
 * preferences_night_resume.
 */
internal val Res.string.preferences_max_uploads: StringResource by lazy {
      StringResource("string:preferences_max_uploads", "preferences_max_uploads", setOf(ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_transfer.generated.resources/values-en/strings.commonMain.cvr", 801, 55), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_transfer.generated.resources/values-zh-rTW/strings.commonMain.cvr", 805, 47), ResourceItem(setOf(), "composeResources/anymore.feature_transfer.generated.resources/values/strings.commonMain.cvr", 805, 47)))
}

/**
 * This entry sits after its _desc entry in each file: 857 + 121 + 1 = 979 in English and 853 + 105
 * + 1 = 959 in the others. Its end gives the start of preferences_speed_limit_unlimited: 979 + 52
 * + 1 = 1032 and 959 + 56 + 1 = 1016.
 */
internal val Res.string.preferences_night_resume: StringResource by lazy {
      StringResource("string:preferences_night_resume", "preferences_night_resume", setOf(ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_transfer.generated.resources/values-en/strings.commonMain.cvr", 979, 52), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_transfer.generated.resources/values-zh-rTW/strings.commonMain.cvr", 959, 56), ResourceItem(setOf(), "composeResources/anymore.feature_transfer.generated.resources/values/strings.commonMain.cvr", 959, 56)))
}

/**
 * With 121 English bytes and 105 in the other files, this entry alone widens the English lead from
 * 4 to 20 bytes.
 */
internal val Res.string.preferences_night_resume_desc: StringResource by lazy {
      StringResource("string:preferences_night_resume_desc", "preferences_night_resume_desc", setOf(ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_transfer.generated.resources/values-en/strings.commonMain.cvr", 857, 121), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_transfer.generated.resources/values-zh-rTW/strings.commonMain.cvr", 853, 105), ResourceItem(setOf(), "composeResources/anymore.feature_transfer.generated.resources/values/strings.commonMain.cvr", 853, 105)))
}

/**
 * This entry is stored after its _unlimited and _value entries: 1086 + 49 + 1 = 1136 in English
 * and 1070 + 49 + 1 = 1120 elsewhere. Its end leads to preferences_transfer_hint at 1136 + 59 + 1
 * = 1196 and 1120 + 47 + 1 = 1168.
 */
internal val Res.string.preferences_speed_limit: StringResource by lazy {
      StringResource("string:preferences_speed_limit", "preferences_speed_limit", setOf(ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_transfer.generated.resources/values-en/strings.commonMain.cvr", 1136, 59), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_transfer.generated.resources/values-zh-rTW/strings.commonMain.cvr", 1120, 47), ResourceItem(setOf(), "composeResources/anymore.feature_transfer.generated.resources/values/strings.commonMain.cvr", 1120, 47)))
}

/**
 * Both variants are 53 bytes long, so preferences_speed_limit_value starts at 1032 + 53 + 1 = 1086
 * in English and at 1016 + 53 + 1 = 1070 in the others.
 */
internal val Res.string.preferences_speed_limit_unlimited: StringResource by lazy {
      StringResource("string:preferences_speed_limit_unlimited", "preferences_speed_limit_unlimited", setOf(ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_transfer.generated.resources/values-en/strings.commonMain.cvr", 1032, 53), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_transfer.generated.resources/values-zh-rTW/strings.commonMain.cvr", 1016, 53), ResourceItem(setOf(), "composeResources/anymore.feature_transfer.generated.resources/values/strings.commonMain.cvr", 1016, 53)))
}

/**
 * This entry is stored between _unlimited and the bare preferences_speed_limit entry. With 49
 * bytes in every variant, the 16-byte English lead is unchanged.
 */
internal val Res.string.preferences_speed_limit_value: StringResource by lazy {
      StringResource("string:preferences_speed_limit_value", "preferences_speed_limit_value", setOf(ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_transfer.generated.resources/values-en/strings.commonMain.cvr", 1086, 49), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_transfer.generated.resources/values-zh-rTW/strings.commonMain.cvr", 1070, 49), ResourceItem(setOf(), "composeResources/anymore.feature_transfer.generated.resources/values/strings.commonMain.cvr", 1070, 49)))
}

/**
 * The entry follows preferences_transfer_hint: 1196 + 169 + 1 = 1366 in English and 1168 + 177 + 1
 * = 1346 elsewhere. preferences_wifi_only_desc then begins at 1366 + 40 + 1 = 1407 and 1346 + 44 +
 * 1 = 1391.
 */
internal val Res.string.preferences_transfer: StringResource by lazy {
      StringResource("string:preferences_transfer", "preferences_transfer", setOf(ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_transfer.generated.resources/values-en/strings.commonMain.cvr", 1366, 40), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_transfer.generated.resources/values-zh-rTW/strings.commonMain.cvr", 1346, 44), ResourceItem(setOf(), "composeResources/anymore.feature_transfer.generated.resources/values/strings.commonMain.cvr", 1346, 44)))
}

/**
 * At 169 and 177 bytes, these are the longest entries in this file, and they shrink the English
 * lead from 28 bytes to 20.
 */
internal val Res.string.preferences_transfer_hint: StringResource by lazy {
      StringResource("string:preferences_transfer_hint", "preferences_transfer_hint", setOf(ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_transfer.generated.resources/values-en/strings.commonMain.cvr", 1196, 169), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_transfer.generated.resources/values-zh-rTW/strings.commonMain.cvr", 1168, 177), ResourceItem(setOf(), "composeResources/anymore.feature_transfer.generated.resources/values/strings.commonMain.cvr", 1168, 177)))
}

/**
 * This entry is stored after its _desc entry, at 1407 + 86 + 1 = 1494 in English and 1391 + 98 + 1
 * = 1490 elsewhere. segment_active follows at 1494 + 45 + 1 = 1540 and 1490 + 61 + 1 = 1552,
 * leaving English 12 bytes behind.
 */
internal val Res.string.preferences_wifi_only: StringResource by lazy {
      StringResource("string:preferences_wifi_only", "preferences_wifi_only", setOf(ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_transfer.generated.resources/values-en/strings.commonMain.cvr", 1494, 45), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_transfer.generated.resources/values-zh-rTW/strings.commonMain.cvr", 1490, 61), ResourceItem(setOf(), "composeResources/anymore.feature_transfer.generated.resources/values/strings.commonMain.cvr", 1490, 61)))
}

/**
 * The English description is 12 bytes shorter, 86 against 98, so the English lead over the other
 * files narrows from 16 bytes to 4.
 */
internal val Res.string.preferences_wifi_only_desc: StringResource by lazy {
      StringResource("string:preferences_wifi_only_desc", "preferences_wifi_only_desc", setOf(ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_transfer.generated.resources/values-en/strings.commonMain.cvr", 1407, 86), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_transfer.generated.resources/values-zh-rTW/strings.commonMain.cvr", 1391, 98), ResourceItem(setOf(), "composeResources/anymore.feature_transfer.generated.resources/values/strings.commonMain.cvr", 1391, 98)))
}

/**
 * English 1540 + 30 + 1 = 1571 and the others 1552 + 34 + 1 = 1587 give the start of
 * segment_completed. The English file is now 16 bytes behind.
 */
internal val Res.string.segment_active: StringResource by lazy {
      StringResource("string:segment_active", "segment_active", setOf(ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_transfer.generated.resources/values-en/strings.commonMain.cvr", 1540, 30), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_transfer.generated.resources/values-zh-rTW/strings.commonMain.cvr", 1552, 34), ResourceItem(setOf(), "composeResources/anymore.feature_transfer.generated.resources/values/strings.commonMain.cvr", 1552, 34)))
}

/**
 * tab_active_count starts at 1571 + 33 + 1 = 1605 in English and at 1587 + 37 + 1 = 1625 in the
 * others, a 20-byte difference.
 */
internal val Res.string.segment_completed: StringResource by lazy {
      StringResource("string:segment_completed", "segment_completed", setOf(ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_transfer.generated.resources/values-en/strings.commonMain.cvr", 1571, 33), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_transfer.generated.resources/values-zh-rTW/strings.commonMain.cvr", 1587, 37), ResourceItem(setOf(), "composeResources/anymore.feature_transfer.generated.resources/values/strings.commonMain.cvr", 1587, 37)))
}

/**
 * The lengths are equal at 44, so tab_download starts at 1605 + 44 + 1 = 1650 in English and at
 * 1625 + 44 + 1 = 1670 elsewhere.
 */
internal val Res.string.tab_active_count: StringResource by lazy {
      StringResource("string:tab_active_count", "tab_active_count", setOf(ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_transfer.generated.resources/values-en/strings.commonMain.cvr", 1605, 44), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_transfer.generated.resources/values-zh-rTW/strings.commonMain.cvr", 1625, 44), ResourceItem(setOf(), "composeResources/anymore.feature_transfer.generated.resources/values/strings.commonMain.cvr", 1625, 44)))
}

/**
 * English 1650 + 32 + 1 = 1683 against 1670 + 28 + 1 = 1699 for tab_settings. The English text is
 * 4 bytes longer, so the gap closes to 16.
 */
internal val Res.string.tab_download: StringResource by lazy {
      StringResource("string:tab_download", "tab_download", setOf(ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_transfer.generated.resources/values-en/strings.commonMain.cvr", 1650, 32), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_transfer.generated.resources/values-zh-rTW/strings.commonMain.cvr", 1670, 28), ResourceItem(setOf(), "composeResources/anymore.feature_transfer.generated.resources/values/strings.commonMain.cvr", 1670, 28)))
}

/**
 * tab_upload follows at 1683 + 32 + 1 = 1716 in English and at 1699 + 28 + 1 = 1728 in the other
 * two files.
 */
internal val Res.string.tab_settings: StringResource by lazy {
      StringResource("string:tab_settings", "tab_settings", setOf(ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_transfer.generated.resources/values-en/strings.commonMain.cvr", 1683, 32), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_transfer.generated.resources/values-zh-rTW/strings.commonMain.cvr", 1699, 28), ResourceItem(setOf(), "composeResources/anymore.feature_transfer.generated.resources/values/strings.commonMain.cvr", 1699, 28)))
}

/**
 * After this entry each file stores transfer_action_cancel_confirm_message: 1716 + 30 + 1 = 1747
 * in English and 1728 + 26 + 1 = 1755 elsewhere.
 */
internal val Res.string.tab_upload: StringResource by lazy {
      StringResource("string:tab_upload", "tab_upload", setOf(ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_transfer.generated.resources/values-en/strings.commonMain.cvr", 1716, 30), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_transfer.generated.resources/values-zh-rTW/strings.commonMain.cvr", 1728, 26), ResourceItem(setOf(), "composeResources/anymore.feature_transfer.generated.resources/values/strings.commonMain.cvr", 1728, 26)))
}

/**
 * This is stored last among the four cancel keys, at 1895 + 51 + 1 = 1947 in English and 1903 + 51
 * + 1 = 1955 elsewhere. Its end gives transfer_action_clear_completed at 1947 + 38 + 1 = 1986 and
 * 1955 + 38 + 1 = 1994.
 */
internal val Res.string.transfer_action_cancel: StringResource by lazy {
      StringResource("string:transfer_action_cancel", "transfer_action_cancel", setOf(ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_transfer.generated.resources/values-en/strings.commonMain.cvr", 1947, 38), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_transfer.generated.resources/values-zh-rTW/strings.commonMain.cvr", 1955, 38), ResourceItem(setOf(), "composeResources/anymore.feature_transfer.generated.resources/values/strings.commonMain.cvr", 1955, 38)))
}

/**
 * This is the first cancel entry in the byte layout. The title follows at 1747 + 82 + 1 = 1830 in
 * English and at 1755 + 86 + 1 = 1842 in the others.
 */
internal val Res.string.transfer_action_cancel_confirm_message: StringResource by lazy {
      StringResource("string:transfer_action_cancel_confirm_message", "transfer_action_cancel_confirm_message", setOf(ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_transfer.generated.resources/values-en/strings.commonMain.cvr", 1747, 82), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_transfer.generated.resources/values-zh-rTW/strings.commonMain.cvr", 1755, 86), ResourceItem(setOf(), "composeResources/anymore.feature_transfer.generated.resources/values/strings.commonMain.cvr", 1755, 86)))
}

/**
 * transfer_action_cancel_task follows at 1830 + 64 + 1 = 1895 in English and at 1842 + 60 + 1 =
 * 1903 elsewhere, so the English gap is back to 8 bytes.
 */
internal val Res.string.transfer_action_cancel_confirm_title: StringResource by lazy {
      StringResource("string:transfer_action_cancel_confirm_title", "transfer_action_cancel_confirm_title", setOf(ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_transfer.generated.resources/values-en/strings.commonMain.cvr", 1830, 64), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_transfer.generated.resources/values-zh-rTW/strings.commonMain.cvr", 1842, 60), ResourceItem(setOf(), "composeResources/anymore.feature_transfer.generated.resources/values/strings.commonMain.cvr", 1842, 60)))
}

/**
 * The lengths match at 51, so the bare transfer_action_cancel entry that follows keeps the same
 * 8-byte gap.
 */
internal val Res.string.transfer_action_cancel_task: StringResource by lazy {
      StringResource("string:transfer_action_cancel_task", "transfer_action_cancel_task", setOf(ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_transfer.generated.resources/values-en/strings.commonMain.cvr", 1895, 51), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_transfer.generated.resources/values-zh-rTW/strings.commonMain.cvr", 1903, 51), ResourceItem(setOf(), "composeResources/anymore.feature_transfer.generated.resources/values/strings.commonMain.cvr", 1903, 51)))
}

/**
 * This is stored after its confirm title: 2140 + 71 + 1 = 2212 in English and 2160 + 71 + 1 = 2232
 * elsewhere. transfer_action_confirm follows at 2212 + 37 + 1 = 2250 and 2232 + 37 + 1 = 2270.
 */
internal val Res.string.transfer_action_clear: StringResource by lazy {
      StringResource("string:transfer_action_clear", "transfer_action_clear", setOf(ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_transfer.generated.resources/values-en/strings.commonMain.cvr", 2212, 37), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_transfer.generated.resources/values-zh-rTW/strings.commonMain.cvr", 2232, 37), ResourceItem(setOf(), "composeResources/anymore.feature_transfer.generated.resources/values/strings.commonMain.cvr", 2232, 37)))
}

/**
 * This is the first clear-related entry in the byte layout. The confirm message follows at 1986 +
 * 59 + 1 = 2046 in English and at 1994 + 59 + 1 = 2054 in the others.
 */
internal val Res.string.transfer_action_clear_completed: StringResource by lazy {
      StringResource("string:transfer_action_clear_completed", "transfer_action_clear_completed", setOf(ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_transfer.generated.resources/values-en/strings.commonMain.cvr", 1986, 59), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_transfer.generated.resources/values-zh-rTW/strings.commonMain.cvr", 1994, 59), ResourceItem(setOf(), "composeResources/anymore.feature_transfer.generated.resources/values/strings.commonMain.cvr", 1994, 59)))
}

/**
 * The English message is 12 bytes shorter, 93 against 105, so the title starts at 2046 + 93 + 1 =
 * 2140 in English and at 2054 + 105 + 1 = 2160 elsewhere, a 20-byte gap.
 */
internal val Res.string.transfer_action_clear_confirm_message: StringResource by lazy {
      StringResource("string:transfer_action_clear_confirm_message", "transfer_action_clear_confirm_message", setOf(ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_transfer.generated.resources/values-en/strings.commonMain.cvr", 2046, 93), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_transfer.generated.resources/values-zh-rTW/strings.commonMain.cvr", 2054, 105), ResourceItem(setOf(), "composeResources/anymore.feature_transfer.generated.resources/values/strings.commonMain.cvr", 2054, 105)))
}

/**
 * The lengths are equal at 71, so the bare transfer_action_clear entry that follows stays 20 bytes
 * earlier in the English file.
 */
internal val Res.string.transfer_action_clear_confirm_title: StringResource by lazy {
      StringResource("string:transfer_action_clear_confirm_title", "transfer_action_clear_confirm_title", setOf(ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_transfer.generated.resources/values-en/strings.commonMain.cvr", 2140, 71), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_transfer.generated.resources/values-zh-rTW/strings.commonMain.cvr", 2160, 71), ResourceItem(setOf(), "composeResources/anymore.feature_transfer.generated.resources/values/strings.commonMain.cvr", 2160, 71)))
}

/**
 * The delete confirm message follows at 2250 + 43 + 1 = 2294 in English and at 2270 + 39 + 1 =
 * 2310 elsewhere, which brings the English gap to 16.
 */
internal val Res.string.transfer_action_confirm: StringResource by lazy {
      StringResource("string:transfer_action_confirm", "transfer_action_confirm", setOf(ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_transfer.generated.resources/values-en/strings.commonMain.cvr", 2250, 43), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_transfer.generated.resources/values-zh-rTW/strings.commonMain.cvr", 2270, 39), ResourceItem(setOf(), "composeResources/anymore.feature_transfer.generated.resources/values/strings.commonMain.cvr", 2270, 39)))
}

/**
 * This comes after its confirm title: 2365 + 60 + 1 = 2426 in English and 2389 + 60 + 1 = 2450
 * elsewhere. transfer_root_subtitle then starts at 2426 + 38 + 1 = 2465 and 2450 + 38 + 1 = 2489.
 */
internal val Res.string.transfer_action_delete: StringResource by lazy {
      StringResource("string:transfer_action_delete", "transfer_action_delete", setOf(ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_transfer.generated.resources/values-en/strings.commonMain.cvr", 2426, 38), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_transfer.generated.resources/values-zh-rTW/strings.commonMain.cvr", 2450, 38), ResourceItem(setOf(), "composeResources/anymore.feature_transfer.generated.resources/values/strings.commonMain.cvr", 2450, 38)))
}

/**
 * English 2294 + 70 + 1 = 2365 against 2310 + 78 + 1 = 2389 for the delete confirm title, a
 * 24-byte gap.
 */
internal val Res.string.transfer_action_delete_confirm_message: StringResource by lazy {
      StringResource("string:transfer_action_delete_confirm_message", "transfer_action_delete_confirm_message", setOf(ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_transfer.generated.resources/values-en/strings.commonMain.cvr", 2294, 70), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_transfer.generated.resources/values-zh-rTW/strings.commonMain.cvr", 2310, 78), ResourceItem(setOf(), "composeResources/anymore.feature_transfer.generated.resources/values/strings.commonMain.cvr", 2310, 78)))
}

/**
 * The title has 60 bytes in every variant, so the bare transfer_action_delete entry keeps the
 * 24-byte gap.
 */
internal val Res.string.transfer_action_delete_confirm_title: StringResource by lazy {
      StringResource("string:transfer_action_delete_confirm_title", "transfer_action_delete_confirm_title", setOf(ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_transfer.generated.resources/values-en/strings.commonMain.cvr", 2365, 60), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_transfer.generated.resources/values-zh-rTW/strings.commonMain.cvr", 2389, 60), ResourceItem(setOf(), "composeResources/anymore.feature_transfer.generated.resources/values/strings.commonMain.cvr", 2389, 60)))
}

/**
 * Equal lengths of 66, so transfer_stats_active starts at 2465 + 66 + 1 = 2532 in English and at
 * 2489 + 66 + 1 = 2556 in the others.
 */
internal val Res.string.transfer_root_subtitle: StringResource by lazy {
      StringResource("string:transfer_root_subtitle", "transfer_root_subtitle", setOf(ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_transfer.generated.resources/values-en/strings.commonMain.cvr", 2465, 66), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_transfer.generated.resources/values-zh-rTW/strings.commonMain.cvr", 2489, 66), ResourceItem(setOf(), "composeResources/anymore.feature_transfer.generated.resources/values/strings.commonMain.cvr", 2489, 66)))
}

/**
 * The English text is 37 bytes against 41, so transfer_stats_total starts at 2532 + 37 + 1 = 2570
 * in English and at 2556 + 41 + 1 = 2598 elsewhere.
 */
internal val Res.string.transfer_stats_active: StringResource by lazy {
      StringResource("string:transfer_stats_active", "transfer_stats_active", setOf(ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_transfer.generated.resources/values-en/strings.commonMain.cvr", 2532, 37), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_transfer.generated.resources/values-zh-rTW/strings.commonMain.cvr", 2556, 41), ResourceItem(setOf(), "composeResources/anymore.feature_transfer.generated.resources/values/strings.commonMain.cvr", 2556, 41)))
}

/**
 * Both variants are 36 bytes, so transfer_title follows at 2570 + 36 + 1 = 2607 in English and at
 * 2598 + 36 + 1 = 2635 in the other two files.
 */
internal val Res.string.transfer_stats_total: StringResource by lazy {
      StringResource("string:transfer_stats_total", "transfer_stats_total", setOf(ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_transfer.generated.resources/values-en/strings.commonMain.cvr", 2570, 36), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_transfer.generated.resources/values-zh-rTW/strings.commonMain.cvr", 2598, 36), ResourceItem(setOf(), "composeResources/anymore.feature_transfer.generated.resources/values/strings.commonMain.cvr", 2598, 36)))
}

/**
 * upload_calculate starts at 2607 + 34 + 1 = 2642 in English and at 2635 + 30 + 1 = 2666
 * elsewhere.
 */
internal val Res.string.transfer_title: StringResource by lazy {
      StringResource("string:transfer_title", "transfer_title", setOf(ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_transfer.generated.resources/values-en/strings.commonMain.cvr", 2607, 34), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_transfer.generated.resources/values-zh-rTW/strings.commonMain.cvr", 2635, 30), ResourceItem(setOf(), "composeResources/anymore.feature_transfer.generated.resources/values/strings.commonMain.cvr", 2635, 30)))
}

/**
 * The English text is 16 bytes longer, 56 against 40, so upload_cancelled starts at 2642 + 56 + 1
 * = 2699 in English and at 2666 + 40 + 1 = 2707 in the others.
 */
internal val Res.string.upload_calculate: StringResource by lazy {
      StringResource("string:upload_calculate", "upload_calculate", setOf(ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_transfer.generated.resources/values-en/strings.commonMain.cvr", 2642, 56), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_transfer.generated.resources/values-zh-rTW/strings.commonMain.cvr", 2666, 40), ResourceItem(setOf(), "composeResources/anymore.feature_transfer.generated.resources/values/strings.commonMain.cvr", 2666, 40)))
}

/**
 * The lengths are equal, so upload_failed starts at 2699 + 36 + 1 = 2736 and at 2707 + 36 + 1 =
 * 2744.
 */
internal val Res.string.upload_cancelled: StringResource by lazy {
      StringResource("string:upload_cancelled", "upload_cancelled", setOf(ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_transfer.generated.resources/values-en/strings.commonMain.cvr", 2699, 36), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_transfer.generated.resources/values-zh-rTW/strings.commonMain.cvr", 2707, 36), ResourceItem(setOf(), "composeResources/anymore.feature_transfer.generated.resources/values/strings.commonMain.cvr", 2707, 36)))
}

/**
 * 2736 + 29 + 1 = 2766 in English and 2744 + 29 + 1 = 2774 elsewhere mark the start of
 * upload_initial_check.
 */
internal val Res.string.upload_failed: StringResource by lazy {
      StringResource("string:upload_failed", "upload_failed", setOf(ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_transfer.generated.resources/values-en/strings.commonMain.cvr", 2736, 29), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_transfer.generated.resources/values-zh-rTW/strings.commonMain.cvr", 2744, 29), ResourceItem(setOf(), "composeResources/anymore.feature_transfer.generated.resources/values/strings.commonMain.cvr", 2744, 29)))
}

/**
 * The English text is 12 bytes longer, 48 against 36, so English moves 4 bytes ahead:
 * upload_recheck starts at 2766 + 48 + 1 = 2815 in English and at 2774 + 36 + 1 = 2811 in the
 * others.
 */
internal val Res.string.upload_initial_check: StringResource by lazy {
      StringResource("string:upload_initial_check", "upload_initial_check", setOf(ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_transfer.generated.resources/values-en/strings.commonMain.cvr", 2766, 48), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_transfer.generated.resources/values-zh-rTW/strings.commonMain.cvr", 2774, 36), ResourceItem(setOf(), "composeResources/anymore.feature_transfer.generated.resources/values/strings.commonMain.cvr", 2774, 36)))
}

/**
 * upload_success follows at 2815 + 34 + 1 = 2850 in English and at 2811 + 30 + 1 = 2842 elsewhere,
 * an 8-byte English lead.
 */
internal val Res.string.upload_recheck: StringResource by lazy {
      StringResource("string:upload_recheck", "upload_recheck", setOf(ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_transfer.generated.resources/values-en/strings.commonMain.cvr", 2815, 34), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_transfer.generated.resources/values-zh-rTW/strings.commonMain.cvr", 2811, 30), ResourceItem(setOf(), "composeResources/anymore.feature_transfer.generated.resources/values/strings.commonMain.cvr", 2811, 30)))
}

/**
 * Equal lengths of 34, so upload_uploading starts at 2850 + 34 + 1 = 2885 in English and at 2842 +
 * 34 + 1 = 2877 in the others.
 */
internal val Res.string.upload_success: StringResource by lazy {
      StringResource("string:upload_success", "upload_success", setOf(ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_transfer.generated.resources/values-en/strings.commonMain.cvr", 2850, 34), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_transfer.generated.resources/values-zh-rTW/strings.commonMain.cvr", 2842, 34), ResourceItem(setOf(), "composeResources/anymore.feature_transfer.generated.resources/values/strings.commonMain.cvr", 2842, 34)))
}

/**
 * upload_waiting follows at 2885 + 36 + 1 = 2922 in English and at 2877 + 36 + 1 = 2914 elsewhere.
 */
internal val Res.string.upload_uploading: StringResource by lazy {
      StringResource("string:upload_uploading", "upload_uploading", setOf(ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_transfer.generated.resources/values-en/strings.commonMain.cvr", 2885, 36), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_transfer.generated.resources/values-zh-rTW/strings.commonMain.cvr", 2877, 36), ResourceItem(setOf(), "composeResources/anymore.feature_transfer.generated.resources/values/strings.commonMain.cvr", 2877, 36)))
}

/**
 * No offset in this file lies beyond this entry. Its English bytes end at 2922 + 34 = 2956 and the
 * others at 2914 + 34 = 2948. Any change to the length of a string in a cvr file shifts every
 * later offset in that file.
 */
internal val Res.string.upload_waiting: StringResource by lazy {
      StringResource("string:upload_waiting", "upload_waiting", setOf(ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_transfer.generated.resources/values-en/strings.commonMain.cvr", 2922, 34), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_transfer.generated.resources/values-zh-rTW/strings.commonMain.cvr", 2914, 34), ResourceItem(setOf(), "composeResources/anymore.feature_transfer.generated.resources/values/strings.commonMain.cvr", 2914, 34)))
}

/**
 * The InternalResourceApi marker means callers must opt in to use this function. Every key put
 * here equals the key argument of the StringResource stored under it. MutableMap.put replaces an
 * existing value for the same key, so a map that already holds one of these names gets this
 * resource in its place, and calling the function twice leaves one entry per key.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Reading each Res.string property as the argument of put triggers its lazy initializer, so when
  // the function returns, all 58 resources declared in this file have been built.
  map.put("download_cancelled", Res.string.download_cancelled)
  map.put("download_destination_path", Res.string.download_destination_path)
  map.put("download_downloading", Res.string.download_downloading)
  map.put("download_failed", Res.string.download_failed)
  map.put("download_file_deleted", Res.string.download_file_deleted)
  map.put("download_merge", Res.string.download_merge)
  map.put("download_prepare", Res.string.download_prepare)
  map.put("download_success", Res.string.download_success)
  map.put("download_task", Res.string.download_task)
  map.put("download_task_named", Res.string.download_task_named)
  map.put("download_uncompress", Res.string.download_uncompress)
  map.put("download_waiting", Res.string.download_waiting)
  map.put("empty_active", Res.string.empty_active)
  map.put("empty_completed", Res.string.empty_completed)
  map.put("empty_tasks", Res.string.empty_tasks)
  map.put("no_active_uploads", Res.string.no_active_uploads)
  map.put("no_download_tasks", Res.string.no_download_tasks)
  map.put("preferences_max_downloads", Res.string.preferences_max_downloads)
  map.put("preferences_max_uploads", Res.string.preferences_max_uploads)
  map.put("preferences_night_resume", Res.string.preferences_night_resume)
  map.put("preferences_night_resume_desc", Res.string.preferences_night_resume_desc)
  map.put("preferences_speed_limit", Res.string.preferences_speed_limit)
  map.put("preferences_speed_limit_unlimited", Res.string.preferences_speed_limit_unlimited)
  map.put("preferences_speed_limit_value", Res.string.preferences_speed_limit_value)
  map.put("preferences_transfer", Res.string.preferences_transfer)
  map.put("preferences_transfer_hint", Res.string.preferences_transfer_hint)
  map.put("preferences_wifi_only", Res.string.preferences_wifi_only)
  map.put("preferences_wifi_only_desc", Res.string.preferences_wifi_only_desc)
  map.put("segment_active", Res.string.segment_active)
  map.put("segment_completed", Res.string.segment_completed)
  map.put("tab_active_count", Res.string.tab_active_count)
  map.put("tab_download", Res.string.tab_download)
  map.put("tab_settings", Res.string.tab_settings)
  map.put("tab_upload", Res.string.tab_upload)
  map.put("transfer_action_cancel", Res.string.transfer_action_cancel)
  map.put("transfer_action_cancel_confirm_message", Res.string.transfer_action_cancel_confirm_message)
  map.put("transfer_action_cancel_confirm_title", Res.string.transfer_action_cancel_confirm_title)
  map.put("transfer_action_cancel_task", Res.string.transfer_action_cancel_task)
  map.put("transfer_action_clear", Res.string.transfer_action_clear)
  map.put("transfer_action_clear_completed", Res.string.transfer_action_clear_completed)
  map.put("transfer_action_clear_confirm_message", Res.string.transfer_action_clear_confirm_message)
  map.put("transfer_action_clear_confirm_title", Res.string.transfer_action_clear_confirm_title)
  map.put("transfer_action_confirm", Res.string.transfer_action_confirm)
  map.put("transfer_action_delete", Res.string.transfer_action_delete)
  map.put("transfer_action_delete_confirm_message", Res.string.transfer_action_delete_confirm_message)
  map.put("transfer_action_delete_confirm_title", Res.string.transfer_action_delete_confirm_title)
  map.put("transfer_root_subtitle", Res.string.transfer_root_subtitle)
  map.put("transfer_stats_active", Res.string.transfer_stats_active)
  map.put("transfer_stats_total", Res.string.transfer_stats_total)
  map.put("transfer_title", Res.string.transfer_title)
  map.put("upload_calculate", Res.string.upload_calculate)
  map.put("upload_cancelled", Res.string.upload_cancelled)
  map.put("upload_failed", Res.string.upload_failed)
  map.put("upload_initial_check", Res.string.upload_initial_check)
  map.put("upload_recheck", Res.string.upload_recheck)
  map.put("upload_success", Res.string.upload_success)
  map.put("upload_uploading", Res.string.upload_uploading)
  // This is the last of the 58 puts, one for each property declared above, with no key repeated
  // among them.
  map.put("upload_waiting", Res.string.upload_waiting)
}
