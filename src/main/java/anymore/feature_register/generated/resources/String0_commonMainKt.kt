/*
 * Declares one lazily built StringResource per text key and exposes each as an extension property
 * on Res.string, plus a function that puts all of them into a map by key. Each resource lists
 * three ResourceItem variants: English, Chinese with region TW, and an unqualified default. Each
 * variant points into a .cvr strings file under the shared MD directory by byte offset and size.
 * At runtime the resources library matches the current locale against those qualifiers to choose
 * which variant to read. Nothing is built until a property is first read or the collect function
 * runs.
 */
package anymore.feature_register.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.StringResource

/**
 * Directory prefix shared by every item path below. Each path appends a values folder name and the
 * strings file, so changing this value moves all 75 item paths at once.
 */
private const val MD: String = "composeResources/anymore.feature_register.generated.resources/"

/**
 * Every property below follows this pattern. The lazy delegate builds the StringResource on first
 * read and returns that same instance afterwards, and Kotlin's default synchronized mode means
 * concurrent first reads still get one object. For btn_login, an English locale selects the item
 * at offset 10, size 29 in values-en. A locale matching no qualifiers falls back to the item with
 * the empty qualifier set, at offset 10, size 25 in values.
 */
internal val Res.string.btn_login: StringResource by
    lazy {
      // The id is the key with a string type prefix. The key must equal the map key written by the
      // collect function at the end, so renaming one without the other makes the two lookups
      // disagree.
      StringResource(
        id = "string:btn_login", 
        key = "btn_login", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 10, 29), org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 10, 25), org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 25))
      )
    }

/**
 * Offsets are per file, so this key sits at 40 in values-en but at 36 in the other two. Each
 * item's offset and size are only meaningful together with its own path.
 */
internal val Res.string.btn_register: StringResource by
    lazy {
      // Building the object only records ids and item locations; text is read from a file only
      // when the resource is resolved against a locale.
      StringResource(
        id = "string:btn_register", 
        key = "btn_register", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 40, 32), org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 36, 28), org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36, 28))
      )
    }

/**
 * Sizes also differ per locale: the zh-TW variant spans 73 bytes here against 65 for English and
 * the default. A translated entry's size therefore cannot be copied from another locale's item.
 */
internal val Res.string.error_invalid_request: StringResource by
    lazy {
      StringResource(
        id = "string:error_invalid_request", 
        key = "error_invalid_request", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 73, 65), org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 65, 73), org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 65, 65))
      )
    }

/**
 * English and zh-TW both start at 139 while the default starts at 131. Each item is located on its
 * own, so matching offsets in two files carry no shared meaning.
 */
internal val Res.string.error_register_invalid_password: StringResource by
    lazy {
      StringResource(
        id = "string:error_register_invalid_password", 
        key = "error_register_invalid_password", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 139, 71), org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 139, 67), org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 131, 67))
      )
    }

/**
 * The three sizes here, 83, 95 and 87, all differ, so the default file's bytes for this key are
 * not a copy of either locale's bytes.
 */
internal val Res.string.error_register_invalid_username: StringResource by
    lazy {
      StringResource(
        id = "string:error_register_invalid_username", 
        key = "error_register_invalid_username", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 211, 83), org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 207, 95), org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 199, 87))
      )
    }

/**
 * Only two qualifier sets exist here: English, and Chinese with region TW. For any other locale,
 * the library's qualifier matching decides between them and the empty-set default, not this
 * declaration.
 */
internal val Res.string.error_username_charset: StringResource by
    lazy {
      StringResource(
        id = "string:error_username_charset", 
        key = "error_username_charset", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 295, 74), org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 303, 70), org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 287, 70))
      )
    }

/**
 * The locale variants are 61 bytes each and the default 53, so the fallback text is stored
 * separately from both translations.
 */
internal val Res.string.error_username_exists: StringResource by
    lazy {
      StringResource(
        id = "string:error_username_exists", 
        key = "error_username_exists", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 370, 61), org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 374, 61), org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 358, 53))
      )
    }

internal val Res.string.error_username_format_error: StringResource by
    lazy {
      StringResource(
        id = "string:error_username_format_error", 
        key = "error_username_format_error", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 432, 67), org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 436, 75), org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 412, 67))
      )
    }

/**
 * All three variants share size 57 but sit at 500, 512 and 480. Even entries of equal length
 * cannot share one offset across files.
 */
internal val Res.string.error_username_length: StringResource by
    lazy {
      StringResource(
        id = "string:error_username_length", 
        key = "error_username_length", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 500, 57), org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 512, 57), org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 480, 57))
      )
    }

internal val Res.string.error_username_pure_digits: StringResource by
    lazy {
      StringResource(
        id = "string:error_username_pure_digits", 
        key = "error_username_pure_digits", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 558, 62), org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 570, 58), org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 538, 58))
      )
    }

/**
 * Default and zh-TW both have size 70 here while English has 62. The chosen item alone decides how
 * many bytes are read.
 */
internal val Res.string.error_username_too_many_digits: StringResource by
    lazy {
      StringResource(
        id = "string:error_username_too_many_digits", 
        key = "error_username_too_many_digits", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 621, 62), org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 629, 70), org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 597, 70))
      )
    }

/**
 * In zh-TW this entry starts at 700, sixteen bytes past its English offset of 684.
 */
internal val Res.string.has_account_login: StringResource by
    lazy {
      StringResource(
        id = "string:has_account_login", 
        key = "has_account_login", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 684, 69), org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 700, 57), org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 668, 57))
      )
    }

/**
 * Offsets do not follow declaration order. In English this entry sits at 891, after
 * login_agreement_and at 754, login_agreement_privacy at 786 and login_agreement_user at 838.
 * Reordering declarations leaves lookups unchanged, but each item must keep its own numbers.
 */
internal val Res.string.login_agreement: StringResource by
    lazy {
      StringResource(
        id = "string:login_agreement", 
        key = "login_agreement", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 891, 67), org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 883, 55), org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 851, 55))
      )
    }

/**
 * The three variants here are the same size, 31 bytes, and English and zh-TW also begin close
 * together, at 754 and 758.
 */
internal val Res.string.login_agreement_and: StringResource by
    lazy {
      StringResource(
        id = "string:login_agreement_and", 
        key = "login_agreement_and", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 754, 31), org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 758, 31), org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 726, 31))
      )
    }

internal val Res.string.login_agreement_privacy: StringResource by
    lazy {
      StringResource(
        id = "string:login_agreement_privacy", 
        key = "login_agreement_privacy", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 786, 51), org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 790, 47), org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 758, 47))
      )
    }

/**
 * English and zh-TW both start at 838 for this key but with sizes 52 and 44. Equal offsets in
 * different paths point at unrelated bytes.
 */
internal val Res.string.login_agreement_user: StringResource by
    lazy {
      StringResource(
        id = "string:login_agreement_user", 
        key = "login_agreement_user", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 838, 52), org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 838, 44), org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 806, 44))
      )
    }

internal val Res.string.login_password: StringResource by
    lazy {
      StringResource(
        id = "string:login_password", 
        key = "login_password", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 959, 34), org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 939, 30), org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 907, 30))
      )
    }

/**
 * The zh-TW variant is 62 bytes against 46 for English and the default, so that locale reads a
 * longer span for the same key.
 */
internal val Res.string.login_username: StringResource by
    lazy {
      StringResource(
        id = "string:login_username", 
        key = "login_username", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 994, 46), org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 970, 62), org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 938, 46))
      )
    }

/**
 * This key lies near the end of each file, at 1399, 1343 and 1295. That is past the entries for
 * the register_ keys declared after it, the same ordering gap seen with login_agreement.
 */
internal val Res.string.register: StringResource by
    lazy {
      StringResource(
        id = "string:register", 
        key = "register", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1399, 36), org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1343, 32), org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1295, 32))
      )
    }

/**
 * English starts at 1041, eight bytes past zh-TW's 1033, while the default starts at 985.
 */
internal val Res.string.register_agreement_prefix: StringResource by
    lazy {
      StringResource(
        id = "string:register_agreement_prefix", 
        key = "register_agreement_prefix", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1041, 77), org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1033, 61), org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 985, 61))
      )
    }

internal val Res.string.register_and_login: StringResource by
    lazy {
      StringResource(
        id = "string:register_and_login", 
        key = "register_and_login", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1119, 54), org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1095, 46), org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1047, 46))
      )
    }

internal val Res.string.register_confirm_password_hint: StringResource by
    lazy {
      StringResource(
        id = "string:register_confirm_password_hint", 
        key = "register_confirm_password_hint", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1174, 62), org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1142, 54), org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1094, 54))
      )
    }

/**
 * All three variants are 62 bytes long yet start at 1237, 1197 and 1149, one more case where equal
 * sizes do not imply equal positions.
 */
internal val Res.string.register_password_hint: StringResource by
    lazy {
      StringResource(
        id = "string:register_password_hint", 
        key = "register_password_hint", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1237, 62), org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1197, 62), org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1149, 62))
      )
    }

/**
 * At 98 bytes, the English variant here is the largest item in this declaration set.
 */
internal val Res.string.register_username_hint: StringResource by
    lazy {
      StringResource(
        id = "string:register_username_hint", 
        key = "register_username_hint", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1300, 98), org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1260, 82), org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1212, 82))
      )
    }

/**
 * Last property in the set. The collect function below reads it too, so its initializer runs there
 * even if no screen ever asks for it.
 */
internal val Res.string.reset_password: StringResource by
    lazy {
      StringResource(
        id = "string:reset_password", 
        key = "reset_password", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1436, 46), org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1376, 42), org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1328, 42))
      )
    }

/**
 * Writes all 25 resources into the caller's map under their keys. Reading each property here
 * forces its lazy initializer, so after one call every StringResource in this set exists. Entries
 * already in the map under the same keys are overwritten. The InternalResourceApi annotation
 * requires callers to opt in.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(`map`: MutableMap<String, StringResource>) {
  // Each map key repeats the resource's key field. Adding a new property without adding a line
  // here leaves it out of the map, while direct property reads still work.
  map["btn_login"] = Res.string.btn_login
  map["btn_register"] = Res.string.btn_register
  map["error_invalid_request"] = Res.string.error_invalid_request
  map["error_register_invalid_password"] = Res.string.error_register_invalid_password
  map["error_register_invalid_username"] = Res.string.error_register_invalid_username
  map["error_username_charset"] = Res.string.error_username_charset
  map["error_username_exists"] = Res.string.error_username_exists
  map["error_username_format_error"] = Res.string.error_username_format_error
  map["error_username_length"] = Res.string.error_username_length
  map["error_username_pure_digits"] = Res.string.error_username_pure_digits
  map["error_username_too_many_digits"] = Res.string.error_username_too_many_digits
  map["has_account_login"] = Res.string.has_account_login
  map["login_agreement"] = Res.string.login_agreement
  map["login_agreement_and"] = Res.string.login_agreement_and
  map["login_agreement_privacy"] = Res.string.login_agreement_privacy
  map["login_agreement_user"] = Res.string.login_agreement_user
  map["login_password"] = Res.string.login_password
  map["login_username"] = Res.string.login_username
  // The short key register keeps its place in this alphabetical list, even though its items sit
  // near the end of each file.
  map["register"] = Res.string.register
  map["register_agreement_prefix"] = Res.string.register_agreement_prefix
  map["register_and_login"] = Res.string.register_and_login
  map["register_confirm_password_hint"] = Res.string.register_confirm_password_hint
  map["register_password_hint"] = Res.string.register_password_hint
  map["register_username_hint"] = Res.string.register_username_hint
  // Last of the 25 writes; this function adds no other keys to the map.
  map["reset_password"] = Res.string.reset_password
}
