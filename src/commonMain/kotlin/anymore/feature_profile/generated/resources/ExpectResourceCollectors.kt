package anymore.feature_profile.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

@OptIn(InternalResourceApi::class)
public expect val Res.allDrawableResources: Map<String, DrawableResource>

@OptIn(InternalResourceApi::class)
public expect val Res.allStringResources: Map<String, StringResource>

@OptIn(InternalResourceApi::class)
public expect val Res.allStringArrayResources: Map<String, StringArrayResource>

@OptIn(InternalResourceApi::class)
public expect val Res.allPluralStringResources: Map<String, PluralStringResource>

@OptIn(InternalResourceApi::class)
public expect val Res.allFontResources: Map<String, FontResource>
