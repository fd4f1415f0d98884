/*
 * Declares twenty-seven lazily built string resource accessors and a function that registers them
 * by key. Each accessor wraps a StringResource whose items point into one of three compiled string
 * tables: English, Chinese with region TW, and a default with no qualifiers. Each item locates its
 * entry in that table by a start offset and a length. The Compose resources runtime picks the item
 * whose qualifiers best match the current environment and reads that slice. The collector function
 * reads every accessor, so calling it forces all of them to be built and fills the caller's map.
 */
package anymore.app_ui.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Shared prefix for every item path; it ends in a slash, so each path is just this plus a
 * subdirectory such as values-en and the file name. Changing it moves all eighty-one item paths at
 * once.
 */
private const val MD: String = "composeResources/anymore.app_ui.generated.resources/"
/**
 * By lazy means the StringResource and its item set are created on first read and reused
 * afterwards. Kotlin's default lazy mode is synchronized, so concurrent first reads still share
 * one instance. The id is the key with a string: prefix, and the key matches the property name and
 * the map key used in the collector below.
 */
internal val Res.string.action_cancel: StringResource by lazy { 
      // The English item spans offsets 10 through 38 (10 + 29 - 1), and the next entry in that
      // table starts at 40. This shows one byte between consecutive entries, a pattern every later
      // offset in this file follows. The item with an empty qualifier set is the one left to match
      // when neither the language nor the language-and-region item fits the environment.
      StringResource("string:action_cancel", "action_cancel", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 10, 29),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 10, 29),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 29)
      ))
}
/**
 * All three tables still agree on the offset here because the previous entry had length 29 in
 * each.
 */
internal val Res.string.action_close: StringResource by lazy { 
      StringResource("string:action_close", "action_close", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 40, 28),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 40, 28),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 40, 28)
      ))
}
/**
 * The English entry is 34 long but the other two are 30, so from here the English offsets run
 * ahead. The next English entry starts at 69 + 34 + 1 = 104, while the other tables continue at 69
 * + 30 + 1 = 100.
 */
internal val Res.string.action_confirm: StringResource by lazy { 
      StringResource("string:action_confirm", "action_confirm", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 69, 34),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 69, 30),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 69, 30)
      ))
}
/**
 * The offset gap between English and the other tables grows again: 104 + 34 + 1 = 139 against 100
 * + 30 + 1 = 131, a difference of 8.
 */
internal val Res.string.auth_agreement_and: StringResource by lazy { 
      StringResource("string:auth_agreement_and", "auth_agreement_and", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 104, 34),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 100, 30),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 100, 30)
      ))
}
/**
 * The longest entries in the file. The English entry ends at 139 + 142 = 281, so the next one
 * starts at 282. The other tables run 131 + 146 + 1 = 278, narrowing the gap to 4.
 */
internal val Res.string.auth_agreement_confirm_message: StringResource by lazy { 
      StringResource("string:auth_agreement_confirm_message", "auth_agreement_confirm_message", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 139, 142),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 131, 146),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 131, 146)
      ))
}
internal val Res.string.auth_agreement_confirm_title: StringResource by lazy { 
      StringResource("string:auth_agreement_confirm_title", "auth_agreement_confirm_title", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 282, 44),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 278, 44),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 278, 44)
      ))
}
/**
 * English 327 + 75 + 1 = 403 and the other tables 323 + 67 + 1 = 391, which are exactly the next
 * accessor's offsets.
 */
internal val Res.string.auth_agreement_prefix_login: StringResource by lazy { 
      StringResource("string:auth_agreement_prefix_login", "auth_agreement_prefix_login", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 327, 75),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 323, 67),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 323, 67)
      ))
}
/**
 * After this entry the gap widens to 28: English reaches 403 + 82 + 1 = 486, and the other tables
 * reach 391 + 66 + 1 = 458.
 */
internal val Res.string.auth_agreement_prefix_register: StringResource by lazy { 
      StringResource("string:auth_agreement_prefix_register", "auth_agreement_prefix_register", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 403, 82),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 391, 66),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 391, 66)
      ))
}
internal val Res.string.auth_agreement_privacy: StringResource by lazy { 
      StringResource("string:auth_agreement_privacy", "auth_agreement_privacy", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 486, 50),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 458, 54),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 458, 54)
      ))
}
internal val Res.string.auth_agreement_user: StringResource by lazy { 
      StringResource("string:auth_agreement_user", "auth_agreement_user", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 537, 51),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 513, 51),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 513, 51)
      ))
}
/**
 * Lengths differ by table (38 against 42), so the gap shrinks: 589 + 38 + 1 = 628 against 565 + 42
 * + 1 = 608.
 */
internal val Res.string.auth_app_title: StringResource by lazy { 
      StringResource("string:auth_app_title", "auth_app_title", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 589, 38),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 565, 42),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 565, 42)
      ))
}
internal val Res.string.auth_brand_subtitle: StringResource by lazy { 
      StringResource("string:auth_brand_subtitle", "auth_brand_subtitle", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 628, 43),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 608, 43),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 608, 43)
      ))
}
/**
 * Offsets follow on from the previous entry in each table: 628 + 43 + 1 = 672 in English and 608 +
 * 43 + 1 = 652 elsewhere.
 */
internal val Res.string.common_empty: StringResource by lazy { 
      StringResource("string:common_empty", "common_empty", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 672, 32),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 652, 36),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 652, 36)
      ))
}
internal val Res.string.common_failed: StringResource by lazy { 
      StringResource("string:common_failed", "common_failed", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 705, 29),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 689, 29),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 689, 29)
      ))
}
/**
 * A length of 38 in every table keeps the difference between English and the others fixed at 16
 * into the next entry (774 against 758).
 */
internal val Res.string.common_loading: StringResource by lazy { 
      StringResource("string:common_loading", "common_loading", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 735, 38),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 719, 38),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 719, 38)
      ))
}
internal val Res.string.common_retry: StringResource by lazy { 
      StringResource("string:common_retry", "common_retry", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 774, 28),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 758, 28),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 758, 28)
      ))
}
/**
 * Here English is 34 long and the others 30, so the next entry begins at 838 in English and 818
 * elsewhere.
 */
internal val Res.string.common_success: StringResource by lazy { 
      StringResource("string:common_success", "common_success", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 803, 34),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 787, 30),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 787, 30)
      ))
}
internal val Res.string.error_network: StringResource by lazy { 
      StringResource("string:error_network", "error_network", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 838, 41),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 818, 37),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 818, 37)
      ))
}
/**
 * The gap widens to 28 after this entry: 880 + 41 + 1 = 922 against 856 + 37 + 1 = 894.
 */
internal val Res.string.error_unknown: StringResource by lazy { 
      StringResource("string:error_unknown", "error_unknown", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 880, 41),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 856, 37),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 856, 37)
      ))
}
internal val Res.string.file_picker_empty: StringResource by lazy { 
      StringResource("string:file_picker_empty", "file_picker_empty", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 922, 49),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 894, 49),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 894, 49)
      ))
}
/**
 * Equal lengths of 28 keep the next offsets 28 apart: 1001 against 973.
 */
internal val Res.string.label_search: StringResource by lazy { 
      StringResource("string:label_search", "label_search", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 972, 28),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 944, 28),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 944, 28)
      ))
}
/**
 * English is shorter here (26 against 30), so the gap closes to 24: 1028 against 1004.
 */
internal val Res.string.web_copied: StringResource by lazy { 
      StringResource("string:web_copied", "web_copied", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1001, 26),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 973, 30),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 973, 30)
      ))
}
internal val Res.string.web_copy_link: StringResource by lazy { 
      StringResource("string:web_copy_link", "web_copy_link", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1028, 33),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1004, 37),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1004, 37)
      ))
}
/**
 * Next entry: English 1062 + 24 + 1 = 1087, the others 1042 + 24 + 1 = 1067.
 */
internal val Res.string.web_more: StringResource by lazy { 
      StringResource("string:web_more", "web_more", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1062, 24),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1042, 24),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1042, 24)
      ))
}
internal val Res.string.web_next_page: StringResource by lazy { 
      StringResource("string:web_next_page", "web_next_page", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1087, 33),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1067, 33),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1067, 33)
      ))
}
/**
 * English 1121 + 41 + 1 = 1163 and the others 1101 + 33 + 1 = 1135, matching the final accessor's
 * offsets.
 */
internal val Res.string.web_prev_page: StringResource by lazy { 
      StringResource("string:web_prev_page", "web_prev_page", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1121, 41),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1101, 33),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1101, 33)
      ))
}
/**
 * In this last entry the Chinese-TW and default items share offset 1135 but differ in length, 35
 * against 27. From here those two tables no longer line up, so an entry placed after this one
 * would need its own offset in each table.
 */
internal val Res.string.web_refresh: StringResource by lazy { 
      StringResource("string:web_refresh", "web_refresh", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1163, 31),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1135, 35),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1135, 27)
      ))
}

/**
 * This opt-in marker means any caller must itself opt in to InternalResourceApi before it can call
 * the collector.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Reading each property here triggers its lazy initializer, so one call builds all twenty-seven
  // resources. The keys within this function are distinct, but put replaces any entry the map
  // already holds under the same key.
  map.put("action_cancel", Res.string.action_cancel)
  map.put("action_close", Res.string.action_close)
  map.put("action_confirm", Res.string.action_confirm)
  map.put("auth_agreement_and", Res.string.auth_agreement_and)
  map.put("auth_agreement_confirm_message", Res.string.auth_agreement_confirm_message)
  map.put("auth_agreement_confirm_title", Res.string.auth_agreement_confirm_title)
  map.put("auth_agreement_prefix_login", Res.string.auth_agreement_prefix_login)
  map.put("auth_agreement_prefix_register", Res.string.auth_agreement_prefix_register)
  map.put("auth_agreement_privacy", Res.string.auth_agreement_privacy)
  map.put("auth_agreement_user", Res.string.auth_agreement_user)
  map.put("auth_app_title", Res.string.auth_app_title)
  map.put("auth_brand_subtitle", Res.string.auth_brand_subtitle)
  map.put("common_empty", Res.string.common_empty)
  map.put("common_failed", Res.string.common_failed)
  map.put("common_loading", Res.string.common_loading)
  map.put("common_retry", Res.string.common_retry)
  map.put("common_success", Res.string.common_success)
  map.put("error_network", Res.string.error_network)
  map.put("error_unknown", Res.string.error_unknown)
  map.put("file_picker_empty", Res.string.file_picker_empty)
  map.put("label_search", Res.string.label_search)
  map.put("web_copied", Res.string.web_copied)
  map.put("web_copy_link", Res.string.web_copy_link)
  map.put("web_more", Res.string.web_more)
  map.put("web_next_page", Res.string.web_next_page)
  map.put("web_prev_page", Res.string.web_prev_page)
  // Final registration; after this line the map contains an entry for every accessor declared
  // above.
  map.put("web_refresh", Res.string.web_refresh)
}
