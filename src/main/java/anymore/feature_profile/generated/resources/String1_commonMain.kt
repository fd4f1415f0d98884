/*
 * Declares lazily built Compose Multiplatform string resource handles and registers them by name
 * in a map the caller supplies. Each handle points at a byte range inside one of three compiled
 * .cvr string tables. Every handle carries three ResourceItem variants: an en one, a zh one
 * restricted to region TW, and one with an empty qualifier set, which is what remains when neither
 * of the others matches the current environment. Offsets and sizes must agree with the layout of
 * those tables, where consecutive entries sit one byte apart. Nothing is constructed until a
 * property is first read or the collector at the end walks them all.
 */
package anymore.feature_profile.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Path prefix shared by all 258 item paths below. A full path reads, for example,
 * composeResources/anymore.feature_profile.generated.resources/values-en/strings.commonMain.cvr.
 * Changing it moves every item path at once.
 */
private const val MD: String = "composeResources/anymore.feature_profile.generated.resources/"

/**
 * Extension property on Res.string whose lazy delegate builds the StringResource on first read and
 * returns that same instance afterwards. Kotlin's default lazy mode synchronizes the first build,
 * so concurrent first reads still create one object. The en item spans bytes 5284 to 5329 of its
 * table (5284 + 46 − 1).
 */
internal val Res.string.profile_stats_days: StringResource by lazy {
      // The first argument is the id, which is the key with a string: prefix. The second is the
      // bare key, which the collector uses as its map key. The third is the variant set; the
      // library picks one variant by matching its qualifiers against the current environment.
      StringResource("string:profile_stats_days", "profile_stats_days", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5284, 46),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5284, 50),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5280, 50)
      ))
}

/**
 * In the en table this range begins at 5331, one byte past the end of profile_stats_days (5284 +
 * 46 = 5330). Lengthening that earlier en text would therefore shift this offset and every later
 * one in the same table.
 */
internal val Res.string.profile_stats_downloads: StringResource by lazy {
      // The zh-TW and en offsets differ here (5335 versus 5331), while the default and en offsets
      // agree. Each table is laid out from its own entry lengths: the preceding en entry is 46
      // bytes and the preceding zh-TW one is 50 (5284 + 50 + 1 = 5335).
      StringResource("string:profile_stats_downloads", "profile_stats_downloads", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5331, 43),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5335, 39),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5331, 39)
      ))
}

/**
 * All three lengths are 39. The zh-TW and default offsets differ by 4 (5375 − 5371), which is the
 * gap between those two tables in every entry here, and the two always have equal lengths.
 */
internal val Res.string.profile_stats_transfers: StringResource by lazy {
      StringResource("string:profile_stats_transfers", "profile_stats_transfers", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5375, 39),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5375, 39),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5371, 39)
      ))
}

/**
 * The default range is 5411..5445 (5411 + 35 − 1). The next default entry, profile_theme_autumn,
 * starts at 5447, leaving the one-byte gap that separates consecutive entries.
 */
internal val Res.string.profile_stats_views: StringResource by lazy {
      StringResource("string:profile_stats_views", "profile_stats_views", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5415, 35),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5415, 35),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5411, 35)
      ))
}

/**
 * Although it is declared before the seasonal variants, this entry sits after profile_theme_winter
 * in all three tables. The en winter entry ends at 5680 (5645 + 36 − 1) and this one begins at
 * 5682, so declaration order does not follow byte order.
 */
internal val Res.string.profile_theme: StringResource by lazy {
      StringResource("string:profile_theme", "profile_theme", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5682, 29),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5658, 37),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5654, 37)
      ))
}

/**
 * The en range is 36 bytes here, against 32 in the other two tables. Each item records its own
 * length, so lengths need not match across languages.
 */
internal val Res.string.profile_theme_autumn: StringResource by lazy {
      StringResource("string:profile_theme_autumn", "profile_theme_autumn", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5451, 36),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5451, 32),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5447, 32)
      ))
}

/**
 * At 82 bytes in en (5488..5569), this is one of the longer entries. The en entry for
 * profile_theme_spring follows at 5571.
 */
internal val Res.string.profile_theme_hint: StringResource by lazy {
      StringResource("string:profile_theme_hint", "profile_theme_hint", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5488, 82),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5484, 74),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5480, 74)
      ))
}

/**
 * The zh-TW range is 5559..5590 (5559 + 32 − 1), ending one byte before profile_theme_summer's
 * zh-TW offset of 5592.
 */
internal val Res.string.profile_theme_spring: StringResource by lazy {
      StringResource("string:profile_theme_spring", "profile_theme_spring", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5571, 36),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5559, 32),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5555, 32)
      ))
}

/**
 * The offsets 5608, 5592 and 5588 each follow profile_theme_spring in their own table: 5571 + 36 +
 * 1, 5559 + 32 + 1 and 5555 + 32 + 1.
 */
internal val Res.string.profile_theme_summer: StringResource by lazy {
      StringResource("string:profile_theme_summer", "profile_theme_summer", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5608, 36),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5592, 32),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5588, 32)
      ))
}

/**
 * The default range is 5621..5652, and profile_theme follows it at 5654 after the one-byte gap.
 */
internal val Res.string.profile_theme_winter: StringResource by lazy {
      StringResource("string:profile_theme_winter", "profile_theme_winter", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5645, 36),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5625, 32),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5621, 32)
      ))
}

/**
 * The zh-TW and default ranges here are 97 bytes each, longer than the 93-byte en range. That is
 * the reverse of the seasonal entries, where en was the longest.
 */
internal val Res.string.profile_tip_follow_restricted: StringResource by lazy {
      StringResource("string:profile_tip_follow_restricted", "profile_tip_follow_restricted", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5712, 93),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5696, 97),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5692, 97)
      ))
}

/**
 * The default offset 5790 equals 5692 + 97 + 1, the end of profile_tip_follow_restricted plus the
 * gap. If that entry's default text changed without the table being rebuilt, this offset would
 * point at the wrong bytes.
 */
internal val Res.string.profile_tip_pin: StringResource by lazy {
      StringResource("string:profile_tip_pin", "profile_tip_pin", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5806, 67),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5794, 79),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5790, 79)
      ))
}

/**
 * The en and zh-TW items both start at 5874 only through arithmetic (5806 + 67 + 1 and 5794 + 79 +
 * 1). Their paths name different files, so the two ranges hold unrelated bytes.
 */
internal val Res.string.profile_tip_share_link: StringResource by lazy {
      StringResource("string:profile_tip_share_link", "profile_tip_share_link", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5874, 74),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5874, 66),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5870, 66)
      ))
}

/**
 * The zh-TW text spans 5941..6024 (84 bytes), 12 bytes more than the 72-byte en text.
 */
internal val Res.string.profile_tip_transfer: StringResource by lazy {
      StringResource("string:profile_tip_transfer", "profile_tip_transfer", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5949, 72),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5941, 84),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5937, 84)
      ))
}

/**
 * The en and default items share offset 6022 and length 82 but point into two distinct tables,
 * values-en and values. Only the zh-TW item starts elsewhere, at 6026.
 */
internal val Res.string.profile_tip_visibility: StringResource by lazy {
      StringResource("string:profile_tip_visibility", "profile_tip_visibility", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6022, 82),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6026, 82),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6022, 82)
      ))
}

/**
 * The en range is 6105..6138 and the default range is 6105..6142. The en table is therefore 4
 * bytes shorter up to here, and the next en entry, profile_title, begins at 6140 against 6144 in
 * the default table.
 */
internal val Res.string.profile_tips_title: StringResource by lazy {
      StringResource("string:profile_tips_title", "profile_tips_title", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6105, 34),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6109, 38),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6105, 38)
      ))
}

/**
 * The en offset 6140 trails the default offset 6144 by 4, while the zh-TW offset 6148 leads it by
 * 4.
 */
internal val Res.string.profile_title: StringResource by lazy {
      StringResource("string:profile_title", "profile_title", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6140, 33),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6148, 37),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6144, 37)
      ))
}

/**
 * All three items are 50 bytes long. The en range 6174..6223 ends one byte before
 * public_files_section begins at 6225 in that table.
 */
internal val Res.string.public_files_count: StringResource by lazy {
      StringResource("string:public_files_count", "public_files_count", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6174, 50),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6186, 50),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6182, 50)
      ))
}

/**
 * Lengths agree at 44 across the tables, so the 12-byte lead of zh-TW over en (6237 − 6225)
 * carries over unchanged to recent_empty (6282 − 6270).
 */
internal val Res.string.public_files_section: StringResource by lazy {
      StringResource("string:public_files_section", "public_files_section", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6225, 44),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6237, 44),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6233, 44)
      ))
}

/**
 * The default range is 6278..6321 (6278 + 44 − 1), and recent_since_days follows at 6323 in the
 * same table.
 */
internal val Res.string.recent_empty: StringResource by lazy {
      StringResource("string:recent_empty", "recent_empty", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6270, 44),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6282, 44),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6278, 44)
      ))
}

/**
 * The en text is 45 bytes and the others are 41, so the en offsets close 4 bytes of their lag
 * behind the default table. The lag is 6315 versus 6323 here and 6361 versus 6365 at recent_title.
 */
internal val Res.string.recent_since_days: StringResource by lazy {
      StringResource("string:recent_since_days", "recent_since_days", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6315, 45),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6327, 41),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6323, 41)
      ))
}

/**
 * The zh-TW range is 6369..6404 (36 bytes). The next zh-TW entry, report_description_label, starts
 * at 6406.
 */
internal val Res.string.recent_title: StringResource by lazy {
      StringResource("string:recent_title", "recent_title", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6361, 40),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6369, 36),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6365, 36)
      ))
}

/**
 * The en and default offsets meet at 6402, but the en text is 56 bytes against 48. The tables
 * therefore drift apart from here: report_failed begins at 6459 in en and at 6451 in the default
 * table.
 */
internal val Res.string.report_description_label: StringResource by lazy {
      StringResource("string:report_description_label", "report_description_label", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6402, 56),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6406, 48),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6402, 48)
      ))
}

/**
 * The zh-TW offset 6455 is 6406 + 48 + 1, the end of report_description_label's zh-TW range plus
 * the gap.
 */
internal val Res.string.report_failed: StringResource by lazy {
      StringResource("string:report_failed", "report_failed", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6459, 41),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6455, 37),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6451, 37)
      ))
}

/**
 * This is the first of the report reasons. The en range 6501..6555 is 12 bytes longer than the
 * 43-byte ranges in the other tables.
 */
internal val Res.string.report_reason_abuse: StringResource by lazy {
      StringResource("string:report_reason_abuse", "report_reason_abuse", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6501, 55),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6493, 43),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6489, 43)
      ))
}

/**
 * The en text runs 6557..6619, which is 63 bytes and 16 more than the 47 bytes in each of the
 * other tables.
 */
internal val Res.string.report_reason_copyright: StringResource by lazy {
      StringResource("string:report_reason_copyright", "report_reason_copyright", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6557, 63),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6537, 47),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6533, 47)
      ))
}

/**
 * The en offset 6621 is 40 bytes past the default offset 6581. That lead is the sum of the en
 * surpluses since report_description_label: 8 + 4 + 12 + 16.
 */
internal val Res.string.report_reason_fake_info: StringResource by lazy {
      StringResource("string:report_reason_fake_info", "report_reason_fake_info", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6621, 51),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6585, 47),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6581, 47)
      ))
}

/**
 * This en range, 6673..6707, is 8 bytes shorter than the 43-byte default range. The en lead over
 * the default table therefore drops from 44 bytes here (6673 − 6629) to 36 at report_reason_hate
 * (6709 − 6673).
 */
internal val Res.string.report_reason_fraud: StringResource by lazy {
      StringResource("string:report_reason_fraud", "report_reason_fraud", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6673, 35),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6633, 43),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6629, 43)
      ))
}

/**
 * All three lengths are 42. The en range is 6709..6750, and en report_reason_illegal follows at
 * 6752.
 */
internal val Res.string.report_reason_hate: StringResource by lazy {
      StringResource("string:report_reason_hate", "report_reason_hate", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6709, 42),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6677, 42),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6673, 42)
      ))
}

/**
 * The default range is 6716..6760 (45 bytes), with report_reason_impersonation next at 6762.
 */
internal val Res.string.report_reason_illegal: StringResource by lazy {
      StringResource("string:report_reason_illegal", "report_reason_illegal", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6752, 49),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6720, 45),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6716, 45)
      ))
}

/**
 * The zh-TW range is 6766..6816 and the default range is 6762..6812, 51 bytes each. The en range
 * is 55 bytes at 6802..6856.
 */
internal val Res.string.report_reason_impersonation: StringResource by lazy {
      StringResource("string:report_reason_impersonation", "report_reason_impersonation", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6802, 55),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6766, 51),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6762, 51)
      ))
}

/**
 * The en range 6858..6920 is 63 bytes, and the following en entry, report_reason_label, opens at
 * 6922.
 */
internal val Res.string.report_reason_inappropriate: StringResource by lazy {
      StringResource("string:report_reason_inappropriate", "report_reason_inappropriate", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6858, 63),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6818, 51),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6814, 51)
      ))
}

/**
 * The zh-TW range is 6870..6912 (43 bytes), and report_reason_minor_safety follows at 6914 in that
 * table.
 */
internal val Res.string.report_reason_label: StringResource by lazy {
      StringResource("string:report_reason_label", "report_reason_label", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6922, 47),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6870, 43),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6866, 43)
      ))
}

/**
 * The zh-TW and default texts are 58 bytes, longer than the 50-byte en text. The en range is
 * 6970..7019 and the default range is 6910..6967.
 */
internal val Res.string.report_reason_minor_safety: StringResource by lazy {
      StringResource("string:report_reason_minor_safety", "report_reason_minor_safety", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6970, 50),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6914, 58),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6910, 58)
      ))
}

/**
 * The ranges are 35 bytes in all three tables. The en lead over the default table is therefore 52
 * bytes on either side: 7021 − 6969 here and 7057 − 7005 at report_reason_phishing.
 */
internal val Res.string.report_reason_other: StringResource by lazy {
      StringResource("string:report_reason_other", "report_reason_other", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7021, 35),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6973, 35),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6969, 35)
      ))
}

/**
 * The en range is 7057..7106, 50 bytes, four more than the 46 bytes of the other two tables.
 */
internal val Res.string.report_reason_phishing: StringResource by lazy {
      StringResource("string:report_reason_phishing", "report_reason_phishing", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7057, 50),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7009, 46),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7005, 46)
      ))
}

/**
 * The default offset 7052 is 7005 + 46 + 1, directly after report_reason_phishing. The en offset
 * 7108 follows the same rule (7057 + 50 + 1).
 */
internal val Res.string.report_reason_pornography: StringResource by lazy {
      StringResource("string:report_reason_pornography", "report_reason_pornography", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7108, 53),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7056, 49),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7052, 49)
      ))
}

/**
 * The en range 7162..7214 is 53 bytes, 8 more than the 45-byte default range 7102..7146.
 */
internal val Res.string.report_reason_privacy: StringResource by lazy {
      StringResource("string:report_reason_privacy", "report_reason_privacy", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7162, 53),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7106, 45),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7102, 45)
      ))
}

/**
 * All three items are 58 bytes. The zh-TW range is 7152..7209, so report_reason_spam's zh-TW item
 * opens at 7211.
 */
internal val Res.string.report_reason_required: StringResource by lazy {
      StringResource("string:report_reason_required", "report_reason_required", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7216, 58),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7152, 58),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7148, 58)
      ))
}

/**
 * The en offset is 7216 + 58 + 1 = 7275, directly after report_reason_required. The en text is 34
 * bytes, 8 shorter than the others.
 */
internal val Res.string.report_reason_spam: StringResource by lazy {
      StringResource("string:report_reason_spam", "report_reason_spam", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7275, 34),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7211, 42),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7207, 42)
      ))
}

/**
 * The default range is 7250..7295 (46 bytes). The next default entry is report_result_ok at 7297.
 */
internal val Res.string.report_reason_violence: StringResource by lazy {
      StringResource("string:report_reason_violence", "report_reason_violence", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7310, 42),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7254, 46),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7250, 46)
      ))
}

/**
 * In en this is the shortest of the report strings, 28 bytes at 7353..7380, against 36 bytes in
 * the other tables.
 */
internal val Res.string.report_result_ok: StringResource by lazy {
      StringResource("string:report_result_ok", "report_result_ok", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7353, 28),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7301, 36),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7297, 36)
      ))
}

/**
 * The zh-TW range is 7338..7381 (44 bytes) and precedes require_follow_saved at 7383. The en entry
 * begins at 7382, one byte after report_result_ok's en range ends at 7380.
 */
internal val Res.string.report_submitted: StringResource by lazy {
      StringResource("string:report_submitted", "report_submitted", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7382, 48),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7338, 44),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7334, 44)
      ))
}

/**
 * The en range 7431..7506 is 76 bytes, eight more than the 68-byte ranges elsewhere. The en lead
 * over the default table therefore grows from 52 bytes (7431 − 7379) to 60 at retry (7508 − 7448).
 */
internal val Res.string.require_follow_saved: StringResource by lazy {
      StringResource("string:require_follow_saved", "require_follow_saved", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7431, 76),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7383, 68),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7379, 68)
      ))
}

/**
 * This is the shortest length here, 21 bytes in every table. The default range is 7448..7468, with
 * root_directory at 7470.
 */
internal val Res.string.retry: StringResource by lazy {
      StringResource("string:retry", "retry", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7508, 21),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7452, 21),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7448, 21)
      ))
}

/**
 * The en range 7530..7559 is 30 bytes, four fewer than the 34-byte zh-TW and default ranges.
 */
internal val Res.string.root_directory: StringResource by lazy {
      StringResource("string:root_directory", "root_directory", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7530, 30),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7474, 34),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7470, 34)
      ))
}

/**
 * The ranges are 35 bytes in every table. The en offset 7561 is 7530 + 30 + 1 and the default
 * offset 7505 is 7470 + 34 + 1, so each follows root_directory in its own table.
 */
internal val Res.string.save_failed: StringResource by lazy {
      StringResource("string:save_failed", "save_failed", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7561, 35),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7509, 35),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7505, 35)
      ))
}

/**
 * The en text is 44 bytes at 7597..7640, and the default text is 36 bytes at 7541..7576.
 */
internal val Res.string.save_success: StringResource by lazy {
      StringResource("string:save_success", "save_success", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7597, 44),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7545, 36),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7541, 36)
      ))
}

/**
 * All ranges are 42 bytes. The zh-TW range runs 7582..7623, and select_files_first opens at 7625
 * in the same table.
 */
internal val Res.string.search_placeholder: StringResource by lazy {
      StringResource("string:search_placeholder", "search_placeholder", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7642, 42),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7582, 42),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7578, 42)
      ))
}

/**
 * The default range is 7621..7670 (50 bytes). The default entry after it in byte order is
 * send_message_failed at 7672, not send_message.
 */
internal val Res.string.select_files_first: StringResource by lazy {
      StringResource("string:select_files_first", "select_files_first", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7685, 50),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7625, 50),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7621, 50)
      ))
}

/**
 * In every table this entry comes after send_message_failed in byte order, even though the two are
 * declared the other way round. For example, the default offset is 7672 + 79 + 1 = 7752.
 */
internal val Res.string.send_message: StringResource by lazy {
      StringResource("string:send_message", "send_message", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7840, 32),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7756, 32),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7752, 32)
      ))
}

/**
 * The en range 7736..7838 is 103 bytes, against 79 elsewhere. That adds 24 bytes to the en lead
 * over the default table, raising it from 64 (7685 − 7621) to 88 at send_message (7840 − 7752).
 */
internal val Res.string.send_message_failed: StringResource by lazy {
      StringResource("string:send_message_failed", "send_message_failed", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7736, 103),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7676, 79),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7672, 79)
      ))
}

/**
 * This entry is laid out after share_cover_traffic_hint in all three tables; in the default table,
 * 7785 + 192 + 1 = 7978. The zh-TW and default texts are 71 bytes and the en text is 63.
 */
internal val Res.string.share_cover_traffic: StringResource by lazy {
      StringResource("string:share_cover_traffic", "share_cover_traffic", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8066, 63),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7982, 71),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7978, 71)
      ))
}

/**
 * This is the longest entry here, 192 bytes in each table. The en range 7873..8064 ends one byte
 * before share_cover_traffic's en offset of 8066.
 */
internal val Res.string.share_cover_traffic_hint: StringResource by lazy {
      StringResource("string:share_cover_traffic_hint", "share_cover_traffic_hint", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7873, 192),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7789, 192),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7785, 192)
      ))
}

/**
 * The entry is 88 bytes in each table. The default range is 8050..8137, and share_prefs_title
 * follows at 8139.
 */
internal val Res.string.share_prefs_subtitle: StringResource by lazy {
      StringResource("string:share_prefs_subtitle", "share_prefs_subtitle", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8130, 88),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8054, 88),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8050, 88)
      ))
}

/**
 * The en range is 8219..8267 (49 bytes) and the default range is 8139..8179 (41 bytes). The en
 * lead over the default table is 80 bytes here (8219 − 8139).
 */
internal val Res.string.share_prefs_title: StringResource by lazy {
      StringResource("string:share_prefs_title", "share_prefs_title", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8219, 49),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8143, 41),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8139, 41)
      ))
}

/**
 * The zh-TW offset 8185 is 8143 + 41 + 1, the byte after share_prefs_title's zh-TW range.
 */
internal val Res.string.share_traffic_saved: StringResource by lazy {
      StringResource("string:share_traffic_saved", "share_traffic_saved", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8269, 67),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8185, 63),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8181, 63)
      ))
}

/**
 * The entry is 38 bytes in each table. The en range is 8337..8374, and sidebar_more_actions
 * follows at 8376.
 */
internal val Res.string.share_vip_only: StringResource by lazy {
      StringResource("string:share_vip_only", "share_vip_only", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8337, 38),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8249, 38),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8245, 38)
      ))
}

/**
 * The ranges are 44 bytes in every table, so the en lead over the default table stays at 92 bytes
 * across this entry: 8376 − 8284 here and 8421 − 8329 at sidebar_stats_title.
 */
internal val Res.string.sidebar_more_actions: StringResource by lazy {
      StringResource("string:sidebar_more_actions", "sidebar_more_actions", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8376, 44),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8288, 44),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8284, 44)
      ))
}

/**
 * The en text is 43 bytes, four short of the 47 bytes elsewhere. The zh-TW range is 8333..8379.
 */
internal val Res.string.sidebar_stats_title: StringResource by lazy {
      StringResource("string:sidebar_stats_title", "sidebar_stats_title", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8421, 43),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8333, 47),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8329, 47)
      ))
}

/**
 * The default range is 8377..8415 (39 bytes), and sort_file_size starts at 8417.
 */
internal val Res.string.sort_created_at: StringResource by lazy {
      StringResource("string:sort_created_at", "sort_created_at", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8465, 39),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8381, 39),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8377, 39)
      ))
}

/**
 * The en text is 34 bytes at 8505..8538, four shorter than the 38-byte zh-TW and default texts.
 */
internal val Res.string.sort_file_size: StringResource by lazy {
      StringResource("string:sort_file_size", "sort_file_size", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8505, 34),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8421, 38),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8417, 38)
      ))
}

/**
 * The entry is 29 bytes in every table. The en offset is 8505 + 34 + 1 = 8540 and the zh-TW offset
 * is 8421 + 38 + 1 = 8460.
 */
internal val Res.string.sort_name: StringResource by lazy {
      StringResource("string:sort_name", "sort_name", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8540, 29),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8460, 29),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8456, 29)
      ))
}

/**
 * The en text is 34 bytes at 8570..8603, and the others are 30 bytes. sort_order_desc follows at
 * 8605 in the en table.
 */
internal val Res.string.sort_order_asc: StringResource by lazy {
      StringResource("string:sort_order_asc", "sort_order_asc", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8570, 34),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8490, 30),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8486, 30)
      ))
}

/**
 * The en text is 39 bytes and the default text is 31 bytes at 8517..8547. submit's default range
 * opens at 8549.
 */
internal val Res.string.sort_order_desc: StringResource by lazy {
      StringResource("string:sort_order_desc", "sort_order_desc", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8605, 39),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8521, 31),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8517, 31)
      ))
}

/**
 * The entry is 22 bytes in every table. The zh-TW range is 8553..8574, followed by tab_files at
 * 8576.
 */
internal val Res.string.submit: StringResource by lazy {
      StringResource("string:submit", "submit", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8645, 22),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8553, 22),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8549, 22)
      ))
}

/**
 * The entry is 33 bytes throughout. The en lead over the default table is 96 bytes here (8668 −
 * 8572).
 */
internal val Res.string.tab_files: StringResource by lazy {
      StringResource("string:tab_files", "tab_files", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8668, 33),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8576, 33),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8572, 33)
      ))
}

/**
 * The en range 8702..8739 is 38 bytes against 34, which adds 4 to that lead. transfer_failed sits
 * at 8741 in en and at 8641 in the default table, 100 bytes apart.
 */
internal val Res.string.tab_recent: StringResource by lazy {
      StringResource("string:tab_recent", "tab_recent", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8702, 38),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8610, 34),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8606, 34)
      ))
}

/**
 * The default range is 8641..8679 (39 bytes), and transfer_folder_root follows at 8681.
 */
internal val Res.string.transfer_failed: StringResource by lazy {
      StringResource("string:transfer_failed", "transfer_failed", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8741, 39),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8645, 39),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8641, 39)
      ))
}

/**
 * The en text is 36 bytes at 8781..8816, and the zh-TW and default texts are 40 bytes each.
 */
internal val Res.string.transfer_folder_root: StringResource by lazy {
      StringResource("string:transfer_folder_root", "transfer_folder_root", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8781, 36),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8685, 40),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8681, 40)
      ))
}

/**
 * The entry is 44 bytes in each table. The zh-TW offset 8726 is 8685 + 40 + 1, following
 * transfer_folder_root in that table.
 */
internal val Res.string.transfer_select_here: StringResource by lazy {
      StringResource("string:transfer_select_here", "transfer_select_here", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8818, 44),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8726, 44),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8722, 44)
      ))
}

/**
 * The zh-TW and default texts are 66 bytes, 12 more than the 54-byte en text at 8863..8916.
 */
internal val Res.string.transfer_success_count: StringResource by lazy {
      StringResource("string:transfer_success_count", "transfer_success_count", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8863, 54),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8771, 66),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8767, 66)
      ))
}

/**
 * The entry is 45 bytes throughout. The default range is 8834..8878 (8834 + 45 − 1), with
 * unfollow_failed next at 8880.
 */
internal val Res.string.transfer_target_label: StringResource by lazy {
      StringResource("string:transfer_target_label", "transfer_target_label", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8918, 45),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8838, 45),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8834, 45)
      ))
}

/**
 * The en text is 43 bytes at 8964..9006, and the others are 47 bytes. en unfollow_success follows
 * at 9008.
 */
internal val Res.string.unfollow_failed: StringResource by lazy {
      StringResource("string:unfollow_failed", "unfollow_failed", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8964, 43),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8884, 47),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8880, 47)
      ))
}

/**
 * The zh-TW range is 8932..8975 (44 bytes). After it, the zh-TW table holds
 * verification_creator_desc at 8977, not verification_creator.
 */
internal val Res.string.unfollow_success: StringResource by lazy {
      StringResource("string:unfollow_success", "unfollow_success", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 9008, 40),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8932, 44),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8928, 44)
      ))
}

/**
 * In all three tables this entry comes after its _desc companion in byte order. The en offset is
 * 9049 + 101 + 1 = 9151 and the default offset is 8973 + 81 + 1 = 9055.
 */
internal val Res.string.verification_creator: StringResource by lazy {
      StringResource("string:verification_creator", "verification_creator", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 9151, 52),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 9059, 48),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9055, 48)
      ))
}

/**
 * The en range 9049..9149 is 101 bytes, 20 more than the 81-byte ranges in the other tables.
 */
internal val Res.string.verification_creator_desc: StringResource by lazy {
      StringResource("string:verification_creator_desc", "verification_creator_desc", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 9049, 101),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8977, 81),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8973, 81)
      ))
}

/**
 * The en offset is 9204 + 80 + 1 = 9285, so this follows verification_expert_desc, the same
 * desc-before-title order as the creator pair. The en text is 47 bytes and the others are 43.
 */
internal val Res.string.verification_expert: StringResource by lazy {
      StringResource("string:verification_expert", "verification_expert", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 9285, 47),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 9173, 43),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9169, 43)
      ))
}

/**
 * The en range is 9204..9283 (80 bytes) and the default range is 9104..9167 (64 bytes).
 * verification_expert follows at 9169 in the default table.
 */
internal val Res.string.verification_expert_desc: StringResource by lazy {
      StringResource("string:verification_expert_desc", "verification_expert_desc", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 9204, 80),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 9108, 64),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9104, 64)
      ))
}

/**
 * The en offset is 9285 + 47 + 1 = 9333, so in byte order this follows verification_expert. The en
 * text is 55 bytes and the others are 51.
 */
internal val Res.string.verification_granted_at: StringResource by lazy {
      StringResource("string:verification_granted_at", "verification_granted_at", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 9333, 55),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 9217, 51),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9213, 51)
      ))
}

/**
 * This entry is stored after verification_official_desc in every table. The default offset is 9265
 * + 70 + 1 = 9336 and the en offset is 9389 + 78 + 1 = 9468.
 */
internal val Res.string.verification_official: StringResource by lazy {
      StringResource("string:verification_official", "verification_official", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 9468, 53),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 9340, 45),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9336, 45)
      ))
}

/**
 * The default range is 9265..9334 (70 bytes). The zh-TW offset is 9217 + 51 + 1 = 9269, directly
 * after verification_granted_at in that table.
 */
internal val Res.string.verification_official_desc: StringResource by lazy {
      StringResource("string:verification_official_desc", "verification_official_desc", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 9389, 78),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 9269, 70),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9265, 70)
      ))
}

/**
 * The en offset is 9522 + 84 + 1 = 9607, after verification_org_member_desc. The entry is 47 bytes
 * in all three tables.
 */
internal val Res.string.verification_org_member: StringResource by lazy {
      StringResource("string:verification_org_member", "verification_org_member", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 9607, 47),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 9455, 47),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9451, 47)
      ))
}

/**
 * The en range is 9522..9605 (84 bytes) and the zh-TW range is 9386..9453 (68 bytes). The en
 * offset is 9468 + 53 + 1 = 9522, so this follows verification_official in the en table.
 */
internal val Res.string.verification_org_member_desc: StringResource by lazy {
      StringResource("string:verification_org_member_desc", "verification_org_member_desc", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 9522, 84),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 9386, 68),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9382, 68)
      ))
}

/**
 * The entry is 25 bytes in each table. The default offset is 9451 + 47 + 1 = 9499, after
 * verification_org_member.
 */
internal val Res.string.view_grid: StringResource by lazy {
      StringResource("string:view_grid", "view_grid", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 9655, 25),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 9503, 25),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9499, 25)
      ))
}

/**
 * This entry follows view_grid in every table, for example 9655 + 25 + 1 = 9681 in en. The ranges
 * are en 9681..9705, zh-TW 9529..9553 and default 9525..9549.
 */
internal val Res.string.view_list: StringResource by lazy {
      StringResource("string:view_list", "view_list", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 9681, 25),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 9529, 25),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9525, 25)
      ))
}

/**
 * Copies every handle declared above into the caller's map under its key, which is the same string
 * passed as the second StringResource argument. Each Res.string read forces that property's lazy
 * initializer, so one call builds all 86 StringResource objects. put replaces any value already
 * stored under a key, so an overlapping key overwrites the earlier entry. The function carries the
 * library's internal-API opt-in annotation, so code using it must opt in.
 */
@InternalResourceApi
internal fun _collectCommonMainString1Resources(map: MutableMap<String, StringResource>) {
  // Keys are the bare names without the string: prefix that the resource ids carry, and lookups
  // must use exactly this spelling.
  map.put("profile_stats_days", Res.string.profile_stats_days)
  map.put("profile_stats_downloads", Res.string.profile_stats_downloads)
  map.put("profile_stats_transfers", Res.string.profile_stats_transfers)
  map.put("profile_stats_views", Res.string.profile_stats_views)
  // profile_theme goes in before its seasonal variants, following declaration order rather than
  // table byte order. The map depends only on keys, not on offsets.
  map.put("profile_theme", Res.string.profile_theme)
  map.put("profile_theme_autumn", Res.string.profile_theme_autumn)
  map.put("profile_theme_hint", Res.string.profile_theme_hint)
  map.put("profile_theme_spring", Res.string.profile_theme_spring)
  map.put("profile_theme_summer", Res.string.profile_theme_summer)
  map.put("profile_theme_winter", Res.string.profile_theme_winter)
  map.put("profile_tip_follow_restricted", Res.string.profile_tip_follow_restricted)
  map.put("profile_tip_pin", Res.string.profile_tip_pin)
  map.put("profile_tip_share_link", Res.string.profile_tip_share_link)
  map.put("profile_tip_transfer", Res.string.profile_tip_transfer)
  map.put("profile_tip_visibility", Res.string.profile_tip_visibility)
  map.put("profile_tips_title", Res.string.profile_tips_title)
  map.put("profile_title", Res.string.profile_title)
  map.put("public_files_count", Res.string.public_files_count)
  map.put("public_files_section", Res.string.public_files_section)
  map.put("recent_empty", Res.string.recent_empty)
  map.put("recent_since_days", Res.string.recent_since_days)
  map.put("recent_title", Res.string.recent_title)
  map.put("report_description_label", Res.string.report_description_label)
  map.put("report_failed", Res.string.report_failed)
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
  map.put("report_result_ok", Res.string.report_result_ok)
  map.put("report_submitted", Res.string.report_submitted)
  map.put("require_follow_saved", Res.string.require_follow_saved)
  map.put("retry", Res.string.retry)
  map.put("root_directory", Res.string.root_directory)
  map.put("save_failed", Res.string.save_failed)
  map.put("save_success", Res.string.save_success)
  map.put("search_placeholder", Res.string.search_placeholder)
  map.put("select_files_first", Res.string.select_files_first)
  // send_message is put before send_message_failed, although every table stores them the other way
  // round. Byte layout has no bearing on the map.
  map.put("send_message", Res.string.send_message)
  map.put("send_message_failed", Res.string.send_message_failed)
  map.put("share_cover_traffic", Res.string.share_cover_traffic)
  map.put("share_cover_traffic_hint", Res.string.share_cover_traffic_hint)
  map.put("share_prefs_subtitle", Res.string.share_prefs_subtitle)
  map.put("share_prefs_title", Res.string.share_prefs_title)
  map.put("share_traffic_saved", Res.string.share_traffic_saved)
  map.put("share_vip_only", Res.string.share_vip_only)
  map.put("sidebar_more_actions", Res.string.sidebar_more_actions)
  map.put("sidebar_stats_title", Res.string.sidebar_stats_title)
  map.put("sort_created_at", Res.string.sort_created_at)
  map.put("sort_file_size", Res.string.sort_file_size)
  map.put("sort_name", Res.string.sort_name)
  map.put("sort_order_asc", Res.string.sort_order_asc)
  map.put("sort_order_desc", Res.string.sort_order_desc)
  map.put("submit", Res.string.submit)
  map.put("tab_files", Res.string.tab_files)
  map.put("tab_recent", Res.string.tab_recent)
  map.put("transfer_failed", Res.string.transfer_failed)
  map.put("transfer_folder_root", Res.string.transfer_folder_root)
  map.put("transfer_select_here", Res.string.transfer_select_here)
  map.put("transfer_success_count", Res.string.transfer_success_count)
  map.put("transfer_target_label", Res.string.transfer_target_label)
  map.put("unfollow_failed", Res.string.unfollow_failed)
  map.put("unfollow_success", Res.string.unfollow_success)
  // The verification pairs are put in title-then-desc order, the reverse of their byte order in
  // each table.
  map.put("verification_creator", Res.string.verification_creator)
  map.put("verification_creator_desc", Res.string.verification_creator_desc)
  map.put("verification_expert", Res.string.verification_expert)
  map.put("verification_expert_desc", Res.string.verification_expert_desc)
  map.put("verification_granted_at", Res.string.verification_granted_at)
  map.put("verification_official", Res.string.verification_official)
  map.put("verification_official_desc", Res.string.verification_official_desc)
  map.put("verification_org_member", Res.string.verification_org_member)
  map.put("verification_org_member_desc", Res.string.verification_org_member_desc)
  map.put("view_grid", Res.string.view_grid)
  // This is the final put. After it the map holds these 86 keys, plus whatever the caller had
  // already stored under other keys.
  map.put("view_list", Res.string.view_list)
}
