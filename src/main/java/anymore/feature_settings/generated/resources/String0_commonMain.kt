/*
 * Declares lazily built StringResource values and a function that copies them all into a caller's
 * map. Each value pairs an id and a key with three ResourceItem entries, one each for English,
 * Chinese with region TW, and no qualifier. Each entry names a byte offset and byte length inside
 * a strings.commonMain.cvr file under the MD prefix. The resources library picks the entry whose
 * qualifiers fit the current locale and reads only that byte range, so every path, offset and size
 * literal must agree with the packaged files. The collector reads every property, which builds
 * each resource on first use and overwrites any map entry that has the same key.
 */
package anymore.feature_settings.generated.resources

import kotlin.collections.MutableMap
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Prefix joined to every item path in this file, giving for example
 * "${MD}values-en/strings.commonMain.cvr". It must equal the directory under which the three .cvr
 * files are packaged, because all items are built from it. If it drifts, every resource here
 * points at a path that does not hold its bytes, not just one of them.
 */
private const val MD: String = "composeResources/anymore.feature_settings.generated.resources/"

/**
 * An extension property cannot hold a backing field, so the lazy delegate keeps the
 * StringResource, and that delegate is stored once at top level and shared by every receiver. The
 * initializer runs on the first read only. Kotlin's default lazy mode is synchronized, so two
 * threads reading at the same moment still build one instance.
 */
internal val Res.string.about_already_latest: StringResource by lazy {
      // Arguments are positional: the id (the key with a "string:" prefix), the bare key the
      // collector below also uses, then the items. Each item gives its qualifiers, path, byte
      // offset and byte length. Here the English text covers bytes 10 to 85 (10 + 76 = 86,
      // exclusive). The next English entry, about_app_name, starts at 87, so consecutive entries
      // in a file are one byte apart.
      StringResource("string:about_already_latest", "about_already_latest", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 10, 76),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 10, 64),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 64),
      ))
    }

/**
 * Sizes are byte counts within each file, so a translation's length need not match the English
 * one. This entry is 42 bytes in all three files, while about_already_latest is 76 bytes in
 * English and 64 in the other two.
 */
internal val Res.string.about_app_name: StringResource by lazy {
      // Selection runs on qualifiers. An English locale of any region matches the "en" item
      // because that item names no region. Chinese with region TW matches the zh + TW item. Every
      // other locale, including Chinese with another region, falls to the item whose qualifier set
      // is empty, which is why that item must stay present.
      StringResource("string:about_app_name", "about_app_name", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 87, 42),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 75, 42),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 75, 42),
      ))
    }

/**
 * Offsets in each file advance on their own. The English entry ends at 130 + 93 = 223, so the next
 * English entry starts at 224. The Chinese and unqualified entries sit at 118 with 81 bytes, so
 * their next entry starts at 200.
 */
internal val Res.string.about_check_update_failed: StringResource by lazy {
      StringResource("string:about_check_update_failed", "about_check_update_failed", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 130, 93),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 118, 81),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 118, 81),
      ))
    }

/**
 * Offset 419 comes after about_contact_close (224), about_contact_email (260), about_contact_phone
 * (308) and about_contact_subtitle (356). Byte positions in the .cvr files do not follow
 * declaration order here, so an offset cannot be inferred from where a property sits. Each literal
 * has to be checked against its own entry.
 */
internal val Res.string.about_contact: StringResource by lazy {
      StringResource("string:about_contact", "about_contact", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 419, 37),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 383, 37),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 383, 37),
      ))
    }

/**
 * 224 is 130 + 93 + 1, the position just after about_check_update_failed in the English file. In
 * the other two files 200 = 118 + 81 + 1 in the same way.
 */
internal val Res.string.about_contact_close: StringResource by lazy {
      StringResource("string:about_contact_close", "about_contact_close", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 224, 35),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 200, 35),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 200, 35),
      ))
    }

/**
 * English is 47 bytes against 43 elsewhere, so the two chains drift apart by 4 bytes per entry
 * like this. The gap between English and Chinese offsets is 24 here (260 against 236), 28 at
 * about_contact_phone and 32 at about_contact_subtitle.
 */
internal val Res.string.about_contact_email: StringResource by lazy {
      StringResource("string:about_contact_email", "about_contact_email", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 260, 47),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 236, 43),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 236, 43),
      ))
    }

/**
 * 308 = 260 + 47 + 1 and 280 = 236 + 43 + 1, each being the position after the email entry in its
 * own file.
 */
internal val Res.string.about_contact_phone: StringResource by lazy {
      StringResource("string:about_contact_phone", "about_contact_phone", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 308, 47),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 280, 43),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 280, 43),
      ))
    }

/**
 * 62 bytes against 58 widens the gap again. about_contact follows at 356 + 62 + 1 = 419 in English
 * and at 324 + 58 + 1 = 383 in the other files, a difference of 36.
 */
internal val Res.string.about_contact_subtitle: StringResource by lazy {
      StringResource("string:about_contact_subtitle", "about_contact_subtitle", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 356, 62),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 324, 58),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 324, 58),
      ))
    }

/**
 * 107 English bytes against 95 adds 12 to the gap, so about_feature_security_desc sits at 565
 * against 517, a difference of 48. This English entry ends at 563, and the separating byte is 564.
 */
internal val Res.string.about_copyright: StringResource by lazy {
      StringResource("string:about_copyright", "about_copyright", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 457, 107),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 421, 95),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 421, 95),
      ))
    }

/**
 * Stored at 657 = 565 + 91 + 1, directly after its own _desc entry. The description precedes the
 * base key in every file, and the same order holds for the speed and storage pairs below.
 */
internal val Res.string.about_feature_security: StringResource by lazy {
      StringResource("string:about_feature_security", "about_feature_security", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 657, 54),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 605, 46),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 605, 46),
      ))
    }

/**
 * The same chain holds in the other files: 517 + 87 + 1 = 605, which is about_feature_security's
 * offset there.
 */
internal val Res.string.about_feature_security_desc: StringResource by lazy {
      StringResource("string:about_feature_security_desc", "about_feature_security_desc", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 565, 91),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 517, 87),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 517, 87),
      ))
    }

/**
 * about_feature_speed_desc covers English bytes 712 to 811, so this entry starts at 813 after the
 * separating byte at 812. The other files give 652 + 96 + 1 = 749.
 */
internal val Res.string.about_feature_speed: StringResource by lazy {
      StringResource("string:about_feature_speed", "about_feature_speed", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 813, 47),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 749, 43),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 749, 43),
      ))
    }

/**
 * English is 100 bytes and the others 96, so the English lead grows by 4. It is 60 here (712
 * against 652) and 64 at about_feature_speed (813 against 749).
 */
internal val Res.string.about_feature_speed_desc: StringResource by lazy {
      StringResource("string:about_feature_speed_desc", "about_feature_speed_desc", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 712, 100),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 652, 96),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 652, 96),
      ))
    }

/**
 * 956 = 861 + 94 + 1 in English and 884 = 793 + 90 + 1 elsewhere, after the storage description as
 * with the other feature pairs.
 */
internal val Res.string.about_feature_storage: StringResource by lazy {
      StringResource("string:about_feature_storage", "about_feature_storage", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 956, 49),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 884, 45),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 884, 45),
      ))
    }

/**
 * Sits at 861 = 813 + 47 + 1, right after about_feature_speed, so the three feature pairs fill one
 * unbroken run of bytes from 565 to 1004 in English.
 */
internal val Res.string.about_feature_storage_desc: StringResource by lazy {
      StringResource("string:about_feature_storage_desc", "about_feature_storage_desc", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 861, 94),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 793, 90),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 793, 90),
      ))
    }

/**
 * Here the Chinese and unqualified items are longer than English, 69 bytes against 57. The English
 * chain still runs ahead, because earlier English entries were longer. The gap shrinks from 76
 * (1006 against 930) to 64 at about_legal_subtitle (1064 against 1000).
 */
internal val Res.string.about_icp: StringResource by lazy {
      StringResource("string:about_icp", "about_icp", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1006, 57),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 930, 69),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 930, 69),
      ))
    }

/**
 * 48 English bytes against 52 narrows the gap by another 4, giving 1113 against 1053 for
 * about_personal_info_collection.
 */
internal val Res.string.about_legal_subtitle: StringResource by lazy {
      StringResource("string:about_legal_subtitle", "about_legal_subtitle", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1064, 48),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1000, 52),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1000, 52),
      ))
    }

internal val Res.string.about_personal_info_collection: StringResource by lazy {
      // The call only breaks across lines after the id. Id, key and item set are positional, so
      // swapping the first two strings would compile but give the resource a wrong id and key.
      StringResource("string:about_personal_info_collection",
      "about_personal_info_collection", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1113, 86),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1053, 74),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1053, 74),
      ))
    }

/**
 * 1200 = 1113 + 86 + 1 and 1128 = 1053 + 74 + 1. English runs 12 bytes longer on the previous
 * entry, which restores the gap to 72.
 */
internal val Res.string.about_privacy: StringResource by lazy {
      StringResource("string:about_privacy", "about_privacy", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1200, 41),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1128, 37),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1128, 37),
      ))
    }

/**
 * 109 English bytes against 97 adds 12 more. about_tagline then sits at 1352 against 1264.
 */
internal val Res.string.about_public_security: StringResource by lazy {
      StringResource("string:about_public_security", "about_public_security", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1242, 109),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1166, 97),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1166, 97),
      ))
    }

/**
 * Up to this entry the zh-TW and unqualified files have identical offsets and sizes. Both start
 * this entry at 1264, but the zh-TW item is 69 bytes and the unqualified one 65. From the next
 * entry on, unqualified offsets trail zh-TW by 4.
 */
internal val Res.string.about_tagline: StringResource by lazy {
      StringResource("string:about_tagline", "about_tagline", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1352, 69),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1264, 69),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1264, 65),
      ))
    }

/**
 * 1334 = 1264 + 69 + 1 in zh-TW and 1330 = 1264 + 65 + 1 in the unqualified file. The sizes agree
 * again here (97 each), so the 4-byte lag holds until another pair of sizes differs.
 */
internal val Res.string.about_telecom_license: StringResource by lazy {
      StringResource("string:about_telecom_license", "about_telecom_license", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1422, 89),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1334, 97),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1330, 97),
      ))
    }

/**
 * English 1512 = 1422 + 89 + 1. zh-TW 1432 and unqualified 1428 keep the 4-byte lag set by
 * about_tagline.
 */
internal val Res.string.about_terms: StringResource by lazy {
      StringResource("string:about_terms", "about_terms", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1512, 43),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1432, 35),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1428, 35),
      ))
    }

/**
 * 1556 = 1512 + 43 + 1 in English. The two Chinese-side files still differ by exactly 4 (1468
 * against 1464), with equal sizes of 81.
 */
internal val Res.string.about_third_party_sharing: StringResource by lazy {
      StringResource("string:about_third_party_sharing",
      "about_third_party_sharing", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1556, 65),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1468, 81),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1464, 81),
      ))
    }

/**
 * 27 bytes in all three files. In English it starts at 1556 + 65 + 1 = 1622.
 */
internal val Res.string.about_title: StringResource by lazy {
      StringResource("string:about_title", "about_title", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1622, 27),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1550, 27),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1546, 27),
      ))
    }

/**
 * 40 bytes everywhere. 1650 = 1622 + 27 + 1, 1578 = 1550 + 27 + 1 and 1574 = 1546 + 27 + 1, so
 * each file's chain moves by the same amount.
 */
internal val Res.string.about_track_beta: StringResource by lazy {
      StringResource("string:about_track_beta", "about_track_beta", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1650, 40),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1578, 40),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1574, 40),
      ))
    }

/**
 * 49 English bytes against 45. The next English entry in byte order is about_website_subtitle at
 * 1691 + 49 + 1 = 1741, not about_website.
 */
internal val Res.string.about_version: StringResource by lazy {
      StringResource("string:about_version", "about_version", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1691, 49),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1619, 45),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1615, 45),
      ))
    }

/**
 * about_website comes after its subtitle: 1796 = 1741 + 54 + 1. It is the last about entry by byte
 * position, since 1796 + 33 + 1 = 1830 begins the biometry block.
 */
internal val Res.string.about_website: StringResource by lazy {
      StringResource("string:about_website", "about_website", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1796, 33),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1720, 29),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1716, 29),
      ))
    }

/**
 * 54 bytes in every file, at 1741, 1665 and 1661. The last two keep the 4-byte lag.
 */
internal val Res.string.about_website_subtitle: StringResource by lazy {
      StringResource("string:about_website_subtitle", "about_website_subtitle", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1741, 54),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1665, 54),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1661, 54),
      ))
    }

internal val Res.string.app_lock_biometry_alert_enable: StringResource by lazy {
      // First app_lock entry. 1830, 1750 and 1746 continue the about block's chains with no extra
      // bytes between the two groups.
      StringResource("string:app_lock_biometry_alert_enable",
      "app_lock_biometry_alert_enable", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1830, 50),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1750, 46),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1746, 46),
      ))
    }

internal val Res.string.app_lock_biometry_alert_later: StringResource by lazy {
      // 1881 = 1830 + 50 + 1 in English. 1797 = 1750 + 46 + 1 in zh-TW and 1793 = 1746 + 46 + 1
      // unqualified.
      StringResource("string:app_lock_biometry_alert_later",
      "app_lock_biometry_alert_later", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1881, 49),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1797, 45),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1793, 45),
      ))
    }

internal val Res.string.app_lock_biometry_alert_message: StringResource by lazy {
      // English is 20 bytes longer here (119 against 99). That pushes about_... rather
      // app_lock_biometry_alert_title to 2051 in English against 1943 in zh-TW.
      StringResource("string:app_lock_biometry_alert_message",
      "app_lock_biometry_alert_message", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1931, 119),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1843, 99),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1839, 99),
      ))
    }

internal val Res.string.app_lock_biometry_alert_title: StringResource by lazy {
      // The Chinese-side item is longer here, 65 bytes against 61. The English lead therefore
      // drops by 4 at app_lock_biometry_disable_reason: 2113 against 2009.
      StringResource("string:app_lock_biometry_alert_title",
      "app_lock_biometry_alert_title", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2051, 61),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1943, 65),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1939, 65),
      ))
    }

internal val Res.string.app_lock_biometry_disable_reason: StringResource by lazy {
      // 2113 = 2051 + 61 + 1. zh-TW 2009 = 1943 + 65 + 1 and unqualified 2005 = 1939 + 65 + 1.
      StringResource("string:app_lock_biometry_disable_reason",
      "app_lock_biometry_disable_reason", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2113, 76),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2009, 80),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2005, 80),
      ))
    }

internal val Res.string.app_lock_biometry_enable_reason: StringResource by lazy {
      // 2190 = 2113 + 76 + 1 in English. This entry is 79 bytes in English and 75 in the others.
      StringResource("string:app_lock_biometry_enable_reason",
      "app_lock_biometry_enable_reason", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2190, 79),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2090, 75),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2086, 75),
      ))
    }

internal val Res.string.app_lock_biometry_face: StringResource by lazy {
      // 38 bytes in all three files. Offsets 2270, 2166 and 2162 each follow the enable-reason
      // entry plus one byte.
      StringResource("string:app_lock_biometry_face",
      "app_lock_biometry_face", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2270, 38),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2166, 38),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2162, 38),
      ))
    }

internal val Res.string.app_lock_biometry_fingerprint: StringResource by lazy {
      // 53 English bytes against 45, so app_lock_biometry_generic begins at 2363 in English and
      // 2251 in zh-TW.
      StringResource("string:app_lock_biometry_fingerprint",
      "app_lock_biometry_fingerprint", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2309, 53),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2205, 45),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2201, 45),
      ))
    }

internal val Res.string.app_lock_biometry_generic: StringResource by lazy {
      // Same size, 49 bytes, everywhere. The gap between English and zh-TW stays at 112 into
      // app_lock_biometry_row (2413 against 2301).
      StringResource("string:app_lock_biometry_generic",
      "app_lock_biometry_generic", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2363, 49),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2251, 49),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2247, 49),
      ))
    }

internal val Res.string.app_lock_biometry_row: StringResource by lazy {
      // 53 against 45 bytes again widens the English lead by 8, giving 120 at
      // app_lock_biometry_tap_hint (2467 against 2347).
      StringResource("string:app_lock_biometry_row",
      "app_lock_biometry_row", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2413, 53),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2301, 45),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2297, 45),
      ))
    }

internal val Res.string.app_lock_biometry_tap_hint: StringResource by lazy {
      // 66 bytes in every file. The three offsets 2467, 2347 and 2343 keep their differences
      // unchanged into the next entry.
      StringResource("string:app_lock_biometry_tap_hint",
      "app_lock_biometry_tap_hint", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2467, 66),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2347, 66),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2343, 66),
      ))
    }

internal val Res.string.app_lock_biometry_unlock_reason: StringResource by lazy {
      // 59 bytes everywhere. It starts at 2534 = 2467 + 66 + 1 in English.
      StringResource("string:app_lock_biometry_unlock_reason",
      "app_lock_biometry_unlock_reason", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2534, 59),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2414, 59),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2410, 59),
      ))
    }

internal val Res.string.app_lock_change_confirm_title: StringResource by lazy {
      // 2594 = 2534 + 59 + 1. English is 69 bytes here and the others 65.
      StringResource("string:app_lock_change_confirm_title",
      "app_lock_change_confirm_title", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2594, 69),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2474, 65),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2470, 65),
      ))
    }

internal val Res.string.app_lock_change_current_title: StringResource by lazy {
      // 69 bytes in all three files, at 2664, 2540 and 2536.
      StringResource("string:app_lock_change_current_title",
      "app_lock_change_current_title", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2664, 69),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2540, 69),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2536, 69),
      ))
    }

internal val Res.string.app_lock_change_new_title: StringResource by lazy {
      // This English entry ends at 2734 + 69 = 2803. The entry at 2804 is
      // app_lock_change_pin_success, not app_lock_change_pin, so the _success text is stored
      // before its base key.
      StringResource("string:app_lock_change_new_title",
      "app_lock_change_new_title", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2734, 69),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2610, 65),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2606, 65),
      ))
    }

internal val Res.string.app_lock_change_pin: StringResource by lazy {
      // 2864 = 2804 + 59 + 1, after app_lock_change_pin_success. In zh-TW, 2740 = 2676 + 63 + 1.
      StringResource("string:app_lock_change_pin", "app_lock_change_pin", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2864, 47),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2740, 51),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2736, 51),
      ))
    }

internal val Res.string.app_lock_change_pin_success: StringResource by lazy {
      // English is shorter here, 59 bytes against 63, so the English lead narrows by 4 across this
      // entry.
      StringResource("string:app_lock_change_pin_success",
      "app_lock_change_pin_success", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2804, 59),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2676, 63),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2672, 63),
      ))
    }

internal val Res.string.app_lock_delete_digit: StringResource by lazy {
      // 2912 = 2864 + 47 + 1, returning to the declared order after the change_pin pair. It is 37
      // bytes in every file.
      StringResource("string:app_lock_delete_digit", "app_lock_delete_digit", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2912, 37),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2792, 37),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2788, 37),
      ))
    }

internal val Res.string.app_lock_disable_pin_title: StringResource by lazy {
      // 2950 = 2912 + 37 + 1. English 82 bytes against 74 elsewhere.
      StringResource("string:app_lock_disable_pin_title",
      "app_lock_disable_pin_title", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2950, 82),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2830, 74),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2826, 74),
      ))
    }

internal val Res.string.app_lock_disabled_toast: StringResource by lazy {
      // 3033 = 2950 + 82 + 1 in English and 2905 = 2830 + 74 + 1 in zh-TW.
      StringResource("string:app_lock_disabled_toast",
      "app_lock_disabled_toast", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 3033, 59),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2905, 55),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2901, 55),
      ))
    }

internal val Res.string.app_lock_enabled_toast: StringResource by lazy {
      // 54 bytes in all three files, at 3093, 2961 and 2957. The unqualified lag behind zh-TW is
      // still 4 here.
      StringResource("string:app_lock_enabled_toast", "app_lock_enabled_toast", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 3093, 54),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2961, 54),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2957, 54),
      ))
    }

internal val Res.string.app_lock_footer: StringResource by lazy {
      // This is the second place where zh-TW and unqualified sizes differ: 155 against 147 bytes.
      // The unqualified lag widens from 4 to 12, as app_lock_forgot_confirm shows. English is the
      // longest at 187 bytes.
      StringResource("string:app_lock_footer", "app_lock_footer", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 3148, 187),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 3016, 155),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3012, 147),
      ))
    }

internal val Res.string.app_lock_forgot_confirm: StringResource by lazy {
      // 3172 = 3016 + 155 + 1 and 3160 = 3012 + 147 + 1, giving the new 12-byte lag. English sits
      // at 3336 = 3148 + 187 + 1.
      StringResource("string:app_lock_forgot_confirm",
      "app_lock_forgot_confirm", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 3336, 55),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 3172, 51),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3160, 51),
      ))
    }

internal val Res.string.app_lock_forgot_message: StringResource by lazy {
      // 163 English bytes against 131, so the English lead grows by 32 in one entry, to 200 at
      // app_lock_forgot_passcode (3556 against 3356).
      StringResource("string:app_lock_forgot_message",
      "app_lock_forgot_message", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 3392, 163),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 3224, 131),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3212, 131),
      ))
    }

internal val Res.string.app_lock_forgot_passcode: StringResource by lazy {
      // 3556 = 3392 + 163 + 1 in English, 3356 = 3224 + 131 + 1 in zh-TW and 3344 = 3212 + 131 + 1
      // unqualified.
      StringResource("string:app_lock_forgot_passcode",
      "app_lock_forgot_passcode", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 3556, 56),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 3356, 52),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3344, 52),
      ))
    }

internal val Res.string.app_lock_forgot_title: StringResource by lazy {
      // English is 49 bytes and Chinese-side 53, so app_lock_locked_title starts at 3663 against
      // 3463, a gap of 200.
      StringResource("string:app_lock_forgot_title", "app_lock_forgot_title", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 3613, 49),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 3409, 53),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3397, 53),
      ))
    }

internal val Res.string.app_lock_locked_title: StringResource by lazy {
      // 53 bytes in all three files. The gap holds at 200 into app_lock_lockout_countdown.
      StringResource("string:app_lock_locked_title", "app_lock_locked_title", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 3663, 53),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 3463, 53),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3451, 53),
      ))
    }

internal val Res.string.app_lock_lockout_countdown: StringResource by lazy {
      // The Chinese-side item is longer, 86 bytes against 82. app_lock_master_toggle then sits at
      // 3800 against 3604, a gap of 196.
      StringResource("string:app_lock_lockout_countdown",
      "app_lock_lockout_countdown", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 3717, 82),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 3517, 86),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3505, 86),
      ))
    }

internal val Res.string.app_lock_master_toggle: StringResource by lazy {
      // 42 bytes everywhere, at 3800, 3604 and 3592, where 3592 is 12 behind zh-TW.
      StringResource("string:app_lock_master_toggle", "app_lock_master_toggle", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 3800, 42),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 3604, 42),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3592, 42),
      ))
    }

internal val Res.string.app_lock_pin_dots: StringResource by lazy {
      // 61 bytes in all three files. 3843 = 3800 + 42 + 1 in English.
      StringResource("string:app_lock_pin_dots", "app_lock_pin_dots", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 3843, 61),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 3647, 61),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3635, 61),
      ))
    }

internal val Res.string.app_lock_pin_incorrect: StringResource by lazy {
      // 3905 = 3843 + 61 + 1. English 54 bytes against 46.
      StringResource("string:app_lock_pin_incorrect", "app_lock_pin_incorrect", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 3905, 54),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 3709, 46),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3697, 46),
      ))
    }

internal val Res.string.app_lock_pin_mismatch: StringResource by lazy {
      // 3960 = 3905 + 54 + 1. Here Chinese is 4 bytes longer (81 against 77).
      StringResource("string:app_lock_pin_mismatch", "app_lock_pin_mismatch", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 3960, 77),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 3756, 81),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3744, 81),
      ))
    }

internal val Res.string.app_lock_pin_same: StringResource by lazy {
      // 4038 = 3960 + 77 + 1 and 3838 = 3756 + 81 + 1. English 85 bytes against 73.
      StringResource("string:app_lock_pin_same", "app_lock_pin_same", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 4038, 85),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 3838, 73),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3826, 73),
      ))
    }

internal val Res.string.app_lock_pin_save_failed: StringResource by lazy {
      // 88 English bytes against 72. app_lock_pin_wrong_remaining therefore starts at 4213 against
      // 3985.
      StringResource("string:app_lock_pin_save_failed", "app_lock_pin_save_failed", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 4124, 88),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 3912, 72),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3900, 72),
      ))
    }

internal val Res.string.app_lock_pin_wrong_remaining: StringResource by lazy {
      // 4213 = 4124 + 88 + 1 in English and 3985 = 3912 + 72 + 1 in zh-TW. Sizes are 88 against
      // 84.
      StringResource("string:app_lock_pin_wrong_remaining",
      "app_lock_pin_wrong_remaining", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 4213, 88),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 3985, 84),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3973, 84),
      ))
    }

internal val Res.string.app_lock_section_title: StringResource by lazy {
      // 4302 = 4213 + 88 + 1. 42 bytes against 38.
      StringResource("string:app_lock_section_title", "app_lock_section_title", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 4302, 42),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 4070, 38),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4058, 38),
      ))
    }

internal val Res.string.app_lock_setup_confirm_title: StringResource by lazy {
      // 64 bytes in all three files, at 4345, 4109 and 4097.
      StringResource("string:app_lock_setup_confirm_title",
      "app_lock_setup_confirm_title", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 4345, 64),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 4109, 64),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4097, 64),
      ))
    }

internal val Res.string.app_lock_setup_create_hint: StringResource by lazy {
      // 4410 = 4345 + 64 + 1. The Chinese side is the longer one here, 86 bytes against 82.
      StringResource("string:app_lock_setup_create_hint",
      "app_lock_setup_create_hint", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 4410, 82),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 4174, 86),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4162, 86),
      ))
    }

internal val Res.string.app_lock_setup_create_title: StringResource by lazy {
      // 67 bytes everywhere. 4493 = 4410 + 82 + 1 and 4261 = 4174 + 86 + 1.
      StringResource("string:app_lock_setup_create_title",
      "app_lock_setup_create_title", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 4493, 67),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 4261, 67),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4249, 67),
      ))
    }

internal val Res.string.app_lock_unlock_title: StringResource by lazy {
      // 4561 = 4493 + 67 + 1. English 49 bytes against 53.
      StringResource("string:app_lock_unlock_title", "app_lock_unlock_title", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 4561, 49),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 4329, 53),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4317, 53),
      ))
    }

internal val Res.string.app_lock_use_passcode: StringResource by lazy {
      // The last app_lock entry. English ends at 4611 + 45 = 4656, so the key cancel begins at
      // 4657.
      StringResource("string:app_lock_use_passcode", "app_lock_use_passcode", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 4611, 45),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 4383, 53),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4371, 53),
      ))
    }

internal val Res.string.cancel: StringResource by lazy {
      // Key and id carry no group prefix: the id is "string:cancel" and the collector maps
      // "cancel". It is 22 bytes in every file, at 4657, 4437 and 4425, with the unqualified file
      // still 12 behind zh-TW.
      StringResource("string:cancel", "cancel", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 4657, 22),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 4437, 22),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4425, 22),
      ))
    }

internal val Res.string.clear_cache_button: StringResource by lazy {
      // 4680 = 4657 + 22 + 1. In English the next bytes belong to clear_cache_cleared_detail at
      // 4719, not clear_cache_cleared.
      StringResource("string:clear_cache_button", "clear_cache_button", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 4680, 38),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 4460, 42),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4448, 42),
      ))
    }

internal val Res.string.clear_cache_cleared: StringResource by lazy {
      // Stored at 4856, after clear_cache_cleared_detail (4719) and clear_cache_cleared_empty
      // (4782). That gives 4856 = 4782 + 73 + 1, and in zh-TW 4656 = 4582 + 73 + 1.
      StringResource("string:clear_cache_cleared", "clear_cache_cleared", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 4856, 47),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 4656, 47),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4644, 47),
      ))
    }

internal val Res.string.clear_cache_cleared_detail: StringResource by lazy {
      // English is 62 bytes and the Chinese side 78, one of the entries where English is the
      // shorter text.
      StringResource("string:clear_cache_cleared_detail",
      "clear_cache_cleared_detail", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 4719, 62),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 4503, 78),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4491, 78),
      ))
    }

internal val Res.string.clear_cache_cleared_empty: StringResource by lazy {
      // 73 bytes in every file. 4782 = 4719 + 62 + 1 in English.
      StringResource("string:clear_cache_cleared_empty",
      "clear_cache_cleared_empty", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 4782, 73),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 4582, 73),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4570, 73),
      ))
    }

internal val Res.string.clear_cache_computing: StringResource by lazy {
      // 4904 = 4856 + 47 + 1, so this entry follows clear_cache_cleared in byte order. 49 English
      // bytes against 45.
      StringResource("string:clear_cache_computing","clear_cache_computing", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 4904, 49),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 4704, 45),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4692, 45),
      ))
    }

internal val Res.string.clear_cache_confirm: StringResource by lazy {
      // 4954 = 4904 + 49 + 1. English 183 bytes against 199, so the Chinese side gains 16 here.
      StringResource("string:clear_cache_confirm", "clear_cache_confirm", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 4954, 183),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 4750, 199),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4738, 199),
      ))
    }

internal val Res.string.clear_cache_current: StringResource by lazy {
      // 5138 = 4954 + 183 + 1 in English and 4950 = 4750 + 199 + 1 in zh-TW.
      StringResource("string:clear_cache_current", "clear_cache_current", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5138, 47),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 4950, 43),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4938, 43),
      ))
    }

internal val Res.string.clear_cache_description: StringResource by lazy {
      // This is the third size mismatch between zh-TW and unqualified, and this time the
      // unqualified item is longer, 139 against 135. The lag shrinks from 12 to 8:
      // clear_cache_excludes_downloads is at 5130 in zh-TW and 5122 unqualified.
      StringResource("string:clear_cache_description",
      "clear_cache_description", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5186, 123),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 4994, 135),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4982, 139),
      ))
    }

internal val Res.string.clear_cache_excludes_downloads: StringResource by lazy {
      // 5310 = 5186 + 123 + 1 in English. In zh-TW 5130 = 4994 + 135 + 1, and in the unqualified
      // file 5122 = 4982 + 139 + 1.
      StringResource("string:clear_cache_excludes_downloads",
      "clear_cache_excludes_downloads", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5310, 110),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5130, 126),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5122, 126),
      ))
    }

internal val Res.string.clear_cache_scope_data: StringResource by lazy {
      // Offsets 8873, 8613 and 8605 lie far past every other entry in this file, whose English
      // ranges end by 6730. Only this entry and clear_cache_scope_logs lie there, back to back.
      // The zh-TW and unqualified offsets still differ by 8, matching the lag elsewhere in this
      // section.
      StringResource("string:clear_cache_scope_data", "clear_cache_scope_data", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8873, 50),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8613, 54),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8605, 54),
      ))
    }

internal val Res.string.clear_cache_scope_image: StringResource by lazy {
      // The English chain goes from clear_cache_excludes_downloads straight to this entry, 5421 =
      // 5310 + 110 + 1, passing over clear_cache_scope_data. The same holds in zh-TW, 5257 = 5130
      // + 126 + 1.
      StringResource("string:clear_cache_scope_image", "clear_cache_scope_image", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5421, 63),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5257, 59),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5249, 59),
      ))
    }

internal val Res.string.clear_cache_scope_logs: StringResource by lazy {
      // 8924 = 8873 + 50 + 1, 8668 = 8613 + 54 + 1 and 8660 = 8605 + 54 + 1. This entry directly
      // follows clear_cache_scope_data in every file.
      StringResource("string:clear_cache_scope_logs", "clear_cache_scope_logs", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8924, 54),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8668, 54),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8660, 54),
      ))
    }

internal val Res.string.clear_cache_scope_metadata: StringResource by lazy {
      // 5485 = 5421 + 63 + 1 in English. 58 bytes in all three files.
      StringResource("string:clear_cache_scope_metadata",
      "clear_cache_scope_metadata", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5485, 58),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5317, 58),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5309, 58),
      ))
    }

internal val Res.string.clear_cache_scope_network: StringResource by lazy {
      // 5544 = 5485 + 58 + 1. 61 English bytes against 57.
      StringResource("string:clear_cache_scope_network",
      "clear_cache_scope_network", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5544, 61),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5376, 57),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5368, 57),
      ))
    }

internal val Res.string.clear_cache_scope_title: StringResource by lazy {
      // 5606 = 5544 + 61 + 1. English is 12 bytes longer here, 71 against 59.
      StringResource("string:clear_cache_scope_title", "clear_cache_scope_title", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5606, 71),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5434, 59),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5426, 59),
      ))
    }

internal val Res.string.clear_cache_scope_webview: StringResource by lazy {
      // 93 bytes in every file, at 5678, 5494 and 5486.
      StringResource("string:clear_cache_scope_webview",
      "clear_cache_scope_webview", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5678, 93),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5494, 93),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5486, 93),
      ))
    }

internal val Res.string.clear_cache_title: StringResource by lazy {
      // 41 bytes everywhere. 5772 = 5678 + 93 + 1 in English.
      StringResource("string:clear_cache_title", "clear_cache_title", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5772, 41),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5588, 41),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5580, 41),
      ))
    }

internal val Res.string.confirm: StringResource by lazy {
      // 5814 = 5772 + 41 + 1. This is the shortest English entry in the file at 19 bytes, against
      // 23 elsewhere.
      StringResource("string:confirm", "confirm", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5814, 19),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5630, 23),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5622, 23),
      ))
    }

internal val Res.string.preferences_audio: StringResource by lazy {
      // 5834 = 5814 + 19 + 1 and 5654 = 5630 + 23 + 1. 33 bytes in all three files.
      StringResource("string:preferences_audio", "preferences_audio", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5834, 33),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5654, 33),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5646, 33),
      ))
    }

internal val Res.string.preferences_chat: StringResource by lazy {
      // 32 bytes everywhere. In English the next entry is
      // preferences_clear_completed_confirm_message at 5868 + 32 + 1 = 5901.
      StringResource("string:preferences_chat", "preferences_chat", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5868, 32),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5688, 32),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5680, 32),
      ))
    }

internal val Res.string.preferences_clear_completed: StringResource by lazy {
      // Stored at 6079, after its confirm message (5901) and confirm title (6001). 6079 = 6001 +
      // 77 + 1.
      StringResource("string:preferences_clear_completed",
      "preferences_clear_completed", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6079, 63),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5911, 63),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5903, 63),
      ))
    }

internal val Res.string.preferences_clear_completed_confirm_message: StringResource by lazy {
      // The Chinese side is 12 bytes longer here (111 against 99). The English lead over zh-TW
      // drops from 180 to 168 at the confirm title (6001 against 5833).
      StringResource("string:preferences_clear_completed_confirm_message",
      "preferences_clear_completed_confirm_message", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5901, 99),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5721, 111),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5713, 111),
      ))
    }

internal val Res.string.preferences_clear_completed_confirm_title: StringResource by lazy {
      // 77 bytes in all three files. 6001 = 5901 + 99 + 1 in English.
      StringResource("string:preferences_clear_completed_confirm_title",
      "preferences_clear_completed_confirm_title", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6001, 77),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5833, 77),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5825, 77),
      ))
    }

internal val Res.string.preferences_im_show_send_button: StringResource by lazy {
      // 6240 = 6143 + 96 + 1 in English, again after its own _desc entry. zh-TW 6072 and
      // unqualified 6060 show the 12-byte lag.
      StringResource("string:preferences_im_show_send_button",
      "preferences_im_show_send_button", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6240, 63),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6072, 63),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6060, 63),
      ))
    }

internal val Res.string.preferences_im_show_send_button_desc: StringResource by lazy {
      // This is the fourth size mismatch between zh-TW and unqualified: 96 bytes against 92. The
      // lag goes from 8 back to 12, since 5975 + 96 + 1 = 6072 and 5967 + 92 + 1 = 6060.
      StringResource("string:preferences_im_show_send_button_desc",
      "preferences_im_show_send_button_desc", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6143, 96),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5975, 96),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5967, 92),
      ))
    }

internal val Res.string.preferences_intranet_mode: StringResource by lazy {
      // 6379 = 6304 + 74 + 1, after preferences_intranet_mode_awakened. 53 English bytes against
      // 49.
      StringResource("string:preferences_intranet_mode",
      "preferences_intranet_mode", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6379, 53),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6203, 49),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6191, 49),
      ))
    }

internal val Res.string.preferences_intranet_mode_awakened: StringResource by lazy {
      // 6304 = 6240 + 63 + 1. English 74 bytes against 66.
      StringResource("string:preferences_intranet_mode_awakened",
      "preferences_intranet_mode_awakened", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6304, 74),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6136, 66),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6124, 66),
      ))
    }

internal val Res.string.preferences_language: StringResource by lazy {
      // 6433 = 6379 + 53 + 1. 40 bytes against 36.
      StringResource("string:preferences_language", "preferences_language", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6433, 40),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6253, 36),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6241, 36),
      ))
    }

internal val Res.string.preferences_locale_sync_failed: StringResource by lazy {
      // 6474 = 6433 + 40 + 1. English is 16 bytes longer here, 138 against 122.
      StringResource("string:preferences_locale_sync_failed",
      "preferences_locale_sync_failed", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6474, 138),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6290, 122),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6278, 122),
      ))
    }

internal val Res.string.preferences_max_downloads: StringResource by lazy {
      // 6613 = 6474 + 138 + 1 in English and 6413 = 6290 + 122 + 1 in zh-TW.
      StringResource("string:preferences_max_downloads",
      "preferences_max_downloads", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6613, 61),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6413, 49),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6401, 49),
      ))
    }

internal val Res.string.preferences_max_uploads: StringResource by lazy {
      // 6675 = 6613 + 61 + 1. This English range ends at 6730, the furthest point reached by the
      // entries that run in sequence. The two clear_cache_scope entries at 8873 and 8924 are the
      // exceptions.
      StringResource("string:preferences_max_uploads",
      "preferences_max_uploads", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6675, 55),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6463, 47),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6451, 47),
      ))
    }

/**
 * Copies every resource declared above into the given map under its bare key. Each right-hand side
 * reads a lazy property, so this call builds any StringResource not built yet. Later direct reads
 * return the same cached instances the map holds. Plain assignment overwrites, so an existing
 * entry with one of these keys is replaced, and a second call changes nothing else.
 * InternalResourceApi is an opt-in marker, so callers must opt in.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Each map key repeats the second StringResource argument and the id without its "string:"
  // prefix. Editing one of the three without the others leaves the map key disagreeing with the
  // resource's own key.
  map["about_already_latest"] = Res.string.about_already_latest
  map["about_app_name"] = Res.string.about_app_name
  map["about_check_update_failed"] = Res.string.about_check_update_failed
  map["about_contact"] = Res.string.about_contact
  map["about_contact_close"] = Res.string.about_contact_close
  map["about_contact_email"] = Res.string.about_contact_email
  map["about_contact_phone"] = Res.string.about_contact_phone
  map["about_contact_subtitle"] = Res.string.about_contact_subtitle
  map["about_copyright"] = Res.string.about_copyright
  map["about_feature_security"] = Res.string.about_feature_security
  map["about_feature_security_desc"] = Res.string.about_feature_security_desc
  map["about_feature_speed"] = Res.string.about_feature_speed
  map["about_feature_speed_desc"] = Res.string.about_feature_speed_desc
  map["about_feature_storage"] = Res.string.about_feature_storage
  map["about_feature_storage_desc"] = Res.string.about_feature_storage_desc
  map["about_icp"] = Res.string.about_icp
  map["about_legal_subtitle"] = Res.string.about_legal_subtitle
  map["about_personal_info_collection"] = Res.string.about_personal_info_collection
  map["about_privacy"] = Res.string.about_privacy
  map["about_public_security"] = Res.string.about_public_security
  map["about_tagline"] = Res.string.about_tagline
  map["about_telecom_license"] = Res.string.about_telecom_license
  map["about_terms"] = Res.string.about_terms
  map["about_third_party_sharing"] = Res.string.about_third_party_sharing
  map["about_title"] = Res.string.about_title
  map["about_track_beta"] = Res.string.about_track_beta
  map["about_version"] = Res.string.about_version
  map["about_website"] = Res.string.about_website
  map["about_website_subtitle"] = Res.string.about_website_subtitle
  // Map insertion follows the declaration order above, not byte order in the .cvr files. Iteration
  // order, if the map keeps insertion order, is this listing.
  map["app_lock_biometry_alert_enable"] = Res.string.app_lock_biometry_alert_enable
  map["app_lock_biometry_alert_later"] = Res.string.app_lock_biometry_alert_later
  map["app_lock_biometry_alert_message"] = Res.string.app_lock_biometry_alert_message
  map["app_lock_biometry_alert_title"] = Res.string.app_lock_biometry_alert_title
  map["app_lock_biometry_disable_reason"] = Res.string.app_lock_biometry_disable_reason
  map["app_lock_biometry_enable_reason"] = Res.string.app_lock_biometry_enable_reason
  map["app_lock_biometry_face"] = Res.string.app_lock_biometry_face
  map["app_lock_biometry_fingerprint"] = Res.string.app_lock_biometry_fingerprint
  map["app_lock_biometry_generic"] = Res.string.app_lock_biometry_generic
  map["app_lock_biometry_row"] = Res.string.app_lock_biometry_row
  map["app_lock_biometry_tap_hint"] = Res.string.app_lock_biometry_tap_hint
  map["app_lock_biometry_unlock_reason"] = Res.string.app_lock_biometry_unlock_reason
  map["app_lock_change_confirm_title"] = Res.string.app_lock_change_confirm_title
  map["app_lock_change_current_title"] = Res.string.app_lock_change_current_title
  map["app_lock_change_new_title"] = Res.string.app_lock_change_new_title
  map["app_lock_change_pin"] = Res.string.app_lock_change_pin
  map["app_lock_change_pin_success"] = Res.string.app_lock_change_pin_success
  map["app_lock_delete_digit"] = Res.string.app_lock_delete_digit
  map["app_lock_disable_pin_title"] = Res.string.app_lock_disable_pin_title
  map["app_lock_disabled_toast"] = Res.string.app_lock_disabled_toast
  map["app_lock_enabled_toast"] = Res.string.app_lock_enabled_toast
  map["app_lock_footer"] = Res.string.app_lock_footer
  map["app_lock_forgot_confirm"] = Res.string.app_lock_forgot_confirm
  map["app_lock_forgot_message"] = Res.string.app_lock_forgot_message
  map["app_lock_forgot_passcode"] = Res.string.app_lock_forgot_passcode
  map["app_lock_forgot_title"] = Res.string.app_lock_forgot_title
  map["app_lock_locked_title"] = Res.string.app_lock_locked_title
  map["app_lock_lockout_countdown"] = Res.string.app_lock_lockout_countdown
  map["app_lock_master_toggle"] = Res.string.app_lock_master_toggle
  map["app_lock_pin_dots"] = Res.string.app_lock_pin_dots
  map["app_lock_pin_incorrect"] = Res.string.app_lock_pin_incorrect
  map["app_lock_pin_mismatch"] = Res.string.app_lock_pin_mismatch
  map["app_lock_pin_same"] = Res.string.app_lock_pin_same
  map["app_lock_pin_save_failed"] = Res.string.app_lock_pin_save_failed
  map["app_lock_pin_wrong_remaining"] = Res.string.app_lock_pin_wrong_remaining
  map["app_lock_section_title"] = Res.string.app_lock_section_title
  map["app_lock_setup_confirm_title"] = Res.string.app_lock_setup_confirm_title
  map["app_lock_setup_create_hint"] = Res.string.app_lock_setup_create_hint
  map["app_lock_setup_create_title"] = Res.string.app_lock_setup_create_title
  map["app_lock_unlock_title"] = Res.string.app_lock_unlock_title
  map["app_lock_use_passcode"] = Res.string.app_lock_use_passcode
  // Reading Res.string.cancel here is the same lazy access as anywhere else. If this is the first
  // read, the resource is built now rather than at its first on-screen use.
  map["cancel"] = Res.string.cancel
  map["clear_cache_button"] = Res.string.clear_cache_button
  map["clear_cache_cleared"] = Res.string.clear_cache_cleared
  map["clear_cache_cleared_detail"] = Res.string.clear_cache_cleared_detail
  map["clear_cache_cleared_empty"] = Res.string.clear_cache_cleared_empty
  map["clear_cache_computing"] = Res.string.clear_cache_computing
  map["clear_cache_confirm"] = Res.string.clear_cache_confirm
  map["clear_cache_current"] = Res.string.clear_cache_current
  map["clear_cache_description"] = Res.string.clear_cache_description
  map["clear_cache_excludes_downloads"] = Res.string.clear_cache_excludes_downloads
  // This key points at the entry stored far past the others in each file. The map does not care
  // where a resource's bytes lie, only which object is stored under the key.
  map["clear_cache_scope_data"] = Res.string.clear_cache_scope_data
  map["clear_cache_scope_image"] = Res.string.clear_cache_scope_image
  map["clear_cache_scope_logs"] = Res.string.clear_cache_scope_logs
  map["clear_cache_scope_metadata"] = Res.string.clear_cache_scope_metadata
  map["clear_cache_scope_network"] = Res.string.clear_cache_scope_network
  map["clear_cache_scope_title"] = Res.string.clear_cache_scope_title
  map["clear_cache_scope_webview"] = Res.string.clear_cache_scope_webview
  map["clear_cache_title"] = Res.string.clear_cache_title
  map["confirm"] = Res.string.confirm
  map["preferences_audio"] = Res.string.preferences_audio
  map["preferences_chat"] = Res.string.preferences_chat
  map["preferences_clear_completed"] = Res.string.preferences_clear_completed
  map["preferences_clear_completed_confirm_message"] = Res.string.preferences_clear_completed_confirm_message
  map["preferences_clear_completed_confirm_title"] = Res.string.preferences_clear_completed_confirm_title
  map["preferences_im_show_send_button"] = Res.string.preferences_im_show_send_button
  map["preferences_im_show_send_button_desc"] = Res.string.preferences_im_show_send_button_desc
  map["preferences_intranet_mode"] = Res.string.preferences_intranet_mode
  map["preferences_intranet_mode_awakened"] = Res.string.preferences_intranet_mode_awakened
  map["preferences_language"] = Res.string.preferences_language
  map["preferences_locale_sync_failed"] = Res.string.preferences_locale_sync_failed
  map["preferences_max_downloads"] = Res.string.preferences_max_downloads
  // After this line the map holds 102 keys. A property declared above but not listed here would
  // still be readable directly, yet absent from the map.
  map["preferences_max_uploads"] = Res.string.preferences_max_uploads
}
