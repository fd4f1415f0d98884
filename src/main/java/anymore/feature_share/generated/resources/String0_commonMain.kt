/*
 * Declares one public StringResource per key as an extension property on Res.string. Each is
 * backed by a private lazy delegate that builds the resource on first read and returns that same
 * instance afterwards. Every resource holds three items: one for language en, one for language zh
 * with region TW, and one with an empty qualifier set that the loader uses when neither matches.
 * An item names one of three files under MD, plus an offset and size. In each file the entries lie
 * back to back, so editing one size shifts every later offset in that file.
 * _collectCommonMainString0Resources reads every property into a caller's map, which initializes
 * every delegate.
 */
@file:OptIn(InternalResourceApi::class)

package anymore.feature_share.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Every item below builds its path as MD plus one of values-en/, values-zh-rTW/ or values/, plus
 * strings.commonMain.cvr, so only three distinct files are referenced. Changing MD moves all three
 * lookups at once. The items carry no other location, so the prefix has to match where those files
 * are packaged.
 */
private const val MD = "composeResources/anymore.feature_share.generated.resources/"

/**
 * Runs only on the first read of Res.string.access_limits. Kotlin's lazy uses synchronized
 * initialization by default, so racing first reads still end with one shared instance. All three
 * files begin their entry chain at offset 10, so this first entry has that offset everywhere. Its
 * sizes differ: 41 in en, 37 in zh-TW and the default. Those ends, 51 and 47, decide where
 * action_cancel starts.
 */
private val access_limits_delegate = lazy {
  // id is the key with a string: prefix, and key stays bare, matching the text the collecting
  // function uses as its map key. Nothing here checks that id, key, the property name and the put
  // key agree, so keep them in step by hand.
  StringResource(
    id = "string:access_limits",
    key = "access_limits",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 10,
        size = 41,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 10,
        size = 37,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 10,
        size = 37,
      )
    ),
  )
}

/**
 * Reading this property calls getValue on access_limits_delegate, which returns the lazy value.
 * Building the StringResource opens no file, so the entry's bytes are read only when a caller
 * later resolves the text.
 */
public val Res.string.access_limits: StringResource by access_limits_delegate

/**
 * The en entry starts at 52 = 10 + 41 + 1, one position past access_limits in the English file.
 * zh-TW and the default start at 48 = 10 + 37 + 1. Every neighbouring pair in all three files
 * follows offset(next) = offset + size + 1, so recheck that sum after any size edit. Below, the
 * gap means the en offset minus the zh-TW offset.
 */
private val action_cancel_delegate = lazy {
  // Every StringResource in this chunk has this shape. Only id, key, offsets and sizes change from
  // block to block.
  StringResource(
    id = "string:action_cancel",
    key = "action_cancel",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 52,
        size = 37,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 48,
        size = 37,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 48,
        size = 37,
      )
    ),
  )
}

public val Res.string.action_cancel: StringResource by action_cancel_delegate

/**
 * en begins at 52 + 37 + 1 = 90, and the zh-TW and default items at 48 + 37 + 1 = 86, a gap of
 * four. The zh-TW entry, at 40, is four longer than the English 36, so the gap closes at the next
 * key.
 */
private val action_copy_link_delegate = lazy {
  StringResource(
    id = "string:action_copy_link",
    key = "action_copy_link",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 90,
        size = 36,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 86,
        size = 40,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 86,
        size = 40,
      )
    ),
  )
}

public val Res.string.action_copy_link: StringResource by action_copy_link_delegate

/**
 * The chains meet: en at 90 + 36 + 1 = 127 and zh-TW at 86 + 40 + 1 = 127. Both files place
 * action_detail at one offset even though their earlier entries differ in length. The sizes then
 * split again, 33 against 29.
 */
private val action_detail_delegate = lazy {
  StringResource(
    id = "string:action_detail",
    key = "action_detail",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 127,
        size = 33,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 127,
        size = 29,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 127,
        size = 29,
      )
    ),
  )
}

public val Res.string.action_detail: StringResource by action_detail_delegate

/**
 * en starts at 127 + 33 + 1 = 161, and zh-TW and the default at 127 + 29 + 1 = 157. That reopens a
 * gap of four, which holds while the following sizes match.
 */
private val action_edit_delegate = lazy {
  StringResource(
    id = "string:action_edit",
    key = "action_edit",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 161,
        size = 27,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 157,
        size = 27,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 157,
        size = 27,
      )
    ),
  )
}

public val Res.string.action_edit: StringResource by action_edit_delegate

/**
 * Sizes are equal across files at 45, so the gap of four carries through: en 161 + 27 + 1 = 189,
 * zh-TW 157 + 27 + 1 = 185.
 */
private val action_quick_transfer_delegate = lazy {
  StringResource(
    id = "string:action_quick_transfer",
    key = "action_quick_transfer",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 189,
        size = 45,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 185,
        size = 45,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 185,
        size = 45,
      )
    ),
  )
}

public val Res.string.action_quick_transfer: StringResource by action_quick_transfer_delegate

/**
 * en is 189 + 45 + 1 = 235 and zh-TW is 185 + 45 + 1 = 231. The default item repeats the zh-TW
 * numbers, as it does for every key before custom_title.
 */
private val action_report_delegate = lazy {
  StringResource(
    id = "string:action_report",
    key = "action_report",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 235,
        size = 29,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 231,
        size = 29,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 231,
        size = 29,
      )
    ),
  )
}

public val Res.string.action_report: StringResource by action_report_delegate

/**
 * en is 235 + 29 + 1 = 265, and zh-TW and the default are 231 + 29 + 1 = 261. Equal sizes of 28
 * keep the gap at four into action_transfer_to.
 */
private val action_stats_delegate = lazy {
  StringResource(
    id = "string:action_stats",
    key = "action_stats",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 265,
        size = 28,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 261,
        size = 28,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 261,
        size = 28,
      )
    ),
  )
}

public val Res.string.action_stats: StringResource by action_stats_delegate

/**
 * en is 265 + 28 + 1 = 294 and zh-TW is 261 + 28 + 1 = 290. The English entry is four longer, 42
 * against 38, so the gap doubles to eight at allow_download.
 */
private val action_transfer_to_delegate = lazy {
  StringResource(
    id = "string:action_transfer_to",
    key = "action_transfer_to",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 294,
        size = 42,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 290,
        size = 38,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 290,
        size = 38,
      )
    ),
  )
}

public val Res.string.action_transfer_to: StringResource by action_transfer_to_delegate

/**
 * en is 294 + 42 + 1 = 337 and zh-TW is 290 + 38 + 1 = 329, a gap of eight. The sizes again differ
 * by four, 42 against 38, pushing the gap to twelve for allow_preview.
 */
private val allow_download_delegate = lazy {
  StringResource(
    id = "string:allow_download",
    key = "allow_download",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 337,
        size = 42,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 329,
        size = 38,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 329,
        size = 38,
      )
    ),
  )
}

public val Res.string.allow_download: StringResource by allow_download_delegate

/**
 * en is 337 + 42 + 1 = 380 and zh-TW is 329 + 38 + 1 = 368. With 41 against 37, the gap grows to
 * sixteen at app_name.
 */
private val allow_preview_delegate = lazy {
  StringResource(
    id = "string:allow_preview",
    key = "allow_preview",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 380,
        size = 41,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 368,
        size = 37,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 368,
        size = 37,
      )
    ),
  )
}

public val Res.string.allow_preview: StringResource by allow_preview_delegate

/**
 * en is 380 + 41 + 1 = 422 and zh-TW is 368 + 37 + 1 = 406. Here the zh-TW entry is the longer
 * one, 36 against 28, so the gap shrinks from sixteen to eight at attached_files.
 */
private val app_name_delegate = lazy {
  StringResource(
    id = "string:app_name",
    key = "app_name",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 422,
        size = 28,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 406,
        size = 36,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 406,
        size = 36,
      )
    ),
  )
}

public val Res.string.app_name: StringResource by app_name_delegate

/**
 * en is 422 + 28 + 1 = 451 and zh-TW is 406 + 36 + 1 = 443. zh-TW is again longer, 66 against 58,
 * which closes the gap to zero, so author_disallow_download sits at 510 in all three files.
 */
private val attached_files_delegate = lazy {
  StringResource(
    id = "string:attached_files",
    key = "attached_files",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 451,
        size = 58,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 443,
        size = 66,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 443,
        size = 66,
      )
    ),
  )
}

public val Res.string.attached_files: StringResource by attached_files_delegate

/**
 * The shared start of 510 comes from 451 + 58 + 1 in en and 443 + 66 + 1 in zh-TW. From here the
 * English entries run longer, 72 against 60, and the gap opens to twelve.
 */
private val author_disallow_download_delegate = lazy {
  StringResource(
    id = "string:author_disallow_download",
    key = "author_disallow_download",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 510,
        size = 72,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 510,
        size = 60,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 510,
        size = 60,
      )
    ),
  )
}

public val Res.string.author_disallow_download: StringResource by author_disallow_download_delegate

/**
 * en is 510 + 72 + 1 = 583 and zh-TW is 510 + 60 + 1 = 571. Sizes of 71 against 59 widen the gap
 * to twenty-four for auto_download_hint.
 */
private val author_disallow_preview_delegate = lazy {
  StringResource(
    id = "string:author_disallow_preview",
    key = "author_disallow_preview",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 583,
        size = 71,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 571,
        size = 59,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 571,
        size = 59,
      )
    ),
  )
}

public val Res.string.author_disallow_preview: StringResource by author_disallow_preview_delegate

/**
 * en is 583 + 71 + 1 = 655 and zh-TW is 571 + 59 + 1 = 631. Sizes of 70 against 58 bring the gap
 * to thirty-six at back_to_root.
 */
private val auto_download_hint_delegate = lazy {
  StringResource(
    id = "string:auto_download_hint",
    key = "auto_download_hint",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 655,
        size = 70,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 631,
        size = 58,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 631,
        size = 58,
      )
    ),
  )
}

public val Res.string.auto_download_hint: StringResource by auto_download_hint_delegate

/**
 * en is 655 + 70 + 1 = 726 and zh-TW is 631 + 58 + 1 = 690. zh-TW runs four longer here, 40
 * against 36, so the gap falls back to thirty-two.
 */
private val back_to_root_delegate = lazy {
  StringResource(
    id = "string:back_to_root",
    key = "back_to_root",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 726,
        size = 36,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 690,
        size = 40,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 690,
        size = 40,
      )
    ),
  )
}

public val Res.string.back_to_root: StringResource by back_to_root_delegate

/**
 * en is 726 + 36 + 1 = 763 and zh-TW is 690 + 40 + 1 = 731, a gap of thirty-two. Sizes of 33
 * against 29 widen it to thirty-six at batch_cancel_message.
 */
private val batch_abandon_delegate = lazy {
  StringResource(
    id = "string:batch_abandon",
    key = "batch_abandon",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 763,
        size = 33,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 731,
        size = 29,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 731,
        size = 29,
      )
    ),
  )
}

public val Res.string.batch_abandon: StringResource by batch_abandon_delegate

/**
 * en is 763 + 33 + 1 = 797 and zh-TW is 731 + 29 + 1 = 761. The zh-TW entry, at 84, exceeds the
 * English 68 by sixteen, narrowing the gap to twenty at batch_cancel_selected.
 */
private val batch_cancel_message_delegate = lazy {
  StringResource(
    id = "string:batch_cancel_message",
    key = "batch_cancel_message",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 797,
        size = 68,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 761,
        size = 84,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 761,
        size = 84,
      )
    ),
  )
}

public val Res.string.batch_cancel_message: StringResource by batch_cancel_message_delegate

/**
 * en is 797 + 68 + 1 = 866 and zh-TW is 761 + 84 + 1 = 846. Sizes of 49 against 45 widen the gap
 * to twenty-four.
 */
private val batch_cancel_selected_delegate = lazy {
  StringResource(
    id = "string:batch_cancel_selected",
    key = "batch_cancel_selected",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 866,
        size = 49,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 846,
        size = 45,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 846,
        size = 45,
      )
    ),
  )
}

public val Res.string.batch_cancel_selected: StringResource by batch_cancel_selected_delegate

/**
 * en is 866 + 49 + 1 = 916 and zh-TW is 846 + 45 + 1 = 892. Sizes of 46 against 42 make the gap
 * twenty-eight for batch_cancel_success.
 */
private val batch_cancel_share_delegate = lazy {
  StringResource(
    id = "string:batch_cancel_share",
    key = "batch_cancel_share",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 916,
        size = 46,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 892,
        size = 42,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 892,
        size = 42,
      )
    ),
  )
}

public val Res.string.batch_cancel_share: StringResource by batch_cancel_share_delegate

/**
 * en is 916 + 46 + 1 = 963 and zh-TW is 892 + 42 + 1 = 935. Both sizes are 60, so the gap of
 * twenty-eight holds into batch_cancel_title.
 */
private val batch_cancel_success_delegate = lazy {
  StringResource(
    id = "string:batch_cancel_success",
    key = "batch_cancel_success",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 963,
        size = 60,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 935,
        size = 60,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 935,
        size = 60,
      )
    ),
  )
}

public val Res.string.batch_cancel_success: StringResource by batch_cancel_success_delegate

/**
 * en is 963 + 60 + 1 = 1024 and zh-TW is 935 + 60 + 1 = 996. Sizes of 54 against 50 raise the gap
 * to thirty-two, which lasts through batch_mode because the next three pairs of sizes match.
 */
private val batch_cancel_title_delegate = lazy {
  StringResource(
    id = "string:batch_cancel_title",
    key = "batch_cancel_title",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 1024,
        size = 54,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 996,
        size = 50,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 996,
        size = 50,
      )
    ),
  )
}

public val Res.string.batch_cancel_title: StringResource by batch_cancel_title_delegate

/**
 * en is 1024 + 54 + 1 = 1079 and zh-TW is 996 + 50 + 1 = 1047. The size is 26 in all three files.
 */
private val batch_done_delegate = lazy {
  StringResource(
    id = "string:batch_done",
    key = "batch_done",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 1079,
        size = 26,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 1047,
        size = 26,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 1047,
        size = 26,
      )
    ),
  )
}

public val Res.string.batch_done: StringResource by batch_done_delegate

/**
 * en is 1079 + 26 + 1 = 1106 and zh-TW is 1047 + 26 + 1 = 1074. Sizes match at 36.
 */
private val batch_manage_delegate = lazy {
  StringResource(
    id = "string:batch_manage",
    key = "batch_manage",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 1106,
        size = 36,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 1074,
        size = 36,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 1074,
        size = 36,
      )
    ),
  )
}

public val Res.string.batch_manage: StringResource by batch_manage_delegate

/**
 * en is 1106 + 36 + 1 = 1143 and zh-TW is 1074 + 36 + 1 = 1111. In byte order the next entry is
 * cancel_share_message at 1143 + 26 + 1 = 1170, not cancel, so the files order these keys
 * differently from the declarations.
 */
private val batch_mode_delegate = lazy {
  StringResource(
    id = "string:batch_mode",
    key = "batch_mode",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 1143,
        size = 26,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 1111,
        size = 26,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 1111,
        size = 26,
      )
    ),
  )
}

public val Res.string.batch_mode: StringResource by batch_mode_delegate

/**
 * Declared before cancel_share_message but stored after cancel_success in each file: en 1274 + 42
 * + 1 = 1317, zh-TW 1262 + 42 + 1 = 1305. Offsets therefore do not rise in declaration order. To
 * find a neighbour, match its end plus one rather than looking at the block above.
 */
private val cancel_delegate = lazy {
  StringResource(
    id = "string:cancel",
    key = "cancel",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 1317,
        size = 22,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 1305,
        size = 22,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 1305,
        size = 22,
      )
    ),
  )
}

/**
 * To find the entry just before cancel's bytes, look three blocks further down, at cancel_success,
 * not at the block above this property.
 */
public val Res.string.cancel: StringResource by cancel_delegate

/**
 * Continues the byte chain from batch_mode: en 1143 + 26 + 1 = 1170, zh-TW 1111 + 26 + 1 = 1138.
 * zh-TW is twenty longer here, 80 against 60, cutting the gap from thirty-two to twelve.
 */
private val cancel_share_message_delegate = lazy {
  StringResource(
    id = "string:cancel_share_message",
    key = "cancel_share_message",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 1170,
        size = 60,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 1138,
        size = 80,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 1138,
        size = 80,
      )
    ),
  )
}

public val Res.string.cancel_share_message: StringResource by cancel_share_message_delegate

/**
 * en is 1170 + 60 + 1 = 1231 and zh-TW is 1138 + 80 + 1 = 1219. Equal sizes of 42 keep the gap at
 * twelve.
 */
private val cancel_share_title_delegate = lazy {
  StringResource(
    id = "string:cancel_share_title",
    key = "cancel_share_title",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 1231,
        size = 42,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 1219,
        size = 42,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 1219,
        size = 42,
      )
    ),
  )
}

public val Res.string.cancel_share_title: StringResource by cancel_share_title_delegate

/**
 * en is 1231 + 42 + 1 = 1274 and zh-TW is 1219 + 42 + 1 = 1262. This entry ends at 1316 in en and
 * 1304 in zh-TW, one short of where cancel begins.
 */
private val cancel_success_delegate = lazy {
  StringResource(
    id = "string:cancel_success",
    key = "cancel_success",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 1274,
        size = 42,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 1262,
        size = 42,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 1262,
        size = 42,
      )
    ),
  )
}

public val Res.string.cancel_success: StringResource by cancel_success_delegate

/**
 * Follows cancel in byte order: en 1317 + 22 + 1 = 1340, zh-TW 1305 + 22 + 1 = 1328. The English
 * entry is four longer, 38 against 34, so the gap becomes sixteen.
 */
private val card_meta_download_delegate = lazy {
  StringResource(
    id = "string:card_meta_download",
    key = "card_meta_download",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 1340,
        size = 38,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 1328,
        size = 34,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 1328,
        size = 34,
      )
    ),
  )
}

public val Res.string.card_meta_download: StringResource by card_meta_download_delegate

/**
 * en is 1340 + 38 + 1 = 1379 and zh-TW is 1328 + 34 + 1 = 1363. Sizes of 36 against 32 raise the
 * gap to twenty.
 */
private val card_meta_expire_delegate = lazy {
  StringResource(
    id = "string:card_meta_expire",
    key = "card_meta_expire",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 1379,
        size = 36,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 1363,
        size = 32,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 1363,
        size = 32,
      )
    ),
  )
}

public val Res.string.card_meta_expire: StringResource by card_meta_expire_delegate

/**
 * en is 1379 + 36 + 1 = 1416 and zh-TW is 1363 + 32 + 1 = 1396. The size is 31 everywhere, so the
 * gap stays at twenty.
 */
private val card_meta_visit_delegate = lazy {
  StringResource(
    id = "string:card_meta_visit",
    key = "card_meta_visit",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 1416,
        size = 31,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 1396,
        size = 31,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 1396,
        size = 31,
      )
    ),
  )
}

public val Res.string.card_meta_visit: StringResource by card_meta_visit_delegate

/**
 * en is 1416 + 31 + 1 = 1448 and zh-TW is 1396 + 31 + 1 = 1428. Sizes of 41 against 37 make the
 * gap twenty-four, which holds through confirm_create.
 */
private val clear_filters_delegate = lazy {
  StringResource(
    id = "string:clear_filters",
    key = "clear_filters",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 1448,
        size = 41,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 1428,
        size = 37,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 1428,
        size = 37,
      )
    ),
  )
}

public val Res.string.clear_filters: StringResource by clear_filters_delegate

/**
 * en is 1448 + 41 + 1 = 1490 and zh-TW is 1428 + 37 + 1 = 1466. The size is 21 in every file.
 */
private val close_delegate = lazy {
  StringResource(
    id = "string:close",
    key = "close",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 1490,
        size = 21,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 1466,
        size = 21,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 1466,
        size = 21,
      )
    ),
  )
}

public val Res.string.close: StringResource by close_delegate

/**
 * en is 1490 + 21 + 1 = 1512 and zh-TW is 1466 + 21 + 1 = 1488. In byte order the chain then goes
 * to confirm_create, not confirm.
 */
private val common_cancel_delegate = lazy {
  StringResource(
    id = "string:common_cancel",
    key = "common_cancel",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 1512,
        size = 29,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 1488,
        size = 29,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 1488,
        size = 29,
      )
    ),
  )
}

public val Res.string.common_cancel: StringResource by common_cancel_delegate

/**
 * Stored after confirm_create although declared before it: en 1542 + 30 + 1 = 1573, zh-TW 1518 +
 * 30 + 1 = 1549. Sizes of 27 against 23 widen the gap to twenty-eight for copy_failed.
 */
private val confirm_delegate = lazy {
  StringResource(
    id = "string:confirm",
    key = "confirm",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 1573,
        size = 27,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 1549,
        size = 23,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 1549,
        size = 23,
      )
    ),
  )
}

public val Res.string.confirm: StringResource by confirm_delegate

/**
 * Next in byte order after common_cancel: en 1512 + 29 + 1 = 1542, zh-TW 1488 + 29 + 1 = 1518. The
 * size is 30 in all files.
 */
private val confirm_create_delegate = lazy {
  StringResource(
    id = "string:confirm_create",
    key = "confirm_create",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 1542,
        size = 30,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 1518,
        size = 30,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 1518,
        size = 30,
      )
    ),
  )
}

public val Res.string.confirm_create: StringResource by confirm_create_delegate

/**
 * Picks up after confirm: en 1573 + 27 + 1 = 1601, zh-TW 1549 + 23 + 1 = 1573. The size is 35
 * everywhere.
 */
private val copy_failed_delegate = lazy {
  StringResource(
    id = "string:copy_failed",
    key = "copy_failed",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 1601,
        size = 35,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 1573,
        size = 35,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 1573,
        size = 35,
      )
    ),
  )
}

public val Res.string.copy_failed: StringResource by copy_failed_delegate

/**
 * en is 1601 + 35 + 1 = 1637 and zh-TW is 1573 + 35 + 1 = 1609. The zh-TW entry is eight longer,
 * 58 against 50, narrowing the gap to twenty.
 */
private val copy_link_and_code_delegate = lazy {
  StringResource(
    id = "string:copy_link_and_code",
    key = "copy_link_and_code",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 1637,
        size = 50,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 1609,
        size = 58,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 1609,
        size = 58,
      )
    ),
  )
}

public val Res.string.copy_link_and_code: StringResource by copy_link_and_code_delegate

/**
 * en is 1637 + 50 + 1 = 1688 and zh-TW is 1609 + 58 + 1 = 1668. zh-TW is longer again, 32 against
 * 28, so the gap is sixteen at create_another.
 */
private val copy_success_delegate = lazy {
  StringResource(
    id = "string:copy_success",
    key = "copy_success",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 1688,
        size = 28,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 1668,
        size = 32,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 1668,
        size = 32,
      )
    ),
  )
}

public val Res.string.copy_success: StringResource by copy_success_delegate

/**
 * en is 1688 + 28 + 1 = 1717 and zh-TW is 1668 + 32 + 1 = 1701. In byte order
 * create_share_placeholder follows, at 1717 + 42 + 1 = 1760, not create_share.
 */
private val create_another_delegate = lazy {
  StringResource(
    id = "string:create_another",
    key = "create_another",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 1717,
        size = 42,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 1701,
        size = 42,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 1701,
        size = 42,
      )
    ),
  )
}

public val Res.string.create_another: StringResource by create_another_delegate

/**
 * Stored after create_share_title: en 1878 + 42 + 1 = 1921, zh-TW 1866 + 42 + 1 = 1909. Its end
 * plus one, 1958 and 1946, is where create_success starts.
 */
private val create_share_delegate = lazy {
  StringResource(
    id = "string:create_share",
    key = "create_share",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 1921,
        size = 36,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 1909,
        size = 36,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 1909,
        size = 36,
      )
    ),
  )
}

public val Res.string.create_share: StringResource by create_share_delegate

/**
 * Follows create_another in byte order: en 1717 + 42 + 1 = 1760, zh-TW 1701 + 42 + 1 = 1744. The
 * size is 68 in every file.
 */
private val create_share_placeholder_delegate = lazy {
  StringResource(
    id = "string:create_share_placeholder",
    key = "create_share_placeholder",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 1760,
        size = 68,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 1744,
        size = 68,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 1744,
        size = 68,
      )
    ),
  )
}

public val Res.string.create_share_placeholder: StringResource by create_share_placeholder_delegate

/**
 * en is 1760 + 68 + 1 = 1829 and zh-TW is 1744 + 68 + 1 = 1813. zh-TW is four longer, 52 against
 * 48, bringing the gap to twelve.
 */
private val create_share_success_delegate = lazy {
  StringResource(
    id = "string:create_share_success",
    key = "create_share_success",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 1829,
        size = 48,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 1813,
        size = 52,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 1813,
        size = 52,
      )
    ),
  )
}

public val Res.string.create_share_success: StringResource by create_share_success_delegate

/**
 * en is 1829 + 48 + 1 = 1878 and zh-TW is 1813 + 52 + 1 = 1866. After this entry the byte chain
 * returns to create_share.
 */
private val create_share_title_delegate = lazy {
  StringResource(
    id = "string:create_share_title",
    key = "create_share_title",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 1878,
        size = 42,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 1866,
        size = 42,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 1866,
        size = 42,
      )
    ),
  )
}

public val Res.string.create_share_title: StringResource by create_share_title_delegate

/**
 * Comes after create_share: en 1921 + 36 + 1 = 1958, zh-TW 1909 + 36 + 1 = 1946. zh-TW is 46
 * against 42, so the gap shrinks to eight.
 */
private val create_success_delegate = lazy {
  StringResource(
    id = "string:create_success",
    key = "create_success",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 1958,
        size = 42,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 1946,
        size = 46,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 1946,
        size = 46,
      )
    ),
  )
}

public val Res.string.create_success: StringResource by create_success_delegate

/**
 * en is 1958 + 42 + 1 = 2001 and zh-TW is 1946 + 46 + 1 = 1993. zh-TW is longer again, 41 against
 * 37, leaving a gap of four that the next four keys keep.
 */
private val creator_phrase_confirm_go_delegate = lazy {
  StringResource(
    id = "string:creator_phrase_confirm_go",
    key = "creator_phrase_confirm_go",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 2001,
        size = 37,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 1993,
        size = 41,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 1993,
        size = 41,
      )
    ),
  )
}

public val Res.string.creator_phrase_confirm_go: StringResource by creator_phrase_confirm_go_delegate

/**
 * en is 2001 + 37 + 1 = 2039 and zh-TW is 1993 + 41 + 1 = 2035. The size is 43 in every file.
 */
private val creator_phrase_confirm_open_delegate = lazy {
  StringResource(
    id = "string:creator_phrase_confirm_open",
    key = "creator_phrase_confirm_open",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 2039,
        size = 43,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 2035,
        size = 43,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 2035,
        size = 43,
      )
    ),
  )
}

public val Res.string.creator_phrase_confirm_open: StringResource by creator_phrase_confirm_open_delegate

/**
 * en is 2039 + 43 + 1 = 2083 and zh-TW is 2035 + 43 + 1 = 2079. The size is 45 in every file.
 */
private val creator_phrase_confirm_report_delegate = lazy {
  StringResource(
    id = "string:creator_phrase_confirm_report",
    key = "creator_phrase_confirm_report",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 2083,
        size = 45,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 2079,
        size = 45,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 2079,
        size = 45,
      )
    ),
  )
}

public val Res.string.creator_phrase_confirm_report: StringResource by creator_phrase_confirm_report_delegate

/**
 * en is 2083 + 45 + 1 = 2129 and zh-TW is 2079 + 45 + 1 = 2125. The size is 67 in every file.
 */
private val creator_phrase_confirm_subtitle_delegate = lazy {
  StringResource(
    id = "string:creator_phrase_confirm_subtitle",
    key = "creator_phrase_confirm_subtitle",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 2129,
        size = 67,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 2125,
        size = 67,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 2125,
        size = 67,
      )
    ),
  )
}

public val Res.string.creator_phrase_confirm_subtitle: StringResource by creator_phrase_confirm_subtitle_delegate

/**
 * en is 2129 + 67 + 1 = 2197 and zh-TW is 2125 + 67 + 1 = 2193. zh-TW is eight longer, 79 against
 * 71, so at the next key the zh-TW offset passes the English one.
 */
private val creator_phrase_report_description_label_delegate = lazy {
  StringResource(
    id = "string:creator_phrase_report_description_label",
    key = "creator_phrase_report_description_label",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 2197,
        size = 71,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 2193,
        size = 79,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 2193,
        size = 79,
      )
    ),
  )
}

public val Res.string.creator_phrase_report_description_label: StringResource by creator_phrase_report_description_label_delegate

/**
 * en is 2197 + 71 + 1 = 2269 but zh-TW is 2193 + 79 + 1 = 2273, so zh-TW is ahead by four. The en
 * size of 100 against 76 flips the order back, opening a gap of twenty at reason_fraud.
 */
private val creator_phrase_report_failed_delegate = lazy {
  StringResource(
    id = "string:creator_phrase_report_failed",
    key = "creator_phrase_report_failed",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 2269,
        size = 100,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 2273,
        size = 76,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 2273,
        size = 76,
      )
    ),
  )
}

public val Res.string.creator_phrase_report_failed: StringResource by creator_phrase_report_failed_delegate

/**
 * en is 2269 + 100 + 1 = 2370 and zh-TW is 2273 + 76 + 1 = 2350. Sizes of 62 against 50 make the
 * gap thirty-two.
 */
private val creator_phrase_report_reason_fraud_delegate = lazy {
  StringResource(
    id = "string:creator_phrase_report_reason_fraud",
    key = "creator_phrase_report_reason_fraud",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 2370,
        size = 62,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 2350,
        size = 50,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 2350,
        size = 50,
      )
    ),
  )
}

public val Res.string.creator_phrase_report_reason_fraud: StringResource by creator_phrase_report_reason_fraud_delegate

/**
 * en is 2370 + 62 + 1 = 2433 and zh-TW is 2350 + 50 + 1 = 2401. Sizes of 64 against 60 make the
 * gap thirty-six.
 */
private val creator_phrase_report_reason_illegal_delegate = lazy {
  StringResource(
    id = "string:creator_phrase_report_reason_illegal",
    key = "creator_phrase_report_reason_illegal",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 2433,
        size = 64,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 2401,
        size = 60,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 2401,
        size = 60,
      )
    ),
  )
}

public val Res.string.creator_phrase_report_reason_illegal: StringResource by creator_phrase_report_reason_illegal_delegate

/**
 * en is 2433 + 64 + 1 = 2498 and zh-TW is 2401 + 60 + 1 = 2462. Sizes of 70 against 66 make the
 * gap forty.
 */
private val creator_phrase_report_reason_impersonation_delegate = lazy {
  StringResource(
    id = "string:creator_phrase_report_reason_impersonation",
    key = "creator_phrase_report_reason_impersonation",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 2498,
        size = 70,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 2462,
        size = 66,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 2462,
        size = 66,
      )
    ),
  )
}

public val Res.string.creator_phrase_report_reason_impersonation: StringResource by creator_phrase_report_reason_impersonation_delegate

/**
 * en is 2498 + 70 + 1 = 2569 and zh-TW is 2462 + 66 + 1 = 2529. The English entry, at 97, is forty
 * longer than the zh-TW 57, doubling the gap to eighty.
 */
private val creator_phrase_report_reason_infringement_delegate = lazy {
  StringResource(
    id = "string:creator_phrase_report_reason_infringement",
    key = "creator_phrase_report_reason_infringement",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 2569,
        size = 97,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 2529,
        size = 57,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 2529,
        size = 57,
      )
    ),
  )
}

public val Res.string.creator_phrase_report_reason_infringement: StringResource by creator_phrase_report_reason_infringement_delegate

/**
 * en is 2569 + 97 + 1 = 2667 and zh-TW is 2529 + 57 + 1 = 2587. Here zh-TW is eight longer, 58
 * against 50, bringing the gap to seventy-two.
 */
private val creator_phrase_report_reason_label_delegate = lazy {
  StringResource(
    id = "string:creator_phrase_report_reason_label",
    key = "creator_phrase_report_reason_label",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 2667,
        size = 50,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 2587,
        size = 58,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 2587,
        size = 58,
      )
    ),
  )
}

public val Res.string.creator_phrase_report_reason_label: StringResource by creator_phrase_report_reason_label_delegate

/**
 * en is 2667 + 50 + 1 = 2718 and zh-TW is 2587 + 58 + 1 = 2646, with size 50 everywhere. Byte
 * order next visits report_submitted, not report_submit.
 */
private val creator_phrase_report_reason_other_delegate = lazy {
  StringResource(
    id = "string:creator_phrase_report_reason_other",
    key = "creator_phrase_report_reason_other",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 2718,
        size = 50,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 2646,
        size = 50,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 2646,
        size = 50,
      )
    ),
  )
}

public val Res.string.creator_phrase_report_reason_other: StringResource by creator_phrase_report_reason_other_delegate

/**
 * Stored after report_submitted even though declared first: en 2769 + 95 + 1 = 2865, zh-TW 2697 +
 * 91 + 1 = 2789. The size is 44 in all files.
 */
private val creator_phrase_report_submit_delegate = lazy {
  StringResource(
    id = "string:creator_phrase_report_submit",
    key = "creator_phrase_report_submit",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 2865,
        size = 44,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 2789,
        size = 44,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 2789,
        size = 44,
      )
    ),
  )
}

public val Res.string.creator_phrase_report_submit: StringResource by creator_phrase_report_submit_delegate

/**
 * Follows reason_other in byte order: en 2718 + 50 + 1 = 2769, zh-TW 2646 + 50 + 1 = 2697. Sizes
 * of 95 against 91 grow the gap to seventy-six, which report_submit then inherits.
 */
private val creator_phrase_report_submitted_delegate = lazy {
  StringResource(
    id = "string:creator_phrase_report_submitted",
    key = "creator_phrase_report_submitted",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 2769,
        size = 95,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 2697,
        size = 91,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 2697,
        size = 91,
      )
    ),
  )
}

public val Res.string.creator_phrase_report_submitted: StringResource by creator_phrase_report_submitted_delegate

/**
 * Resumes after report_submit: en 2865 + 44 + 1 = 2910, zh-TW 2789 + 44 + 1 = 2834. Sizes of 55
 * against 51 make the gap eighty, kept through current_path.
 */
private val creator_phrase_report_title_delegate = lazy {
  StringResource(
    id = "string:creator_phrase_report_title",
    key = "creator_phrase_report_title",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 2910,
        size = 55,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 2834,
        size = 51,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 2834,
        size = 51,
      )
    ),
  )
}

public val Res.string.creator_phrase_report_title: StringResource by creator_phrase_report_title_delegate

/**
 * en is 2910 + 55 + 1 = 2966 and zh-TW is 2834 + 51 + 1 = 2886. The size is 34 in all files.
 */
private val creator_phrase_tip_delegate = lazy {
  StringResource(
    id = "string:creator_phrase_tip",
    key = "creator_phrase_tip",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 2966,
        size = 34,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 2886,
        size = 34,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 2886,
        size = 34,
      )
    ),
  )
}

public val Res.string.creator_phrase_tip: StringResource by creator_phrase_tip_delegate

/**
 * en is 2966 + 34 + 1 = 3001 and zh-TW is 2886 + 34 + 1 = 2921, with size 40 in all files. This is
 * the last key whose default item copies zh-TW exactly until error_link_required.
 */
private val current_path_delegate = lazy {
  StringResource(
    id = "string:current_path",
    key = "current_path",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 3001,
        size = 40,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 2921,
        size = 40,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 2921,
        size = 40,
      )
    ),
  )
}

public val Res.string.current_path: StringResource by current_path_delegate

/**
 * First key where the default item no longer mirrors zh-TW. Both start at 2962 (2921 + 40 + 1),
 * but the default entry has size 40 against 36 in zh-TW. So every later default offset sits four
 * above the zh-TW one until error_invalid_share_id evens it out. en starts at 3001 + 40 + 1 =
 * 3042.
 */
private val custom_title_delegate = lazy {
  StringResource(
    id = "string:custom_title",
    key = "custom_title",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 3042,
        size = 36,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 2962,
        size = 36,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 2962,
        size = 40,
      )
    ),
  )
}

/**
 * For this key the zh-TW and fallback items share an offset but not a size, so the fallback reads
 * four more positions than zh-TW.
 */
public val Res.string.custom_title: StringResource by custom_title_delegate

/**
 * Three distinct offsets: en 3042 + 36 + 1 = 3079, zh-TW 2962 + 36 + 1 = 2999, default 2962 + 40 +
 * 1 = 3003. The size is 67 in all three files.
 */
private val description_placeholder_delegate = lazy {
  StringResource(
    id = "string:description_placeholder",
    key = "description_placeholder",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 3079,
        size = 67,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 2999,
        size = 67,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 3003,
        size = 67,
      )
    ),
  )
}

public val Res.string.description_placeholder: StringResource by description_placeholder_delegate

/**
 * en is 3079 + 67 + 1 = 3147, zh-TW is 2999 + 67 + 1 = 3067 and the default is 3003 + 67 + 1 =
 * 3071. The default file stays four positions ahead of zh-TW.
 */
private val deselect_all_delegate = lazy {
  StringResource(
    id = "string:deselect_all",
    key = "deselect_all",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 3147,
        size = 36,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 3067,
        size = 36,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 3071,
        size = 36,
      )
    ),
  )
}

public val Res.string.deselect_all: StringResource by deselect_all_delegate

/**
 * en is 3147 + 36 + 1 = 3184, zh-TW is 3067 + 36 + 1 = 3104 and the default is 3071 + 36 + 1 =
 * 3108. The size is 34 everywhere.
 */
private val detail_expires_delegate = lazy {
  StringResource(
    id = "string:detail_expires",
    key = "detail_expires",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 3184,
        size = 34,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 3104,
        size = 34,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 3108,
        size = 34,
      )
    ),
  )
}

public val Res.string.detail_expires: StringResource by detail_expires_delegate

/**
 * en is 3184 + 34 + 1 = 3219, zh-TW is 3104 + 34 + 1 = 3139 and the default is 3108 + 34 + 1 =
 * 3143. The size is 29 everywhere.
 */
private val detail_status_delegate = lazy {
  StringResource(
    id = "string:detail_status",
    key = "detail_status",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 3219,
        size = 29,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 3139,
        size = 29,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 3143,
        size = 29,
      )
    ),
  )
}

public val Res.string.detail_status: StringResource by detail_status_delegate

/**
 * en is 3219 + 29 + 1 = 3249, zh-TW is 3139 + 29 + 1 = 3169 and the default is 3143 + 29 + 1 =
 * 3173. The size is 20, the smallest in this chunk.
 */
private val done_delegate = lazy {
  StringResource(
    id = "string:done",
    key = "done",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 3249,
        size = 20,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 3169,
        size = 20,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 3173,
        size = 20,
      )
    ),
  )
}

public val Res.string.done: StringResource by done_delegate

/**
 * en is 3249 + 20 + 1 = 3270, zh-TW is 3169 + 20 + 1 = 3190 and the default is 3173 + 20 + 1 =
 * 3194. The size is 40 in all files.
 */
private val edit_share_title_delegate = lazy {
  StringResource(
    id = "string:edit_share_title",
    key = "edit_share_title",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 3270,
        size = 40,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 3190,
        size = 40,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 3194,
        size = 40,
      )
    ),
  )
}

public val Res.string.edit_share_title: StringResource by edit_share_title_delegate

/**
 * en is 3270 + 40 + 1 = 3311, zh-TW is 3190 + 40 + 1 = 3231 and the default is 3235. English is
 * four longer, 46 against 42, so the gap grows from eighty to eighty-four.
 */
private val empty_no_match_delegate = lazy {
  StringResource(
    id = "string:empty_no_match",
    key = "empty_no_match",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 3311,
        size = 46,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 3231,
        size = 42,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 3235,
        size = 42,
      )
    ),
  )
}

public val Res.string.empty_no_match: StringResource by empty_no_match_delegate

/**
 * en is 3311 + 46 + 1 = 3358, zh-TW is 3231 + 42 + 1 = 3274 and the default is 3278. Sizes of 40
 * against 36 make the gap eighty-eight at error_batch_cancel.
 */
private val empty_shares_delegate = lazy {
  StringResource(
    id = "string:empty_shares",
    key = "empty_shares",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 3358,
        size = 40,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 3274,
        size = 36,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 3278,
        size = 36,
      )
    ),
  )
}

public val Res.string.empty_shares: StringResource by empty_shares_delegate

/**
 * en is 3358 + 40 + 1 = 3399, zh-TW is 3274 + 36 + 1 = 3311 and the default is 3315. Sizes of 54
 * against 50 raise the gap to ninety-two.
 */
private val error_batch_cancel_delegate = lazy {
  StringResource(
    id = "string:error_batch_cancel",
    key = "error_batch_cancel",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 3399,
        size = 54,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 3311,
        size = 50,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 3315,
        size = 50,
      )
    ),
  )
}

public val Res.string.error_batch_cancel: StringResource by error_batch_cancel_delegate

/**
 * en is 3399 + 54 + 1 = 3454, zh-TW is 3311 + 50 + 1 = 3362 and the default is 3366. Sizes of 47
 * against 43 make the gap ninety-six next.
 */
private val error_cancel_failed_delegate = lazy {
  StringResource(
    id = "string:error_cancel_failed",
    key = "error_cancel_failed",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 3454,
        size = 47,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 3362,
        size = 43,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 3366,
        size = 43,
      )
    ),
  )
}

public val Res.string.error_cancel_failed: StringResource by error_cancel_failed_delegate

/**
 * en is 3454 + 47 + 1 = 3502, zh-TW is 3362 + 43 + 1 = 3406 and the default is 3410. Sizes of 55
 * against 51 make the gap one hundred next.
 */
private val error_code_required_delegate = lazy {
  StringResource(
    id = "string:error_code_required",
    key = "error_code_required",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 3502,
        size = 55,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 3406,
        size = 51,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 3410,
        size = 51,
      )
    ),
  )
}

public val Res.string.error_code_required: StringResource by error_code_required_delegate

/**
 * en is 3502 + 55 + 1 = 3558, zh-TW is 3406 + 51 + 1 = 3458 and the default is 3462. Sizes of 47
 * against 43 take the gap to one hundred four.
 */
private val error_create_failed_delegate = lazy {
  StringResource(
    id = "string:error_create_failed",
    key = "error_create_failed",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 3558,
        size = 47,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 3458,
        size = 43,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 3462,
        size = 43,
      )
    ),
  )
}

public val Res.string.error_create_failed: StringResource by error_create_failed_delegate

/**
 * en is 3558 + 47 + 1 = 3606, zh-TW is 3458 + 43 + 1 = 3502 and the default is 3462 + 43 + 1 =
 * 3506. zh-TW and the default share size 79, against 71 in en.
 */
private val error_grant_expired_delegate = lazy {
  StringResource(
    id = "string:error_grant_expired",
    key = "error_grant_expired",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 3606,
        size = 71,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 3502,
        size = 79,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 3506,
        size = 79,
      )
    ),
  )
}

public val Res.string.error_grant_expired: StringResource by error_grant_expired_delegate

/**
 * The default file realigns here: en 3606 + 71 + 1 = 3678, zh-TW 3502 + 79 + 1 = 3582, default
 * 3506 + 79 + 1 = 3586. The default entry is 54 long against 58 in zh-TW, so both end plus one at
 * 3641. error_link_required again has one offset for zh-TW and the default.
 */
private val error_invalid_share_id_delegate = lazy {
  StringResource(
    id = "string:error_invalid_share_id",
    key = "error_invalid_share_id",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 3678,
        size = 54,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 3582,
        size = 58,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 3586,
        size = 54,
      )
    ),
  )
}

/**
 * For this key the fallback item is the shorter one, 54 against 58 for zh-TW. That difference
 * cancels the four-position offset that custom_title introduced.
 */
public val Res.string.error_invalid_share_id: StringResource by error_invalid_share_id_delegate

/**
 * en is 3678 + 54 + 1 = 3733. zh-TW at 3582 + 58 + 1 and the default at 3586 + 54 + 1 both give
 * 3641, and from here the default item copies zh-TW again. The size is 55 in all three files.
 */
private val error_link_required_delegate = lazy {
  StringResource(
    id = "string:error_link_required",
    key = "error_link_required",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 3733,
        size = 55,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 3641,
        size = 55,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 3641,
        size = 55,
      )
    ),
  )
}

public val Res.string.error_link_required: StringResource by error_link_required_delegate

/**
 * en is 3733 + 55 + 1 = 3789 and zh-TW is 3641 + 55 + 1 = 3697, a gap of ninety-two. Sizes of 52
 * against 48 push it to ninety-six.
 */
private val error_load_files_delegate = lazy {
  StringResource(
    id = "string:error_load_files",
    key = "error_load_files",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 3789,
        size = 52,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 3697,
        size = 48,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 3697,
        size = 48,
      )
    ),
  )
}

public val Res.string.error_load_files: StringResource by error_load_files_delegate

/**
 * en is 3789 + 52 + 1 = 3842 and zh-TW is 3697 + 48 + 1 = 3746. Sizes of 53 against 49 make the
 * gap one hundred next.
 */
private val error_load_folder_delegate = lazy {
  StringResource(
    id = "string:error_load_folder",
    key = "error_load_folder",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 3842,
        size = 53,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 3746,
        size = 49,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 3746,
        size = 49,
      )
    ),
  )
}

public val Res.string.error_load_folder: StringResource by error_load_folder_delegate

/**
 * en is 3842 + 53 + 1 = 3896 and zh-TW is 3746 + 49 + 1 = 3796. zh-TW is four longer, 57 against
 * 53, so the gap drops to ninety-six.
 */
private val error_load_shares_delegate = lazy {
  StringResource(
    id = "string:error_load_shares",
    key = "error_load_shares",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 3896,
        size = 53,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 3796,
        size = 57,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 3796,
        size = 57,
      )
    ),
  )
}

public val Res.string.error_load_shares: StringResource by error_load_shares_delegate

/**
 * en is 3896 + 53 + 1 = 3950 and zh-TW is 3796 + 57 + 1 = 3854. Sizes of 94 against 98 lower the
 * gap to ninety-two.
 */
private val error_need_download_or_preview_delegate = lazy {
  StringResource(
    id = "string:error_need_download_or_preview",
    key = "error_need_download_or_preview",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 3950,
        size = 94,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 3854,
        size = 98,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 3854,
        size = 98,
      )
    ),
  )
}

public val Res.string.error_need_download_or_preview: StringResource by error_need_download_or_preview_delegate

/**
 * en is 3950 + 94 + 1 = 4045 and zh-TW is 3854 + 98 + 1 = 3953. Sizes of 71 against 67 make the
 * gap ninety-six next.
 */
private val error_network_retry_delegate = lazy {
  StringResource(
    id = "string:error_network_retry",
    key = "error_network_retry",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 4045,
        size = 71,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 3953,
        size = 67,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 3953,
        size = 67,
      )
    ),
  )
}

public val Res.string.error_network_retry: StringResource by error_network_retry_delegate

/**
 * en is 4045 + 71 + 1 = 4117 and zh-TW is 3953 + 67 + 1 = 4021. Sizes of 58 against 62 trim the
 * gap to ninety-two.
 */
private val error_no_files_to_transfer_delegate = lazy {
  StringResource(
    id = "string:error_no_files_to_transfer",
    key = "error_no_files_to_transfer",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 4117,
        size = 58,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 4021,
        size = 62,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 4021,
        size = 62,
      )
    ),
  )
}

public val Res.string.error_no_files_to_transfer: StringResource by error_no_files_to_transfer_delegate

/**
 * en is 4117 + 58 + 1 = 4176 and zh-TW is 4021 + 62 + 1 = 4084. Sizes of 52 against 48 make the
 * gap ninety-six next.
 */
private val error_open_share_delegate = lazy {
  StringResource(
    id = "string:error_open_share",
    key = "error_open_share",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 4176,
        size = 52,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 4084,
        size = 48,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 4084,
        size = 48,
      )
    ),
  )
}

public val Res.string.error_open_share: StringResource by error_open_share_delegate

/**
 * en is 4176 + 52 + 1 = 4229 and zh-TW is 4084 + 48 + 1 = 4133. Sizes of 48 against 44 make the
 * gap one hundred next.
 */
private val error_preview_failed_delegate = lazy {
  StringResource(
    id = "string:error_preview_failed",
    key = "error_preview_failed",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 4229,
        size = 48,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 4133,
        size = 44,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 4133,
        size = 44,
      )
    ),
  )
}

public val Res.string.error_preview_failed: StringResource by error_preview_failed_delegate

/**
 * en is 4229 + 48 + 1 = 4278 and zh-TW is 4133 + 44 + 1 = 4178. Sizes of 75 against 67 widen the
 * gap to one hundred eight.
 */
private val error_preview_not_supported_delegate = lazy {
  StringResource(
    id = "string:error_preview_not_supported",
    key = "error_preview_not_supported",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 4278,
        size = 75,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 4178,
        size = 67,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 4178,
        size = 67,
      )
    ),
  )
}

public val Res.string.error_preview_not_supported: StringResource by error_preview_not_supported_delegate

/**
 * en is 4278 + 75 + 1 = 4354 and zh-TW is 4178 + 67 + 1 = 4246. The size is 41 everywhere, so the
 * gap holds.
 */
private val error_save_failed_delegate = lazy {
  StringResource(
    id = "string:error_save_failed",
    key = "error_save_failed",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 4354,
        size = 41,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 4246,
        size = 41,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 4246,
        size = 41,
      )
    ),
  )
}

public val Res.string.error_save_failed: StringResource by error_save_failed_delegate

/**
 * en is 4354 + 41 + 1 = 4396 and zh-TW is 4246 + 41 + 1 = 4288. Sizes of 57 against 61 trim the
 * gap to one hundred four.
 */
private val error_select_file_delegate = lazy {
  StringResource(
    id = "string:error_select_file",
    key = "error_select_file",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 4396,
        size = 57,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 4288,
        size = 61,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 4288,
        size = 61,
      )
    ),
  )
}

public val Res.string.error_select_file: StringResource by error_select_file_delegate

/**
 * en is 4396 + 57 + 1 = 4454 and zh-TW is 4288 + 61 + 1 = 4350. Sizes of 63 against 67 make the
 * gap one hundred next.
 */
private val error_select_share_file_delegate = lazy {
  StringResource(
    id = "string:error_select_share_file",
    key = "error_select_share_file",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 4454,
        size = 63,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 4350,
        size = 67,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 4350,
        size = 67,
      )
    ),
  )
}

public val Res.string.error_select_share_file: StringResource by error_select_share_file_delegate

/**
 * en is 4454 + 63 + 1 = 4518 and zh-TW is 4350 + 67 + 1 = 4418. The size is 38 everywhere.
 */
private val error_transfer_delegate = lazy {
  StringResource(
    id = "string:error_transfer",
    key = "error_transfer",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 4518,
        size = 38,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 4418,
        size = 38,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 4418,
        size = 38,
      )
    ),
  )
}

public val Res.string.error_transfer: StringResource by error_transfer_delegate

/**
 * en is 4518 + 38 + 1 = 4557 and zh-TW is 4418 + 38 + 1 = 4457. The size is 56 everywhere.
 */
private val existing_share_title_delegate = lazy {
  StringResource(
    id = "string:existing_share_title",
    key = "existing_share_title",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 4557,
        size = 56,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 4457,
        size = 56,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 4457,
        size = 56,
      )
    ),
  )
}

public val Res.string.existing_share_title: StringResource by existing_share_title_delegate

/**
 * en is 4557 + 56 + 1 = 4614 and zh-TW is 4457 + 56 + 1 = 4514. The size is 28 everywhere.
 */
private val expire_1_day_delegate = lazy {
  StringResource(
    id = "string:expire_1_day",
    key = "expire_1_day",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 4614,
        size = 28,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 4514,
        size = 28,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 4514,
        size = 28,
      )
    ),
  )
}

public val Res.string.expire_1_day: StringResource by expire_1_day_delegate

/**
 * Keys sort by character, so expire_30_days comes before expire_7_days in both the declarations
 * and the byte chain: en 4614 + 28 + 1 = 4643, zh-TW 4514 + 28 + 1 = 4543. Sizes of 34 against 30
 * raise the gap to one hundred four.
 */
private val expire_30_days_delegate = lazy {
  StringResource(
    id = "string:expire_30_days",
    key = "expire_30_days",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 4643,
        size = 34,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 4543,
        size = 30,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 4543,
        size = 30,
      )
    ),
  )
}

public val Res.string.expire_30_days: StringResource by expire_30_days_delegate

/**
 * en is 4643 + 34 + 1 = 4678 and zh-TW is 4543 + 30 + 1 = 4574. The size is 29 everywhere.
 */
private val expire_7_days_delegate = lazy {
  StringResource(
    id = "string:expire_7_days",
    key = "expire_7_days",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 4678,
        size = 29,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 4574,
        size = 29,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 4574,
        size = 29,
      )
    ),
  )
}

public val Res.string.expire_7_days: StringResource by expire_7_days_delegate

/**
 * en is 4678 + 29 + 1 = 4708 and zh-TW is 4574 + 29 + 1 = 4604. Sizes of 34 against 30 make the
 * gap one hundred eight.
 */
private val expire_90_days_delegate = lazy {
  StringResource(
    id = "string:expire_90_days",
    key = "expire_90_days",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 4708,
        size = 34,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 4604,
        size = 30,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 4604,
        size = 30,
      )
    ),
  )
}

public val Res.string.expire_90_days: StringResource by expire_90_days_delegate

/**
 * en is 4708 + 34 + 1 = 4743 and zh-TW is 4604 + 30 + 1 = 4635. The size is 30 everywhere.
 */
private val expire_forever_delegate = lazy {
  StringResource(
    id = "string:expire_forever",
    key = "expire_forever",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 4743,
        size = 30,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 4635,
        size = 30,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 4635,
        size = 30,
      )
    ),
  )
}

public val Res.string.expire_forever: StringResource by expire_forever_delegate

/**
 * Last entry of this chunk: en 4743 + 30 + 1 = 4774, zh-TW and default 4635 + 30 + 1 = 4666. It
 * ends at 4816 in en and 4704 in the other two files.
 */
private val expires_days_label_delegate = lazy {
  StringResource(
    id = "string:expires_days_label",
    key = "expires_days_label",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("en")),
        path = MD + "values-en/strings.commonMain.cvr",
        offset = 4774,
        size = 42,
      ),
      ResourceItem(
        qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
        path = MD + "values-zh-rTW/strings.commonMain.cvr",
        offset = 4666,
        size = 38,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = MD + "values/strings.commonMain.cvr",
        offset = 4666,
        size = 38,
      )
    ),
  )
}

public val Res.string.expires_days_label: StringResource by expires_days_label_delegate

// Registers every string of this chunk under its resource key.
@InternalResourceApi
public fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Each put reads its property, which runs that key's lazy block if nothing has read it yet.
  // After this function returns, all 100 delegates of this chunk are initialized.
  map.put("access_limits", Res.string.access_limits)
  map.put("action_cancel", Res.string.action_cancel)
  map.put("action_copy_link", Res.string.action_copy_link)
  map.put("action_detail", Res.string.action_detail)
  map.put("action_edit", Res.string.action_edit)
  map.put("action_quick_transfer", Res.string.action_quick_transfer)
  map.put("action_report", Res.string.action_report)
  map.put("action_stats", Res.string.action_stats)
  map.put("action_transfer_to", Res.string.action_transfer_to)
  map.put("allow_download", Res.string.allow_download)
  map.put("allow_preview", Res.string.allow_preview)
  map.put("app_name", Res.string.app_name)
  map.put("attached_files", Res.string.attached_files)
  map.put("author_disallow_download", Res.string.author_disallow_download)
  map.put("author_disallow_preview", Res.string.author_disallow_preview)
  map.put("auto_download_hint", Res.string.auto_download_hint)
  map.put("back_to_root", Res.string.back_to_root)
  map.put("batch_abandon", Res.string.batch_abandon)
  map.put("batch_cancel_message", Res.string.batch_cancel_message)
  map.put("batch_cancel_selected", Res.string.batch_cancel_selected)
  map.put("batch_cancel_share", Res.string.batch_cancel_share)
  map.put("batch_cancel_success", Res.string.batch_cancel_success)
  map.put("batch_cancel_title", Res.string.batch_cancel_title)
  map.put("batch_done", Res.string.batch_done)
  map.put("batch_manage", Res.string.batch_manage)
  map.put("batch_mode", Res.string.batch_mode)
  // Insertion order here follows the declarations, so it says nothing about where an entry sits in
  // the files. cancel is put before cancel_share_message even though its bytes come after
  // cancel_success.
  map.put("cancel", Res.string.cancel)
  map.put("cancel_share_message", Res.string.cancel_share_message)
  map.put("cancel_share_title", Res.string.cancel_share_title)
  map.put("cancel_success", Res.string.cancel_success)
  map.put("card_meta_download", Res.string.card_meta_download)
  map.put("card_meta_expire", Res.string.card_meta_expire)
  map.put("card_meta_visit", Res.string.card_meta_visit)
  map.put("clear_filters", Res.string.clear_filters)
  map.put("close", Res.string.close)
  map.put("common_cancel", Res.string.common_cancel)
  // confirm is put before confirm_create, the reverse of their byte order. A lookup by key is
  // unaffected either way.
  map.put("confirm", Res.string.confirm)
  map.put("confirm_create", Res.string.confirm_create)
  map.put("copy_failed", Res.string.copy_failed)
  map.put("copy_link_and_code", Res.string.copy_link_and_code)
  map.put("copy_success", Res.string.copy_success)
  map.put("create_another", Res.string.create_another)
  map.put("create_share", Res.string.create_share)
  map.put("create_share_placeholder", Res.string.create_share_placeholder)
  map.put("create_share_success", Res.string.create_share_success)
  map.put("create_share_title", Res.string.create_share_title)
  map.put("create_success", Res.string.create_success)
  map.put("creator_phrase_confirm_go", Res.string.creator_phrase_confirm_go)
  map.put("creator_phrase_confirm_open", Res.string.creator_phrase_confirm_open)
  map.put("creator_phrase_confirm_report", Res.string.creator_phrase_confirm_report)
  map.put("creator_phrase_confirm_subtitle", Res.string.creator_phrase_confirm_subtitle)
  map.put("creator_phrase_report_description_label", Res.string.creator_phrase_report_description_label)
  map.put("creator_phrase_report_failed", Res.string.creator_phrase_report_failed)
  map.put("creator_phrase_report_reason_fraud", Res.string.creator_phrase_report_reason_fraud)
  map.put("creator_phrase_report_reason_illegal", Res.string.creator_phrase_report_reason_illegal)
  map.put("creator_phrase_report_reason_impersonation", Res.string.creator_phrase_report_reason_impersonation)
  map.put("creator_phrase_report_reason_infringement", Res.string.creator_phrase_report_reason_infringement)
  map.put("creator_phrase_report_reason_label", Res.string.creator_phrase_report_reason_label)
  map.put("creator_phrase_report_reason_other", Res.string.creator_phrase_report_reason_other)
  map.put("creator_phrase_report_submit", Res.string.creator_phrase_report_submit)
  map.put("creator_phrase_report_submitted", Res.string.creator_phrase_report_submitted)
  map.put("creator_phrase_report_title", Res.string.creator_phrase_report_title)
  map.put("creator_phrase_tip", Res.string.creator_phrase_tip)
  map.put("current_path", Res.string.current_path)
  map.put("custom_title", Res.string.custom_title)
  map.put("description_placeholder", Res.string.description_placeholder)
  map.put("deselect_all", Res.string.deselect_all)
  map.put("detail_expires", Res.string.detail_expires)
  map.put("detail_status", Res.string.detail_status)
  map.put("done", Res.string.done)
  map.put("edit_share_title", Res.string.edit_share_title)
  map.put("empty_no_match", Res.string.empty_no_match)
  map.put("empty_shares", Res.string.empty_shares)
  map.put("error_batch_cancel", Res.string.error_batch_cancel)
  map.put("error_cancel_failed", Res.string.error_cancel_failed)
  map.put("error_code_required", Res.string.error_code_required)
  map.put("error_create_failed", Res.string.error_create_failed)
  map.put("error_grant_expired", Res.string.error_grant_expired)
  map.put("error_invalid_share_id", Res.string.error_invalid_share_id)
  map.put("error_link_required", Res.string.error_link_required)
  map.put("error_load_files", Res.string.error_load_files)
  map.put("error_load_folder", Res.string.error_load_folder)
  map.put("error_load_shares", Res.string.error_load_shares)
  map.put("error_need_download_or_preview", Res.string.error_need_download_or_preview)
  map.put("error_network_retry", Res.string.error_network_retry)
  map.put("error_no_files_to_transfer", Res.string.error_no_files_to_transfer)
  map.put("error_open_share", Res.string.error_open_share)
  map.put("error_preview_failed", Res.string.error_preview_failed)
  map.put("error_preview_not_supported", Res.string.error_preview_not_supported)
  map.put("error_save_failed", Res.string.error_save_failed)
  map.put("error_select_file", Res.string.error_select_file)
  map.put("error_select_share_file", Res.string.error_select_share_file)
  map.put("error_transfer", Res.string.error_transfer)
  map.put("existing_share_title", Res.string.existing_share_title)
  map.put("expire_1_day", Res.string.expire_1_day)
  map.put("expire_30_days", Res.string.expire_30_days)
  map.put("expire_7_days", Res.string.expire_7_days)
  map.put("expire_90_days", Res.string.expire_90_days)
  map.put("expire_forever", Res.string.expire_forever)
  // MutableMap.put replaces any value already stored under the same key. So if map arrives already
  // holding one of these keys, it leaves with this chunk's StringResource for it.
  map.put("expires_days_label", Res.string.expires_days_label)
}
