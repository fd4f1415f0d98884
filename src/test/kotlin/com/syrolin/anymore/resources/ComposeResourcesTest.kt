@file:OptIn(InternalResourceApi::class)

package com.syrolin.anymore.resources

import android.graphics.BitmapFactory
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import anymore.app_ui.generated.resources.action_close
import anymore.app_ui.generated.resources.app_logo
import anymore.feature_share.generated.resources.source_han_sans_sc_normal
import android.content.Context
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getDrawableResourceBytes
import org.jetbrains.compose.resources.getFontResourceBytes
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.getSystemResourceEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.util.Base64
import java.util.Locale
import anymore.app_ui.generated.resources.Res as AppUiRes
import anymore.feature_share.generated.resources.Res as ShareRes

/** The compose resources data that the generated accessors read, as the app ships it in its assets. */
@RunWith(AndroidJUnit4::class)
class ComposeResourcesTest {
    private val startLocale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(startLocale)

    @Test
    fun aStringResolvesInTheLanguageOfTheLocale() {
        val texts = listOf(Locale.SIMPLIFIED_CHINESE, Locale.ENGLISH, Locale.TRADITIONAL_CHINESE).map {
            Locale.setDefault(it)
            runBlocking { getString(AppUiRes.string.action_close) }
        }
        assertEquals(listOf("关闭", "Close", "關閉"), texts)
    }

    @Test
    fun aDrawableAndAFontLoad() = runBlocking {
        val environment = getSystemResourceEnvironment()
        val png = getDrawableResourceBytes(environment, AppUiRes.drawable.app_logo)
        assertTrue(BitmapFactory.decodeByteArray(png, 0, png.size).width > 0)
        val font = getFontResourceBytes(environment, ShareRes.font.source_han_sans_sc_normal)
        java.awt.Font.createFont(java.awt.Font.TRUETYPE_FONT, font.inputStream())
        Unit
    }

    /** Every entry of every .cvr file, at the offset and size its accessor gives, is `string|<its key>|<text>`. */
    @Test
    fun everyStringEntrySitsAtItsOffset() {
        val assets = ApplicationProvider.getApplicationContext<Context>().assets
        val files = HashMap<String, ByteArray>()
        val misplaced = mutableListOf<String>()
        var entries = 0
        val packages = assets.list("composeResources")!!.map { it.substringBefore('/') }.distinct()
        assertTrue(packages.size >= 28)
        for (pkg in packages) {
            val res = Class.forName("$pkg.Res").getField("INSTANCE").get(null)
            val collectors = Class.forName("$pkg.ActualResourceCollectorsKt")
            @Suppress("UNCHECKED_CAST")
            val strings = collectors.getMethod("getAllStringResources", res.javaClass).invoke(null, res)
                as Map<String, StringResource>
            for (resource in strings.values) {
                @Suppress("UNCHECKED_CAST")
                val items = resource.javaClass.superclass.getMethod("getItems\$library_release")
                    .invoke(resource) as Set<ResourceItem>
                for (item in items) {
                    val path = item.javaClass.getMethod("getPath\$library_release").invoke(item) as String
                    val offset = (item.javaClass.getMethod("getOffset\$library_release").invoke(item) as Long).toInt()
                    val size = (item.javaClass.getMethod("getSize\$library_release").invoke(item) as Long).toInt()
                    val bytes = files.getOrPut(path) { assets.open(path).use { it.readBytes() } }
                    val fields = String(bytes, offset, minOf(size, bytes.size - offset)).trimEnd('\n').split('|')
                    val text = runCatching { String(Base64.getDecoder().decode(fields[2])) }.getOrNull()
                    if (fields.size != 3 || fields[0] != "string" || fields[1] != resource.key || text.isNullOrEmpty()) {
                        misplaced += "$path@$offset: ${resource.key}"
                    }
                    entries++
                }
            }
        }
        assertTrue(entries > 5000)
        assertEquals(emptyList<String>(), misplaced)
    }
}
