/*
 * Defines lazily built StringResource handles for 44 string keys, each pointing at the key's
 * record in three resource files: an English one, a Chinese (Taiwan) one and a default one with no
 * qualifiers. At lookup, Compose Resources matches the current language and region against each
 * ResourceItem's qualifier set and reads the chosen file at the item's offset and size; the
 * empty-set item is the fallback when neither qualified item matches. Every path is built from the
 * MD prefix. The function at the end puts all 44 handles into a caller's map under their bare
 * keys, which creates each lazy value.
 */
package anymore.feature_file_store.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Shared prefix for every resource path below, so moving the resource directory means changing
 * only this value; for example, "${MD}values-en/strings.commonMain.cvr" expands to this prefix
 * followed by "values-en/strings.commonMain.cvr".
 */
private const val MD: String = "composeResources/anymore.feature_file_store.generated.resources/"

/**
 * Created on first access and then reused, since lazy defaults to synchronized one-time
 * initialization. Offsets are per file: the same key sits at 4806, 4970 and 4870 in the three
 * files, so each item must keep its own offset and size pair. English record spans bytes 4806
 * through 4916 (111 bytes).
 */
val Res.string.msg_share_folder_system_blocked: StringResource by lazy {
      // The id repeats the key after a "string:" prefix and the second argument is the bare key,
      // which is the name the collector function uses as its map key.
      StringResource("string:msg_share_folder_system_blocked", "msg_share_folder_system_blocked", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 4806, 111),
      ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 4970, 115),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4870, 115)
  ))
}

/**
 * English record starts at 4918, one byte after the previous English record ends at 4917 (4806 +
 * 111), so records within a file are laid out back to back with a single byte between them.
 */
val Res.string.msg_share_need_download_or_preview: StringResource by lazy {
      StringResource("string:msg_share_need_download_or_preview", "msg_share_need_download_or_preview", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 4918, 98),
      ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5086, 102),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4986, 102)
  ))
}

/**
 * Byte lengths differ between files (61 in English, 57 in the other two), so a length must never
 * be copied from one locale's item to another's.
 */
val Res.string.msg_transfer_enqueued: StringResource by lazy {
      StringResource("string:msg_transfer_enqueued", "msg_transfer_enqueued", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5017, 61),
      ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5189, 57),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5089, 57)
  ))
}

/**
 * English record ends at 5079 + 135 = 5214, and the next English record begins at 5215, keeping
 * the one-byte spacing.
 */
val Res.string.msg_upload_folder_create_failed: StringResource by lazy {
      StringResource("string:msg_upload_folder_create_failed", "msg_upload_folder_create_failed", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5079, 135),
      ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5247, 111),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5147, 111)
  ))
}

/**
 * Default record runs from 5259 for 72 bytes to 5330, and the next default record starts at 5332.
 */
val Res.string.msg_upload_read_file_info_failed: StringResource by lazy {
      StringResource("string:msg_upload_read_file_info_failed", "msg_upload_read_file_info_failed", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5215, 84),
      ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5359, 72),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5259, 72)
  ))
}

/**
 * All three records are 88 bytes long, but they still start at different offsets (5300, 5432,
 * 5332) because earlier records in each file differ in length.
 */
val Res.string.msg_upload_skipped_too_large: StringResource by lazy {
      StringResource("string:msg_upload_skipped_too_large", "msg_upload_skipped_too_large", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5300, 88),
      ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5432, 88),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5332, 88)
  ))
}

/**
 * English record 5389 + 28 = 5417, so the my_shares English record starting at 5418 follows it
 * directly.
 */
val Res.string.multi_select: StringResource by lazy {
      StringResource("string:multi_select", "multi_select", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5389, 28),
      ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5521, 28),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5421, 28)
  ))
}

/**
 * English length is 29 while the other two are 33; 5418 + 29 = 5447 places the next English record
 * at 5448.
 */
val Res.string.my_shares: StringResource by lazy {
      StringResource("string:my_shares", "my_shares", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5418, 29),
      ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5550, 33),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5450, 33)
  ))
}

/**
 * Only the default file's length differs here (43 against 47); 5484 + 43 = 5527, and the default
 * record for no_subfolders_hint begins at 5528.
 */
val Res.string.new_file_name_label: StringResource by lazy {
      StringResource("string:new_file_name_label", "new_file_name_label", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5448, 47),
      ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5584, 47),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5484, 43)
  ))
}

/**
 * English record covers 5496 to 5585 (90 bytes), and the open record follows at 5587.
 */
val Res.string.no_subfolders_hint: StringResource by lazy {
      StringResource("string:no_subfolders_hint", "no_subfolders_hint", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5496, 90),
      ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5632, 90),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5528, 90)
  ))
}

/**
 * Shortest records in this set at 20 bytes each; English 5587 + 20 = 5607, with page_title at
 * 5608.
 */
val Res.string.open: StringResource by lazy {
      StringResource("string:open", "open", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5587, 20),
      ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5723, 20),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5619, 20)
  ))
}

/**
 * English 5608 + 26 = 5634, so pick_copy_target's English record starts at 5635.
 */
val Res.string.page_title: StringResource by lazy {
      StringResource("string:page_title", "page_title", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5608, 26),
      ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5744, 26),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5640, 26)
  ))
}

/**
 * Same 56-byte length in all three files; English 5635 + 56 = 5691, with pick_mirror_target at
 * 5692.
 */
val Res.string.pick_copy_target: StringResource by lazy {
      StringResource("string:pick_copy_target", "pick_copy_target", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5635, 56),
      ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5771, 56),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5667, 56)
  ))
}

/**
 * English is 62 bytes and the others 58; 5692 + 62 = 5754, with pick_move_target next at 5755.
 */
val Res.string.pick_mirror_target: StringResource by lazy {
      StringResource("string:pick_mirror_target", "pick_mirror_target", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5692, 62),
      ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5828, 58),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5724, 58)
  ))
}

/**
 * English 5755 + 60 = 5815, so preview starts at 5816 in the English file.
 */
val Res.string.pick_move_target: StringResource by lazy {
      StringResource("string:pick_move_target", "pick_move_target", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5755, 60),
      ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5887, 56),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5783, 56)
  ))
}

/**
 * English is 27 bytes, the others 23; 5816 + 27 = 5843 puts prompt_title at 5844.
 */
val Res.string.preview: StringResource by lazy {
      StringResource("string:preview", "preview", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5816, 27),
      ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5944, 23),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5840, 23)
  ))
}

/**
 * English 5844 + 28 = 5872, so refresh begins at 5873.
 */
val Res.string.prompt_title: StringResource by lazy {
      StringResource("string:prompt_title", "prompt_title", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5844, 28),
      ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5968, 28),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5864, 28)
  ))
}

/**
 * All three lengths differ (27, 31, 23), so each item's size has to be read from its own file's
 * layout; English 5873 + 27 = 5900 puts remaining_days at 5901.
 */
val Res.string.refresh: StringResource by lazy {
      StringResource("string:refresh", "refresh", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5873, 27),
      ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5997, 31),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5893, 23)
  ))
}

/**
 * English 5901 + 34 = 5935, followed by remaining_hours at 5936.
 */
val Res.string.remaining_days: StringResource by lazy {
      StringResource("string:remaining_days", "remaining_days", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5901, 34),
      ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6029, 34),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5917, 34)
  ))
}

/**
 * English 5936 + 39 = 5975, followed by remaining_prefix at 5976.
 */
val Res.string.remaining_hours: StringResource by lazy {
      StringResource("string:remaining_hours", "remaining_hours", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5936, 39),
      ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6064, 39),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5952, 39)
  ))
}

/**
 * English is 36 bytes and the others 40; 5976 + 36 = 6012, followed by remaining_zero_hours at
 * 6013.
 */
val Res.string.remaining_prefix: StringResource by lazy {
      StringResource("string:remaining_prefix", "remaining_prefix", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5976, 36),
      ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6104, 40),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5992, 40)
  ))
}

/**
 * English 6013 + 40 = 6053, and the next English record at 6054 is rename_title, not rename, so
 * the files order records differently from the declarations here.
 */
val Res.string.remaining_zero_hours: StringResource by lazy {
      StringResource("string:remaining_zero_hours", "remaining_zero_hours", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6013, 40),
      ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6145, 40),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6033, 40)
  ))
}

/**
 * Sits after rename_title in every file: English 6054 + 28 = 6082 places this record at 6083, and
 * 6083 + 22 = 6105 places retry at 6106. Reordering these declarations changes no offset.
 */
val Res.string.rename: StringResource by lazy {
      StringResource("string:rename", "rename", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6083, 22),
      ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6223, 30),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6107, 26)
  ))
}

/**
 * Declared after rename but stored before it; its English record 6054 to 6081 ends right before
 * rename at 6083.
 */
val Res.string.rename_title: StringResource by lazy {
      StringResource("string:rename_title", "rename_title", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6054, 28),
      ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6186, 36),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6074, 32)
  ))
}

/**
 * Default record 6134 + 21 = 6155, with root_directory's default record at 6156.
 */
val Res.string.retry: StringResource by lazy {
      StringResource("string:retry", "retry", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6106, 21),
      ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6254, 21),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6134, 21)
  ))
}

/**
 * English 6128 + 30 = 6158, and the next English record at 6159 belongs to search_placeholder
 * rather than search.
 */
val Res.string.root_directory: StringResource by lazy {
      StringResource("string:root_directory", "root_directory", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6128, 30),
      ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6276, 34),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6156, 34)
  ))
}

/**
 * Stored after search_results_count in each file: English 6206 + 44 = 6250 puts this record at
 * 6251, and 6251 + 22 = 6273 puts select_all at 6274.
 */
val Res.string.search: StringResource by lazy {
      StringResource("string:search", "search", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6251, 22),
      ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6419, 22),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6303, 22)
  ))
}

/**
 * Default length 50 differs from the 46 of the other two; default 6191 + 50 = 6241, with
 * search_results_count at 6242.
 */
val Res.string.search_placeholder: StringResource by lazy {
      StringResource("string:search_placeholder", "search_placeholder", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6159, 46),
      ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6311, 46),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6191, 50)
  ))
}

/**
 * Chinese (Taiwan) record 6358 + 60 = 6418, followed there by search at 6419; the English one is
 * only 44 bytes.
 */
val Res.string.search_results_count: StringResource by lazy {
      StringResource("string:search_results_count", "search_results_count", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6206, 44),
      ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6358, 60),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6242, 60)
  ))
}

/**
 * English is 34 bytes, the others 26; 6274 + 34 = 6308, with select_here at 6309.
 */
val Res.string.select_all: StringResource by lazy {
      StringResource("string:select_all", "select_all", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6274, 34),
      ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6442, 26),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6326, 26)
  ))
}

/**
 * English 6309 + 35 = 6344, followed by selected_count at 6345.
 */
val Res.string.select_here: StringResource by lazy {
      StringResource("string:select_here", "select_here", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6309, 35),
      ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6469, 35),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6353, 35)
  ))
}

/**
 * English 6345 + 42 = 6387, and the next English record at 6388 is shared_area, which the files
 * store before share.
 */
val Res.string.selected_count: StringResource by lazy {
      StringResource("string:selected_count", "selected_count", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6345, 42),
      ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6505, 42),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6389, 42)
  ))
}

/**
 * English record at 6420 follows shared_area's 6388 + 31 = 6419; 6420 + 21 = 6441 then places
 * show_directory at 6442.
 */
val Res.string.share: StringResource by lazy {
      StringResource("string:share", "share", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6420, 21),
      ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6580, 21),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6464, 21)
  ))
}

/**
 * Stored before share in each file even though declared after it; default 6432 + 31 = 6463, with
 * share's default record at 6464.
 */
val Res.string.shared_area: StringResource by lazy {
      StringResource("string:shared_area", "shared_area", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6388, 31),
      ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6548, 31),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6432, 31)
  ))
}

/**
 * English 6442 + 34 = 6476, followed by storage_notice at 6477.
 */
val Res.string.show_directory: StringResource by lazy {
      StringResource("string:show_directory", "show_directory", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6442, 34),
      ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6602, 30),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6486, 30)
  ))
}

/**
 * One of the two longest entries, at 362 to 366 bytes; English 6477 + 362 = 6839, with
 * target_path_label at 6840.
 */
val Res.string.storage_notice: StringResource by lazy {
      StringResource("string:storage_notice", "storage_notice", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6477, 362),
      ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6633, 366),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6517, 362)
  ))
}

/**
 * English 6840 + 41 = 6881, followed by temp_notice at 6882.
 */
val Res.string.target_path_label: StringResource by lazy {
      StringResource("string:target_path_label", "target_path_label", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6840, 41),
      ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7000, 41),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6880, 41)
  ))
}

/**
 * Largest record in this set: the English one is 375 bytes (6882 to 7256), 48 more than the 327 in
 * the other files, and temporary_area follows at 7258.
 */
val Res.string.temp_notice: StringResource by lazy {
      StringResource("string:temp_notice", "temp_notice", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6882, 375),
      ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7042, 327),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6922, 327)
  ))
}

/**
 * Default record starts at 7250, right after temp_notice's default 6922 + 327 = 7249, which is why
 * it sits before the English offset 7258.
 */
val Res.string.temporary_area: StringResource by lazy {
      StringResource("string:temporary_area", "temporary_area", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7258, 30),
      ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7370, 34),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7250, 34)
  ))
}

/**
 * English 7289 + 95 = 7384, followed by upload_files at 7385; the other two files use 79 bytes.
 */
val Res.string.upload_batch_limit_exceeded: StringResource by lazy {
      StringResource("string:upload_batch_limit_exceeded", "upload_batch_limit_exceeded", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7289, 95),
      ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7405, 79),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7285, 79)
  ))
}

/**
 * Default 7365 + 36 = 7401, followed by upload_folder at 7402.
 */
val Res.string.upload_files: StringResource by lazy {
      StringResource("string:upload_files", "upload_files", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7385, 36),
      ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7485, 36),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7365, 36)
  ))
}

/**
 * English 7422 + 41 = 7463, followed by upload_photos_videos at 7464.
 */
val Res.string.upload_folder: StringResource by lazy {
      StringResource("string:upload_folder", "upload_folder", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7422, 41),
      ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7522, 41),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7402, 41)
  ))
}

/**
 * English is 60 bytes, the others 56; 7464 + 60 = 7524 puts view_local at 7525.
 */
val Res.string.upload_photos_videos: StringResource by lazy {
      StringResource("string:upload_photos_videos", "upload_photos_videos", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7464, 60),
      ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7564, 56),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7444, 56)
  ))
}

/**
 * Last record in this set in every file: English spans 7525 to 7550 and the Chinese (Taiwan) one
 * 7621 to 7646.
 */
val Res.string.view_local: StringResource by lazy {
      StringResource("string:view_local", "view_local", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7525, 26),
      ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7621, 26),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7501, 26)
  ))
}

/**
 * Use of this function needs an opt-in to the library's InternalResourceApi marker.
 */
@InternalResourceApi
internal fun _collectCommonMainString1Resources(map: MutableMap<String, StringResource>) {
  map.put("msg_share_folder_system_blocked", Res.string.msg_share_folder_system_blocked)
  map.put("msg_share_need_download_or_preview", Res.string.msg_share_need_download_or_preview)
  map.put("msg_transfer_enqueued", Res.string.msg_transfer_enqueued)
  map.put("msg_upload_folder_create_failed", Res.string.msg_upload_folder_create_failed)
  map.put("msg_upload_read_file_info_failed", Res.string.msg_upload_read_file_info_failed)
  map.put("msg_upload_skipped_too_large", Res.string.msg_upload_skipped_too_large)
  map.put("multi_select", Res.string.multi_select)
  map.put("my_shares", Res.string.my_shares)
  map.put("new_file_name_label", Res.string.new_file_name_label)
  map.put("no_subfolders_hint", Res.string.no_subfolders_hint)
  map.put("open", Res.string.open)
  map.put("page_title", Res.string.page_title)
  map.put("pick_copy_target", Res.string.pick_copy_target)
  map.put("pick_mirror_target", Res.string.pick_mirror_target)
  map.put("pick_move_target", Res.string.pick_move_target)
  map.put("preview", Res.string.preview)
  map.put("prompt_title", Res.string.prompt_title)
  map.put("refresh", Res.string.refresh)
  map.put("remaining_days", Res.string.remaining_days)
  map.put("remaining_hours", Res.string.remaining_hours)
  map.put("remaining_prefix", Res.string.remaining_prefix)
  map.put("remaining_zero_hours", Res.string.remaining_zero_hours)
  map.put("rename", Res.string.rename)
  map.put("rename_title", Res.string.rename_title)
  map.put("retry", Res.string.retry)
  map.put("root_directory", Res.string.root_directory)
  map.put("search", Res.string.search)
  map.put("search_placeholder", Res.string.search_placeholder)
  map.put("search_results_count", Res.string.search_results_count)
  map.put("select_all", Res.string.select_all)
  map.put("select_here", Res.string.select_here)
  map.put("selected_count", Res.string.selected_count)
  map.put("share", Res.string.share)
  map.put("shared_area", Res.string.shared_area)
  map.put("show_directory", Res.string.show_directory)
  map.put("storage_notice", Res.string.storage_notice)
  map.put("target_path_label", Res.string.target_path_label)
  map.put("temp_notice", Res.string.temp_notice)
  map.put("temporary_area", Res.string.temporary_area)
  map.put("upload_batch_limit_exceeded", Res.string.upload_batch_limit_exceeded)
  map.put("upload_files", Res.string.upload_files)
  map.put("upload_folder", Res.string.upload_folder)
  map.put("upload_photos_videos", Res.string.upload_photos_videos)
  map.put("view_local", Res.string.view_local)
}
