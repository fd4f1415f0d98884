package com.syrolin.anymore.me

import anymore.feature_settings.generated.resources.Res
import anymore.feature_settings.generated.resources.preferences_language
import com.syrolin.anymore.feature.settings.PreferencesNavigator
import com.syrolin.anymore.lib.database.AppPreferences
import com.syrolin.anymore.testing.StubServers
import com.syrolin.anymore.ui.theme.AppTheme
import com.syrolin.lib.i18n.AppLocale
import com.syrolin.lib.i18n.AppLocaleControllerImpl
import com.syrolin.lib.i18n.AppLocaleEnvironment
import com.syrolin.stubs.server.MeArea
import java.util.Locale
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LanguageTest {
    private val compose = meComposeRule()

    @get:Rule
    val rules = compose.withActivity()

    @Test
    fun switchingToEnglishChangesTheTextsAndTellsTheServer() {
        val user = StubServers.loginAs("uma")
        Locale.setDefault(Locale.SIMPLIFIED_CHINESE)
        val chineseLabel = text(Res.string.preferences_language)
        val controller = AppLocaleControllerImpl(AppLocale.ZhCN)
        compose.setContent {
            AppLocaleEnvironment(controller) { AppTheme { PreferencesNavigator(localeController = controller) } }
        }
        compose.awaitText(chineseLabel)
        compose.click(AppLocale.ZhCN.nativeDisplayName)
        compose.click(AppLocale.EnUS.nativeDisplayName)
        compose.awaitServer { StubServers.server.area<MeArea>().extra(user.uid).locale == "en-US" }
        Locale.setDefault(Locale.US)
        val englishLabel = text(Res.string.preferences_language)
        assertNotEquals(chineseLabel, englishLabel)
        compose.awaitText(englishLabel)
    }

    @Test
    fun withNoChoiceSavedAPhoneInTraditionalChineseStartsInTraditionalChinese() {
        StubServers.loginAs("tina")
        AppPreferences.appLocale = ""
        Locale.setDefault(Locale.forLanguageTag("zh-Hant-TW"))
        compose.setContent { AppTheme { PreferencesNavigator() } }
        compose.awaitText(AppLocale.ZhTW.nativeDisplayName)
    }
}
