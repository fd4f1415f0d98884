/*
 * Declares six strings as lazy extension properties on Res.string. Each one points a key at a byte
 * span inside a compiled strings file for English, for Chinese with the TW region, and for no
 * qualifier. The same key can sit at different offsets in different files once earlier texts
 * differ in length. _collectCommonMainString0Resources reads every property, running each lazy
 * initializer once, and files the results under their bare keys.
 */
package anymore.lib_ui.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.StringResource

@OptIn(InternalResourceApi::class)
internal val Res.string.cancel: StringResource by lazy {
      // Each ResourceItem pairs a qualifier set with a file, an offset and a size. The item with
      // the empty set is used when no language qualifier matches. All three files place cancel at
      // offset 10 with size 22.
      StringResource("string:cancel", "cancel", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("en")),"composeResources/anymore.lib_ui.generated.resources/values-en/strings.commonMain.cvr", 10, 22),
          org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"), org.jetbrains.compose.resources.RegionQualifier("TW")),"composeResources/anymore.lib_ui.generated.resources/values-zh-rTW/strings.commonMain.cvr", 10, 22),
          org.jetbrains.compose.resources.ResourceItem(setOf(),"composeResources/anymore.lib_ui.generated.resources/values/strings.commonMain.cvr", 10, 22),
        ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.close: StringResource by lazy {
      // close starts at 33, one byte past the end of cancel (10 + 22 = 32). Every later span keeps
      // this spacing.
      StringResource("string:close", "close", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("en")),"composeResources/anymore.lib_ui.generated.resources/values-en/strings.commonMain.cvr", 33, 21),
          org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"), org.jetbrains.compose.resources.RegionQualifier("TW")),"composeResources/anymore.lib_ui.generated.resources/values-zh-rTW/strings.commonMain.cvr", 33, 21),
          org.jetbrains.compose.resources.ResourceItem(setOf(),"composeResources/anymore.lib_ui.generated.resources/values/strings.commonMain.cvr", 33, 21),
        ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.confirm: StringResource by lazy {
      // The files first diverge here: the English span is 19 bytes and the other two are 23. As a
      // result, every later key starts 4 bytes further on outside the English file.
      StringResource("string:confirm", "confirm", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("en")),"composeResources/anymore.lib_ui.generated.resources/values-en/strings.commonMain.cvr", 55, 19),
          org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"), org.jetbrains.compose.resources.RegionQualifier("TW")),"composeResources/anymore.lib_ui.generated.resources/values-zh-rTW/strings.commonMain.cvr", 55, 23),
          org.jetbrains.compose.resources.ResourceItem(setOf(),"composeResources/anymore.lib_ui.generated.resources/values/strings.commonMain.cvr", 55, 23),
        ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.failed: StringResource by lazy {
      // The sizes match again (22), but the offsets keep the 4-byte shift: 55 + 19 + 1 = 75 in
      // English and 55 + 23 + 1 = 79 in the other files.
      StringResource("string:failed", "failed", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("en")),"composeResources/anymore.lib_ui.generated.resources/values-en/strings.commonMain.cvr", 75, 22),
          org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"), org.jetbrains.compose.resources.RegionQualifier("TW")),"composeResources/anymore.lib_ui.generated.resources/values-zh-rTW/strings.commonMain.cvr", 79, 22),
          org.jetbrains.compose.resources.ResourceItem(setOf(),"composeResources/anymore.lib_ui.generated.resources/values/strings.commonMain.cvr", 79, 22),
        ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.file_picker_empty: StringResource by lazy {
      // All three texts are 49 bytes, the longest span here, so the shift stays at 4: the key
      // starts at 98 in English and at 102 elsewhere.
      StringResource("string:file_picker_empty", "file_picker_empty", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("en")),"composeResources/anymore.lib_ui.generated.resources/values-en/strings.commonMain.cvr", 98, 49),
          org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"), org.jetbrains.compose.resources.RegionQualifier("TW")),"composeResources/anymore.lib_ui.generated.resources/values-zh-rTW/strings.commonMain.cvr", 102, 49),
          org.jetbrains.compose.resources.ResourceItem(setOf(),"composeResources/anymore.lib_ui.generated.resources/values/strings.commonMain.cvr", 102, 49),
        ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.success: StringResource by lazy {
      // The English size is 27 against 23 elsewhere, and no later span depends on it. The starts
      // are 98 + 49 + 1 = 148 and 102 + 49 + 1 = 152.
      StringResource("string:success", "success", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("en")),"composeResources/anymore.lib_ui.generated.resources/values-en/strings.commonMain.cvr", 148, 27),
          org.jetbrains.compose.resources.ResourceItem(setOf(LanguageQualifier("zh"), org.jetbrains.compose.resources.RegionQualifier("TW")),"composeResources/anymore.lib_ui.generated.resources/values-zh-rTW/strings.commonMain.cvr", 152, 23),
          org.jetbrains.compose.resources.ResourceItem(setOf(),"composeResources/anymore.lib_ui.generated.resources/values/strings.commonMain.cvr", 152, 23),
        ))
    }

/**
 * The map key drops the "string:" prefix of the resource id. A put on an existing key replaces the
 * earlier entry.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  map.put("cancel", Res.string.cancel)
  map.put("close", Res.string.close)
  map.put("confirm", Res.string.confirm)
  map.put("failed", Res.string.failed)
  map.put("file_picker_empty", Res.string.file_picker_empty)
  map.put("success", Res.string.success)
}
