/*
 * Declares the localized string resources of the feature_preview module for the Compose
 * Multiplatform resources library. Each extension property on Res.string lazily builds a
 * StringResource that lists three variants: English, Chinese for Taiwan, and a default with no
 * qualifiers. Each variant points at a byte range inside a strings.commonMain.cvr file. The
 * library picks the variant whose qualifiers best match the current locale and falls back to the
 * default. _collectCommonMainString0Resources reads every property into a map keyed by resource
 * name, so strings can be looked up by name.
 */
package anymore.feature_preview.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Shared path prefix for every ResourceItem below. Each item appends a values, values-en or
 * values-zh-rTW folder and the file name, so renaming this directory means changing only this
 * constant.
 */
private const val MD = "composeResources/anymore.feature_preview.generated.resources/"

/**
 * Writes all fifteen declared strings into the caller's map under their plain names. An existing
 * entry with the same key is overwritten. Reading each property here forces its lazy initializer,
 * so every StringResource is built on the first call.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  map["file_fallback_name"] = Res.string.file_fallback_name
  map["image_decode_failed"] = Res.string.image_decode_failed
  map["preview_close"] = Res.string.preview_close
  map["preview_image_title"] = Res.string.preview_image_title
  map["preview_load_failed"] = Res.string.preview_load_failed
  map["preview_membership_required"] = Res.string.preview_membership_required
  map["preview_placeholder"] = Res.string.preview_placeholder
  map["preview_upgrade_membership"] = Res.string.preview_upgrade_membership
  map["preview_video_title"] = Res.string.preview_video_title
  map["retry"] = Res.string.retry
  map["video_exit_fullscreen"] = Res.string.video_exit_fullscreen
  map["video_fullscreen"] = Res.string.video_fullscreen
  map["video_load_failed"] = Res.string.video_load_failed
  map["video_unsupported_platform"] = Res.string.video_unsupported_platform
  map["video_url_failed"] = Res.string.video_url_failed
}

/**
 * Each ResourceItem gives qualifiers, file path, start offset and byte length. This is the first
 * entry in all three files, starting at offset 10 with length 42. Later entries start one byte
 * after the previous entry's end, so a changed length shifts every later offset in that file.
 */
internal val Res.string.file_fallback_name: StringResource
  by lazy {
    StringResource(
      "string:file_fallback_name", "file_fallback_name",
          setOf(
            ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 10, 42),
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 10, 42),
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 42),
          )
    )
  }

/**
 * Offset 53 = 10 + 42 + 1. From here the lengths differ by locale: the English variant is 55
 * bytes, the other two are 51.
 */
internal val Res.string.image_decode_failed: StringResource
  by lazy {
    StringResource(
      "string:image_decode_failed", "image_decode_failed",
          setOf(
            ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 53, 55),
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 53, 51),
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53, 51),
          )
    )
  }

/**
 * The English offset is 109 = 53 + 55 + 1, while the zh-TW and default offsets are 105 = 53 + 51 +
 * 1. The four-byte gap comes from the longer English entry above.
 */
internal val Res.string.preview_close: StringResource
  by lazy {
    StringResource(
      "string:preview_close", "preview_close",
          setOf(
            ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 109, 29),
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 105, 29),
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 105, 29),
          )
    )
  }

/**
 * English 139 = 109 + 29 + 1. zh-TW and default 135 = 105 + 29 + 1.
 */
internal val Res.string.preview_image_title: StringResource
  by lazy {
    StringResource(
      "string:preview_image_title", "preview_image_title",
          setOf(
            ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 139, 47),
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 135, 43),
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 135, 43),
          )
    )
  }

/**
 * English 187 = 139 + 47 + 1. The other two start at 179 = 135 + 43 + 1.
 */
internal val Res.string.preview_load_failed: StringResource
  by lazy {
    StringResource(
      "string:preview_load_failed", "preview_load_failed",
          setOf(
            ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 187, 59),
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 179, 51),
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 179, 51),
          )
    )
  }

/**
 * English 247 = 187 + 59 + 1. Here the zh-TW and default entries, at 127 bytes, are longer than
 * the English 115.
 */
internal val Res.string.preview_membership_required: StringResource
  by lazy {
    StringResource(
      "string:preview_membership_required", "preview_membership_required",
          setOf(
            ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 247, 115),
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 231, 127),
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 231, 127),
          )
    )
  }

/**
 * English 363 = 247 + 115 + 1. zh-TW and default 359 = 231 + 127 + 1, which narrows the English
 * lead from eight bytes to four.
 */
internal val Res.string.preview_placeholder: StringResource
  by lazy {
    StringResource(
      "string:preview_placeholder", "preview_placeholder",
          setOf(
            ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 363, 55),
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 359, 55),
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 359, 55),
          )
    )
  }

/**
 * English 419 = 363 + 55 + 1. zh-TW and default 415 = 359 + 55 + 1.
 */
internal val Res.string.preview_upgrade_membership: StringResource
  by lazy {
    StringResource(
      "string:preview_upgrade_membership", "preview_upgrade_membership",
          setOf(
            ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 419, 54),
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 415, 54),
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 415, 54),
          )
    )
  }

/**
 * English 474 = 419 + 54 + 1. zh-TW and default 470 = 415 + 54 + 1.
 */
internal val Res.string.preview_video_title: StringResource
  by lazy {
    StringResource(
      "string:preview_video_title", "preview_video_title",
          setOf(
            ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 474, 47),
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 470, 43),
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 470, 43),
          )
    )
  }

/**
 * English 522 = 474 + 47 + 1. zh-TW and default 514 = 470 + 43 + 1.
 */
internal val Res.string.retry: StringResource
  by lazy {
    StringResource(
      "string:retry", "retry",
          setOf(
            ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 522, 21),
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 514, 21),
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 514, 21),
          )
    )
  }

/**
 * The zh-TW and default files diverge here: both start at 536, but zh-TW is 49 bytes and the
 * default is 45. Every later default offset therefore trails zh-TW.
 */
internal val Res.string.video_exit_fullscreen: StringResource
  by lazy {
    StringResource(
      "string:video_exit_fullscreen", "video_exit_fullscreen",
          setOf(
            ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 544, 49),
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 536, 49),
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 536, 45),
          )
    )
  }

/**
 * English 594 = 544 + 49 + 1. zh-TW 586 = 536 + 49 + 1. Default 582 = 536 + 45 + 1.
 */
internal val Res.string.video_fullscreen: StringResource
  by lazy {
    StringResource(
      "string:video_fullscreen", "video_fullscreen",
          setOf(
            ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 594, 40),
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 586, 36),
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 582, 32),
          )
    )
  }

/**
 * English 635 = 594 + 40 + 1. zh-TW 623 = 586 + 36 + 1. Default 615 = 582 + 32 + 1.
 */
internal val Res.string.video_load_failed: StringResource
  by lazy {
    StringResource(
      "string:video_load_failed", "video_load_failed",
          setOf(
            ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 635, 53),
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 623, 49),
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 615, 49),
          )
    )
  }

/**
 * English 689 = 635 + 53 + 1. zh-TW 673 = 623 + 49 + 1. Default 665 = 615 + 49 + 1.
 */
internal val Res.string.video_unsupported_platform: StringResource
  by lazy {
    StringResource(
      "string:video_unsupported_platform", "video_unsupported_platform",
          setOf(
            ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 689, 90),
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 673, 78),
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 665, 78),
          )
    )
  }

/**
 * This is the last entry in each file. English 780 = 689 + 90 + 1, zh-TW 752 = 673 + 78 + 1, and
 * default 744 = 665 + 78 + 1.
 */
internal val Res.string.video_url_failed: StringResource
  by lazy {
    StringResource(
      "string:video_url_failed", "video_url_failed",
          setOf(
            ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 780, 64),
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 752, 64),
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 744, 60),
          )
    )
  }
