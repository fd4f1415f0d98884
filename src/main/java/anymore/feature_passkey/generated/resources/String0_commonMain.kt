/*
 * Declares each passkey string as a lazily built StringResource, exposed as an extension property
 * on Res.string, and registers all of them by key. Each resource lists three ResourceItems
 * pointing into compiled strings files: English, Chinese with the TW region, and an unqualified
 * fallback, each addressed by offset and length. The library picks the item whose qualifiers match
 * the current locale. _collectCommonMainString0Resources reads every property so that
 * Res.allStringResources holds them all.
 */
package anymore.feature_passkey.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Same prefix as the one hard-coded in Res.readBytes and Res.getUri, so item paths land in the
 * same resource folder.
 */
private const val MD: String = "composeResources/anymore.feature_passkey.generated.resources/"

/**
 * An extension property cannot hold state, so the StringResource lives in this top-level Lazy and
 * the property below delegates to it. Kotlin's default lazy is synchronized, so the object is
 * built once even if several threads read it first at the same time.
 */
private val passkey_account_unavailableDelegate: Lazy<StringResource> = lazy {
      // The last two numbers of each ResourceItem are the byte offset and length of the entry in
      // its .cvr file, and only that slice is read. Here the English entry covers bytes 10 to 80
      // (10 + 71 - 1). The empty qualifier set marks the fallback used when neither en nor zh-TW
      // matches.
      StringResource(
  id = "string:passkey_account_unavailable",
  items = setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 10, 71), ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 10, 67), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 67)),
  key = "passkey_account_unavailable"
)
    }

/**
 * Reading this property is what first runs the lazy block above. Later reads return the same
 * instance.
 */
public val Res.string.passkey_account_unavailable: StringResource by passkey_account_unavailableDelegate

private val passkey_addDelegate: Lazy<StringResource> = lazy {
      // Entries follow one another in the order listed here, with a one-byte gap. English
      // passkey_account_unavailable ends at 10 + 71 = 81, and passkey_add starts at 82. For zh-TW,
      // 10 + 67 = 77, then 78. Changing any string shifts every later offset, so these numbers
      // have to match the compiled files.
      StringResource(
  id = "string:passkey_add",
  items = setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 82, 35), ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 78, 43), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 78, 43)),
  key = "passkey_add"
)
    }

public val Res.string.passkey_add: StringResource by passkey_addDelegate

private val passkey_challenge_failedDelegate: Lazy<StringResource> = lazy {
      // Offsets drift apart per locale because the lengths differ. Here English starts at 118 (82
      // + 35 + 1), while zh-TW starts at 122 (78 + 43 + 1).
      StringResource(
  id = "string:passkey_challenge_failed",
  items = setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 118, 80), ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 122, 68), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 122, 68)),
  key = "passkey_challenge_failed"
)
    }

public val Res.string.passkey_challenge_failed: StringResource by passkey_challenge_failedDelegate

private val passkey_confirmDelegate: Lazy<StringResource> = lazy {
      // For every key in this file, the zh-TW item and the unqualified item carry the same offset
      // and length, here 191 and 31.
      StringResource(
  id = "string:passkey_confirm",
  items = setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 199, 27), ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 191, 31), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 191, 31)),
  key = "passkey_confirm"
)
    }

public val Res.string.passkey_confirm: StringResource by passkey_confirmDelegate

private val passkey_createdDelegate: Lazy<StringResource> = lazy {
      StringResource(
  id = "string:passkey_created",
  items = setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 227, 39), ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 223, 43), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 223, 43)),
  key = "passkey_created"
)
    }

public val Res.string.passkey_created: StringResource by passkey_createdDelegate

private val passkey_descriptionDelegate: Lazy<StringResource> = lazy {
      StringResource(
  id = "string:passkey_description",
  items = setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 267, 95), ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 267, 99), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 267, 99)),
  key = "passkey_description"
)
    }

public val Res.string.passkey_description: StringResource by passkey_descriptionDelegate

private val passkey_deviceDelegate: Lazy<StringResource> = lazy {
      StringResource(
  id = "string:passkey_device",
  items = setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 363, 38), ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 367, 42), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 367, 42)),
  key = "passkey_device"
)
    }

public val Res.string.passkey_device: StringResource by passkey_deviceDelegate

private val passkey_emptyDelegate: Lazy<StringResource> = lazy {
      StringResource(
  id = "string:passkey_empty",
  items = setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 402, 49), ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 410, 53), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 410, 53)),
  key = "passkey_empty"
)
    }

public val Res.string.passkey_empty: StringResource by passkey_emptyDelegate

private val passkey_load_failedDelegate: Lazy<StringResource> = lazy {
      StringResource(
  id = "string:passkey_load_failed",
  items = setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 452, 43), ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 464, 43), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 464, 43)),
  key = "passkey_load_failed"
)
    }

public val Res.string.passkey_load_failed: StringResource by passkey_load_failedDelegate

private val passkey_register_failedDelegate: Lazy<StringResource> = lazy {
      StringResource(
  id = "string:passkey_register_failed",
  items = setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 496, 59), ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 508, 47), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 508, 47)),
  key = "passkey_register_failed"
)
    }

public val Res.string.passkey_register_failed: StringResource by passkey_register_failedDelegate

private val passkey_register_successDelegate: Lazy<StringResource> = lazy {
      StringResource(
  id = "string:passkey_register_success",
  items = setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 556, 76), ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 556, 64), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 556, 64)),
  key = "passkey_register_success"
)
    }

public val Res.string.passkey_register_success: StringResource by passkey_register_successDelegate

private val passkey_register_unavailableDelegate: Lazy<StringResource> = lazy {
      // This is the longest English entry, 140 bytes from 633. The next English key,
      // passkey_registration_cancelled, therefore starts at 633 + 140 + 1 = 774.
      StringResource(
  id = "string:passkey_register_unavailable",
  items = setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 633, 140), ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 621, 136), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 621, 136)),
  key = "passkey_register_unavailable"
)
    }

public val Res.string.passkey_register_unavailable: StringResource by
    passkey_register_unavailableDelegate

private val passkey_registration_cancelledDelegate: Lazy<StringResource> = lazy {
      StringResource(
  id = "string:passkey_registration_cancelled",
  items = setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 774, 110), ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 758, 106), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 758, 106)),
  key = "passkey_registration_cancelled"
)
    }

public val Res.string.passkey_registration_cancelled: StringResource by
    passkey_registration_cancelledDelegate

private val passkey_titleDelegate: Lazy<StringResource> = lazy {
      // This is the last entry. English occupies bytes 885 to 917, and zh-TW and the fallback
      // occupy bytes 865 to 901.
      StringResource(
  id = "string:passkey_title",
  items = setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 885, 33), ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 865, 37), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 865, 37)),
  key = "passkey_title"
)
    }

public val Res.string.passkey_title: StringResource by passkey_titleDelegate

/**
 * Stores each Res.string property under its bare key, reading each one and thereby building its
 * StringResource. map.put replaces any existing value with the same key, so a second run still
 * leaves one entry per key. Res.allStringResources calls it inside its lazy initializer, so it
 * runs once there.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Keys are the bare names and match each resource's key field, not its "string:"-prefixed id.
  map.put("passkey_account_unavailable", Res.string.passkey_account_unavailable)
  map.put("passkey_add", Res.string.passkey_add)
  map.put("passkey_challenge_failed", Res.string.passkey_challenge_failed)
  map.put("passkey_confirm", Res.string.passkey_confirm)
  map.put("passkey_created", Res.string.passkey_created)
  map.put("passkey_description", Res.string.passkey_description)
  map.put("passkey_device", Res.string.passkey_device)
  map.put("passkey_empty", Res.string.passkey_empty)
  map.put("passkey_load_failed", Res.string.passkey_load_failed)
  map.put("passkey_register_failed", Res.string.passkey_register_failed)
  map.put("passkey_register_success", Res.string.passkey_register_success)
  map.put("passkey_register_unavailable", Res.string.passkey_register_unavailable)
  map.put("passkey_registration_cancelled", Res.string.passkey_registration_cancelled)
  // After this put the map holds 14 entries, one for each property declared above.
  map.put("passkey_title", Res.string.passkey_title)
}
