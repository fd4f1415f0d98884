/*
 * Declares the captcha module's localized strings as lazily built StringResource values and
 * registers them for lookup by name. Each resource carries three ResourceItem entries: one for
 * English, one for Chinese with region TW, and an unqualified default. Each entry points at a byte
 * offset and a length inside the matching strings.commonMain.cvr file under MD. The resource
 * library picks the entry whose qualifiers fit the current locale and reads that slice.
 * _collectCommonMainString0Resources registers every property under its key, and the module's
 * allStringResources map calls it once to fill itself.
 */
@file:OptIn(InternalResourceApi::class)

package anymore.feature_captcha.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * This is the same folder prefix that Res.readBytes and Res.getUri add, so each item path below
 * names its file in full.
 */
private const val MD = "composeResources/anymore.feature_captcha.generated.resources/"

/**
 * The first argument is the resource id and the second is the key used in lookup maps; the key
 * matches the one passed to put in _collectCommonMainString0Resources. The lazy delegate builds
 * the object on first read and returns the same instance after that.
 */
internal val Res.string.captcha_answer_hint: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
        "string:captcha_answer_hint", 
        "captcha_answer_hint", 
        setOf(
            ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 10, 51), 
            ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("zh"), org.jetbrains.compose.resources.RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 10, 47), 
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 10, 47),
        )
    ) }

internal val Res.string.captcha_exception: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
        "string:captcha_exception", 
        "captcha_exception", 
        setOf(
            ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 62, 41), 
            ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("zh"), org.jetbrains.compose.resources.RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 58, 41), 
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 58, 41),
        )
    ) }

internal val Res.string.captcha_expired: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
        "string:captcha_expired", 
        "captcha_expired", 
        setOf(
            ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 104, 43), 
            ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("zh"), org.jetbrains.compose.resources.RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 100, 47), 
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 100, 47),
        )
    ) }

internal val Res.string.captcha_fetch_failed: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
        "string:captcha_fetch_failed", 
        "captcha_fetch_failed", 
        setOf(
            ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 148, 60), 
            ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("zh"), org.jetbrains.compose.resources.RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 148, 44), 
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 148, 44),
        )
    ) }

internal val Res.string.captcha_info_missing: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
        "string:captcha_info_missing", 
        "captcha_info_missing", 
        setOf(
            ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 209, 80), 
            ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("zh"), org.jetbrains.compose.resources.RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 193, 80), 
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 193, 72),
        )
    ) }

internal val Res.string.captcha_numeric_answer: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
        "string:captcha_numeric_answer", 
        "captcha_numeric_answer", 
        setOf(
            ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 290, 62), 
            ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("zh"), org.jetbrains.compose.resources.RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 274, 58), 
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 266, 58),
        )
    ) }

internal val Res.string.captcha_remaining_time: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
        "string:captcha_remaining_time", 
        "captcha_remaining_time", 
        setOf(
            ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 353, 54), 
            ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("zh"), org.jetbrains.compose.resources.RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 333, 58), 
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 325, 58),
        )
    ) }

internal val Res.string.captcha_submit: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
        "string:captcha_submit", 
        "captcha_submit", 
        setOf(
            ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 408, 30), 
            ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("zh"), org.jetbrains.compose.resources.RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 392, 38), 
            ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 384, 38),
        )
    ) }

@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  map.put("captcha_answer_hint", Res.string.captcha_answer_hint)
  map.put("captcha_exception", Res.string.captcha_exception)
  map.put("captcha_expired", Res.string.captcha_expired)
  map.put("captcha_fetch_failed", Res.string.captcha_fetch_failed)
  map.put("captcha_info_missing", Res.string.captcha_info_missing)
  map.put("captcha_numeric_answer", Res.string.captcha_numeric_answer)
  map.put("captcha_remaining_time", Res.string.captcha_remaining_time)
  map.put("captcha_submit", Res.string.captcha_submit)
}
