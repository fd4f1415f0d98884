package com.syrolin.anymore.share

import android.provider.MediaStore
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import anymore.feature_share.generated.resources.Res
import anymore.feature_share.generated.resources.detail_expires
import anymore.feature_share.generated.resources.poster
import anymore.feature_share.generated.resources.poster_save_to_album
import anymore.feature_share.generated.resources.poster_saved_to_album
import com.syrolin.anymore.feature.share.ShareNavigator
import com.syrolin.anymore.service.share.ShareWiring
import com.syrolin.anymore.service.share.domain.CreateShareInput
import com.syrolin.anymore.ui.theme.AppTheme
import com.syrolin.lib.foundation.AppResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

// A tall screen, so the poster dialog with its save button fits.
@Config(qualifiers = "w411dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class SharePosterTest {
    private val compose = shareComposeRule()

    @get:Rule
    val rules = compose.withActivity()

    @Test
    fun aSavedPosterIsWrittenToTheGallery() {
        val (_, file) = userWithFile("alice", "/trip/map.txt", "north")
        runBlocking { ShareWiring.createShareUseCase(CreateShareInput(fileId = file.id.toLong())) }
        compose.setContent { AppTheme { ShareNavigator() } }
        compose.click(Res.string.poster)
        // Saving is offered once the poster's QR code is drawn.
        val save = text(Res.string.poster_save_to_album)
        compose.waitUntil(20_000) { compose.onAllNodes(hasText(save) and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.click(save)
        compose.awaitText(text(Res.string.poster_saved_to_album))

        val resolver = shadowOf(compose.activity.contentResolver)
        val insert = resolver.insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.uri)
        assertEquals("share-map_txt.png", insert.contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        assertEquals("image/png", insert.contentValues.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        // The entry is published once the bytes are written.
        assertEquals(0, resolver.updateStatements.single().contentValues.getAsInteger(MediaStore.Images.Media.IS_PENDING))
    }

    @Test
    fun thePosterOfAShareThatExpiresShowsItsExpiryDate() {
        val (_, file) = userWithFile("bob", "/week.txt", "seven days")
        val created = runBlocking { ShareWiring.createShareUseCase(CreateShareInput(fileId = file.id.toLong(), expiresDays = 7)) } as AppResult.Success
        val expiresOn = LocalDate.ofInstant(Instant.ofEpochSecond(created.data!!.expiresAt), ZoneId.systemDefault())
        compose.setContent { AppTheme { ShareNavigator() } }
        compose.click(Res.string.poster)
        // The date on the poster's expiry line, beside its label (the card above shows it too).
        val expiryLine = hasText(expiresOn.toString(), substring = true) and hasAnySibling(hasText(text(Res.string.detail_expires)))
        compose.waitUntil(20_000) { compose.onAllNodes(expiryLine).fetchSemanticsNodes().isNotEmpty() }
    }
}
