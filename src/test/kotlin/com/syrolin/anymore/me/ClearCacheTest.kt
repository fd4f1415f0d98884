package com.syrolin.anymore.me

import anymore.feature_settings.generated.resources.Res
import anymore.feature_settings.generated.resources.clear_cache_button
import anymore.feature_settings.generated.resources.confirm
import com.syrolin.anymore.feature.settings.ClearCacheNavigator
import com.syrolin.anymore.ui.theme.AppTheme
import com.syrolin.platform.android.ContextProvider
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ClearCacheTest {
    private val compose = meComposeRule()

    @get:Rule
    val rules = compose.withActivity()

    @Test
    fun clearingTheCacheEmptiesIt() {
        val cacheDir = ContextProvider.context.cacheDir
        val cached = File(cacheDir, "thumbs/a.bin").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(64 * 1024)) }
        compose.setContent { AppTheme { ClearCacheNavigator() } }
        compose.click(Res.string.clear_cache_button)
        compose.click(Res.string.confirm)
        compose.awaitServer { !cached.exists() && cacheDir.walk().none { it.isFile } }
    }
}
