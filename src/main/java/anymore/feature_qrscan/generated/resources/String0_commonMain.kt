/*
 * Declares one lazily built StringResource per text of the QR-scan feature, 25 in all, each
 * pairing a key with three byte spans: one tagged en, one tagged zh with region TW, and one with
 * no qualifiers, each inside its own strings.commonMain.cvr file. The Compose resources library
 * compares those qualifier sets with the current environment to pick an item, then reads size
 * bytes starting at offset from that item's file. Each property builds its object on first read,
 * and later reads return the same instance. _collectCommonMainString0Resources reads every
 * property and stores it in a caller-supplied map under its key, so a lookup by name reaches the
 * same objects as direct property access.
 */
package anymore.feature_qrscan.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

private const val MD: String = "composeResources/anymore.feature_qrscan.generated.resources/"

/**
 * The en span begins at byte 10 and covers 43 bytes, so it ends at byte 52. Each later en span in
 * this file begins one byte after some other en span ends, so a wrong size here shifts nothing
 * else but cuts or overruns this text. by lazy uses Kotlin's default synchronized mode, so
 * concurrent first reads still end with one instance.
 */
val Res.string.feature_in_progress: StringResource by lazy {
    // id is the key prefixed with "string:", and key is the bare name that the collector below
    // uses as its map key. For every resource in this file, the zh-TW item and the item with no
    // qualifiers carry the same offset and size, here 10 and 47.
    StringResource(
      id = "string:feature_in_progress", 
      key = "feature_in_progress",
      items = setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_qrscan.generated.resources/values-en/strings.commonMain.cvr", 10, 43),
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_qrscan.generated.resources/values-zh-rTW/strings.commonMain.cvr", 10, 47),
        ResourceItem(setOf(), "composeResources/anymore.feature_qrscan.generated.resources/values/strings.commonMain.cvr", 10, 47),
      )
    )
}

/**
 * Traced from the entry above: the en span starts at 10 + 43 + 1 = 54. The zh-TW span starts at 10
 * + 47 + 1 = 58 because the zh-TW text above is 47 bytes long, not 43.
 */
val Res.string.qr_confirm_failed: StringResource by lazy {
    StringResource(
      id = "string:qr_confirm_failed", 
      key = "qr_confirm_failed",
      items = setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_qrscan.generated.resources/values-en/strings.commonMain.cvr", 54, 53),
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_qrscan.generated.resources/values-zh-rTW/strings.commonMain.cvr", 58, 41),
        ResourceItem(setOf(), "composeResources/anymore.feature_qrscan.generated.resources/values/strings.commonMain.cvr", 58, 41),
      )
    )
}

/**
 * en: 54 + 53 + 1 = 108; zh-TW: 58 + 41 + 1 = 100. Each locale's texts have their own lengths, so
 * the same key can sit at different offsets in different files, as 108 against 100 here.
 */
val Res.string.qr_device_label: StringResource by lazy {
    StringResource(
      id = "string:qr_device_label", 
      key = "qr_device_label",
      items = setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_qrscan.generated.resources/values-en/strings.commonMain.cvr", 108, 39),
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_qrscan.generated.resources/values-zh-rTW/strings.commonMain.cvr", 100, 43),
        ResourceItem(setOf(), "composeResources/anymore.feature_qrscan.generated.resources/values/strings.commonMain.cvr", 100, 43),
      )
    )
}

/**
 * en: 108 + 39 + 1 = 148; zh-TW: 100 + 43 + 1 = 144.
 */
val Res.string.qr_ip_label: StringResource by lazy {
    StringResource(
      id = "string:qr_ip_label", 
      key = "qr_ip_label",
      items = setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_qrscan.generated.resources/values-en/strings.commonMain.cvr", 148, 35),
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_qrscan.generated.resources/values-zh-rTW/strings.commonMain.cvr", 144, 39),
        ResourceItem(setOf(), "composeResources/anymore.feature_qrscan.generated.resources/values/strings.commonMain.cvr", 144, 39),
      )
    )
}

/**
 * en: 148 + 35 + 1 = 184; zh-TW: 144 + 39 + 1 = 184. The two offset chains meet here, so all three
 * items name the same span, 184 with 31 bytes.
 */
val Res.string.qr_login_cancel: StringResource by lazy {
    StringResource(
      id = "string:qr_login_cancel", 
      key = "qr_login_cancel",
      items = setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_qrscan.generated.resources/values-en/strings.commonMain.cvr", 184, 31),
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_qrscan.generated.resources/values-zh-rTW/strings.commonMain.cvr", 184, 31),
        ResourceItem(setOf(), "composeResources/anymore.feature_qrscan.generated.resources/values/strings.commonMain.cvr", 184, 31),
      )
    )
}

/**
 * This en span does not follow qr_login_cancel: 184 + 31 + 1 = 216 is where
 * qr_login_confirm_message starts. In both chains the file order is qr_login_cancel,
 * qr_login_confirm_message, qr_login_confirm_title, then this entry, which differs from the order
 * of the properties here.
 */
val Res.string.qr_login_confirm: StringResource by lazy {
    StringResource(
      id = "string:qr_login_confirm", 
      key = "qr_login_confirm",
      items = setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_qrscan.generated.resources/values-en/strings.commonMain.cvr", 360, 36),
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_qrscan.generated.resources/values-zh-rTW/strings.commonMain.cvr", 356, 40),
        ResourceItem(setOf(), "composeResources/anymore.feature_qrscan.generated.resources/values/strings.commonMain.cvr", 356, 40),
      )
    )
}

/**
 * The span right after qr_login_cancel in both chains, at 216. en: 216 + 92 + 1 = 309, where
 * qr_login_confirm_title starts; zh-TW: 216 + 84 + 1 = 301, its start in that file.
 */
val Res.string.qr_login_confirm_message: StringResource by lazy {
    StringResource(
      id = "string:qr_login_confirm_message", 
      key = "qr_login_confirm_message",
      items = setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_qrscan.generated.resources/values-en/strings.commonMain.cvr", 216, 92),
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_qrscan.generated.resources/values-zh-rTW/strings.commonMain.cvr", 216, 84),
        ResourceItem(setOf(), "composeResources/anymore.feature_qrscan.generated.resources/values/strings.commonMain.cvr", 216, 84),
      )
    )
}

/**
 * en: 309 + 50 + 1 = 360, the start of qr_login_confirm; zh-TW: 301 + 54 + 1 = 356, likewise.
 * Changing the size of this entry alone would leave those later starts pointing one entry's worth
 * off.
 */
val Res.string.qr_login_confirm_title: StringResource by lazy {
    StringResource(
      id = "string:qr_login_confirm_title", 
      key = "qr_login_confirm_title",
      items = setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_qrscan.generated.resources/values-en/strings.commonMain.cvr", 309, 50),
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_qrscan.generated.resources/values-zh-rTW/strings.commonMain.cvr", 301, 54),
        ResourceItem(setOf(), "composeResources/anymore.feature_qrscan.generated.resources/values/strings.commonMain.cvr", 301, 54),
      )
    )
}

/**
 * en: 360 + 36 + 1 = 397; zh-TW: 356 + 40 + 1 = 397. The chains meet again at 397, but the sizes
 * differ, 36 against 32.
 */
val Res.string.qr_paste_confirm: StringResource by lazy {
    StringResource(
      id = "string:qr_paste_confirm", 
      key = "qr_paste_confirm",
      items = setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_qrscan.generated.resources/values-en/strings.commonMain.cvr", 397, 36),
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_qrscan.generated.resources/values-zh-rTW/strings.commonMain.cvr", 397, 32),
        ResourceItem(setOf(), "composeResources/anymore.feature_qrscan.generated.resources/values/strings.commonMain.cvr", 397, 32),
      )
    )
}

/**
 * en: 397 + 36 + 1 = 434; zh-TW: 397 + 32 + 1 = 430.
 */
val Res.string.qr_paste_hint: StringResource by lazy {
    StringResource(
      id = "string:qr_paste_hint", 
      key = "qr_paste_hint",
      items = setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_qrscan.generated.resources/values-en/strings.commonMain.cvr", 434, 45),
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_qrscan.generated.resources/values-zh-rTW/strings.commonMain.cvr", 430, 49),
        ResourceItem(setOf(), "composeResources/anymore.feature_qrscan.generated.resources/values/strings.commonMain.cvr", 430, 49),
      )
    )
}

/**
 * en: 434 + 45 + 1 = 480; zh-TW: 430 + 49 + 1 = 480. The offsets match, and the sizes swap roles
 * with those of the previous entry, 45 against 41.
 */
val Res.string.qr_scan_album: StringResource by lazy {
    StringResource(
      id = "string:qr_scan_album", 
      key = "qr_scan_album",
      items = setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_qrscan.generated.resources/values-en/strings.commonMain.cvr", 480, 45),
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_qrscan.generated.resources/values-zh-rTW/strings.commonMain.cvr", 480, 41),
        ResourceItem(setOf(), "composeResources/anymore.feature_qrscan.generated.resources/values/strings.commonMain.cvr", 480, 41),
      )
    )
}

/**
 * en: 480 + 45 + 1 = 526; zh-TW: 480 + 41 + 1 = 522.
 */
val Res.string.qr_scan_android_title: StringResource by lazy {
    StringResource(
      id = "string:qr_scan_android_title", 
      key = "qr_scan_android_title",
      items = setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_qrscan.generated.resources/values-en/strings.commonMain.cvr", 526, 45),
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_qrscan.generated.resources/values-zh-rTW/strings.commonMain.cvr", 522, 49),
        ResourceItem(setOf(), "composeResources/anymore.feature_qrscan.generated.resources/values/strings.commonMain.cvr", 522, 49),
      )
    )
}

/**
 * en: 526 + 45 + 1 = 572; zh-TW: 522 + 49 + 1 = 572.
 */
val Res.string.qr_scan_copied: StringResource by lazy {
    StringResource(
      id = "string:qr_scan_copied", 
      key = "qr_scan_copied",
      items = setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_qrscan.generated.resources/values-en/strings.commonMain.cvr", 572, 30),
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_qrscan.generated.resources/values-zh-rTW/strings.commonMain.cvr", 572, 34),
        ResourceItem(setOf(), "composeResources/anymore.feature_qrscan.generated.resources/values/strings.commonMain.cvr", 572, 34),
      )
    )
}

/**
 * en: 572 + 30 + 1 = 603; zh-TW: 572 + 34 + 1 = 607. Both sizes are 28, yet the offsets differ by
 * 4.
 */
val Res.string.qr_scan_copy: StringResource by lazy {
    StringResource(
      id = "string:qr_scan_copy", 
      key = "qr_scan_copy",
      items = setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_qrscan.generated.resources/values-en/strings.commonMain.cvr", 603, 28),
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_qrscan.generated.resources/values-zh-rTW/strings.commonMain.cvr", 607, 28),
        ResourceItem(setOf(), "composeResources/anymore.feature_qrscan.generated.resources/values/strings.commonMain.cvr", 607, 28),
      )
    )
}

/**
 * en: 603 + 28 + 1 = 632; zh-TW: 607 + 28 + 1 = 636. The gap of 4 carries over unchanged because
 * both sizes above were equal.
 */
val Res.string.qr_scan_failed: StringResource by lazy {
    StringResource(
      id = "string:qr_scan_failed", 
      key = "qr_scan_failed",
      items = setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_qrscan.generated.resources/values-en/strings.commonMain.cvr", 632, 38),
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_qrscan.generated.resources/values-zh-rTW/strings.commonMain.cvr", 636, 38),
        ResourceItem(setOf(), "composeResources/anymore.feature_qrscan.generated.resources/values/strings.commonMain.cvr", 636, 38),
      )
    )
}

/**
 * en: 632 + 38 + 1 = 671; zh-TW: 636 + 38 + 1 = 675.
 */
val Res.string.qr_scan_hint: StringResource by lazy {
    StringResource(
      id = "string:qr_scan_hint", 
      key = "qr_scan_hint",
      items = setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_qrscan.generated.resources/values-en/strings.commonMain.cvr", 671, 68),
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_qrscan.generated.resources/values-zh-rTW/strings.commonMain.cvr", 675, 76),
        ResourceItem(setOf(), "composeResources/anymore.feature_qrscan.generated.resources/values/strings.commonMain.cvr", 675, 76),
      )
    )
}

/**
 * en: 671 + 68 + 1 = 740; zh-TW: 675 + 76 + 1 = 752, so the gap between the chains grows to 12.
 */
val Res.string.qr_scan_no_qr_error: StringResource by lazy {
    StringResource(
      id = "string:qr_scan_no_qr_error", 
      key = "qr_scan_no_qr_error",
      items = setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_qrscan.generated.resources/values-en/strings.commonMain.cvr", 740, 55),
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_qrscan.generated.resources/values-zh-rTW/strings.commonMain.cvr", 752, 51),
        ResourceItem(setOf(), "composeResources/anymore.feature_qrscan.generated.resources/values/strings.commonMain.cvr", 752, 51),
      )
    )
}

/**
 * en: 740 + 55 + 1 = 796; zh-TW: 752 + 51 + 1 = 804.
 */
val Res.string.qr_scan_placeholder: StringResource by lazy {
    StringResource(
      id = "string:qr_scan_placeholder", 
      key = "qr_scan_placeholder",
      items = setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_qrscan.generated.resources/values-en/strings.commonMain.cvr", 796, 63),
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_qrscan.generated.resources/values-zh-rTW/strings.commonMain.cvr", 804, 51),
        ResourceItem(setOf(), "composeResources/anymore.feature_qrscan.generated.resources/values/strings.commonMain.cvr", 804, 51),
      )
    )
}

/**
 * en: 796 + 63 + 1 = 860; zh-TW: 804 + 51 + 1 = 856. At 97 bytes, the en span here is the longest
 * in this file.
 */
val Res.string.qr_scan_plain_text_disclaimer: StringResource by lazy {
    StringResource(
      id = "string:qr_scan_plain_text_disclaimer", 
      key = "qr_scan_plain_text_disclaimer",
      items = setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_qrscan.generated.resources/values-en/strings.commonMain.cvr", 860, 97),
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_qrscan.generated.resources/values-zh-rTW/strings.commonMain.cvr", 856, 85),
        ResourceItem(setOf(), "composeResources/anymore.feature_qrscan.generated.resources/values/strings.commonMain.cvr", 856, 85),
      )
    )
}

/**
 * en: 860 + 97 + 1 = 958; zh-TW: 856 + 85 + 1 = 942.
 */
val Res.string.qr_scan_plain_text_title: StringResource by lazy {
    StringResource(
      id = "string:qr_scan_plain_text_title", 
      key = "qr_scan_plain_text_title",
      items = setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_qrscan.generated.resources/values-en/strings.commonMain.cvr", 958, 48),
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_qrscan.generated.resources/values-zh-rTW/strings.commonMain.cvr", 942, 48),
        ResourceItem(setOf(), "composeResources/anymore.feature_qrscan.generated.resources/values/strings.commonMain.cvr", 942, 48),
      )
    )
}

/**
 * en: 958 + 48 + 1 = 1007; zh-TW: 942 + 48 + 1 = 991.
 */
val Res.string.qr_scan_prompt: StringResource by lazy {
    StringResource(
      id = "string:qr_scan_prompt", 
      key = "qr_scan_prompt",
      items = setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_qrscan.generated.resources/values-en/strings.commonMain.cvr", 1007, 98),
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_qrscan.generated.resources/values-zh-rTW/strings.commonMain.cvr", 991, 78),
        ResourceItem(setOf(), "composeResources/anymore.feature_qrscan.generated.resources/values/strings.commonMain.cvr", 991, 78),
      )
    )
}

/**
 * en: 1007 + 98 + 1 = 1106; zh-TW: 991 + 78 + 1 = 1070.
 */
val Res.string.qr_scan_title: StringResource by lazy {
    StringResource(
      id = "string:qr_scan_title", 
      key = "qr_scan_title",
      items = setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_qrscan.generated.resources/values-en/strings.commonMain.cvr", 1106, 29),
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_qrscan.generated.resources/values-zh-rTW/strings.commonMain.cvr", 1070, 33),
        ResourceItem(setOf(), "composeResources/anymore.feature_qrscan.generated.resources/values/strings.commonMain.cvr", 1070, 33),
      )
    )
}

/**
 * en: 1106 + 29 + 1 = 1136; zh-TW: 1070 + 33 + 1 = 1104.
 */
val Res.string.qr_scan_torch_off: StringResource by lazy {
    StringResource(
      id = "string:qr_scan_torch_off", 
      key = "qr_scan_torch_off",
      items = setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_qrscan.generated.resources/values-en/strings.commonMain.cvr", 1136, 49),
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_qrscan.generated.resources/values-zh-rTW/strings.commonMain.cvr", 1104, 45),
        ResourceItem(setOf(), "composeResources/anymore.feature_qrscan.generated.resources/values/strings.commonMain.cvr", 1104, 45),
      )
    )
}

/**
 * en: 1136 + 49 + 1 = 1186; zh-TW: 1104 + 45 + 1 = 1150.
 */
val Res.string.qr_scan_torch_on: StringResource by lazy {
    StringResource(
      id = "string:qr_scan_torch_on", 
      key = "qr_scan_torch_on",
      items = setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_qrscan.generated.resources/values-en/strings.commonMain.cvr", 1186, 52),
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_qrscan.generated.resources/values-zh-rTW/strings.commonMain.cvr", 1150, 44),
        ResourceItem(setOf(), "composeResources/anymore.feature_qrscan.generated.resources/values/strings.commonMain.cvr", 1150, 44),
      )
    )
}

/**
 * en: 1186 + 52 + 1 = 1239; zh-TW: 1150 + 44 + 1 = 1195. This is the last span in each chain: the
 * en one ends at byte 1275 and the zh-TW one at byte 1227.
 */
val Res.string.qr_web_client: StringResource by lazy {
    StringResource(
      id = "string:qr_web_client", 
      key = "qr_web_client",
      items = setOf(
        ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_qrscan.generated.resources/values-en/strings.commonMain.cvr", 1239, 37),
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_qrscan.generated.resources/values-zh-rTW/strings.commonMain.cvr", 1195, 33),
        ResourceItem(setOf(), "composeResources/anymore.feature_qrscan.generated.resources/values/strings.commonMain.cvr", 1195, 33),
      )
    )
}

/**
 * Callers must opt in to InternalResourceApi to call this. The function returns nothing and only
 * adds to the given map. Each right-hand side reads a property, which runs its lazy initializer if
 * it has not run yet, so after one call all 25 objects exist. Each string literal must equal the
 * key inside the matching StringResource, or the object is stored under a name that differs from
 * its own key.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // put replaces any value already stored under the same key. Calling this twice, or after another
  // collector has used these names, leaves the instances from this file in the map.
  map.put("feature_in_progress", Res.string.feature_in_progress)
  map.put("qr_confirm_failed", Res.string.qr_confirm_failed)
  map.put("qr_device_label", Res.string.qr_device_label)
  map.put("qr_ip_label", Res.string.qr_ip_label)
  map.put("qr_login_cancel", Res.string.qr_login_cancel)
  map.put("qr_login_confirm", Res.string.qr_login_confirm)
  map.put("qr_login_confirm_message", Res.string.qr_login_confirm_message)
  map.put("qr_login_confirm_title", Res.string.qr_login_confirm_title)
  map.put("qr_paste_confirm", Res.string.qr_paste_confirm)
  map.put("qr_paste_hint", Res.string.qr_paste_hint)
  map.put("qr_scan_album", Res.string.qr_scan_album)
  map.put("qr_scan_android_title", Res.string.qr_scan_android_title)
  // The map keys follow the property order, not the byte order inside the files, so
  // qr_login_confirm is registered before qr_login_confirm_message here, although its text comes
  // later in both chains.
  map.put("qr_scan_copied", Res.string.qr_scan_copied)
  map.put("qr_scan_copy", Res.string.qr_scan_copy)
  map.put("qr_scan_failed", Res.string.qr_scan_failed)
  map.put("qr_scan_hint", Res.string.qr_scan_hint)
  map.put("qr_scan_no_qr_error", Res.string.qr_scan_no_qr_error)
  map.put("qr_scan_placeholder", Res.string.qr_scan_placeholder)
  map.put("qr_scan_plain_text_disclaimer", Res.string.qr_scan_plain_text_disclaimer)
  map.put("qr_scan_plain_text_title", Res.string.qr_scan_plain_text_title)
  map.put("qr_scan_prompt", Res.string.qr_scan_prompt)
  map.put("qr_scan_title", Res.string.qr_scan_title)
  map.put("qr_scan_torch_off", Res.string.qr_scan_torch_off)
  map.put("qr_scan_torch_on", Res.string.qr_scan_torch_on)
  // After this last put, all 25 keys declared above are present. The count of new entries is 25
  // only if none of these keys were in the map before.
  map.put("qr_web_client", Res.string.qr_web_client)
}
