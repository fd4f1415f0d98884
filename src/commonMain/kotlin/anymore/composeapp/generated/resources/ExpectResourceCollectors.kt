@file:OptIn(InternalResourceApi::class)

package anymore.composeapp.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

internal expect val Res.allDrawableResources:
    Map<String, DrawableResource>

internal expect val Res.allStringResources:
    Map<String, StringResource>

internal expect val Res.allStringArrayResources:
    Map<String, StringArrayResource>

internal expect val Res.allPluralStringResources:
    Map<String, PluralStringResource>

internal expect val Res.allFontResources:
    Map<String, FontResource>
