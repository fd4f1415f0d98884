/*
 * Maps 81 string keys of the share screens to localized text. Each key gets a lazily built
 * StringResource holding three ResourceItem entries: one for English, one for Chinese with region
 * TW, and one with no qualifiers that serves as the fallback. Each entry points at a byte slice,
 * given as offset and size, of a .cvr file under the MD folder. Reading a Res.string extension
 * property runs its backing Lazy on first access and returns the same object afterward. At runtime
 * the Compose resources library picks the entry whose qualifiers fit the current environment and
 * reads that slice. _collectCommonMainString2Resources copies every resource into a
 * caller-supplied map keyed by name.
 */
package anymore.feature_share.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Folder prefix spliced into every ResourceItem path, for example MD plus
 * "values-en/strings.commonMain.cvr". All 243 paths (81 keys times three locales) are built from
 * it, so changing it moves every lookup at once. The trailing slash is needed because the suffixes
 * begin with a folder name rather than a slash.
 */
private val MD: String = "composeResources/anymore.feature_share.generated.resources/"

/**
 * Lazy, so no StringResource or qualifier set is allocated until the property is read. On the JVM,
 * lazy with its default mode runs the block at most once even under concurrent first reads. In the
 * ranges noted below, the end value is offset plus size and is exclusive. Here the English slice
 * runs 10014 to 10048 (10014 + 34), and the next slice in that file starts at 10049, one byte
 * later.
 */
private val select_all_lazy: Lazy<StringResource> = lazy {
      // Arguments run in the order id, key, items. The id is the key prefixed with "string:", and
      // the key matches the map key used in _collectCommonMainString2Resources. The zh-TW and
      // default entries share size 26 and sit 12 bytes apart (9802 vs 9790); every block in this
      // list repeats that pattern.
      StringResource("string:select_all", "select_all", setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 10014, 34), 
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 9802, 26), 
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9790, 26),
      ))
    }

/**
 * Resource string id `select_all`
 */
public val Res.string.select_all: StringResource by select_all_lazy

/**
 * The English slice is 104 bytes, from 10049 to 10153, against 92 bytes in the zh-TW and default
 * files. Sizes are byte counts, so the entries of one key need not match across locales.
 */
private val share_access_clipboard_empty_lazy: Lazy<StringResource> = lazy {
      StringResource("string:share_access_clipboard_empty", "share_access_clipboard_empty", setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 10049, 104), 
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 9829, 92), 
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9817, 92),
      ))
    }

/**
 * Resource string id `share_access_clipboard_empty`
 */
public val Res.string.share_access_clipboard_empty: StringResource by share_access_clipboard_empty_lazy

/**
 * All three slices are 62 bytes. English spans 10154 to 10216, and the default slice ends at 9972
 * (9910 + 62), with share_access_input_placeholder starting one byte later at 9973.
 */
private val share_access_enter_pickup_code_lazy: Lazy<StringResource> = lazy {
      StringResource("string:share_access_enter_pickup_code", "share_access_enter_pickup_code", setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 10154, 62), 
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 9922, 62), 
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9910, 62),
      ))
    }

/**
 * Resource string id `share_access_enter_pickup_code`
 */
public val Res.string.share_access_enter_pickup_code: StringResource by share_access_enter_pickup_code_lazy

/**
 * The largest English slice in this list, at 194 bytes (10217 to 10411). The zh-TW and default
 * slices are 142 bytes, starting at 9985 and 9973.
 */
private val share_access_input_placeholder_lazy: Lazy<StringResource> = lazy {
      StringResource("string:share_access_input_placeholder", "share_access_input_placeholder", setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 10217, 194), 
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 9985, 142), 
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9973, 142),
      ))
    }

/**
 * Resource string id `share_access_input_placeholder`
 */
public val Res.string.share_access_input_placeholder: StringResource by share_access_input_placeholder_lazy

/**
 * The English 117 bytes from 10412 end at 10529, and share_access_missing_link starts at 10530.
 * The default 101 bytes from 10116 end at 10217, with the next slice at 10218.
 */
private val share_access_missing_code_lazy: Lazy<StringResource> = lazy {
      StringResource("string:share_access_missing_code", "share_access_missing_code", setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 10412, 117), 
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 10128, 101), 
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10116, 101),
      ))
    }

/**
 * Resource string id `share_access_missing_code`
 */
public val Res.string.share_access_missing_code: StringResource by share_access_missing_code_lazy

/**
 * English is 113 bytes, from 10530 to 10643. The zh-TW slice is 105 bytes from 10230 to 10335 and
 * the default is 105 bytes from 10218 to 10323; in each file, share_access_paste starts one byte
 * later.
 */
private val share_access_missing_link_lazy: Lazy<StringResource> = lazy {
      StringResource("string:share_access_missing_link", "share_access_missing_link", setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 10530, 113), 
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 10230, 105), 
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10218, 105),
      ))
    }

/**
 * Resource string id `share_access_missing_link`
 */
public val Res.string.share_access_missing_link: StringResource by share_access_missing_link_lazy

/**
 * Here English is the shorter slice, 34 bytes at 10644, against 42 bytes at 10336 (zh-TW) and
 * 10324 (default). No locale can be assumed to be the longest.
 */
private val share_access_paste_lazy: Lazy<StringResource> = lazy {
      StringResource("string:share_access_paste", "share_access_paste", setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 10644, 34), 
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 10336, 42), 
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10324, 42),
      ))
    }

/**
 * Resource string id `share_access_paste`
 */
public val Res.string.share_access_paste: StringResource by share_access_paste_lazy

/**
 * 42 bytes in every file; English runs 10679 to 10721. After it, the English file continues with
 * share_combo_full_text_no_code at 10722, not share_combo.
 */
private val share_access_title_lazy: Lazy<StringResource> = lazy {
      StringResource("string:share_access_title", "share_access_title", setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 10679, 42), 
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 10379, 42), 
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10367, 42),
      ))
    }

/**
 * Resource string id `share_access_title`
 */
public val Res.string.share_access_title: StringResource by share_access_title_lazy

/**
 * Declared before its _full_text variants but stored after them. English share_combo starts at
 * 11062, one byte after share_combo_full_text ends at 11061 (10884 + 177). Declaration order
 * therefore does not mirror file order.
 */
private val share_combo_lazy: Lazy<StringResource> = lazy {
      StringResource("string:share_combo", "share_combo", setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 11062, 51), 
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 10798, 51), 
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10786, 51),
      ))
    }

/**
 * Resource string id `share_combo`
 */
public val Res.string.share_combo: StringResource by share_combo_lazy

/**
 * The English 177 bytes (10884 to 11061) are fewer than the 193-byte zh-TW and default slices. In
 * every file this slice sits between share_combo_full_text_no_code and share_combo.
 */
private val share_combo_full_text_lazy: Lazy<StringResource> = lazy {
      StringResource("string:share_combo_full_text", "share_combo_full_text", setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 10884, 177), 
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 10604, 193), 
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10592, 193),
      ))
    }

/**
 * Resource string id `share_combo_full_text`
 */
public val Res.string.share_combo_full_text: StringResource by share_combo_full_text_lazy

/**
 * First of the share_combo trio in each file. English 10722 plus 161 ends at 10883; default 10410
 * plus 181 ends at 10591, and share_access_title's default slice ends just before it at 10409.
 */
private val share_combo_full_text_no_code_lazy: Lazy<StringResource> = lazy {
      StringResource("string:share_combo_full_text_no_code", "share_combo_full_text_no_code", setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 10722, 161), 
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 10422, 181), 
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10410, 181),
      ))
    }

/**
 * Resource string id `share_combo_full_text_no_code`
 */
public val Res.string.share_combo_full_text_no_code: StringResource by share_combo_full_text_no_code_lazy

/**
 * English runs 11114 to 11148 (34 bytes) and default runs 10838 to 10876 (38 bytes). Each is
 * followed one byte later by share_copy_phrase, at 11149 and 10877.
 */
private val share_copy_all_lazy: Lazy<StringResource> = lazy {
      StringResource("string:share_copy_all", "share_copy_all", setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 11114, 34), 
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 10850, 38), 
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10838, 38),
      ))
    }

/**
 * Resource string id `share_copy_all`
 */
public val Res.string.share_copy_all: StringResource by share_copy_all_lazy

/**
 * 41 bytes in all three files. The English slice ends at 11190 and is followed at 11191 by
 * share_created_at_format, not share_created_at.
 */
private val share_copy_phrase_lazy: Lazy<StringResource> = lazy {
      StringResource("string:share_copy_phrase", "share_copy_phrase", setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 11149, 41), 
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 10889, 41), 
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10877, 41),
      ))
    }

/**
 * Resource string id `share_copy_phrase`
 */
public val Res.string.share_copy_phrase: StringResource by share_copy_phrase_lazy

/**
 * File order is reversed relative to declaration order here. English share_created_at_format spans
 * 11191 to 11238, and this 36-byte slice starts at 11239.
 */
private val share_created_at_lazy: Lazy<StringResource> = lazy {
      StringResource("string:share_created_at", "share_created_at", setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 11239, 36), 
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 10983, 40), 
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10971, 40),
      ))
    }

/**
 * Resource string id `share_created_at`
 */
public val Res.string.share_created_at: StringResource by share_created_at_lazy

/**
 * English is 47 bytes and zh-TW/default are 51 bytes. Default 10919 plus 51 ends at 10970, and
 * share_created_at follows at 10971.
 */
private val share_created_at_format_lazy: Lazy<StringResource> = lazy {
      StringResource("string:share_created_at_format", "share_created_at_format", setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 11191, 47), 
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 10931, 51), 
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10919, 51),
      ))
    }

/**
 * Resource string id `share_created_at_format`
 */
public val Res.string.share_created_at_format: StringResource by share_created_at_format_lazy

/**
 * English is 72 bytes, from 11276 to 11348. Default is 76 bytes, from 11012 to 11088, followed at
 * 11089 by share_description_optional rather than share_description.
 */
private val share_created_banner_lazy: Lazy<StringResource> = lazy {
      StringResource("string:share_created_banner", "share_created_banner", setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 11276, 72), 
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 11024, 76), 
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11012, 76),
      ))
    }

/**
 * Resource string id `share_created_banner`
 */
public val Res.string.share_created_banner: StringResource by share_created_banner_lazy

/**
 * Follows its _optional sibling in every file. English share_description_optional ends at 11415,
 * and this 41-byte slice runs 11416 to 11457.
 */
private val share_description_lazy: Lazy<StringResource> = lazy {
      StringResource("string:share_description", "share_description", setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 11416, 41), 
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 11160, 41), 
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11148, 41),
      ))
    }

/**
 * Resource string id `share_description`
 */
public val Res.string.share_description: StringResource by share_description_lazy

/**
 * English is 66 bytes at 11349; zh-TW and default are 58 bytes at 11101 and 11089. The default
 * slice ends at 11147, one byte before share_description at 11148.
 */
private val share_description_optional_lazy: Lazy<StringResource> = lazy {
      StringResource("string:share_description_optional", "share_description_optional", setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 11349, 66), 
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 11101, 58), 
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11089, 58),
      ))
    }

/**
 * Resource string id `share_description_optional`
 */
public val Res.string.share_description_optional: StringResource by share_description_optional_lazy

/**
 * The only key here whose slices lie past visit_download in all three files. English 14622 follows
 * 14621 (14559 + 62), and default 14290 follows 14289, giving it the highest offsets in this list.
 */
private val share_detail_failed_lazy: Lazy<StringResource> = lazy {
      StringResource("string:share_detail_failed", "share_detail_failed", setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 14622, 63), 
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 14302, 59), 
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14290, 59),
      ))
    }

/**
 * Resource string id `share_detail_failed`
 */
public val Res.string.share_detail_failed: StringResource by share_detail_failed_lazy

/**
 * English is 46 bytes, from 11458 to 11504, while zh-TW and default carry 42 bytes. In English,
 * share_download_confirm_title follows at 11505.
 */
private val share_detail_title_lazy: Lazy<StringResource> = lazy {
      StringResource("string:share_detail_title", "share_detail_title", setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 11458, 46), 
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 11202, 42), 
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11190, 42),
      ))
    }

/**
 * Resource string id `share_detail_title`
 */
public val Res.string.share_detail_title: StringResource by share_detail_title_lazy

/**
 * Stored after share_download_confirm_title, _disallowed and _label. English share_download_label
 * ends at 11680, and this 46-byte slice starts at 11681.
 */
private val share_download_lazy: Lazy<StringResource> = lazy {
      StringResource("string:share_download", "share_download", setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 11681, 46), 
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 11397, 42), 
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11385, 42),
      ))
    }

/**
 * Resource string id `share_download`
 */
public val Res.string.share_download: StringResource by share_download_lazy

/**
 * English is 60 bytes (11505 to 11565), zh-TW is 52 bytes at 11245, and default is 52 bytes at
 * 11233. In each file, share_download_disallowed starts one byte after the end.
 */
private val share_download_confirm_title_lazy: Lazy<StringResource> = lazy {
      StringResource("string:share_download_confirm_title", "share_download_confirm_title", setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 11505, 60), 
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 11245, 52), 
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11233, 52),
      ))
    }

/**
 * Resource string id `share_download_confirm_title`
 */
public val Res.string.share_download_confirm_title: StringResource by share_download_confirm_title_lazy

/**
 * English is 73 bytes versus 61 elsewhere. English ends at 11639 and default at 11347 (11286 +
 * 61), just before share_download_label.
 */
private val share_download_disallowed_lazy: Lazy<StringResource> = lazy {
      StringResource("string:share_download_disallowed", "share_download_disallowed", setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 11566, 73), 
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 11298, 61), 
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11286, 61),
      ))
    }

/**
 * Resource string id `share_download_disallowed`
 */
public val Res.string.share_download_disallowed: StringResource by share_download_disallowed_lazy

/**
 * English is 40 bytes at 11640; zh-TW and default are 36 bytes at 11360 and 11348. share_download
 * itself follows this slice in every file.
 */
private val share_download_label_lazy: Lazy<StringResource> = lazy {
      StringResource("string:share_download_label", "share_download_label", setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 11640, 40), 
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 11360, 36), 
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11348, 36),
      ))
    }

/**
 * Resource string id `share_download_label`
 */
public val Res.string.share_download_label: StringResource by share_download_label_lazy

/**
 * English 11728 plus 43 ends at 11771, and zh-TW 11440 plus 39 ends at 11479. In both files,
 * share_file_info starts one byte later.
 */
private val share_expire_period_lazy: Lazy<StringResource> = lazy {
      StringResource("string:share_expire_period", "share_expire_period", setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 11728, 43), 
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 11440, 39), 
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11428, 39),
      ))
    }

/**
 * Resource string id `share_expire_period`
 */
public val Res.string.share_expire_period: StringResource by share_expire_period_lazy

/**
 * English is 35 bytes (11772 to 11807), four fewer than the 39-byte zh-TW and default slices
 * starting at 11480 and 11468.
 */
private val share_file_info_lazy: Lazy<StringResource> = lazy {
      StringResource("string:share_file_info", "share_file_info", setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 11772, 35), 
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 11480, 39), 
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11468, 39),
      ))
    }

/**
 * Resource string id `share_file_info`
 */
public val Res.string.share_file_info: StringResource by share_file_info_lazy

/**
 * English is 168 bytes, from 11808 to 11976. The zh-TW and default slices are 140 bytes, ending at
 * 11660 and 11648, before share_grant_valid.
 */
private val share_full_text_hint_lazy: Lazy<StringResource> = lazy {
      StringResource("string:share_full_text_hint", "share_full_text_hint", setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 11808, 168), 
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 11520, 140), 
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11508, 140),
      ))
    }

/**
 * Resource string id `share_full_text_hint`
 */
public val Res.string.share_full_text_hint: StringResource by share_full_text_hint_lazy

/**
 * The same 49-byte size in all three files. English runs 11977 to 12026, and share_icon_file
 * starts at 12027.
 */
private val share_grant_valid_lazy: Lazy<StringResource> = lazy {
      StringResource("string:share_grant_valid", "share_grant_valid", setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 11977, 49), 
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 11661, 49), 
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11649, 49),
      ))
    }

/**
 * Resource string id `share_grant_valid`
 */
public val Res.string.share_grant_valid: StringResource by share_grant_valid_lazy

/**
 * 27 bytes in every file, the smaller of the share_icon pair. English runs 12027 to 12054 and
 * default runs 11699 to 11726.
 */
private val share_icon_file_lazy: Lazy<StringResource> = lazy {
      StringResource("string:share_icon_file", "share_icon_file", setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 12027, 27), 
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 11711, 27), 
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11699, 27),
      ))
    }

/**
 * Resource string id `share_icon_file`
 */
public val Res.string.share_icon_file: StringResource by share_icon_file_lazy

/**
 * 29 bytes in all three files. English ends at 12084 and is followed at 12085 by
 * share_link_password; share_link itself sits further on.
 */
private val share_icon_folder_lazy: Lazy<StringResource> = lazy {
      StringResource("string:share_icon_folder", "share_icon_folder", setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 12055, 29), 
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 11739, 29), 
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11727, 29),
      ))
    }

/**
 * Resource string id `share_icon_folder`
 */
public val Res.string.share_icon_folder: StringResource by share_icon_folder_lazy

/**
 * Stored after share_link_password and share_link_pickup_intro. The English pickup intro ends at
 * 12320 (12133 + 187), and this 34-byte slice starts at 12321.
 */
private val share_link_lazy: Lazy<StringResource> = lazy {
      StringResource("string:share_link", "share_link", setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 12321, 34), 
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 12001, 34), 
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11989, 34),
      ))
    }

/**
 * Resource string id `share_link`
 */
public val Res.string.share_link: StringResource by share_link_lazy

/**
 * 47 bytes in every file. English runs 12085 to 12132, zh-TW 11769 to 11816, and default 11757 to
 * 11804.
 */
private val share_link_password_lazy: Lazy<StringResource> = lazy {
      StringResource("string:share_link_password", "share_link_password", setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 12085, 47), 
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 11769, 47), 
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11757, 47),
      ))
    }

/**
 * Resource string id `share_link_password`
 */
public val Res.string.share_link_password: StringResource by share_link_password_lazy

/**
 * English is 187 bytes; zh-TW and default are 183. The default slice, 11805 to 11988, is followed
 * by share_link at 11989.
 */
private val share_link_pickup_intro_lazy: Lazy<StringResource> = lazy {
      StringResource("string:share_link_pickup_intro", "share_link_pickup_intro", setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 12133, 187), 
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 11817, 183), 
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11805, 183),
      ))
    }

/**
 * Resource string id `share_link_pickup_intro`
 */
public val Res.string.share_link_pickup_intro: StringResource by share_link_pickup_intro_lazy

/**
 * The smallest slice in this list, at 20 bytes in every file. English runs 12356 to 12376.
 */
private val share_no_lazy: Lazy<StringResource> = lazy {
      StringResource("string:share_no", "share_no", setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 12356, 20), 
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 12036, 20), 
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12024, 20),
      ))
    }

/**
 * Resource string id `share_no`
 */
public val Res.string.share_no: StringResource by share_no_lazy

/**
 * 48 bytes everywhere. English runs 12377 to 12425, then share_opening starts at 12426.
 */
private val share_open_other_lazy: Lazy<StringResource> = lazy {
      StringResource("string:share_open_other", "share_open_other", setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 12377, 48), 
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 12057, 48), 
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12045, 48),
      ))
    }

/**
 * Resource string id `share_open_other`
 */
public val Res.string.share_open_other: StringResource by share_open_other_lazy

/**
 * English is 45 bytes, against 49 for zh-TW and default. Default 12094 plus 49 ends at 12143, one
 * byte before share_permissions.
 */
private val share_opening_lazy: Lazy<StringResource> = lazy {
      StringResource("string:share_opening", "share_opening", setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 12426, 45), 
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 12106, 49), 
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12094, 49),
      ))
    }

/**
 * Resource string id `share_opening`
 */
public val Res.string.share_opening: StringResource by share_opening_lazy

/**
 * English is 41 bytes at 12472; zh-TW and default are 33 bytes at 12156 and 12144. English ends at
 * 12513, before share_phrase_link_line.
 */
private val share_permissions_lazy: Lazy<StringResource> = lazy {
      StringResource("string:share_permissions", "share_permissions", setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 12472, 41), 
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 12156, 33), 
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12144, 33),
      ))
    }

/**
 * Resource string id `share_permissions`
 */
public val Res.string.share_permissions: StringResource by share_permissions_lazy

/**
 * English is 46 bytes (12514 to 12560); zh-TW and default are 50 bytes. The zh-TW slice, 12190 to
 * 12240, precedes share_phrase_only_intro at 12241.
 */
private val share_phrase_link_line_lazy: Lazy<StringResource> = lazy {
      StringResource("string:share_phrase_link_line", "share_phrase_link_line", setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 12514, 46), 
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 12190, 50), 
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12178, 50),
      ))
    }

/**
 * Resource string id `share_phrase_link_line`
 */
public val Res.string.share_phrase_link_line: StringResource by share_phrase_link_line_lazy

/**
 * 155 bytes in all three files. English runs 12561 to 12716 and default runs 12229 to 12384.
 */
private val share_phrase_only_intro_lazy: Lazy<StringResource> = lazy {
      StringResource("string:share_phrase_only_intro", "share_phrase_only_intro", setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 12561, 155), 
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 12241, 155), 
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12229, 155),
      ))
    }

/**
 * Resource string id `share_phrase_only_intro`
 */
public val Res.string.share_phrase_only_intro: StringResource by share_phrase_only_intro_lazy

/**
 * 58 bytes everywhere. English runs 12717 to 12775, after which share_preview_member_only, not
 * share_preview, begins at 12776.
 */
private val share_phrase_password_line_lazy: Lazy<StringResource> = lazy {
      StringResource("string:share_phrase_password_line", "share_phrase_password_line", setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 12717, 58), 
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 12397, 58), 
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12385, 58),
      ))
    }

/**
 * Resource string id `share_phrase_password_line`
 */
public val Res.string.share_phrase_password_line: StringResource by share_phrase_password_line_lazy

/**
 * Stored after its _member_only sibling. The English member-only slice ends at 12841 (12776 + 65),
 * and this 41-byte slice runs 12842 to 12883.
 */
private val share_preview_lazy: Lazy<StringResource> = lazy {
      StringResource("string:share_preview", "share_preview", setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 12842, 41), 
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 12522, 37), 
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12510, 37),
      ))
    }

/**
 * Resource string id `share_preview`
 */
public val Res.string.share_preview: StringResource by share_preview_lazy

/**
 * 65 bytes in every file. Default runs 12444 to 12509 and is followed at 12510 by share_preview.
 */
private val share_preview_member_only_lazy: Lazy<StringResource> = lazy {
      StringResource("string:share_preview_member_only", "share_preview_member_only", setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 12776, 65), 
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 12456, 65), 
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12444, 65),
      ))
    }

/**
 * Resource string id `share_preview_member_only`
 */
public val Res.string.share_preview_member_only: StringResource by share_preview_member_only_lazy

/**
 * 41 bytes everywhere. English runs 12884 to 12925, zh-TW 12560 to 12601, and default 12548 to
 * 12589.
 */
private val share_qr_desc_lazy: Lazy<StringResource> = lazy {
      StringResource("string:share_qr_desc", "share_qr_desc", setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 12884, 41), 
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 12560, 41), 
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12548, 41),
      ))
    }

/**
 * Resource string id `share_qr_desc`
 */
public val Res.string.share_qr_desc: StringResource by share_qr_desc_lazy

/**
 * English is 91 bytes, against 67 elsewhere. English 12926 ends at 13017, and
 * share_report_submitted starts at 13018.
 */
private val share_report_failed_lazy: Lazy<StringResource> = lazy {
      StringResource("string:share_report_failed", "share_report_failed", setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 12926, 91), 
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 12602, 67), 
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12590, 67),
      ))
    }

/**
 * Resource string id `share_report_failed`
 */
public val Res.string.share_report_failed: StringResource by share_report_failed_lazy

/**
 * English is 86 bytes (13018 to 13104); zh-TW and default are 82 bytes, starting at 12670 and
 * 12658.
 */
private val share_report_submitted_lazy: Lazy<StringResource> = lazy {
      StringResource("string:share_report_submitted", "share_report_submitted", setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 13018, 86), 
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 12670, 82), 
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12658, 82),
      ))
    }

/**
 * Resource string id `share_report_submitted`
 */
public val Res.string.share_report_submitted: StringResource by share_report_submitted_lazy

/**
 * 42 bytes in all files. English runs 13105 to 13147 and zh-TW 12753 to 12795; share_times_unit
 * follows in each.
 */
private val share_report_title_lazy: Lazy<StringResource> = lazy {
      StringResource("string:share_report_title", "share_report_title", setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 13105, 42), 
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 12753, 42), 
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12741, 42),
      ))
    }

/**
 * Resource string id `share_report_title`
 */
public val Res.string.share_report_title: StringResource by share_report_title_lazy

/**
 * English is 32 bytes; zh-TW and default are 28. English 13148 plus 32 ends at 13180, one byte
 * before share_title_label at 13181.
 */
private val share_times_unit_lazy: Lazy<StringResource> = lazy {
      StringResource("string:share_times_unit", "share_times_unit", setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 13148, 32), 
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 12796, 28), 
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12784, 28),
      ))
    }

/**
 * Resource string id `share_times_unit`
 */
public val Res.string.share_times_unit: StringResource by share_times_unit_lazy

/**
 * 33 bytes everywhere. English runs 13181 to 13214 and default runs 12813 to 12846.
 */
private val share_title_label_lazy: Lazy<StringResource> = lazy {
      StringResource("string:share_title_label", "share_title_label", setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 13181, 33), 
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 12825, 33), 
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12813, 33),
      ))
    }

/**
 * Resource string id `share_title_label`
 */
public val Res.string.share_title_label: StringResource by share_title_label_lazy

/**
 * English is 52 bytes at 13215; zh-TW and default are 60 bytes at 12859 and 12847. Here English is
 * shorter than both.
 */
private val share_title_optional_lazy: Lazy<StringResource> = lazy {
      StringResource("string:share_title_optional", "share_title_optional", setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 13215, 52), 
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 12859, 60), 
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12847, 60),
      ))
    }

/**
 * Resource string id `share_title_optional`
 */
public val Res.string.share_title_optional: StringResource by share_title_optional_lazy

/**
 * English is 155 bytes, from 13268 to 13423. zh-TW and default are 143 bytes; the default slice
 * ends at 13051, before share_view_profile at 13052.
 */
private val share_traffic_fallback_confirm_body_lazy: Lazy<StringResource> = lazy {
      StringResource("string:share_traffic_fallback_confirm_body", "share_traffic_fallback_confirm_body", setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 13268, 155), 
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 12920, 143), 
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12908, 143),
      ))
    }

/**
 * Resource string id `share_traffic_fallback_confirm_body`
 */
public val Res.string.share_traffic_fallback_confirm_body: StringResource by share_traffic_fallback_confirm_body_lazy

/**
 * 54 bytes in all files. English runs 13424 to 13478, then share_visit_label starts at 13479.
 */
private val share_view_profile_lazy: Lazy<StringResource> = lazy {
      StringResource("string:share_view_profile", "share_view_profile", setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 13424, 54), 
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 13064, 54), 
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13052, 54),
      ))
    }

/**
 * Resource string id `share_view_profile`
 */
public val Res.string.share_view_profile: StringResource by share_view_profile_lazy

/**
 * 33 bytes everywhere. English runs 13479 to 13512 and zh-TW 13119 to 13152.
 */
private val share_visit_label_lazy: Lazy<StringResource> = lazy {
      StringResource("string:share_visit_label", "share_visit_label", setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 13479, 33), 
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 13119, 33), 
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13107, 33),
      ))
    }

/**
 * Resource string id `share_visit_label`
 */
public val Res.string.share_visit_label: StringResource by share_visit_label_lazy

/**
 * 21 bytes in every file, one more than share_no. English runs 13513 to 13534.
 */
private val share_yes_lazy: Lazy<StringResource> = lazy {
      StringResource("string:share_yes", "share_yes", setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 13513, 21), 
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 13153, 21), 
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13141, 21),
      ))
    }

/**
 * Resource string id `share_yes`
 */
public val Res.string.share_yes: StringResource by share_yes_lazy

/**
 * English is 40 bytes at 13535; zh-TW and default are 44. English ends at 13575, and
 * stats_downloads starts at 13576.
 */
private val sharer_label_lazy: Lazy<StringResource> = lazy {
      StringResource("string:sharer_label", "sharer_label", setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 13535, 40), 
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 13175, 44), 
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13163, 44),
      ))
    }

/**
 * Resource string id `sharer_label`
 */
public val Res.string.sharer_label: StringResource by sharer_label_lazy

/**
 * English is 35 bytes; zh-TW and default are 39. Default 13208 plus 39 ends at 13247, before
 * stats_expires at 13248.
 */
private val stats_downloads_lazy: Lazy<StringResource> = lazy {
      StringResource("string:stats_downloads", "stats_downloads", setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 13576, 35), 
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 13220, 39), 
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13208, 39),
      ))
    }

/**
 * Resource string id `stats_downloads`
 */
public val Res.string.stats_downloads: StringResource by stats_downloads_lazy

/**
 * English is 45 bytes (13612 to 13657); zh-TW and default are 49 bytes, at 13260 and 13248.
 */
private val stats_expires_lazy: Lazy<StringResource> = lazy {
      StringResource("string:stats_expires", "stats_expires", setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 13612, 45), 
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 13260, 49), 
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13248, 49),
      ))
    }

/**
 * Resource string id `stats_expires`
 */
public val Res.string.stats_expires: StringResource by stats_expires_lazy

/**
 * English is 36 bytes at 13658; zh-TW and default are 40 bytes. English ends at 13694, then
 * stats_title starts at 13695.
 */
private val stats_status_lazy: Lazy<StringResource> = lazy {
      StringResource("string:stats_status", "stats_status", setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 13658, 36), 
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 13310, 40), 
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13298, 40),
      ))
    }

/**
 * Resource string id `stats_status`
 */
public val Res.string.stats_status: StringResource by stats_status_lazy

/**
 * 35 bytes in all three files. English runs 13695 to 13730 and default 13339 to 13374.
 */
private val stats_title_lazy: Lazy<StringResource> = lazy {
      StringResource("string:stats_title", "stats_title", setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 13695, 35), 
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 13351, 35), 
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13339, 35),
      ))
    }

/**
 * Resource string id `stats_title`
 */
public val Res.string.stats_title: StringResource by stats_title_lazy

/**
 * English is 42 bytes (13731 to 13773); zh-TW and default are 38 bytes, at 13387 and 13375.
 */
private val stats_total_visits_lazy: Lazy<StringResource> = lazy {
      StringResource("string:stats_total_visits", "stats_total_visits", setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 13731, 42), 
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 13387, 38), 
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13375, 38),
      ))
    }

/**
 * Resource string id `stats_total_visits`
 */
public val Res.string.stats_total_visits: StringResource by stats_total_visits_lazy

/**
 * English is 49 bytes; zh-TW and default are 45. English ends at 13823, one byte before
 * status_active at 13824.
 */
private val stats_unique_visitors_lazy: Lazy<StringResource> = lazy {
      StringResource("string:stats_unique_visitors", "stats_unique_visitors", setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 13774, 49), 
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 13426, 45), 
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13414, 45),
      ))
    }

/**
 * Resource string id `stats_unique_visitors`
 */
public val Res.string.stats_unique_visitors: StringResource by stats_unique_visitors_lazy

/**
 * 29 bytes everywhere. English runs 13824 to 13853 and default 13460 to 13489.
 */
private val status_active_lazy: Lazy<StringResource> = lazy {
      StringResource("string:status_active", "status_active", setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 13824, 29), 
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 13472, 29), 
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13460, 29),
      ))
    }

/**
 * Resource string id `status_active`
 */
public val Res.string.status_active: StringResource by status_active_lazy

/**
 * English is 22 bytes at 13854; zh-TW and default are 26 bytes, at 13502 and 13490.
 */
private val status_all_lazy: Lazy<StringResource> = lazy {
      StringResource("string:status_all", "status_all", setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 13854, 22), 
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 13502, 26), 
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13490, 26),
      ))
    }

/**
 * Resource string id `status_all`
 */
public val Res.string.status_all: StringResource by status_all_lazy

/**
 * 36 bytes in every file. English runs 13877 to 13913, then status_disabled starts at 13914.
 */
private val status_cancelled_lazy: Lazy<StringResource> = lazy {
      StringResource("string:status_cancelled", "status_cancelled", setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 13877, 36), 
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 13529, 36), 
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13517, 36),
      ))
    }

/**
 * Resource string id `status_cancelled`
 */
public val Res.string.status_cancelled: StringResource by status_cancelled_lazy

/**
 * 35 bytes everywhere. English runs 13914 to 13949 and zh-TW 13566 to 13601.
 */
private val status_disabled_lazy: Lazy<StringResource> = lazy {
      StringResource("string:status_disabled", "status_disabled", setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 13914, 35), 
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 13566, 35), 
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13554, 35),
      ))
    }

/**
 * Resource string id `status_disabled`
 */
public val Res.string.status_disabled: StringResource by status_disabled_lazy

/**
 * 34 bytes in all files. English runs 13950 to 13984 and is followed by submit at 13985.
 */
private val status_expired_lazy: Lazy<StringResource> = lazy {
      StringResource("string:status_expired", "status_expired", setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 13950, 34), 
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 13602, 34), 
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13590, 34),
      ))
    }

/**
 * Resource string id `status_expired`
 */
public val Res.string.status_expired: StringResource by status_expired_lazy

/**
 * 22 bytes everywhere. English runs 13985 to 14007 and default 13625 to 13647.
 */
private val submit_lazy: Lazy<StringResource> = lazy {
      StringResource("string:submit", "submit", setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 13985, 22), 
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 13637, 22), 
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13625, 22),
      ))
    }

/**
 * Resource string id `submit`
 */
public val Res.string.submit: StringResource by submit_lazy

/**
 * English is 26 bytes; zh-TW and default are 34. English 14008 plus 26 ends at 14034, one byte
 * before tab_basic.
 */
private val tab_access_lazy: Lazy<StringResource> = lazy {
      StringResource("string:tab_access", "tab_access", setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 14008, 26), 
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 13660, 34), 
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13648, 34),
      ))
    }

/**
 * Resource string id `tab_access`
 */
public val Res.string.tab_access: StringResource by tab_access_lazy

/**
 * 25 bytes in all three files. English runs 14035 to 14060 and zh-TW 13695 to 13720.
 */
private val tab_basic_lazy: Lazy<StringResource> = lazy {
      StringResource("string:tab_basic", "tab_basic", setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 14035, 25), 
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 13695, 25), 
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13683, 25),
      ))
    }

/**
 * Resource string id `tab_basic`
 */
public val Res.string.tab_basic: StringResource by tab_basic_lazy

/**
 * English is 39 bytes; zh-TW and default are 31. English ends at 14100, and transfer_folder_root,
 * not transfer, starts at 14101.
 */
private val tab_description_lazy: Lazy<StringResource> = lazy {
      StringResource("string:tab_description", "tab_description", setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 14061, 39), 
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 13721, 31), 
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13709, 31),
      ))
    }

/**
 * Resource string id `tab_description`
 */
public val Res.string.tab_description: StringResource by tab_description_lazy

/**
 * Stored after every other transfer_ key. English transfer_to_drive ends at 14413 (14368 + 45),
 * and this 24-byte slice starts at 14414.
 */
private val transfer_lazy: Lazy<StringResource> = lazy {
      StringResource("string:transfer", "transfer", setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 14414, 24), 
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 14090, 24), 
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14078, 24),
      ))
    }

/**
 * Resource string id `transfer`
 */
public val Res.string.transfer: StringResource by transfer_lazy

/**
 * English is 36 bytes, from 14101 to 14137; zh-TW and default are 40 bytes, at 13753 and 13741. It
 * is the first transfer_ slice in each file.
 */
private val transfer_folder_root_lazy: Lazy<StringResource> = lazy {
      StringResource("string:transfer_folder_root", "transfer_folder_root", setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 14101, 36), 
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 13753, 40), 
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13741, 40),
      ))
    }

/**
 * Resource string id `transfer_folder_root`
 */
public val Res.string.transfer_folder_root: StringResource by transfer_folder_root_lazy

/**
 * English is 33 bytes; zh-TW and default are 37. Default 13782 plus 37 ends at 13819, before
 * transfer_result at 13820.
 */
private val transfer_here_lazy: Lazy<StringResource> = lazy {
      StringResource("string:transfer_here", "transfer_here", setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 14138, 33), 
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 13794, 37), 
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13782, 37),
      ))
    }

/**
 * Resource string id `transfer_here`
 */
public val Res.string.transfer_here: StringResource by transfer_here_lazy

/**
 * zh-TW and default hold 79 bytes, 24 more than the 55 English bytes, which run 14172 to 14227.
 */
private val transfer_result_lazy: Lazy<StringResource> = lazy {
      StringResource("string:transfer_result", "transfer_result", setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 14172, 55), 
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 13832, 79), 
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13820, 79),
      ))
    }

/**
 * Resource string id `transfer_result`
 */
public val Res.string.transfer_result: StringResource by transfer_result_lazy

/**
 * 44 bytes in all files. English runs 14228 to 14272 and default 13900 to 13944.
 */
private val transfer_select_here_lazy: Lazy<StringResource> = lazy {
      StringResource("string:transfer_select_here", "transfer_select_here", setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 14228, 44), 
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 13912, 44), 
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13900, 44),
      ))
    }

/**
 * Resource string id `transfer_select_here`
 */
public val Res.string.transfer_select_here: StringResource by transfer_select_here_lazy

/**
 * English is 48 bytes; zh-TW and default are 40. English ends at 14321, before
 * transfer_target_label at 14322.
 */
private val transfer_success_lazy: Lazy<StringResource> = lazy {
      StringResource("string:transfer_success", "transfer_success", setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 14273, 48), 
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 13957, 40), 
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13945, 40),
      ))
    }

/**
 * Resource string id `transfer_success`
 */
public val Res.string.transfer_success: StringResource by transfer_success_lazy

/**
 * 45 bytes everywhere. English runs 14322 to 14367 and zh-TW 13998 to 14043.
 */
private val transfer_target_label_lazy: Lazy<StringResource> = lazy {
      StringResource("string:transfer_target_label", "transfer_target_label", setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 14322, 45), 
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 13998, 45), 
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13986, 45),
      ))
    }

/**
 * Resource string id `transfer_target_label`
 */
public val Res.string.transfer_target_label: StringResource by transfer_target_label_lazy

/**
 * 45 bytes in every file. English ends at 14413 and is followed by transfer at 14414.
 */
private val transfer_to_drive_lazy: Lazy<StringResource> = lazy {
      StringResource("string:transfer_to_drive", "transfer_to_drive", setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 14368, 45), 
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 14044, 45), 
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14032, 45),
      ))
    }

/**
 * Resource string id `transfer_to_drive`
 */
public val Res.string.transfer_to_drive: StringResource by transfer_to_drive_lazy

/**
 * 46 bytes everywhere. English runs 14439 to 14485 and default 14103 to 14149.
 */
private val unlimited_hint_lazy: Lazy<StringResource> = lazy {
      StringResource("string:unlimited_hint", "unlimited_hint", setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 14439, 46), 
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 14115, 46), 
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14103, 46),
      ))
    }

/**
 * Resource string id `unlimited_hint`
 */
public val Res.string.unlimited_hint: StringResource by unlimited_hint_lazy

/**
 * 41 bytes in all files. English runs 14486 to 14527, then update_success starts at 14528.
 */
private val unnamed_share_lazy: Lazy<StringResource> = lazy {
      StringResource("string:unnamed_share", "unnamed_share", setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 14486, 41), 
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 14162, 41), 
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14150, 41),
      ))
    }

/**
 * Resource string id `unnamed_share`
 */
public val Res.string.unnamed_share: StringResource by unnamed_share_lazy

/**
 * English is 30 bytes; zh-TW and default are 38. English ends at 14558 and default at 14230 (14192
 * + 38).
 */
private val update_success_lazy: Lazy<StringResource> = lazy {
      StringResource("string:update_success", "update_success", setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 14528, 30), 
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 14204, 38), 
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14192, 38),
      ))
    }

/**
 * Resource string id `update_success`
 */
public val Res.string.update_success: StringResource by update_success_lazy

/**
 * English is 62 bytes; zh-TW and default are 58. Each ends one byte before share_detail_failed:
 * English 14559 plus 62 ends at 14621, and that slice starts at 14622.
 */
private val visit_download_lazy: Lazy<StringResource> = lazy {
      StringResource("string:visit_download", "visit_download", setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 14559, 62), 
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 14243, 58), 
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14231, 58),
      ))
    }

/**
 * Resource string id `visit_download`
 */
public val Res.string.visit_download: StringResource by visit_download_lazy

/**
 * Opt-in marker from the Compose resources library, so any caller must opt in to
 * InternalResourceApi before invoking this function.
 */
@InternalResourceApi
internal fun _collectCommonMainString2Resources(map: MutableMap<String, StringResource>) {
  // Each put reads a Res.string property, so one call initializes all 81 Lazy values in the order
  // listed. A key already present in map is overwritten rather than duplicated, and nothing is
  // removed, so entries added to the same map by other calls stay in place.
  map.put("select_all", Res.string.select_all)
  map.put("share_access_clipboard_empty", Res.string.share_access_clipboard_empty)
  map.put("share_access_enter_pickup_code", Res.string.share_access_enter_pickup_code)
  map.put("share_access_input_placeholder", Res.string.share_access_input_placeholder)
  map.put("share_access_missing_code", Res.string.share_access_missing_code)
  map.put("share_access_missing_link", Res.string.share_access_missing_link)
  map.put("share_access_paste", Res.string.share_access_paste)
  map.put("share_access_title", Res.string.share_access_title)
  map.put("share_combo", Res.string.share_combo)
  map.put("share_combo_full_text", Res.string.share_combo_full_text)
  map.put("share_combo_full_text_no_code", Res.string.share_combo_full_text_no_code)
  map.put("share_copy_all", Res.string.share_copy_all)
  map.put("share_copy_phrase", Res.string.share_copy_phrase)
  map.put("share_created_at", Res.string.share_created_at)
  map.put("share_created_at_format", Res.string.share_created_at_format)
  map.put("share_created_banner", Res.string.share_created_banner)
  map.put("share_description", Res.string.share_description)
  map.put("share_description_optional", Res.string.share_description_optional)
  // Listed alphabetically here even though its slices come last in all three files, after
  // visit_download. If the supplied map keeps insertion order, as a LinkedHashMap does, entries
  // appear in this alphabetical order.
  map.put("share_detail_failed", Res.string.share_detail_failed)
  map.put("share_detail_title", Res.string.share_detail_title)
  map.put("share_download", Res.string.share_download)
  map.put("share_download_confirm_title", Res.string.share_download_confirm_title)
  map.put("share_download_disallowed", Res.string.share_download_disallowed)
  map.put("share_download_label", Res.string.share_download_label)
  map.put("share_expire_period", Res.string.share_expire_period)
  map.put("share_file_info", Res.string.share_file_info)
  map.put("share_full_text_hint", Res.string.share_full_text_hint)
  map.put("share_grant_valid", Res.string.share_grant_valid)
  map.put("share_icon_file", Res.string.share_icon_file)
  map.put("share_icon_folder", Res.string.share_icon_folder)
  map.put("share_link", Res.string.share_link)
  map.put("share_link_password", Res.string.share_link_password)
  map.put("share_link_pickup_intro", Res.string.share_link_pickup_intro)
  map.put("share_no", Res.string.share_no)
  map.put("share_open_other", Res.string.share_open_other)
  map.put("share_opening", Res.string.share_opening)
  map.put("share_permissions", Res.string.share_permissions)
  map.put("share_phrase_link_line", Res.string.share_phrase_link_line)
  map.put("share_phrase_only_intro", Res.string.share_phrase_only_intro)
  map.put("share_phrase_password_line", Res.string.share_phrase_password_line)
  map.put("share_preview", Res.string.share_preview)
  map.put("share_preview_member_only", Res.string.share_preview_member_only)
  map.put("share_qr_desc", Res.string.share_qr_desc)
  map.put("share_report_failed", Res.string.share_report_failed)
  map.put("share_report_submitted", Res.string.share_report_submitted)
  map.put("share_report_title", Res.string.share_report_title)
  map.put("share_times_unit", Res.string.share_times_unit)
  map.put("share_title_label", Res.string.share_title_label)
  map.put("share_title_optional", Res.string.share_title_optional)
  map.put("share_traffic_fallback_confirm_body", Res.string.share_traffic_fallback_confirm_body)
  map.put("share_view_profile", Res.string.share_view_profile)
  map.put("share_visit_label", Res.string.share_visit_label)
  map.put("share_yes", Res.string.share_yes)
  map.put("sharer_label", Res.string.sharer_label)
  map.put("stats_downloads", Res.string.stats_downloads)
  map.put("stats_expires", Res.string.stats_expires)
  map.put("stats_status", Res.string.stats_status)
  map.put("stats_title", Res.string.stats_title)
  map.put("stats_total_visits", Res.string.stats_total_visits)
  map.put("stats_unique_visitors", Res.string.stats_unique_visitors)
  map.put("status_active", Res.string.status_active)
  map.put("status_all", Res.string.status_all)
  map.put("status_cancelled", Res.string.status_cancelled)
  map.put("status_disabled", Res.string.status_disabled)
  map.put("status_expired", Res.string.status_expired)
  map.put("submit", Res.string.submit)
  map.put("tab_access", Res.string.tab_access)
  map.put("tab_basic", Res.string.tab_basic)
  map.put("tab_description", Res.string.tab_description)
  map.put("transfer", Res.string.transfer)
  map.put("transfer_folder_root", Res.string.transfer_folder_root)
  map.put("transfer_here", Res.string.transfer_here)
  map.put("transfer_result", Res.string.transfer_result)
  map.put("transfer_select_here", Res.string.transfer_select_here)
  map.put("transfer_success", Res.string.transfer_success)
  map.put("transfer_target_label", Res.string.transfer_target_label)
  map.put("transfer_to_drive", Res.string.transfer_to_drive)
  map.put("unlimited_hint", Res.string.unlimited_hint)
  map.put("unnamed_share", Res.string.unnamed_share)
  map.put("update_success", Res.string.update_success)
  // The last entry. A key declared above needs a matching put in this function to appear in the
  // map, even though its property still works when read directly.
  map.put("visit_download", Res.string.visit_download)
}
