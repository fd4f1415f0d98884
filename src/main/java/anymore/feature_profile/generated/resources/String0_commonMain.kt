/*
 * Declares one lazily built StringResource per text key for the profile feature, each pointing at
 * a byte range in three string files: an English one, a Chinese-Taiwan one, and an unqualified
 * default. When a string is requested, the Compose resources runtime picks one of an entry's
 * ResourceItem objects by matching its language and region qualifiers against the current
 * environment. It then reads the chosen file's bytes at the stored offset and size. The collector
 * function at the end reads every property, so one call builds all 100 objects and registers each
 * under its key in a map the caller supplies. Offsets are tied to the exact layout of each file,
 * so any change to those files has to be matched here.
 */
package anymore.feature_profile.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

private const val MD: String = "composeResources/anymore.feature_profile.generated.resources/"

/**
 * OptIn lets these declarations call the library constructors marked InternalResourceApi without
 * passing that opt-in on to every reader of the property. The by lazy delegate builds the object
 * on first read and, in its default synchronized mode, gives every later read the same instance.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.action_follow: StringResource by lazy {
      // StringResource takes an id ("string:" plus the key), the key, and the set of candidates.
      // Each ResourceItem gives qualifiers, a file path, a byte offset and a byte size. Here all
      // three files hold this entry at offset 10 with size 29, so it ends before byte 39, and the
      // next entry begins at 40.
      StringResource("string:action_follow", "action_follow", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 10, 29),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 10, 29),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 10, 29)
      ))
}

/**
 * Each ResourceItem set holds three candidates. An English environment picks the en item, a
 * Chinese language with the TW region picks the zh-TW item, and locales matching neither fall back
 * to the item with an empty qualifier set.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.action_quick_transfer: StringResource by lazy {
      // All three files agree again: offset 40, size 45, so the range ends before byte 85 and
      // action_report follows at 86. Across the numbers here, each entry starts one byte past the
      // end of the one before it in the same file.
      StringResource("string:action_quick_transfer", "action_quick_transfer", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 40, 45),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 40, 45),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 40, 45)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.action_report: StringResource by lazy {
      // At 86 with size 29 this range ends before 115. In every file the next range, at 116,
      // belongs to action_transfer_to, not action_transfer, so file order does not follow the
      // alphabetical order of the properties.
      StringResource("string:action_report", "action_report", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 86, 29),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 86, 29),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 86, 29)
      ))
}

/**
 * The id passed first is "string:" followed by the key passed second, and the collector below
 * registers each object under that bare key, so a renamed entry needs both strings and its map.put
 * changed together.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.action_transfer: StringResource by lazy {
      // The English offset leads by four (159 against 155) because the action_transfer_to range
      // just before it is four bytes longer in English. Here English holds 47 bytes and the other
      // two files 31, so the English lead grows to twenty from this point on.
      StringResource("string:action_transfer", "action_transfer", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 159, 47),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 155, 31),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 155, 31)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.action_transfer_to: StringResource by lazy {
      // English 116 plus 42 ends before 158, while Chinese-Taiwan and default 116 plus 38 end
      // before 154. This is where the English layout first gets longer, which pushes the English
      // copy of action_transfer to 159 against 155.
      StringResource("string:action_transfer_to", "action_transfer_to", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 116, 42),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 116, 38),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 116, 38)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.action_unfollow: StringResource by lazy {
      // English 207/35, Chinese-Taiwan 187/39, default 187/35. This is the first place where the
      // Chinese-Taiwan and default files part ways, so from here the Chinese-Taiwan offsets run
      // four bytes ahead of the default ones, as cancel shows at 227 against 223.
      StringResource("string:action_unfollow", "action_unfollow", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 207, 35),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 187, 39),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 187, 35)
      ))
}

/**
 * Every property here supplies one unqualified item as its third entry, and that item is what
 * serves locales other than English and Chinese-Taiwan.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.cancel: StringResource by lazy {
      // The size is 22 in all three files, yet the three offsets differ: 243, 227 and 223. Equal
      // sizes therefore never allow one file's offset to be reused for another; each ResourceItem
      // has to carry the number measured in its own file.
      StringResource("string:cancel", "cancel", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 243, 22),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 227, 22),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 223, 22)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.confirm: StringResource by lazy {
      // English stores 19 bytes at 266, ending before 285, while the other files store 23 bytes at
      // 250 and 246. The smaller English size narrows the English lead from 16 to 12, giving 286
      // against 274 for edit_settings.
      StringResource("string:confirm", "confirm", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 266, 19),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 250, 23),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 246, 23)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.edit_settings: StringResource by lazy {
      // Here there are 49 English bytes at 286 against 45 at 274 and 270. Each file's next range,
      // empty_files, starts one byte after these end, at 336, 320 and 316.
      StringResource("string:edit_settings", "edit_settings", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 286, 49),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 274, 45),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 270, 45)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.empty_files: StringResource by lazy {
      // Here the English range is the shorter one, 31 bytes against 35, so the English lead over
      // Chinese-Taiwan drops from 16 to 12 again, giving 368 against 356 for empty_pinned_files.
      StringResource("string:empty_files", "empty_files", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 336, 31),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 320, 35),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 316, 35)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.empty_pinned_files: StringResource by lazy {
      // Offsets are 368, 356 and 352, with sizes 46, 50 and 50. The default file keeps its
      // four-byte lag behind Chinese-Taiwan because both hold the same size here.
      StringResource("string:empty_pinned_files", "empty_pinned_files", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 368, 46),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 356, 50),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 352, 50)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.error_app_only_subtitle: StringResource by lazy {
      // Sizes are 87 in English and 79 elsewhere, so the ranges end before 502, 486 and 482. The
      // matching title entry follows at 503, 487 and 483, so subtitle then title is the order in
      // both the files and the properties.
      StringResource("string:error_app_only_subtitle", "error_app_only_subtitle", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 415, 87),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 407, 79),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 403, 79)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.error_app_only_title: StringResource by lazy {
      // English is 40 bytes here while the other two are 52, which cuts the English lead over
      // Chinese-Taiwan from 8 to 4 (544 against 540 for the next entry).
      StringResource("string:error_app_only_title", "error_app_only_title", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 503, 40),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 487, 52),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 483, 52)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.error_follow_required_subtitle: StringResource by lazy {
      // At 106 bytes in English and 98 elsewhere, this is among the longer texts. The reader takes
      // exactly size bytes starting at offset, so a stored size larger than the real text would
      // pull in bytes of the following entry, and a smaller one would cut it short.
      StringResource("string:error_follow_required_subtitle", "error_follow_required_subtitle", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 544, 106),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 540, 98),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 536, 98)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.error_follow_required_title: StringResource by lazy {
      // The ranges end before 706 in English, 698 in Chinese-Taiwan and 694 in the default file.
      // With English at 55 against 59, the lead over Chinese-Taiwan falls to 8 from 12.
      StringResource("string:error_follow_required_title", "error_follow_required_title", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 651, 55),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 639, 59),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 635, 59)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.error_login_required_subtitle: StringResource by lazy {
      // English 707 plus 77 ends before 784, Chinese-Taiwan 699 plus 73 ends before 772, and
      // default 695 plus 73 ends before 768. The next entry in each file starts one byte later.
      StringResource("string:error_login_required_subtitle", "error_login_required_subtitle", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 707, 77),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 699, 73),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 695, 73)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.error_login_required_title: StringResource by lazy {
      // Here 58 English bytes against 50 elsewhere widen the English lead over Chinese-Taiwan from
      // 12 to 20. As a result error_not_found_subtitle sits at 844 in English and 824 in
      // Chinese-Taiwan.
      StringResource("string:error_login_required_title", "error_login_required_title", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 785, 58),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 773, 50),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 769, 50)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.error_not_found_subtitle: StringResource by lazy {
      // Sizes 92, 84 and 84 push the gap to 28: error_not_found_title begins at 937 in English but
      // at 909 in Chinese-Taiwan and 905 in the default file.
      StringResource("string:error_not_found_subtitle", "error_not_found_subtitle", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 844, 92),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 824, 84),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 820, 84)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.error_not_found_title: StringResource by lazy {
      // Here 53 English bytes against 49 raise the gap to 32, and the rate-limited subtitle then
      // starts at 991, 959 and 955.
      StringResource("string:error_not_found_title", "error_not_found_title", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 937, 53),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 909, 49),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 905, 49)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.error_rate_limited_subtitle: StringResource by lazy {
      // Sizes of 83 against 79 raise the English lead to 36 (1075 against 1039 for the title that
      // follows). The default file still trails Chinese-Taiwan by exactly four.
      StringResource("string:error_rate_limited_subtitle", "error_rate_limited_subtitle", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 991, 83),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 959, 79),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 955, 79)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.error_rate_limited_title: StringResource by lazy {
      // All three files store 56 bytes, so the 36-byte English lead passes unchanged to
      // file_detail_close, at 1132 against 1096.
      StringResource("string:error_rate_limited_title", "error_rate_limited_title", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 1075, 56),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 1039, 56),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 1035, 56)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.file_detail_close: StringResource by lazy {
      // The size is 33 bytes everywhere. The ranges end before 1165, 1129 and 1125, and
      // file_detail_hint starts at 1166, 1130 and 1126.
      StringResource("string:file_detail_close", "file_detail_close", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 1132, 33),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 1096, 33),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 1092, 33)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.file_detail_hint: StringResource by lazy {
      // This is the largest English size in the set, 164 bytes, against 148 in the other files.
      // The gap between English and Chinese-Taiwan offsets jumps from 36 to 52, as
      // file_detail_transfer at 1331 against 1279 shows.
      StringResource("string:file_detail_hint", "file_detail_hint", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 1166, 164),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 1130, 148),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 1126, 148)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.file_detail_transfer: StringResource by lazy {
      // English is shorter here, 52 against 56, so the gap shrinks back to 48: file_fallback_name
      // sits at 1384 in English and 1336 in Chinese-Taiwan.
      StringResource("string:file_detail_transfer", "file_detail_transfer", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 1331, 52),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 1279, 56),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 1275, 56)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.file_fallback_name: StringResource by lazy {
      // Equal 42-byte sizes keep the 48-byte gap. In the default file this range runs from 1332 to
      // just before 1374, and file_meta_size starts at 1375.
      StringResource("string:file_fallback_name", "file_fallback_name", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 1384, 42),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 1336, 42),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 1332, 42)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.file_meta_size: StringResource by lazy {
      // The size is 30 bytes in each file, at 1427, 1379 and 1375. The offsets are absolute
      // positions in each file, so inserting any text earlier in a file moves every later range in
      // that file; that is why all three columns keep changing together down the list.
      StringResource("string:file_meta_size", "file_meta_size", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 1427, 30),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 1379, 30),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 1375, 30)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.file_meta_upload_time: StringResource by lazy {
      // English holds 41 bytes at 1458, and the others hold 45 at 1410 and 1406. The English lead
      // shrinks from 48 to 44, so filter_all sits at 1500 against 1456.
      StringResource("string:file_meta_upload_time", "file_meta_upload_time", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 1458, 41),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 1410, 45),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 1406, 45)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.filter_all: StringResource by lazy {
      // English 30 against 34 shrinks the lead to 40: filter_archive starts at 1531 in English and
      // 1491 in Chinese-Taiwan.
      StringResource("string:filter_all", "filter_all", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 1500, 30),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 1456, 34),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 1452, 34)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.filter_archive: StringResource by lazy {
      // The size is 34 bytes in all three files, so every file's next range, filter_document,
      // starts 35 bytes after this one: at 1566, 1526 and 1522.
      StringResource("string:filter_archive", "filter_archive", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 1531, 34),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 1491, 34),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 1487, 34)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.filter_document: StringResource by lazy {
      // Here 35 English bytes against 31 widen the lead back to 44 for filter_folder (1602 against
      // 1558).
      StringResource("string:filter_document", "filter_document", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 1566, 35),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 1526, 31),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 1522, 31)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.filter_folder: StringResource by lazy {
      // The size is 33 bytes in each file, and the ranges end before 1635, 1591 and 1587.
      StringResource("string:filter_folder", "filter_folder", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 1602, 33),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 1558, 33),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 1554, 33)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.filter_image: StringResource by lazy {
      // The size is 28 bytes in each file, at 1636, 1592 and 1588. With equal sizes, all three
      // offsets advance by 29 to reach filter_menu.
      StringResource("string:filter_image", "filter_image", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 1636, 28),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 1592, 28),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 1588, 28)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.filter_menu: StringResource by lazy {
      // The size is 39 bytes in each file. The ranges end before 1704, 1660 and 1656, after which
      // filter_video starts at 1705, 1661 and 1657.
      StringResource("string:filter_menu", "filter_menu", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 1665, 39),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 1621, 39),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 1617, 39)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.filter_video: StringResource by lazy {
      // This is the last of the filter group, again 28 bytes in every file. The 44-byte English
      // lead carries into folder_label, at 1734 against 1690.
      StringResource("string:filter_video", "filter_video", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 1705, 28),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 1661, 28),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 1657, 28)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.folder_label: StringResource by lazy {
      // English 28 against 32 narrows the lead to 40: follow_failed starts at 1763 in English and
      // 1723 in Chinese-Taiwan.
      StringResource("string:folder_label", "folder_label", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 1734, 28),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 1690, 32),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 1686, 32)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.follow_failed: StringResource by lazy {
      // English 41 against 37 widens the lead to 44 again, for follow_success at 1805 against
      // 1761.
      StringResource("string:follow_failed", "follow_failed", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 1763, 41),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 1723, 37),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 1719, 37)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.follow_success: StringResource by lazy {
      // Here 34 English bytes against 38 bring the lead to 40, and follow_transfer_blocked begins
      // at 1840, 1800 and 1796.
      StringResource("string:follow_success", "follow_success", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 1805, 34),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 1761, 38),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 1757, 38)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.follow_transfer_blocked: StringResource by lazy {
      // The size is 135 bytes in all three files, so both the 40-byte English lead and the
      // four-byte default lag hold for follow_transfer_continue at 1976, 1936 and 1932.
      StringResource("string:follow_transfer_blocked", "follow_transfer_blocked", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 1840, 135),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 1800, 135),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 1796, 135)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.follow_transfer_continue: StringResource by lazy {
      // English 52 against 48 widens the lead to 44: follow_transfer_follow_and_continue starts at
      // 2029 and 1985.
      StringResource("string:follow_transfer_continue", "follow_transfer_continue", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 1976, 52),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 1936, 48),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 1932, 48)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.follow_transfer_follow_and_continue: StringResource by lazy {
      // The size is 63 bytes everywhere, and the ranges end before 2092, 2048 and 2044. The next
      // range in each file belongs to follow_transfer_hint.
      StringResource("string:follow_transfer_follow_and_continue", "follow_transfer_follow_and_continue", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 2029, 63),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 1985, 63),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 1981, 63)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.follow_transfer_hint: StringResource by lazy {
      // English 132 against 136 narrows the lead to 40, so follow_transfer_later lands at 2226
      // against 2186.
      StringResource("string:follow_transfer_hint", "follow_transfer_hint", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 2093, 132),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 2049, 136),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 2045, 136)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.follow_transfer_later: StringResource by lazy {
      // Sizes of 41 against 45 narrow the lead to 36, for follow_transfer_title at 2268 against
      // 2232.
      StringResource("string:follow_transfer_later", "follow_transfer_later", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 2226, 41),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 2186, 45),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 2182, 45)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.follow_transfer_title: StringResource by lazy {
      // Here 49 English bytes against 57 narrow the lead to 28: followers_count starts at 2318 in
      // English and 2290 in Chinese-Taiwan.
      StringResource("string:follow_transfer_title", "follow_transfer_title", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 2268, 49),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 2232, 57),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 2228, 57)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.followers_count: StringResource by lazy {
      // Sizes of 43 against 39 bring the lead to 32 for following_count (2362 against 2330).
      StringResource("string:followers_count", "followers_count", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 2318, 43),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 2290, 39),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 2286, 39)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.following_count: StringResource by lazy {
      // The sizes match followers_count, 43 and 39, so the lead grows again to 36: load_failed
      // sits at 2406 against 2370.
      StringResource("string:following_count", "following_count", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 2362, 43),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 2330, 39),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 2326, 39)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.load_failed: StringResource by lazy {
      // The size is 35 bytes in each file. In English the range ends before 2441, in
      // Chinese-Taiwan before 2405, and in the default file before 2401.
      StringResource("string:load_failed", "load_failed", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 2406, 35),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 2370, 35),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 2366, 35)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.load_files_failed: StringResource by lazy {
      // Sizes of 53 against 49 lift the lead to 40: load_more starts at 2496 and 2456.
      StringResource("string:load_files_failed", "load_files_failed", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 2442, 53),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 2406, 49),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 2402, 49)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.load_more: StringResource by lazy {
      // Here 29 English bytes against 33 cut the lead to 36, which places loading_profile at 2526
      // and 2490.
      StringResource("string:load_more", "load_more", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 2496, 29),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 2456, 33),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 2452, 33)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.loading_profile: StringResource by lazy {
      // The size is 39 bytes in each file, with ranges ending before 2565, 2529 and 2525. The
      // default file's login_before_transfer, at 2526, equals this entry's English offset; offsets
      // line up across files only by arithmetic, never by rule.
      StringResource("string:loading_profile", "loading_profile", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 2526, 39),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 2490, 39),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 2486, 39)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.login_before_transfer: StringResource by lazy {
      // Here 77 English bytes against 61 widen the lead to 52: login_to_follow lies at 2644 in
      // English and 2592 in Chinese-Taiwan.
      StringResource("string:login_before_transfer", "login_before_transfer", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 2566, 77),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 2530, 61),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 2526, 61)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.login_to_follow: StringResource by lazy {
      // Sizes of 47 against 43 widen the lead to 56, for more_actions at 2692 against 2636.
      StringResource("string:login_to_follow", "login_to_follow", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 2644, 47),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 2592, 43),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 2588, 43)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.more_actions: StringResource by lazy {
      // The size is 28 bytes in each file, at 2692, 2636 and 2632, and the ranges end before 2720,
      // 2664 and 2660.
      StringResource("string:more_actions", "more_actions", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 2692, 28),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 2636, 28),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 2632, 28)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.no_subfolders_hint: StringResource by lazy {
      // Here the Chinese-Taiwan and default ranges hold 118 bytes against 90 in English, the
      // largest such excess so far in the list. The English lead drops from 56 to 28, as
      // pick_transfer_folder at 2812 against 2784 shows.
      StringResource("string:no_subfolders_hint", "no_subfolders_hint", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 2721, 90),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 2665, 118),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 2661, 118)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.pick_transfer_folder: StringResource by lazy {
      // The size is 52 bytes in each file, and the ranges end before 2864, 2836 and 2832.
      StringResource("string:pick_transfer_folder", "pick_transfer_folder", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 2812, 52),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 2784, 52),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 2780, 52)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.pinned_title: StringResource by lazy {
      // Here 32 English bytes against 28 widen the lead to 32, for pins_updated at 2898 against
      // 2866.
      StringResource("string:pinned_title", "pinned_title", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 2865, 32),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 2837, 28),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 2833, 28)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.pins_updated: StringResource by lazy {
      // The size is 48 bytes in each file, with ranges ending before 2946, 2914 and 2910. The next
      // range in every file is profile_copy_link, not profile_copy.
      StringResource("string:pins_updated", "pins_updated", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 2898, 48),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 2866, 48),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 2862, 48)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.profile_copy: StringResource by lazy {
      // Offsets 2985, 2957 and 2953 come after profile_copy_link, whose English range 2947 plus 37
      // ends before 2984. The property order (copy before copy_link) therefore does not match file
      // order, and sorting the keys cannot be used to derive offsets.
      StringResource("string:profile_copy", "profile_copy", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 2985, 28),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 2957, 28),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 2953, 28)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.profile_copy_link: StringResource by lazy {
      // English 2947/37 stands against 2911/41 and 2915/41 in the other files. In English the
      // range ends before 2984 and profile_copy begins at 2985, one byte later, the same spacing
      // seen everywhere else.
      StringResource("string:profile_copy_link", "profile_copy_link", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 2947, 37),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 2915, 41),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 2911, 41)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.profile_default_bio: StringResource by lazy {
      // Here 71 bytes in Chinese-Taiwan and default stand against 43 in English. Both the English
      // and Chinese-Taiwan ranges end before 3057, so from profile_error on those two files share
      // offsets (3058) while the default file stays four behind.
      StringResource("string:profile_default_bio", "profile_default_bio", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 3014, 43),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 2986, 71),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 2982, 71)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.profile_error: StringResource by lazy {
      // The size is 53 bytes in each file, at 3058, 3058 and 3054. Identical English and
      // Chinese-Taiwan offsets still belong to separate files, and the runtime reads only the file
      // named in the chosen ResourceItem.
      StringResource("string:profile_error", "profile_error", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 3058, 53),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 3058, 53),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 3054, 53)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.profile_home_subtitle: StringResource by lazy {
      // English 89 against 85 opens a four-byte English lead again: profile_home_title sits at
      // 3202 in English and 3198 in Chinese-Taiwan.
      StringResource("string:profile_home_subtitle", "profile_home_subtitle", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 3112, 89),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 3112, 85),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 3108, 85)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.profile_home_title: StringResource by lazy {
      // The size is 50 bytes in each file, with ranges ending before 3252, 3248 and 3244. The next
      // range in each file is profile_link_copied, not profile_link.
      StringResource("string:profile_home_title", "profile_home_title", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 3202, 50),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 3198, 50),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 3194, 50)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.profile_link: StringResource by lazy {
      // This entry is placed after profile_link_copied, whose ranges end before 3288, 3288 and
      // 3284. It therefore lies at 3289, 3289 and 3285, for 36 bytes.
      StringResource("string:profile_link", "profile_link", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 3289, 36),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 3289, 36),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 3285, 36)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.profile_link_copied: StringResource by lazy {
      // English 35 against 39 cancels the four-byte lead, so the English and Chinese-Taiwan
      // offsets match again from profile_link onward.
      StringResource("string:profile_link_copied", "profile_link_copied", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 3253, 35),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 3249, 39),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 3245, 39)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.profile_manage_files: StringResource by lazy {
      // The size is 44 bytes in each file, at 3326, 3326 and 3322, and the ranges end before 3370,
      // 3370 and 3366.
      StringResource("string:profile_manage_files", "profile_manage_files", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 3326, 44),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 3326, 44),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 3322, 44)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.profile_manage_pins: StringResource by lazy {
      // Here 55 English bytes against 51 give English a four-byte lead once more, so
      // profile_pagination_go is at 3427 against 3423.
      StringResource("string:profile_manage_pins", "profile_manage_pins", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 3371, 55),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 3371, 51),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 3367, 51)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.profile_pagination_go: StringResource by lazy {
      // Sizes of 33 against 37 remove that lead: profile_pagination_jump sits at 3461 in both
      // English and Chinese-Taiwan, and at 3457 in the default file.
      StringResource("string:profile_pagination_go", "profile_pagination_go", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 3427, 33),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 3423, 37),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 3419, 37)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.profile_pagination_jump: StringResource by lazy {
      // The size is 39 bytes in each file, and the ranges end before 3500, 3500 and 3496.
      StringResource("string:profile_pagination_jump", "profile_pagination_jump", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 3461, 39),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 3461, 39),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 3457, 39)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.profile_pagination_next: StringResource by lazy {
      // The size is 43 bytes in each file, at 3501, 3501 and 3497. The matching offsets carry over
      // to profile_pagination_prev at 3545.
      StringResource("string:profile_pagination_next", "profile_pagination_next", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 3501, 43),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 3501, 43),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 3497, 43)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.profile_pagination_prev: StringResource by lazy {
      // Here 51 English bytes against 43 create an eight-byte lead: profile_pagination_quick_next
      // begins at 3597 against 3589.
      StringResource("string:profile_pagination_prev", "profile_pagination_prev", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 3545, 51),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 3545, 43),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 3541, 43)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.profile_pagination_quick_next: StringResource by lazy {
      // Sizes of 61 against 57 raise the lead to 12, for profile_pagination_quick_prev at 3659
      // against 3647.
      StringResource("string:profile_pagination_quick_next", "profile_pagination_quick_next", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 3597, 61),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 3589, 57),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 3585, 57)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.profile_pagination_quick_prev: StringResource by lazy {
      // The size is 57 bytes in each file, and the ranges end before 3716, 3704 and 3700.
      StringResource("string:profile_pagination_quick_prev", "profile_pagination_quick_prev", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 3659, 57),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 3647, 57),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 3643, 57)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.profile_pagination_summary: StringResource by lazy {
      // Here 78 English bytes against 82 cut the lead to 8: profile_pin_dialog_title starts at
      // 3796 and 3788.
      StringResource("string:profile_pagination_summary", "profile_pagination_summary", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 3717, 78),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 3705, 82),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 3701, 82)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.profile_pin_dialog_title: StringResource by lazy {
      // Here 72 bytes in the other files against 60 in English reverse the order. Every following
      // Chinese-Taiwan offset runs four ahead of English, and the default file now shares English
      // offsets, as profile_pin_id_hint at 3857, 3861 and 3857 shows.
      StringResource("string:profile_pin_dialog_title", "profile_pin_dialog_title", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 3796, 60),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 3788, 72),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 3784, 72)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.profile_pin_id_hint: StringResource by lazy {
      // The size is 39 bytes in each file. The English and default ranges both run from 3857 to
      // just before 3896, while Chinese-Taiwan runs from 3861 to just before 3900.
      StringResource("string:profile_pin_id_hint", "profile_pin_id_hint", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 3857, 39),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 3861, 39),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 3857, 39)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.profile_pin_save: StringResource by lazy {
      // The size is 40 bytes in each file, at 3897, 3901 and 3897, so the default and English
      // columns stay equal.
      StringResource("string:profile_pin_save", "profile_pin_save", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 3897, 40),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 3901, 40),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 3897, 40)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.profile_pinned_files: StringResource by lazy {
      // The size is 44 bytes in each file, at 3938, 3942 and 3938, and the ranges end before 3982,
      // 3986 and 3982.
      StringResource("string:profile_pinned_files", "profile_pinned_files", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 3938, 44),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 3942, 44),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 3938, 44)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.profile_pins_add: StringResource by lazy {
      // The size is 48 bytes in each file. The next range in each file,
      // profile_poster_album_denied, starts at 4032, 4036 and 4032.
      StringResource("string:profile_pins_add", "profile_pins_add", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 3983, 48),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 3987, 48),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 3983, 48)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.profile_poster_album_denied: StringResource by lazy {
      // Here 107 bytes in Chinese-Taiwan and default stand against 71 in English, a 36-byte
      // difference, so English now trails by 40. profile_poster_app_label is at 4104 in English,
      // 4144 in Chinese-Taiwan and 4140 in the default file.
      StringResource("string:profile_poster_album_denied", "profile_poster_album_denied", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 4032, 71),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 4036, 107),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 4032, 107)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.profile_poster_app_label: StringResource by lazy {
      // Sizes of 56 against 60 widen the English deficit to 44: profile_poster_render_failed sits
      // at 4161 against 4205.
      StringResource("string:profile_poster_app_label", "profile_poster_app_label", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 4104, 56),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 4144, 60),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 4140, 60)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.profile_poster_render_failed: StringResource by lazy {
      // Here 68 English bytes against 60 shrink the deficit to 36, giving profile_poster_saved at
      // 4230 against 4266.
      StringResource("string:profile_poster_render_failed", "profile_poster_render_failed", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 4161, 68),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 4205, 60),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 4201, 60)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.profile_poster_saved: StringResource by lazy {
      // Sizes of 36 against 40 grow the deficit to 40: profile_poster_scan_hint begins at 4267,
      // 4307 and 4303.
      StringResource("string:profile_poster_saved", "profile_poster_saved", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 4230, 36),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 4266, 40),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 4262, 40)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.profile_poster_scan_hint: StringResource by lazy {
      // The size is 68 bytes in each file. The next range in each file is profile_preview_home,
      // not profile_preview, at 4336, 4376 and 4372.
      StringResource("string:profile_poster_scan_hint", "profile_poster_scan_hint", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 4267, 68),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 4307, 68),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 4303, 68)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.profile_preview: StringResource by lazy {
      // This entry is stored after profile_preview_home, at 4385, 4421 and 4417. English holds 35
      // bytes and the others 31, so the English deficit shrinks to 32 for
      // profile_require_follow_hint, at 4421 against 4453.
      StringResource("string:profile_preview", "profile_preview", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 4385, 35),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 4421, 31),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 4417, 31)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.profile_preview_home: StringResource by lazy {
      // English 4336/48 ends before 4384, Chinese-Taiwan 4376/44 ends before 4420, and default
      // 4372/44 ends before 4416. Each file's profile_preview follows one byte later.
      StringResource("string:profile_preview_home", "profile_preview_home", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 4336, 48),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 4376, 44),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 4372, 44)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.profile_require_follow: StringResource by lazy {
      // This entry follows its hint in each file, at 4565, 4589 and 4585. With 62 English bytes
      // against 50, the English deficit narrows to 12 for profile_save_qr, at 4628 against 4640.
      StringResource("string:profile_require_follow", "profile_require_follow", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 4565, 62),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 4589, 50),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 4585, 50)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.profile_require_follow_hint: StringResource by lazy {
      // Here 143 English bytes against 135 narrow the deficit to 24: profile_require_follow starts
      // at 4565 against 4589. The property order puts this hint after profile_require_follow, but
      // the file order puts it before.
      StringResource("string:profile_require_follow_hint", "profile_require_follow_hint", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 4421, 143),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 4453, 135),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 4449, 135)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.profile_save: StringResource by lazy {
      // This entry lies after profile_save_qr in every file, at 4668, 4684 and 4680 for 28 bytes,
      // and the ranges end before 4696, 4712 and 4708.
      StringResource("string:profile_save", "profile_save", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 4668, 28),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 4684, 28),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 4680, 28)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.profile_save_qr: StringResource by lazy {
      // Here 39 English bytes against 43 grow the deficit to 16, which is why profile_save sits at
      // 4668 in English but at 4684 in Chinese-Taiwan.
      StringResource("string:profile_save_qr", "profile_save_qr", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 4628, 39),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 4640, 43),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 4636, 43)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.profile_scan_hint: StringResource by lazy {
      // Sizes of 77 against 69 shrink the deficit to 8: profile_scan_visit begins at 4775, 4783
      // and 4779.
      StringResource("string:profile_scan_hint", "profile_scan_hint", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 4697, 77),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 4713, 69),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 4709, 69)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.profile_scan_visit: StringResource by lazy {
      // Here 54 English bytes against 50 reduce the deficit to 4, and the default file again
      // shares English offsets, as profile_section_access at 4830, 4834 and 4830 shows.
      StringResource("string:profile_scan_visit", "profile_scan_visit", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 4775, 54),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 4783, 50),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 4779, 50)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.profile_section_access: StringResource by lazy {
      // Sizes of 38 against 46 widen the deficit to 12 and put the default file 8 ahead of
      // English: profile_section_share sits at 4869, 4881 and 4877.
      StringResource("string:profile_section_access", "profile_section_access", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 4830, 38),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 4834, 46),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 4830, 46)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.profile_section_share: StringResource by lazy {
      // Here 49 English bytes against 45 bring the deficit back to 8, for profile_share_qr at 4919
      // against 4927.
      StringResource("string:profile_section_share", "profile_section_share", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 4869, 49),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 4881, 45),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 4877, 45)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.profile_share_qr: StringResource by lazy {
      // The size is 40 bytes in each file. The next range in every file is profile_signature_hint,
      // then profile_signature_placeholder, and only after those profile_signature.
      StringResource("string:profile_share_qr", "profile_share_qr", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 4919, 40),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 4927, 40),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 4923, 40)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.profile_signature: StringResource by lazy {
      // This entry is stored last of its group, at 5133, 5129 and 5125, after
      // profile_signature_placeholder. English holds 29 bytes and the others 41.
      StringResource("string:profile_signature", "profile_signature", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 5133, 29),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 5129, 41),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 5125, 41)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.profile_signature_hint: StringResource by lazy {
      // Here 82 English bytes against 66 flip the sign, so English now leads Chinese-Taiwan by 8:
      // profile_signature_placeholder sits at 5043 against 5035.
      StringResource("string:profile_signature_hint", "profile_signature_hint", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 4960, 82),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 4968, 66),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 4964, 66)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.profile_signature_placeholder: StringResource by lazy {
      // Sizes of 89 against 93 cut the lead to 4: profile_signature starts at 5133 in English and
      // 5129 in Chinese-Taiwan.
      StringResource("string:profile_signature_placeholder", "profile_signature_placeholder", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 5043, 89),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 5035, 93),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 5031, 93)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.profile_stat_files: StringResource by lazy {
      // The size is 34 bytes in each file, at 5163, 5171 and 5167. After the 29-against-41
      // profile_signature, English trails by 8 again.
      StringResource("string:profile_stat_files", "profile_stat_files", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 5163, 34),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 5171, 34),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 5167, 34)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.profile_stat_followers: StringResource by lazy {
      // Here 42 English bytes against 38 cut the deficit to 4. That yields profile_stat_following
      // at 5241 in English and default, and at 5245 in Chinese-Taiwan.
      StringResource("string:profile_stat_followers", "profile_stat_followers", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 5198, 42),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 5206, 38),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 5202, 38)
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.profile_stat_following: StringResource by lazy {
      // This is the last range in every file. The 42 English bytes end before 5283, as do the 38
      // Chinese-Taiwan bytes that start at 5245, while the default range ends before 5279.
      StringResource("string:profile_stat_following", "profile_stat_following", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr", 5241, 42),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_profile.generated.resources/values-zh-rTW/strings.commonMain.cvr", 5245, 38),
      ResourceItem(setOf(), "composeResources/anymore.feature_profile.generated.resources/values/strings.commonMain.cvr", 5241, 38)
      ))
}

/**
 * Fills the supplied map with one entry per property, keyed by the same text as each
 * StringResource's key argument. Reading each Res.string property forces its lazy initializer, so
 * after one call all 100 objects exist. put replaces any value already stored under a key, so a
 * second call leaves the map's content unchanged, and entries the caller stored earlier under
 * these names are overwritten. Callers must opt in to InternalResourceApi to call it.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // The keys follow the property order above, which is alphabetical by name. The map keeps that
  // order only if the caller passes an ordered implementation such as LinkedHashMap.
  map.put("action_follow", Res.string.action_follow)
  map.put("action_quick_transfer", Res.string.action_quick_transfer)
  map.put("action_report", Res.string.action_report)
  map.put("action_transfer", Res.string.action_transfer)
  map.put("action_transfer_to", Res.string.action_transfer_to)
  map.put("action_unfollow", Res.string.action_unfollow)
  map.put("cancel", Res.string.cancel)
  map.put("confirm", Res.string.confirm)
  map.put("edit_settings", Res.string.edit_settings)
  map.put("empty_files", Res.string.empty_files)
  map.put("empty_pinned_files", Res.string.empty_pinned_files)
  map.put("error_app_only_subtitle", Res.string.error_app_only_subtitle)
  map.put("error_app_only_title", Res.string.error_app_only_title)
  map.put("error_follow_required_subtitle", Res.string.error_follow_required_subtitle)
  map.put("error_follow_required_title", Res.string.error_follow_required_title)
  map.put("error_login_required_subtitle", Res.string.error_login_required_subtitle)
  map.put("error_login_required_title", Res.string.error_login_required_title)
  map.put("error_not_found_subtitle", Res.string.error_not_found_subtitle)
  map.put("error_not_found_title", Res.string.error_not_found_title)
  map.put("error_rate_limited_subtitle", Res.string.error_rate_limited_subtitle)
  map.put("error_rate_limited_title", Res.string.error_rate_limited_title)
  map.put("file_detail_close", Res.string.file_detail_close)
  map.put("file_detail_hint", Res.string.file_detail_hint)
  map.put("file_detail_transfer", Res.string.file_detail_transfer)
  map.put("file_fallback_name", Res.string.file_fallback_name)
  map.put("file_meta_size", Res.string.file_meta_size)
  map.put("file_meta_upload_time", Res.string.file_meta_upload_time)
  map.put("filter_all", Res.string.filter_all)
  map.put("filter_archive", Res.string.filter_archive)
  map.put("filter_document", Res.string.filter_document)
  map.put("filter_folder", Res.string.filter_folder)
  map.put("filter_image", Res.string.filter_image)
  map.put("filter_menu", Res.string.filter_menu)
  map.put("filter_video", Res.string.filter_video)
  map.put("folder_label", Res.string.folder_label)
  map.put("follow_failed", Res.string.follow_failed)
  map.put("follow_success", Res.string.follow_success)
  map.put("follow_transfer_blocked", Res.string.follow_transfer_blocked)
  map.put("follow_transfer_continue", Res.string.follow_transfer_continue)
  map.put("follow_transfer_follow_and_continue", Res.string.follow_transfer_follow_and_continue)
  map.put("follow_transfer_hint", Res.string.follow_transfer_hint)
  map.put("follow_transfer_later", Res.string.follow_transfer_later)
  map.put("follow_transfer_title", Res.string.follow_transfer_title)
  map.put("followers_count", Res.string.followers_count)
  map.put("following_count", Res.string.following_count)
  map.put("load_failed", Res.string.load_failed)
  map.put("load_files_failed", Res.string.load_files_failed)
  map.put("load_more", Res.string.load_more)
  map.put("loading_profile", Res.string.loading_profile)
  // The keys here are plain names, without the "string:" prefix used in each object's id, so
  // lookups in this map use the short form.
  map.put("login_before_transfer", Res.string.login_before_transfer)
  map.put("login_to_follow", Res.string.login_to_follow)
  map.put("more_actions", Res.string.more_actions)
  map.put("no_subfolders_hint", Res.string.no_subfolders_hint)
  map.put("pick_transfer_folder", Res.string.pick_transfer_folder)
  map.put("pinned_title", Res.string.pinned_title)
  map.put("pins_updated", Res.string.pins_updated)
  map.put("profile_copy", Res.string.profile_copy)
  map.put("profile_copy_link", Res.string.profile_copy_link)
  map.put("profile_default_bio", Res.string.profile_default_bio)
  map.put("profile_error", Res.string.profile_error)
  map.put("profile_home_subtitle", Res.string.profile_home_subtitle)
  map.put("profile_home_title", Res.string.profile_home_title)
  map.put("profile_link", Res.string.profile_link)
  map.put("profile_link_copied", Res.string.profile_link_copied)
  map.put("profile_manage_files", Res.string.profile_manage_files)
  map.put("profile_manage_pins", Res.string.profile_manage_pins)
  map.put("profile_pagination_go", Res.string.profile_pagination_go)
  map.put("profile_pagination_jump", Res.string.profile_pagination_jump)
  map.put("profile_pagination_next", Res.string.profile_pagination_next)
  map.put("profile_pagination_prev", Res.string.profile_pagination_prev)
  map.put("profile_pagination_quick_next", Res.string.profile_pagination_quick_next)
  map.put("profile_pagination_quick_prev", Res.string.profile_pagination_quick_prev)
  map.put("profile_pagination_summary", Res.string.profile_pagination_summary)
  map.put("profile_pin_dialog_title", Res.string.profile_pin_dialog_title)
  map.put("profile_pin_id_hint", Res.string.profile_pin_id_hint)
  map.put("profile_pin_save", Res.string.profile_pin_save)
  map.put("profile_pinned_files", Res.string.profile_pinned_files)
  map.put("profile_pins_add", Res.string.profile_pins_add)
  map.put("profile_poster_album_denied", Res.string.profile_poster_album_denied)
  map.put("profile_poster_app_label", Res.string.profile_poster_app_label)
  map.put("profile_poster_render_failed", Res.string.profile_poster_render_failed)
  map.put("profile_poster_saved", Res.string.profile_poster_saved)
  map.put("profile_poster_scan_hint", Res.string.profile_poster_scan_hint)
  map.put("profile_preview", Res.string.profile_preview)
  map.put("profile_preview_home", Res.string.profile_preview_home)
  map.put("profile_require_follow", Res.string.profile_require_follow)
  map.put("profile_require_follow_hint", Res.string.profile_require_follow_hint)
  map.put("profile_save", Res.string.profile_save)
  map.put("profile_save_qr", Res.string.profile_save_qr)
  map.put("profile_scan_hint", Res.string.profile_scan_hint)
  map.put("profile_scan_visit", Res.string.profile_scan_visit)
  map.put("profile_section_access", Res.string.profile_section_access)
  map.put("profile_section_share", Res.string.profile_section_share)
  map.put("profile_share_qr", Res.string.profile_share_qr)
  map.put("profile_signature", Res.string.profile_signature)
  map.put("profile_signature_hint", Res.string.profile_signature_hint)
  map.put("profile_signature_placeholder", Res.string.profile_signature_placeholder)
  map.put("profile_stat_files", Res.string.profile_stat_files)
  map.put("profile_stat_followers", Res.string.profile_stat_followers)
  // This is the hundredth and final put. A property declared above but left out of this list would
  // still work through direct access, yet it would be absent from the map.
  map.put("profile_stat_following", Res.string.profile_stat_following)
}
