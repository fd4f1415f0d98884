/*
 * Declares this module's string resources for Compose Multiplatform: twelve keys, each backed by a
 * lazily built StringResource that lists where its text sits for English, Traditional Chinese (zh
 * with region TW) and the unqualified default. Callers reach a resource through the Res.string
 * extension properties, whose getters force the matching lazy value.
 * _collectCommonMainString0Resources fills a caller-supplied map from key to the same objects, so
 * resources can also be looked up by name. Both paths read the same lazy holders, so they return
 * the same instance once it has been created.
 */
package anymore.feature_launcher.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Common prefix of every resource path below. Each item appends a values folder and file name, as
 * in "${MD}values-en/strings.commonMain.cvr", so moving the resource directory means changing only
 * this constant.
 */
private const val MD = "composeResources/anymore.feature_launcher.generated.resources/"

/**
 * Adds all twelve entries under keys equal to each resource's own key field, so a name looked up
 * in the map yields the same object as the matching property. Reading Res.string here forces every
 * lazy value. An existing entry with the same key is replaced, because put overwrites. Callers
 * must opt in to InternalResourceApi to call this.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  map.put("cert_download_empty", Res.string.cert_download_empty)
  map.put("cert_download_failed", Res.string.cert_download_failed)
  map.put("cert_download_failed_detail", Res.string.cert_download_failed_detail)
  map.put("cert_download_failed_no_detail", Res.string.cert_download_failed_no_detail)
  map.put("cert_load_failed", Res.string.cert_load_failed)
  map.put("cert_load_failed_detail", Res.string.cert_load_failed_detail)
  map.put("cert_save_failed", Res.string.cert_save_failed)
  map.put("cert_save_failed_detail", Res.string.cert_save_failed_detail)
  map.put("cert_service_error", Res.string.cert_service_error)
  map.put("cert_service_http_error", Res.string.cert_service_http_error)
  map.put("launcher_init_failed_title", Res.string.launcher_init_failed_title)
  map.put("retry", Res.string.retry)
}

/**
 * Built on the first read of Res.string.cert_download_empty or on collection, then cached. The id
 * is the key with a "string:" prefix.
 */
private val cert_download_empty_resource: Lazy<StringResource> = lazy {
    // Each ResourceItem pairs a qualifier set with a file, plus the offset and size of this entry
    // in that file. At lookup the library matches the qualifiers against the current locale and
    // falls back to the item whose qualifier set is empty. Here English reads 87 at offset 10,
    // while zh-TW and the default both read 79 at offset 10.
    StringResource(id = "string:cert_download_empty",
    items = setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 10, 87), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 10, 79), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 79)),
    key = "cert_download_empty"
    )
}

private val cert_download_failed_resource: Lazy<StringResource> = lazy {
    StringResource(id = "string:cert_download_failed",
    items = setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 333, 64), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 285, 52), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 285, 52)),
    key = "cert_download_failed"
    )
}

private val cert_download_failed_detail_resource: Lazy<StringResource> = lazy {
    StringResource(id = "string:cert_download_failed_detail",
    items = setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 98, 79), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 90, 71), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 90, 71)),
    key = "cert_download_failed_detail"
    )
}

private val cert_download_failed_no_detail_resource: Lazy<StringResource> = lazy {
    StringResource(id = "string:cert_download_failed_no_detail",
    items = setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 178, 154), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 162, 122), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 162, 122)),
    key = "cert_download_failed_no_detail"
    )
}

private val cert_load_failed_resource: Lazy<StringResource> = lazy {
    StringResource(id = "string:cert_load_failed",
    items = setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 470, 56), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 406, 48), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 406, 48)),
    key = "cert_load_failed"
    )
}

private val cert_load_failed_detail_resource: Lazy<StringResource> = lazy {
    StringResource(id = "string:cert_load_failed_detail",
    items = setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 398, 71), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 338, 67), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 338, 67)),
    key = "cert_load_failed_detail"
    )
}

private val cert_save_failed_resource: Lazy<StringResource> = lazy {
    StringResource(id = "string:cert_save_failed",
    items = setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 599, 56), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 523, 48), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 523, 48)),
    key = "cert_save_failed"
    )
}

private val cert_save_failed_detail_resource: Lazy<StringResource> = lazy {
    StringResource(id = "string:cert_save_failed_detail",
    items = setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 527, 71), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 455, 67), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 455, 67)),
    key = "cert_save_failed_detail"
    )
}

private val cert_service_error_resource: Lazy<StringResource> = lazy {
    StringResource(id = "string:cert_service_error",
    items = setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 656, 78), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 572, 58), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 572, 58)),
    key = "cert_service_error"
    )
}

private val cert_service_http_error_resource: Lazy<StringResource> = lazy {
    // As in every entry, the zh-TW and default items name different files but share one offset and
    // size, here 631 and 71. Any edit to either file must therefore keep these pairs valid for
    // both, while the English file keeps offsets of its own.
    StringResource(id = "string:cert_service_http_error",
    items = setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 735, 83), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 631, 71), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 631, 71)),
    key = "cert_service_http_error"
    )
}

private val launcher_init_failed_title_resource: Lazy<StringResource> = lazy {
    StringResource(id = "string:launcher_init_failed_title",
    items = setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 819, 90), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 703, 70), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 703, 70)),
    key = "launcher_init_failed_title"
    )
}

/**
 * retry is the only entry whose size, 21, is the same in all three files, though its English
 * offset of 910 differs from 774 in the other two.
 */
private val retry_resource: Lazy<StringResource> = lazy {
    StringResource(id = "string:retry",
    items = setOf(ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 910, 21), ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 774, 21), ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 774, 21)),
    key = "retry"
    )
}

/**
 * Each getter returns the cached value of its lazy holder, so repeated reads give the same
 * StringResource and build nothing after the first.
 */
public val Res.string.cert_download_empty: StringResource
  get() = cert_download_empty_resource.value

public val Res.string.cert_download_failed: StringResource
  get() = cert_download_failed_resource.value

public val Res.string.cert_download_failed_detail: StringResource
  get() = cert_download_failed_detail_resource.value

public val Res.string.cert_download_failed_no_detail: StringResource
  get() = cert_download_failed_no_detail_resource.value

public val Res.string.cert_load_failed: StringResource
  get() = cert_load_failed_resource.value

public val Res.string.cert_load_failed_detail: StringResource
  get() = cert_load_failed_detail_resource.value

public val Res.string.cert_save_failed: StringResource
  get() = cert_save_failed_resource.value

public val Res.string.cert_save_failed_detail: StringResource
  get() = cert_save_failed_detail_resource.value

public val Res.string.cert_service_error: StringResource
  get() = cert_service_error_resource.value

public val Res.string.cert_service_http_error: StringResource
  get() = cert_service_http_error_resource.value

public val Res.string.launcher_init_failed_title: StringResource
  get() = launcher_init_failed_title_resource.value

/**
 * Like the others, this getter holds no text of its own. The string is read from the file only
 * when a composable or suspend call resolves the resource for the current locale.
 */
public val Res.string.retry: StringResource
  get() = retry_resource.value
