/*
 * Declares seventeen localized strings as lazily built StringResource properties on Res.string,
 * and a function that registers them all in a map supplied by the caller, keyed by name. Each
 * resource lists three ResourceItem variants: English, Chinese with region TW, and an unqualified
 * default. Each variant points into a .cvr file under the shared MD prefix with its own offset and
 * size. The Compose resources runtime picks one variant at lookup time by matching its qualifiers
 * against the current environment. The file-level opt-in is what allows calls to the constructors
 * marked InternalResourceApi.
 */
@file:OptIn(InternalResourceApi::class)

package anymore.feature_relations.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Common folder prefix for every item path. Each ResourceItem appends a qualifier folder such as
 * values-en or values-zh-rTW plus the file name, giving
 * composeResources/anymore.feature_relations.generated.resources/values-en/strings.commonMain.cvr,
 * so changing this moves every lookup at once.
 */
private const val MD: String = "composeResources/anymore.feature_relations.generated.resources/"

/**
 * The two numbers in each ResourceItem are the offset and size of this string's record inside the
 * named file, so variants can differ in length: 42 for en but 34 for zh-TW and the default. The
 * lazy delegate builds the StringResource on first read and then reuses that one instance.
 */
internal val Res.string.action_follow_back: StringResource by lazy { StringResource(
      id = "string:action_follow_back", 
      key = "action_follow_back",
      items = setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 10, 42),
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 10, 34),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 34),
    )
) }

/**
 * Records sit back to back in each file, in key order. The English record of action_follow_back
 * ends at 10 + 42 = 52 and this one starts at 53, while zh-TW and the default go from 44 to 45.
 * Editing any string therefore shifts the offsets of all later keys in that file.
 */
internal val Res.string.action_send_message: StringResource by lazy { StringResource(
      id = "string:action_send_message", 
      key = "action_send_message",
      items = setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 53, 39),
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 45, 39),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45, 39),
    )
) }

/**
 * The empty qualifier set marks the fallback variant, used when the environment matches neither en
 * nor zh with region TW. Here zh-TW and the default agree on offset 85 and size 38, but they still
 * read from different files.
 */
internal val Res.string.action_unblock: StringResource by lazy { StringResource(
      id = "string:action_unblock", 
      key = "action_unblock",
      items = setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 93, 34),
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 85, 38),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 85, 38),
    )
) }

internal val Res.string.action_unfollow: StringResource by lazy { StringResource(
      id = "string:action_unfollow", 
      key = "action_unfollow",
      items = setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 128, 35),
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 124, 39),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 124, 39),
    )
) }

/**
 * All three files start this key at offset 164, yet the sizes differ per locale (35, 43 and 39),
 * so each item needs its own offset and size pair.
 */
internal val Res.string.empty_relations: StringResource by lazy { StringResource(
      id = "string:empty_relations", 
      key = "empty_relations",
      items = setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 164, 35),
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 164, 43),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 164, 39),
    )
) }

/**
 * From here the offsets diverge. The previous records end at 164 + 35 = 199, 164 + 43 = 207 and
 * 164 + 39 = 203, so this key starts at 200 in en, 208 in zh-TW and 204 in the default file.
 * Offsets cannot be copied from one locale to another.
 */
internal val Res.string.follow_failed: StringResource by lazy { StringResource(
      id = "string:follow_failed", 
      key = "follow_failed",
      items = setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 200, 41),
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 208, 37),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 204, 37),
    )
) }

internal val Res.string.follow_success: StringResource by lazy { StringResource(
      id = "string:follow_success", 
      key = "follow_success",
      items = setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 242, 34),
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 246, 38),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 242, 38),
    )
) }

internal val Res.string.load_failed: StringResource by lazy { StringResource(
      id = "string:load_failed", 
      key = "load_failed",
      items = setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 277, 35),
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 285, 35),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 281, 35),
    )
) }

internal val Res.string.relations_title: StringResource by lazy { StringResource(
      id = "string:relations_title", 
      key = "relations_title",
      items = setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 313, 31),
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 321, 39),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 317, 39),
    )
) }

internal val Res.string.tab_blocklist: StringResource by lazy { StringResource(
      id = "string:tab_blocklist", 
      key = "tab_blocklist",
      items = setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 345, 33),
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 361, 33),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 357, 33),
    )
) }

/**
 * This key has size 33 in English and 29 in the other two files, the same sizes as tab_following,
 * yet each key keeps its own record at a distinct offset.
 */
internal val Res.string.tab_followers: StringResource by lazy { StringResource(
      id = "string:tab_followers", 
      key = "tab_followers",
      items = setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 379, 33),
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 395, 29),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 391, 29),
    )
) }

internal val Res.string.tab_following: StringResource by lazy { StringResource(
      id = "string:tab_following", 
      key = "tab_following",
      items = setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 413, 33),
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 425, 29),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 421, 29),
    )
) }

internal val Res.string.tab_friends: StringResource by lazy { StringResource(
      id = "string:tab_friends", 
      key = "tab_friends",
      items = setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 447, 31),
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 455, 27),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 451, 27),
    )
) }

/**
 * The id adds the string: type prefix to the key, and the key is the same text that the collector
 * below uses as this property's map key.
 */
internal val Res.string.unblock_failed: StringResource by lazy { StringResource(
      id = "string:unblock_failed", 
      key = "unblock_failed",
      items = setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 479, 42),
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 483, 46),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 479, 46),
    )
) }

internal val Res.string.unblock_success: StringResource by lazy { StringResource(
      id = "string:unblock_success", 
      key = "unblock_success",
      items = setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 522, 35),
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 530, 43),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 526, 43),
    )
) }

internal val Res.string.unfollow_failed: StringResource by lazy { StringResource(
      id = "string:unfollow_failed", 
      key = "unfollow_failed",
      items = setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 558, 43),
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 574, 47),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 570, 47),
    )
) }

/**
 * Last record in each file. It ends at 602 + 40 = 642 in en, 622 + 44 = 666 in zh-TW and 618 + 44
 * = 662 in the default file.
 */
internal val Res.string.unfollow_success: StringResource by lazy { StringResource(
      id = "string:unfollow_success", 
      key = "unfollow_success",
      items = setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 602, 40),
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 622, 44),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 618, 44),
    )
) }

/**
 * Puts one entry per property into the given map, pairing the key name with its StringResource.
 * Reading each Res.string property here forces its lazy initialization, so all seventeen objects
 * exist after the call. put replaces any existing entry under the same key and leaves other keys
 * in the map untouched.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  map.put("action_follow_back", Res.string.action_follow_back)
  map.put("action_send_message", Res.string.action_send_message)
  map.put("action_unblock", Res.string.action_unblock)
  map.put("action_unfollow", Res.string.action_unfollow)
  map.put("empty_relations", Res.string.empty_relations)
  map.put("follow_failed", Res.string.follow_failed)
  map.put("follow_success", Res.string.follow_success)
  map.put("load_failed", Res.string.load_failed)
  map.put("relations_title", Res.string.relations_title)
  map.put("tab_blocklist", Res.string.tab_blocklist)
  map.put("tab_followers", Res.string.tab_followers)
  map.put("tab_following", Res.string.tab_following)
  map.put("tab_friends", Res.string.tab_friends)
  map.put("unblock_failed", Res.string.unblock_failed)
  map.put("unblock_success", Res.string.unblock_success)
  map.put("unfollow_failed", Res.string.unfollow_failed)
  // Final registration. A property added above needs its own put line here, or it will be absent
  // from the collected map.
  map.put("unfollow_success", Res.string.unfollow_success)
}
