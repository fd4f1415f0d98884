/*
 * Declares the messages feature's localized strings as lazily built StringResource values and
 * exposes each one as an internal extension property on Res.string. Every resource points at three
 * .cvr files under the MD prefix: an English item, a zh item qualified with region TW, and an
 * unqualified default item. Each item is located by the offset and size passed to ResourceItem. At
 * runtime the Compose resources library picks the item whose qualifiers fit the current
 * environment and reads that slice. _collectCommonMainString0Resources copies every property into
 * a caller-supplied map keyed by resource key, which builds each delegate on the way.
 */
package anymore.feature_messages.generated.resources

import kotlin.Lazy
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Shared path prefix for every ResourceItem below; each path is this prefix plus a qualifier
 * folder and file name, so the English file resolves to
 * composeResources/anymore.feature_messages.generated.resources/values-en/strings.commonMain.cvr.
 * Every lookup reads from a path built this way, so changing it moves all of them at once.
 */
private const val MD: String = "composeResources/anymore.feature_messages.generated.resources/"

/**
 * Each resource sits in a private Lazy, so the StringResource and its item set are only built on
 * the first read of the matching property. Kotlin's default lazy is synchronized, so concurrent
 * first reads still produce a single instance that later reads reuse.
 */
private val action_deleteDelegate: Lazy<StringResource> = lazy {
      // The id carries a string: prefix, while key is the bare name that
      // _collectCommonMainString0Resources also uses. The set holds one item per qualifier
      // combination, and the library matches them against the environment. The empty qualifier set
      // is the fallback, so a French locale would read the values/ item at offset 10, size 29.
      StringResource(
  id = "string:action_delete", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 10, 29),
    ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 10, 29),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 29),
  ),
  key = "action_delete", 
  )
}
/**
 * The by delegation sends every read of this internal extension property to
 * action_deleteDelegate's getValue, so each read returns the same StringResource instance and it
 * stays invisible outside the module.
 */
internal val Res.string.action_delete: StringResource by action_deleteDelegate
/**
 * Offsets advance entry by entry in key order within each .cvr file. action_delete's slice is
 * offset 10, size 29, ending at 39, and this entry starts at 40, one past that end. The same step,
 * 10 + 29 + 1 = 40, holds in all three files here.
 */
private val action_failedDelegate: Lazy<StringResource> = lazy {
      StringResource(
  id = "string:action_failed", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 40, 41),
    ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 40, 37),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 40, 37),
  ),
  key = "action_failed", 
  )
}
internal val Res.string.action_failed: StringResource by action_failedDelegate
/**
 * Sizes differ per locale, so offsets drift apart between files. After action_failed, the English
 * offset is 40 + 41 + 1 = 82, while zh-TW and default are at 40 + 37 + 1 = 78. Each item's offset
 * is only meaningful inside its own file and must not be copied across.
 */
private val action_link_failedDelegate: Lazy<StringResource> = lazy {
      StringResource(
  id = "string:action_link_failed", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 82, 54),
    ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 78, 50),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 78, 50),
  ),
  key = "action_link_failed", 
  )
}
internal val Res.string.action_link_failed: StringResource by action_link_failedDelegate
/**
 * In every entry of this file, the default item shares the zh-TW item's offset and size (here 129
 * and 27), while English uses its own (137 and 27). Between those two matching items only the
 * folder differs.
 */
private val action_muteDelegate: Lazy<StringResource> = lazy {
      StringResource(
  id = "string:action_mute", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 137, 27),
    ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 129, 27),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 129, 27),
  ),
  key = "action_mute", 
  )
}
internal val Res.string.action_mute: StringResource by action_muteDelegate
/**
 * English action_pin is 22 long and starts at 137 + 27 + 1 = 165. zh-TW and default are 26 long
 * and start at 129 + 27 + 1 = 157.
 */
private val action_pinDelegate: Lazy<StringResource> = lazy {
      StringResource(
  id = "string:action_pin", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 165, 22),
    ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 157, 26),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 157, 26),
  ),
  key = "action_pin", 
  )
}
internal val Res.string.action_pin: StringResource by action_pinDelegate
/**
 * English starts at 165 + 22 + 1 = 188 with size 29. The zh-TW and default slices start at 157 +
 * 26 + 1 = 184 with size 37, longer than the English one.
 */
private val action_unmuteDelegate: Lazy<StringResource> = lazy {
      StringResource(
  id = "string:action_unmute", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 188, 29),
    ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 184, 37),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 184, 37),
  ),
  key = "action_unmute", 
  )
}
internal val Res.string.action_unmute: StringResource by action_unmuteDelegate
/**
 * This is the first entry where the zh-TW offset passes the English one: English is at 188 + 29 +
 * 1 = 218 and zh-TW at 184 + 37 + 1 = 222. Comparing offsets across files therefore says nothing
 * about ordering.
 */
private val action_unpinDelegate: Lazy<StringResource> = lazy {
      StringResource(
  id = "string:action_unpin", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 218, 28),
    ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 222, 36),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 222, 36),
  ),
  key = "action_unpin", 
  )
}
internal val Res.string.action_unpin: StringResource by action_unpinDelegate
/**
 * back and cancel have equal sizes in both files, 20 and 22, so their English and zh-TW offsets
 * stay 12 apart: 247 versus 259 for back, and 268 versus 280 for cancel.
 */
private val backDelegate: Lazy<StringResource> = lazy {
      StringResource(
  id = "string:back", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 247, 20),
    ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 259, 20),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 259, 20),
  ),
  key = "back", 
  )
}
internal val Res.string.back: StringResource by backDelegate
private val cancelDelegate: Lazy<StringResource> = lazy {
      StringResource(
  id = "string:cancel", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 268, 22),
    ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 280, 22),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 280, 22),
  ),
  key = "cancel", 
  )
}
internal val Res.string.cancel: StringResource by cancelDelegate
/**
 * This entry has the largest sizes in the file: 111 for English and 107 for zh-TW and default. The
 * whole slice is read starting at 291 or 303, so a wrong size here would cut the text short or run
 * into the next entry.
 */
private val confirm_delete_conversationDelegate: Lazy<StringResource> = lazy {
      StringResource(
  id = "string:confirm_delete_conversation", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 291, 111),
    ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 303, 107),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 303, 107),
  ),
  key = "confirm_delete_conversation", 
  )
}
internal val Res.string.confirm_delete_conversation: StringResource by confirm_delete_conversationDelegate
/**
 * Follows the long confirmation entry: English starts at 291 + 111 + 1 = 403, and zh-TW and
 * default at 303 + 107 + 1 = 411.
 */
private val confirm_delete_titleDelegate: Lazy<StringResource> = lazy {
      StringResource(
  id = "string:confirm_delete_title", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 403, 56),
    ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 411, 44),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 411, 44),
  ),
  key = "confirm_delete_title", 
  )
}
internal val Res.string.confirm_delete_title: StringResource by confirm_delete_titleDelegate
/**
 * Offsets cross back here. English sits at 403 + 56 + 1 = 460, ahead of zh-TW at 411 + 44 + 1 =
 * 456, because the previous English size 56 exceeds the zh-TW size 44.
 */
private val conversation_deletedDelegate: Lazy<StringResource> = lazy {
      StringResource(
  id = "string:conversation_deleted", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 460, 56),
    ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 456, 48),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 456, 48),
  ),
  key = "conversation_deleted", 
  )
}
internal val Res.string.conversation_deleted: StringResource by conversation_deletedDelegate
/**
 * English day_today begins at 460 + 56 + 1 = 517, and zh-TW and default at 456 + 48 + 1 = 505.
 * Both sizes are 25, so the 12-byte gap carries over to day_yesterday at 543 versus 531.
 */
private val day_todayDelegate: Lazy<StringResource> = lazy {
      StringResource(
  id = "string:day_today", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 517, 25),
    ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 505, 25),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 505, 25),
  ),
  key = "day_today", 
  )
}
internal val Res.string.day_today: StringResource by day_todayDelegate
private val day_yesterdayDelegate: Lazy<StringResource> = lazy {
      StringResource(
  id = "string:day_yesterday", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 543, 33),
    ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 531, 29),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 531, 29),
  ),
  key = "day_yesterday", 
  )
}
internal val Res.string.day_yesterday: StringResource by day_yesterdayDelegate
/**
 * English 543 + 33 + 1 = 577 and zh-TW 531 + 29 + 1 = 561. The sizes 41 and 37 equal those of
 * action_failed, but the offsets differ, so entries can't be told apart by size alone.
 */
private val delete_failedDelegate: Lazy<StringResource> = lazy {
      StringResource(
  id = "string:delete_failed", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 577, 41),
    ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 561, 37),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 561, 37),
  ),
  key = "delete_failed", 
  )
}
internal val Res.string.delete_failed: StringResource by delete_failedDelegate
/**
 * English 577 + 41 + 1 = 619 and zh-TW 561 + 37 + 1 = 599.
 */
private val empty_notificationsDelegate: Lazy<StringResource> = lazy {
      StringResource(
  id = "string:empty_notifications", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 619, 51),
    ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 599, 43),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 599, 43),
  ),
  key = "empty_notifications", 
  )
}
internal val Res.string.empty_notifications: StringResource by empty_notificationsDelegate
/**
 * English hub_title starts at 619 + 51 + 1 = 671, and zh-TW and default at 599 + 43 + 1 = 643.
 */
private val hub_titleDelegate: Lazy<StringResource> = lazy {
      StringResource(
  id = "string:hub_title", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 671, 29),
    ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 643, 25),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 643, 25),
  ),
  key = "hub_title", 
  )
}
internal val Res.string.hub_title: StringResource by hub_titleDelegate
/**
 * English 671 + 29 + 1 = 701 and zh-TW 643 + 25 + 1 = 669.
 */
private val label_mutedDelegate: Lazy<StringResource> = lazy {
      StringResource(
  id = "string:label_muted", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 701, 27),
    ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 669, 31),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 669, 31),
  ),
  key = "label_muted", 
  )
}
internal val Res.string.label_muted: StringResource by label_mutedDelegate
/**
 * zh-TW label_pinned lands at 669 + 31 + 1 = 701, the same number as English label_muted above.
 * Equal offsets in different files point at unrelated entries.
 */
private val label_pinnedDelegate: Lazy<StringResource> = lazy {
      StringResource(
  id = "string:label_pinned", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 729, 28),
    ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 701, 28),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 701, 28),
  ),
  key = "label_pinned", 
  )
}
internal val Res.string.label_pinned: StringResource by label_pinnedDelegate
/**
 * English 729 + 28 + 1 = 758 and zh-TW 701 + 28 + 1 = 730.
 */
private val load_messages_failedDelegate: Lazy<StringResource> = lazy {
      StringResource(
  id = "string:load_messages_failed", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 758, 60),
    ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 730, 52),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 730, 52),
  ),
  key = "load_messages_failed", 
  )
}
internal val Res.string.load_messages_failed: StringResource by load_messages_failedDelegate
/**
 * English load_more starts at 758 + 60 + 1 = 819, and zh-TW and default at 730 + 52 + 1 = 783.
 */
private val load_moreDelegate: Lazy<StringResource> = lazy {
      StringResource(
  id = "string:load_more", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 819, 29),
    ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 783, 33),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 783, 33),
  ),
  key = "load_more", 
  )
}
internal val Res.string.load_more: StringResource by load_moreDelegate
/**
 * English 819 + 29 + 1 = 849 and zh-TW 783 + 33 + 1 = 817. The English size 73 is the second
 * largest in that file.
 */
private val load_notifications_failedDelegate: Lazy<StringResource> = lazy {
      StringResource(
  id = "string:load_notifications_failed", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 849, 73),
    ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 817, 57),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 817, 57),
  ),
  key = "load_notifications_failed", 
  )
}
internal val Res.string.load_notifications_failed: StringResource by load_notifications_failedDelegate
/**
 * English 849 + 73 + 1 = 923 and zh-TW 817 + 57 + 1 = 875.
 */
private val no_more_messagesDelegate: Lazy<StringResource> = lazy {
      StringResource(
  id = "string:no_more_messages", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 923, 48),
    ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 875, 44),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 875, 44),
  ),
  key = "no_more_messages", 
  )
}
internal val Res.string.no_more_messages: StringResource by no_more_messagesDelegate
/**
 * English 923 + 48 + 1 = 972 and zh-TW 875 + 44 + 1 = 920.
 */
private val notification_list_titleDelegate: Lazy<StringResource> = lazy {
      StringResource(
  id = "string:notification_list_title", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 972, 51),
    ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 920, 47),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 920, 47),
  ),
  key = "notification_list_title", 
  )
}
internal val Res.string.notification_list_title: StringResource by notification_list_titleDelegate
/**
 * Offsets pass 1000 here: English 972 + 51 + 1 = 1024 and zh-TW 920 + 47 + 1 = 968, both with size
 * 49.
 */
private val notification_thread_emptyDelegate: Lazy<StringResource> = lazy {
      StringResource(
  id = "string:notification_thread_empty", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1024, 49),
    ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 968, 49),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 968, 49),
  ),
  key = "notification_thread_empty", 
  )
}
internal val Res.string.notification_thread_empty: StringResource by notification_thread_emptyDelegate
/**
 * English 1024 + 49 + 1 = 1074 and zh-TW 968 + 49 + 1 = 1018. The gap stays 56 because the
 * previous sizes were equal.
 */
private val priority_importantDelegate: Lazy<StringResource> = lazy {
      StringResource(
  id = "string:priority_important", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1074, 38),
    ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1018, 34),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1018, 34),
  ),
  key = "priority_important", 
  )
}
internal val Res.string.priority_important: StringResource by priority_importantDelegate
/**
 * English 1074 + 38 + 1 = 1113 and zh-TW 1018 + 34 + 1 = 1053.
 */
private val priority_urgentDelegate: Lazy<StringResource> = lazy {
      StringResource(
  id = "string:priority_urgent", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1113, 31),
    ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1053, 31),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1053, 31),
  ),
  key = "priority_urgent", 
  )
}
internal val Res.string.priority_urgent: StringResource by priority_urgentDelegate
/**
 * English 1113 + 31 + 1 = 1145 and zh-TW 1053 + 31 + 1 = 1085, both 75 long.
 */
private val select_notification_to_readDelegate: Lazy<StringResource> = lazy {
      StringResource(
  id = "string:select_notification_to_read", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1145, 75),
    ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1085, 75),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1085, 75),
  ),
  key = "select_notification_to_read", 
  )
}
internal val Res.string.select_notification_to_read: StringResource by select_notification_to_readDelegate
/**
 * English 1145 + 75 + 1 = 1221 with size 82, and zh-TW 1085 + 75 + 1 = 1161 with size 70.
 */
private val select_session_to_chatDelegate: Lazy<StringResource> = lazy {
      StringResource(
  id = "string:select_session_to_chat", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1221, 82),
    ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1161, 70),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1161, 70),
  ),
  key = "select_session_to_chat", 
  )
}
internal val Res.string.select_session_to_chat: StringResource by select_session_to_chatDelegate
/**
 * English tab_chat starts at 1221 + 82 + 1 = 1304, and zh-TW and default at 1161 + 70 + 1 = 1232.
 */
private val tab_chatDelegate: Lazy<StringResource> = lazy {
      StringResource(
  id = "string:tab_chat", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1304, 24),
    ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1232, 24),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1232, 24),
  ),
  key = "tab_chat", 
  )
}
internal val Res.string.tab_chat: StringResource by tab_chatDelegate
/**
 * This entry has the highest offsets. English starts at 1304 + 24 + 1 = 1329 and ends at 1329 + 45
 * = 1374; zh-TW and default start at 1232 + 24 + 1 = 1257 and end at 1290.
 */
private val tab_notificationsDelegate: Lazy<StringResource> = lazy {
      StringResource(
  id = "string:tab_notifications", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1329, 45),
    ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1257, 33),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1257, 33),
  ),
  key = "tab_notifications", 
  )
}
internal val Res.string.tab_notifications: StringResource by tab_notificationsDelegate
/**
 * Callers must opt in to the library's InternalResourceApi marker to use this. It registers all 31
 * properties above under their bare keys, which match each StringResource's key field. Reading
 * each Res.string property here initializes its Lazy, so one call builds every delegate. put
 * replaces an existing value for a duplicate key, so a second call leaves a single entry per key.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Entries follow the same alphabetical key order as the declarations above. A new string needs
  // both a delegate property and a put line here, or it will be absent from the map.
  map.put("action_delete", Res.string.action_delete)
  map.put("action_failed", Res.string.action_failed)
  map.put("action_link_failed", Res.string.action_link_failed)
  map.put("action_mute", Res.string.action_mute)
  map.put("action_pin", Res.string.action_pin)
  map.put("action_unmute", Res.string.action_unmute)
  map.put("action_unpin", Res.string.action_unpin)
  map.put("back", Res.string.back)
  map.put("cancel", Res.string.cancel)
  map.put("confirm_delete_conversation", Res.string.confirm_delete_conversation)
  map.put("confirm_delete_title", Res.string.confirm_delete_title)
  map.put("conversation_deleted", Res.string.conversation_deleted)
  map.put("day_today", Res.string.day_today)
  map.put("day_yesterday", Res.string.day_yesterday)
  map.put("delete_failed", Res.string.delete_failed)
  map.put("empty_notifications", Res.string.empty_notifications)
  map.put("hub_title", Res.string.hub_title)
  map.put("label_muted", Res.string.label_muted)
  map.put("label_pinned", Res.string.label_pinned)
  map.put("load_messages_failed", Res.string.load_messages_failed)
  map.put("load_more", Res.string.load_more)
  map.put("load_notifications_failed", Res.string.load_notifications_failed)
  map.put("no_more_messages", Res.string.no_more_messages)
  map.put("notification_list_title", Res.string.notification_list_title)
  map.put("notification_thread_empty", Res.string.notification_thread_empty)
  map.put("priority_important", Res.string.priority_important)
  map.put("priority_urgent", Res.string.priority_urgent)
  map.put("select_notification_to_read", Res.string.select_notification_to_read)
  map.put("select_session_to_chat", Res.string.select_session_to_chat)
  map.put("tab_chat", Res.string.tab_chat)
  map.put("tab_notifications", Res.string.tab_notifications)
}
