package com.syrolin.anymore.shell

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import anymore.feature_discovery.generated.resources.Res
import anymore.feature_discovery.generated.resources.follow_and_transfer
import anymore.feature_discovery.generated.resources.transfer_select_here
import com.syrolin.anymore.feature.discovery.DiscoveryPageEntry
import com.syrolin.anymore.testing.StubServers
import com.syrolin.stubs.server.FilesArea
import com.syrolin.stubs.server.MainShellArea
import com.syrolin.stubs.server.MeArea
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * Discovery lists a published collection, opens one of its files and saves it into my files, following
 * its owner first as the owner asks.
 */
@RunWith(AndroidJUnit4::class)
class DiscoveryTransferTest {
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules = withTestActivity(compose)

    @Test
    fun collectionFileIsSavedIntoMyFilesAfterFollowingItsOwner() {
        val server = StubServers.server
        val curator = server.accounts.register("curator", "secret-1")!!
        server.area<MeArea>().extra(curator.uid).requireFollow = true
        server.area<MainShellArea>().publish("Spring picks", "Notes for spring", curator, mapOf("seed-list.txt" to "tulip".encodeToByteArray()))
        val me = StubServers.loginAs("discovery-user")

        compose.show { DiscoveryPageEntry(onBack = {}) }
        compose.clickText("Spring picks")
        compose.clickText("seed-list.txt")
        compose.clickText(text(Res.string.follow_and_transfer))
        compose.clickText(text(Res.string.transfer_select_here))

        compose.waitUntil(15_000) { server.area<FilesArea>().find(me.uid, "temp", "/seed-list.txt") != null }
        assertTrue(curator.uid in server.area<MeArea>().follows[me.uid].orEmpty())
    }
}
