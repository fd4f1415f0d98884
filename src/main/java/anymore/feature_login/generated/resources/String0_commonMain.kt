/*
 * Declares lazily built string handles for the login feature, plus a function that registers all
 * of them by key. Each property wraps one StringResource with three items. The items point at an
 * English table, a Traditional Chinese (Taiwan) table and an unqualified default table, and each
 * gives an offset and size inside that table. Nothing is read from disk here: the resource library
 * reads the bytes later, using the item whose qualifiers match the current environment. The
 * file-level opt-in lets this code call constructors the library marks as internal.
 */
@file:OptIn(InternalResourceApi::class)

package anymore.feature_login.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.Qualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Shared prefix for every item path in this file. Each path is MD, then a values folder, then the
 * table name, so the English table resolves to
 * composeResources/anymore.feature_login.generated.resources/values-en/strings.commonMain.cvr.
 * Moving the packaged folder means changing only this constant.
 */
private const val MD: String = "composeResources/anymore.feature_login.generated.resources/"

/**
 * The by lazy delegate builds the StringResource on first read and returns the same instance
 * afterwards. Its default synchronized mode means concurrent first reads still produce one
 * instance. All three items start at offset 69, but English is 29 long while the other two are 25,
 * so a size cannot be copied from one table to another.
 */
internal val Res.string.btn_login: StringResource by lazy {
      // The id is always "string:" followed by the key, and the key is the name the collector
      // below uses. In each item the last two numbers are the offset and size within the file
      // named by the path. The item with the empty qualifier set is the fallback the library uses
      // when neither the en nor the zh-TW item matches.
      StringResource(
  id = "string:btn_login", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 69, 29),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 69, 25),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 69, 25),
  ),
  key = "btn_login"
)
   }

/**
 * Offset 10 and size 58 are the same in all three tables. A change that shifts earlier bytes in
 * just one table therefore needs only that table's item updated.
 */
internal val Res.string.btn_login_with_passkey: StringResource by lazy {
      StringResource(
  id = "string:btn_login_with_passkey", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 10, 58),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 10, 58),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 58),
  ),
  key = "btn_login_with_passkey"
)
   }

/**
 * The English item covers bytes 99 through 152, since 99 + 54 = 153. The next English entry,
 * error_invalid_request, starts at 154, so the two ranges do not overlap. The other two tables use
 * 95 and 46 instead.
 */
internal val Res.string.error_invalid_password: StringResource by lazy {
      StringResource(
  id = "string:error_invalid_password", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 99, 54),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 95, 46),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 95, 46),
  ),
  key = "error_invalid_password"
)
   }

/**
 * The zh-TW size is 73 but the default size is 65, while both start at 142. Matching offsets
 * therefore do not mean the two tables hold the same text at that spot.
 */
internal val Res.string.error_invalid_request: StringResource by lazy {
      StringResource(
  id = "string:error_invalid_request", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 154, 65),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 142, 73),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 142, 65),
  ),
  key = "error_invalid_request"
)
   }

/**
 * The three offsets 220, 216 and 208 all differ. Each table lays out its entries independently, so
 * each item has to be checked against its own file.
 */
internal val Res.string.error_invalid_user_status: StringResource by lazy {
      StringResource(
  id = "string:error_invalid_user_status", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 220, 57),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 216, 77),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 208, 77),
  ),
  key = "error_invalid_user_status"
)
   }

/**
 * The zh-TW offset 294 is 8 past the default offset 286. This drift comes from earlier entries
 * having different lengths in the two tables.
 */
internal val Res.string.error_invalid_username: StringResource by lazy {
      StringResource(
  id = "string:error_invalid_username", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 278, 54),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 294, 50),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 286, 50),
  ),
  key = "error_invalid_username"
)
   }

/**
 * The English item here is 33 long against 29 in the other two, so English is not always the
 * longest entry.
 */
internal val Res.string.hint_password: StringResource by lazy {
      StringResource(
  id = "string:hint_password", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 333, 33),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 345, 29),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 337, 29),
  ),
  key = "hint_password"
)
   }

/**
 * The English and default items both read 367 and 45, while zh-TW reads 375 and 61. That makes the
 * two items different in the set, so neither is dropped by setOf.
 */
internal val Res.string.hint_username: StringResource by lazy {
      StringResource(
  id = "string:hint_username", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 367, 45),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 375, 61),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 367, 45),
  ),
  key = "hint_username"
)
   }

/**
 * In every table these offsets (550, 562, 538) come after those of login_agreement_and,
 * login_agreement_privacy and login_agreement_user. Entries inside a table are not stored in
 * declaration order, so an offset cannot be inferred from the property above or below.
 */
internal val Res.string.login_agreement: StringResource by lazy {
      StringResource(
  id = "string:login_agreement", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 550, 67),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 562, 55),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 538, 55),
  ),
  key = "login_agreement"
)
   }

/**
 * This entry sits at 413 with size 31 in both the English and default tables. The zh-TW table has
 * it at 437.
 */
internal val Res.string.login_agreement_and: StringResource by lazy {
      StringResource(
  id = "string:login_agreement_and", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 413, 31),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 437, 31),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 413, 31),
  ),
  key = "login_agreement_and"
)
   }

/**
 * Default and zh-TW share size 47, but English is 51. The offsets for English and default match at
 * 445.
 */
internal val Res.string.login_agreement_privacy: StringResource by lazy {
      StringResource(
  id = "string:login_agreement_privacy", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 445, 51),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 469, 47),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 445, 47),
  ),
  key = "login_agreement_privacy"
)
   }

/**
 * This entry's offsets are 497, 517 and 493. All three fall before login_agreement's offsets in
 * the same tables, as noted above.
 */
internal val Res.string.login_agreement_user: StringResource by lazy {
      StringResource(
  id = "string:login_agreement_user", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 497, 52),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 517, 44),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 493, 44),
  ),
  key = "login_agreement_user"
)
   }

/**
 * English and zh-TW both use 618 and 43, and default uses 594 and 43. The 24-byte gap between
 * default and the other two also holds for the next entry.
 */
internal val Res.string.login_app_title: StringResource by lazy {
      StringResource(
  id = "string:login_app_title", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 618, 43),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 618, 43),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 594, 43),
  ),
  key = "login_app_title"
)
   }

/**
 * The offsets are 662 and 662 against 638, the same 24-byte gap as login_app_title. The sizes are
 * all 44.
 */
internal val Res.string.login_brand_subtitle: StringResource by lazy {
      StringResource(
  id = "string:login_brand_subtitle", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 662, 44),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 662, 44),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 638, 44),
  ),
  key = "login_brand_subtitle"
)
   }

/**
 * The English and zh-TW items start at the same 707 but have sizes 38 and 42. Each size must still
 * match its own table.
 */
internal val Res.string.login_password_tab: StringResource by lazy {
      StringResource(
  id = "string:login_password_tab", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 707, 38),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 707, 42),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 683, 42),
  ),
  key = "login_password_tab"
)
   }

/**
 * All three sizes are 36. The offsets are 746, 750 and 726.
 */
internal val Res.string.login_qr_tab: StringResource by lazy {
      StringResource(
  id = "string:login_qr_tab", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 746, 36),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 750, 36),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 726, 36),
  ),
  key = "login_qr_tab"
)
   }

/**
 * English is 53 long against 37 for the other two. That 16-byte difference shifts every later
 * English offset relative to zh-TW.
 */
internal val Res.string.login_success: StringResource by lazy {
      StringResource(
  id = "string:login_success", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 783, 53),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 787, 37),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 763, 37),
  ),
  key = "login_success"
)
   }

/**
 * English 837 versus zh-TW 825 reflects the accumulated length differences from earlier entries,
 * including login_success.
 */
internal val Res.string.navigate_forget_password: StringResource by lazy {
      StringResource(
  id = "string:navigate_forget_password", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 837, 56),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 825, 52),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 801, 52),
  ),
  key = "navigate_forget_password"
)
   }

/**
 * The sizes are 45, 41 and 41 at offsets 894, 878 and 854.
 */
internal val Res.string.navigate_register: StringResource by lazy {
      StringResource(
  id = "string:navigate_register", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 894, 45),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 878, 41),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 854, 41),
  ),
  key = "navigate_register"
)
   }

/**
 * At 104 and 100, these are the largest sizes in this file. A reader that buffers by size must
 * handle at least this length.
 */
internal val Res.string.passkey_login_failed: StringResource by lazy {
      StringResource(
  id = "string:passkey_login_failed", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 940, 104),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 920, 100),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 896, 100),
  ),
  key = "passkey_login_failed"
)
   }

/**
 * In each table this entry comes after qr_login_canceled_title: English 1101 versus 1045. So the
 * title precedes the message even though this property is declared first.
 */
internal val Res.string.qr_login_canceled: StringResource by lazy {
      StringResource(
  id = "string:qr_login_canceled", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1101, 65),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1073, 61),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1049, 61),
  ),
  key = "qr_login_canceled"
)
   }

/**
 * This title entry ends right before qr_login_canceled in English. 1045 + 55 = 1100, and the
 * message starts at 1101.
 */
internal val Res.string.qr_login_canceled_title: StringResource by lazy {
      StringResource(
  id = "string:qr_login_canceled_title", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1045, 55),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1021, 51),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 997, 51),
  ),
  key = "qr_login_canceled_title"
)
   }

/**
 * The same title-then-message order holds here: qr_login_confirmed_title is at 1167 in English,
 * before this entry at 1212.
 */
internal val Res.string.qr_login_confirmed: StringResource by lazy {
      StringResource(
  id = "string:qr_login_confirmed", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1212, 62),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1184, 66),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1160, 66),
  ),
  key = "qr_login_confirmed"
)
   }

/**
 * English 1167 + 44 = 1211, one less than qr_login_confirmed's offset 1212, which matches the
 * spacing between the canceled pair.
 */
internal val Res.string.qr_login_confirmed_title: StringResource by lazy {
      StringResource(
  id = "string:qr_login_confirmed_title", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1167, 44),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1135, 48),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1111, 48),
  ),
  key = "qr_login_confirmed_title"
)
   }

/**
 * In English, qr_login_expired_title is at 1275 and this message is at 1326. The zh-TW and default
 * tables keep the same order.
 */
internal val Res.string.qr_login_expired: StringResource by lazy {
      StringResource(
  id = "string:qr_login_expired", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1326, 44),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1306, 48),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1282, 48),
  ),
  key = "qr_login_expired"
)
   }

/**
 * This entry's sizes are 50 for English and 54 for the other two.
 */
internal val Res.string.qr_login_expired_title: StringResource by lazy {
      StringResource(
  id = "string:qr_login_expired_title", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1275, 50),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1251, 54),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1227, 54),
  ),
  key = "qr_login_expired_title"
)
   }

/**
 * This message follows its title qr_login_load_failed_title in every table: English 1371 then
 * 1422.
 */
internal val Res.string.qr_login_load_failed: StringResource by lazy {
      StringResource(
  id = "string:qr_login_load_failed", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1422, 60),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1406, 56),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1382, 56),
  ),
  key = "qr_login_load_failed"
)
   }

/**
 * The zh-TW and default items are both 50 long, like English. Only their offsets differ: 1355 and
 * 1331 versus 1371.
 */
internal val Res.string.qr_login_load_failed_title: StringResource by lazy {
      StringResource(
  id = "string:qr_login_load_failed_title", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1371, 50),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1355, 50),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1331, 50),
  ),
  key = "qr_login_load_failed_title"
)
   }

/**
 * The size is 44 in every table. The offsets step down by 20 and then 24 from English to zh-TW to
 * default.
 */
internal val Res.string.qr_login_refresh: StringResource by lazy {
      StringResource(
  id = "string:qr_login_refresh", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1483, 44),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1463, 44),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1439, 44),
  ),
  key = "qr_login_refresh"
)
   }

/**
 * In every table this entry comes after qr_login_scanned_hint and qr_login_scanned_title. In
 * English the order is hint at 1528, title at 1594, then this at 1645.
 */
internal val Res.string.qr_login_scanned: StringResource by lazy {
      StringResource(
  id = "string:qr_login_scanned", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1645, 76),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1621, 76),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1597, 76),
  ),
  key = "qr_login_scanned"
)
   }

/**
 * This is the earliest of the three scanned entries in each table. Its size of 65 is the same
 * everywhere.
 */
internal val Res.string.qr_login_scanned_hint: StringResource by lazy {
      StringResource(
  id = "string:qr_login_scanned_hint", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1528, 65),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1508, 65),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1484, 65),
  ),
  key = "qr_login_scanned_hint"
)
   }

/**
 * English 1594 + 50 = 1644, one less than qr_login_scanned's offset 1645.
 */
internal val Res.string.qr_login_scanned_title: StringResource by lazy {
      StringResource(
  id = "string:qr_login_scanned_title", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1594, 50),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1574, 46),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1550, 46),
  ),
  key = "qr_login_scanned_title"
)
   }

/**
 * The English size of 76 against 68 for the others is one of the widest English-to-default
 * differences here.
 */
internal val Res.string.qr_login_tip: StringResource by lazy {
      StringResource(
  id = "string:qr_login_tip", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1722, 76),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1698, 68),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1674, 68),
  ),
  key = "qr_login_tip"
)
   }

@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Every map key here equals the key argument of the resource it maps to. A lookup by key
  // therefore returns a resource that reports that same key. A new property needs a matching put,
  // or it stays unreachable through the map.
  map.put("btn_login", Res.string.btn_login)
  map.put("btn_login_with_passkey", Res.string.btn_login_with_passkey)
  map.put("error_invalid_password", Res.string.error_invalid_password)
  map.put("error_invalid_request", Res.string.error_invalid_request)
  map.put("error_invalid_user_status", Res.string.error_invalid_user_status)
  map.put("error_invalid_username", Res.string.error_invalid_username)
  map.put("hint_password", Res.string.hint_password)
  map.put("hint_username", Res.string.hint_username)
  map.put("login_agreement", Res.string.login_agreement)
  map.put("login_agreement_and", Res.string.login_agreement_and)
  map.put("login_agreement_privacy", Res.string.login_agreement_privacy)
  map.put("login_agreement_user", Res.string.login_agreement_user)
  map.put("login_app_title", Res.string.login_app_title)
  map.put("login_brand_subtitle", Res.string.login_brand_subtitle)
  map.put("login_password_tab", Res.string.login_password_tab)
  map.put("login_qr_tab", Res.string.login_qr_tab)
  map.put("login_success", Res.string.login_success)
  map.put("navigate_forget_password", Res.string.navigate_forget_password)
  map.put("navigate_register", Res.string.navigate_register)
  map.put("passkey_login_failed", Res.string.passkey_login_failed)
  // This put and the ones after it follow declaration order, not the order of the bytes in the
  // tables. The map has no ordering that depends on offsets.
  map.put("qr_login_canceled", Res.string.qr_login_canceled)
  map.put("qr_login_canceled_title", Res.string.qr_login_canceled_title)
  map.put("qr_login_confirmed", Res.string.qr_login_confirmed)
  map.put("qr_login_confirmed_title", Res.string.qr_login_confirmed_title)
  map.put("qr_login_expired", Res.string.qr_login_expired)
  map.put("qr_login_expired_title", Res.string.qr_login_expired_title)
  map.put("qr_login_load_failed", Res.string.qr_login_load_failed)
  map.put("qr_login_load_failed_title", Res.string.qr_login_load_failed_title)
  map.put("qr_login_refresh", Res.string.qr_login_refresh)
  map.put("qr_login_scanned", Res.string.qr_login_scanned)
  map.put("qr_login_scanned_hint", Res.string.qr_login_scanned_hint)
  map.put("qr_login_scanned_title", Res.string.qr_login_scanned_title)
  // This is the last of the 33 puts. It matches the 33 properties above one for one.
  map.put("qr_login_tip", Res.string.qr_login_tip)
}
