/*
 * Declares the localized text handles for a settings screen, each as a StringResource built on
 * first read. Each handle names three variants: English, Traditional Chinese for Taiwan, and an
 * unqualified default. Every key has a private lazy delegate and a public extension property on
 * the Res.string receiver, so callers can write Res.string.preferences_theme and pay the
 * construction cost only when the text is first needed. _collectCommonMainString1Resources reads
 * every one of those properties and stores it in a caller-supplied map under its plain key, so
 * lookup by name returns the same instances the properties give. The lazy delegates are the only
 * state, and they are written once.
 */
package anymore.feature_settings.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Path prefix joined in front of every file path below. All three variant folders (values-en,
 * values-zh-rTW and values) sit under it, so moving the resource directory means changing only
 * this string, while the per-variant folder and file names stay spelled out in each entry.
 */
private const val MD: String = "composeResources/anymore.feature_settings.generated.resources/"
/**
 * The arguments are an id of the form "string:<key>", the bare key, and one ResourceItem per
 * variant. Each item holds its qualifier set, a file path, a byte offset and a byte length within
 * that file. The English text for this key therefore occupies bytes 6853 through 6912 (6853 + 60 -
 * 1) of values-en/strings.commonMain.cvr. The item with emptySet() carries no qualifiers, so it is
 * the variant left when neither the English nor the zh-TW item fits the environment.
 */
private val preferences_night_resume_delegate: StringResource by lazy { StringResource("string:preferences_night_resume", "preferences_night_resume", setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6853, 60), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6617, 56), ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 6605, 56))) }

/**
 * The getter returns the delegate's single instance on every read, so equality and use as a map
 * key stay stable across calls and recompositions.
 */
val Res.string.preferences_night_resume: StringResource
    get() = preferences_night_resume_delegate


/**
 * The numbers only mean something against the exact bytes of each file: English starts at 6731
 * with 121 bytes, zh-TW at 6511 with 105, and the default at 6499 with 105. Changing the text of
 * any string in a .cvr file can move the offsets of the entries after it, and then these numbers
 * must change with it.
 */
private val preferences_night_resume_desc_delegate: StringResource by lazy { StringResource("string:preferences_night_resume_desc", "preferences_night_resume_desc", setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6731, 121), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6511, 105), ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 6499, 105))) }

val Res.string.preferences_night_resume_desc: StringResource
    get() = preferences_night_resume_desc_delegate


/**
 * Kotlin's lazy defaults to synchronized initialization, so concurrent first reads from different
 * threads still build only one StringResource for this key.
 */
private val preferences_notification_sound_delegate: StringResource by lazy { StringResource("string:preferences_notification_sound", "preferences_notification_sound", setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7407, 58), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7163, 58), ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 7151, 58))) }

val Res.string.preferences_notification_sound: StringResource
    get() = preferences_notification_sound_delegate


/**
 * The zh-TW item needs both a LanguageQualifier("zh") and a RegionQualifier("TW"). That makes it
 * more specific than the language-only English item, so an environment that is Chinese but not
 * Taiwan matches neither and falls through to the default item at 6662 with 141 bytes.
 */
private val preferences_notification_sound_footer_delegate: StringResource by lazy { StringResource("string:preferences_notification_sound_footer", "preferences_notification_sound_footer", setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 6914, 169), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6674, 141), ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 6662, 141))) }

val Res.string.preferences_notification_sound_footer: StringResource
    get() = preferences_notification_sound_footer_delegate


/**
 * The key string appears twice in this call and again as the property name and the map key in the
 * collector. All four must agree, or lookups by name and by property will reach different
 * resources.
 */
private val preferences_notification_sound_none_delegate: StringResource by lazy { StringResource("string:preferences_notification_sound_none", "preferences_notification_sound_none", setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7084, 51), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6816, 47), ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 6804, 47))) }

val Res.string.preferences_notification_sound_none: StringResource
    get() = preferences_notification_sound_none_delegate


/**
 * Lengths count bytes of the stored entry, not characters of the displayed text. The English item
 * here is 58 bytes at 7136, and the zh-TW item is 54 bytes at 6864.
 */
private val preferences_notification_sound_preview_delegate: StringResource by lazy { StringResource("string:preferences_notification_sound_preview", "preferences_notification_sound_preview", setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7136, 58), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6864, 54), ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 6852, 54))) }

val Res.string.preferences_notification_sound_preview: StringResource
    get() = preferences_notification_sound_preview_delegate


/**
 * The four tone keys share one shape and differ only in key and numbers. For tone1, English is
 * read from 7195 for 52 bytes, which ends at byte 7246, and zh-TW from 6919 for 60 bytes.
 */
private val preferences_notification_sound_tone1_delegate: StringResource by lazy { StringResource("string:preferences_notification_sound_tone1", "preferences_notification_sound_tone1", setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7195, 52), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6919, 60), ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 6907, 60))) }

val Res.string.preferences_notification_sound_tone1: StringResource
    get() = preferences_notification_sound_tone1_delegate


/**
 * Each tone's delegate is independent, so reading tone2 builds only this object and leaves the
 * other tone delegates untouched until they are read.
 */
private val preferences_notification_sound_tone2_delegate: StringResource by lazy { StringResource("string:preferences_notification_sound_tone2", "preferences_notification_sound_tone2", setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7248, 52), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 6980, 60), ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 6968, 60))) }

val Res.string.preferences_notification_sound_tone2: StringResource
    get() = preferences_notification_sound_tone2_delegate


private val preferences_notification_sound_tone3_delegate: StringResource by lazy { StringResource("string:preferences_notification_sound_tone3", "preferences_notification_sound_tone3", setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7301, 52), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7041, 60), ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 7029, 60))) }

val Res.string.preferences_notification_sound_tone3: StringResource
    get() = preferences_notification_sound_tone3_delegate


private val preferences_notification_sound_tone4_delegate: StringResource by lazy { StringResource("string:preferences_notification_sound_tone4", "preferences_notification_sound_tone4", setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7354, 52), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7102, 60), ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 7090, 60))) }

val Res.string.preferences_notification_sound_tone4: StringResource
    get() = preferences_notification_sound_tone4_delegate


/**
 * A worked selection: in an English environment this resolves to bytes 7570 to 7628 of values-en;
 * in a zh-TW environment to 7326 to 7372 of values-zh-rTW; in any other locale to 7314 to 7360 of
 * values.
 */
private val preferences_speed_limit_delegate: StringResource by lazy { StringResource("string:preferences_speed_limit", "preferences_speed_limit", setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7570, 59), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7326, 47), ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 7314, 47))) }

val Res.string.preferences_speed_limit: StringResource
    get() = preferences_speed_limit_delegate


private val preferences_speed_limit_unlimited_delegate: StringResource by lazy { StringResource("string:preferences_speed_limit_unlimited", "preferences_speed_limit_unlimited", setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7466, 53), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7222, 53), ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 7210, 53))) }

val Res.string.preferences_speed_limit_unlimited: StringResource
    get() = preferences_speed_limit_unlimited_delegate


/**
 * Formatting arguments, if this text takes any, are applied by the caller's string lookup after
 * the bytes are read. Nothing in this declaration records argument counts or types.
 */
private val preferences_speed_limit_value_delegate: StringResource by lazy { StringResource("string:preferences_speed_limit_value", "preferences_speed_limit_value", setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7520, 49), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7276, 49), ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 7264, 49))) }

val Res.string.preferences_speed_limit_value: StringResource
    get() = preferences_speed_limit_value_delegate


/**
 * Here the default item is 132 bytes and the zh-TW item is 128, so the default variant holds
 * different bytes from the zh-TW one for this key. Check each variant's offset and length on its
 * own rather than copying one from another.
 */
private val preferences_subtitle_delegate: StringResource by lazy { StringResource("string:preferences_subtitle", "preferences_subtitle", setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7630, 140), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7374, 128), ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 7362, 132))) }

val Res.string.preferences_subtitle: StringResource
    get() = preferences_subtitle_delegate


/**
 * For a French environment, neither the English nor the zh-TW qualifiers match. Only the
 * empty-qualifier item, 43 bytes at 7760 of values/strings.commonMain.cvr, applies.
 */
private val preferences_tab_bar_delegate: StringResource by lazy { StringResource("string:preferences_tab_bar", "preferences_tab_bar", setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8048, 39), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7768, 43), ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 7760, 43))) }

val Res.string.preferences_tab_bar: StringResource
    get() = preferences_tab_bar_delegate


/**
 * Keys are ordered alphabetically, but the offsets are not in key order.
 * preferences_tab_bar_classic's English entry at 7771 comes before preferences_tab_bar's at 8048,
 * so offsets cannot be inferred from neighbouring keys.
 */
private val preferences_tab_bar_classic_delegate: StringResource by lazy { StringResource("string:preferences_tab_bar_classic", "preferences_tab_bar_classic", setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7771, 47), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7503, 43), ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 7495, 43))) }

val Res.string.preferences_tab_bar_classic: StringResource
    get() = preferences_tab_bar_classic_delegate


private val preferences_tab_bar_desc_delegate: StringResource by lazy { StringResource("string:preferences_tab_bar_desc", "preferences_tab_bar_desc", setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7819, 132), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7547, 120), ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 7539, 120))) }

val Res.string.preferences_tab_bar_desc: StringResource
    get() = preferences_tab_bar_desc_delegate


/**
 * The zh-TW and default items are both 45 bytes, at 7668 and 7660 respectively, while English is
 * 41 bytes at 7952. Each path and offset pair is read from its own file, so the similar sizes do
 * not share storage.
 */
private val preferences_tab_bar_glass_delegate: StringResource by lazy { StringResource("string:preferences_tab_bar_glass", "preferences_tab_bar_glass", setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7952, 41), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7668, 45), ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 7660, 45))) }

val Res.string.preferences_tab_bar_glass: StringResource
    get() = preferences_tab_bar_glass_delegate


private val preferences_tab_bar_style_delegate: StringResource by lazy { StringResource("string:preferences_tab_bar_style", "preferences_tab_bar_style", setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 7994, 53), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7714, 53), ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 7706, 53))) }

val Res.string.preferences_tab_bar_style: StringResource
    get() = preferences_tab_bar_style_delegate


/**
 * This delegate stays unbuilt until either Res.string.preferences_theme is read or the collector
 * below runs. The collector reads every property, so after it runs this delegate is built as well.
 */
private val preferences_theme_delegate: StringResource by lazy { StringResource("string:preferences_theme", "preferences_theme", setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8208, 41), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7940, 41), ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 7932, 41))) }

val Res.string.preferences_theme: StringResource
    get() = preferences_theme_delegate


private val preferences_theme_dark_delegate: StringResource by lazy { StringResource("string:preferences_theme_dark", "preferences_theme_dark", setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8088, 38), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7812, 38), ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 7804, 38))) }

val Res.string.preferences_theme_dark: StringResource
    get() = preferences_theme_dark_delegate


private val preferences_theme_light_delegate: StringResource by lazy { StringResource("string:preferences_theme_light", "preferences_theme_light", setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8127, 39), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7851, 39), ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 7843, 39))) }

val Res.string.preferences_theme_light: StringResource
    get() = preferences_theme_light_delegate


/**
 * The English item is 40 bytes at 8167, and the other two variants are 48 bytes each. A mismatch
 * between the stored length and the real entry size would make the read cut off or overrun into
 * the next entry.
 */
private val preferences_theme_system_delegate: StringResource by lazy { StringResource("string:preferences_theme_system", "preferences_theme_system", setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8167, 40), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7891, 48), ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 7883, 48))) }

val Res.string.preferences_theme_system: StringResource
    get() = preferences_theme_system_delegate


private val preferences_title_delegate: StringResource by lazy { StringResource("string:preferences_title", "preferences_title", setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8250, 41), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 7982, 41), ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 7974, 41))) }

val Res.string.preferences_title: StringResource
    get() = preferences_title_delegate


private val preferences_transfer_delegate: StringResource by lazy { StringResource("string:preferences_transfer", "preferences_transfer", setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8462, 40), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8202, 44), ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 8194, 44))) }

val Res.string.preferences_transfer: StringResource
    get() = preferences_transfer_delegate


/**
 * One of the longer entries: 169 bytes of English at 8292 and 177 bytes in each of the other
 * variants. The byte range of each must stay inside its file, or reading this key fails at lookup
 * time rather than at construction.
 */
private val preferences_transfer_hint_delegate: StringResource by lazy { StringResource("string:preferences_transfer_hint", "preferences_transfer_hint", setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8292, 169), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8024, 177), ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 8016, 177))) }

val Res.string.preferences_transfer_hint: StringResource
    get() = preferences_transfer_hint_delegate


/**
 * The last three keys follow the same pattern as the rest. English for this key spans 8656 to
 * 8706, and zh-TW spans 8388 to 8450.
 */
private val preferences_voice_broadcast_delegate: StringResource by lazy { StringResource("string:preferences_voice_broadcast", "preferences_voice_broadcast", setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8656, 51), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8388, 63), ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 8380, 63))) }

val Res.string.preferences_voice_broadcast: StringResource
    get() = preferences_voice_broadcast_delegate


private val preferences_voice_broadcast_desc_delegate: StringResource by lazy { StringResource("string:preferences_voice_broadcast_desc", "preferences_voice_broadcast_desc", setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8503, 152), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8247, 140), ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 8239, 140))) }

val Res.string.preferences_voice_broadcast_desc: StringResource
    get() = preferences_voice_broadcast_desc_delegate


/**
 * An item whose qualifier set is empty is the only one that fits every environment. Removing it
 * would leave keys like this one with no variant for locales other than English and zh-TW.
 */
private val preferences_wifi_only_delegate: StringResource by lazy { StringResource("string:preferences_wifi_only", "preferences_wifi_only", setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8811, 61), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8551, 61), ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 8543, 61))) }

val Res.string.preferences_wifi_only: StringResource
    get() = preferences_wifi_only_delegate


/**
 * The last property in alphabetical order. English is 102 bytes at 8708, zh-TW is 98 bytes at
 * 8452, and the default is 98 bytes at 8444.
 */
private val preferences_wifi_only_desc_delegate: StringResource by lazy { StringResource("string:preferences_wifi_only_desc", "preferences_wifi_only_desc", setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 8708, 102), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 8452, 98), ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 8444, 98))) }

val Res.string.preferences_wifi_only_desc: StringResource
    get() = preferences_wifi_only_desc_delegate

/**
 * Registers all 30 keys declared above in the given map, each under the same name used as the key
 * in its StringResource. This lets code that knows only a string name reach the instance the
 * matching property returns. Every entry reads a Res.string property, so one call builds every
 * lazy delegate in this file. Callers must opt in to InternalResourceApi, and the method is
 * internal, so it is reachable only from the same module.
 */
@InternalResourceApi
internal fun _collectCommonMainString1Resources(map: MutableMap<String, StringResource>) {
  // MutableMap.put replaces any earlier value under the same key. If another collector registers
  // one of these names into the same map, whichever runs later wins; the 30 keys within this
  // method are all distinct from each other.
  map.put("preferences_night_resume", Res.string.preferences_night_resume)
  map.put("preferences_night_resume_desc", Res.string.preferences_night_resume_desc)
  map.put("preferences_notification_sound", Res.string.preferences_notification_sound)
  map.put("preferences_notification_sound_footer", Res.string.preferences_notification_sound_footer)
  map.put("preferences_notification_sound_none", Res.string.preferences_notification_sound_none)
  map.put("preferences_notification_sound_preview", Res.string.preferences_notification_sound_preview)
  map.put("preferences_notification_sound_tone1", Res.string.preferences_notification_sound_tone1)
  map.put("preferences_notification_sound_tone2", Res.string.preferences_notification_sound_tone2)
  map.put("preferences_notification_sound_tone3", Res.string.preferences_notification_sound_tone3)
  map.put("preferences_notification_sound_tone4", Res.string.preferences_notification_sound_tone4)
  map.put("preferences_speed_limit", Res.string.preferences_speed_limit)
  map.put("preferences_speed_limit_unlimited", Res.string.preferences_speed_limit_unlimited)
  map.put("preferences_speed_limit_value", Res.string.preferences_speed_limit_value)
  // Each value added here is the exact object the property getter returns, not a fresh
  // StringResource, so references obtained from the map and from the property compare equal.
  map.put("preferences_subtitle", Res.string.preferences_subtitle)
  map.put("preferences_tab_bar", Res.string.preferences_tab_bar)
  map.put("preferences_tab_bar_classic", Res.string.preferences_tab_bar_classic)
  map.put("preferences_tab_bar_desc", Res.string.preferences_tab_bar_desc)
  map.put("preferences_tab_bar_glass", Res.string.preferences_tab_bar_glass)
  map.put("preferences_tab_bar_style", Res.string.preferences_tab_bar_style)
  map.put("preferences_theme", Res.string.preferences_theme)
  map.put("preferences_theme_dark", Res.string.preferences_theme_dark)
  map.put("preferences_theme_light", Res.string.preferences_theme_light)
  map.put("preferences_theme_system", Res.string.preferences_theme_system)
  // Order of the put calls does not affect the result, since the keys are distinct, but it follows
  // the same alphabetical order as the declarations above.
  map.put("preferences_title", Res.string.preferences_title)
  map.put("preferences_transfer", Res.string.preferences_transfer)
  map.put("preferences_transfer_hint", Res.string.preferences_transfer_hint)
  map.put("preferences_voice_broadcast", Res.string.preferences_voice_broadcast)
  map.put("preferences_voice_broadcast_desc", Res.string.preferences_voice_broadcast_desc)
  map.put("preferences_wifi_only", Res.string.preferences_wifi_only)
  // Last registration. A key added to the declarations above must also get a put line here, or it
  // stays reachable by property only and not by name.
  map.put("preferences_wifi_only_desc", Res.string.preferences_wifi_only_desc)
}
