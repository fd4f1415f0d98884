/*
 * Defines lazily built, localized string handles for the account screens and can copy all of them
 * into a map keyed by string name. Each extension property on Res.string builds one StringResource
 * with three ResourceItem entries: English, Chinese with region TW, and a fallback with no
 * qualifiers. Each entry names a .cvr file under the MD prefix plus an offset and size within that
 * file. The Compose resources runtime picks the entry whose qualifiers fit the current environment
 * and reads that byte range. No handle exists until its property is first read, and
 * _collectCommonMainString1Resources reads every property, so calling it builds all 83 handles.
 */
package anymore.feature_account.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Every ResourceItem path starts with this prefix, and the trailing slash lets
 * "${MD}values-en/strings.commonMain.cvr" join without another separator. Changing the value moves
 * the path of every entry in the file at once, so the packaged .cvr files must sit under the new
 * prefix.
 */
private const val MD: String = "composeResources/anymore.feature_account.generated.resources/"

/**
 * The id passed to StringResource is the key with "string:" in front, here "string:devices_empty"
 * for key "devices_empty", and every property in the file keeps that pattern. The English range
 * starts at 5863 and is 45 bytes long, so it ends at byte 5907, just before devices_ip's English
 * range begins at 5909.
 */
internal val Res.string.devices_empty: StringResource by lazy {
      // The lambda given to lazy runs once, and later reads return the same StringResource.
      // Kotlin's default lazy mode is synchronized, so two threads reading the property for the
      // first time still get a single instance.
      StringResource("string:devices_empty", "devices_empty", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5863, 45),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5511, 53),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5690, 53)
      ))
}

/**
 * All three sizes here are 30, yet the offsets are 5909, 5565 and 5744. Each .cvr file lays out
 * its own ranges, so an edit to one file shifts offsets only in that file's entries, and every
 * later entry for that file must be updated with it.
 */
internal val Res.string.devices_ip: StringResource by lazy {
      StringResource("string:devices_ip", "devices_ip", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5909, 30),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5565, 30),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5744, 30)
      ))
}

/**
 * The English size of 59 differs from the 51 used by the other two files, because sizes are
 * counted separately in each file and need not match across languages.
 */
internal val Res.string.devices_kick_failed: StringResource by lazy {
      StringResource("string:devices_kick_failed", "devices_kick_failed", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5940, 59),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5596, 51),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5775, 51)
      ))
}

/**
 * The zh-TW offset 5648 follows from the previous zh-TW entry: 5596 plus 51 ends at 5647, and this
 * range starts one byte later. The other two files follow the same one-byte step between
 * neighbours.
 */
internal val Res.string.devices_kick_success: StringResource by lazy {
      StringResource("string:devices_kick_success", "devices_kick_success", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6000, 48),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5648, 48),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5827, 48)
      ))
}

/**
 * Worked check for the fallback file: devices_kick_success starts at 5827 with size 48, ending at
 * 5874, and this entry starts at 5876. If any earlier size in that file changed, this offset would
 * have to move with it.
 */
internal val Res.string.devices_load_failed: StringResource by lazy {
      StringResource("string:devices_load_failed", "devices_load_failed", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6049, 59),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5697, 59),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5876, 59)
      ))
}

/**
 * The English size here is 50, while both other files use 54. A byte count that does not match the
 * file would make the runtime read a range cut short or running into the next entry.
 */
internal val Res.string.devices_login_time: StringResource by lazy {
      StringResource("string:devices_login_time", "devices_login_time", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6109, 50),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5757, 54),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5936, 54)
      ))
}

/**
 * The property name, the key literal inside StringResource and the key passed to map.put below are
 * all the same text. Renaming one without the others would let a lookup by name in the collected
 * map miss or find a different handle.
 */
internal val Res.string.devices_title: StringResource by lazy {
      StringResource("string:devices_title", "devices_title", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6160, 41),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5812, 45),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5991, 45)
      ))
}

/**
 * The English size of 40 is larger than the 36 used by zh-TW and the fallback. The zh-TW entry
 * starts at 5858, which is 5812 plus 45 plus one, right after devices_title.
 */
internal val Res.string.devices_type_desktop: StringResource by lazy {
      StringResource("string:devices_type_desktop", "devices_type_desktop", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6202, 40),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5858, 36),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6037, 36)
      ))
}

/**
 * Default minus zh-TW offset is 6074 minus 5895, or 179, the same gap as devices_empty (5690 minus
 * 5511). The gap stays fixed while both files store entries of equal size between them.
 */
internal val Res.string.devices_type_generic: StringResource by lazy {
      StringResource("string:devices_type_generic", "devices_type_generic", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6243, 36),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5895, 36),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6074, 36)
      ))
}

/**
 * The gap is still 179 here (6111 minus 5932), because every size shared by the two files up to
 * this point has been equal.
 */
internal val Res.string.devices_type_phone: StringResource by lazy {
      StringResource("string:devices_type_phone", "devices_type_phone", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6280, 34),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5932, 34),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6111, 34)
      ))
}

/**
 * The zh-TW range runs from 5967 for 35 bytes, ending at 6001, and devices_unknown's zh-TW range
 * starts at 6003.
 */
internal val Res.string.devices_type_tablet: StringResource by lazy {
      StringResource("string:devices_type_tablet", "devices_type_tablet", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6315, 35),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5967, 35),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6146, 35)
      ))
}

/**
 * English uses 43 bytes here and the other two files use 39. The English offset 6351 equals 6315
 * plus 35 plus one, so the English file's ranges still follow the declaration order at this point.
 */
internal val Res.string.devices_unknown: StringResource by lazy {
      StringResource("string:devices_unknown", "devices_unknown", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6351, 43),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6003, 39),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6182, 39)
      ))
}

/**
 * The English range ends at 6437, and the next English range in the file, 6439, belongs to
 * followers and not to feature_about_enter. The order of declarations in this file does not follow
 * the order of ranges inside the .cvr files.
 */
internal val Res.string.feature_coming_soon: StringResource by lazy {
      StringResource("string:feature_coming_soon", "feature_coming_soon", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6395, 43),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6043, 47),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6222, 47)
      ))
}

/**
 * This English range sits much later, at 9736, just after wallet_traffic_history's range (9685
 * plus 50 ends at 9734). The zh-TW entry matches: 9165 plus 46 ends at 9210 and this range begins
 * at 9212. So the feature_ entries after this one lie at the end of each file, and lookups work
 * only through offsets, never through declaration order.
 */
internal val Res.string.feature_about_enter: StringResource by lazy {
      StringResource("string:feature_about_enter", "feature_about_enter", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 9736, 39),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 9212, 43),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9387, 43)
      ))
}

/**
 * Offsets continue from feature_about_enter: in English, 9736 plus 39 ends at 9774, and this range
 * starts at 9776.
 */
internal val Res.string.feature_membership_coupons: StringResource by lazy {
      StringResource("string:feature_membership_coupons", "feature_membership_coupons", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 9776, 46),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 9256, 46),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9431, 46)
      ))
}

/**
 * English uses 50 bytes, while zh-TW and the fallback use 42. So the English offsets of all later
 * feature_ entries grow faster than those of the other two files.
 */
internal val Res.string.feature_membership_vip: StringResource by lazy {
      StringResource("string:feature_membership_vip", "feature_membership_vip", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 9823, 50),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 9303, 42),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9478, 42)
      ))
}

/**
 * All three sizes are 41. The English offset 9874 equals 9823 plus 50 plus one.
 */
internal val Res.string.feature_membership_wallet: StringResource by lazy {
      StringResource("string:feature_membership_wallet", "feature_membership_wallet", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 9874, 41),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 9346, 41),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9521, 41)
      ))
}

/**
 * English has 34 bytes here against 38 in the other two files. The fallback offset 9563 minus the
 * zh-TW offset 9388 gives 175, the same gap the two files have elsewhere once their earlier size
 * differences are counted.
 */
internal val Res.string.feature_orders: StringResource by lazy {
      StringResource("string:feature_orders", "feature_orders", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 9916, 34),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 9388, 38),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9563, 38)
      ))
}

/**
 * All three sizes are 49. Each offset is the previous entry's offset plus its size plus one, for
 * example 9602 equals 9563 plus 38 plus one in the fallback file.
 */
internal val Res.string.feature_preferences_enter: StringResource by lazy {
      StringResource("string:feature_preferences_enter", "feature_preferences_enter", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 9951, 49),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 9427, 49),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9602, 49)
      ))
}

/**
 * English uses 51 bytes here and the other two files use 43. The English range therefore ends at
 * 10051.
 */
internal val Res.string.feature_share_prefs: StringResource by lazy {
      StringResource("string:feature_share_prefs", "feature_share_prefs", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 10001, 51),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 9477, 43),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9652, 43)
      ))
}

/**
 * In the English file, this range at 10053 for 35 bytes is the highest offset listed in this file,
 * ending at byte 10087.
 */
internal val Res.string.feature_storage: StringResource by lazy {
      StringResource("string:feature_storage", "feature_storage", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 10053, 35),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 9521, 39),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9696, 39)
      ))
}

/**
 * The English offset 6439 picks up right after feature_coming_soon (6395 plus 43 ends at 6437).
 * This shows that the ordering inside the files interleaves the feature_ entries differently from
 * the declarations here.
 */
internal val Res.string.followers: StringResource by lazy {
      StringResource("string:followers", "followers", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6439, 29),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6091, 25),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6270, 25)
      ))
}

/**
 * The sizes here match followers (29 in English, 25 in the others), and each offset is one step
 * past followers' range, for example 6469 equals 6439 plus 29 plus one.
 */
internal val Res.string.following: StringResource by lazy {
      StringResource("string:following", "following", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6469, 29),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6117, 25),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6296, 25)
      ))
}

/**
 * The fallback size 45 differs from the zh-TW size 49, so the fallback file does not hold the same
 * bytes as the zh-TW file for this key. The runtime uses the fallback only when no entry with
 * qualifiers fits.
 */
internal val Res.string.hero_default_name: StringResource by lazy {
      StringResource("string:hero_default_name", "hero_default_name", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6499, 41),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6143, 49),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6322, 45)
      ))
}

/**
 * Default minus zh-TW offset drops from 179 to 175 here (6368 minus 6193). That 4-byte shift comes
 * from hero_default_name being 45 bytes in the fallback file and 49 in zh-TW.
 */
internal val Res.string.hero_membership_default: StringResource by lazy {
      StringResource("string:hero_membership_default", "hero_membership_default", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6541, 39),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6193, 39),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6368, 39)
      ))
}

/**
 * The gap is still 175 (6408 minus 6233). This entry has the same kind of size difference: 44 in
 * the fallback file against 48 in zh-TW.
 */
internal val Res.string.hero_membership_user: StringResource by lazy {
      StringResource("string:hero_membership_user", "hero_membership_user", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6581, 36),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6233, 48),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6408, 44)
      ))
}

/**
 * The gap shrinks to 171 (6453 minus 6282), a second 4-byte shift from hero_membership_user's
 * sizes of 44 and 48. Offsets in each file are running totals of every earlier size in that file.
 */
internal val Res.string.hero_not_subscribed: StringResource by lazy {
      StringResource("string:hero_not_subscribed", "hero_not_subscribed", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6618, 51),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6282, 55),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6453, 55)
      ))
}

/**
 * hero_traffic is declared before the two meta entries, but its English range at 6792 comes after
 * them in the file: 6723 plus 68 ends at 6790. Moving declarations around here does not require
 * changing any offsets.
 */
internal val Res.string.hero_traffic: StringResource by lazy {
      StringResource("string:hero_traffic", "hero_traffic", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6792, 32),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6460, 28),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6631, 28)
      ))
}

/**
 * The English offset 6670 equals 6618 plus 51 plus one, right after hero_not_subscribed. That
 * places this entry ahead of hero_traffic in the file.
 */
internal val Res.string.hero_traffic_meta_extra_only: StringResource by lazy {
      StringResource("string:hero_traffic_meta_extra_only", "hero_traffic_meta_extra_only", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6670, 52),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6338, 52),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6509, 52)
      ))
}

/**
 * All three sizes are 68. The English range ends at 6790, and the next English range, at 6792, is
 * hero_traffic's.
 */
internal val Res.string.hero_traffic_meta_with_quota: StringResource by lazy {
      StringResource("string:hero_traffic_meta_with_quota", "hero_traffic_meta_with_quota", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6723, 68),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6391, 68),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6562, 68)
      ))
}

/**
 * The sizes here, 137 in English and 113 in the other two files, are much larger than those of the
 * short labels before it. The English offset 6825 follows hero_traffic (6792 plus 32 plus one).
 */
internal val Res.string.identity_bound_phone_hint: StringResource by lazy {
      StringResource("string:identity_bound_phone_hint", "identity_bound_phone_hint", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6825, 137),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6489, 113),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6660, 113)
      ))
}

/**
 * English uses 65 bytes and the other two files use 57. The English offset 6963 equals 6825 plus
 * 137 plus one.
 */
internal val Res.string.identity_confirm_docs: StringResource by lazy {
      StringResource("string:identity_confirm_docs", "identity_confirm_docs", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6963, 65),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6603, 57),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6774, 57)
      ))
}

/**
 * The English range starts at 7029, which is 6963 plus 65 plus one, and covers 59 bytes.
 */
internal val Res.string.identity_docs_confirmed: StringResource by lazy {
      StringResource("string:identity_docs_confirmed", "identity_docs_confirmed", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7029, 59),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6661, 51),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6832, 51)
      ))
}

/**
 * English is the smaller size here, 36 against 40 in the other two files. The fallback offset 6884
 * is still 171 past the zh-TW offset 6713.
 */
internal val Res.string.identity_id_card: StringResource by lazy {
      StringResource("string:identity_id_card", "identity_id_card", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7089, 36),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6713, 40),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6884, 40)
      ))
}

internal val Res.string.identity_info_submitted: StringResource by lazy {
      StringResource("string:identity_info_submitted", "identity_info_submitted", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7126, 59),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6754, 51),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6925, 51)
      ))
}

/**
 * The sizes 186 and 194 are the largest ranges in this file. Each size counts bytes read from the
 * .cvr file, so a longer stored entry needs only a larger size and shifted offsets for the later
 * entries.
 */
internal val Res.string.identity_liveness_mobile_only_hint: StringResource by lazy {
      StringResource("string:identity_liveness_mobile_only_hint", "identity_liveness_mobile_only_hint", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7186, 186),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6806, 194),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6977, 194)
      ))
}

/**
 * All three sizes are 87. The zh-TW offset 7001 equals 6806 plus 194 plus one.
 */
internal val Res.string.identity_liveness_mobile_only_title: StringResource by lazy {
      StringResource("string:identity_liveness_mobile_only_title", "identity_liveness_mobile_only_title", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7373, 87),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7001, 87),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7172, 87)
      ))
}

/**
 * The English offset 7461 equals 7373 plus 87 plus one. Sizes are 59 in English and 55 in the
 * other two files.
 */
internal val Res.string.identity_liveness_start: StringResource by lazy {
      StringResource("string:identity_liveness_start", "identity_liveness_start", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7461, 59),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7089, 55),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7260, 55)
      ))
}

/**
 * The fallback size 87 is 4 bytes smaller than the zh-TW size 91, so the fallback content for this
 * key differs from zh-TW. The English size is 95.
 */
internal val Res.string.identity_need_phone: StringResource by lazy {
      StringResource("string:identity_need_phone", "identity_need_phone", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7521, 95),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7145, 91),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7316, 87)
      ))
}

/**
 * Default minus zh-TW offset is now 167 (7404 minus 7237), down 4 from 171 because of
 * identity_need_phone's sizes of 87 and 91.
 */
internal val Res.string.identity_operation_failed: StringResource by lazy {
      StringResource("string:identity_operation_failed", "identity_operation_failed", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7617, 57),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7237, 49),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7404, 49)
      ))
}

internal val Res.string.identity_real_name: StringResource by lazy {
      StringResource("string:identity_real_name", "identity_real_name", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7675, 42),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7287, 42),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7454, 42)
      ))
}

/**
 * Offsets keep the one-byte step in every file: in zh-TW, 7287 plus 42 ends at 7328, and this
 * range starts at 7330.
 */
internal val Res.string.identity_review_submitted: StringResource by lazy {
      StringResource("string:identity_review_submitted", "identity_review_submitted", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7718, 61),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7330, 53),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7497, 53)
      ))
}

/**
 * identity_status comes first among the status declarations, but its English range at 8157 lies
 * after identity_status_verified's (8112 plus 44 ends at 8155). The zh-TW offset 7725 is placed
 * the same way.
 */
internal val Res.string.identity_status: StringResource by lazy {
      StringResource("string:identity_status", "identity_status", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8157, 43),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7725, 39),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7892, 39)
      ))
}

/**
 * The English offset 7780 equals 7718 plus 61 plus one, directly after identity_review_submitted.
 * So the status_ variants come before identity_status itself in the files.
 */
internal val Res.string.identity_status_failed: StringResource by lazy {
      StringResource("string:identity_status_failed", "identity_status_failed", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7780, 58),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7384, 46),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7551, 46)
      ))
}

internal val Res.string.identity_status_need_manual: StringResource by lazy {
      StringResource("string:identity_status_need_manual", "identity_status_need_manual", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7839, 59),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7431, 55),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7598, 55)
      ))
}

/**
 * The English size is 66 against 54 in the other two files. The English range ends at 7964, and
 * identity_status_rejected starts at 7966.
 */
internal val Res.string.identity_status_need_video: StringResource by lazy {
      StringResource("string:identity_status_need_video", "identity_status_need_video", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7899, 66),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7487, 54),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7654, 54)
      ))
}

internal val Res.string.identity_status_rejected: StringResource by lazy {
      StringResource("string:identity_status_rejected", "identity_status_rejected", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7966, 44),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7542, 44),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7709, 44)
      ))
}

internal val Res.string.identity_status_under_review: StringResource by lazy {
      StringResource("string:identity_status_under_review", "identity_status_under_review", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8011, 52),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7587, 48),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7754, 48)
      ))
}

internal val Res.string.identity_status_unknown: StringResource by lazy {
      StringResource("string:identity_status_unknown", "identity_status_unknown", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8064, 47),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7636, 43),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7803, 43)
      ))
}

/**
 * The English range from 8112 for 44 bytes ends at 8155, and identity_status's range fills the
 * next slot at 8157.
 */
internal val Res.string.identity_status_verified: StringResource by lazy {
      StringResource("string:identity_status_verified", "identity_status_verified", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8112, 44),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7680, 44),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7847, 44)
      ))
}

/**
 * The English offset 8201 equals 8157 plus 43 plus one, so the step entries resume after
 * identity_status in the file order.
 */
internal val Res.string.identity_step_confirm: StringResource by lazy {
      StringResource("string:identity_step_confirm", "identity_step_confirm", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8201, 49),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7765, 45),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7932, 45)
      ))
}

internal val Res.string.identity_step_info: StringResource by lazy {
      StringResource("string:identity_step_info", "identity_step_info", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8251, 38),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7811, 42),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7978, 42)
      ))
}

internal val Res.string.identity_step_upload_docs: StringResource by lazy {
      StringResource("string:identity_step_upload_docs", "identity_step_upload_docs", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8290, 57),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7854, 49),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8021, 49)
      ))
}

internal val Res.string.identity_step_upload_video: StringResource by lazy {
      StringResource("string:identity_step_upload_video", "identity_step_upload_video", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8348, 54),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7904, 50),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8071, 50)
      ))
}

/**
 * English uses 50 bytes and the other two files use 46. The fallback offset 8122 minus the zh-TW
 * offset 7955 gives the same gap of 167 as before.
 */
internal val Res.string.identity_submit_failed: StringResource by lazy {
      StringResource("string:identity_submit_failed", "identity_submit_failed", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8403, 50),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7955, 46),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8122, 46)
      ))
}

internal val Res.string.identity_submit_info: StringResource by lazy {
      StringResource("string:identity_submit_info", "identity_submit_info", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8454, 56),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8002, 52),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8169, 52)
      ))
}

internal val Res.string.identity_submit_review: StringResource by lazy {
      StringResource("string:identity_submit_review", "identity_submit_review", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8511, 54),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8055, 46),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8222, 46)
      ))
}

/**
 * English stores 50 bytes here, more than the 38 in the other two files, so English offsets after
 * this point grow by 12 bytes more than the others.
 */
internal val Res.string.identity_title: StringResource by lazy {
      StringResource("string:identity_title", "identity_title", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8566, 50),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8102, 38),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8269, 38)
      ))
}

/**
 * Unlike the surrounding identity entries, English is the shorter range here: 48 bytes against 56
 * in the other two files.
 */
internal val Res.string.identity_upload_back: StringResource by lazy {
      StringResource("string:identity_upload_back", "identity_upload_back", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8617, 48),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8141, 56),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8308, 56)
      ))
}

internal val Res.string.identity_upload_front: StringResource by lazy {
      StringResource("string:identity_upload_front", "identity_upload_front", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8666, 49),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8198, 57),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8365, 57)
      ))
}

internal val Res.string.identity_upload_success: StringResource by lazy {
      StringResource("string:identity_upload_success", "identity_upload_success", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8716, 55),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8256, 47),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8423, 47)
      ))
}

internal val Res.string.identity_upload_video: StringResource by lazy {
      StringResource("string:identity_upload_video", "identity_upload_video", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8772, 65),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8304, 53),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8471, 53)
      ))
}

/**
 * The English size is 45 and the others are 53. The zh-TW offset 8358 equals 8304 plus 53 plus
 * one.
 */
internal val Res.string.identity_uploaded: StringResource by lazy {
      StringResource("string:identity_uploaded", "identity_uploaded", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8838, 45),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8358, 53),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8525, 53)
      ))
}

internal val Res.string.identity_verification: StringResource by lazy {
      StringResource("string:identity_verification", "identity_verification", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8884, 57),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8412, 45),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8579, 45)
      ))
}

/**
 * The English range of 72 bytes from 8942 ends at 9013, and login_devices begins at 9015.
 */
internal val Res.string.identity_video_submitted: StringResource by lazy {
      StringResource("string:identity_video_submitted", "identity_video_submitted", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8942, 72),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8458, 60),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8625, 60)
      ))
}

internal val Res.string.login_devices: StringResource by lazy {
      StringResource("string:login_devices", "login_devices", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 9015, 41),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8519, 45),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8686, 45)
      ))
}

/**
 * All three sizes differ: 26 in English, 22 in zh-TW and 30 in the fallback. That 8-byte gap
 * between fallback and zh-TW shifts every later fallback offset further than the zh-TW one.
 */
internal val Res.string.logout: StringResource by lazy {
      StringResource("string:logout", "logout", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 9057, 26),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8565, 22),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8732, 30)
      ))
}

/**
 * Default minus zh-TW offset goes from 167 to 175 here (8763 minus 8588), the +8 coming from
 * logout's fallback size of 30 against 22.
 */
internal val Res.string.me_title: StringResource by lazy {
      StringResource("string:me_title", "me_title", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 9084, 20),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8588, 24),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8763, 24)
      ))
}

/**
 * The gap is still 175 (8788 minus 8613). English uses 53 bytes and the other two files use 45.
 */
internal val Res.string.membership_center: StringResource by lazy {
      StringResource("string:membership_center", "membership_center", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 9105, 53),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8613, 45),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8788, 45)
      ))
}

internal val Res.string.membership_tab_traffic: StringResource by lazy {
      StringResource("string:membership_tab_traffic", "membership_tab_traffic", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 9159, 50),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8659, 46),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8834, 46)
      ))
}

/**
 * All three sizes are 42. The English offset 9210 equals 9159 plus 50 plus one.
 */
internal val Res.string.my_fish_snacks: StringResource by lazy {
      StringResource("string:my_fish_snacks", "my_fish_snacks", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 9210, 42),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8706, 42),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8881, 42)
      ))
}

internal val Res.string.my_orders: StringResource by lazy {
      StringResource("string:my_orders", "my_orders", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 9253, 29),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8749, 33),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8924, 33)
      ))
}

internal val Res.string.my_shares: StringResource by lazy {
      StringResource("string:my_shares", "my_shares", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 9283, 29),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8783, 33),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8958, 33)
      ))
}

/**
 * All three files store 27 bytes for this key, and the fallback and zh-TW offsets still differ by
 * 175 (8992 minus 8817).
 */
internal val Res.string.passkey: StringResource by lazy {
      StringResource("string:passkey", "passkey", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 9313, 27),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8817, 27),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8992, 27)
      ))
}

internal val Res.string.profile_home_settings: StringResource by lazy {
      StringResource("string:profile_home_settings", "profile_home_settings", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 9341, 45),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8845, 45),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9020, 45)
      ))
}

/**
 * English uses 31 bytes and the other two files use 39. The English offset 9387 equals 9341 plus
 * 45 plus one.
 */
internal val Res.string.relations_title: StringResource by lazy {
      StringResource("string:relations_title", "relations_title", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 9387, 31),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8891, 39),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9066, 39)
      ))
}

internal val Res.string.section_account: StringResource by lazy {
      StringResource("string:section_account", "section_account", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 9419, 35),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8931, 31),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9106, 31)
      ))
}

internal val Res.string.section_more: StringResource by lazy {
      StringResource("string:section_more", "section_more", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 9455, 28),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8963, 28),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9138, 28)
      ))
}

/**
 * English is 35 bytes and the others are 31, the same sizes as section_account. The zh-TW offset
 * 8992 follows section_more (8963 plus 28 plus one).
 */
internal val Res.string.section_service: StringResource by lazy {
      StringResource("string:section_service", "section_service", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 9484, 35),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8992, 31),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9167, 31)
      ))
}

internal val Res.string.share_preferences: StringResource by lazy {
      StringResource("string:share_preferences", "share_preferences", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 9520, 49),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 9024, 41),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9199, 41)
      ))
}

/**
 * The English range of 58 bytes starts at 9570, which is 9520 plus 49 plus one, after
 * share_preferences.
 */
internal val Res.string.wallet_consumption_history: StringResource by lazy {
      StringResource("string:wallet_consumption_history", "wallet_consumption_history", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 9570, 58),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 9066, 50),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9241, 50)
      ))
}

internal val Res.string.wallet_recharge_history: StringResource by lazy {
      StringResource("string:wallet_recharge_history", "wallet_recharge_history", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 9629, 55),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 9117, 47),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9292, 47)
      ))
}

/**
 * The English range ends at 9734, and the next English range, at 9736, is feature_about_enter's.
 * In the zh-TW file, this is followed by feature_about_enter at 9212 as well.
 */
internal val Res.string.wallet_traffic_history: StringResource by lazy {
      StringResource("string:wallet_traffic_history", "wallet_traffic_history", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 9685, 50),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 9165, 46),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9340, 46)
      ))
}

/**
 * The function is marked with the library's opt-in annotation InternalResourceApi, so any code
 * that calls it must opt in to that API. It reads each property once and stores the result under
 * its key in the given map, which forces every lazy handle above to be built. MutableMap.put
 * overwrites an existing value for the same key, so a map that already holds one of these keys
 * ends up with the handle from here. The map is changed in place and nothing is returned.
 */
@InternalResourceApi
internal fun _collectCommonMainString1Resources(map: MutableMap<String, StringResource>) {
  // Reading Res.string.devices_empty here is the first access unless the property was read
  // earlier, so its StringResource is built at this point. The value put returns for any earlier
  // entry is ignored.
  map.put("devices_empty", Res.string.devices_empty)
  map.put("devices_ip", Res.string.devices_ip)
  map.put("devices_kick_failed", Res.string.devices_kick_failed)
  map.put("devices_kick_success", Res.string.devices_kick_success)
  map.put("devices_load_failed", Res.string.devices_load_failed)
  map.put("devices_login_time", Res.string.devices_login_time)
  map.put("devices_title", Res.string.devices_title)
  map.put("devices_type_desktop", Res.string.devices_type_desktop)
  map.put("devices_type_generic", Res.string.devices_type_generic)
  map.put("devices_type_phone", Res.string.devices_type_phone)
  map.put("devices_type_tablet", Res.string.devices_type_tablet)
  map.put("devices_unknown", Res.string.devices_unknown)
  // The puts follow declaration order, so feature_coming_soon goes in before feature_about_enter
  // even though their ranges are far apart in the .cvr files. Lookups by key do not depend on that
  // order.
  map.put("feature_coming_soon", Res.string.feature_coming_soon)
  map.put("feature_about_enter", Res.string.feature_about_enter)
  map.put("feature_membership_coupons", Res.string.feature_membership_coupons)
  map.put("feature_membership_vip", Res.string.feature_membership_vip)
  map.put("feature_membership_wallet", Res.string.feature_membership_wallet)
  map.put("feature_orders", Res.string.feature_orders)
  map.put("feature_preferences_enter", Res.string.feature_preferences_enter)
  map.put("feature_share_prefs", Res.string.feature_share_prefs)
  map.put("feature_storage", Res.string.feature_storage)
  map.put("followers", Res.string.followers)
  map.put("following", Res.string.following)
  map.put("hero_default_name", Res.string.hero_default_name)
  map.put("hero_membership_default", Res.string.hero_membership_default)
  map.put("hero_membership_user", Res.string.hero_membership_user)
  map.put("hero_not_subscribed", Res.string.hero_not_subscribed)
  // The key "hero_traffic" must match the key literal in that property's StringResource. A typo
  // here would store the handle under a name the rest of the code never uses.
  map.put("hero_traffic", Res.string.hero_traffic)
  map.put("hero_traffic_meta_extra_only", Res.string.hero_traffic_meta_extra_only)
  map.put("hero_traffic_meta_with_quota", Res.string.hero_traffic_meta_with_quota)
  map.put("identity_bound_phone_hint", Res.string.identity_bound_phone_hint)
  map.put("identity_confirm_docs", Res.string.identity_confirm_docs)
  map.put("identity_docs_confirmed", Res.string.identity_docs_confirmed)
  map.put("identity_id_card", Res.string.identity_id_card)
  map.put("identity_info_submitted", Res.string.identity_info_submitted)
  map.put("identity_liveness_mobile_only_hint", Res.string.identity_liveness_mobile_only_hint)
  map.put("identity_liveness_mobile_only_title", Res.string.identity_liveness_mobile_only_title)
  map.put("identity_liveness_start", Res.string.identity_liveness_start)
  map.put("identity_need_phone", Res.string.identity_need_phone)
  map.put("identity_operation_failed", Res.string.identity_operation_failed)
  map.put("identity_real_name", Res.string.identity_real_name)
  map.put("identity_review_submitted", Res.string.identity_review_submitted)
  map.put("identity_status", Res.string.identity_status)
  map.put("identity_status_failed", Res.string.identity_status_failed)
  map.put("identity_status_need_manual", Res.string.identity_status_need_manual)
  map.put("identity_status_need_video", Res.string.identity_status_need_video)
  map.put("identity_status_rejected", Res.string.identity_status_rejected)
  map.put("identity_status_under_review", Res.string.identity_status_under_review)
  map.put("identity_status_unknown", Res.string.identity_status_unknown)
  map.put("identity_status_verified", Res.string.identity_status_verified)
  map.put("identity_step_confirm", Res.string.identity_step_confirm)
  map.put("identity_step_info", Res.string.identity_step_info)
  map.put("identity_step_upload_docs", Res.string.identity_step_upload_docs)
  map.put("identity_step_upload_video", Res.string.identity_step_upload_video)
  map.put("identity_submit_failed", Res.string.identity_submit_failed)
  map.put("identity_submit_info", Res.string.identity_submit_info)
  map.put("identity_submit_review", Res.string.identity_submit_review)
  map.put("identity_title", Res.string.identity_title)
  map.put("identity_upload_back", Res.string.identity_upload_back)
  map.put("identity_upload_front", Res.string.identity_upload_front)
  map.put("identity_upload_success", Res.string.identity_upload_success)
  map.put("identity_upload_video", Res.string.identity_upload_video)
  map.put("identity_uploaded", Res.string.identity_uploaded)
  map.put("identity_verification", Res.string.identity_verification)
  map.put("identity_video_submitted", Res.string.identity_video_submitted)
  map.put("login_devices", Res.string.login_devices)
  // The logout handle is stored under "logout", and its three entries carry different sizes, so
  // whichever file the runtime picks decides how many bytes are read.
  map.put("logout", Res.string.logout)
  map.put("me_title", Res.string.me_title)
  map.put("membership_center", Res.string.membership_center)
  map.put("membership_tab_traffic", Res.string.membership_tab_traffic)
  map.put("my_fish_snacks", Res.string.my_fish_snacks)
  map.put("my_orders", Res.string.my_orders)
  map.put("my_shares", Res.string.my_shares)
  map.put("passkey", Res.string.passkey)
  map.put("profile_home_settings", Res.string.profile_home_settings)
  map.put("relations_title", Res.string.relations_title)
  map.put("section_account", Res.string.section_account)
  map.put("section_more", Res.string.section_more)
  map.put("section_service", Res.string.section_service)
  map.put("share_preferences", Res.string.share_preferences)
  map.put("wallet_consumption_history", Res.string.wallet_consumption_history)
  map.put("wallet_recharge_history", Res.string.wallet_recharge_history)
  // This is the last of 83 puts, one for each property declared above. Afterwards the map holds
  // those 83 keys plus any other keys it already had.
  map.put("wallet_traffic_history", Res.string.wallet_traffic_history)
}
