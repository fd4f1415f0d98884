package com.syrolin.anymore.me

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.unit.dp
import anymore.feature_profile.generated.resources.action_follow
import anymore.feature_profile.generated.resources.action_quick_transfer
import anymore.feature_profile.generated.resources.follow_transfer_follow_and_continue
import anymore.feature_profile.generated.resources.Res as ProfileRes
import anymore.feature_relations.generated.resources.tab_followers
import anymore.feature_relations.generated.resources.Res as RelationsRes
import com.syrolin.anymore.feature.profile.ProfilePresentation
import com.syrolin.anymore.feature.profile.UserProfileEntry
import com.syrolin.anymore.feature.relations.RelationsNavigator
import com.syrolin.anymore.feature.relations.ui.Contract
import com.syrolin.anymore.feature.relations.ui.ViewModel as RelationsViewModel
import com.syrolin.anymore.service.api.provider.BusinessApiProvider
import com.syrolin.anymore.service.api.provider.BusinessSession
import com.syrolin.anymore.service.share.ShareWiring
import com.syrolin.anymore.service.share.domain.CreateShareInput
import com.syrolin.anymore.service.user.UserWiring
import com.syrolin.anymore.service.user.data.RepositoryImpl
import com.syrolin.anymore.service.user.domain.ListRelationsUseCase
import com.syrolin.anymore.service.user.domain.RelationListPage
import com.syrolin.anymore.service.user.domain.RelationType
import com.syrolin.anymore.service.user.domain.Repository
import com.syrolin.anymore.testing.StubServers
import com.syrolin.anymore.ui.theme.AppTheme
import com.syrolin.lib.foundation.AppResult
import com.syrolin.stubs.server.FilesArea
import com.syrolin.stubs.server.MeArea
import com.syrolin.stubs.server.User
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class FollowTest {
    private val compose = meComposeRule()

    @get:Rule
    val rules = compose.withActivity()

    @Test
    fun aFollowedUserIsInMyFollowingAndIAmInTheirFollowers() {
        val server = StubServers.server
        val ann = StubServers.loginAs("ann").apply { nickname = "Ann A" }
        val bob = server.accounts.register("bob", "secret-1")!!.apply { nickname = "Bob B" }
        var showRelations by mutableStateOf(false)
        compose.setContent {
            AppTheme {
                if (showRelations) RelationsNavigator(initialTabIndex = 0) else UserProfileEntry(username = "bob")
            }
        }
        compose.click(ProfileRes.string.action_follow)
        compose.awaitServer { bob.uid in server.area<MeArea>().follows[ann.uid].orEmpty() }
        showRelations = true
        compose.awaitText("Bob B")
        // Bob's own Followers list shows Ann.
        BusinessSession.sessionToken = server.accounts.login(bob, "test").token
        compose.click(RelationsRes.string.tab_followers)
        compose.awaitText("Ann A")
    }

    // A tall screen, so the profile's file rows are composed.
    @Config(qualifiers = "w411dp-h1600dp")
    @Test
    fun aSharedFileOnAProfileIsSavedIntoTheVisitorsFilesAfterFollowing() {
        val server = StubServers.server
        val dan = StubServers.loginAs("dan")
        val file = server.area<FilesArea>().put(dan.uid, "storage", "/maps/trail.txt", "north ridge".encodeToByteArray())
        assertTrue(runBlocking { ShareWiring.createShareUseCase(CreateShareInput(fileId = file.id.toLong())) } is AppResult.Success)
        server.area<MeArea>().extra(dan.uid).requireFollow = true
        val cat = StubServers.loginAs("cat")
        compose.setContent { AppTheme { UserProfileEntry(username = "dan") } }
        compose.click(ProfileRes.string.action_quick_transfer)
        compose.click(ProfileRes.string.follow_transfer_follow_and_continue)
        compose.awaitServer { server.area<FilesArea>().find(cat.uid, "temp", "/trail.txt")?.blob?.bytes?.decodeToString() == "north ridge" }
        assertTrue(dan.uid in server.area<MeArea>().follows[cat.uid].orEmpty())
    }

    // A desktop window wider than the profile's 1400 dp content.
    @Config(qualifiers = "w2400dp-h1000dp")
    @Test
    fun theDesktopProfileIsCappedAndCentredOnAWideWindow() {
        StubServers.loginAs("eli")
        StubServers.server.accounts.register("fern", "secret-1")!!.nickname = "Fern F"
        compose.setContent { AppTheme { UserProfileEntry(username = "fern", presentation = ProfilePresentation.DesktopWindow) } }
        compose.awaitText("Fern F")
        // (2400 - 1400) / 2 dp free on each side.
        assertTrue(compose.onAllNodesWithText("Fern F")[0].getUnclippedBoundsInRoot().left >= 500.dp)
    }

    @Test
    fun aLoadMoreDuringARefreshAddsNoRowTwice() {
        followingMany("gina", 25)
        val held = HeldRelations()
        val vm = held.viewModel()
        compose.awaitServer { vm.state.value.users.size == 20 }
        vm.onEvent(Contract.Event.Refresh)
        held.holding = true
        vm.onEvent(Contract.Event.LoadMore)
        compose.awaitServer { !vm.state.value.isRefreshing }
        held.release.complete(Unit)
        compose.awaitServer { held.waiting == 0 && !vm.state.value.isLoadingMore }
        val uids = vm.state.value.users.map { it.uid }
        assertEquals(uids.distinct(), uids)
    }

    @Test
    fun anEarlierTabLoadAnsweringLastLeavesTheSelectedTab() {
        val fan = fanOf(followingMany("hugo", 1))
        val held = HeldRelations()
        val vm = held.viewModel()
        compose.awaitServer { vm.state.value.users.isNotEmpty() }
        held.holding = true
        vm.onEvent(Contract.Event.SelectTab(1))
        held.holding = false
        vm.onEvent(Contract.Event.SelectTab(3))
        compose.awaitServer { vm.state.value.users.isEmpty() }
        held.release.complete(Unit)
        compose.awaitServer { held.waiting == 0 }
        assertFalse(vm.state.value.users.any { it.uid == fan.uid.toString() })
    }

    @Test
    fun aLoadMoreOfTheEarlierTabIsNotAddedToTheNextTab() {
        val fan = fanOf(followingMany("iris", 25))
        val held = HeldRelations()
        val vm = held.viewModel()
        compose.awaitServer { vm.state.value.users.size == 20 }
        held.holding = true
        vm.onEvent(Contract.Event.LoadMore)
        held.holding = false
        vm.onEvent(Contract.Event.SelectTab(1))
        compose.awaitServer { vm.state.value.users.size == 1 }
        held.release.complete(Unit)
        compose.awaitServer { held.waiting == 0 }
        assertEquals(listOf(fan.uid.toString()), vm.state.value.users.map { it.uid })
        assertFalse(vm.state.value.isLoadingMore)
    }

    /** [name] logged in, following [count] new users. */
    private fun followingMany(name: String, count: Int): User {
        val server = StubServers.server
        val me = StubServers.loginAs(name).apply { nickname = name }
        val follows = server.area<MeArea>().follows.getOrPut(me.uid) { ConcurrentHashMap() }
        repeat(count) { i -> follows[server.accounts.register("$name-$i", "secret-1")!!.apply { nickname = username }.uid] = i + 1L }
        return me
    }

    /** A new user following [user]. */
    private fun fanOf(user: User): User {
        val server = StubServers.server
        val fan = server.accounts.register("${user.username}-fan", "secret-1")!!.apply { nickname = username }
        server.area<MeArea>().follows[fan.uid] = ConcurrentHashMap(mapOf(user.uid to 1L))
        return fan
    }

    /** The relations lists from the replacement server; a list call made while [holding] answers after [release]. */
    private class HeldRelations(private val real: Repository = RepositoryImpl(BusinessApiProvider.apiClient)) : Repository by real {
        var holding = false
        var waiting = 0
        val release = CompletableDeferred<Unit>()

        override suspend fun listRelations(type: RelationType, cursor: Long, limit: Int): AppResult<RelationListPage, String> {
            if (!holding) return real.listRelations(type, cursor, limit)
            waiting++
            try {
                release.await()
                return real.listRelations(type, cursor, limit)
            } finally {
                waiting--
            }
        }

        fun viewModel() = RelationsViewModel(
            ListRelationsUseCase(this), UserWiring.profileBatchUseCase, UserWiring.followByUsernameUseCase,
            UserWiring.unfollowByUsernameUseCase, UserWiring.unblockByUidUseCase,
        )
    }
}
