package com.syrolin.anymore.share

import anymore.feature_share.generated.resources.Res
import anymore.feature_share.generated.resources.share_combo
import anymore.feature_share.generated.resources.share_combo_full_text
import com.syrolin.anymore.feature.share.ShareInputParser
import com.syrolin.anymore.feature.share.ShareInputParser.ParseError
import com.syrolin.anymore.feature.share.ShareInputParser.Result
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShareInputParserTest {
    private val startLocale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(startLocale)

    @Test
    fun pastedShareTextGivesItsLinkAndCodeOrSaysWhatIsMissing() {
        val link = "https://127.0.0.1:8443/s/Ab3dE5gH"
        val components = ShareInputParser.Components(link, "k7Q2")
        // The full share text as the app writes it, in English and in Chinese.
        for (locale in listOf(Locale.ENGLISH, Locale.SIMPLIFIED_CHINESE)) {
            Locale.setDefault(locale)
            val fullText = text(Res.string.share_combo_full_text, "alice", "Anymore", "cat.txt", link, "k7Q2")
            assertEquals(Result.Success(components), ShareInputParser.parse(fullText))
            assertEquals(components, ShareInputParser.parseAutoDetected(fullText))
        }
        assertEquals(Result.Failure(ParseError.MissingPickupCode), ShareInputParser.parse(link))
        assertEquals(Result.Failure(ParseError.MissingLink), ShareInputParser.parse("Pickup code: k7Q2"))
        assertNull(ShareInputParser.parseAutoDetected(link))
    }

    @Test
    fun theLinkAndCodeThatFillTheOpenShareFieldParseInEveryLocale() {
        val link = "https://127.0.0.1:8443/s/Ab3dE5gH"
        // share_combo is what ShareAccessCombinedInputDialog puts in its field when both values are given.
        for (locale in listOf(Locale.ENGLISH, Locale.SIMPLIFIED_CHINESE, Locale.TRADITIONAL_CHINESE)) {
            Locale.setDefault(locale)
            val combo = text(Res.string.share_combo, link, "k7Q2")
            assertEquals(combo, Result.Success(ShareInputParser.Components(link, "k7Q2")), ShareInputParser.parse(combo))
        }
    }
}
