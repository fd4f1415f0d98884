package com.syrolin.anymore

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import anymore.composeapp.generated.resources.Res as ComposeAppRes
import anymore.composeapp.generated.resources.privacy_consent_agree_continue
import anymore.feature_account.generated.resources.Res as AccountRes
import anymore.feature_account.generated.resources.about
import anymore.feature_account.generated.resources.account_change_password
import anymore.feature_account.generated.resources.account_settings
import anymore.feature_account.generated.resources.account_task_center
import anymore.feature_account.generated.resources.account_task_go_complete
import anymore.feature_account.generated.resources.app_preferences
import anymore.feature_account.generated.resources.clear_cache
import anymore.feature_account.generated.resources.daily_checkin
import anymore.feature_account.generated.resources.devices_current
import anymore.feature_account.generated.resources.following as accountFollowing
import anymore.feature_account.generated.resources.hero_not_subscribed
import anymore.feature_account.generated.resources.identity_need_phone
import anymore.feature_account.generated.resources.identity_verification
import anymore.feature_account.generated.resources.login_devices
import anymore.feature_account.generated.resources.membership_center
import anymore.feature_account.generated.resources.membership_tab_traffic
import anymore.feature_account.generated.resources.my_fish_snacks
import anymore.feature_account.generated.resources.my_shares
import anymore.feature_account.generated.resources.profile_home_settings
import anymore.feature_account.generated.resources.share_preferences
import anymore.feature_checkin.generated.resources.Res as CheckInRes
import anymore.feature_checkin.generated.resources.checkin_tab_history
import anymore.feature_file_store.generated.resources.Res as FilesRes
import anymore.feature_file_store.generated.resources.cancel
import anymore.feature_file_store.generated.resources.detail_path
import anymore.feature_file_store.generated.resources.file_detail
import anymore.feature_file_store.generated.resources.files_quick_jump
import anymore.feature_file_store.generated.resources.files_quick_search
import anymore.feature_file_store.generated.resources.files_quick_title
import anymore.feature_file_store.generated.resources.jump_to_folder_hint
import anymore.feature_file_store.generated.resources.more_actions
import anymore.feature_home.generated.resources.Res as HomeRes
import anymore.feature_home.generated.resources.discover_view_all
import anymore.feature_home.generated.resources.following
import anymore.feature_home.generated.resources.go_checkin
import anymore.feature_home.generated.resources.messages_unread
import anymore.feature_home.generated.resources.qr_scan_action
import anymore.feature_home.generated.resources.quick_upload
import anymore.feature_im.generated.resources.Res as ImRes
import anymore.feature_im.generated.resources.message_input_hint
import anymore.feature_login.generated.resources.Res as LoginRes
import anymore.feature_login.generated.resources.btn_login
import anymore.feature_main.generated.resources.Res as MainRes
import anymore.feature_main.generated.resources.search_placeholder
import anymore.feature_main.generated.resources.tab_files
import anymore.feature_main.generated.resources.tab_home
import anymore.feature_main.generated.resources.tab_me
import anymore.feature_main.generated.resources.tab_messages
import anymore.feature_main.generated.resources.tab_transfer
import anymore.feature_messages.generated.resources.Res as MessagesRes
import anymore.feature_messages.generated.resources.notification_list_title
import anymore.feature_messages.generated.resources.tab_chat
import anymore.feature_profile.generated.resources.Res as ProfileRes
import anymore.feature_profile.generated.resources.profile_preview_home
import anymore.feature_profile.generated.resources.profile_signature
import anymore.feature_profile.generated.resources.public_files_section
import anymore.feature_profile.generated.resources.share_cover_traffic
import anymore.feature_relations.generated.resources.Res as RelationsRes
import anymore.feature_relations.generated.resources.tab_friends
import anymore.feature_settings.generated.resources.Res as SettingsRes
import anymore.feature_settings.generated.resources.about_contact
import anymore.feature_settings.generated.resources.clear_cache_current
import anymore.feature_settings.generated.resources.preferences_language
import anymore.feature_share.generated.resources.Res as ShareRes
import anymore.feature_share.generated.resources.empty_shares
import anymore.feature_share.generated.resources.open_share
import anymore.feature_share.generated.resources.open_share_access
import anymore.feature_share.generated.resources.share_access_paste
import anymore.feature_transfer.generated.resources.Res as TransferRes
import anymore.feature_transfer.generated.resources.transfer_root_subtitle
import anymore.feature_vip.generated.resources.Res as VipRes
import anymore.feature_vip.generated.resources.coupon_tab_mine
import anymore.feature_vip.generated.resources.empty_invoices
import anymore.feature_vip.generated.resources.empty_orders
import anymore.feature_vip.generated.resources.membership_tab_membership
import anymore.feature_vip.generated.resources.membership_tab_traffic as vipTrafficTab
import anymore.feature_vip.generated.resources.wallet_tab_coupons
import anymore.feature_vip.generated.resources.wallet_tab_invoices
import anymore.feature_vip.generated.resources.wallet_tab_orders
import anymore.feature_vip.generated.resources.wallet_tab_recharge
import com.evtefen.im.sdk.SendLinkOpts
import com.evtefen.im.sdk.SendTextOpts
import com.evtefen.im.v2.ConvType
import com.syrolin.anymore.auth.await
import com.syrolin.anymore.auth.awaitText
import com.syrolin.anymore.auth.click
import com.syrolin.anymore.auth.fill
import com.syrolin.anymore.auth.logIn
import com.syrolin.anymore.auth.text
import com.syrolin.anymore.feature.qrscan.AnymoreQrCaptureActivity
import com.syrolin.anymore.feature.share.PickupPhrase
import com.syrolin.anymore.testing.ImStubs
import com.syrolin.anymore.testing.StubServers
import com.syrolin.lib.web.bridge.api.BridgeOrigins
import com.syrolin.stubs.server.FilesArea
import com.syrolin.stubs.server.MainShellArea
import com.syrolin.stubs.server.MembershipArea
import com.syrolin.stubs.server.Share
import com.syrolin.stubs.server.ShareArea
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.StringResource
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * From the main screen after logging in, each tab and each section its entries offer opens (a telling text
 * of the page shows, or its web or image view), and back returns to the tab. Sections other tests drive in
 * depth are only opened here.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h2000dp")
class SectionsReachTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * One entry: on [tab], [steps] (an entry clicked, then a wait for what its page shows), then [backs] presses
     * of back, and more while the tab bar stays hidden (a tab's own pages hide it).
     */
    private class Row(val name: String, val tab: StringResource, val backs: Int, vararg val steps: Pair<() -> Unit, () -> Unit>)

    private fun label(res: StringResource) = { clickNode(hasText(text(res))) }
    private fun label(value: () -> String) = { clickNode(hasText(value(), substring = true)) }
    private fun shows(res: StringResource) = { awaitShown(text(res)) }
    private fun shows(value: String) = { awaitShown(value) }

    @Test
    fun everySectionOpensFromTheMainScreen() {
        compose.awaitText(ComposeAppRes.string.privacy_consent_agree_continue)
        compose.click(ComposeAppRes.string.privacy_consent_agree_continue)
        compose.awaitText(LoginRes.string.btn_login)
        compose.fill(USERNAME, PASSWORD)
        compose.logIn()
        compose.awaitText(MainRes.string.tab_home)

        val home = MainRes.string.tab_home
        val files = MainRes.string.tab_files
        val me = MainRes.string.tab_me
        val rows = listOf(
            // Home: its shortcuts.
            Row("home: search", home, 1, { clickSearchOnHome() } to shows(MainRes.string.search_placeholder)),
            Row("home: upload", home, 0, label(HomeRes.string.quick_upload) to shows(FilesRes.string.files_quick_title)),
            Row("home: check-in", home, 1, label(HomeRes.string.go_checkin) to shows(CheckInRes.string.checkin_tab_history)),
            Row("home: messages", home, 0, label(HomeRes.string.messages_unread) to shows(MessagesRes.string.notification_list_title)),
            Row("home: relations", home, 1, label { text(HomeRes.string.following) } to shows(RelationsRes.string.tab_friends)),
            // "View all" of the discovery section, the last on the page (recent uploads have one too).
            Row("home: discovery", home, 1, { clickNode(hasText(text(HomeRes.string.discover_view_all)), last = true) } to shows(COLLECTION)),
            // The other tabs.
            Row("transfer tab", MainRes.string.tab_transfer, 0, { } to shows(TransferRes.string.transfer_root_subtitle)),
            // Messages: the notifications hub and a notice, the chat list and a thread.
            Row("messages: notifications", MainRes.string.tab_messages, 0, label(MessagesRes.string.notification_list_title) to shows(NOTICE)),
            Row("messages: chat thread", MainRes.string.tab_messages, 1,
                label(MessagesRes.string.tab_chat) to shows(PEER),
                label { PEER } to shows(ImRes.string.message_input_hint),
                label { WEB_URL } to { compose.await { webView()?.let { shadowOf(it).lastLoadedUrl } == WEB_URL } }),
            // Me: each row of its sections.
            Row("me: membership", me, 1,
                label(AccountRes.string.membership_center) to shows(VipRes.string.membership_tab_membership)),
            Row("me: check-in", me, 1, label(AccountRes.string.daily_checkin) to shows(CheckInRes.string.checkin_tab_history)),
            Row("me: traffic", me, 1, label(AccountRes.string.membership_tab_traffic) to shows(VipRes.string.vipTrafficTab)),
            Row("me: wallet, orders, invoices, coupons", me, 1,
                label(AccountRes.string.my_fish_snacks) to shows(VipRes.string.wallet_tab_recharge),
                label(VipRes.string.wallet_tab_orders) to shows(VipRes.string.empty_orders),
                label(VipRes.string.wallet_tab_invoices) to shows(VipRes.string.empty_invoices),
                label(VipRes.string.wallet_tab_coupons) to shows(VipRes.string.coupon_tab_mine)),
            Row("me: account settings", me, 1, label(AccountRes.string.account_settings) to shows(AccountRes.string.account_change_password)),
            Row("me: hero membership", me, 1, label(AccountRes.string.hero_not_subscribed) to shows(VipRes.string.membership_tab_membership)),
            Row("me: hero relations", me, 1, label(AccountRes.string.accountFollowing) to shows(RelationsRes.string.tab_friends)),
            Row("me: task center", me, 1, label(AccountRes.string.account_task_center) to shows(AccountRes.string.account_task_go_complete)),
            Row("me: share page", me, 1,
                label(AccountRes.string.my_shares) to shows(ShareRes.string.empty_shares),
                label(ShareRes.string.open_share_access) to shows(ShareRes.string.share_access_paste),
                { openShare() } to shows("seed-list.txt")),
            Row("me: identity", me, 1, label(AccountRes.string.identity_verification) to shows(AccountRes.string.identity_need_phone)),
            // Passkeys: the Me tab lists the row only where the build's release key names the direct channel
            // (isPasskeyFeatureAvailable); this build's is "android.yyb" (BuildConfig.RELEASE_KEY), so no row.
            Row("me: devices", me, 1, label(AccountRes.string.login_devices) to shows(AccountRes.string.devices_current)),
            Row("me: homepage and profile", me, 2,
                label(AccountRes.string.profile_home_settings) to shows(ProfileRes.string.profile_signature),
                label(ProfileRes.string.profile_preview_home) to shows(ProfileRes.string.public_files_section)),
            Row("me: share preferences", me, 1, label(AccountRes.string.share_preferences) to shows(ProfileRes.string.share_cover_traffic)),
            Row("me: clear cache", me, 1, label(AccountRes.string.clear_cache) to shows(SettingsRes.string.clear_cache_current)),
            Row("me: preferences", me, 1, label(AccountRes.string.app_preferences) to shows(SettingsRes.string.preferences_language)),
            Row("me: about", me, 1, label(AccountRes.string.about) to shows(SettingsRes.string.about_contact)),
            // Files: its quick entries, a folder, a preview (last: the preview makes the user a member).
            Row("files: search", files, 1, label(FilesRes.string.files_quick_search) to shows(MainRes.string.search_placeholder)),
            Row("files: folder tree", files, 1,
                label(FilesRes.string.files_quick_jump) to shows(FilesRes.string.jump_to_folder_hint),
                { clickNode(hasText("reports"), last = true) } to shows("q1.txt"),
                // Picking a folder leaves the sheet open; its cancel closes it.
                { clickNode(hasText(text(FilesRes.string.cancel)), last = true) } to { awaitGone(text(FilesRes.string.jump_to_folder_hint)) }),
            Row("files: folder", files, 1, label { "reports" } to shows("q1.txt")),
            // The details sheet, from a file's actions; back (in the sheet's window) closes it.
            Row("files: file details", files, 0,
                { moreActionsOf("dot.webp") } to shows(FilesRes.string.file_detail),
                label(FilesRes.string.file_detail) to shows(FilesRes.string.detail_path),
                { pressBackIn(text(FilesRes.string.detail_path)) } to { awaitGone(text(FilesRes.string.detail_path)) }),
            // Previews are for members (MembershipGate): the user's membership order is paid first, by the test.
            Row("files: image preview", files, 1, { payMembership(); clickNode(hasText("dot.webp")) } to {
                // The immersive preview shows the decrypted image, a bitmap in an ImageView (the Files tab's
                // animated illustration is an ImageView too, there before the preview opens); it stays once the
                // page has settled, a few frames on.
                compose.await { previewImageShown() }
                compose.waitForIdle()
                repeat(3) { compose.mainClock.advanceTimeByFrame() }
                compose.waitForIdle()
                check(previewImageShown()) { "the preview's image was gone once the page settled" }
            }),
            // The video preview hands the player the file's master playlist, from the server's CDN (which the
            // player reaches through the JVM's default TLS context).
            Row("files: video preview", files, 1, { clickNode(hasText("clip.mp4")) } to {
                compose.await { "master.m3u8" in StubServers.server.area<FilesArea>().mediaServed }
            }),
            Row("files: my shares", files, 1, label(AccountRes.string.my_shares) to shows(ShareRes.string.empty_shares)),
        )
        val missed = mutableListOf<String>()
        for (row in rows) {
            try {
                openTab(row.tab)
                for ((open, opened) in row.steps) {
                    open()
                    opened()
                }
                repeat(row.backs) { back() }
            } catch (e: Throwable) {
                missed += "${row.name}: ${e.message?.take(300)}\n  screen: ${screenTexts()}"
            }
            repeat(3) { if (!tabBarShown()) back() }
        }
        qrScanOpens(missed)
        assertEquals("", missed.joinToString("\n"))
    }

    /** Home's scan entry starts the camera's capture activity; cancelling it returns to Home. */
    private fun qrScanOpens(missed: MutableList<String>) {
        openTab(MainRes.string.tab_home)
        clickNode(hasContentDescription(text(HomeRes.string.qr_scan_action)))
        val started = runCatching {
            compose.await { shadowOf(compose.activity).peekNextStartedActivityForResult() != null }
            shadowOf(compose.activity).nextStartedActivityForResult
        }.getOrNull()
        if (started?.intent?.component?.className != AnymoreQrCaptureActivity::class.java.name) {
            missed += "home: qr scan: started ${started?.intent}"
        } else {
            shadowOf(compose.activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null)
        }
    }

    /** Home's search button: the toolbar's last clickable node, at the height of the scan button. */
    private fun clickSearchOnHome() {
        // Home's toolbar shows once Home has loaded, after the tab bar.
        val scanButton = hasContentDescription(text(HomeRes.string.qr_scan_action))
        compose.await { compose.onAllNodes(scanButton, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        val scan = compose.onNode(scanButton, useUnmergedTree = true).fetchSemanticsNode().boundsInRoot
        val search = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
            .filter { it.boundsInRoot.center.y in scan.top..scan.bottom }.maxBy { it.boundsInRoot.left }
        compose.onNode(SemanticsMatcher("node ${search.id}") { it.id == search.id }).performSemanticsAction(SemanticsActions.OnClick)
    }

    /** The tab bar's item, matched whole and clickable ("Me" is also part of "Messages"). */
    private fun openTab(tab: StringResource) {
        compose.await { compose.onAllNodes(hasText(text(tab)) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        val nodes = compose.onAllNodes(hasText(text(tab)) and hasClickAction()).fetchSemanticsNodes()
        val last = nodes.last()
        compose.onNode(SemanticsMatcher("tab ${last.id}") { it.id == last.id }).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
    }

    /** Clicks the first clickable node matching [matcher] through its click action (under the floating bar too). */
    private fun clickNode(matcher: SemanticsMatcher, last: Boolean = false) {
        compose.await { compose.onAllNodes(matcher and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        val nodes = compose.onAllNodes(matcher and hasClickAction()).fetchSemanticsNodes()
        val node = if (last) nodes.last() else nodes.first()
        compose.onNode(SemanticsMatcher("node ${node.id}") { it.id == node.id }).performSemanticsAction(SemanticsActions.OnClick)
    }

    /** The access sheet of My shares (its field is the last one): the share's pickup phrase, then open. */
    private fun openShare() {
        compose.onAllNodes(hasSetTextAction()).onLast().performTextReplacement(SHARE_PHRASE)
        clickNode(hasText(text(ShareRes.string.open_share)), last = true)
    }

    /** The "more actions" button of the row that shows [name]: the one nearest it in height. */
    private fun moreActionsOf(name: String) {
        awaitShown(name)
        val row = compose.onAllNodes(hasText(name), useUnmergedTree = true)[0].fetchSemanticsNode().boundsInRoot
        val button = compose.onAllNodes(hasContentDescription(text(FilesRes.string.more_actions)), useUnmergedTree = true)
            .fetchSemanticsNodes().minBy { kotlin.math.abs(it.boundsInRoot.center.y - row.center.y) }
        compose.onNode(SemanticsMatcher("node ${button.id}") { it.id == button.id }, useUnmergedTree = true).performClick()
    }

    private fun payMembership() {
        val membership = StubServers.server.area<MembershipArea>()
        val order = MembershipArea.Order("reach-order", uid, "membership", "Silver", 15.0, 0.0, 0.0, null, planCode = "silver")
        membership.orders[order.orderNo] = order
        membership.markPaid(order.orderNo)
    }

    private fun tabBarShown() = compose.onAllNodes(hasText(text(MainRes.string.tab_home)) and hasClickAction()).fetchSemanticsNodes().isNotEmpty()

    private fun awaitGone(value: String) =
        compose.await { compose.onAllNodes(hasText(value, substring = true), useUnmergedTree = true).fetchSemanticsNodes().isEmpty() }

    private fun previewImageShown() = views(compose.activity.window.decorView).any { (it as? ImageView)?.drawable is BitmapDrawable }

    private fun webView(): WebView? = views(compose.activity.window.decorView).filterIsInstance<WebView>().firstOrNull()

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private fun awaitShown(value: String) =
        compose.await { compose.onAllNodes(hasText(value, substring = true), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Back pressed in the window that shows [value] (a sheet's own dialog window), as a key press there;
     * Espresso's goes to the newest window, which can be a dialog that opened meanwhile (the phone-binding
     * reminder, which ignores back).
     */
    private fun pressBackIn(value: String) {
        val node = compose.onAllNodes(hasText(value, substring = true), useUnmergedTree = true)[0].fetchSemanticsNode()
        val window = (node.root as ViewRootForTest).view.rootView
        compose.runOnUiThread {
            window.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            window.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        }
    }

    private fun back() {
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.waitForIdle()
    }

    private fun screenTexts(): String = runCatching {
        compose.onAllNodes(SemanticsMatcher("any") { true }, useUnmergedTree = true).fetchSemanticsNodes()
            .flatMap { node -> node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }
            .joinToString(" | ")
    }.getOrElse { "?" }

    companion object {
        const val USERNAME = "reach"
        const val PASSWORD = "reach-pass-1"
        const val PEER = "reach-peer"
        const val NOTICE = "Your storage plan was renewed"
        const val COLLECTION = "Spring picks"
        const val WEB_URL = BridgeOrigins.PAN_BRIDGE_TEST_URL
        var uid = 0
        val SHARE_PHRASE = "REACHK7M".let { it + PickupPhrase.checksum2(it) }

        /** The user, their files (a folder, an image, a video), a notice, a peer's message and a published collection, before the activity opens. */
        @JvmStatic
        @BeforeClass
        fun servers() {
            ImStubs.trustStubCa()
            val server = StubServers.server
            val user = server.accounts.register(USERNAME, PASSWORD)!!
            uid = user.uid
            val files = server.area<FilesArea>()
            files.put(user.uid, "temp", "/reports/q1.txt", "first quarter".encodeToByteArray())
            files.put(user.uid, "temp", "/dot.webp", ONE_PIXEL_WEBP)
            files.put(user.uid, "temp", "/clip.mp4", ByteArray(5000) { (it * 7).toByte() })
            ImStubs.area.notify(user, "system", NOTICE)
            runBlocking {
                val (_, client) = ImStubs.peer(PEER)
                client.sendText(SendTextOpts(ConvType.CONV_TYPE_C2C, user.uid.toString(), "hello"))
                client.sendLink(SendLinkOpts(ConvType.CONV_TYPE_C2C, user.uid.toString(), WEB_URL))
                client.close()
            }
            server.area<MainShellArea>().publish(COLLECTION, "Notes for spring", user, mapOf("seed-list.txt" to "tulip".encodeToByteArray()))
            val owner = server.accounts.register("reach-owner", "secret-1")!!
            val shared = files.put(owner.uid, "storage", "/seed-list.txt", "tulip".encodeToByteArray())
            val shares = server.area<ShareArea>()
            val share = Share(1000, UUID.randomUUID().toString(), owner.uid, listOf(shared.id), "file", "reachK7m", "k7m2", SHARE_PHRASE)
            shares.shares[share.id] = share
        }

        /** A 1×1 lossless WebP. */
        val ONE_PIXEL_WEBP = byteArrayOf(
            0x52, 0x49, 0x46, 0x46, 0x1A, 0x00, 0x00, 0x00, 0x57, 0x45, 0x42, 0x50, 0x56, 0x50, 0x38, 0x4C,
            0x0D, 0x00, 0x00, 0x00, 0x2F, 0x00, 0x00, 0x00, 0x10, 0x07, 0x10, 0x11, 0x11, 0x88.toByte(), 0x88.toByte(), 0xFE.toByte(),
            0x07, 0x00,
        )
    }
}
