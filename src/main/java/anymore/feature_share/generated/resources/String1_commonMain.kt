/*
 * Declares the share feature's localized strings as StringResource extension properties on
 * Res.string, and a function that registers all of them by key. Each property is built lazily on
 * first read. It holds an id, a key and three ResourceItem candidates: English, Chinese with
 * region TW, and an item with no qualifiers. Each candidate points at an offset and size inside a
 * strings.commonMain.cvr file under the MD prefix. The resource library picks a candidate for the
 * current environment only when the text is read. _collectCommonMainString1Resources copies every
 * property into a map the caller passes in, which forces each lazy property to be built.
 */
package anymore.feature_share.generated.resources

import kotlin.collections.MutableMap
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Shared path prefix that string templates join to each locale folder. For example, the English
 * path becomes
 * composeResources/anymore.feature_share.generated.resources/values-en/strings.commonMain.cvr, so
 * editing this value moves every item at once.
 */
private val MD: String = "composeResources/anymore.feature_share.generated.resources/"

/**
 * The lazy delegate builds one StringResource on first access, synchronized by default, and reuses
 * it after that. The delegate is stored at file level, so every access returns that same object.
 * The English item starts at offset 4817 with size 52 and ends at 4869. The zh-TW item and the
 * item with no qualifiers share offset 4705 and size 56. The library picks the item whose
 * qualifiers fit the environment, and the item with an empty qualifier set is the fallback.
 */
public val Res.string.file_id_hint: StringResource by lazy { StringResource("string:file_id_hint", "file_id_hint",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 4817L, 52L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 4705L, 56L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4705L, 56L)
    )) }

/**
 * Neighbouring entries follow one another: English starts at 4870, one past the 4869 where
 * file_id_hint ends, and zh-TW starts at 4762, one past 4705 + 56 = 4761. Most neighbours in
 * declaration order repeat this step.
 */
public val Res.string.file_id_label: StringResource by lazy { StringResource("string:file_id_label", "file_id_label",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 4870L, 33L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 4762L, 33L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4762L, 33L)
    )) }

/**
 * Sizes can differ per locale. English runs 25 from 4904 to 4929, while zh-TW runs 33 from 4796 to
 * 4829, so one locale's numbers cannot be reused for another.
 */
public val Res.string.file_list: StringResource by lazy { StringResource("string:file_list", "file_list",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 4904L, 25L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 4796L, 33L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4796L, 33L)
    )) }

/**
 * English 4930 + 50 = 4980 and zh-TW 4830 + 50 = 4880. Both ends sit one below where folder_back
 * begins in each file.
 */
public val Res.string.files_selected: StringResource by lazy { StringResource("string:files_selected", "files_selected",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 4930L, 50L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 4830L, 50L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4830L, 50L)
    )) }

/**
 * English spans 4981 to 5008 and zh-TW spans 4881 to 4908, both with size 27.
 */
public val Res.string.folder_back: StringResource by lazy { StringResource("string:folder_back", "folder_back",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 4981L, 27L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 4881L, 27L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4881L, 27L)
    )) }

/**
 * The initializer wraps onto the next line, but the structure is the same as the other entries.
 * English 5009 + 50 = 5059, and zh-TW 4909 + 46 = 4955.
 */
public val Res.string.folder_clear_selection: StringResource by lazy {
      StringResource("string:folder_clear_selection", "folder_clear_selection",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5009L, 50L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 4909L, 46L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4909L, 46L)
    )) }

/**
 * English 5060 + 35 = 5095, and zh-TW 4956 + 31 = 4987. Each next offset is one higher, as
 * folder_empty shows.
 */
public val Res.string.folder_download: StringResource by lazy { StringResource("string:folder_download", "folder_download",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5060L, 35L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 4956L, 31L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4956L, 31L)
    )) }

/**
 * English covers 48 from 5096 to 5144. zh-TW and the item with no qualifiers cover 40 from 4988 to
 * 5028.
 */
public val Res.string.folder_empty: StringResource by lazy { StringResource("string:folder_empty", "folder_empty",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5096L, 48L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 4988L, 40L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4988L, 40L)
    )) }

/**
 * The zh-TW size, 65, is larger than the English 53 here. English ends at 5198 and zh-TW ends at
 * 5094.
 */
public val Res.string.folder_file_count: StringResource by lazy { StringResource("string:folder_file_count", "folder_file_count",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5145L, 53L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5029L, 65L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5029L, 65L)
    )) }

/**
 * English 5199 + 42 = 5241 and zh-TW 5095 + 42 = 5137. These are equal sizes at different offsets.
 */
public val Res.string.folder_items_total: StringResource by lazy { StringResource("string:folder_items_total", "folder_items_total",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5199L, 42L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5095L, 42L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5095L, 42L)
    )) }

/**
 * English 5242 + 28 = 5270, and zh-TW 5138 + 32 = 5170.
 */
public val Res.string.folder_label: StringResource by lazy { StringResource("string:folder_label", "folder_label",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5242L, 28L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5138L, 32L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5138L, 32L)
    )) }

/**
 * English 5271 + 54 = 5325, and zh-TW 5171 + 50 = 5221. The item with no qualifiers repeats the
 * zh-TW pair.
 */
public val Res.string.folder_list_failed: StringResource by lazy {
      StringResource("string:folder_list_failed", "folder_list_failed",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5271L, 54L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5171L, 50L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5171L, 50L)
    )) }

/**
 * This is one of the larger regions. English has size 130 from 5326, ending at 5456, and zh-TW has
 * size 138 from 5222, ending at 5360.
 */
public val Res.string.folder_no_preview_note: StringResource by lazy {
      StringResource("string:folder_no_preview_note", "folder_no_preview_note",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5326L, 130L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5222L, 138L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5222L, 138L)
    )) }

/**
 * English 5457 + 35 = 5492, and zh-TW 5361 + 39 = 5400.
 */
public val Res.string.folder_open: StringResource by lazy { StringResource("string:folder_open", "folder_open",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5457L, 35L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5361L, 39L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5361L, 39L)
    )) }

/**
 * English has size 158 from 5493, ending at 5651. zh-TW has size 138 from 5401, ending at 5539.
 * The English region is longer by 20.
 */
public val Res.string.folder_preview_tip: StringResource by lazy {
      StringResource("string:folder_preview_tip", "folder_preview_tip",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5493L, 158L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5401L, 138L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5401L, 138L)
    )) }

/**
 * English 5652 + 70 = 5722, and zh-TW 5540 + 74 = 5614.
 */
public val Res.string.folder_quick_transfer_selected: StringResource by lazy {
      StringResource("string:folder_quick_transfer_selected", "folder_quick_transfer_selected",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5652L, 70L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5540L, 74L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5540L, 74L)
    )) }

/**
 * English 5723 + 35 = 5758, and zh-TW 5615 + 39 = 5654.
 */
public val Res.string.folder_save_all: StringResource by lazy { StringResource("string:folder_save_all", "folder_save_all",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5723L, 35L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5615L, 39L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5615L, 39L)
    )) }

/**
 * English 5759 + 115 = 5874, and zh-TW 5655 + 103 = 5758. The zh-TW end is one below the 5759
 * where folder_save_selected begins in that file.
 */
public val Res.string.folder_save_caption: StringResource by lazy {
      StringResource("string:folder_save_caption", "folder_save_caption",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5759L, 115L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5655L, 103L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5655L, 103L)
    )) }

/**
 * English 5875 + 56 = 5931, and zh-TW 5759 + 60 = 5819.
 */
public val Res.string.folder_save_selected: StringResource by lazy {
      StringResource("string:folder_save_selected", "folder_save_selected",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5875L, 56L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5759L, 60L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5759L, 60L)
    )) }

/**
 * English 5932 + 122 = 6054, and zh-TW 5820 + 102 = 5922.
 */
public val Res.string.folder_select_hint: StringResource by lazy {
      StringResource("string:folder_select_hint", "folder_select_hint",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5932L, 122L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5820L, 102L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5820L, 102L)
    )) }

/**
 * English 6055 + 49 = 6104 and zh-TW 5923 + 49 = 5972. In both files, the next region is
 * folder_stats_count_only, not folder_stats.
 */
public val Res.string.folder_selected_count: StringResource by lazy {
      StringResource("string:folder_selected_count", "folder_selected_count",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6055L, 49L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5923L, 49L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5923L, 49L)
    )) }

/**
 * Declaration order and file order differ here. The English region starts at 6153, after
 * folder_stats_count_only ends at 6105 + 47 = 6152. zh-TW starts at 6025, after 5973 + 51 = 6024.
 * English 6153 + 44 = 6197, and zh-TW 6025 + 52 = 6077.
 */
public val Res.string.folder_stats: StringResource by lazy { StringResource("string:folder_stats", "folder_stats",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6153L, 44L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6025L, 52L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6025L, 52L)
    )) }

/**
 * This region sits before folder_stats in both files, at English 6105 and zh-TW 5973, even though
 * it is declared after it. Never assume offsets rise in declaration order.
 */
public val Res.string.folder_stats_count_only: StringResource by lazy {
      StringResource("string:folder_stats_count_only", "folder_stats_count_only",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6105L, 47L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5973L, 51L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5973L, 51L)
    )) }

/**
 * English 6198 starts one past folder_stats ending at 6197. English 6198 + 91 = 6289, and zh-TW
 * 6078 + 87 = 6165.
 */
public val Res.string.folder_storage_only: StringResource by lazy {
      StringResource("string:folder_storage_only", "folder_storage_only",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6198L, 91L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6078L, 87L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6078L, 87L)
    )) }

/**
 * English 6290 + 49 = 6339, and zh-TW 6166 + 45 = 6211.
 */
public val Res.string.folder_summary_item_count: StringResource by lazy {
      StringResource("string:folder_summary_item_count", "folder_summary_item_count",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6290L, 49L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6166L, 45L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6166L, 45L)
    )) }

/**
 * English 6340 + 101 = 6441, and zh-TW 6212 + 105 = 6317.
 */
public val Res.string.folder_system_blocked: StringResource by lazy {
      StringResource("string:folder_system_blocked", "folder_system_blocked",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6340L, 101L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6212L, 105L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6212L, 105L)
    )) }

/**
 * English 6442 + 43 = 6485, and zh-TW 6318 + 47 = 6365.
 */
public val Res.string.folder_untitled: StringResource by lazy { StringResource("string:folder_untitled", "folder_untitled",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6442L, 43L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6318L, 47L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6318L, 47L)
    )) }

/**
 * English 6486 + 51 = 6537 and zh-TW 6366 + 51 = 6417. Equal sizes in both files.
 */
public val Res.string.folder_view_all: StringResource by lazy { StringResource("string:folder_view_all", "folder_view_all",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6486L, 51L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6366L, 51L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6366L, 51L)
    )) }

/**
 * English 6538 + 26 = 6564, and zh-TW 6418 + 26 = 6444.
 */
public val Res.string.hint_title: StringResource by lazy { StringResource("string:hint_title", "hint_title",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6538L, 26L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6418L, 26L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6418L, 26L)
    )) }

/**
 * English 6565 + 35 = 6600, and zh-TW 6445 + 31 = 6476.
 */
public val Res.string.limit_unlimited: StringResource by lazy { StringResource("string:limit_unlimited", "limit_unlimited",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6565L, 35L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6445L, 31L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6445L, 31L)
    )) }

/**
 * English 6601 + 35 = 6636, and zh-TW 6477 + 39 = 6516.
 */
public val Res.string.link_copied: StringResource by lazy { StringResource("string:link_copied", "link_copied",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6601L, 35L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6477L, 39L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6477L, 39L)
    )) }

/**
 * English 6637 + 44 = 6681, and zh-TW 6517 + 40 = 6557.
 */
public val Res.string.link_missing: StringResource by lazy { StringResource("string:link_missing", "link_missing",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6637L, 44L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6517L, 40L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6517L, 40L)
    )) }

/**
 * English 6682 + 35 = 6717 and zh-TW 6558 + 35 = 6593. Both are followed one byte later by
 * max_downloads.
 */
public val Res.string.load_failed: StringResource by lazy { StringResource("string:load_failed", "load_failed",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6682L, 35L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6558L, 35L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6558L, 35L)
    )) }

/**
 * English 6718 + 41 = 6759, and zh-TW 6594 + 45 = 6639.
 */
public val Res.string.max_downloads: StringResource by lazy { StringResource("string:max_downloads", "max_downloads",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6718L, 41L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6594L, 45L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6594L, 45L)
    )) }

/**
 * English 6760 + 34 = 6794, and zh-TW 6640 + 42 = 6682.
 */
public val Res.string.max_visits: StringResource by lazy { StringResource("string:max_visits", "max_visits",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6760L, 34L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6640L, 42L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6640L, 42L)
    )) }

/**
 * English 6795 + 61 = 6856, and zh-TW 6683 + 57 = 6740.
 */
public val Res.string.msg_download_enqueued: StringResource by lazy {
      StringResource("string:msg_download_enqueued", "msg_download_enqueued",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6795L, 61L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6683L, 57L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6683L, 57L)
    )) }

/**
 * English 6857 + 75 = 6932, and zh-TW 6741 + 67 = 6808.
 */
public val Res.string.msg_download_failed: StringResource by lazy {
      StringResource("string:msg_download_failed", "msg_download_failed",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6857L, 75L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6741L, 67L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6741L, 67L)
    )) }

/**
 * English 6933 + 35 = 6968, and zh-TW 6809 + 39 = 6848.
 */
public val Res.string.my_shares_title: StringResource by lazy { StringResource("string:my_shares_title", "my_shares_title",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6933L, 35L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6809L, 39L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6809L, 39L)
    )) }

/**
 * English 6969 + 48 = 7017, and zh-TW 6849 + 44 = 6893.
 */
public val Res.string.no_file_selected: StringResource by lazy { StringResource("string:no_file_selected", "no_file_selected",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6969L, 48L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6849L, 44L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6849L, 44L)
    )) }

/**
 * English 7018 + 27 = 7045, and zh-TW 6894 + 35 = 6929.
 */
public val Res.string.no_more: StringResource by lazy { StringResource("string:no_more", "no_more",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7018L, 27L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6894L, 35L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6894L, 35L)
    )) }

/**
 * English 7046 + 90 = 7136, and zh-TW 6930 + 118 = 7048. The next region in both files is
 * open_share_access, which starts at 7137 and 7049.
 */
public val Res.string.no_subfolders_hint: StringResource by lazy {
      StringResource("string:no_subfolders_hint", "no_subfolders_hint",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7046L, 90L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6930L, 118L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6930L, 118L)
    )) }

/**
 * Declared before open_share_access, but stored after it. English starts at 7179, one past 7137 +
 * 41 = 7178, and zh-TW starts at 7091, one past 7049 + 41 = 7090. Both have size 26.
 */
public val Res.string.open_share: StringResource by lazy { StringResource("string:open_share", "open_share",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7179L, 26L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7091L, 26L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7091L, 26L)
    )) }

/**
 * This region comes first of the two open_share entries in each file. English 7137 + 41 = 7178,
 * and zh-TW 7049 + 41 = 7090.
 */
public val Res.string.open_share_access: StringResource by lazy { StringResource("string:open_share_access", "open_share_access",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7137L, 41L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7049L, 41L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7049L, 41L)
    )) }

/**
 * English 7206 follows open_share's end at 7179 + 26 = 7205. English 7206 + 86 = 7292, and zh-TW
 * 7118 + 66 = 7184.
 */
public val Res.string.password_auto_hint: StringResource by lazy {
      StringResource("string:password_auto_hint", "password_auto_hint",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7206L, 86L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7118L, 66L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7118L, 66L)
    )) }

/**
 * English 7293 + 47 = 7340, and zh-TW 7185 + 47 = 7232.
 */
public val Res.string.password_copied: StringResource by lazy { StringResource("string:password_copied", "password_copied",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7293L, 47L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7185L, 47L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7185L, 47L)
    )) }

/**
 * English 7341 + 48 = 7389, and zh-TW 7233 + 40 = 7273.
 */
public val Res.string.perm_download_no: StringResource by lazy { StringResource("string:perm_download_no", "perm_download_no",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7341L, 48L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7233L, 40L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7233L, 40L)
    )) }

/**
 * English 7390 + 49 = 7439, and zh-TW 7274 + 37 = 7311.
 */
public val Res.string.perm_download_yes: StringResource by lazy { StringResource("string:perm_download_yes", "perm_download_yes",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7390L, 49L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7274L, 37L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7274L, 37L)
    )) }

/**
 * English 7440 + 47 = 7487, and zh-TW 7312 + 39 = 7351.
 */
public val Res.string.perm_preview_no: StringResource by lazy { StringResource("string:perm_preview_no", "perm_preview_no",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7440L, 47L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7312L, 39L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7312L, 39L)
    )) }

/**
 * English 7488 + 44 = 7532, and zh-TW 7352 + 36 = 7388.
 */
public val Res.string.perm_preview_yes: StringResource by lazy { StringResource("string:perm_preview_yes", "perm_preview_yes",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7488L, 44L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7352L, 36L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7352L, 36L)
    )) }

/**
 * English 7533 + 54 = 7587, and zh-TW 7389 + 46 = 7435.
 */
public val Res.string.perm_require_login: StringResource by lazy { StringResource("string:perm_require_login", "perm_require_login",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7533L, 54L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7389L, 46L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7389L, 46L)
    )) }

/**
 * English 7588 + 43 = 7631, and zh-TW 7436 + 43 = 7479.
 */
public val Res.string.permission_settings: StringResource by lazy { StringResource("string:permission_settings", "permission_settings",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7588L, 43L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7436L, 43L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7436L, 43L)
    )) }

/**
 * English 7632 + 55 = 7687, and zh-TW 7480 + 59 = 7539.
 */
public val Res.string.pick_files_to_share: StringResource by lazy {
      StringResource("string:pick_files_to_share", "pick_files_to_share",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7632L, 55L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7480L, 59L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7480L, 59L)
    )) }

/**
 * English 7688 + 43 = 7731, and zh-TW 7540 + 51 = 7591.
 */
public val Res.string.pick_from_drive: StringResource by lazy { StringResource("string:pick_from_drive", "pick_from_drive",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7688L, 43L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7540L, 51L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7540L, 51L)
    )) }

/**
 * English 7732 + 52 = 7784, and zh-TW 7592 + 52 = 7644.
 */
public val Res.string.pick_transfer_folder: StringResource by lazy {
      StringResource("string:pick_transfer_folder", "pick_transfer_folder",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7732L, 52L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7592L, 52L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7592L, 52L)
    )) }

/**
 * English 7785 + 35 = 7820, and zh-TW 7645 + 31 = 7676.
 */
public val Res.string.pickup_code: StringResource by lazy { StringResource("string:pickup_code", "pickup_code",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7785L, 35L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7645L, 31L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7645L, 31L)
    )) }

/**
 * English 7821 + 54 = 7875, and zh-TW 7677 + 46 = 7723. The file then continues with
 * poster_album_permission_denied, not poster.
 */
public val Res.string.pickup_missing: StringResource by lazy { StringResource("string:pickup_missing", "pickup_missing",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7821L, 54L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7677L, 46L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7677L, 46L)
    )) }

/**
 * Stored last among the poster entries although declared first. English starts at 8829, one past
 * poster_write_album_failed's 8763 + 65 = 8828. zh-TW starts at 8645, and the item with no
 * qualifiers starts at 8641, which is 4 lower. So from here on the default item is not a copy of
 * the zh-TW pair, and each of the three tuples must be read on its own.
 */
public val Res.string.poster: StringResource by lazy { StringResource("string:poster", "poster",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8829L, 22L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8645L, 22L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8641L, 22L)
    )) }

/**
 * English 7876 + 94 = 7970. zh-TW and the item with no qualifiers still match here, at 7724 + 86 =
 * 7810.
 */
public val Res.string.poster_album_permission_denied: StringResource by lazy {
      StringResource("string:poster_album_permission_denied", "poster_album_permission_denied",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7876L, 94L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7724L, 86L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7724L, 86L)
    )) }

/**
 * English 7971 + 41 = 8012, and zh-TW 7811 + 41 = 7852.
 */
public val Res.string.poster_badge_file: StringResource by lazy { StringResource("string:poster_badge_file", "poster_badge_file",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7971L, 41L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7811L, 41L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7811L, 41L)
    )) }

/**
 * English 8013 + 47 = 8060, and zh-TW 7853 + 47 = 7900.
 */
public val Res.string.poster_badge_folder: StringResource by lazy { StringResource("string:poster_badge_folder", "poster_badge_folder",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8013L, 47L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7853L, 47L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7853L, 47L)
    )) }

/**
 * English 8061 + 76 = 8137, and zh-TW 7901 + 64 = 7965.
 */
public val Res.string.poster_create_dir_failed: StringResource by lazy {
      StringResource("string:poster_create_dir_failed", "poster_create_dir_failed",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8061L, 76L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7901L, 64L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7901L, 64L)
    )) }

/**
 * English 8138 + 33 = 8171, and zh-TW 7966 + 33 = 7999.
 */
public val Res.string.poster_link_label: StringResource by lazy { StringResource("string:poster_link_label", "poster_link_label",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8138L, 33L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7966L, 33L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7966L, 33L)
    )) }

/**
 * English 8172 + 42 = 8214, and zh-TW 8000 + 42 = 8042.
 */
public val Res.string.poster_modal_title: StringResource by lazy { StringResource("string:poster_modal_title", "poster_modal_title",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8172L, 42L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8000L, 42L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8000L, 42L)
    )) }

/**
 * English 8215 + 53 = 8268, and zh-TW 8043 + 49 = 8092.
 */
public val Res.string.poster_no_url: StringResource by lazy { StringResource("string:poster_no_url", "poster_no_url",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8215L, 53L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8043L, 49L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8043L, 49L)
    )) }

/**
 * English 8269 + 52 = 8321, and zh-TW 8093 + 56 = 8149.
 */
public val Res.string.poster_open_app_scan: StringResource by lazy {
      StringResource("string:poster_open_app_scan", "poster_open_app_scan",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8269L, 52L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8093L, 56L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8093L, 56L)
    )) }

/**
 * English 8322 + 49 = 8371, and zh-TW 8150 + 53 = 8203.
 */
public val Res.string.poster_png_filter_description: StringResource by lazy {
      StringResource("string:poster_png_filter_description", "poster_png_filter_description",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8322L, 49L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8150L, 53L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8150L, 53L)
    )) }

/**
 * English 8372 + 64 = 8436 and zh-TW 8204 + 52 = 8256. In both files, the next region is
 * poster_save_cancelled.
 */
public val Res.string.poster_render_failed: StringResource by lazy {
      StringResource("string:poster_render_failed", "poster_render_failed",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8372L, 64L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8204L, 52L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8204L, 52L)
    )) }

/**
 * In file order this comes after poster_saved. English 8641 + 36 = 8677 leads to 8678, and zh-TW
 * 8461 + 40 = 8501 leads to 8502. The item with no qualifiers sits at 8498, 4 below zh-TW, with
 * the same size 35.
 */
public val Res.string.poster_save: StringResource by lazy { StringResource("string:poster_save", "poster_save",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8678L, 35L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8502L, 35L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8498L, 35L)
    )) }

/**
 * This is where the zh-TW and no-qualifier items part. Both start at 8257, but their sizes are 49
 * and 45, so they end at 8306 and 8302. Every later no-qualifier offset in this group is 4 below
 * zh-TW: 8307 versus 8303 next. English 8437 + 53 = 8490.
 */
public val Res.string.poster_save_cancelled: StringResource by lazy {
      StringResource("string:poster_save_cancelled", "poster_save_cancelled",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8437L, 53L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8257L, 49L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8257L, 45L)
    )) }

/**
 * English 8491 + 50 = 8541. zh-TW 8307 + 50 = 8357, and the item with no qualifiers 8303 + 50 =
 * 8353 keeps the gap of 4.
 */
public val Res.string.poster_save_failed_generic: StringResource by lazy {
      StringResource("string:poster_save_failed_generic", "poster_save_failed_generic",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8491L, 50L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8307L, 50L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8303L, 50L)
    )) }

/**
 * English 8542 + 48 = 8590. zh-TW 8358 + 48 = 8406, and the item with no qualifiers 8354 + 48 =
 * 8402.
 */
public val Res.string.poster_save_to_album: StringResource by lazy {
      StringResource("string:poster_save_to_album", "poster_save_to_album",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8542L, 48L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8358L, 48L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8354L, 48L)
    )) }

/**
 * Stored after poster_saved_to_album. English starts at 8641, one past 8591 + 49 = 8640. zh-TW
 * 8461 + 40 = 8501, and the item with no qualifiers 8457 + 40 = 8497.
 */
public val Res.string.poster_saved: StringResource by lazy { StringResource("string:poster_saved", "poster_saved",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8641L, 36L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8461L, 40L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8457L, 40L)
    )) }

/**
 * English 8591 + 49 = 8640. zh-TW 8407 + 53 = 8460, and the item with no qualifiers 8403 + 53 =
 * 8456.
 */
public val Res.string.poster_saved_to_album: StringResource by lazy {
      StringResource("string:poster_saved_to_album", "poster_saved_to_album",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8591L, 49L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8407L, 53L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8403L, 53L)
    )) }

/**
 * English 8714 follows poster_save's end at 8678 + 35 = 8713. zh-TW 8538 + 48 = 8586, and the item
 * with no qualifiers 8534 + 48 = 8582.
 */
public val Res.string.poster_scan_with_app: StringResource by lazy {
      StringResource("string:poster_scan_with_app", "poster_scan_with_app",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8714L, 48L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8538L, 48L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8534L, 48L)
    )) }

/**
 * English 8763 + 65 = 8828. zh-TW 8587 + 57 = 8644, and the item with no qualifiers 8583 + 57 =
 * 8640. The poster entry comes next in each file.
 */
public val Res.string.poster_write_album_failed: StringResource by lazy {
      StringResource("string:poster_write_album_failed", "poster_write_album_failed",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8763L, 65L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8587L, 57L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8583L, 57L)
    )) }

/**
 * Here the three sizes all differ: 27, 31 and 23. English ends at 8879, zh-TW at 8699, and the
 * item with no qualifiers at 8687. The gap between the last two therefore grows from 4 to 12.
 */
public val Res.string.refresh: StringResource by lazy { StringResource("string:refresh", "refresh",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8852L, 27L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8668L, 31L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8664L, 23L)
    )) }

/**
 * English 8880 + 36 = 8916. zh-TW 8700 + 44 = 8744, and the item with no qualifiers 8688 + 44 =
 * 8732, 12 lower from here to the end of the list.
 */
public val Res.string.repick_files: StringResource by lazy { StringResource("string:repick_files", "repick_files",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8880L, 36L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8700L, 44L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8688L, 44L)
    )) }

/**
 * English 8917 + 56 = 8973. zh-TW 8745 + 64 = 8809, and the item with no qualifiers 8733 + 64 =
 * 8797.
 */
public val Res.string.report_description_label: StringResource by lazy {
      StringResource("string:report_description_label", "report_description_label",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8917L, 56L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8745L, 64L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8733L, 64L)
    )) }

/**
 * English 8974 + 55 = 9029. zh-TW 8810 + 43 = 8853, and the item with no qualifiers 8798 + 43 =
 * 8841.
 */
public val Res.string.report_reason_abuse: StringResource by lazy { StringResource("string:report_reason_abuse", "report_reason_abuse",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8974L, 55L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8810L, 43L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8798L, 43L)
    )) }

/**
 * English 9030 + 63 = 9093. zh-TW 8854 + 47 = 8901, and the item with no qualifiers 8842 + 47 =
 * 8889.
 */
public val Res.string.report_reason_copyright: StringResource by lazy {
      StringResource("string:report_reason_copyright", "report_reason_copyright",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 9030L, 63L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8854L, 47L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8842L, 47L)
    )) }

/**
 * English 9094 + 51 = 9145. zh-TW 8902 + 47 = 8949, and the item with no qualifiers 8890 + 47 =
 * 8937.
 */
public val Res.string.report_reason_fake_info: StringResource by lazy {
      StringResource("string:report_reason_fake_info", "report_reason_fake_info",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 9094L, 51L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8902L, 47L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8890L, 47L)
    )) }

/**
 * English 9146 + 47 = 9193. zh-TW 8950 + 43 = 8993, and the item with no qualifiers 8938 + 43 =
 * 8981.
 */
public val Res.string.report_reason_fraud: StringResource by lazy { StringResource("string:report_reason_fraud", "report_reason_fraud",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 9146L, 47L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8950L, 43L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8938L, 43L)
    )) }

/**
 * English 9194 + 42 = 9236, while zh-TW 8994 and no-qualifier 8982 both have size 42 and stay 12
 * apart.
 */
public val Res.string.report_reason_hate: StringResource by lazy { StringResource("string:report_reason_hate", "report_reason_hate",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 9194L, 42L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8994L, 42L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8982L, 42L)
    )) }

/**
 * English 9237 + 49 = 9286. zh-TW 9037 + 45 = 9082, and the item with no qualifiers 9025 + 45 =
 * 9070.
 */
public val Res.string.report_reason_illegal: StringResource by lazy { StringResource("string:report_reason_illegal", "report_reason_illegal",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 9237L, 49L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 9037L, 45L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9025L, 45L)
    )) }

/**
 * English 9287 + 55 = 9342. zh-TW 9083 + 51 = 9134, and the item with no qualifiers 9071 + 51 =
 * 9122.
 */
public val Res.string.report_reason_impersonation: StringResource by lazy {
      StringResource("string:report_reason_impersonation", "report_reason_impersonation",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 9287L, 55L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 9083L, 51L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9071L, 51L)
    )) }

/**
 * English 9343 + 63 = 9406. zh-TW 9135 + 51 = 9186, and the item with no qualifiers 9123 + 51 =
 * 9174.
 */
public val Res.string.report_reason_inappropriate: StringResource by lazy {
      StringResource("string:report_reason_inappropriate", "report_reason_inappropriate",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 9343L, 63L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 9135L, 51L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9123L, 51L)
    )) }

/**
 * English 9407 + 35 = 9442. zh-TW 9187 + 43 = 9230, and the item with no qualifiers 9175 + 43 =
 * 9218.
 */
public val Res.string.report_reason_label: StringResource by lazy { StringResource("string:report_reason_label", "report_reason_label",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 9407L, 35L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 9187L, 43L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9175L, 43L)
    )) }

/**
 * English 9443 + 50 = 9493. zh-TW 9231 + 58 = 9289, and the item with no qualifiers 9219 + 58 =
 * 9277.
 */
public val Res.string.report_reason_minor_safety: StringResource by lazy {
      StringResource("string:report_reason_minor_safety", "report_reason_minor_safety",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 9443L, 50L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 9231L, 58L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9219L, 58L)
    )) }

/**
 * English 9494 + 35 = 9529. zh-TW 9290 + 35 = 9325, and the item with no qualifiers 9278 + 35 =
 * 9313.
 */
public val Res.string.report_reason_other: StringResource by lazy { StringResource("string:report_reason_other", "report_reason_other",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 9494L, 35L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 9290L, 35L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9278L, 35L)
    )) }

/**
 * English 9530 + 42 = 9572. zh-TW 9326 + 46 = 9372, and the item with no qualifiers 9314 + 46 =
 * 9360.
 */
public val Res.string.report_reason_phishing: StringResource by lazy { StringResource("string:report_reason_phishing", "report_reason_phishing",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 9530L, 42L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 9326L, 46L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9314L, 46L)
    )) }

/**
 * English 9573 + 49 = 9622. zh-TW 9373 + 49 = 9422, and the item with no qualifiers 9361 + 49 =
 * 9410.
 */
public val Res.string.report_reason_pornography: StringResource by lazy {
      StringResource("string:report_reason_pornography", "report_reason_pornography",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 9573L, 49L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 9373L, 49L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9361L, 49L)
    )) }

/**
 * English 9623 + 53 = 9676. zh-TW 9423 + 45 = 9468, and the item with no qualifiers 9411 + 45 =
 * 9456.
 */
public val Res.string.report_reason_privacy: StringResource by lazy { StringResource("string:report_reason_privacy", "report_reason_privacy",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 9623L, 53L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 9423L, 45L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9411L, 45L)
    )) }

/**
 * English 9677 + 62 = 9739. zh-TW 9469 + 58 = 9527, and the item with no qualifiers 9457 + 58 =
 * 9515.
 */
public val Res.string.report_reason_required: StringResource by lazy {
      StringResource("string:report_reason_required", "report_reason_required",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 9677L, 62L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 9469L, 58L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9457L, 58L)
    )) }

/**
 * English 9740 + 34 = 9774. zh-TW 9528 + 42 = 9570, and the item with no qualifiers 9516 + 42 =
 * 9558.
 */
public val Res.string.report_reason_spam: StringResource by lazy { StringResource("string:report_reason_spam", "report_reason_spam",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 9740L, 34L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 9528L, 42L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9516L, 42L)
    )) }

/**
 * English 9775 + 54 = 9829. zh-TW 9571 + 46 = 9617, and the item with no qualifiers 9559 + 46 =
 * 9605.
 */
public val Res.string.report_reason_violence: StringResource by lazy { StringResource("string:report_reason_violence", "report_reason_violence",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 9775L, 54L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 9571L, 46L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9559L, 46L)
    )) }

/**
 * English 9830 + 41 = 9871. zh-TW 9618 + 49 = 9667, and the item with no qualifiers 9606 + 49 =
 * 9655.
 */
public val Res.string.require_login: StringResource by lazy { StringResource("string:require_login", "require_login",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 9830L, 41L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 9618L, 49L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9606L, 49L)
    )) }

/**
 * English 9872 + 58 = 9930. zh-TW 9668 + 54 = 9722, and the item with no qualifiers 9656 + 54 =
 * 9710.
 */
public val Res.string.result_unavailable: StringResource by lazy { StringResource("string:result_unavailable", "result_unavailable",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 9872L, 58L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 9668L, 54L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9656L, 54L)
    )) }

/**
 * English 9931 + 21 = 9952. zh-TW 9723 + 21 = 9744, and the item with no qualifiers 9711 + 21 =
 * 9732.
 */
public val Res.string.retry: StringResource by lazy { StringResource("string:retry", "retry",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 9931L, 21L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 9723L, 21L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9711L, 21L)
    )) }

/**
 * The smallest size in the list, 20, is shared by all three items: English 9953 to 9973, zh-TW
 * 9745 to 9765, and no-qualifier 9733 to 9753.
 */
public val Res.string.save: StringResource by lazy { StringResource("string:save", "save",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 9953L, 20L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 9745L, 20L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9733L, 20L)
    )) }

/**
 * The final entry. English 9974 + 39 = 10013. zh-TW 9766 + 35 = 9801, and the item with no
 * qualifiers 9754 + 35 = 9789. The zh-TW and no-qualifier ends stay 12 apart, as since refresh.
 */
public val Res.string.search_hint: StringResource by lazy { StringResource("string:search_hint", "search_hint",
        setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 9974L, 39L),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 9766L, 35L),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9754L, 35L)
    )) }

/**
 * Callers must opt in to InternalResourceApi. The function fills the given map with 100 entries,
 * one per property above, keyed by name. MutableMap.put replaces any value already stored under a
 * key, so a repeat call or a map that already holds these keys still ends with one entry per key.
 * Reading each Res.string property here runs its lazy initializer, so all 100 StringResource
 * objects exist once the call returns.
 */
@InternalResourceApi
internal fun _collectCommonMainString1Resources(map: MutableMap<String, StringResource>) {
  // Each map key is the same text as the second constructor argument of its StringResource. If a
  // property is renamed, change both so that lookups by key and by property keep matching.
  map.put("file_id_hint", Res.string.file_id_hint)
  map.put("file_id_label", Res.string.file_id_label)
  map.put("file_list", Res.string.file_list)
  map.put("files_selected", Res.string.files_selected)
  map.put("folder_back", Res.string.folder_back)
  map.put("folder_clear_selection", Res.string.folder_clear_selection)
  map.put("folder_download", Res.string.folder_download)
  map.put("folder_empty", Res.string.folder_empty)
  map.put("folder_file_count", Res.string.folder_file_count)
  map.put("folder_items_total", Res.string.folder_items_total)
  map.put("folder_label", Res.string.folder_label)
  map.put("folder_list_failed", Res.string.folder_list_failed)
  map.put("folder_no_preview_note", Res.string.folder_no_preview_note)
  map.put("folder_open", Res.string.folder_open)
  map.put("folder_preview_tip", Res.string.folder_preview_tip)
  map.put("folder_quick_transfer_selected", Res.string.folder_quick_transfer_selected)
  map.put("folder_save_all", Res.string.folder_save_all)
  map.put("folder_save_caption", Res.string.folder_save_caption)
  map.put("folder_save_selected", Res.string.folder_save_selected)
  map.put("folder_select_hint", Res.string.folder_select_hint)
  map.put("folder_selected_count", Res.string.folder_selected_count)
  map.put("folder_stats", Res.string.folder_stats)
  map.put("folder_stats_count_only", Res.string.folder_stats_count_only)
  map.put("folder_storage_only", Res.string.folder_storage_only)
  map.put("folder_summary_item_count", Res.string.folder_summary_item_count)
  map.put("folder_system_blocked", Res.string.folder_system_blocked)
  map.put("folder_untitled", Res.string.folder_untitled)
  map.put("folder_view_all", Res.string.folder_view_all)
  map.put("hint_title", Res.string.hint_title)
  map.put("limit_unlimited", Res.string.limit_unlimited)
  map.put("link_copied", Res.string.link_copied)
  map.put("link_missing", Res.string.link_missing)
  map.put("load_failed", Res.string.load_failed)
  map.put("max_downloads", Res.string.max_downloads)
  map.put("max_visits", Res.string.max_visits)
  map.put("msg_download_enqueued", Res.string.msg_download_enqueued)
  map.put("msg_download_failed", Res.string.msg_download_failed)
  map.put("my_shares_title", Res.string.my_shares_title)
  map.put("no_file_selected", Res.string.no_file_selected)
  map.put("no_more", Res.string.no_more)
  map.put("no_subfolders_hint", Res.string.no_subfolders_hint)
  map.put("open_share", Res.string.open_share)
  map.put("open_share_access", Res.string.open_share_access)
  map.put("password_auto_hint", Res.string.password_auto_hint)
  map.put("password_copied", Res.string.password_copied)
  map.put("perm_download_no", Res.string.perm_download_no)
  map.put("perm_download_yes", Res.string.perm_download_yes)
  map.put("perm_preview_no", Res.string.perm_preview_no)
  map.put("perm_preview_yes", Res.string.perm_preview_yes)
  map.put("perm_require_login", Res.string.perm_require_login)
  map.put("permission_settings", Res.string.permission_settings)
  map.put("pick_files_to_share", Res.string.pick_files_to_share)
  map.put("pick_from_drive", Res.string.pick_from_drive)
  map.put("pick_transfer_folder", Res.string.pick_transfer_folder)
  map.put("pickup_code", Res.string.pickup_code)
  map.put("pickup_missing", Res.string.pickup_missing)
  // Inserted in name order, like the rest. Its offsets sit after the other poster regions in the
  // files, but the map takes no notice of offsets.
  map.put("poster", Res.string.poster)
  map.put("poster_album_permission_denied", Res.string.poster_album_permission_denied)
  map.put("poster_badge_file", Res.string.poster_badge_file)
  map.put("poster_badge_folder", Res.string.poster_badge_folder)
  map.put("poster_create_dir_failed", Res.string.poster_create_dir_failed)
  map.put("poster_link_label", Res.string.poster_link_label)
  map.put("poster_modal_title", Res.string.poster_modal_title)
  map.put("poster_no_url", Res.string.poster_no_url)
  map.put("poster_open_app_scan", Res.string.poster_open_app_scan)
  map.put("poster_png_filter_description", Res.string.poster_png_filter_description)
  map.put("poster_render_failed", Res.string.poster_render_failed)
  // The key is poster_save and maps to Res.string.poster_save. The later poster_saved is a
  // different key, so the two never replace each other.
  map.put("poster_save", Res.string.poster_save)
  map.put("poster_save_cancelled", Res.string.poster_save_cancelled)
  map.put("poster_save_failed_generic", Res.string.poster_save_failed_generic)
  map.put("poster_save_to_album", Res.string.poster_save_to_album)
  map.put("poster_saved", Res.string.poster_saved)
  map.put("poster_saved_to_album", Res.string.poster_saved_to_album)
  map.put("poster_scan_with_app", Res.string.poster_scan_with_app)
  map.put("poster_write_album_failed", Res.string.poster_write_album_failed)
  map.put("refresh", Res.string.refresh)
  map.put("repick_files", Res.string.repick_files)
  map.put("report_description_label", Res.string.report_description_label)
  map.put("report_reason_abuse", Res.string.report_reason_abuse)
  map.put("report_reason_copyright", Res.string.report_reason_copyright)
  map.put("report_reason_fake_info", Res.string.report_reason_fake_info)
  map.put("report_reason_fraud", Res.string.report_reason_fraud)
  map.put("report_reason_hate", Res.string.report_reason_hate)
  map.put("report_reason_illegal", Res.string.report_reason_illegal)
  map.put("report_reason_impersonation", Res.string.report_reason_impersonation)
  map.put("report_reason_inappropriate", Res.string.report_reason_inappropriate)
  map.put("report_reason_label", Res.string.report_reason_label)
  map.put("report_reason_minor_safety", Res.string.report_reason_minor_safety)
  map.put("report_reason_other", Res.string.report_reason_other)
  map.put("report_reason_phishing", Res.string.report_reason_phishing)
  map.put("report_reason_pornography", Res.string.report_reason_pornography)
  map.put("report_reason_privacy", Res.string.report_reason_privacy)
  map.put("report_reason_required", Res.string.report_reason_required)
  map.put("report_reason_spam", Res.string.report_reason_spam)
  map.put("report_reason_violence", Res.string.report_reason_violence)
  map.put("require_login", Res.string.require_login)
  map.put("result_unavailable", Res.string.result_unavailable)
  map.put("retry", Res.string.retry)
  map.put("save", Res.string.save)
  // This is the last of the 100 puts. A new property needs a matching put here, or lookups through
  // the map will not find it.
  map.put("search_hint", Res.string.search_hint)
}
