/*
 * Declares lazily built Compose Multiplatform StringResource handles and a function that registers
 * them by name in a map. Each handle pairs an id and a key with three ResourceItem entries: one
 * for LanguageQualifier en, one for zh plus RegionQualifier TW, and one with no qualifiers. Each
 * entry points at a byte span, given as offset and size, inside a strings.commonMain.cvr file
 * under the MD prefix. Nothing is read from disk here; the library picks the entry for the current
 * locale and loads that span only when the text is requested. The collector reads every property,
 * so calling it forces each lazy initializer to run once, and it fills a map that the caller owns.
 */
package anymore.feature_file_store.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Prefix shared by every ResourceItem path below. Each path is MD plus a qualifier folder such as
 * values-en or values-zh-rTW plus the .cvr file name, so changing MD moves the lookup for every
 * string at once, and it must match where the resources are packaged. The values-zh-rTW folder
 * uses the Android-style naming in which r marks a region, which matches the
 * LanguageQualifier("zh") and RegionQualifier("TW") pair beside it.
 */
private const val MD: String = "composeResources/anymore.feature_file_store.generated.resources/"

/**
 * A top-level extension property delegated to lazy, so the StringResource is built on first read,
 * held in a file-level delegate and returned as the same instance afterwards; Kotlin's default
 * lazy mode synchronizes that first build across threads. The last two ResourceItem arguments are
 * the entry's byte offset and size in the .cvr file. The en text here ends at 40 + 36 = 76, and
 * the next English entry by offset, badge_downloaded, starts at 77, one byte later.
 */
internal val Res.string.back_to_root: StringResource by lazy {
      // The id is the key with a string: prefix, and the key equals both the property name and the
      // collector's map key, so renaming one without the others breaks lookups by name. The
      // library chooses the item whose qualifiers match the current locale, and the item with an
      // empty qualifier set, under the plain values folder, serves as the fallback.
      StringResource("string:back_to_root", "back_to_root", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 40, 36),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 40, 40),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 40, 40),
      ))
}

/**
 * All three locales give 22 bytes, but the offsets differ (en 654, zh-TW 666, default 658) because
 * earlier entries have other lengths in each file; en ends at 654 + 22 = 676, and current_path
 * starts at 677.
 */
internal val Res.string.create: StringResource by lazy {
      StringResource("string:create", "create", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 654, 22),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 666, 22),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 658, 22),
      ))
}

/**
 * The English span is 85 bytes at 4346, longer than the 69 bytes used by both zh-TW and default;
 * en ends at 4431, one byte before msg_rename_failed at 4432.
 */
internal val Res.string.msg_preview_not_supported: StringResource by lazy {
      StringResource("string:msg_preview_not_supported", "msg_preview_not_supported", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 4346, 85),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 4518, 69),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4450, 69),
      ))
}

/**
 * en 1202 + 27 = 1229, and directory follows at 1230; zh-TW and default both hold 35 bytes, at
 * 1262 and 1214.
 */
internal val Res.string.detail_zone: StringResource by lazy {
      StringResource("string:detail_zone", "detail_zone", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1202, 27),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1262, 35),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1214, 35),
      ))
}

/**
 * en 2124 + 28 = 2152, and files_quick_search starts at 2153; zh-TW and default both read 32
 * bytes.
 */
internal val Res.string.files_quick_jump: StringResource by lazy {
      StringResource("string:files_quick_jump", "files_quick_jump", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2124, 28),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2284, 32),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2252, 32),
      ))
}

/**
 * 36 bytes in every locale; en 2831 + 36 = 2867, and move starts at 2868.
 */
internal val Res.string.more_actions: StringResource by lazy {
      StringResource("string:more_actions", "more_actions", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2831, 36),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2987, 36),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2955, 36),
      ))
}

/**
 * en 2002 + 42 = 2044, with file_detail at 2045; the same 42-byte size appears at 2162 in zh-TW
 * and at 2130 in default.
 */
internal val Res.string.extend_modal_title: StringResource by lazy {
      StringResource("string:extend_modal_title", "extend_modal_title", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2002, 42),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2162, 42),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2130, 42),
      ))
}

/**
 * en 2390 + 38 = 2428, so files_sort_by_size at 2429 is the next English entry; all three locales
 * use 38 bytes.
 */
internal val Res.string.files_sort_by_name: StringResource by lazy {
      StringResource("string:files_sort_by_name", "files_sort_by_name", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2390, 38),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2542, 38),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2510, 38),
      ))
}

/**
 * en holds 40 bytes at 2349, and 2349 + 40 = 2389 is one before files_sort_by_name at 2390; zh-TW
 * and default both take 44 bytes.
 */
internal val Res.string.files_sort_by_expire: StringResource by lazy {
      StringResource("string:files_sort_by_expire", "files_sort_by_expire", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2349, 40),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2497, 44),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2465, 44),
      ))
}

/**
 * en 448 + 22 = 470, and copy begins at 471; zh-TW at 444 and default at 436 hold 26 bytes, so a
 * change of locale alters the byte count read as well as the file.
 */
internal val Res.string.copied: StringResource by lazy {
      StringResource("string:copied", "copied", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 448, 22),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 444, 26),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 436, 26),
      ))
}

/**
 * 22 bytes in each file; en 1034 + 22 = 1056, and deselect_all starts at 1057.
 */
internal val Res.string.delete: StringResource by lazy {
      StringResource("string:delete", "delete", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1034, 22),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1086, 22),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1038, 22),
      ))
}

/**
 * en 4152 + 90 = 4242, and msg_phone_binding_required follows at 4243; the zh-TW and default spans
 * are shorter, at 78 bytes.
 */
internal val Res.string.msg_phone_binding_check_failed: StringResource by lazy {
      StringResource("string:msg_phone_binding_check_failed", "msg_phone_binding_check_failed", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 4152, 90),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 4348, 78),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4284, 78),
      ))
}

/**
 * en 2679 + 67 = 2746, and list_view follows at 2747; the zh-TW and default spans are 71 bytes, at
 * 2835 and 2803.
 */
internal val Res.string.jump_to_folder_hint: StringResource by lazy {
      StringResource("string:jump_to_folder_hint", "jump_to_folder_hint", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2679, 67),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2835, 71),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2803, 71),
      ))
}

/**
 * 41 bytes in all three files; en 2188 + 41 = 2229, with files_root_subtitle next at 2230.
 */
internal val Res.string.files_quick_title: StringResource by lazy {
      StringResource("string:files_quick_title", "files_quick_title", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2188, 41),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2352, 41),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2320, 41),
      ))
}

/**
 * en 2429 + 38 = 2467, before files_sort_by_type at 2468; zh-TW at 2581 and default at 2549 keep
 * the same 38-byte size.
 */
internal val Res.string.files_sort_by_size: StringResource by lazy {
      StringResource("string:files_sort_by_size", "files_sort_by_size", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2429, 38),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2581, 38),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2549, 38),
      ))
}

/**
 * Every locale uses 40 bytes; en 677 + 40 = 717, and delete_batch_confirm starts at 718.
 */
internal val Res.string.current_path: StringResource by lazy {
      StringResource("string:current_path", "current_path", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 677, 40),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 689, 40),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 681, 40),
      ))
}

/**
 * 30 bytes in each locale; en 2773 + 30 = 2803, with mirror next at 2804.
 */
internal val Res.string.meta_separator: StringResource by lazy {
      StringResource("string:meta_separator", "meta_separator", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2773, 30),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2933, 30),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2901, 30),
      ))
}

/**
 * All three spans are 42 bytes; en 3952 + 42 = 3994, and msg_move_failed starts at 3995.
 */
internal val Res.string.msg_mirror_success: StringResource by lazy {
      StringResource("string:msg_mirror_success", "msg_mirror_success", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 3952, 42),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 4120, 42),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4056, 42),
      ))
}

/**
 * en 329 + 22 = 351, and clear_selection is next at 352; cancel_selection sits before this entry
 * in the English file, at 296.
 */
internal val Res.string.cancel: StringResource by lazy {
      StringResource("string:cancel", "cancel", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 329, 22),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 321, 22),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 313, 22),
      ))
}

/**
 * English needs 26 bytes at 2804, ending at 2830 before more_actions at 2831, while zh-TW and
 * default need 22.
 */
internal val Res.string.mirror: StringResource by lazy {
      StringResource("string:mirror", "mirror", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2804, 26),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2964, 22),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2932, 22),
      ))
}

/**
 * en 2468 + 38 = 2506, and files_sort_title follows at 2507; all three locales store 38 bytes.
 */
internal val Res.string.files_sort_by_type: StringResource by lazy {
      StringResource("string:files_sort_by_type", "files_sort_by_type", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2468, 38),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2620, 38),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2588, 38),
      ))
}

/**
 * en 2582 + 27 = 2609, then grid_view at 2610; zh-TW and default use 31 bytes, at 2738 and 2706.
 */
internal val Res.string.folder_root: StringResource by lazy {
      StringResource("string:folder_root", "folder_root", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2582, 27),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2738, 31),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2706, 31),
      ))
}

/**
 * 44 bytes in each file; en 787 + 44 = 831, with delete_folder_extra at 832.
 */
internal val Res.string.delete_confirm_title: StringResource by lazy {
      StringResource("string:delete_confirm_title", "delete_confirm_title", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 787, 44),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 819, 44),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 783, 44),
      ))
}

/**
 * en 3259 + 38 = 3297, then msg_expired_cannot_share at 3298; zh-TW and default take 42 bytes.
 */
internal val Res.string.msg_delete_success: StringResource by lazy {
      StringResource("string:msg_delete_success", "msg_delete_success", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 3259, 38),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 3431, 42),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3391, 42),
      ))
}

/**
 * The English span is 42 bytes at 2636 and ends at 2678, before jump_to_folder_hint at 2679; the
 * zh-TW and default spans are 38 bytes.
 */
internal val Res.string.hide_directory: StringResource by lazy {
      StringResource("string:hide_directory", "hide_directory", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2636, 42),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2796, 38),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2764, 38),
      ))
}

/**
 * Three different sizes: en 29 at 1230, zh-TW 25 at 1298 and default 41 at 1250, so the default
 * entry is not the same bytes as zh-TW. en ends at 1259, before dismiss_zone_notice at 1260.
 */
internal val Res.string.directory: StringResource by lazy {
      StringResource("string:directory", "directory", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1230, 29),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1298, 25),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1250, 41),
      ))
}

/**
 * 21 bytes everywhere; en 384 + 21 = 405, and close follows at 406.
 */
internal val Res.string.clear: StringResource by lazy {
      StringResource("string:clear", "clear", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 384, 21),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 376, 21),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 368, 21),
      ))
}

/**
 * en 1373 + 47 = 1420, and empty_subtitle is next at 1421; the zh-TW and default spans are 59
 * bytes.
 */
internal val Res.string.drag_drop_to_upload: StringResource by lazy {
      StringResource("string:drag_drop_to_upload", "drag_drop_to_upload", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1373, 47),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1425, 59),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1393, 59),
      ))
}

/**
 * en 1133 + 40 = 1173, before detail_path at 1174; 44 bytes in zh-TW at 1189 and in default at
 * 1141.
 */
internal val Res.string.detail_modified_time: StringResource by lazy {
      StringResource("string:detail_modified_time", "detail_modified_time", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1133, 40),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1189, 44),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1141, 44),
      ))
}

/**
 * 35 bytes in all files; en 2045 + 35 = 2080, with files_batch_manage at 2081.
 */
internal val Res.string.file_detail: StringResource by lazy {
      StringResource("string:file_detail", "file_detail", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2045, 35),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2205, 35),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2173, 35),
      ))
}

/**
 * en 3140 + 39 = 3179, then msg_copy_success at 3180; zh-TW at 3308 and default at 3268 are both
 * 39 bytes.
 */
internal val Res.string.msg_copy_failed: StringResource by lazy {
      StringResource("string:msg_copy_failed", "msg_copy_failed", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 3140, 39),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 3308, 39),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3268, 39),
      ))
}

/**
 * Three sizes again: en 53 at 980, zh-TW 73 at 1012 and default 65 at 972; en ends at 1033, and
 * delete starts at 1034.
 */
internal val Res.string.delete_single_confirm: StringResource by lazy {
      StringResource("string:delete_single_confirm", "delete_single_confirm", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 980, 53),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1012, 73),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 972, 65),
      ))
}

/**
 * 32 bytes in each locale; en 2507 + 32 = 2539, and folder_name_label starts at 2540.
 */
internal val Res.string.files_sort_title: StringResource by lazy {
      StringResource("string:files_sort_title", "files_sort_title", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2507, 32),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2659, 32),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2627, 32),
      ))
}

/**
 * English is 45 bytes at 3367, ending at 3412, one before msg_extend_success at 3413; zh-TW and
 * default hold 41 bytes.
 */
internal val Res.string.msg_extend_failed: StringResource by lazy {
      StringResource("string:msg_extend_failed", "msg_extend_failed", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 3367, 45),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 3547, 41),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3507, 41),
      ))
}

/**
 * The highest English offset in these declarations: 4704 + 101 = 4805. zh-TW and default use 97
 * bytes, at 4872 and 4772.
 */
internal val Res.string.msg_share_folder_storage_only: StringResource by lazy {
      StringResource("string:msg_share_folder_storage_only", "msg_share_folder_storage_only", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 4704, 101),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 4872, 97),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4772, 97),
      ))
}

/**
 * en and zh-TW both use 87 bytes (at 832 and 864) while default uses 83 at 828; en ends at 919,
 * and delete_irreversible starts at 920.
 */
internal val Res.string.delete_folder_extra: StringResource by lazy {
      StringResource("string:delete_folder_extra", "delete_folder_extra", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 832, 87),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 864, 87),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 828, 83),
      ))
}

/**
 * 25 bytes in each locale; en 2747 + 25 = 2772, then meta_separator at 2773.
 */
internal val Res.string.list_view: StringResource by lazy {
      StringResource("string:list_view", "list_view", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2747, 25),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2907, 25),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2875, 25),
      ))
}

/**
 * en 61 bytes at 3599, zh-TW 77 at 3787, default 69 at 3735; English ends at 3660, and
 * msg_folder_name_required begins at 3661.
 */
internal val Res.string.msg_folder_create_success: StringResource by lazy {
      StringResource("string:msg_folder_create_success", "msg_folder_create_success", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 3599, 61),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 3787, 77),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3735, 69),
      ))
}

/**
 * 26 bytes in every file; en 269 + 26 = 295, and cancel_selection starts at 296.
 */
internal val Res.string.batch_move: StringResource by lazy {
      StringResource("string:batch_move", "batch_move", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 269, 26),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 261, 26),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 253, 26),
      ))
}

/**
 * 36 bytes throughout; en 1057 + 36 = 1093, with detail_expire_time at 1094.
 */
internal val Res.string.deselect_all: StringResource by lazy {
      StringResource("string:deselect_all", "deselect_all", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1057, 36),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1109, 36),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1061, 36),
      ))
}

/**
 * en 77 + 40 = 117, and batch_delete_paid_only is at 118. zh-TW and default both sit at 81 with 36
 * bytes, because the entries before them, action_extend and back_to_root, have equal sizes in
 * those two files.
 */
internal val Res.string.badge_downloaded: StringResource by lazy {
      StringResource("string:badge_downloaded", "badge_downloaded", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 77, 40),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 81, 36),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 81, 36),
      ))
}

/**
 * en 3726 + 65 = 3791, before msg_local_file_missing_download_first at 3792; zh-TW and default
 * take 57 bytes.
 */
internal val Res.string.msg_load_directory_failed: StringResource by lazy {
      StringResource("string:msg_load_directory_failed", "msg_load_directory_failed", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 3726, 65),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 3934, 57),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3870, 57),
      ))
}

/**
 * en 1821 + 58 = 1879, then extend_modal_file_name_label at 1880; zh-TW and default need 66 bytes.
 */
internal val Res.string.extend_modal_expire_time_label: StringResource by lazy {
      StringResource("string:extend_modal_expire_time_label", "extend_modal_expire_time_label", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1821, 58),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1949, 66),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1917, 66),
      ))
}

/**
 * 32 bytes in each file; en 296 + 32 = 328, and cancel follows at 329, so this key comes before
 * cancel in the byte layout.
 */
internal val Res.string.cancel_selection: StringResource by lazy {
      StringResource("string:cancel_selection", "cancel_selection", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 296, 32),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 288, 32),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 280, 32),
      ))
}

/**
 * en 1260 + 47 = 1307, with downloading next at 1308; zh-TW and default are 43 bytes.
 */
internal val Res.string.dismiss_zone_notice: StringResource by lazy {
      StringResource("string:dismiss_zone_notice", "dismiss_zone_notice", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1260, 47),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1324, 43),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1292, 43),
      ))
}

/**
 * en is 91 bytes at 1623, ending at 1714 before extend_modal_days_tooltip at 1715; zh-TW and
 * default are longer, at 115 bytes.
 */
internal val Res.string.extend_modal_days_section_title: StringResource by lazy {
      StringResource("string:extend_modal_days_section_title", "extend_modal_days_section_title", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1623, 91),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1699, 115),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1667, 115),
      ))
}

/**
 * en 4640 + 63 = 4703, and msg_share_folder_storage_only starts at 4704; 55 bytes in zh-TW and
 * default.
 */
internal val Res.string.msg_share_create_failed: StringResource by lazy {
      StringResource("string:msg_share_create_failed", "msg_share_create_failed", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 4640, 63),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 4816, 55),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4716, 55),
      ))
}

/**
 * 74 bytes in every locale; en 1421 + 74 = 1495, and empty_title follows at 1496.
 */
internal val Res.string.empty_subtitle: StringResource by lazy {
      StringResource("string:empty_subtitle", "empty_subtitle", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1421, 74),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1485, 74),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1453, 74),
      ))
}

/**
 * en 1933 + 68 = 2001, before extend_modal_title at 2002; zh-TW and default take 92 bytes.
 */
internal val Res.string.extend_modal_summary: StringResource by lazy {
      StringResource("string:extend_modal_summary", "extend_modal_summary", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1933, 68),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2069, 92),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2037, 92),
      ))
}

/**
 * The same offset and size in all three files, 10 and 29, the lowest offset here. Each span ends
 * at 39, and back_to_root starts at 40 in every file.
 */
internal val Res.string.action_extend: StringResource by lazy {
      StringResource("string:action_extend", "action_extend", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 10, 29),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 10, 29),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 29),
      ))
}

/**
 * en 1540 + 40 = 1580, then extend_modal_day_unit at 1581; zh-TW and default use 44 bytes.
 */
internal val Res.string.extend_modal_confirm: StringResource by lazy {
      StringResource("string:extend_modal_confirm", "extend_modal_confirm", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1540, 40),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1612, 44),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1580, 44),
      ))
}

/**
 * English is 28 bytes at 1344 and ends at 1372, before drag_drop_to_upload at 1373; zh-TW and
 * default are 24 bytes. In the layout this key comes after downloading, which is at 1308.
 */
internal val Res.string.download: StringResource by lazy {
      StringResource("string:download", "download", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1344, 28),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1400, 24),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1368, 24),
      ))
}

/**
 * en 68 bytes at 718, zh-TW 88 at 730, default 60 at 722, so each locale reads a different length;
 * en ends at 786, and delete_confirm_title starts at 787.
 */
internal val Res.string.delete_batch_confirm: StringResource by lazy {
      StringResource("string:delete_batch_confirm", "delete_batch_confirm", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 718, 68),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 730, 88),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 722, 60),
      ))
}

/**
 * 52 bytes throughout; en 1880 + 52 = 1932, with extend_modal_summary at 1933.
 */
internal val Res.string.extend_modal_file_name_label: StringResource by lazy {
      StringResource("string:extend_modal_file_name_label", "extend_modal_file_name_label", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1880, 52),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2016, 52),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1984, 52),
      ))
}

/**
 * en 1715 + 105 = 1820, then extend_modal_expire_time_label at 1821; zh-TW and default are 133
 * bytes, the largest size listed here.
 */
internal val Res.string.extend_modal_days_tooltip: StringResource by lazy {
      StringResource("string:extend_modal_days_tooltip", "extend_modal_days_tooltip", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1715, 105),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1815, 133),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1783, 133),
      ))
}

/**
 * en 2540 + 41 = 2581, and folder_root is at 2582; zh-TW and default use 45 bytes.
 */
internal val Res.string.folder_name_label: StringResource by lazy {
      StringResource("string:folder_name_label", "folder_name_label", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2540, 41),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2692, 45),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2660, 45),
      ))
}

/**
 * 20 bytes in every file, the same as copy; en 2868 + 20 = 2888, and msg_batch_delete_failed
 * starts at 2889.
 */
internal val Res.string.move: StringResource by lazy {
      StringResource("string:move", "move", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2868, 20),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 3024, 20),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2992, 20),
      ))
}

/**
 * en 4068 + 83 = 4151, before msg_phone_binding_check_failed at 4152; zh-TW and default are 103
 * bytes.
 */
internal val Res.string.msg_move_to_subfolder_forbidden: StringResource by lazy {
      StringResource("string:msg_move_to_subfolder_forbidden", "msg_move_to_subfolder_forbidden", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 4068, 83),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 4244, 103),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4180, 103),
      ))
}

/**
 * en 3298 + 68 = 3366, and msg_extend_failed follows at 3367; zh-TW and default take 72 bytes.
 */
internal val Res.string.msg_expired_cannot_share: StringResource by lazy {
      StringResource("string:msg_expired_cannot_share", "msg_expired_cannot_share", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 3298, 68),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 3474, 72),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3434, 72),
      ))
}

/**
 * en 76 bytes at 2949, zh-TW 96 at 3101, default 88 at 3069; English ends at 3025, and
 * msg_batch_move_complete starts at 3026.
 */
internal val Res.string.msg_batch_delete_partial: StringResource by lazy {
      StringResource("string:msg_batch_delete_partial", "msg_batch_delete_partial", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2949, 76),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 3101, 96),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3069, 88),
      ))
}

/**
 * en 1496 + 43 = 1539, before extend_modal_confirm at 1540; zh-TW and default use 51 bytes.
 */
internal val Res.string.empty_title: StringResource by lazy {
      StringResource("string:empty_title", "empty_title", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1496, 43),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1560, 51),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1528, 51),
      ))
}

/**
 * en is 45 bytes at 3906, ending at 3951, then msg_mirror_success at 3952; zh-TW and default are
 * 41 bytes.
 */
internal val Res.string.msg_mirror_failed: StringResource by lazy {
      StringResource("string:msg_mirror_failed", "msg_mirror_failed", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 3906, 45),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 4078, 41),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4014, 41),
      ))
}

/**
 * Three sizes: en 46 at 193, zh-TW 50 at 181, default 42 at 181. zh-TW and default share offset
 * 181 because batch_delete_paid_only, just before, is 62 bytes at 118 in both (118 + 62 = 180).
 */
internal val Res.string.batch_delete_title: StringResource by lazy {
      StringResource("string:batch_delete_title", "batch_delete_title", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 193, 46),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 181, 50),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 181, 42),
      ))
}

/**
 * 38 bytes in each locale; en 2310 + 38 = 2348, and files_sort_by_expire starts at 2349.
 */
internal val Res.string.files_sort_by_date: StringResource by lazy {
      StringResource("string:files_sort_by_date", "files_sort_by_date", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2310, 38),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2458, 38),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2426, 38),
      ))
}

/**
 * en and default are 64 bytes (at 3661 and 3805) and zh-TW is 68 at 3865; English ends at 3725,
 * and msg_load_directory_failed starts at 3726.
 */
internal val Res.string.msg_folder_name_required: StringResource by lazy {
      StringResource("string:msg_folder_name_required", "msg_folder_name_required", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 3661, 64),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 3865, 68),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3805, 64),
      ))
}

/**
 * 34 bytes in every file; en 619 + 34 = 653, and create follows at 654, so create is laid out
 * after created_at.
 */
internal val Res.string.created_at: StringResource by lazy {
      StringResource("string:created_at", "created_at", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 619, 34),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 631, 34),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 623, 34),
      ))
}

/**
 * en 1094 + 38 = 1132, then detail_modified_time at 1133; zh-TW and default hold 42 bytes.
 */
internal val Res.string.detail_expire_time: StringResource by lazy {
      StringResource("string:detail_expire_time", "detail_expire_time", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1094, 38),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1146, 42),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1098, 42),
      ))
}

/**
 * All three start at 118, right after badge_downloaded. en is 74 bytes, ending at 192 before
 * batch_delete_title at 193; zh-TW and default are 62 bytes.
 */
internal val Res.string.batch_delete_paid_only: StringResource by lazy {
      StringResource("string:batch_delete_paid_only", "batch_delete_paid_only", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 118, 74),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 118, 62),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 118, 62),
      ))
}

/**
 * 53 bytes in all files; en 3086 + 53 = 3139, before msg_copy_failed at 3140.
 */
internal val Res.string.msg_batch_move_failed: StringResource by lazy {
      StringResource("string:msg_batch_move_failed", "msg_batch_move_failed", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 3086, 53),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 3254, 53),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3214, 53),
      ))
}

/**
 * en 61 bytes at 4578, zh-TW 65 at 4750, and default only 41 at 4674; English ends at 4639, and
 * msg_share_create_failed starts at 4640.
 */
internal val Res.string.msg_search_failed: StringResource by lazy {
      StringResource("string:msg_search_failed", "msg_search_failed", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 4578, 61),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 4750, 65),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4674, 41),
      ))
}

/**
 * 42 bytes in each file; en 2081 + 42 = 2123, with files_quick_jump next at 2124.
 */
internal val Res.string.files_batch_manage: StringResource by lazy {
      StringResource("string:files_batch_manage", "files_batch_manage", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2081, 42),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2241, 42),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2209, 42),
      ))
}

/**
 * 28 bytes in each file; en 240 + 28 = 268, and batch_move begins at 269.
 */
internal val Res.string.batch_delete: StringResource by lazy {
      StringResource("string:batch_delete", "batch_delete", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 240, 28),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 232, 28),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 224, 28),
      ))
}

/**
 * en 3413 + 54 = 3467, then msg_file_info_unavailable at 3468; zh-TW and default use 70 bytes.
 */
internal val Res.string.msg_extend_success: StringResource by lazy {
      StringResource("string:msg_extend_success", "msg_extend_success", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 3413, 54),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 3589, 70),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3549, 70),
      ))
}

/**
 * 25 bytes everywhere, like list_view; en 2610 + 25 = 2635, and hide_directory follows at 2636.
 */
internal val Res.string.grid_view: StringResource by lazy {
      StringResource("string:grid_view", "grid_view", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2610, 25),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2770, 25),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2738, 25),
      ))
}

/**
 * en 536 + 37 = 573, then create_subfolder at 574; zh-TW and default need 41 bytes.
 */
internal val Res.string.create_folder: StringResource by lazy {
      StringResource("string:create_folder", "create_folder", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 536, 37),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 540, 41),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 532, 41),
      ))
}

/**
 * English is 19 bytes at 428, the smallest size here, ending at 447 before copied at 448; zh-TW
 * and default use 23 bytes.
 */
internal val Res.string.confirm: StringResource by lazy {
      StringResource("string:confirm", "confirm", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 428, 19),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 420, 23),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 412, 23),
      ))
}

/**
 * en 3213 + 45 = 3258, then msg_delete_success at 3259; zh-TW and default hold 41 bytes.
 */
internal val Res.string.msg_delete_failed: StringResource by lazy {
      StringResource("string:msg_delete_failed", "msg_delete_failed", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 3213, 45),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 3389, 41),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3349, 41),
      ))
}

/**
 * 21 bytes in each file; en 406 + 21 = 427, and confirm starts at 428.
 */
internal val Res.string.close: StringResource by lazy {
      StringResource("string:close", "close", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 406, 21),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 398, 21),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 390, 21),
      ))
}

/**
 * en 2889 + 59 = 2948, before msg_batch_delete_partial at 2949; zh-TW and default are 55 bytes.
 */
internal val Res.string.msg_batch_delete_failed: StringResource by lazy {
      StringResource("string:msg_batch_delete_failed", "msg_batch_delete_failed", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2889, 59),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 3045, 55),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3013, 55),
      ))
}

/**
 * 39 bytes in all files; en 3995 + 39 = 4034, and msg_move_success follows at 4035.
 */
internal val Res.string.msg_move_failed: StringResource by lazy {
      StringResource("string:msg_move_failed", "msg_move_failed", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 3995, 39),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 4163, 39),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4099, 39),
      ))
}

/**
 * en 4035 + 32 = 4067, then msg_move_to_subfolder_forbidden at 4068; zh-TW and default use 40
 * bytes.
 */
internal val Res.string.msg_move_success: StringResource by lazy {
      StringResource("string:msg_move_success", "msg_move_success", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 4035, 32),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 4203, 40),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4139, 40),
      ))
}

/**
 * 59 bytes everywhere; en 920 + 59 = 979, with delete_single_confirm at 980.
 */
internal val Res.string.delete_irreversible: StringResource by lazy {
      StringResource("string:delete_irreversible", "delete_irreversible", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 920, 59),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 952, 59),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 912, 59),
      ))
}

/**
 * en 102 bytes at 4243, zh-TW 90 at 4427, default 86 at 4363; English ends at 4345, and
 * msg_preview_not_supported starts at 4346.
 */
internal val Res.string.msg_phone_binding_required: StringResource by lazy {
      StringResource("string:msg_phone_binding_required", "msg_phone_binding_required", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 4243, 102),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 4427, 90),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4363, 86),
      ))
}

/**
 * en 3026 + 59 = 3085, then msg_batch_move_failed at 3086; zh-TW and default are 55 bytes.
 */
internal val Res.string.msg_batch_move_complete: StringResource by lazy {
      StringResource("string:msg_batch_move_complete", "msg_batch_move_complete", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 3026, 59),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 3198, 55),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3158, 55),
      ))
}

/**
 * en 492 + 43 = 535, and create_folder follows at 536; zh-TW shares offset 492 with English but
 * reads 47 bytes, as does default at 484.
 */
internal val Res.string.create_folder_title: StringResource by lazy {
      StringResource("string:create_folder_title", "create_folder_title", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 492, 43),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 492, 47),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 484, 47),
      ))
}

/**
 * 41 bytes in every locale; en 1581 + 41 = 1622, before extend_modal_days_section_title at 1623.
 */
internal val Res.string.extend_modal_day_unit: StringResource by lazy {
      StringResource("string:extend_modal_day_unit", "extend_modal_day_unit", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1581, 41),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1657, 41),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1625, 41),
      ))
}

/**
 * 31 bytes in each file; en 352 + 31 = 383, and clear follows at 384.
 */
internal val Res.string.clear_selection: StringResource by lazy {
      StringResource("string:clear_selection", "clear_selection", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 352, 31),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 344, 31),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 336, 31),
      ))
}

/**
 * 20 bytes in all three files; en and zh-TW both sit at 471 and default at 463, and English ends
 * at 491, just before create_folder_title at 492.
 */
internal val Res.string.copy: StringResource by lazy {
      StringResource("string:copy", "copy", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 471, 20),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 471, 20),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 463, 20),
      ))
}

/**
 * en and default both start at 574 but read 44 and 48 bytes; zh-TW is 48 bytes at 582. English
 * ends at 618, and created_at starts at 619.
 */
internal val Res.string.create_subfolder: StringResource by lazy {
      StringResource("string:create_subfolder", "create_subfolder", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 574, 44),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 582, 48),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 574, 48),
      ))
}

/**
 * 27 bytes throughout; en 1174 + 27 = 1201, and detail_zone starts at 1202.
 */
internal val Res.string.detail_path: StringResource by lazy {
      StringResource("string:detail_path", "detail_path", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1174, 27),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1234, 27),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1186, 27),
      ))
}

/**
 * en 1308 + 35 = 1343, and download follows at 1344; zh-TW and default are 31 bytes.
 */
internal val Res.string.downloading: StringResource by lazy {
      StringResource("string:downloading", "downloading", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1308, 35),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1368, 31),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1336, 31),
      ))
}

/**
 * 34 bytes in each file; en 2153 + 34 = 2187, then files_quick_title at 2188.
 */
internal val Res.string.files_quick_search: StringResource by lazy {
      StringResource("string:files_quick_search", "files_quick_search", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2153, 34),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2317, 34),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2285, 34),
      ))
}

/**
 * en is 79 bytes at 2230, ending at 2309 before files_sort_by_date at 2310; zh-TW and default are
 * 63 bytes.
 */
internal val Res.string.files_root_subtitle: StringResource by lazy {
      StringResource("string:files_root_subtitle", "files_root_subtitle", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2230, 79),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2394, 63),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2362, 63),
      ))
}

/**
 * en 3180 + 32 = 3212, and msg_delete_failed starts at 3213; zh-TW and default take 40 bytes.
 */
internal val Res.string.msg_copy_success: StringResource by lazy {
      StringResource("string:msg_copy_success", "msg_copy_success", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 3180, 32),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 3348, 40),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3308, 40),
      ))
}

/**
 * 65 bytes in every file; en 3468 + 65 = 3533, then msg_folder_create_failed at 3534.
 */
internal val Res.string.msg_file_info_unavailable: StringResource by lazy {
      StringResource("string:msg_file_info_unavailable", "msg_file_info_unavailable", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 3468, 65),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 3660, 65),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3620, 65),
      ))
}

/**
 * en 64 bytes at 3534, zh-TW 60 at 3726, default 48 at 3686; English ends at 3598, and
 * msg_folder_create_success starts at 3599.
 */
internal val Res.string.msg_folder_create_failed: StringResource by lazy {
      StringResource("string:msg_folder_create_failed", "msg_folder_create_failed", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 3534, 64),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 3726, 60),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3686, 48),
      ))
}

/**
 * English takes 113 bytes at 3792, ending at 3905 before msg_mirror_failed at 3906; zh-TW and
 * default use 85 bytes.
 */
internal val Res.string.msg_local_file_missing_download_first: StringResource by lazy {
      StringResource("string:msg_local_file_missing_download_first", "msg_local_file_missing_download_first", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 3792, 113),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 3992, 85),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3928, 85),
      ))
}

/**
 * en and default are 45 bytes (at 4432 and 4520) and zh-TW is 49 at 4588; English ends at 4477,
 * and msg_rename_name_required starts at 4478.
 */
internal val Res.string.msg_rename_failed: StringResource by lazy {
      StringResource("string:msg_rename_failed", "msg_rename_failed", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 4432, 45),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 4588, 49),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4520, 45),
      ))
}

/**
 * 60 bytes in all files; en 4478 + 60 = 4538, then msg_rename_success at 4539.
 */
internal val Res.string.msg_rename_name_required: StringResource by lazy {
      StringResource("string:msg_rename_name_required", "msg_rename_name_required", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 4478, 60),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 4638, 60),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4566, 60),
      ))
}

/**
 * en 38 bytes at 4539, zh-TW 50 at 4699, default 46 at 4627; English ends at 4577, and
 * msg_search_failed starts at 4578.
 */
internal val Res.string.msg_rename_success: StringResource by lazy {
      StringResource("string:msg_rename_success", "msg_rename_success", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 4539, 38),
          ResourceItem(setOf(LanguageQualifier("zh"),
    RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 4699, 50),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4627, 46),
      ))
}

@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Each map key is the id without its string: prefix. The puts follow the declaration order
  // above, and a key that drifts from the property's own key string registers a name that lookups
  // by key won't find.
  map.put("back_to_root", Res.string.back_to_root)
  map.put("create", Res.string.create)
  // If nothing has read this property yet, this access runs its lazy block, and the same holds for
  // every put below.
  map.put("msg_preview_not_supported", Res.string.msg_preview_not_supported)
  map.put("detail_zone", Res.string.detail_zone)
  map.put("files_quick_jump", Res.string.files_quick_jump)
  map.put("more_actions", Res.string.more_actions)
  map.put("extend_modal_title", Res.string.extend_modal_title)
  map.put("files_sort_by_name", Res.string.files_sort_by_name)
  map.put("files_sort_by_expire", Res.string.files_sort_by_expire)
  map.put("copied", Res.string.copied)
  map.put("delete", Res.string.delete)
  map.put("msg_phone_binding_check_failed", Res.string.msg_phone_binding_check_failed)
  map.put("jump_to_folder_hint", Res.string.jump_to_folder_hint)
  map.put("files_quick_title", Res.string.files_quick_title)
  map.put("files_sort_by_size", Res.string.files_sort_by_size)
  map.put("current_path", Res.string.current_path)
  map.put("meta_separator", Res.string.meta_separator)
  map.put("msg_mirror_success", Res.string.msg_mirror_success)
  map.put("cancel", Res.string.cancel)
  map.put("mirror", Res.string.mirror)
  map.put("files_sort_by_type", Res.string.files_sort_by_type)
  map.put("folder_root", Res.string.folder_root)
  map.put("delete_confirm_title", Res.string.delete_confirm_title)
  map.put("msg_delete_success", Res.string.msg_delete_success)
  map.put("hide_directory", Res.string.hide_directory)
  map.put("directory", Res.string.directory)
  map.put("clear", Res.string.clear)
  map.put("drag_drop_to_upload", Res.string.drag_drop_to_upload)
  map.put("detail_modified_time", Res.string.detail_modified_time)
  map.put("file_detail", Res.string.file_detail)
  map.put("msg_copy_failed", Res.string.msg_copy_failed)
  map.put("delete_single_confirm", Res.string.delete_single_confirm)
  map.put("files_sort_title", Res.string.files_sort_title)
  map.put("msg_extend_failed", Res.string.msg_extend_failed)
  map.put("msg_share_folder_storage_only", Res.string.msg_share_folder_storage_only)
  map.put("delete_folder_extra", Res.string.delete_folder_extra)
  map.put("list_view", Res.string.list_view)
  map.put("msg_folder_create_success", Res.string.msg_folder_create_success)
  map.put("batch_move", Res.string.batch_move)
  map.put("deselect_all", Res.string.deselect_all)
  map.put("badge_downloaded", Res.string.badge_downloaded)
  map.put("msg_load_directory_failed", Res.string.msg_load_directory_failed)
  map.put("extend_modal_expire_time_label", Res.string.extend_modal_expire_time_label)
  map.put("cancel_selection", Res.string.cancel_selection)
  map.put("dismiss_zone_notice", Res.string.dismiss_zone_notice)
  map.put("extend_modal_days_section_title", Res.string.extend_modal_days_section_title)
  map.put("msg_share_create_failed", Res.string.msg_share_create_failed)
  map.put("empty_subtitle", Res.string.empty_subtitle)
  map.put("extend_modal_summary", Res.string.extend_modal_summary)
  map.put("action_extend", Res.string.action_extend)
  map.put("extend_modal_confirm", Res.string.extend_modal_confirm)
  map.put("download", Res.string.download)
  map.put("delete_batch_confirm", Res.string.delete_batch_confirm)
  map.put("extend_modal_file_name_label", Res.string.extend_modal_file_name_label)
  map.put("extend_modal_days_tooltip", Res.string.extend_modal_days_tooltip)
  map.put("folder_name_label", Res.string.folder_name_label)
  map.put("move", Res.string.move)
  map.put("msg_move_to_subfolder_forbidden", Res.string.msg_move_to_subfolder_forbidden)
  map.put("msg_expired_cannot_share", Res.string.msg_expired_cannot_share)
  map.put("msg_batch_delete_partial", Res.string.msg_batch_delete_partial)
  map.put("empty_title", Res.string.empty_title)
  map.put("msg_mirror_failed", Res.string.msg_mirror_failed)
  map.put("batch_delete_title", Res.string.batch_delete_title)
  map.put("files_sort_by_date", Res.string.files_sort_by_date)
  map.put("msg_folder_name_required", Res.string.msg_folder_name_required)
  map.put("created_at", Res.string.created_at)
  map.put("detail_expire_time", Res.string.detail_expire_time)
  // Like every put here, this adds the handle as it stands; it reads no .cvr bytes, so a wrong
  // offset or size would only show up when the text is loaded.
  map.put("batch_delete_paid_only", Res.string.batch_delete_paid_only)
  map.put("msg_batch_move_failed", Res.string.msg_batch_move_failed)
  map.put("msg_search_failed", Res.string.msg_search_failed)
  map.put("files_batch_manage", Res.string.files_batch_manage)
  map.put("batch_delete", Res.string.batch_delete)
  map.put("msg_extend_success", Res.string.msg_extend_success)
  map.put("grid_view", Res.string.grid_view)
  map.put("create_folder", Res.string.create_folder)
  map.put("confirm", Res.string.confirm)
  map.put("msg_delete_failed", Res.string.msg_delete_failed)
  map.put("close", Res.string.close)
  map.put("msg_batch_delete_failed", Res.string.msg_batch_delete_failed)
  map.put("msg_move_failed", Res.string.msg_move_failed)
  map.put("msg_move_success", Res.string.msg_move_success)
  map.put("delete_irreversible", Res.string.delete_irreversible)
  map.put("msg_phone_binding_required", Res.string.msg_phone_binding_required)
  map.put("msg_batch_move_complete", Res.string.msg_batch_move_complete)
  map.put("create_folder_title", Res.string.create_folder_title)
  map.put("extend_modal_day_unit", Res.string.extend_modal_day_unit)
  map.put("clear_selection", Res.string.clear_selection)
  map.put("copy", Res.string.copy)
  map.put("create_subfolder", Res.string.create_subfolder)
  map.put("detail_path", Res.string.detail_path)
  map.put("downloading", Res.string.downloading)
  map.put("files_quick_search", Res.string.files_quick_search)
  map.put("files_root_subtitle", Res.string.files_root_subtitle)
  map.put("msg_copy_success", Res.string.msg_copy_success)
  map.put("msg_file_info_unavailable", Res.string.msg_file_info_unavailable)
  map.put("msg_folder_create_failed", Res.string.msg_folder_create_failed)
  map.put("msg_local_file_missing_download_first", Res.string.msg_local_file_missing_download_first)
  map.put("msg_rename_failed", Res.string.msg_rename_failed)
  map.put("msg_rename_name_required", Res.string.msg_rename_name_required)
  // Last put. A property declared above is in the map only if it has its own put line here,
  // because nothing in this function walks the properties on its own.
  map.put("msg_rename_success", Res.string.msg_rename_success)
}
