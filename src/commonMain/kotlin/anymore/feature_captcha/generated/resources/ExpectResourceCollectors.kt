package anymore.feature_captcha.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

@InternalResourceApi
internal expect val Res.allDrawableResources: Map<String, DrawableResource>

@InternalResourceApi
internal expect val Res.allStringResources: Map<String, StringResource>

@InternalResourceApi
internal expect val Res.allStringArrayResources: Map<String, StringArrayResource>

@InternalResourceApi
internal expect val Res.allPluralStringResources: Map<String, PluralStringResource>

@InternalResourceApi
internal expect val Res.allFontResources: Map<String, FontResource>
