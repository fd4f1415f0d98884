/*
 * Builds handles for 46 UI text keys, each a StringResource, and exposes each one as an extension
 * property on Res.string. A further function puts all of them into a map that the caller supplies.
 * Each handle has three ResourceItem entries, one each for an English file, a zh file with region
 * TW, and a default file with no qualifiers. Each entry names a byte range in its file. Nothing is
 * read from disk here: the resources library picks the entry that fits the locale and reads that
 * range when the text is needed. A handle is built the first time its property is read. The
 * file-level opt-in allows the constructors below, which are marked InternalResourceApi.
 */
@file:OptIn(InternalResourceApi::class)

package anymore.feature_discovery.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Path prefix shared by all 138 ResourceItem paths in this file. For example, the English path
 * becomes MD followed by "values-en/strings.commonMain.cvr". Changing this value moves every
 * lookup at once, so it must match the folder the resource files are packaged under.
 */
private const val MD: String = "composeResources/anymore.feature_discovery.generated.resources/"

/**
 * The lazy delegate waits until this StringResource is first read, then keeps and returns that
 * same instance. Kotlin's default lazy mode synchronizes that first build. The first argument is
 * the id, with a "string:" prefix, and the second is the bare key. Each ResourceItem holds
 * qualifiers, a file path, a byte offset and a byte length. Here the English text is the 29 bytes
 * that start at offset 10. The item with an empty qualifier set is the default, used when the
 * locale matches neither the en item nor the zh item with region TW.
 */
private val action_report_delegate: StringResource by lazy { StringResource("string:action_report", "action_report", setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 10L, 29L), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 10L, 29L), ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 10L, 29L))) }

/**
 * Public access point for UI code. The getter only hands back the cached delegate, so reading it
 * again never rebuilds the item set.
 */
public val Res.string.action_report: StringResource
  get() = action_report_delegate

/**
 * Lengths and offsets are separate for each file: this English record is 47 bytes, while the zh-TW
 * and default records are 31. The English offset 40 comes right after action_report, which ends at
 * 10 + 29 = 39, leaving one byte between them. The same one-byte spacing shows between the other
 * adjacent records traced below. So if one text in a .cvr file changes length, the offsets of
 * every record after it in that file change too, and these numbers must follow.
 */
private val action_transfer_delegate: StringResource by lazy { StringResource("string:action_transfer", "action_transfer", setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 40L, 47L), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 40L, 31L), ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 40L, 31L))) }

public val Res.string.action_transfer: StringResource
  get() = action_transfer_delegate

/**
 * Records are not stored in key order. In the English file back_to_root fills bytes 88 through 123
 * (88 + 36 = 124), and back starts at 125 + 0, that is, 124 + 1. So back follows back_to_root, and
 * an offset cannot be inferred from where a key falls alphabetically.
 */
private val back_delegate: StringResource by lazy { StringResource("string:back", "back", setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 125L, 20L), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 113L, 20L), ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 113L, 20L))) }

public val Res.string.back: StringResource
  get() = back_delegate

/**
 * The English and zh-TW offsets have already drifted apart here, 88 against 72, because earlier
 * records differ in length, such as action_transfer at 47 bytes against 31. The zh-TW and default
 * items still share both offset 72 and length 40.
 */
private val back_to_root_delegate: StringResource by lazy { StringResource("string:back_to_root", "back_to_root", setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 88L, 36L), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 72L, 40L), ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 72L, 40L))) }

public val Res.string.back_to_root: StringResource
  get() = back_to_root_delegate

/**
 * Stored right after back: 125 + 20 + 1 = 146 in English, and 113 + 20 + 1 = 134 in the other two
 * files.
 */
private val cancel_delegate: StringResource by lazy { StringResource("string:cancel", "cancel", setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 146L, 22L), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 134L, 22L), ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 134L, 22L))) }

public val Res.string.cancel: StringResource
  get() = cancel_delegate

private val close_delegate: StringResource by lazy { StringResource("string:close", "close", setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 169L, 21L), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 157L, 21L), ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 157L, 21L))) }

public val Res.string.close: StringResource
  get() = close_delegate

private val collection_detail_delegate: StringResource by lazy { StringResource("string:collection_detail", "collection_detail", setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 191L, 49L), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 179L, 45L), ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 179L, 45L))) }

public val Res.string.collection_detail: StringResource
  get() = collection_detail_delegate

/**
 * The zh-TW record (56 bytes) is longer than the English one (48). That shrinks the English lead
 * from 16 here to 8 at collections, which starts at 241 + 48 + 1 = 290 against 225 + 56 + 1 = 282.
 */
private val collection_label_delegate: StringResource by lazy { StringResource("string:collection_label", "collection_label", setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 241L, 48L), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 225L, 56L), ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 225L, 56L))) }

public val Res.string.collection_label: StringResource
  get() = collection_label_delegate

private val collections_delegate: StringResource by lazy { StringResource("string:collections", "collections", setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 290L, 35L), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 282L, 31L), ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 282L, 31L))) }

public val Res.string.collections: StringResource
  get() = collections_delegate

/**
 * The English text takes 19 bytes and the zh-TW text 23, so the English lead falls from 12 to 8.
 * current_path begins at 326 + 19 + 1 = 346 against 314 + 23 + 1 = 338.
 */
private val confirm_delegate: StringResource by lazy { StringResource("string:confirm", "confirm", setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 326L, 19L), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 314L, 23L), ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 314L, 23L))) }

public val Res.string.confirm: StringResource
  get() = confirm_delegate

private val current_path_delegate: StringResource by lazy { StringResource("string:current_path", "current_path", setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 346L, 44L), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 338L, 48L), ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 338L, 48L))) }

public val Res.string.current_path: StringResource
  get() = current_path_delegate

private val empty_collections_delegate: StringResource by lazy { StringResource("string:empty_collections", "empty_collections", setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 391L, 45L), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 387L, 45L), ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 387L, 45L))) }

public val Res.string.empty_collections: StringResource
  get() = empty_collections_delegate

/**
 * The English record is 52 bytes against 44 for zh-TW, which widens the English lead from 4 to 12.
 * file_view_title begins at 437 + 52 + 1 = 490 against 433 + 44 + 1 = 478.
 */
private val file_invalid_delegate: StringResource by lazy { StringResource("string:file_invalid", "file_invalid", setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 437L, 52L), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 433L, 44L), ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 433L, 44L))) }

public val Res.string.file_invalid: StringResource
  get() = file_invalid_delegate

private val file_view_title_delegate: StringResource by lazy { StringResource("string:file_view_title", "file_view_title", setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 490L, 39L), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 478L, 39L), ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 478L, 39L))) }

public val Res.string.file_view_title: StringResource
  get() = file_view_title_delegate

private val follow_and_transfer_delegate: StringResource by lazy { StringResource("string:follow_and_transfer", "follow_and_transfer", setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 530L, 47L), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 518L, 47L), ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 518L, 47L))) }

public val Res.string.follow_and_transfer: StringResource
  get() = follow_and_transfer_delegate

private val follow_failed_delegate: StringResource by lazy { StringResource("string:follow_failed", "follow_failed", setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 578L, 41L), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 566L, 37L), ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 566L, 37L))) }

public val Res.string.follow_failed: StringResource
  get() = follow_failed_delegate

private val follow_success_delegate: StringResource by lazy { StringResource("string:follow_success", "follow_success", setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 620L, 34L), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 604L, 38L), ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 604L, 38L))) }

public val Res.string.follow_success: StringResource
  get() = follow_success_delegate

private val image_load_failed_delegate: StringResource by lazy { StringResource("string:image_load_failed", "image_load_failed", setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 655L, 53L), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 643L, 49L), ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 643L, 49L))) }

public val Res.string.image_load_failed: StringResource
  get() = image_load_failed_delegate

private val item_count_delegate: StringResource by lazy { StringResource("string:item_count", "item_count", setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 709L, 34L), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 693L, 38L), ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 693L, 38L))) }

public val Res.string.item_count: StringResource
  get() = item_count_delegate

private val load_directory_failed_delegate: StringResource by lazy { StringResource("string:load_directory_failed", "load_directory_failed", setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 744L, 61L), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 732L, 53L), ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 732L, 53L))) }

public val Res.string.load_directory_failed: StringResource
  get() = load_directory_failed_delegate

private val load_failed_delegate: StringResource by lazy { StringResource("string:load_failed", "load_failed", setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 806L, 35L), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 786L, 35L), ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 786L, 35L))) }

public val Res.string.load_failed: StringResource
  get() = load_failed_delegate

/**
 * The longest record in each language. The zh-TW length of 118 is 28 more than the English 90, so
 * from the next record on, zh-TW offsets run ahead of English. pick_transfer_target starts at 822
 * + 118 + 1 = 941 in zh-TW but at 842 + 90 + 1 = 933 in English.
 */
private val no_subfolders_hint_delegate: StringResource by lazy { StringResource("string:no_subfolders_hint", "no_subfolders_hint", setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 842L, 90L), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 822L, 118L), ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 822L, 118L))) }

public val Res.string.no_subfolders_hint: StringResource
  get() = no_subfolders_hint_delegate

private val pick_transfer_target_delegate: StringResource by lazy { StringResource("string:pick_transfer_target", "pick_transfer_target", setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 933L, 60L), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 941L, 60L), ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 941L, 60L))) }

public val Res.string.pick_transfer_target: StringResource
  get() = pick_transfer_target_delegate

/**
 * Although declared here in name order, this record sits after preview_url_failed in each file. In
 * English that is 1310 + 62 + 1 = 1373, and in zh-TW 1282 + 58 + 1 = 1341. The next record by
 * offset is recommended_for_you, at 1373 + 27 + 1 = 1401 in English and 1341 + 23 + 1 = 1365 in
 * zh-TW.
 */
private val preview_delegate: StringResource by lazy { StringResource("string:preview", "preview", setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1373L, 27L), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1341L, 23L), ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 1341L, 23L))) }

public val Res.string.preview: StringResource
  get() = preview_delegate

/**
 * Stored directly after pick_transfer_target. That gives 933 + 60 + 1 = 994 in English and 941 +
 * 60 + 1 = 1002 in zh-TW, where the equal 60-byte lengths keep the zh-TW lead at 8.
 */
private val preview_available_delegate: StringResource by lazy { StringResource("string:preview_available", "preview_available", setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 994L, 49L), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1002L, 37L), ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 1002L, 37L))) }

public val Res.string.preview_available: StringResource
  get() = preview_available_delegate

private val preview_load_failed_delegate: StringResource by lazy { StringResource("string:preview_load_failed", "preview_load_failed", setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1044L, 59L), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1040L, 51L), ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 1040L, 51L))) }

public val Res.string.preview_load_failed: StringResource
  get() = preview_load_failed_delegate

private val preview_member_only_delegate: StringResource by lazy { StringResource("string:preview_member_only", "preview_member_only", setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1104L, 59L), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1092L, 59L), ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 1092L, 59L))) }

public val Res.string.preview_member_only: StringResource
  get() = preview_member_only_delegate

private val preview_unsupported_delegate: StringResource by lazy { StringResource("string:preview_unsupported", "preview_unsupported", setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1226L, 83L), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1210L, 71L), ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 1210L, 71L))) }

public val Res.string.preview_unsupported: StringResource
  get() = preview_unsupported_delegate

/**
 * Stored before preview_unsupported even though its key sorts after it. In English,
 * preview_member_only ends so that this record starts at 1104 + 59 + 1 = 1164. Then 1164 + 61 + 1
 * = 1226 is exactly where preview_unsupported begins.
 */
private val preview_unsupported_short_delegate: StringResource by lazy { StringResource("string:preview_unsupported_short", "preview_unsupported_short", setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1164L, 61L), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1152L, 57L), ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 1152L, 57L))) }

public val Res.string.preview_unsupported_short: StringResource
  get() = preview_unsupported_short_delegate

private val preview_url_failed_delegate: StringResource by lazy { StringResource("string:preview_url_failed", "preview_url_failed", setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1310L, 62L), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1282L, 58L), ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 1282L, 58L))) }

public val Res.string.preview_url_failed: StringResource
  get() = preview_url_failed_delegate

private val recommended_for_you_delegate: StringResource by lazy { StringResource("string:recommended_for_you", "recommended_for_you", setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1401L, 55L), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1365L, 43L), ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 1365L, 43L))) }

public val Res.string.recommended_for_you: StringResource
  get() = recommended_for_you_delegate

private val report_failed_delegate: StringResource by lazy { StringResource("string:report_failed", "report_failed", setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1457L, 41L), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1409L, 37L), ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 1409L, 37L))) }

public val Res.string.report_failed: StringResource
  get() = report_failed_delegate

private val report_reason_label_delegate: StringResource by lazy { StringResource("string:report_reason_label", "report_reason_label", setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1499L, 47L), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1447L, 43L), ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 1447L, 43L))) }

public val Res.string.report_reason_label: StringResource
  get() = report_reason_label_delegate

private val report_reason_required_delegate: StringResource by lazy { StringResource("string:report_reason_required", "report_reason_required", setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1547L, 58L), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1491L, 58L), ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 1491L, 58L))) }

public val Res.string.report_reason_required: StringResource
  get() = report_reason_required_delegate

/**
 * Here the zh-TW text (36 bytes) is longer than the English one (28), cutting the English lead
 * from 56 to 48. report_submitted begins at 1606 + 28 + 1 = 1635 against 1550 + 36 + 1 = 1587.
 */
private val report_result_ok_delegate: StringResource by lazy { StringResource("string:report_result_ok", "report_result_ok", setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1606L, 28L), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1550L, 36L), ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 1550L, 36L))) }

public val Res.string.report_result_ok: StringResource
  get() = report_result_ok_delegate

private val report_submitted_delegate: StringResource by lazy { StringResource("string:report_submitted", "report_submitted", setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1635L, 48L), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1587L, 44L), ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 1587L, 44L))) }

public val Res.string.report_submitted: StringResource
  get() = report_submitted_delegate

private val retry_delegate: StringResource by lazy { StringResource("string:retry", "retry", setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1684L, 21L), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1632L, 21L), ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 1632L, 21L))) }

public val Res.string.retry: StringResource
  get() = retry_delegate

private val submit_delegate: StringResource by lazy { StringResource("string:submit", "submit", setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1706L, 22L), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1654L, 22L), ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 1654L, 22L))) }

public val Res.string.submit: StringResource
  get() = submit_delegate

private val transfer_failed_delegate: StringResource by lazy { StringResource("string:transfer_failed", "transfer_failed", setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1729L, 39L), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1677L, 39L), ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 1677L, 39L))) }

public val Res.string.transfer_failed: StringResource
  get() = transfer_failed_delegate

private val transfer_folder_root_delegate: StringResource by lazy { StringResource("string:transfer_folder_root", "transfer_folder_root", setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1769L, 36L), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1717L, 40L), ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 1717L, 40L))) }

public val Res.string.transfer_folder_root: StringResource
  get() = transfer_folder_root_delegate

private val transfer_select_here_delegate: StringResource by lazy { StringResource("string:transfer_select_here", "transfer_select_here", setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1806L, 44L), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1758L, 44L), ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 1758L, 44L))) }

public val Res.string.transfer_select_here: StringResource
  get() = transfer_select_here_delegate

/**
 * The English record is 48 bytes against 40 for zh-TW, so the English lead grows from 48 to 56.
 * transfer_target_label begins at 1851 + 48 + 1 = 1900 against 1803 + 40 + 1 = 1844.
 */
private val transfer_success_delegate: StringResource by lazy { StringResource("string:transfer_success", "transfer_success", setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1851L, 48L), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1803L, 40L), ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 1803L, 40L))) }

public val Res.string.transfer_success: StringResource
  get() = transfer_success_delegate

private val transfer_target_label_delegate: StringResource by lazy { StringResource("string:transfer_target_label", "transfer_target_label", setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1900L, 45L), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1844L, 45L), ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 1844L, 45L))) }

public val Res.string.transfer_target_label: StringResource
  get() = transfer_target_label_delegate

private val video_load_failed_delegate: StringResource by lazy { StringResource("string:video_load_failed", "video_load_failed", setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1946L, 53L), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1890L, 49L), ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 1890L, 49L))) }

public val Res.string.video_load_failed: StringResource
  get() = video_load_failed_delegate

/**
 * Up to this point the zh-TW and default items carry the same offsets and lengths. Here the
 * default record is 60 bytes against 64 for zh-TW, so the two files differ from this record on.
 * Each ResourceItem must keep its own numbers and not copy those of another file.
 */
private val video_url_failed_delegate: StringResource by lazy { StringResource("string:video_url_failed", "video_url_failed", setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2000L, 64L), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1940L, 64L), ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 1940L, 60L))) }

public val Res.string.video_url_failed: StringResource
  get() = video_url_failed_delegate

/**
 * Shows the result of that difference. The default offset is 1940 + 60 + 1 = 2001, while zh-TW is
 * 1940 + 64 + 1 = 2005, and English is 2000 + 64 + 1 = 2065.
 */
private val view_profile_delegate: StringResource by lazy { StringResource("string:view_profile", "view_profile", setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2065L, 36L), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2005L, 36L), ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 2001L, 36L))) }

public val Res.string.view_profile: StringResource
  get() = view_profile_delegate

@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Each map key must match the second argument of its delegate, as "action_report" does here.
  // Otherwise a lookup by name would return a handle whose own key is different.
  map.put("action_report", Res.string.action_report)
  map.put("action_transfer", Res.string.action_transfer)
  map.put("back", Res.string.back)
  map.put("back_to_root", Res.string.back_to_root)
  map.put("cancel", Res.string.cancel)
  map.put("close", Res.string.close)
  map.put("collection_detail", Res.string.collection_detail)
  map.put("collection_label", Res.string.collection_label)
  map.put("collections", Res.string.collections)
  map.put("confirm", Res.string.confirm)
  map.put("current_path", Res.string.current_path)
  map.put("empty_collections", Res.string.empty_collections)
  map.put("file_invalid", Res.string.file_invalid)
  map.put("file_view_title", Res.string.file_view_title)
  map.put("follow_and_transfer", Res.string.follow_and_transfer)
  map.put("follow_failed", Res.string.follow_failed)
  map.put("follow_success", Res.string.follow_success)
  map.put("image_load_failed", Res.string.image_load_failed)
  map.put("item_count", Res.string.item_count)
  map.put("load_directory_failed", Res.string.load_directory_failed)
  map.put("load_failed", Res.string.load_failed)
  map.put("no_subfolders_hint", Res.string.no_subfolders_hint)
  map.put("pick_transfer_target", Res.string.pick_transfer_target)
  map.put("preview", Res.string.preview)
  map.put("preview_available", Res.string.preview_available)
  map.put("preview_load_failed", Res.string.preview_load_failed)
  map.put("preview_member_only", Res.string.preview_member_only)
  map.put("preview_unsupported", Res.string.preview_unsupported)
  map.put("preview_unsupported_short", Res.string.preview_unsupported_short)
  map.put("preview_url_failed", Res.string.preview_url_failed)
  map.put("recommended_for_you", Res.string.recommended_for_you)
  map.put("report_failed", Res.string.report_failed)
  map.put("report_reason_label", Res.string.report_reason_label)
  map.put("report_reason_required", Res.string.report_reason_required)
  map.put("report_result_ok", Res.string.report_result_ok)
  map.put("report_submitted", Res.string.report_submitted)
  map.put("retry", Res.string.retry)
  map.put("submit", Res.string.submit)
  map.put("transfer_failed", Res.string.transfer_failed)
  map.put("transfer_folder_root", Res.string.transfer_folder_root)
  map.put("transfer_select_here", Res.string.transfer_select_here)
  map.put("transfer_success", Res.string.transfer_success)
  map.put("transfer_target_label", Res.string.transfer_target_label)
  map.put("video_load_failed", Res.string.video_load_failed)
  map.put("video_url_failed", Res.string.video_url_failed)
  // Last of the 46 puts. All keys are distinct, so a map that held none of them before ends up
  // with exactly 46 more entries.
  map.put("view_profile", Res.string.view_profile)
}
