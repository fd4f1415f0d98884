package com.syrolin.anymore.feature.vip

import android.app.Application
import android.content.ComponentName
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isOff
import androidx.compose.ui.test.isOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.ComposeContentTestRule
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasSetTextAction
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.test.core.app.ApplicationProvider
import anymore.feature_account.generated.resources.account_task_claim
import anymore.feature_account.generated.resources.account_task_claimed
import anymore.feature_account.generated.resources.Res as AccountRes
import anymore.feature_checkin.generated.resources.checkin_action
import anymore.feature_checkin.generated.resources.checkin_checked_in_btn
import anymore.feature_checkin.generated.resources.checkin_tab_leaderboard
import anymore.feature_checkin.generated.resources.Res as CheckInRes
import anymore.feature_orders.generated.resources.cancel_order
import anymore.feature_orders.generated.resources.confirm_pay
import anymore.feature_orders.generated.resources.go_pay
import anymore.feature_orders.generated.resources.order_status_paid
import anymore.feature_orders.generated.resources.order_status_cancelled
import anymore.feature_orders.generated.resources.pay_amount
import anymore.feature_orders.generated.resources.Res as OrdersRes
import anymore.feature_vip.generated.resources.Res
import anymore.feature_vip.generated.resources.apply_invoice
import anymore.feature_vip.generated.resources.auto_renew
import anymore.feature_vip.generated.resources.coupon_tab_center
import anymore.feature_vip.generated.resources.exchange_code
import anymore.feature_vip.generated.resources.exchange_coupon
import anymore.feature_vip.generated.resources.membership_recharge
import anymore.feature_vip.generated.resources.invoice_submit
import anymore.feature_vip.generated.resources.membership_confirm_pay
import anymore.feature_vip.generated.resources.receive
import anymore.feature_vip.generated.resources.redeem
import anymore.feature_vip.generated.resources.traffic_back_to_purchase
import anymore.feature_vip.generated.resources.traffic_custom
import anymore.feature_vip.generated.resources.traffic_pay_now
import anymore.feature_vip.generated.resources.traffic_payable
import anymore.feature_vip.generated.resources.traffic_view_logs
import anymore.feature_vip.generated.resources.vip_pay_now
import anymore.feature_vip.generated.resources.vip_tier_silver
import anymore.feature_vip.generated.resources.wallet_tab_invoices
import com.syrolin.anymore.feature.account.AccountTaskNavigator
import com.syrolin.anymore.feature.checkin.CheckInNavigator
import com.syrolin.anymore.feature.orders.PlatformOrdersNavigator
import com.syrolin.anymore.feature.vip.ui.Contract
import com.syrolin.anymore.feature.vip.ui.MembershipViewModel
import com.syrolin.anymore.feature.vip.ui.TrafficPurchaseLogic
import com.syrolin.anymore.feature.wallet.history.WalletHistoryNavigator
import com.syrolin.anymore.navigation.main.MembershipPresentationMode
import com.syrolin.anymore.service.checkin.CheckinWiring
import com.syrolin.anymore.service.coupon.CouponWiring
import com.syrolin.anymore.service.pay.PayWiring
import com.syrolin.anymore.testing.StubServers
import com.syrolin.platform.android.ContextProvider
import com.syrolin.anymore.ui.theme.AppTheme
import com.syrolin.anymore.ui.theme.AppThemeMode
import com.syrolin.lib.foundation.AppResult
import com.syrolin.lib.pay.PaymentActivity
import com.syrolin.lib.pay.QrPaymentBridge
import com.syrolin.stubs.server.MembershipArea
import com.syrolin.stubs.server.User
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The membership, payment, wallet, coupon, order, invoice and check-in jobs on their screens, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class MembershipJobsTest {
    private val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(compose)

    private val area get() = StubServers.server.area<MembershipArea>()
    private lateinit var user: User

    @Before
    fun logIn() {
        user = StubServers.loginAs("member${ids.incrementAndGet()}")
        // ContextProvider keeps the first Application it sees, and the payment activity is started from it; each
        // test here has an Application of its own.
        ContextProvider::class.java.getDeclaredField("appContext").apply { isAccessible = true }
            .set(null, ApplicationProvider.getApplicationContext<Application>())
    }

    private fun show(content: @Composable () -> Unit) = compose.setContent { AppTheme(mode = AppThemeMode.Light) { content() } }

    private fun showMembership(tab: MembershipEntryTab, sub: MembershipWalletSubTab? = null) = show {
        MembershipNavigator(MembershipPresentationMode.Full, tab, forceInitialTab = true, walletInitialSubTab = sub, qrPaymentRequests = QrPaymentBridge.requests)
    }

    /**
     * Buys with Alipay: the app starts its payment activity (started here as the system would), whose Alipay SDK finds
     * no Alipay app; the app then polls the order, which waits unpaid.
     */
    private fun payWithAlipay(vararg picks: String): MembershipArea.Order {
        val earlier = area.orders.values.filter { it.uid == user.uid }
        picks.forEach { compose.click(it) }
        compose.click("支付宝")
        compose.click(Res.string.membership_confirm_pay)
        startPaymentActivity()
        return area.orders.values.single { it.uid == user.uid && it.status == "pending" && it !in earlier }
    }

    private fun startPaymentActivity() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        compose.waitUntil(TIMEOUT) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(app).peekNextStartedActivity()?.component?.className == PaymentActivity::class.java.name
        }
        Robolectric.buildActivity(PaymentActivity::class.java, shadowOf(app).nextStartedActivity).setup()
    }

    @Test
    fun plansAreListedAndAPurchaseStaysUnpaidUntilPaid() {
        showMembership(MembershipEntryTab.Membership)
        compose.await(Res.string.vip_tier_silver)
        compose.click(Res.string.vip_pay_now)
        compose.click("微信支付") // no WeChat app here: the launch fails and nothing is polled
        compose.click(Res.string.membership_confirm_pay)
        compose.await("调起微信支付失败")
        val order = payWithAlipay(text(Res.string.vip_pay_now))

        advance(10_000)
        assertEquals("pending", order.status)
        assertEquals("", area.account(user.uid).planCode)

        area.markPaid(order.orderNo)
        advance(4_000)
        compose.await("白银会员")
        assertEquals("silver", area.account(user.uid).planCode)
    }

    @Test
    fun autoRenewTogglesOnAndOff() {
        area.account(user.uid).apply { planCode = "gold"; expiresAt = MembershipArea.now() + 30L * 86400 }
        showMembership(MembershipEntryTab.Membership)
        val on = isToggleable() and isOn() and isEnabled() and hasAnySibling(hasText(text(Res.string.auto_renew)))
        val off = isToggleable() and isOff() and isEnabled() and hasAnySibling(hasText(text(Res.string.auto_renew)))
        compose.waitUntil(TIMEOUT) { compose.onAllNodes(off).fetchSemanticsNodes().isNotEmpty() }

        compose.onNode(off).performClick()
        compose.waitUntil(TIMEOUT) { area.account(user.uid).autoRenew && compose.onAllNodes(on).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(on).performClick()
        compose.waitUntil(TIMEOUT) { !area.account(user.uid).autoRenew && compose.onAllNodes(off).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun trafficPurchaseAndVoucherRaiseTheBalanceAndTheLog() {
        showMembership(MembershipEntryTab.Traffic)
        compose.await("购买越多越优惠") // the server's prices are in
        // The first pack is selected from the start, and the amount due is its price once the prices load.
        compose.await(hasText("¥5") and hasAnySibling(hasText(text(Res.string.traffic_payable))))
        advance(500) // the price preview waits 200 ms on the main looper's clock
        val order = payWithAlipay(text(Res.string.traffic_pay_now))
        area.markPaid(order.orderNo)
        advance(4_000)
        compose.await(hasText("10.0 GB")) // the extra traffic on the balance card
        assertEquals(10 * MembershipArea.GB, area.account(user.uid).extra)

        val code = area.issueVoucherCode(5 * MembershipArea.GB)
        compose.click(Res.string.traffic_view_logs)
        compose.await(hasSetTextAction())
        compose.onNode(hasSetTextAction()).performTextInput(code)
        compose.click(Res.string.redeem)
        compose.await("Remaining 5 GB / 5 GB") // the voucher is listed; the log is read again on the next visit
        compose.click(Res.string.traffic_back_to_purchase)
        compose.click(Res.string.traffic_view_logs)
        compose.await("Voucher issued")
        compose.await("Purchase")
        assertEquals(5 * MembershipArea.GB, area.account(user.uid).vouchers.single().bytes)
    }

    @Test
    fun aCustomHundredthOfAGigabyteCostsWhatTheScreenShowsAndWaitsForPayment() {
        var owner: ViewModelStoreOwner? = null
        show {
            owner = LocalViewModelStoreOwner.current
            MembershipNavigator(MembershipPresentationMode.Full, MembershipEntryTab.Traffic, forceInitialTab = true, qrPaymentRequests = QrPaymentBridge.requests)
        }
        compose.await("购买越多越优惠")
        compose.click(Res.string.traffic_custom)
        // The custom field passes digits alone; its view model takes the amount as a decimal.
        val viewModel = ViewModelProvider(owner!!)["Full-Traffic-true", MembershipViewModel::class.java]
        viewModel.onEvent(Contract.Event.UpdateCustomTrafficGb("0.01"))
        advance(500)
        val order = payWithAlipay(text(Res.string.traffic_pay_now))
        assertEquals(TrafficPurchaseLogic.originalPrice(viewModel.state.value), order.actual, 0.0)
        assertEquals(0.01, order.actual, 0.0)
    }

    @Test
    fun aClaimedTaskVoucherIsListedWithTheVouchers() {
        user.phone = "13800138000"
        var vouchers by mutableStateOf(false)
        show {
            if (vouchers) MembershipNavigator(MembershipPresentationMode.Full, MembershipEntryTab.Traffic, forceInitialTab = true, qrPaymentRequests = QrPaymentBridge.requests)
            else AccountTaskNavigator(onOpenBindPhone = {}, onOpenIdentity = {})
        }
        compose.click(AccountRes.string.account_task_claim)
        compose.await(AccountRes.string.account_task_claimed)
        vouchers = true
        compose.click(Res.string.traffic_view_logs)
        compose.await("Remaining 1 GB / 1 GB")
    }

    @Test
    fun aCouponIsClaimedOnceAndACodeIsExchanged() {
        showMembership(MembershipEntryTab.Wallet, MembershipWalletSubTab.Coupons)
        compose.click(Res.string.coupon_tab_center)
        compose.click(Res.string.receive)
        compose.waitUntil(TIMEOUT) { area.coupons.values.count { it.uid == user.uid } == 1 }

        val again = runBlocking { CouponWiring.getReceiveCouponUseCase()(area.coupons.values.single { it.uid == user.uid }.templateId) }
        assertTrue(again is AppResult.Failure)
        assertEquals(1, area.coupons.values.count { it.uid == user.uid })

        val code = area.issueCouponCode(2)
        compose.click(Res.string.exchange_code)
        compose.await(hasSetTextAction())
        compose.onNode(hasSetTextAction()).performTextInput(code)
        compose.click(Res.string.exchange_coupon)
        compose.waitUntil(TIMEOUT) { area.coupons.values.count { it.uid == user.uid } == 2 }
    }

    @Test
    fun onePendingOrderIsCancelledAndTheOtherPaid() {
        // The wallet pays 4.97 of the 15 yuan, so 10.03 is due.
        area.account(user.uid).wallet = 4.97
        repeat(2) { runBlocking { PayWiring.createMembershipOrderUseCase(planId = 2, periodType = "monthly", walletAmount = 4.97) } as AppResult.Success }
        show { PlatformOrdersNavigator() }
        compose.click(OrdersRes.string.cancel_order)
        compose.await(OrdersRes.string.order_status_cancelled)
        assertEquals(1, area.orders.values.count { it.uid == user.uid && it.status == "cancelled" })

        compose.click(OrdersRes.string.go_pay)
        compose.await(runBlocking { getString(OrdersRes.string.pay_amount, "10.03") })
        compose.click("支付宝")
        compose.click(OrdersRes.string.confirm_pay)
        startPaymentActivity()
        val pending = area.orders.values.single { it.uid == user.uid && it.status == "pending" }
        area.markPaid(pending.orderNo)
        advance(4_000)
        compose.await(OrdersRes.string.order_status_paid)
    }

    @Test
    fun aTopUpRaisesTheWalletAndIsLogged() {
        var history by mutableStateOf(false)
        show {
            if (history) WalletHistoryNavigator()
            else MembershipNavigator(MembershipPresentationMode.Full, MembershipEntryTab.Wallet, forceInitialTab = true, qrPaymentRequests = QrPaymentBridge.requests)
        }
        val order = payWithAlipay(text(Res.string.membership_recharge), "¥10")
        area.markPaid(order.orderNo)
        advance(4_000)
        compose.waitUntil(TIMEOUT) { area.account(user.uid).wallet == 10.0 }

        history = true
        compose.await(order.orderNo)
    }

    @Test
    fun anInvoiceRequestIsListed() {
        val created = runBlocking { PayWiring.createMembershipOrderUseCase(planId = 3, periodType = "monthly") }
        area.markPaid((created as AppResult.Success).data!!.orderNo)
        showMembership(MembershipEntryTab.Wallet, MembershipWalletSubTab.Orders)
        compose.click(Res.string.apply_invoice)
        val fields = hasSetTextAction() and isEnabled() // title, e-mail, remark: the tax number is off for a person
        compose.await(fields)
        compose.onAllNodes(fields)[0].performTextInput("Example Ltd")
        compose.onAllNodes(fields)[1].performTextInput("bills@example.com")
        compose.click(Res.string.invoice_submit)
        compose.waitUntil(TIMEOUT) { area.invoices.values.any { it.uid == user.uid } }
        compose.click(Res.string.wallet_tab_invoices)
        compose.await("Example Ltd")
    }

    @Test
    fun checkInSucceedsOnceAndShowsInTheCalendarHistoryAndLeaderboard() {
        show { CheckInNavigator() }
        compose.click(CheckInRes.string.checkin_action)
        compose.await("Check-in successful")
        val second = runBlocking { CheckinWiring.performCheckinUseCase() }
        assertTrue(second is AppResult.Failure)
        compose.await("Checked in 1 days and earned 200 MB")
        compose.await(CheckInRes.string.checkin_checked_in_btn)
        compose.await(MembershipArea.today().toString()) // the history lists today
        compose.click(CheckInRes.string.checkin_tab_leaderboard)
        compose.await(user.nickname)
    }

    private fun advance(millis: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        compose.waitForIdle()
    }

    private companion object {
        const val TIMEOUT = 15_000L
        val ids = AtomicInteger()
    }
}

internal fun text(res: StringResource) = runBlocking { getString(res) }

internal fun ComposeContentTestRule.await(matcher: SemanticsMatcher) = try {
    waitUntil(15_000) { onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }
} catch (e: Throwable) { println("Not found: $matcher on\n" + onAllNodes(isRoot()).printToString(maxDepth = Int.MAX_VALUE)); throw e }

internal fun ComposeContentTestRule.await(text: String) = await(hasText(text, substring = true))

internal fun ComposeContentTestRule.await(res: StringResource) = await(text(res))

/** Clicks the first enabled clickable node showing [text], scrolled into view where it scrolls. */
internal fun ComposeContentTestRule.click(text: String) {
    val target = hasText(text, substring = true) and hasClickAction() and isEnabled()
    await(target)
    onAllNodes(target)[0].run { runCatching { performScrollTo() }; performSemanticsAction(SemanticsActions.OnClick) }
}

internal fun ComposeContentTestRule.click(res: StringResource) = click(text(res))
