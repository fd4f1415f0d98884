/*
 * Declares the localized string entries of one resource bundle as lazily built Compose
 * Multiplatform StringResource objects, then registers all of them by key. Each extension property
 * on Res.string holds an id, a key and three ResourceItem candidates. One candidate is qualified
 * by language en, one by language zh plus region TW, and one has no qualifiers. Each candidate
 * names a .cvr file under the MD directory and gives the entry's byte offset and size inside that
 * file. _collectCommonMainString0Resources copies every property into a map supplied by the
 * caller, which also forces each lazy initializer to run.
 */
package anymore.composeapp.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.StringResource

/**
 * Directory prefix that every item path below is joined to, so a full path reads like
 * composeResources/anymore.composeapp.generated.resources/values-en/strings.commonMain.cvr.
 * Changing it moves every lookup at once, so it must match where the .cvr files are packaged.
 * Being private, it is visible only within this file.
 */
private const val MD: String = "composeResources/anymore.composeapp.generated.resources/"

/**
 * The lazy delegate is a single holder per property, shared by every caller. The StringResource is
 * built on the first read and the same instance is returned after that. Kotlin's default lazy mode
 * is synchronized, so several threads reading at once for the first time still end up with one
 * object.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class) internal val Res.string.business_action_cancel: org.jetbrains.compose.resources.StringResource
  by lazy {
      // The id is the key with a string: prefix, and the key must equal the map key used for this
      // entry in the collector below. Offset 10 and size 38 are the same in all three files, so
      // the entry occupies bytes 10 through 47 of each one.
      org.jetbrains.compose.resources.StringResource(
  id = "string:business_action_cancel", 

     items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 10, 38),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 10, 38),
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 38),
      ),
    key = "business_action_cancel"
)
  }
/**
 * Entries are packed with a one-byte gap between them. The cancel entry ends at 10 + 38 = 48, and
 * this entry starts at 49. Changing the length of any earlier entry shifts every later offset in
 * that file, so these numbers and the .cvr files have to stay in step.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class) internal val Res.string.business_action_go: org.jetbrains.compose.resources.StringResource
  by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:business_action_go", 

     items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 49, 38),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 49, 38),
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 49, 38),
      ),
    key = "business_action_go"
)
  }
/**
 * This is the first entry whose size differs by locale: 120 bytes in the en file against 108 in
 * the zh-TW and default files. From here on, the en offsets run ahead. The next en entry starts at
 * 88 + 120 + 1 = 209, while in the other two files it starts at 88 + 108 + 1 = 197.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class) internal val Res.string.business_action_insufficient_traffic_default: org.jetbrains.compose.resources.StringResource
  by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:business_action_insufficient_traffic_default", 

     items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 88, 120),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 88, 108),
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 88, 108),
      ),
    key = "business_action_insufficient_traffic_default"
)
  }
/**
 * Offsets now differ from file to file, so each ResourceItem must be read with its own offset and
 * size. Using the en start of 209 on the zh-TW file, where the entry starts at 197, would read the
 * wrong bytes.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class) internal val Res.string.business_action_insufficient_traffic_go: org.jetbrains.compose.resources.StringResource
  by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:business_action_insufficient_traffic_go", 

     items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 209, 63),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 197, 67),
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 197, 67),
      ),
    key = "business_action_insufficient_traffic_go"
)
  }
/**
 * Sizes 116 and 92 give the next offsets: 273 + 116 + 1 = 390 in en, and 265 + 92 + 1 = 358 in the
 * zh-TW and default files. These match the title entry declared next.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class) internal val Res.string.business_action_insufficient_traffic_message: org.jetbrains.compose.resources.StringResource
  by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:business_action_insufficient_traffic_message", 

     items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 273, 116),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 265, 92),
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 265, 92),
      ),
    key = "business_action_insufficient_traffic_message"
)
  }
/**
 * The item with an empty qualifier set is the fallback candidate when neither qualified item fits
 * the current environment. In this block it starts at byte 358 of the default file.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class) internal val Res.string.business_action_insufficient_traffic_title: org.jetbrains.compose.resources.StringResource
  by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:business_action_insufficient_traffic_title", 

     items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 390, 78),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 358, 66),
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 358, 66),
      ),
    key = "business_action_insufficient_traffic_title"
)
  }
/**
 * Up to phone_binding_reminder_content, the zh-TW and default files hold entries of the same sizes
 * at the same offsets. Here both are 425 and 57, while en sits at 469.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class) internal val Res.string.business_action_membership_go: org.jetbrains.compose.resources.StringResource
  by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:business_action_membership_go", 

     items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 469, 57),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 425, 57),
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 425, 57),
      ),
    key = "business_action_membership_go"
)
  }
/**
 * This entry is longer in zh-TW and default (142) than in en (130). As a result, the en lead
 * shrinks from 44 bytes (527 against 483) to 32 bytes at the next entry (658 against 626).
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class) internal val Res.string.business_action_membership_preview_default: org.jetbrains.compose.resources.StringResource
  by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:business_action_membership_preview_default", 

     items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 527, 130),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 483, 142),
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 483, 142),
      ),
    key = "business_action_membership_preview_default"
)
  }
/**
 * 658 + 144 + 1 = 803 and 626 + 152 + 1 = 779 are exactly the starts of the membership title entry
 * declared next.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class) internal val Res.string.business_action_membership_share_traffic_default: org.jetbrains.compose.resources.StringResource
  by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:business_action_membership_share_traffic_default", 

     items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 658, 144),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 626, 152),
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 626, 152),
      ),
    key = "business_action_membership_share_traffic_default"
)
  }
/**
 * The en entry is 4 bytes longer than the other two (68 against 64). Its end, 803 + 68 + 1 = 872,
 * gives the next en start.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class) internal val Res.string.business_action_membership_title: org.jetbrains.compose.resources.StringResource
  by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:business_action_membership_title", 

     items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 803, 68),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 779, 64),
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 779, 64),
      ),
    key = "business_action_membership_title"
)
  }
/**
 * A 90-byte en entry against 70 bytes elsewhere widens the en lead to 963 − 915 = 48 bytes at the
 * following entry.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class) internal val Res.string.business_action_phone_bind_default: org.jetbrains.compose.resources.StringResource
  by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:business_action_phone_bind_default", 

     items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 872, 90),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 844, 70),
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 844, 70),
      ),
    key = "business_action_phone_bind_default"
)
  }
/**
 * After this entry the en lead reaches 80 bytes: 963 + 139 + 1 = 1103 against 915 + 107 + 1 =
 * 1023, which are the prompt title starts.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class) internal val Res.string.business_action_phone_bind_identity_default: org.jetbrains.compose.resources.StringResource
  by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:business_action_phone_bind_identity_default", 

     items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 963, 139),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 915, 107),
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 915, 107),
      ),
    key = "business_action_phone_bind_identity_default"
)
  }
/**
 * All three sizes are equal at 44, so the 80-byte lead carries over unchanged to the next entry
 * (1148 against 1068).
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class) internal val Res.string.business_action_prompt_title: org.jetbrains.compose.resources.StringResource
  by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:business_action_prompt_title", 

     items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1103, 44),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1023, 44),
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1023, 44),
      ),
    key = "business_action_prompt_title"
)
  }
/**
 * The 30-byte en entry is shorter than the 38-byte one in the other files, which cuts the en lead
 * to 1179 − 1107 = 72.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class) internal val Res.string.incoming_share_ack: org.jetbrains.compose.resources.StringResource
  by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:incoming_share_ack", 

     items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1148, 30),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1068, 38),
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1068, 38),
      ),
    key = "incoming_share_ack"
)
  }
/**
 * The byte after this entry is 1179 + 94 + 1 = 1274 in en and 1107 + 78 + 1 = 1186 in zh-TW. Both
 * positions begin incoming_share_enqueued_partial, not the property declared next, so file order
 * and declaration order differ here.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class) internal val Res.string.incoming_share_batch_limit: org.jetbrains.compose.resources.StringResource
  by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:incoming_share_batch_limit", 

     items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1179, 94),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1107, 78),
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1107, 78),
      ),
    key = "incoming_share_batch_limit"
)
  }
/**
 * In every file this entry is stored after the partial variant: 1274 + 131 + 1 = 1406 in en and
 * 1186 + 119 + 1 = 1306 in zh-TW. Offsets therefore cannot be recomputed by walking the
 * declarations in source order.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class) internal val Res.string.incoming_share_enqueued: org.jetbrains.compose.resources.StringResource
  by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:incoming_share_enqueued", 

     items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1406, 63),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1306, 59),
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1306, 59),
      ),
    key = "incoming_share_enqueued"
)
  }
/**
 * This entry is read from an earlier position than the property above it, even though it is
 * declared later. Its end in en, 1274 + 131 = 1405, is directly followed by the gap byte before
 * 1406.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class) internal val Res.string.incoming_share_enqueued_partial: org.jetbrains.compose.resources.StringResource
  by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:incoming_share_enqueued_partial", 

     items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1274, 131),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1186, 119),
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1186, 119),
      ),
    key = "incoming_share_enqueued_partial"
)
  }
/**
 * Sequential layout resumes after the enqueued entry: 1406 + 63 + 1 = 1470 in en and 1306 + 59 + 1
 * = 1366 in the zh-TW and default files.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class) internal val Res.string.incoming_share_preparing: org.jetbrains.compose.resources.StringResource
  by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:incoming_share_preparing", 

     items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1470, 56),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1366, 60),
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1366, 60),
      ),
    key = "incoming_share_preparing"
)
  }
/**
 * 1470 + 56 + 1 = 1527 and 1366 + 60 + 1 = 1427 confirm that this entry follows preparing directly
 * in each file.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class) internal val Res.string.incoming_share_unreadable: org.jetbrains.compose.resources.StringResource
  by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:incoming_share_unreadable", 

     items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1527, 77),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1427, 65),
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1427, 65),
      ),
    key = "incoming_share_unreadable"
)
  }
/**
 * Equal sizes of 44 in all three files keep the en lead fixed at 1605 − 1493 = 112 bytes for the
 * confirm entry below.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class) internal val Res.string.incoming_share_upload_cancel: org.jetbrains.compose.resources.StringResource
  by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:incoming_share_upload_cancel", 

     items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1605, 44),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1493, 44),
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1493, 44),
      ),
    key = "incoming_share_upload_cancel"
)
  }
/**
 * The sizes are again equal (45). The next starts are 1650 + 45 + 1 = 1696 in en and 1538 + 45 + 1
 * = 1584 in the others.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class) internal val Res.string.incoming_share_upload_confirm: org.jetbrains.compose.resources.StringResource
  by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:incoming_share_upload_confirm", 

     items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1650, 45),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1538, 45),
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1538, 45),
      ),
    key = "incoming_share_upload_confirm"
)
  }
/**
 * The zh-TW and default text is 20 bytes longer than en here (98 against 78), so the en lead drops
 * to 1775 − 1683 = 92.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class) internal val Res.string.incoming_share_upload_many: org.jetbrains.compose.resources.StringResource
  by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:incoming_share_upload_many", 

     items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1696, 78),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1584, 98),
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1584, 98),
      ),
    key = "incoming_share_upload_many"
)
  }
/**
 * The one and many variants sit next to each other in every file, with many first. The en lead
 * drops again, to 1845 − 1773 = 72.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class) internal val Res.string.incoming_share_upload_one: org.jetbrains.compose.resources.StringResource
  by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:incoming_share_upload_one", 

     items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1775, 69),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1683, 89),
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1683, 89),
      ),
    key = "incoming_share_upload_one"
)
  }
/**
 * 1845 + 55 + 1 = 1901 and 1773 + 59 + 1 = 1833 are the starts of phone_binding_reminder_bind.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class) internal val Res.string.incoming_share_upload_title: org.jetbrains.compose.resources.StringResource
  by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:incoming_share_upload_title", 

     items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1845, 55),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1773, 59),
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1773, 59),
      ),
    key = "incoming_share_upload_title"
)
  }
/**
 * Sizes are equal at 47, and the next starts are 1949 in en and 1881 in the zh-TW and default
 * files.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class) internal val Res.string.phone_binding_reminder_bind: org.jetbrains.compose.resources.StringResource
  by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:phone_binding_reminder_bind", 

     items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1901, 47),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1833, 47),
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1833, 47),
      ),
    key = "phone_binding_reminder_bind"
)
  }
/**
 * Here the zh-TW and default files part ways. The same entry is 206 bytes in zh-TW and 202 in
 * default, so every later default offset is 4 smaller: 2088 against 2084 for the next entry. From
 * this point each of the three files has its own independent layout.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class) internal val Res.string.phone_binding_reminder_content: org.jetbrains.compose.resources.StringResource
  by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:phone_binding_reminder_content", 

     items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1949, 210),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1881, 206),
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1881, 202),
      ),
    key = "phone_binding_reminder_content"
)
  }
/**
 * All three offsets now differ: 2160, 2088 and 2084. Each item still points at the same logical
 * entry in its own file.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class) internal val Res.string.phone_binding_reminder_later: org.jetbrains.compose.resources.StringResource
  by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:phone_binding_reminder_later", 

     items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2160, 44),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2088, 52),
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2084, 52),
      ),
    key = "phone_binding_reminder_later"
)
  }
/**
 * The default entry is 4 bytes shorter than zh-TW (60 against 64), so the gap doubles to 8: 2141 +
 * 64 + 1 = 2206 against 2137 + 60 + 1 = 2198.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class) internal val Res.string.phone_binding_reminder_title: org.jetbrains.compose.resources.StringResource
  by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:phone_binding_reminder_title", 

     items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2205, 68),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2141, 64),
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2137, 60),
      ),
    key = "phone_binding_reminder_title"
)
  }
/**
 * The byte after this entry starts privacy_consent_disagree_exit in every file, for example 2274 +
 * 62 + 1 = 2337 in en, rather than privacy_consent_disagree.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class) internal val Res.string.privacy_consent_agree_continue: org.jetbrains.compose.resources.StringResource
  by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:privacy_consent_agree_continue", 

     items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2274, 62),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2206, 58),
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2198, 58),
      ),
    key = "privacy_consent_agree_continue"
)
  }
/**
 * This entry follows the exit variant: 2337 + 61 + 1 = 2399 in en. It in turn ends right before
 * the primary body at 2399 + 44 + 1 = 2444.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class) internal val Res.string.privacy_consent_disagree: org.jetbrains.compose.resources.StringResource
  by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:privacy_consent_disagree", 

     items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2399, 44),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2331, 44),
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2323, 44),
      ),
    key = "privacy_consent_disagree"
)
  }
/**
 * Declared after privacy_consent_disagree but stored before it in each file. The default start of
 * 2257 is still 8 below the zh-TW start of 2265.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class) internal val Res.string.privacy_consent_disagree_exit: org.jetbrains.compose.resources.StringResource
  by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:privacy_consent_disagree_exit", 

     items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2337, 61),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2265, 65),
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2257, 65),
      ),
    key = "privacy_consent_disagree_exit"
)
  }
/**
 * This is by far the largest entry, between 1152 and 1284 bytes. The default copy is 12 bytes
 * longer than zh-TW (1164 against 1152), which reverses the gap: 2368 + 1164 + 1 = 3533 is now 4
 * above 2376 + 1152 + 1 = 3529.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class) internal val Res.string.privacy_consent_primary_body: org.jetbrains.compose.resources.StringResource
  by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:privacy_consent_primary_body", 

     items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2444, 1284),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2376, 1152),
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2368, 1164),
      ),
    key = "privacy_consent_primary_body"
)
  }
/**
 * Here the default file (3533) is ahead of zh-TW (3529), the opposite of the entries just above.
 * This is another reason each item's offset has to be taken as given.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class) internal val Res.string.privacy_consent_recheck: org.jetbrains.compose.resources.StringResource
  by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:privacy_consent_recheck", 

     items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 3729, 47),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 3529, 47),
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3533, 47),
      ),
    key = "privacy_consent_recheck"
)
  }
/**
 * 3777 + 114 + 1 = 3892, 3577 + 102 + 1 = 3680 and 3581 + 102 + 1 = 3684 are exactly the title
 * starts declared next.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class) internal val Res.string.privacy_consent_secondary_body: org.jetbrains.compose.resources.StringResource
  by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:privacy_consent_secondary_body", 

     items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 3777, 114),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 3577, 102),
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3581, 102),
      ),
    key = "privacy_consent_secondary_body"
)
  }
/**
 * This is the last entry declared in the file. In en it covers bytes 3892 through 3956.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class) internal val Res.string.privacy_consent_title: org.jetbrains.compose.resources.StringResource
  by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:privacy_consent_title", 

     items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 3892, 65),
      org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 3680, 65),
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3684, 65),
      ),
    key = "privacy_consent_title"
)
  }

/**
 * Registers every property under its key in a map owned by the caller; the function never reads or
 * clears the map. Reading each property runs its lazy initializer if that has not happened yet, so
 * all 35 objects exist once the function returns. The opt-in annotation means callers must also
 * opt in to InternalResourceApi.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // put replaces any earlier value stored under the same key. Calling this twice on one map
  // therefore leaves the same 35 entries, each mapped to the same shared instance.
  map.put("business_action_cancel", Res.string.business_action_cancel)
  map.put("business_action_go", Res.string.business_action_go)
  map.put("business_action_insufficient_traffic_default", Res.string.business_action_insufficient_traffic_default)
  map.put("business_action_insufficient_traffic_go", Res.string.business_action_insufficient_traffic_go)
  map.put("business_action_insufficient_traffic_message", Res.string.business_action_insufficient_traffic_message)
  map.put("business_action_insufficient_traffic_title", Res.string.business_action_insufficient_traffic_title)
  map.put("business_action_membership_go", Res.string.business_action_membership_go)
  // The map key here must equal both the property's key field and its id without the string:
  // prefix. Otherwise, a lookup by key and the resource's own key would disagree.
  map.put("business_action_membership_preview_default", Res.string.business_action_membership_preview_default)
  map.put("business_action_membership_share_traffic_default", Res.string.business_action_membership_share_traffic_default)
  map.put("business_action_membership_title", Res.string.business_action_membership_title)
  map.put("business_action_phone_bind_default", Res.string.business_action_phone_bind_default)
  map.put("business_action_phone_bind_identity_default", Res.string.business_action_phone_bind_identity_default)
  map.put("business_action_prompt_title", Res.string.business_action_prompt_title)
  map.put("incoming_share_ack", Res.string.incoming_share_ack)
  map.put("incoming_share_batch_limit", Res.string.incoming_share_batch_limit)
  // Insertion follows declaration order, not .cvr order. Nothing here depends on the file layout,
  // so the gaps in offsets seen above do not matter to the map.
  map.put("incoming_share_enqueued", Res.string.incoming_share_enqueued)
  map.put("incoming_share_enqueued_partial", Res.string.incoming_share_enqueued_partial)
  map.put("incoming_share_preparing", Res.string.incoming_share_preparing)
  map.put("incoming_share_unreadable", Res.string.incoming_share_unreadable)
  map.put("incoming_share_upload_cancel", Res.string.incoming_share_upload_cancel)
  map.put("incoming_share_upload_confirm", Res.string.incoming_share_upload_confirm)
  map.put("incoming_share_upload_many", Res.string.incoming_share_upload_many)
  map.put("incoming_share_upload_one", Res.string.incoming_share_upload_one)
  map.put("incoming_share_upload_title", Res.string.incoming_share_upload_title)
  map.put("phone_binding_reminder_bind", Res.string.phone_binding_reminder_bind)
  map.put("phone_binding_reminder_content", Res.string.phone_binding_reminder_content)
  // The three phone_binding_reminder entries start at different offsets in each file. They are
  // still registered under a single key each, because locale choice happens inside the
  // StringResource.
  map.put("phone_binding_reminder_later", Res.string.phone_binding_reminder_later)
  map.put("phone_binding_reminder_title", Res.string.phone_binding_reminder_title)
  map.put("privacy_consent_agree_continue", Res.string.privacy_consent_agree_continue)
  map.put("privacy_consent_disagree", Res.string.privacy_consent_disagree)
  map.put("privacy_consent_disagree_exit", Res.string.privacy_consent_disagree_exit)
  map.put("privacy_consent_primary_body", Res.string.privacy_consent_primary_body)
  map.put("privacy_consent_recheck", Res.string.privacy_consent_recheck)
  map.put("privacy_consent_secondary_body", Res.string.privacy_consent_secondary_body)
  // This is the last of the 35 puts. A property added above is absent from this map unless a
  // matching put is added here.
  map.put("privacy_consent_title", Res.string.privacy_consent_title)
}
