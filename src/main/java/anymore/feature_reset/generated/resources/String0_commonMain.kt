/*
 * Declares sixteen string resources as lazy extension properties on Res.string. Each one names a
 * key and the three places its text lives: an English file, a Chinese-Taiwan file and an
 * unqualified default file. Each place is a path under the shared MD prefix plus an offset and a
 * length into that file, so the text itself is read only when the resource library resolves an
 * item. The function at the bottom registers every property in a map the caller supplies, under
 * its bare key.
 */
package anymore.feature_reset.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Root prefix added to every path below, so changing it moves all forty-eight locations at once,
 * and it has to agree with where the .cvr files sit.
 */
private const val MD: String = "composeResources/anymore.feature_reset.generated.resources/"

/**
 * The lazy delegate builds the StringResource on first access and returns the same instance
 * afterwards; the id "string:btn_back_to_login" and the key must stay in step with the key used in
 * the collect function.
 */
internal val Res.string.btn_back_to_login: StringResource by lazy {
      // Each ResourceItem takes qualifiers, a path, an offset and a length. The English text spans
      // 10 + 45 = 55 bytes' end, and the next English entry starts at 56, so entries sit in key
      // order one byte apart. The empty qualifier set marks the default item.
      StringResource("string:btn_back_to_login", "btn_back_to_login", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 10, 45),
      ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 10, 41),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 41)
      ))
}

/**
 * The zh-TW item needs both language and region to match, so zh with another region uses the
 * default item, while the en item matches any region.
 */
internal val Res.string.btn_resend_code: StringResource by lazy {
      StringResource("string:btn_resend_code", "btn_resend_code", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 56, 31),
      ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 52, 39),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 52, 39)
      ))
}

/**
 * Offsets differ per file because each file's earlier entries have their own lengths: 56 + 31 + 1
 * = 88 in English, and 52 + 39 + 1 = 92 in the other two.
 */
internal val Res.string.btn_resend_countdown: StringResource by lazy {
      StringResource("string:btn_resend_countdown", "btn_resend_countdown", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 88, 48),
      ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 92, 52),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 92, 52)
      ))
}

internal val Res.string.btn_send_code: StringResource by lazy {
      StringResource("string:btn_send_code", "btn_send_code", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 137, 33),
      ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 145, 41),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 145, 41)
      ))
}

internal val Res.string.btn_submit_reset: StringResource by lazy {
      StringResource("string:btn_submit_reset", "btn_submit_reset", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 171, 44),
      ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 187, 40),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 187, 40)
      ))
}

internal val Res.string.error_password_mismatch: StringResource by lazy {
      StringResource("string:error_password_mismatch", "error_password_mismatch", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 216, 63),
      ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 228, 71),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 228, 71)
      ))
}

internal val Res.string.hint_confirm_password: StringResource by lazy {
      StringResource("string:hint_confirm_password", "hint_confirm_password", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 280, 57),
      ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 300, 49),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 300, 49)
      ))
}

internal val Res.string.hint_mobile: StringResource by lazy {
      StringResource("string:hint_mobile", "hint_mobile", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 338, 35),
      ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 350, 39),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 350, 39)
      ))
}

internal val Res.string.hint_new_password: StringResource by lazy {
      StringResource("string:hint_new_password", "hint_new_password", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 374, 61),
      ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 390, 65),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 390, 65)
      ))
}

/**
 * Up to here the zh-TW and default items share offsets and lengths. Here the default length is 33
 * against 41, so every later default offset sits 8 lower, for example 490 rather than 498 in the
 * next property.
 */
internal val Res.string.hint_username: StringResource by lazy {
      StringResource("string:hint_username", "hint_username", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 436, 33),
      ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 456, 41),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 456, 33)
      ))
}

/**
 * Changing any entry's text changes its length and shifts all later offsets in that one file, so
 * one locale's offsets must be redone together.
 */
internal val Res.string.hint_verify_code: StringResource by lazy {
      StringResource("string:hint_verify_code", "hint_verify_code", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 470, 36),
      ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 498, 44),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 490, 44)
      ))
}

internal val Res.string.reset_step1_title: StringResource by lazy {
      StringResource("string:reset_step1_title", "reset_step1_title", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 507, 45),
      ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 543, 41),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 535, 41)
      ))
}

internal val Res.string.reset_step2_title: StringResource by lazy {
      StringResource("string:reset_step2_title", "reset_step2_title", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 553, 49),
      ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 585, 45),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 577, 45)
      ))
}

internal val Res.string.reset_success_hint: StringResource by lazy {
      StringResource("string:reset_success_hint", "reset_success_hint", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 603, 66),
      ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 631, 58),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 623, 58)
      ))
}

internal val Res.string.reset_success_title: StringResource by lazy {
      StringResource("string:reset_success_title", "reset_success_title", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 670, 47),
      ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 690, 51),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 682, 51)
      ))
}

internal val Res.string.reset_title: StringResource by lazy {
      StringResource("string:reset_title", "reset_title", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 718, 39),
      ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 742, 35),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 734, 35)
      ))
}

/**
 * Marked InternalResourceApi, so callers must opt in to that annotation. It fills the given map
 * rather than returning a new one, and put replaces any existing entry with the same key.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Reading each property here runs its lazy initializer, so after this call all sixteen resources
  // have been built and cached.
  map.put("btn_back_to_login", Res.string.btn_back_to_login)
  map.put("btn_resend_code", Res.string.btn_resend_code)
  map.put("btn_resend_countdown", Res.string.btn_resend_countdown)
  map.put("btn_send_code", Res.string.btn_send_code)
  map.put("btn_submit_reset", Res.string.btn_submit_reset)
  map.put("error_password_mismatch", Res.string.error_password_mismatch)
  map.put("hint_confirm_password", Res.string.hint_confirm_password)
  map.put("hint_mobile", Res.string.hint_mobile)
  map.put("hint_new_password", Res.string.hint_new_password)
  map.put("hint_username", Res.string.hint_username)
  map.put("hint_verify_code", Res.string.hint_verify_code)
  map.put("reset_step1_title", Res.string.reset_step1_title)
  map.put("reset_step2_title", Res.string.reset_step2_title)
  map.put("reset_success_hint", Res.string.reset_success_hint)
  map.put("reset_success_title", Res.string.reset_success_title)
  // Map keys are the bare names, without the "string:" prefix that the ids inside each
  // StringResource carry.
  map.put("reset_title", Res.string.reset_title)
}
