/*
 * Defines lazily built StringResource handles for check-in screen texts and a function that
 * registers all of them by key in a map the caller supplies. Each handle is an extension property
 * on Res.string. It pairs a resource id and key with three ResourceItem entries: an "en" item, a
 * "zh" plus "TW" item, and an item with no qualifiers. Each item names a .cvr file under the MD
 * prefix, together with a byte offset and a byte length inside that file. The Compose resources
 * library picks the item whose qualifiers best fit the current language and region, falls back to
 * the unqualified item, and reads that byte range. Calling the collector reads every property, so
 * all handles get built at that point.
 */
package anymore.feature_checkin.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Path prefix joined onto every item path below; only the directory names values-en, values-zh-rTW
 * and values follow it. Moving the resource folder means changing only this constant, but each
 * item's offset and length still have to match the bytes in the moved files. Being private, the
 * constant is visible only inside this file.
 */
private const val MD = "composeResources/anymore.feature_checkin.generated.resources/"

/**
 * The lazy delegate builds the StringResource on first read and returns the same instance on every
 * later read, and Kotlin's default lazy mode synchronizes that first build across threads. All
 * three files hold this text at offset 10 with length 36, which covers bytes 10 through 45. The
 * next entry starts at 47, so one byte separates consecutive entries throughout each file.
 */
internal val Res.string.checkin_achieved: StringResource by lazy {
      // The first argument is the id, which adds a "string:" prefix to the key. The second is the
      // plain key, and the collector also uses it as the map key. If a property is renamed, the
      // id, the key and the map.put string have to change together, or a lookup by key will reach
      // a different name.
      StringResource(
    "string:checkin_achieved", "checkin_achieved",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 10, 36),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 10, 36),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 36),
    )
  )
}

/**
 * Where this entry starts follows from the one above: 10 + 36 = 46, plus the one separator byte,
 * gives 47 in every file. Its 38 bytes end at 84, which puts the next entry at 86.
 */
internal val Res.string.checkin_action: StringResource by lazy {
      StringResource(
    "string:checkin_action", "checkin_action",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 47, 38),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 47, 38),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47, 38),
    )
  )
}

/**
 * The files first differ in length here. The English text takes 37 bytes, while the zh-rTW and
 * default texts take 41. So the next English entry starts at 86 + 37 + 1 = 124, and the other two
 * start at 86 + 41 + 1 = 128, and the English offsets stay behind from this point on.
 */
internal val Res.string.checkin_anonymous: StringResource by lazy {
      StringResource(
    "string:checkin_anonymous", "checkin_anonymous",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 86, 37),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 86, 41),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 86, 41),
    )
  )
}

/**
 * The English entry ends at 124 + 119 = 243 and the next one starts at 244. The other two files
 * reach 128 + 95 = 223 and continue at 224. The distance between the English and Chinese offsets
 * therefore flips from 4 behind to 20 ahead across this single entry.
 */
internal val Res.string.checkin_badge_complete_task: StringResource by lazy {
      StringResource(
    "string:checkin_badge_complete_task", "checkin_badge_complete_task",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 124, 119),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 128, 95),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 128, 95),
    )
  )
}

/**
 * The zh-rTW and default items give the same offset and length, 224 and 120, yet they name
 * different files. Each read still opens its own file, so editing only one of the two files would
 * leave the other's numbers unchanged and its text unchanged.
 */
internal val Res.string.checkin_badge_grand_prize_next_month: StringResource by lazy {
      StringResource(
    "string:checkin_badge_grand_prize_next_month", "checkin_badge_grand_prize_next_month",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 244, 116),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 224, 120),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 224, 120),
    )
  )
}

/**
 * English covers 361 to 483 and the next entry starts at 485. The Chinese and default entries
 * cover 345 to 447 and the next starts at 449. The 103-byte length in the Chinese and default
 * files is 20 bytes shorter than the English 123, which narrows the gap.
 */
internal val Res.string.checkin_badge_milestone: StringResource by lazy {
      StringResource(
    "string:checkin_badge_milestone", "checkin_badge_milestone",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 361, 123),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 345, 103),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 345, 103),
    )
  )
}

/**
 * The English range is 485 to 546 and the other two are 449 to 502. Each set of offsets moves on
 * by its own length plus one, which gives 548 and 504.
 */
internal val Res.string.checkin_calendar_default_title: StringResource by lazy {
      StringResource(
    "string:checkin_calendar_default_title", "checkin_calendar_default_title",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 485, 62),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 449, 54),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 449, 54),
    )
  )
}

/**
 * This is 78 bytes in English and 70 in the other files. The next offsets follow as 548 + 79 = 627
 * and 504 + 71 = 575.
 */
internal val Res.string.checkin_calendar_stats: StringResource by lazy {
      StringResource(
    "string:checkin_calendar_stats", "checkin_calendar_stats",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 548, 78),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 504, 70),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 504, 70),
    )
  )
}

/**
 * The Chinese and default text is longer here than the English, 70 bytes against 66. That pulls
 * their offsets back toward the English ones: 575 + 71 = 646 against 627 + 67 = 694.
 */
internal val Res.string.checkin_calendar_title: StringResource by lazy {
      StringResource(
    "string:checkin_calendar_title", "checkin_calendar_title",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 627, 66),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 575, 70),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 575, 70),
    )
  )
}

/**
 * This is one of the longer entries, at 168 English bytes and 136 in the other files. Each file's
 * next start is its offset plus its length plus one: 863 and 783.
 */
internal val Res.string.checkin_checked_continue: StringResource by lazy {
      StringResource(
    "string:checkin_checked_continue", "checkin_checked_continue",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 694, 168),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 646, 136),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 646, 136),
    )
  )
}

/**
 * This is a short entry of 46 and 42 bytes. If the library reads past the given length into the
 * next entry, the text comes back mixed up, so these numbers must track the file exactly.
 */
internal val Res.string.checkin_checked_in_btn: StringResource by lazy {
      StringResource(
    "string:checkin_checked_in_btn", "checkin_checked_in_btn",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 863, 46),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 783, 42),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 783, 42),
    )
  )
}

/**
 * The English text is 82 bytes and ends at 991. The Chinese and default text is 70 bytes and ends
 * at 895. Both files keep the single separator byte before the next entry, at 993 and 897.
 */
internal val Res.string.checkin_checkin_failed: StringResource by lazy {
      StringResource(
    "string:checkin_checkin_failed", "checkin_checkin_failed",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 910, 82),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 826, 70),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 826, 70),
    )
  )
}

/**
 * The English side steps from 993 to 1099 (105 + 1) and the other side from 897 to 979 (81 + 1).
 */
internal val Res.string.checkin_claim_grand_prize: StringResource by lazy {
      StringResource(
    "string:checkin_claim_grand_prize", "checkin_claim_grand_prize",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 993, 105),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 897, 81),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 897, 81),
    )
  )
}

/**
 * At 27 bytes this is the shortest English range in the file, and the other two files use 31
 * bytes. The next offsets are 1127 and 1011.
 */
internal val Res.string.checkin_confirm: StringResource by lazy {
      StringResource(
    "string:checkin_confirm", "checkin_confirm",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1099, 27),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 979, 31),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 979, 31),
    )
  )
}

/**
 * Here the length is 56 in all three files, so the 116-byte difference between the English and
 * Chinese offsets carries over unchanged to the next entry.
 */
internal val Res.string.checkin_current_plan: StringResource by lazy {
      StringResource(
    "string:checkin_current_plan", "checkin_current_plan",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1127, 56),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1011, 56),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1011, 56),
    )
  )
}

/**
 * This is again 58 bytes everywhere, so the difference stays at 1184 − 1068 = 116 going into
 * checkin_daily_reward.
 */
internal val Res.string.checkin_daily_base_traffic: StringResource by lazy {
      StringResource(
    "string:checkin_daily_base_traffic", "checkin_daily_base_traffic",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1184, 58),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1068, 58),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1068, 58),
    )
  )
}

/**
 * The English text is 8 bytes longer than the Chinese and default text here (60 against 52), so
 * the difference grows to 1304 − 1180 = 124.
 */
internal val Res.string.checkin_daily_reward: StringResource by lazy {
      StringResource(
    "string:checkin_daily_reward", "checkin_daily_reward",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1243, 60),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1127, 52),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1127, 52),
    )
  )
}

/**
 * This is a short range of 33 English bytes and 29 in the other files. Once the separator is
 * added, the next offsets are 1338 and 1210.
 */
internal val Res.string.checkin_day_index: StringResource by lazy {
      StringResource(
    "string:checkin_day_index", "checkin_day_index",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1304, 33),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1180, 29),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1180, 29),
    )
  )
}

/**
 * This is 32 English bytes against 28 in the other files, so the English lead grows by 4 to 1371 −
 * 1239 = 132.
 */
internal val Res.string.checkin_day_unit: StringResource by lazy {
      StringResource(
    "string:checkin_day_unit", "checkin_day_unit",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1338, 32),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1210, 28),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1210, 28),
    )
  )
}

/**
 * This runs to 115 English bytes and 99 in the others. It ends at 1485 and 1337, and the next
 * entry starts two bytes later at 1487 and 1339.
 */
internal val Res.string.checkin_days_to_grand_prize: StringResource by lazy {
      StringResource(
    "string:checkin_days_to_grand_prize", "checkin_days_to_grand_prize",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1371, 115),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1239, 99),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1239, 99),
    )
  )
}

/**
 * This is 36 bytes in every file, so the English offset runs exactly 148 ahead both before and
 * after it.
 */
internal val Res.string.checkin_dialog_title: StringResource by lazy {
      StringResource(
    "string:checkin_dialog_title", "checkin_dialog_title",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1487, 36),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1339, 36),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1339, 36),
    )
  )
}

/**
 * The text is 44 bytes in English and 40 in the other files, which puts the next starts at 1569
 * and 1417.
 */
internal val Res.string.checkin_done: StringResource by lazy {
      StringResource(
    "string:checkin_done", "checkin_done",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1524, 44),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1376, 40),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1376, 40),
    )
  )
}

/**
 * This is 61 against 57 bytes. The English lead reaches 152 at the next entry, 1631 against 1475.
 */
internal val Res.string.checkin_empty_history: StringResource by lazy {
      StringResource(
    "string:checkin_empty_history", "checkin_empty_history",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1569, 61),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1417, 57),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1417, 57),
    )
  )
}

/**
 * This is 101 bytes in all three files, so the 156-byte lead holds into checkin_go_coupons.
 */
internal val Res.string.checkin_empty_leaderboard: StringResource by lazy {
      StringResource(
    "string:checkin_empty_leaderboard", "checkin_empty_leaderboard",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1631, 101),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1475, 101),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1475, 101),
    )
  )
}

/**
 * This is 46 bytes in English and 42 in the others, so the next entries begin at 1780 and 1620.
 */
internal val Res.string.checkin_go_coupons: StringResource by lazy {
      StringResource(
    "string:checkin_go_coupons", "checkin_go_coupons",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1733, 46),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1577, 42),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1577, 42),
    )
  )
}

/**
 * The English text is 8 bytes longer here (54 against 46), so the lead grows to 168.
 */
internal val Res.string.checkin_go_traffic: StringResource by lazy {
      StringResource(
    "string:checkin_go_traffic", "checkin_go_traffic",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1780, 54),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1620, 46),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1620, 46),
    )
  )
}

/**
 * This is 55 English bytes against 43 in the others, and the lead grows by 12 to 180 at the next
 * entry.
 */
internal val Res.string.checkin_grand_prize: StringResource by lazy {
      StringResource(
    "string:checkin_grand_prize", "checkin_grand_prize",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1835, 55),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1667, 43),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1667, 43),
    )
  )
}

/**
 * This is the second-longest English range in the file at 172 bytes, and the others use 152. It
 * ends at 2062 and 1862, with the next starts at 2064 and 1864.
 */
internal val Res.string.checkin_leaderboard_hint: StringResource by lazy {
      StringResource(
    "string:checkin_leaderboard_hint", "checkin_leaderboard_hint",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1891, 172),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1711, 152),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1711, 152),
    )
  )
}

/**
 * This is 43 bytes in all three files, so the next offsets are just 44 further on: 2108 and 1908.
 */
internal val Res.string.checkin_load_failed: StringResource by lazy {
      StringResource(
    "string:checkin_load_failed", "checkin_load_failed",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2064, 43),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1864, 43),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1864, 43),
    )
  )
}

/**
 * This is 46 bytes everywhere. The English and Chinese offsets stay 200 apart.
 */
internal val Res.string.checkin_milestone_base: StringResource by lazy {
      StringResource(
    "string:checkin_milestone_base", "checkin_milestone_base",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2108, 46),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1908, 46),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1908, 46),
    )
  )
}

/**
 * This is again the same length in every file, 45 bytes. The next starts are 2201 and 2001.
 */
internal val Res.string.checkin_milestone_claimed: StringResource by lazy {
      StringResource(
    "string:checkin_milestone_claimed", "checkin_milestone_claimed",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2155, 45),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1955, 45),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1955, 45),
    )
  )
}

/**
 * The Chinese and default text is longer than the English here, 75 bytes against 71. The lead
 * shrinks to 2273 − 2077 = 196.
 */
internal val Res.string.checkin_milestone_extra: StringResource by lazy {
      StringResource(
    "string:checkin_milestone_extra", "checkin_milestone_extra",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2201, 71),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2001, 75),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2001, 75),
    )
  )
}

/**
 * This is the largest range in every file: 298 English bytes and 302 in the others. It covers 2273
 * to 2570 in English and 2077 to 2378 in the others.
 */
internal val Res.string.checkin_milestone_note: StringResource by lazy {
      StringResource(
    "string:checkin_milestone_note", "checkin_milestone_note",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2273, 298),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2077, 302),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2077, 302),
    )
  )
}

/**
 * The English text is 58 bytes and the other text is 54, so the next offsets are 2631 and 2435.
 */
internal val Res.string.checkin_milestone_path: StringResource by lazy {
      StringResource(
    "string:checkin_milestone_path", "checkin_milestone_path",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2572, 58),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2380, 54),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2380, 54),
    )
  )
}

/**
 * This is 45 bytes in all files, and the next offsets are 2677 and 2481.
 */
internal val Res.string.checkin_milestone_pending: StringResource by lazy {
      StringResource(
    "string:checkin_milestone_pending", "checkin_milestone_pending",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2631, 45),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2435, 45),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2435, 45),
    )
  )
}

/**
 * This is 53 against 49 bytes. The English lead grows back to 200 at the next entry.
 */
internal val Res.string.checkin_milestone_storage: StringResource by lazy {
      StringResource(
    "string:checkin_milestone_storage", "checkin_milestone_storage",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2677, 53),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2481, 49),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2481, 49),
    )
  )
}

/**
 * This is 41 bytes in every file, so the next starts are 2773 and 2573.
 */
internal val Res.string.checkin_milestone_tag: StringResource by lazy {
      StringResource(
    "string:checkin_milestone_tag", "checkin_milestone_tag",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2731, 41),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2531, 41),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2531, 41),
    )
  )
}

/**
 * This is 50 English bytes against 46, and the next entries start at 2824 and 2620.
 */
internal val Res.string.checkin_milestones: StringResource by lazy {
      StringResource(
    "string:checkin_milestones", "checkin_milestones",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2773, 50),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2573, 46),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2573, 46),
    )
  )
}

/**
 * This is the shortest English range among the non-weekday keys, at 29 bytes, while the other
 * files use 37. Because of that, the lead drops from 204 to 196.
 */
internal val Res.string.checkin_month_day: StringResource by lazy {
      StringResource(
    "string:checkin_month_day", "checkin_month_day",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2824, 29),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2620, 37),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2620, 37),
    )
  )
}

/**
 * The Chinese and default text is 4 bytes longer here (65 against 61), so the next offsets are
 * 2916 and 2724.
 */
internal val Res.string.checkin_monthly_stats: StringResource by lazy {
      StringResource(
    "string:checkin_monthly_stats", "checkin_monthly_stats",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2854, 61),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2658, 65),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2658, 65),
    )
  )
}

/**
 * This is 68 bytes in every file. The English and Chinese next starts are 2985 and 2793, still 192
 * apart.
 */
internal val Res.string.checkin_monthly_task: StringResource by lazy {
      StringResource(
    "string:checkin_monthly_task", "checkin_monthly_task",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2916, 68),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2724, 68),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2724, 68),
    )
  )
}

/**
 * This is 79 English bytes against 83 in the others, so the lead narrows to 3065 − 2877 = 188.
 */
internal val Res.string.checkin_next_month_task: StringResource by lazy {
      StringResource(
    "string:checkin_next_month_task", "checkin_next_month_task",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2985, 79),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2793, 83),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2793, 83),
    )
  )
}

/**
 * The Chinese and default text is again 4 bytes longer, at 55 against 51. The next entry starts at
 * 3117 in English and 2933 in the others.
 */
internal val Res.string.checkin_next_reward: StringResource by lazy {
      StringResource(
    "string:checkin_next_reward", "checkin_next_reward",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 3065, 51),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2877, 55),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2877, 55),
    )
  )
}

/**
 * This is 33 bytes in all files, which gives next starts of 3151 and 2967.
 */
internal val Res.string.checkin_no_reward: StringResource by lazy {
      StringResource(
    "string:checkin_no_reward", "checkin_no_reward",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 3117, 33),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2933, 33),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2933, 33),
    )
  )
}

/**
 * This is 58 English bytes against 54 in the others, so the next starts are 3210 and 3022.
 */
internal val Res.string.checkin_not_checked_in: StringResource by lazy {
      StringResource(
    "string:checkin_not_checked_in", "checkin_not_checked_in",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 3151, 58),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2967, 54),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2967, 54),
    )
  )
}

/**
 * This is 56 against 48 bytes, and the lead rises to 3267 − 3071 = 196.
 */
internal val Res.string.checkin_opens_next_month: StringResource by lazy {
      StringResource(
    "string:checkin_opens_next_month", "checkin_opens_next_month",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 3210, 56),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 3022, 48),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3022, 48),
    )
  )
}

/**
 * This is 43 English bytes against 39 in the others. It ends at 3309 and 3109, and the next starts
 * are 3311 and 3111.
 */
internal val Res.string.checkin_points_unit: StringResource by lazy {
      StringResource(
    "string:checkin_points_unit", "checkin_points_unit",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 3267, 43),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 3071, 39),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3071, 39),
    )
  )
}

/**
 * This is the first entry where the zh-rTW and default items differ. They share offset 3111, but
 * the zh-rTW text is 54 bytes while the default text is 46. From here on, each default offset sits
 * 8 bytes below the matching zh-rTW offset (3158 against 3166 next), so each default range must be
 * checked against its own file.
 */
internal val Res.string.checkin_refresh_failed: StringResource by lazy {
      StringResource(
    "string:checkin_refresh_failed", "checkin_refresh_failed",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 3311, 50),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 3111, 54),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3111, 46),
    )
  )
}

/**
 * The English text is 78 bytes starting at 3362. The zh-rTW and default texts are both 62 bytes,
 * but they start at 3166 and 3158 because of the 8-byte shift above. Each ends at offset + 62 − 1.
 */
internal val Res.string.checkin_remaining_days: StringResource by lazy {
      StringResource(
    "string:checkin_remaining_days", "checkin_remaining_days",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 3362, 78),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 3166, 62),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3158, 62),
    )
  )
}

/**
 * This is 54 English bytes and 50 in the other two files. The next starts are 3496, 3280 and 3272,
 * and the default still trails zh-rTW by 8.
 */
internal val Res.string.checkin_reward_balance: StringResource by lazy {
      StringResource(
    "string:checkin_reward_balance", "checkin_reward_balance",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 3441, 54),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 3229, 50),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3221, 50),
    )
  )
}

/**
 * This is 56 against 52 bytes, and the following offsets are 3553, 3333 and 3325.
 */
internal val Res.string.checkin_reward_milestone: StringResource by lazy {
      StringResource(
    "string:checkin_reward_milestone", "checkin_reward_milestone",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 3496, 56),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 3280, 52),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3272, 52),
    )
  )
}

/**
 * This is 41 bytes in all three files, so every next offset is just 42 further on: 3595, 3375 and
 * 3367.
 */
internal val Res.string.checkin_reward_ok: StringResource by lazy {
      StringResource(
    "string:checkin_reward_ok", "checkin_reward_ok",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 3553, 41),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 3333, 41),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3325, 41),
    )
  )
}

/**
 * This is a long range of 168 English bytes and 152 in the others. The next starts are 3764, 3528
 * and 3520.
 */
internal val Res.string.checkin_reward_subtitle_milestone_next_month: StringResource by lazy {
      StringResource(
    "string:checkin_reward_subtitle_milestone_next_month", "checkin_reward_subtitle_milestone_next_month",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 3595, 168),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 3375, 152),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3367, 152),
    )
  )
}

/**
 * This is 103 English bytes against 95. It ends at 3866 in English, 3622 in zh-rTW and 3614 in the
 * default file.
 */
internal val Res.string.checkin_reward_subtitle_milestone_remaining: StringResource by lazy {
      StringResource(
    "string:checkin_reward_subtitle_milestone_remaining", "checkin_reward_subtitle_milestone_remaining",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 3764, 103),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 3528, 95),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3520, 95),
    )
  )
}

/**
 * The Chinese and default text is longer than the English here, at 149 bytes against 141. The next
 * offsets are 3868 + 142 = 4010, 3624 + 150 = 3774 and 3616 + 150 = 3766.
 */
internal val Res.string.checkin_reward_subtitle_normal_next_month: StringResource by lazy {
      StringResource(
    "string:checkin_reward_subtitle_normal_next_month", "checkin_reward_subtitle_normal_next_month",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 3868, 141),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 3624, 149),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3616, 149),
    )
  )
}

/**
 * This is 136 English bytes against 120 in the others, which gives next starts of 4147, 3895 and
 * 3887.
 */
internal val Res.string.checkin_reward_subtitle_normal_remaining: StringResource by lazy {
      StringResource(
    "string:checkin_reward_subtitle_normal_remaining", "checkin_reward_subtitle_normal_remaining",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 4010, 136),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 3774, 120),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3766, 120),
    )
  )
}

/**
 * This is 85 against 81 bytes. The next entry begins at 4233, 3977 and 3969.
 */
internal val Res.string.checkin_reward_subtitle_task_days: StringResource by lazy {
      StringResource(
    "string:checkin_reward_subtitle_task_days", "checkin_reward_subtitle_task_days",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 4147, 85),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 3895, 81),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3887, 81),
    )
  )
}

/**
 * This is 58 English bytes against 46, so the English lead over zh-rTW grows to 4292 − 4024 = 268.
 */
internal val Res.string.checkin_reward_success: StringResource by lazy {
      StringResource(
    "string:checkin_reward_success", "checkin_reward_success",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 4233, 58),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 3977, 46),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3969, 46),
    )
  )
}

/**
 * This is 64 against 60 bytes, and the next starts are 4357, 4085 and 4077.
 */
internal val Res.string.checkin_reward_task_complete: StringResource by lazy {
      StringResource(
    "string:checkin_reward_task_complete", "checkin_reward_task_complete",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 4292, 64),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 4024, 60),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4016, 60),
    )
  )
}

/**
 * This is 56 English bytes against 44, and the next offsets are 4414, 4130 and 4122.
 */
internal val Res.string.checkin_reward_title: StringResource by lazy {
      StringResource(
    "string:checkin_reward_title", "checkin_reward_title",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 4357, 56),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 4085, 44),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4077, 44),
    )
  )
}

/**
 * This is 50 against 46 bytes. It ends at 4463, 4175 and 4167.
 */
internal val Res.string.checkin_reward_traffic: StringResource by lazy {
      StringResource(
    "string:checkin_reward_traffic", "checkin_reward_traffic",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 4414, 50),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 4130, 46),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4122, 46),
    )
  )
}

/**
 * This is 57 English bytes against 53 in the others, which gives next starts of 4523, 4231 and
 * 4223.
 */
internal val Res.string.checkin_status_checked_in: StringResource by lazy {
      StringResource(
    "string:checkin_status_checked_in", "checkin_status_checked_in",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 4465, 57),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 4177, 53),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4169, 53),
    )
  )
}

/**
 * This is 62 bytes in all three files, so each file's next offset is 63 further on: 4586, 4294 and
 * 4286.
 */
internal val Res.string.checkin_status_days_needed: StringResource by lazy {
      StringResource(
    "string:checkin_status_days_needed", "checkin_status_days_needed",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 4523, 62),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 4231, 62),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4223, 62),
    )
  )
}

/**
 * This is again 55 bytes everywhere, and the next starts are 4642, 4350 and 4342.
 */
internal val Res.string.checkin_status_done: StringResource by lazy {
      StringResource(
    "string:checkin_status_done", "checkin_status_done",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 4586, 55),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 4294, 55),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4286, 55),
    )
  )
}

/**
 * This is 73 English bytes against 61, and the next offsets are 4716, 4412 and 4404.
 */
internal val Res.string.checkin_status_next_month: StringResource by lazy {
      StringResource(
    "string:checkin_status_next_month", "checkin_status_next_month",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 4642, 73),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 4350, 61),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4342, 61),
    )
  )
}

/**
 * This ends at 4814, 4498 and 4490. The entry that follows in the files, at 4816, 4500 and 4492,
 * belongs to checkin_streak_day and not to checkin_streak, so the byte order differs from the
 * declaration order here.
 */
internal val Res.string.checkin_storage_reward_hint: StringResource by lazy {
      StringResource(
    "string:checkin_storage_reward_hint", "checkin_storage_reward_hint",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 4716, 99),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 4412, 87),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4404, 87),
    )
  )
}

/**
 * This is declared before checkin_streak_day but sits after it in every file. The English text
 * starts at 4855, which is where checkin_streak_day's 38 bytes plus one separator end. When
 * tracing or editing offsets near here, follow the byte order rather than the order of these
 * properties.
 */
internal val Res.string.checkin_streak: StringResource by lazy {
      StringResource(
    "string:checkin_streak", "checkin_streak",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 4855, 46),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 4543, 50),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4535, 50),
    )
  )
}

/**
 * This starts right after checkin_storage_reward_hint: 4716 + 99 + 1 = 4816 in English, and
 * likewise 4500 and 4492 in the other files. It is 38 and 42 bytes long, and the next text in the
 * files, checkin_streak, starts at 4855, 4543 and 4535.
 */
internal val Res.string.checkin_streak_day: StringResource by lazy {
      StringResource(
    "string:checkin_streak_day", "checkin_streak_day",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 4816, 38),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 4500, 42),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4492, 42),
    )
  )
}

/**
 * This follows checkin_streak in the byte layout: 4855 + 46 + 1 = 4902 in English and 4543 + 50 +
 * 1 = 4594 in zh-rTW. Its 156 and 136 bytes bring the next starts to 5059, 4731 and 4723.
 */
internal val Res.string.checkin_subtitle: StringResource by lazy {
      StringResource(
    "string:checkin_subtitle", "checkin_subtitle",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 4902, 156),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 4594, 136),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4586, 136),
    )
  )
}

/**
 * This is 51 English bytes against 43 in the others, so the following offsets are 5111, 4775 and
 * 4767.
 */
internal val Res.string.checkin_tab_history: StringResource by lazy {
      StringResource(
    "string:checkin_tab_history", "checkin_tab_history",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5059, 51),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 4731, 43),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4723, 43),
    )
  )
}

/**
 * This has the same lengths as the tab above, 51 and 43, so the offsets again move by 52 and 44.
 */
internal val Res.string.checkin_tab_leaderboard: StringResource by lazy {
      StringResource(
    "string:checkin_tab_leaderboard", "checkin_tab_leaderboard",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5111, 51),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 4775, 43),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4767, 43),
    )
  )
}

/**
 * This is 58 bytes in every file, and the next starts are 5222, 4878 and 4870.
 */
internal val Res.string.checkin_task_completed: StringResource by lazy {
      StringResource(
    "string:checkin_task_completed", "checkin_task_completed",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5163, 58),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 4819, 58),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4811, 58),
    )
  )
}

/**
 * The Chinese and default text is 4 bytes longer than the English here, 114 against 110. The next
 * starts are 5333, 4993 and 4985.
 */
internal val Res.string.checkin_task_done_tomorrow: StringResource by lazy {
      StringResource(
    "string:checkin_task_done_tomorrow", "checkin_task_done_tomorrow",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5222, 110),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 4878, 114),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4870, 114),
    )
  )
}

/**
 * This is 51 English bytes against 47. It ends at 5383, 5039 and 5031.
 */
internal val Res.string.checkin_task_issued: StringResource by lazy {
      StringResource(
    "string:checkin_task_issued", "checkin_task_issued",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5333, 51),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 4993, 47),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4985, 47),
    )
  )
}

/**
 * This is 54 against 50 bytes, which puts the next entry at 5440, 5092 and 5084.
 */
internal val Res.string.checkin_task_title: StringResource by lazy {
      StringResource(
    "string:checkin_task_title", "checkin_task_title",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5385, 54),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5041, 50),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5033, 50),
    )
  )
}

/**
 * This is 41 English bytes against 37, and the next starts are 5482, 5130 and 5122.
 */
internal val Res.string.checkin_title: StringResource by lazy {
      StringResource(
    "string:checkin_title", "checkin_title",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5440, 41),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5092, 37),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5084, 37),
    )
  )
}

/**
 * This is 68 against 64 bytes. It ends at 5549, 5193 and 5185, just before the run of weekday
 * entries.
 */
internal val Res.string.checkin_today_reward: StringResource by lazy {
      StringResource(
    "string:checkin_today_reward", "checkin_today_reward",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5482, 68),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5130, 64),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5122, 64),
    )
  )
}

/**
 * The seven weekday entries are each 31 bytes long in every file, so their offsets step by exactly
 * 32. In English they run 5551, 5583, 5615, and so on up to 5743. The declaration order fri, mon,
 * sat, sun, thu, tue, wed matches that byte order.
 */
internal val Res.string.checkin_weekday_fri: StringResource by lazy {
      StringResource(
    "string:checkin_weekday_fri", "checkin_weekday_fri",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5551, 31),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5195, 31),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5187, 31),
    )
  )
}

/**
 * This is 5551 + 32 = 5583 in English, 5195 + 32 = 5227 in zh-rTW and 5187 + 32 = 5219 in the
 * default file.
 */
internal val Res.string.checkin_weekday_mon: StringResource by lazy {
      StringResource(
    "string:checkin_weekday_mon", "checkin_weekday_mon",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5583, 31),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5227, 31),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5219, 31),
    )
  )
}

/**
 * This is one 32-byte step after the entry above: 5615, 5259 and 5251.
 */
internal val Res.string.checkin_weekday_sat: StringResource by lazy {
      StringResource(
    "string:checkin_weekday_sat", "checkin_weekday_sat",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5615, 31),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5259, 31),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5251, 31),
    )
  )
}

/**
 * This continues the fixed 32-byte stride: 5647, 5291 and 5283.
 */
internal val Res.string.checkin_weekday_sun: StringResource by lazy {
      StringResource(
    "string:checkin_weekday_sun", "checkin_weekday_sun",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5647, 31),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5291, 31),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5283, 31),
    )
  )
}

/**
 * The offsets are 5679, 5323 and 5315. Changing any one weekday's text length would shift every
 * later weekday's offset in that file.
 */
internal val Res.string.checkin_weekday_thu: StringResource by lazy {
      StringResource(
    "string:checkin_weekday_thu", "checkin_weekday_thu",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5679, 31),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5323, 31),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5315, 31),
    )
  )
}

/**
 * This is the next-to-last range in each file, at 5711, 5355 and 5347, each 31 bytes long.
 */
internal val Res.string.checkin_weekday_tue: StringResource by lazy {
      StringResource(
    "string:checkin_weekday_tue", "checkin_weekday_tue",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5711, 31),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5355, 31),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5347, 31),
    )
  )
}

/**
 * This is the last entry in each file. It covers bytes 5743 to 5773 in English, 5387 to 5417 in
 * zh-rTW and 5379 to 5409 in the default file.
 */
internal val Res.string.checkin_weekday_wed: StringResource by lazy {
      StringResource(
    "string:checkin_weekday_wed", "checkin_weekday_wed",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5743, 31),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 5387, 31),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5379, 31),
    )
  )
}

/**
 * The caller supplies a mutable map, and this function adds one key-to-handle pair per property in
 * this file, 84 in total, without clearing the map. Reading each Res.string property here runs its
 * lazy initializer, so after one call every handle is built and cached. The InternalResourceApi
 * annotation means callers have to opt in before they can invoke it.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // MutableMap.put replaces any value already stored under the same key. If this runs twice, or
  // another collector registers the same key, the map keeps the handle from the last put.
  map.put("checkin_achieved", Res.string.checkin_achieved)
  map.put("checkin_action", Res.string.checkin_action)
  map.put("checkin_anonymous", Res.string.checkin_anonymous)
  map.put("checkin_badge_complete_task", Res.string.checkin_badge_complete_task)
  map.put("checkin_badge_grand_prize_next_month", Res.string.checkin_badge_grand_prize_next_month)
  map.put("checkin_badge_milestone", Res.string.checkin_badge_milestone)
  map.put("checkin_calendar_default_title", Res.string.checkin_calendar_default_title)
  map.put("checkin_calendar_stats", Res.string.checkin_calendar_stats)
  map.put("checkin_calendar_title", Res.string.checkin_calendar_title)
  map.put("checkin_checked_continue", Res.string.checkin_checked_continue)
  map.put("checkin_checked_in_btn", Res.string.checkin_checked_in_btn)
  map.put("checkin_checkin_failed", Res.string.checkin_checkin_failed)
  map.put("checkin_claim_grand_prize", Res.string.checkin_claim_grand_prize)
  map.put("checkin_confirm", Res.string.checkin_confirm)
  map.put("checkin_current_plan", Res.string.checkin_current_plan)
  map.put("checkin_daily_base_traffic", Res.string.checkin_daily_base_traffic)
  map.put("checkin_daily_reward", Res.string.checkin_daily_reward)
  map.put("checkin_day_index", Res.string.checkin_day_index)
  map.put("checkin_day_unit", Res.string.checkin_day_unit)
  map.put("checkin_days_to_grand_prize", Res.string.checkin_days_to_grand_prize)
  map.put("checkin_dialog_title", Res.string.checkin_dialog_title)
  map.put("checkin_done", Res.string.checkin_done)
  map.put("checkin_empty_history", Res.string.checkin_empty_history)
  map.put("checkin_empty_leaderboard", Res.string.checkin_empty_leaderboard)
  map.put("checkin_go_coupons", Res.string.checkin_go_coupons)
  map.put("checkin_go_traffic", Res.string.checkin_go_traffic)
  map.put("checkin_grand_prize", Res.string.checkin_grand_prize)
  map.put("checkin_leaderboard_hint", Res.string.checkin_leaderboard_hint)
  map.put("checkin_load_failed", Res.string.checkin_load_failed)
  map.put("checkin_milestone_base", Res.string.checkin_milestone_base)
  map.put("checkin_milestone_claimed", Res.string.checkin_milestone_claimed)
  map.put("checkin_milestone_extra", Res.string.checkin_milestone_extra)
  map.put("checkin_milestone_note", Res.string.checkin_milestone_note)
  map.put("checkin_milestone_path", Res.string.checkin_milestone_path)
  map.put("checkin_milestone_pending", Res.string.checkin_milestone_pending)
  map.put("checkin_milestone_storage", Res.string.checkin_milestone_storage)
  map.put("checkin_milestone_tag", Res.string.checkin_milestone_tag)
  map.put("checkin_milestones", Res.string.checkin_milestones)
  map.put("checkin_month_day", Res.string.checkin_month_day)
  map.put("checkin_monthly_stats", Res.string.checkin_monthly_stats)
  map.put("checkin_monthly_task", Res.string.checkin_monthly_task)
  map.put("checkin_next_month_task", Res.string.checkin_next_month_task)
  map.put("checkin_next_reward", Res.string.checkin_next_reward)
  map.put("checkin_no_reward", Res.string.checkin_no_reward)
  map.put("checkin_not_checked_in", Res.string.checkin_not_checked_in)
  map.put("checkin_opens_next_month", Res.string.checkin_opens_next_month)
  map.put("checkin_points_unit", Res.string.checkin_points_unit)
  map.put("checkin_refresh_failed", Res.string.checkin_refresh_failed)
  map.put("checkin_remaining_days", Res.string.checkin_remaining_days)
  map.put("checkin_reward_balance", Res.string.checkin_reward_balance)
  map.put("checkin_reward_milestone", Res.string.checkin_reward_milestone)
  map.put("checkin_reward_ok", Res.string.checkin_reward_ok)
  // The call is wrapped onto two lines because of the long key. It still stores one pair, and the
  // string has to equal the key passed to that StringResource.
  map.put("checkin_reward_subtitle_milestone_next_month",
      Res.string.checkin_reward_subtitle_milestone_next_month)
  map.put("checkin_reward_subtitle_milestone_remaining",
      Res.string.checkin_reward_subtitle_milestone_remaining)
  map.put("checkin_reward_subtitle_normal_next_month",
      Res.string.checkin_reward_subtitle_normal_next_month)
  map.put("checkin_reward_subtitle_normal_remaining",
      Res.string.checkin_reward_subtitle_normal_remaining)
  // The map keys are string literals, separate from the property names. A typo here would register
  // the handle under a key that no StringResource carries.
  map.put("checkin_reward_subtitle_task_days", Res.string.checkin_reward_subtitle_task_days)
  map.put("checkin_reward_success", Res.string.checkin_reward_success)
  map.put("checkin_reward_task_complete", Res.string.checkin_reward_task_complete)
  map.put("checkin_reward_title", Res.string.checkin_reward_title)
  map.put("checkin_reward_traffic", Res.string.checkin_reward_traffic)
  map.put("checkin_status_checked_in", Res.string.checkin_status_checked_in)
  map.put("checkin_status_days_needed", Res.string.checkin_status_days_needed)
  map.put("checkin_status_done", Res.string.checkin_status_done)
  map.put("checkin_status_next_month", Res.string.checkin_status_next_month)
  map.put("checkin_storage_reward_hint", Res.string.checkin_storage_reward_hint)
  // The registration order here follows the declarations, with checkin_streak before
  // checkin_streak_day, even though their bytes lie the other way round in the files. The order of
  // puts has no effect on lookups by key.
  map.put("checkin_streak", Res.string.checkin_streak)
  map.put("checkin_streak_day", Res.string.checkin_streak_day)
  map.put("checkin_subtitle", Res.string.checkin_subtitle)
  map.put("checkin_tab_history", Res.string.checkin_tab_history)
  map.put("checkin_tab_leaderboard", Res.string.checkin_tab_leaderboard)
  map.put("checkin_task_completed", Res.string.checkin_task_completed)
  map.put("checkin_task_done_tomorrow", Res.string.checkin_task_done_tomorrow)
  map.put("checkin_task_issued", Res.string.checkin_task_issued)
  map.put("checkin_task_title", Res.string.checkin_task_title)
  map.put("checkin_title", Res.string.checkin_title)
  map.put("checkin_today_reward", Res.string.checkin_today_reward)
  // The weekday keys are registered in the same order as they are declared and laid out in the
  // files.
  map.put("checkin_weekday_fri", Res.string.checkin_weekday_fri)
  map.put("checkin_weekday_mon", Res.string.checkin_weekday_mon)
  map.put("checkin_weekday_sat", Res.string.checkin_weekday_sat)
  map.put("checkin_weekday_sun", Res.string.checkin_weekday_sun)
  map.put("checkin_weekday_thu", Res.string.checkin_weekday_thu)
  map.put("checkin_weekday_tue", Res.string.checkin_weekday_tue)
  // This is the final put. After it returns, the map holds all 84 check-in keys next to whatever
  // the caller had already placed there.
  map.put("checkin_weekday_wed", Res.string.checkin_weekday_wed)
}
