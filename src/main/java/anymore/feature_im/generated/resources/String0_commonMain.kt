/*
 * Declares localized text entries for Compose Multiplatform resources. Each extension property on
 * Res.string lazily builds one StringResource whose id is "string:" plus its key. That resource
 * carries three ResourceItems: one qualified for English, one for Chinese with region TW, and one
 * with no qualifiers that serves as the fallback. Each item points into a strings.commonMain.cvr
 * file by a byte offset and size, and each file lays its entries end to end with one byte between
 * them. The collect function at the end reads every property and stores it under the same key, so
 * property name, key argument and map key must stay identical.
 */
package anymore.feature_im.generated.resources

import kotlin.collections.setOf
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Shared prefix for all 261 item paths below (87 strings times three locales). Each item appends a
 * values folder and the file name, e.g. MD plus "values-en/strings.commonMain.cvr". Moving the
 * resource folder means changing only this value.
 */
private const val MD: String = "composeResources/anymore.feature_im.generated.resources/"

// This makes the string available as stringResource(Res.string.back).
public val Res.string.back: StringResource by lazy {
      // Built on the first read of Res.string.back; later reads return the same instance. This is
      // the first entry in all three files: offset 10, size 20, so it ends at byte 30, and the
      // next entry in file order begins at 31.
      StringResource("string:back", "back", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 10, 20),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 10, 20),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 20),
    ))
}

// This makes the string available as stringResource(Res.string.block_confirm_message).
public val Res.string.block_confirm_message: StringResource by lazy {
      // The English span is 31 + 97 = 128, and block_confirm_title starts at 129. The zh-TW and
      // fallback spans are 31 + 81 = 112, so the next entry starts at 113 in both of those files.
      StringResource("string:block_confirm_message", "block_confirm_message", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 31, 97),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 31, 81),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 31, 81),
    ))
}

// This makes the string available as stringResource(Res.string.block_confirm_title).
public val Res.string.block_confirm_title: StringResource by lazy {
      // The zh-TW size (47) differs from the fallback size (43), the first such difference. So
      // zh-TW ends at 160 but the fallback ends at 156, and from block_user on, zh-TW offsets run
      // 4 ahead (161 against 157).
      StringResource("string:block_confirm_title", "block_confirm_title", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 129, 43),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 113, 47),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 113, 43),
    ))
}

// This makes the string available as stringResource(Res.string.block_user).
public val Res.string.block_user: StringResource by lazy {
      // Size 26 in all three; the offsets 173, 161 and 157 show the 4-byte zh-TW lead over the
      // fallback. English ends at 199, so camera_permission_denied begins at 200.
      StringResource("string:block_user", "block_user", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 173, 26),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 161, 26),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 157, 26),
    ))
}

// This makes the string available as stringResource(Res.string.camera_permission_denied).
public val Res.string.camera_permission_denied: StringResource by lazy {
      // Size 72 everywhere. English covers 200 to 272, zh-TW covers 188 to 260, and the fallback
      // covers 184 to 256; cancel follows one byte later in each.
      StringResource("string:camera_permission_denied", "camera_permission_denied", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 200, 72),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 188, 72),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 184, 72),
    ))
}

// This makes the string available as stringResource(Res.string.cancel).
public val Res.string.cancel: StringResource by lazy {
      // Size 22 in all three files. In English it spans 273 to 295, and chat_safety_tip starts at
      // 296.
      StringResource("string:cancel", "cancel", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 273, 22),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 261, 22),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 257, 22),
    ))
}

// This makes the string available as stringResource(Res.string.chat_safety_tip).
public val Res.string.chat_safety_tip: StringResource by lazy {
      // The largest item in each file: 223 bytes in English and 183 in the other two. English ends
      // at 296 + 223 = 519, so chat_type_c2c starts at 520. zh-TW ends at 467 and the fallback at
      // 463.
      StringResource("string:chat_safety_tip", "chat_safety_tip", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 296, 223),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 284, 183),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 280, 183),
    ))
}

// This makes the string available as stringResource(Res.string.chat_type_c2c).
public val Res.string.chat_type_c2c: StringResource by lazy {
      // Size 29 in all three. English runs 520 to 549, and chat_type_group follows at 550.
      StringResource("string:chat_type_c2c", "chat_type_c2c", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 520, 29),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 468, 29),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 464, 29),
    ))
}

// This makes the string available as stringResource(Res.string.chat_type_group).
public val Res.string.chat_type_group: StringResource by lazy {
      // Size 31 everywhere; English ends at 581. The next English entry, at 582, is
      // clear_history_confirm_message, not clear_history, so file order departs from declaration
      // order here.
      StringResource("string:chat_type_group", "chat_type_group", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 550, 31),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 498, 31),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 494, 31),
    ))
}

// This makes the string available as stringResource(Res.string.clear_history).
public val Res.string.clear_history: StringResource by lazy {
      // Declared before its confirm siblings, but stored after them in all three files. English
      // 784 follows the title's end at 783, zh-TW 716 follows 715, and the fallback 712 follows
      // 711. Size 45 each.
      StringResource("string:clear_history", "clear_history", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 784, 45),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 716, 45),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 712, 45),
    ))
}

// This makes the string available as stringResource(Res.string.clear_history_confirm_message).
public val Res.string.clear_history_confirm_message: StringResource by lazy {
      // English 582 + 141 = 723, so clear_history_confirm_title sits at 724. zh-TW (530 + 125) and
      // fallback (526 + 125) end at 655 and 651 respectively.
      StringResource("string:clear_history_confirm_message", "clear_history_confirm_message", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 582, 141),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 530, 125),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 526, 125),
    ))
}

// This makes the string available as stringResource(Res.string.clear_history_confirm_title).
public val Res.string.clear_history_confirm_title: StringResource by lazy {
      // Size 59 in all three. English runs 724 to 783, leaving 784 for clear_history.
      StringResource("string:clear_history_confirm_title", "clear_history_confirm_title", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 724, 59),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 656, 59),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 652, 59),
    ))
}

// This makes the string available as stringResource(Res.string.confirm_clear_history).
public val Res.string.confirm_clear_history: StringResource by lazy {
      // Starts at English 830, right after clear_history ends at 829. Size 37, so confirm_delete
      // begins at 868.
      StringResource("string:confirm_clear_history", "confirm_clear_history", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 830, 37),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 762, 37),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 758, 37),
    ))
}

// This makes the string available as stringResource(Res.string.confirm_delete).
public val Res.string.confirm_delete: StringResource by lazy {
      // Size 30 everywhere. English ends at 898, zh-TW at 830 and the fallback at 826;
      // connection_connecting follows in each.
      StringResource("string:confirm_delete", "confirm_delete", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 868, 30),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 800, 30),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 796, 30),
    ))
}

// This makes the string available as stringResource(Res.string.connection_connecting).
public val Res.string.connection_connecting: StringResource by lazy {
      // English 45 against 41 for the other two. Spans: English 899 to 944, zh-TW 831 to 872,
      // fallback 827 to 868.
      StringResource("string:connection_connecting", "connection_connecting", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 899, 45),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 831, 41),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 827, 41),
    ))
}

// This makes the string available as stringResource(Res.string.connection_error).
public val Res.string.connection_error: StringResource by lazy {
      // English 48, others 40. English ends at 993, zh-TW at 913 and the fallback at 909;
      // connection_idle starts one byte later in each.
      StringResource("string:connection_error", "connection_error", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 945, 48),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 873, 40),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 869, 40),
    ))
}

// This makes the string available as stringResource(Res.string.connection_idle).
public val Res.string.connection_idle: StringResource by lazy {
      // English 43, others 35. English runs 994 to 1037, zh-TW 914 to 949, fallback 910 to 945.
      StringResource("string:connection_idle", "connection_idle", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 994, 43),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 914, 35),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 910, 35),
    ))
}

// This makes the string available as stringResource(Res.string.connection_online).
public val Res.string.connection_online: StringResource by lazy {
      // Size 33 in all three. English spans 1038 to 1071, and connection_reconnecting starts at
      // 1072.
      StringResource("string:connection_online", "connection_online", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1038, 33),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 950, 33),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 946, 33),
    ))
}

// This makes the string available as stringResource(Res.string.connection_reconnecting).
public val Res.string.connection_reconnecting: StringResource by lazy {
      // The second place where zh-TW (51) and fallback (43) sizes differ. zh-TW ends at 1035 and
      // the fallback at 1023, widening the zh-TW lead from 4 to 12 bytes. English is 47 bytes,
      // ending at 1119.
      StringResource("string:connection_reconnecting", "connection_reconnecting", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1072, 47),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 984, 51),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 980, 43),
    ))
}

// This makes the string available as stringResource(Res.string.connection_state).
public val Res.string.connection_state: StringResource by lazy {
      // Offsets 1036 (zh-TW) and 1024 (fallback) show the 12-byte lead. Sizes are 48, 40 and 40,
      // and English spans 1120 to 1168.
      StringResource("string:connection_state", "connection_state", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1120, 48),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1036, 40),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1024, 40),
    ))
}

// This makes the string available as stringResource(Res.string.conversation_list_title).
public val Res.string.conversation_list_title: StringResource by lazy {
      // English 43, others 39. English ends at 1212, zh-TW at 1116 and the fallback at 1104; copy
      // follows in each.
      StringResource("string:conversation_list_title", "conversation_list_title", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1169, 43),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1077, 39),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1065, 39),
    ))
}

// This makes the string available as stringResource(Res.string.copy).
public val Res.string.copy: StringResource by lazy {
      // Size 20 in all three. English runs 1213 to 1233.
      StringResource("string:copy", "copy", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1213, 20),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1117, 20),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1105, 20),
    ))
}

// This makes the string available as stringResource(Res.string.delete_confirm_message).
public val Res.string.delete_confirm_message: StringResource by lazy {
      // Size 110 everywhere. English ends at 1344, zh-TW at 1248 and the fallback at 1236;
      // delete_confirm_title follows at the next byte.
      StringResource("string:delete_confirm_message", "delete_confirm_message", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1234, 110),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1138, 110),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1126, 110),
    ))
}

// This makes the string available as stringResource(Res.string.delete_confirm_title).
public val Res.string.delete_confirm_title: StringResource by lazy {
      // English 56, others 44. English spans 1345 to 1401, and delete_conversation starts at 1402.
      StringResource("string:delete_confirm_title", "delete_confirm_title", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1345, 56),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1249, 44),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1237, 44),
    ))
}

// This makes the string available as stringResource(Res.string.delete_conversation).
public val Res.string.delete_conversation: StringResource by lazy {
      // English 51, others 47. English ends at 1453, zh-TW at 1341 and the fallback at 1329.
      StringResource("string:delete_conversation", "delete_conversation", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1402, 51),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1294, 47),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1282, 47),
    ))
}

// This makes the string available as stringResource(Res.string.delete_message).
public val Res.string.delete_message: StringResource by lazy {
      // Size 30 in all three. English runs 1454 to 1484, and dismiss_safety_tip starts at 1485.
      StringResource("string:delete_message", "delete_message", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1454, 30),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1342, 30),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1330, 30),
    ))
}

// This makes the string available as stringResource(Res.string.dismiss_safety_tip).
public val Res.string.dismiss_safety_tip: StringResource by lazy {
      // Size 42 everywhere. English spans 1485 to 1527.
      StringResource("string:dismiss_safety_tip", "dismiss_safety_tip", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1485, 42),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1373, 42),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1361, 42),
    ))
}

// This makes the string available as stringResource(Res.string.empty_conversations).
public val Res.string.empty_conversations: StringResource by lazy {
      // English 51, others 43. English ends at 1579, so im_biz_alert_ok starts at 1580.
      StringResource("string:empty_conversations", "empty_conversations", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1528, 51),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1416, 43),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1404, 43),
    ))
}

// This makes the string available as stringResource(Res.string.im_biz_alert_ok).
public val Res.string.im_biz_alert_ok: StringResource by lazy {
      // Here the English item (27) is shorter than the zh-TW and fallback items (35). English
      // spans 1580 to 1607.
      StringResource("string:im_biz_alert_ok", "im_biz_alert_ok", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1580, 27),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1460, 35),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1448, 35),
    ))
}

// This makes the string available as stringResource(Res.string.im_biz_alert_title).
public val Res.string.im_biz_alert_title: StringResource by lazy {
      // English 46, others 42. English ends at 1654. The next English entry is
      // im_toast_new_message at 1655, because im_thread_open_link is stored elsewhere.
      StringResource("string:im_biz_alert_title", "im_biz_alert_title", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1608, 46),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1496, 42),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1484, 42),
    ))
}

// This makes the string available as stringResource(Res.string.im_thread_open_link).
public val Res.string.im_thread_open_link: StringResource by lazy {
      // Declared between the alert and toast keys, but stored last in all three files. English
      // 4621 follows unmute's end at 4620, zh-TW 4357 follows 4356, and the fallback 4337 follows
      // 4336. Sizes are 39, 43 and 43.
      StringResource("string:im_thread_open_link", "im_thread_open_link", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 4621, 39),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 4357, 43),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4337, 43),
    ))
}

// This makes the string available as stringResource(Res.string.im_toast_new_message).
public val Res.string.im_toast_new_message: StringResource by lazy {
      // English 44, others 40. English runs 1655 to 1699, and image_alt starts at 1700.
      StringResource("string:im_toast_new_message", "im_toast_new_message", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1655, 44),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1539, 40),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1527, 40),
    ))
}

// This makes the string available as stringResource(Res.string.image_alt).
public val Res.string.image_alt: StringResource by lazy {
      // Size 29 in all three. English spans 1700 to 1729.
      StringResource("string:image_alt", "image_alt", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1700, 29),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1580, 29),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1568, 29),
    ))
}

// This makes the string available as stringResource(Res.string.image_preview_title).
public val Res.string.image_preview_title: StringResource by lazy {
      // Size 35 everywhere. English spans 1730 to 1765.
      StringResource("string:image_preview_title", "image_preview_title", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1730, 35),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1610, 35),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1598, 35),
    ))
}

// This makes the string available as stringResource(Res.string.image_too_large).
public val Res.string.image_too_large: StringResource by lazy {
      // English 75, others 63. English ends at 1841, zh-TW at 1709 and the fallback at 1697.
      StringResource("string:image_too_large", "image_too_large", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1766, 75),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1646, 63),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1634, 63),
    ))
}

// This makes the string available as stringResource(Res.string.image_type_unsupported).
public val Res.string.image_type_unsupported: StringResource by lazy {
      // English 66, others 62. English runs 1842 to 1908.
      StringResource("string:image_type_unsupported", "image_type_unsupported", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1842, 66),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1710, 62),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1698, 62),
    ))
}

// This makes the string available as stringResource(Res.string.image_upload_failed).
public val Res.string.image_upload_failed: StringResource by lazy {
      // English 55, others 51. English ends at 1964, so link_open_blocked starts at 1965.
      StringResource("string:image_upload_failed", "image_upload_failed", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1909, 55),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1773, 51),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1761, 51),
    ))
}

// This makes the string available as stringResource(Res.string.link_open_blocked).
public val Res.string.link_open_blocked: StringResource by lazy {
      // Size 65 in all three. English spans 1965 to 2030, zh-TW 1825 to 1890, and the fallback
      // 1813 to 1878.
      StringResource("string:link_open_blocked", "link_open_blocked", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1965, 65),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1825, 65),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1813, 65),
    ))
}

// This makes the string available as stringResource(Res.string.load_older_messages).
public val Res.string.load_older_messages: StringResource by lazy {
      // English 55, others 51. English ends at 2086, and loading_older_messages follows at 2087.
      StringResource("string:load_older_messages", "load_older_messages", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2031, 55),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1891, 51),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1879, 51),
    ))
}

// This makes the string available as stringResource(Res.string.loading_older_messages).
public val Res.string.loading_older_messages: StringResource by lazy {
      // Size 46 everywhere. English spans 2087 to 2133.
      StringResource("string:loading_older_messages", "loading_older_messages", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2087, 46),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1943, 46),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1931, 46),
    ))
}

// This makes the string available as stringResource(Res.string.message_input_hint).
public val Res.string.message_input_hint: StringResource by lazy {
      // English 50, others 46. English runs 2134 to 2184.
      StringResource("string:message_input_hint", "message_input_hint", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2134, 50),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1990, 46),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1978, 46),
    ))
}

// This makes the string available as stringResource(Res.string.more_actions).
public val Res.string.more_actions: StringResource by lazy {
      // Size 28 in all three. English ends at 2213, and the next entry is muted_badge at 2214,
      // which the files store ahead of mute.
      StringResource("string:more_actions", "more_actions", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2185, 28),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2037, 28),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2025, 28),
    ))
}

// This makes the string available as stringResource(Res.string.mute).
public val Res.string.mute: StringResource by lazy {
      // Stored after muted_badge in all three files. English 2242 follows 2241, zh-TW 2098 follows
      // 2066 + 31 = 2097, and the fallback 2086 follows 2085. Sizes are 20, 24 and 24.
      StringResource("string:mute", "mute", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2242, 20),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2098, 24),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2086, 24),
    ))
}

// This makes the string available as stringResource(Res.string.muted_badge).
public val Res.string.muted_badge: StringResource by lazy {
      // English 27, others 31. English runs 2214 to 2241, leaving 2242 for mute.
      StringResource("string:muted_badge", "muted_badge", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2214, 27),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2066, 31),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2054, 31),
    ))
}

// This makes the string available as stringResource(Res.string.no_nickname).
public val Res.string.no_nickname: StringResource by lazy {
      // English 35, others 39. English starts at 2263, right after mute ends at 2262, and ends at
      // 2298.
      StringResource("string:no_nickname", "no_nickname", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2263, 35),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2123, 39),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2111, 39),
    ))
}

// This makes the string available as stringResource(Res.string.no_stickers).
public val Res.string.no_stickers: StringResource by lazy {
      // Size 35 in all three. English spans 2299 to 2334.
      StringResource("string:no_stickers", "no_stickers", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2299, 35),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2163, 35),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2151, 35),
    ))
}

// This makes the string available as stringResource(Res.string.pick_album).
public val Res.string.pick_album: StringResource by lazy {
      // Size 26 everywhere. English runs 2335 to 2361, and pick_camera starts at 2362.
      StringResource("string:pick_album", "pick_album", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2335, 26),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2199, 26),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2187, 26),
    ))
}

// This makes the string available as stringResource(Res.string.pick_camera).
public val Res.string.pick_camera: StringResource by lazy {
      // Size 27 in all three. English ends at 2389.
      StringResource("string:pick_camera", "pick_camera", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2362, 27),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2226, 27),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2214, 27),
    ))
}

// This makes the string available as stringResource(Res.string.read_status_read).
public val Res.string.read_status_read: StringResource by lazy {
      // Size 32 everywhere. English spans 2390 to 2422.
      StringResource("string:read_status_read", "read_status_read", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2390, 32),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2254, 32),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2242, 32),
    ))
}

// This makes the string available as stringResource(Res.string.report_conversation).
public val Res.string.report_conversation: StringResource by lazy {
      // Size 35 in all three. English runs 2423 to 2458.
      StringResource("string:report_conversation", "report_conversation", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2423, 35),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2287, 35),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2275, 35),
    ))
}

// This makes the string available as stringResource(Res.string.report_description_hint).
public val Res.string.report_description_hint: StringResource by lazy {
      // The English item (55) is shorter than the other two (63). English ends at 2514.
      StringResource("string:report_description_hint", "report_description_hint", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2459, 55),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2323, 63),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2311, 63),
    ))
}

// This makes the string available as stringResource(Res.string.report_reason_fraud).
public val Res.string.report_reason_fraud: StringResource by lazy {
      // Size 35 everywhere. English spans 2515 to 2550.
      StringResource("string:report_reason_fraud", "report_reason_fraud", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2515, 35),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2387, 35),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2375, 35),
    ))
}

// This makes the string available as stringResource(Res.string.report_reason_harassment).
public val Res.string.report_reason_harassment: StringResource by lazy {
      // English 48, others 40. English runs 2551 to 2599.
      StringResource("string:report_reason_harassment", "report_reason_harassment", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2551, 48),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2423, 40),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2411, 40),
    ))
}

// This makes the string available as stringResource(Res.string.report_reason_other).
public val Res.string.report_reason_other: StringResource by lazy {
      // Size 35 in all three. English spans 2600 to 2635.
      StringResource("string:report_reason_other", "report_reason_other", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2600, 35),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2464, 35),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2452, 35),
    ))
}

// This makes the string available as stringResource(Res.string.report_reason_porn).
public val Res.string.report_reason_porn: StringResource by lazy {
      // English 46, others 34. English ends at 2682.
      StringResource("string:report_reason_porn", "report_reason_porn", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2636, 46),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2500, 34),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2488, 34),
    ))
}

// This makes the string available as stringResource(Res.string.report_reason_spam).
public val Res.string.report_reason_spam: StringResource by lazy {
      // English 34, shorter than the 42 of zh-TW and fallback. English spans 2683 to 2717.
      StringResource("string:report_reason_spam", "report_reason_spam", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2683, 34),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2535, 42),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2523, 42),
    ))
}

// This makes the string available as stringResource(Res.string.report_reason_violence).
public val Res.string.report_reason_violence: StringResource by lazy {
      // English 42, others 38. English runs 2718 to 2760.
      StringResource("string:report_reason_violence", "report_reason_violence", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2718, 42),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2578, 38),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2566, 38),
    ))
}

// This makes the string available as stringResource(Res.string.report_submit).
public val Res.string.report_submit: StringResource by lazy {
      // Size 29 in all three. English spans 2761 to 2790.
      StringResource("string:report_submit", "report_submit", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2761, 29),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2617, 29),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2605, 29),
    ))
}

// This makes the string available as stringResource(Res.string.report_title).
public val Res.string.report_title: StringResource by lazy {
      // Size 28 everywhere. English ends at 2819, and the next English entry is
      // save_image_done_path at 2820, not save_image.
      StringResource("string:report_title", "report_title", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2791, 28),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2647, 28),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2635, 28),
    ))
}

// This makes the string available as stringResource(Res.string.save_image).
public val Res.string.save_image: StringResource by lazy {
      // Stored last of the four save_image keys in all three files. English 2967 follows
      // save_image_failed's end at 2966. Size 34, so send_failed starts at 3002.
      StringResource("string:save_image", "save_image", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2967, 34),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2819, 34),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2807, 34),
    ))
}

// This makes the string available as stringResource(Res.string.save_image_done).
public val Res.string.save_image_done: StringResource by lazy {
      // English 43, others 47. English starts at 2869, right after save_image_done_path ends at
      // 2868, and ends at 2912.
      StringResource("string:save_image_done", "save_image_done", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2869, 43),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2729, 47),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2717, 47),
    ))
}

// This makes the string available as stringResource(Res.string.save_image_done_path).
public val Res.string.save_image_done_path: StringResource by lazy {
      // Stored first of the save_image group. English 2820 directly follows report_title. Sizes
      // are 48, 52 and 52, so the English span ends at 2868.
      StringResource("string:save_image_done_path", "save_image_done_path", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2820, 48),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2676, 52),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2664, 52),
    ))
}

// This makes the string available as stringResource(Res.string.save_image_failed).
public val Res.string.save_image_failed: StringResource by lazy {
      // English 53, others 41. English spans 2913 to 2966, just before save_image.
      StringResource("string:save_image_failed", "save_image_failed", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2913, 53),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2777, 41),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2765, 41),
    ))
}

// This makes the string available as stringResource(Res.string.send).
public val Res.string.send: StringResource by lazy {
      // Stored after all send_rejected keys. English 4352 follows 4351, zh-TW 4068 follows 3982 +
      // 85 = 4067, and the fallback 4048 follows 4047. Size 20 each.
      StringResource("string:send", "send", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 4352, 20),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 4068, 20),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4048, 20),
    ))
}

// This makes the string available as stringResource(Res.string.send_failed).
public val Res.string.send_failed: StringResource by lazy {
      // English 63, others 59. English runs 3002 to 3065.
      StringResource("string:send_failed", "send_failed", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 3002, 63),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2854, 59),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2842, 59),
    ))
}

// This makes the string available as stringResource(Res.string.send_image).
public val Res.string.send_image: StringResource by lazy {
      // Size 34 in all three. English spans 3066 to 3100.
      StringResource("string:send_image", "send_image", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 3066, 34),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2914, 34),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2902, 34),
    ))
}

// This makes the string available as stringResource(Res.string.send_not_connected).
public val Res.string.send_not_connected: StringResource by lazy {
      // English 82, others 66. English ends at 3183, zh-TW at 3015 and the fallback at 3003.
      StringResource("string:send_not_connected", "send_not_connected", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 3101, 82),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2949, 66),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2937, 66),
    ))
}

// This makes the string available as stringResource(Res.string.send_reconnecting).
public val Res.string.send_reconnecting: StringResource by lazy {
      // The third zh-TW/fallback size difference: 73 against 65. zh-TW ends at 3089 and the
      // fallback at 3069, so the lead grows from 12 to 20 bytes and stays 20 to the end of the
      // files. English is 77 bytes, ending at 3261.
      StringResource("string:send_reconnecting", "send_reconnecting", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 3184, 77),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 3016, 73),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3004, 65),
    ))
}

// This makes the string available as stringResource(Res.string.send_rejected_biz_forbidden).
public val Res.string.send_rejected_biz_forbidden: StringResource by lazy {
      // Offsets 3090 (zh-TW) and 3070 (fallback) show the 20-byte lead. Sizes are 79, 67 and 67,
      // and English spans 3262 to 3341.
      StringResource("string:send_rejected_biz_forbidden", "send_rejected_biz_forbidden", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 3262, 79),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 3090, 67),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3070, 67),
    ))
}

// This makes the string available as stringResource(Res.string.send_rejected_blocked_by_receiver).
public val Res.string.send_rejected_blocked_by_receiver: StringResource by lazy {
      // English 89, others 97. English runs 3342 to 3431.
      StringResource("string:send_rejected_blocked_by_receiver", "send_rejected_blocked_by_receiver", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 3342, 89),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 3158, 97),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3138, 97),
    ))
}

// This makes the string available as stringResource(Res.string.send_rejected_blocked_by_risk).
public val Res.string.send_rejected_blocked_by_risk: StringResource by lazy {
      // English 93, others 89. English ends at 3525.
      StringResource("string:send_rejected_blocked_by_risk", "send_rejected_blocked_by_risk", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 3432, 93),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 3256, 89),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3236, 89),
    ))
}

// This makes the string available as stringResource(Res.string.send_rejected_fanout_guard).
public val Res.string.send_rejected_fanout_guard: StringResource by lazy {
      // Size 114 in all three. English spans 3526 to 3640, zh-TW 3346 to 3460, and the fallback
      // 3326 to 3440.
      StringResource("string:send_rejected_fanout_guard", "send_rejected_fanout_guard", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 3526, 114),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 3346, 114),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3326, 114),
    ))
}

// This makes the string available as stringResource(Res.string.send_rejected_group_dismissed).
public val Res.string.send_rejected_group_dismissed: StringResource by lazy {
      // English 81, others 73. English runs 3641 to 3722.
      StringResource("string:send_rejected_group_dismissed", "send_rejected_group_dismissed", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 3641, 81),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 3461, 73),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3441, 73),
    ))
}

// This makes the string available as stringResource(Res.string.send_rejected_group_kicked).
public val Res.string.send_rejected_group_kicked: StringResource by lazy {
      // English 86, others 62. English ends at 3809.
      StringResource("string:send_rejected_group_kicked", "send_rejected_group_kicked", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 3723, 86),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 3535, 62),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3515, 62),
    ))
}

// This makes the string available as stringResource(Res.string.send_rejected_group_not_member).
public val Res.string.send_rejected_group_not_member: StringResource by lazy {
      // English 86, others 66. English spans 3810 to 3896.
      StringResource("string:send_rejected_group_not_member", "send_rejected_group_not_member", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 3810, 86),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 3598, 66),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3578, 66),
    ))
}

// This makes the string available as stringResource(Res.string.send_rejected_muted).
public val Res.string.send_rejected_muted: StringResource by lazy {
      // English 79, others 55. English runs 3897 to 3976.
      StringResource("string:send_rejected_muted", "send_rejected_muted", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 3897, 79),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 3665, 55),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3645, 55),
    ))
}

// This makes the string available as stringResource(Res.string.send_rejected_not_friend).
public val Res.string.send_rejected_not_friend: StringResource by lazy {
      // English 72, others 64. English ends at 4049.
      StringResource("string:send_rejected_not_friend", "send_rejected_not_friend", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 3977, 72),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 3721, 64),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3701, 64),
    ))
}

// This makes the string available as stringResource(Res.string.send_rejected_receiver_unavailable).
public val Res.string.send_rejected_receiver_unavailable: StringResource by lazy {
      // English 78, others 70. English spans 4050 to 4128.
      StringResource("string:send_rejected_receiver_unavailable", "send_rejected_receiver_unavailable", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 4050, 78),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 3786, 70),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3766, 70),
    ))
}

// This makes the string available as stringResource(Res.string.send_rejected_stranger_limit).
public val Res.string.send_rejected_stranger_limit: StringResource by lazy {
      // Size 124 in all three. English runs 4129 to 4253, zh-TW 3857 to 3981, and the fallback
      // 3837 to 3961.
      StringResource("string:send_rejected_stranger_limit", "send_rejected_stranger_limit", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 4129, 124),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 3857, 124),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3837, 124),
    ))
}

// This makes the string available as stringResource(Res.string.send_rejected_user_banned).
public val Res.string.send_rejected_user_banned: StringResource by lazy {
      // English 97, others 85. English ends at 4351, and send follows at 4352.
      StringResource("string:send_rejected_user_banned", "send_rejected_user_banned", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 4254, 97),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 3982, 85),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3962, 85),
    ))
}

// This makes the string available as stringResource(Res.string.sticker).
public val Res.string.sticker: StringResource by lazy {
      // Stored after sticker_fallback. English 4410 follows 4409. Sizes are 27, 23 and 23, so
      // English ends at 4437.
      StringResource("string:sticker", "sticker", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 4410, 27),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 4126, 23),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4106, 23),
    ))
}

// This makes the string available as stringResource(Res.string.sticker_fallback).
public val Res.string.sticker_fallback: StringResource by lazy {
      // Size 36 in all three. English spans 4373 to 4409, directly after send.
      StringResource("string:sticker_fallback", "sticker_fallback", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 4373, 36),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 4089, 36),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4069, 36),
    ))
}

// This makes the string available as stringResource(Res.string.thread_day_format).
public val Res.string.thread_day_format: StringResource by lazy {
      // English 45, others 53. English starts at 4486, after thread_day_format_same_year ends at
      // 4485, and ends at 4531.
      StringResource("string:thread_day_format", "thread_day_format", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 4486, 45),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 4206, 53),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4186, 53),
    ))
}

// This makes the string available as stringResource(Res.string.thread_day_format_same_year).
public val Res.string.thread_day_format_same_year: StringResource by lazy {
      // Stored ahead of thread_day_format. English 4438 follows sticker's end at 4437. Sizes are
      // 47, 55 and 55.
      StringResource("string:thread_day_format_same_year", "thread_day_format_same_year", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 4438, 47),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 4150, 55),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4130, 55),
    ))
}

// This makes the string available as stringResource(Res.string.thread_today).
public val Res.string.thread_today: StringResource by lazy {
      // Size 28 in all three. English spans 4532 to 4560.
      StringResource("string:thread_today", "thread_today", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 4532, 28),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 4260, 28),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4240, 28),
    ))
}

// This makes the string available as stringResource(Res.string.thread_yesterday).
public val Res.string.thread_yesterday: StringResource by lazy {
      // English 36, others 32. English runs 4561 to 4597.
      StringResource("string:thread_yesterday", "thread_yesterday", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 4561, 36),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 4289, 32),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4269, 32),
    ))
}

// This makes the string available as stringResource(Res.string.unmute).
public val Res.string.unmute: StringResource by lazy {
      // English 22, others 34. English spans 4598 to 4620, and only im_thread_open_link follows it
      // in each file.
      StringResource("string:unmute", "unmute", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 4598, 22),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 4322, 34),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4302, 34),
    ))
}

/**
 * Puts all 87 resources into the caller's map, keyed by the same name each property passes as its
 * StringResource key. Reading each property runs its lazy initializer, so after one call every
 * instance exists. put overwrites an existing key, so a repeat call leaves the same lazy instances
 * in place. The annotation marks this as internal resources API, which callers must opt in to use.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Each map key is written separately from the key argument inside the property. When adding or
  // renaming a string, change the property, its "string:" id, its key argument and this key
  // together, or lookups by name will miss it.
  map.put("back", Res.string.back)
  map.put("block_confirm_message", Res.string.block_confirm_message)
  map.put("block_confirm_title", Res.string.block_confirm_title)
  map.put("block_user", Res.string.block_user)
  map.put("camera_permission_denied", Res.string.camera_permission_denied)
  map.put("cancel", Res.string.cancel)
  map.put("chat_safety_tip", Res.string.chat_safety_tip)
  map.put("chat_type_c2c", Res.string.chat_type_c2c)
  map.put("chat_type_group", Res.string.chat_type_group)
  map.put("clear_history", Res.string.clear_history)
  map.put("clear_history_confirm_message", Res.string.clear_history_confirm_message)
  map.put("clear_history_confirm_title", Res.string.clear_history_confirm_title)
  map.put("confirm_clear_history", Res.string.confirm_clear_history)
  map.put("confirm_delete", Res.string.confirm_delete)
  map.put("connection_connecting", Res.string.connection_connecting)
  map.put("connection_error", Res.string.connection_error)
  map.put("connection_idle", Res.string.connection_idle)
  map.put("connection_online", Res.string.connection_online)
  map.put("connection_reconnecting", Res.string.connection_reconnecting)
  map.put("connection_state", Res.string.connection_state)
  map.put("conversation_list_title", Res.string.conversation_list_title)
  map.put("copy", Res.string.copy)
  map.put("delete_confirm_message", Res.string.delete_confirm_message)
  map.put("delete_confirm_title", Res.string.delete_confirm_title)
  map.put("delete_conversation", Res.string.delete_conversation)
  map.put("delete_message", Res.string.delete_message)
  map.put("dismiss_safety_tip", Res.string.dismiss_safety_tip)
  map.put("empty_conversations", Res.string.empty_conversations)
  map.put("im_biz_alert_ok", Res.string.im_biz_alert_ok)
  map.put("im_biz_alert_title", Res.string.im_biz_alert_title)
  map.put("im_thread_open_link", Res.string.im_thread_open_link)
  map.put("im_toast_new_message", Res.string.im_toast_new_message)
  map.put("image_alt", Res.string.image_alt)
  map.put("image_preview_title", Res.string.image_preview_title)
  map.put("image_too_large", Res.string.image_too_large)
  map.put("image_type_unsupported", Res.string.image_type_unsupported)
  map.put("image_upload_failed", Res.string.image_upload_failed)
  map.put("link_open_blocked", Res.string.link_open_blocked)
  map.put("load_older_messages", Res.string.load_older_messages)
  map.put("loading_older_messages", Res.string.loading_older_messages)
  map.put("message_input_hint", Res.string.message_input_hint)
  map.put("more_actions", Res.string.more_actions)
  map.put("mute", Res.string.mute)
  map.put("muted_badge", Res.string.muted_badge)
  map.put("no_nickname", Res.string.no_nickname)
  map.put("no_stickers", Res.string.no_stickers)
  map.put("pick_album", Res.string.pick_album)
  map.put("pick_camera", Res.string.pick_camera)
  map.put("read_status_read", Res.string.read_status_read)
  map.put("report_conversation", Res.string.report_conversation)
  map.put("report_description_hint", Res.string.report_description_hint)
  map.put("report_reason_fraud", Res.string.report_reason_fraud)
  map.put("report_reason_harassment", Res.string.report_reason_harassment)
  map.put("report_reason_other", Res.string.report_reason_other)
  map.put("report_reason_porn", Res.string.report_reason_porn)
  map.put("report_reason_spam", Res.string.report_reason_spam)
  map.put("report_reason_violence", Res.string.report_reason_violence)
  map.put("report_submit", Res.string.report_submit)
  map.put("report_title", Res.string.report_title)
  map.put("save_image", Res.string.save_image)
  map.put("save_image_done", Res.string.save_image_done)
  map.put("save_image_done_path", Res.string.save_image_done_path)
  map.put("save_image_failed", Res.string.save_image_failed)
  map.put("send", Res.string.send)
  map.put("send_failed", Res.string.send_failed)
  map.put("send_image", Res.string.send_image)
  map.put("send_not_connected", Res.string.send_not_connected)
  map.put("send_reconnecting", Res.string.send_reconnecting)
  map.put("send_rejected_biz_forbidden", Res.string.send_rejected_biz_forbidden)
  map.put("send_rejected_blocked_by_receiver", Res.string.send_rejected_blocked_by_receiver)
  map.put("send_rejected_blocked_by_risk", Res.string.send_rejected_blocked_by_risk)
  map.put("send_rejected_fanout_guard", Res.string.send_rejected_fanout_guard)
  map.put("send_rejected_group_dismissed", Res.string.send_rejected_group_dismissed)
  map.put("send_rejected_group_kicked", Res.string.send_rejected_group_kicked)
  map.put("send_rejected_group_not_member", Res.string.send_rejected_group_not_member)
  map.put("send_rejected_muted", Res.string.send_rejected_muted)
  map.put("send_rejected_not_friend", Res.string.send_rejected_not_friend)
  map.put("send_rejected_receiver_unavailable", Res.string.send_rejected_receiver_unavailable)
  map.put("send_rejected_stranger_limit", Res.string.send_rejected_stranger_limit)
  map.put("send_rejected_user_banned", Res.string.send_rejected_user_banned)
  map.put("sticker", Res.string.sticker)
  map.put("sticker_fallback", Res.string.sticker_fallback)
  map.put("thread_day_format", Res.string.thread_day_format)
  map.put("thread_day_format_same_year", Res.string.thread_day_format_same_year)
  map.put("thread_today", Res.string.thread_today)
  map.put("thread_yesterday", Res.string.thread_yesterday)
  // Last of the 87 puts, one per property above, in the same order as the declarations.
  map.put("unmute", Res.string.unmute)
}
