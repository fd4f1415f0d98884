// Stand-in of the business API's membership and payment endpoints: /api/membership_plan/*,
// /api/membership_user/*, /api/payment_order/*, /api/traffic_balance|traffic_purchase|traffic_voucher/*,
// /api/wallet_*, /api/coupon_user|coupon_center|coupon_exchange/*, /api/payment_invoice/* and
// /api/checkin/*, with per-user state kept in memory. Its payment side is a billing stand-in: the
// pay calls hand out launch data and QR codes but leave every order unpaid; only markPaid, called
// by a test, pays one. An order whose coupon and wallet part cover it all is paid from the wallet
// when created.
package com.syrolin.stubs.server

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.max
import kotlin.math.min
import kotlin.math.round
import kotlin.math.roundToLong

class MembershipArea(server: StubServer) : Area(server) {
    class Plan(val id: Int, val code: String, val name: String, val monthly: Double, val yearly: Double, val quotaGb: Long)

    class Order(
        val orderNo: String, val uid: Int, val type: String, val productName: String,
        val original: Double, val coupon: Double, val wallet: Double, val couponId: Int?,
        val planCode: String? = null, val yearly: Boolean = false, val traffic: Long = 0,
    ) {
        val actual: Double get() = money(original - coupon - wallet)
        var status = "pending"
        var payMethod: String? = null
        val createdAt = now()
        var paidAt: Long? = null
        val expiredAt = createdAt + 30 * 60
    }

    class Coupon(val id: Int, val uid: Int, val templateId: Int, val receivedAt: Long = now()) {
        var status = "available"
        var usedAt: Long? = null
    }

    class Template(
        val id: Int, val name: String, val applicable: String, val percent: Boolean,
        val value: Double, val minAmount: Double, val validDays: Int = 30,
    ) {
        val label: String get() = if (percent) "${fmt((100 - value) / 10).removeSuffix(".00")}折" else "减${fmt(value)}元"
    }

    class Voucher(val id: Int, val bytes: Long, val source: String, validDays: Int = 90, val grantedAt: Long = now()) {
        var remaining = bytes
        val expiresAt = grantedAt + validDays * 86400L
    }

    class Log(val id: Int, val type: String, val label: String, val amount: Double, val after: Double, val remark: String, val at: Long = now())

    class TrafficLog(val id: Int, val type: String, val bytes: Long, val balanceType: String, val remark: String, val at: Long = now())

    class Invoice(val id: Int, val uid: Int, val orderNo: String, val title: String, val taxNo: String?, val email: String, val remark: String?) {
        var status = "pending"
        val createdAt = now()
    }

    class Account {
        var planCode = ""
        var expiresAt: Long? = null
        var autoRenew = false
        var wallet = 0.0
        var extra = 0L
        val vouchers = mutableListOf<Voucher>()
        val walletLogs = mutableListOf<Log>()
        val trafficLogs = mutableListOf<TrafficLog>()
        val checkins = sortedMapOf<LocalDate, Pair<Long, Double>>()
        /** First day of a month -> bytes used of that month's quota. */
        val monthlyUsed = mutableMapOf<LocalDate, Long>()
    }

    val plans = listOf(
        Plan(1, "free", "免费版", 0.0, 0.0, 10),
        Plan(2, "silver", "白银会员", 15.0, 150.0, 100),
        Plan(3, "gold", "黄金会员", 30.0, 300.0, 300),
        Plan(4, "platinum", "铂金会员", 60.0, 600.0, 800),
        Plan(5, "diamond", "钻石会员", 120.0, 1200.0, 2000),
    )
    val templates = listOf(
        Template(1, "会员立减券", "membership", false, 5.0, 10.0),
        Template(2, "流量九折券", "traffic", true, 10.0, 1.0),
    )
    val accounts = ConcurrentHashMap<Int, Account>()
    val orders = ConcurrentHashMap<String, Order>()
    val coupons = ConcurrentHashMap<Int, Coupon>()
    val invoices = ConcurrentHashMap<Int, Invoice>()
    /** Unused codes: traffic voucher code -> bytes, coupon exchange code -> template id. */
    val voucherCodes = ConcurrentHashMap<String, Long>()
    val couponCodes = ConcurrentHashMap<String, Int>()
    private val ids = AtomicInteger(1)

    fun account(uid: Int): Account = accounts.getOrPut(uid) { Account() }

    /** Billing stand-in, for tests only: pays the order as the payment provider would. */
    fun markPaid(orderNo: String, method: String = "alipay_app") = synchronized(this) {
        val order = orders.getValue(orderNo)
        check(order.status == "pending") { "order ${order.status}" }
        order.payMethod = method
        deliver(order)
    }

    /**
     * Takes [bytes] of [uid]'s traffic (a download): this month's quota first, then vouchers, then
     * extra traffic. Takes nothing and returns false when all of them together fall short.
     */
    fun spend(uid: Int, bytes: Long): Boolean = synchronized(this) {
        val acc = account(uid)
        val vouchers = acc.vouchers.filter { it.expiresAt > now() }
        val monthly = monthlyRemaining(acc)
        if (monthly + vouchers.sumOf { it.remaining } + acc.extra < bytes) return@synchronized false
        var left = bytes
        min(left, monthly).let { acc.monthlyUsed[today().withDayOfMonth(1)] = used(acc) + it; left -= it }
        vouchers.forEach { v -> min(left, v.remaining).let { v.remaining -= it; left -= it } }
        acc.extra -= left
        true
    }

    /** Gives [uid] a traffic voucher of [bytes] for [validDays] days (a redeemed code, a claimed task), logged with [remark]. */
    fun grantVoucher(uid: Int, bytes: Long, source: String, remark: String, validDays: Int = 90): Voucher = synchronized(this) {
        val acc = account(uid)
        Voucher(ids.incrementAndGet(), bytes, source, validDays).also {
            acc.vouchers += it
            acc.trafficLogs += TrafficLog(ids.incrementAndGet(), "voucher_grant", bytes, "voucher", remark)
        }
    }

    /** A new traffic voucher code worth [bytes], printed like the verification codes. */
    fun issueVoucherCode(bytes: Long): String {
        val code = "TV" + ids.incrementAndGet().toString().padStart(6, '0')
        voucherCodes[code] = bytes
        server.log("traffic voucher code: $code (${bytesDisplay(bytes)})")
        return code
    }

    /** A new coupon exchange code for the template [templateId]. */
    fun issueCouponCode(templateId: Int): String {
        val code = "CP" + ids.incrementAndGet().toString().padStart(6, '0')
        couponCodes[code] = templateId
        server.log("coupon exchange code: $code (${templates.first { it.id == templateId }.name})")
        return code
    }

    private fun deliver(order: Order) {
        val acc = account(order.uid)
        if (order.wallet > 0) {
            acc.wallet = money(acc.wallet - order.wallet)
            acc.walletLogs += Log(ids.incrementAndGet(), "consume", "消费", -order.wallet, acc.wallet, order.productName)
        }
        order.couponId?.let { id -> coupons[id]?.let { it.status = "used"; it.usedAt = now() } }
        when (order.type) {
            "membership" -> {
                val start = acc.expiresAt?.takeIf { acc.planCode == order.planCode && it > now() } ?: now()
                acc.planCode = order.planCode!!
                acc.expiresAt = start + (if (order.yearly) 365L else 30L) * 86400
            }
            "traffic" -> {
                acc.extra += order.traffic
                acc.trafficLogs += TrafficLog(ids.incrementAndGet(), "purchase", order.traffic, "extra", order.productName)
            }
            "recharge" -> {
                acc.wallet = money(acc.wallet + order.original)
                acc.walletLogs += Log(ids.incrementAndGet(), "recharge", "充值", order.original, acc.wallet, order.orderNo)
            }
        }
        order.status = "paid"
        order.paidAt = now()
    }

    /** Coupon and wallet parts of a price: the coupon when it is the user's, usable and meets the minimum. */
    private fun price(call: Call, type: String, original: Double): Triple<Double, Double, String?> {
        val acc = account(call.me.uid)
        var invalid: String? = null
        val couponId = call.param("coupon_id")?.toIntOrNull()
        val coupon = couponId?.let { id ->
            val c = coupons[id]
            val t = c?.let { template(it) }
            when {
                c == null || c.uid != call.me.uid || c.status != "available" -> { invalid = "优惠券不可用"; 0.0 }
                t!!.applicable != type -> { invalid = "优惠券不适用于该订单"; 0.0 }
                original < t.minAmount -> { invalid = "未达到优惠券使用门槛"; 0.0 }
                else -> discount(t, original)
            }
        } ?: 0.0
        val wallet = min(call.param("wallet_amount")?.toDoubleOrNull() ?: 0.0, min(acc.wallet, original - coupon))
        return Triple(money(coupon), money(max(0.0, wallet)), invalid)
    }

    private fun create(call: Call, type: String, productName: String, original: Double, plan: Plan? = null, yearly: Boolean = false, traffic: Long = 0): Reply {
        val (coupon, wallet, invalid) = price(call, type, original)
        if (invalid != null) return fail(0, invalid)
        val order = Order(
            "AM" + System.currentTimeMillis() + ids.incrementAndGet(), call.me.uid, type, productName,
            original, coupon, wallet, call.param("coupon_id")?.toIntOrNull()?.takeIf { coupon > 0 },
            plan?.code, yearly, traffic,
        )
        orders[order.orderNo] = order
        if (order.actual <= 0.0) synchronized(this) { order.payMethod = "wallet"; deliver(order) }
        return ok(
            mapOf(
                "order_no" to order.orderNo, "amount" to order.original, "original_amount" to order.original,
                "coupon_amount" to order.coupon, "wallet_amount" to order.wallet, "actual_amount" to order.actual,
                "expired_at" to order.expiredAt,
            )
        )
    }

    private fun ownOrder(call: Call): Order? =
        call.param("order_no")?.let { orders[it] }?.takeIf { it.uid == call.me.uid }

    /** The pay calls: launch data for a pending order of the caller; the order stays unpaid. */
    private fun pay(path: String, data: (Order) -> Map<String, Any?>) {
        server.post(path) { call ->
            val order = ownOrder(call) ?: return@post fail(0, "订单不存在")
            if (order.status != "pending") return@post fail(0, "订单状态不可支付")
            ok(data(order))
        }
    }

    private fun template(c: Coupon) = templates.first { it.id == c.templateId }

    private fun couponDto(c: Coupon, amount: Double? = null): Map<String, Any?> {
        val t = template(c)
        val expires = c.receivedAt + t.validDays * 86400L
        val usable = c.status == "available" && (amount == null || amount >= t.minAmount)
        return mapOf(
            "id" to c.id, "coupon_no" to "C${c.id}", "name" to t.name, "description" to t.name,
            "discount_type" to if (t.percent) "percent" else "fixed", "discount_value" to t.value,
            "discount_label" to t.label, "min_amount" to t.minAmount, "min_amount_label" to "满${fmt(t.minAmount)}元可用",
            "max_discount" to 0.0, "applicable_type" to t.applicable, "status" to c.status, "can_use" to usable,
            "reason" to if (usable) null else "不满足使用条件", "discount_amount" to amount?.let { discount(t, it) },
            "expires_at" to expires, "expires_at_display" to date(expires), "days_remaining" to ((expires - now()) / 86400).toInt(),
            "received_at" to c.receivedAt, "used_at" to c.usedAt,
        )
    }

    private fun receive(uid: Int, t: Template): Coupon {
        val c = Coupon(ids.incrementAndGet(), uid, t.id)
        coupons[c.id] = c
        return c
    }

    private fun quota(acc: Account): Long = (plans.firstOrNull { it.code == acc.planCode && member(acc) } ?: plans[0]).quotaGb * GB

    private fun used(acc: Account): Long = acc.monthlyUsed[today().withDayOfMonth(1)] ?: 0L

    private fun monthlyRemaining(acc: Account): Long = (quota(acc) - used(acc)).coerceAtLeast(0)

    private fun member(acc: Account) = acc.planCode.isNotEmpty() && (acc.expiresAt ?: 0) > now()

    private fun trafficInfo(acc: Account): Map<String, Any?> {
        val vouchers = acc.vouchers.filter { it.expiresAt > now() }.sumOf { it.remaining }
        val quota = quota(acc)
        val remaining = monthlyRemaining(acc)
        return mapOf(
            "monthly_quota" to quota, "monthly_used" to used(acc), "monthly_remaining" to remaining, "extra_balance" to acc.extra,
            "voucher_available" to vouchers, "total_available" to remaining + acc.extra + vouchers,
            "quota_reset_at" to today().plusMonths(1).withDayOfMonth(1).atStartOfDay(ZONE).toEpochSecond(),
            "voucher_expires_at" to (acc.vouchers.minOfOrNull { it.expiresAt } ?: 0), "monthly_quota_display" to bytesDisplay(quota),
            "voucher_available_display" to bytesDisplay(vouchers), "total_available_display" to bytesDisplay(remaining + acc.extra + vouchers),
        )
    }

    private fun <T> page(call: Call, items: List<T>, size: Int = 20, map: (T) -> Any?): Map<String, Any?> {
        val p = call.param("page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val s = call.param("page_size")?.toIntOrNull()?.coerceAtLeast(1) ?: size
        return mapOf("data" to items.drop((p - 1) * s).take(s).map(map), "total" to items.size, "page" to p, "page_size" to s)
    }

    private fun orderDto(o: Order) = mapOf(
        "order_no" to o.orderNo, "order_type" to o.type, "product_name" to o.productName, "product_desc" to null,
        "original_amount" to o.original, "coupon_amount" to o.coupon, "wallet_amount" to o.wallet, "actual_amount" to o.actual,
        "status" to o.status, "delivered" to if (o.status == "paid") 1 else 0, "pay_method" to o.payMethod,
        "pay_channel" to o.payMethod, "paid_at" to o.paidAt, "paid_at_display" to o.paidAt?.let { time(it) },
        "created_at" to o.createdAt, "created_at_display" to time(o.createdAt), "expired_at" to o.expiredAt,
        "invoice_eligible" to (o.status == "paid" && o.actual > 0 && invoices.values.none { it.orderNo == o.orderNo && it.status != "rejected" }),
        "invoice_request_status" to invoices.values.lastOrNull { it.orderNo == o.orderNo }?.status,
    )

    private fun invoiceDto(i: Invoice): Map<String, Any?> {
        val order = orders[i.orderNo]
        return mapOf(
            "id" to i.id, "order_no" to i.orderNo, "user_id" to i.uid, "invoice_title" to i.title, "tax_no" to i.taxNo,
            "receive_email" to i.email, "remark" to i.remark, "status" to i.status, "reject_reason" to null, "invoice_no" to null,
            "invoice_url" to null, "issued_at" to null, "issued_at_display" to null, "created_at" to i.createdAt,
            "created_at_display" to time(i.createdAt), "product_name" to order?.productName, "actual_amount" to order?.actual,
        )
    }

    // ---- check-in rules: a daily reward, multiplied on milestone days; a monthly task of 20 days ----
    private val milestones = listOf(7 to 1.5, 14 to 2.0, 21 to 3.0)

    private fun streak(acc: Account, upTo: LocalDate): Int {
        var d = upTo
        var n = 0
        while (acc.checkins.containsKey(d)) { n++; d = d.minusDays(1) }
        return n
    }

    private fun monthDays(acc: Account, day: LocalDate = today()) = acc.checkins.keys.count { it.year == day.year && it.month == day.month }

    private fun reward(monthIndex: Int): Pair<Long, Double> {
        val ratio = milestones.firstOrNull { it.first == monthIndex }?.second ?: 1.0
        return (DAILY_TRAFFIC * ratio).toLong() to DAILY_BALANCE
    }

    private fun checkinMonth(acc: Account): Map<String, Any?> {
        val month = acc.checkins.filterKeys { it.year == today().year && it.month == today().month }
        return mapOf(
            "total_days" to month.size, "max_streak" to streak(acc, acc.checkins.keys.lastOrNull() ?: today()),
            "total_traffic" to month.values.sumOf { it.first }, "total_traffic_display" to bytesDisplay(month.values.sumOf { it.first }),
            "total_balance" to money(month.values.sumOf { it.second }), "total_balance_display" to "¥" + fmt(month.values.sumOf { it.second }),
        )
    }

    private fun checkinTask(acc: Account): Map<String, Any?> {
        val done = monthDays(acc)
        return mapOf(
            "target_days" to TASK_DAYS, "completed_days" to done, "completed" to (done >= TASK_DAYS), "traffic_used" to 0,
            "traffic_used_display" to "0 B", "traffic_cap" to 0, "traffic_cap_display" to "", "traffic_remaining" to 0,
            "traffic_remaining_display" to "",
        )
    }

    init {
        server.get("/api/membership_plan/list") {
            ok(plans.map { p ->
                mapOf(
                    "id" to p.id, "code" to p.code, "name" to p.name, "description" to "${p.name}，每月 ${p.quotaGb} GB 流量",
                    "price_monthly" to p.monthly, "price_yearly" to p.yearly, "monthly_traffic" to p.quotaGb * GB,
                    "monthly_traffic_display" to "${p.quotaGb} GB", "traffic_price" to UNIT_PRICE,
                    "benefits" to mapOf("can_remove_ads" to (p.monthly > 0), "can_preview_file" to (p.monthly > 0), "support_level" to p.code),
                )
            })
        }
        server.get("/api/membership_user/current") { call -> ok(current(account(call.me.uid))) }
        server.post("/api/membership_user/autoRenew") { call ->
            val acc = account(call.me.uid)
            if (!member(acc)) return@post fail(0, "当前没有会员")
            acc.autoRenew = call.param("enable")?.toBooleanStrictOrNull() ?: return@post fail(0, "缺少 enable")
            ok(mapOf("auto_renew" to acc.autoRenew))
        }

        server.get("/api/payment_order/methods") {
            ok(mapOf("methods" to listOf(
                mapOf("key" to "alipay", "name" to "支付宝", "icon" to "alipay", "color" to "#1677FF", "group" to "online"),
                mapOf("key" to "wechat", "name" to "微信支付", "icon" to "wechat", "color" to "#07C160", "group" to "online"),
            )))
        }
        server.post("/api/payment_order/preview") { call ->
            val type = call.param("order_type") ?: return@post fail(0, "缺少 order_type")
            val plan = plans.firstOrNull { it.id == call.param("product_id")?.toIntOrNull() }
            if (type != "membership" || plan == null || plan.monthly <= 0) return@post fail(0, "不支持的商品")
            val original = if (call.param("period_type") == "yearly") plan.yearly else plan.monthly
            val (coupon, wallet, invalid) = price(call, type, original)
            ok(mapOf(
                "order_type" to type, "product_name" to plan.name, "original_amount" to original, "coupon_amount" to coupon,
                "wallet_amount" to wallet, "actual_amount" to money(original - coupon - wallet),
                "wallet_balance" to account(call.me.uid).wallet, "coupon_invalid_message" to invalid,
            ))
        }
        server.post("/api/payment_order/createMembership") { call ->
            val plan = plans.firstOrNull { it.id == call.param("plan_id")?.toIntOrNull() && it.monthly > 0 }
                ?: return@post fail(0, "套餐不存在")
            val yearly = when (call.param("period_type")) { "monthly" -> false; "yearly" -> true; else -> return@post fail(0, "无效的周期") }
            create(call, "membership", plan.name + if (yearly) "（年付）" else "（月付）", if (yearly) plan.yearly else plan.monthly, plan, yearly)
        }
        server.get("/api/payment_order/status") { call ->
            val order = ownOrder(call) ?: return@get fail(0, "订单不存在")
            ok(orderDto(order))
        }
        server.get("/api/payment_order/list") { call ->
            val type = call.param("type")
            val status = call.param("status")
            ok(page(call, orders.values.filter { it.uid == call.me.uid && (type == null || it.type == type) && (status == null || it.status == status) }
                .sortedByDescending { it.createdAt }) { orderDto(it) })
        }
        server.post("/api/payment_order/cancel") { call ->
            val order = ownOrder(call) ?: return@post fail(0, "订单不存在")
            synchronized(this) {
                if (order.status != "pending") return@post fail(0, "只能取消待支付订单")
                order.status = "cancelled"
            }
            ok()
        }
        pay("/api/payment_order/payAlipayApp") { o -> mapOf("order_string" to "app_id=stub&out_trade_no=${o.orderNo}&total_amount=${fmt(o.actual)}") }
        pay("/api/payment_order/payWechatApp") { o ->
            mapOf("appId" to "wxstub", "partnerId" to "1900000109", "prepayId" to "wx" + o.orderNo, "package" to "Sign=WXPay",
                "nonceStr" to o.orderNo.takeLast(16), "timeStamp" to now().toString(), "sign" to Integer.toHexString(o.orderNo.hashCode()))
        }
        pay("/api/payment_order/payAlipayQr") { o -> mapOf("qr_code" to "https://qr.alipay.example/${o.orderNo}") }
        pay("/api/payment_order/payWechatNative") { o -> mapOf("code_url" to "weixin://wxpay/bizpayurl?pr=${o.orderNo}") }

        server.get("/api/traffic_balance/info") { call -> ok(trafficInfo(account(call.me.uid))) }
        server.get("/api/traffic_balance/logs") { call ->
            val type = call.param("type")?.takeIf { it.isNotBlank() && it != "all" }
            ok(page(call, account(call.me.uid).trafficLogs.filter { type == null || it.type == type }.reversed()) { l ->
                mapOf("id" to l.id, "type" to l.type, "amount" to l.bytes, "amount_display" to "+" + bytesDisplay(l.bytes),
                    "balance_type" to l.balanceType, "remark" to l.remark, "created_at" to l.at, "created_at_display" to time(l.at))
            })
        }
        server.get("/api/traffic_purchase/prices") {
            ok(mapOf(
                "unit_price" to UNIT_PRICE, "unit_price_label" to "¥${fmt(UNIT_PRICE)}/GB",
                "options" to listOf(10L, 50L, 100L).map { gb -> mapOf("traffic" to gb * GB, "traffic_display" to "$gb GB", "label" to "$gb GB", "price" to trafficPrice(gb * GB)) },
                "tiers" to TIERS.map { (minGb, m) -> mapOf("min_gb" to minGb, "multiplier" to m, "label" to "${minGb} GB 起", "discount_label" to "${fmt(m * 10).removeSuffix(".00")}折") },
                "tiers_note" to "购买越多越优惠",
            ))
        }
        server.post("/api/traffic_purchase/preview") { call ->
            val traffic = call.param("traffic")?.toLongOrNull()?.takeIf { it > 0 } ?: return@post fail(0, "无效的流量")
            val original = trafficPrice(traffic)
            val (coupon, wallet, invalid) = price(call, "traffic", original)
            ok(mapOf("traffic" to traffic, "traffic_display" to bytesDisplay(traffic), "original_amount" to original, "coupon_amount" to coupon,
                "wallet_amount" to wallet, "actual_amount" to money(original - coupon - wallet), "coupon_invalid_message" to invalid))
        }
        server.post("/api/traffic_purchase/create") { call ->
            val traffic = call.param("traffic")?.toLongOrNull()?.takeIf { it > 0 } ?: return@post fail(0, "无效的流量")
            create(call, "traffic", "流量包 ${bytesDisplay(traffic)}", trafficPrice(traffic), traffic = traffic)
        }
        server.post("/api/traffic_voucher/redeem") { call ->
            val code = call.param("code")?.trim().orEmpty()
            val bytes = voucherCodes.remove(code) ?: return@post fail(0, "兑换码无效或已使用")
            val v = grantVoucher(call.me.uid, bytes, "兑换码", "兑换码 $code")
            ok(mapOf("voucher_id" to v.id, "bytes" to bytes, "bytes_display" to bytesDisplay(bytes), "expires_at" to v.expiresAt,
                "expires_at_display" to date(v.expiresAt), "name" to "流量券"))
        }
        server.get("/api/traffic_voucher/list") { call ->
            ok(page(call, account(call.me.uid).vouchers.reversed()) { v ->
                mapOf("id" to v.id, "bytes_total" to v.bytes, "bytes_total_display" to bytesDisplay(v.bytes), "bytes_remaining" to v.remaining,
                    "bytes_remaining_display" to bytesDisplay(v.remaining), "granted_at" to v.grantedAt, "granted_at_display" to date(v.grantedAt),
                    "expires_at" to v.expiresAt, "expires_at_display" to date(v.expiresAt), "status" to if (v.expiresAt > now()) "available" else "expired",
                    "usable" to (v.expiresAt > now() && v.remaining > 0), "source" to v.source, "remark" to "")
            })
        }

        server.get("/api/wallet_balance/info") { call ->
            val acc = account(call.me.uid)
            fun sum(type: String) = money(acc.walletLogs.filter { it.type == type }.sumOf { kotlin.math.abs(it.amount) })
            ok(mapOf("balance" to acc.wallet, "frozen_balance" to 0.0, "total_recharged" to sum("recharge"), "total_consumed" to sum("consume"),
                "total_rewarded" to sum("reward"), "total_refunded" to 0.0))
        }
        server.post("/api/wallet_recharge/create") { call ->
            val amount = call.param("amount")?.toDoubleOrNull()?.takeIf { it > 0 } ?: return@post fail(0, "充值金额无效")
            val order = Order("RC" + System.currentTimeMillis() + ids.incrementAndGet(), call.me.uid, "recharge", "钱包充值", money(amount), 0.0, 0.0, null)
            orders[order.orderNo] = order
            ok(mapOf("order_no" to order.orderNo, "amount" to order.original, "expired_at" to order.expiredAt))
        }
        server.get("/api/wallet_log/list") { call ->
            val type = call.param("type")?.takeIf { it.isNotBlank() }
            ok(page(call, account(call.me.uid).walletLogs.filter { type == null || it.type == type }.reversed()) { l ->
                mapOf("id" to l.id, "type" to l.type, "type_label" to l.label, "amount" to l.amount,
                    "amount_display" to (if (l.amount >= 0) "+" else "") + fmt(l.amount), "balance_after" to l.after,
                    "balance_after_display" to fmt(l.after), "remark" to l.remark, "created_at" to l.at, "created_at_display" to time(l.at))
            })
        }

        server.get("/api/coupon_user/list") { call ->
            val status = call.param("status")?.takeIf { it.isNotBlank() }
            ok(page(call, coupons.values.filter { it.uid == call.me.uid && (status == null || it.status == status) }.sortedByDescending { it.id }) { couponDto(it) })
        }
        server.get("/api/coupon_user/available") { call ->
            val type = call.param("order_type")
            val amount = call.param("amount")?.toDoubleOrNull() ?: 0.0
            val list = coupons.values.filter { it.uid == call.me.uid && it.status == "available" && template(it).applicable == type }
            ok(mapOf("list" to list.map { couponDto(it, amount) }, "count" to list.size))
        }
        server.get("/api/coupon_center/list") { call ->
            ok(mapOf("list" to templates.map { t ->
                val got = coupons.values.count { it.uid == call.me.uid && it.templateId == t.id }
                mapOf("id" to t.id, "name" to t.name, "description" to t.name, "type" to "center", "discount_type" to if (t.percent) "percent" else "fixed",
                    "discount_value" to t.value, "discount_label" to t.label, "min_amount" to t.minAmount, "min_amount_label" to "满${fmt(t.minAmount)}元可用",
                    "applicable_type" to t.applicable, "remaining" to "不限", "can_receive" to (got < 1), "received_count" to got, "per_user_limit" to 1,
                    "valid_type" to "days", "valid_days" to t.validDays, "valid_end" to null, "valid_label" to "领取后${t.validDays}天内有效",
                    "target_type" to "all", "receive_block_code" to if (got < 1) null else "limit", "receive_block_message" to if (got < 1) null else "已领取")
            }, "count" to templates.size))
        }
        server.post("/api/coupon_center/receive") { call ->
            val t = templates.firstOrNull { it.id == call.param("template_id")?.toIntOrNull() } ?: return@post fail(0, "优惠券不存在")
            val c = synchronized(this) {
                if (coupons.values.any { it.uid == call.me.uid && it.templateId == t.id }) return@post fail(0, "已领取过该优惠券")
                receive(call.me.uid, t)
            }
            ok(mapOf("coupon_id" to c.id, "coupon" to couponDto(c)))
        }
        server.post("/api/coupon_exchange/exchange") { call ->
            val code = call.param("code")?.trim().orEmpty()
            val templateId = couponCodes.remove(code) ?: return@post fail(0, "兑换码无效或已使用")
            val c = receive(call.me.uid, templates.first { it.id == templateId })
            ok(mapOf("coupon_id" to c.id, "coupon" to couponDto(c)))
        }

        server.post("/api/payment_invoice/submit") { call ->
            val order = ownOrder(call) ?: return@post fail(0, "订单不存在")
            val title = call.param("invoice_title")?.takeIf { it.isNotBlank() } ?: return@post fail(0, "请填写发票抬头")
            val email = call.param("receive_email")?.takeIf { "@" in it } ?: return@post fail(0, "邮箱格式不正确")
            val i = synchronized(this) {
                if (orderDto(order)["invoice_eligible"] != true) return@post fail(0, "该订单不可开票")
                Invoice(ids.incrementAndGet(), call.me.uid, order.orderNo, title, call.param("tax_no"), email, call.param("remark")).also { invoices[it.id] = it }
            }
            ok(invoiceDto(i))
        }
        server.get("/api/payment_invoice/list") { call ->
            ok(page(call, invoices.values.filter { it.uid == call.me.uid }.sortedByDescending { it.id }) { invoiceDto(it) })
        }
        server.get("/api/payment_invoice/detail") { call ->
            val id = call.param("id")?.toIntOrNull()
            val orderNo = call.param("order_no")
            val i = invoices.values.firstOrNull { it.uid == call.me.uid && (it.id == id || (orderNo != null && it.orderNo == orderNo)) }
                ?: return@get fail(0, "发票不存在")
            ok(invoiceDto(i))
        }

        server.get("/api/checkin/status") { call ->
            val acc = account(call.me.uid)
            val checked = acc.checkins.containsKey(today())
            val nextIndex = monthDays(acc) + 1
            val (traffic, balance) = reward(nextIndex)
            ok(mapOf(
                "has_checked_in" to checked, "current_streak" to streak(acc, if (checked) today() else today().minusDays(1)),
                "monthly_stats" to checkinMonth(acc), "monthly_dates" to acc.checkins.keys.filter { it.month == today().month && it.year == today().year }.map { it.toString() },
                "next_reward" to mapOf("traffic" to traffic, "traffic_display" to bytesDisplay(traffic), "balance" to balance, "balance_display" to "¥" + fmt(balance),
                    "month_day_index" to nextIndex, "is_milestone" to milestones.any { it.first == nextIndex }, "milestone_days" to nextIndex,
                    "is_task_complete" to (nextIndex == TASK_DAYS)),
                "monthly_task" to checkinTask(acc),
            ))
        }
        server.post("/api/checkin/checkin") { call ->
            val acc = account(call.me.uid)
            val day = today()
            val (traffic, balance, index) = synchronized(this) {
                if (acc.checkins.containsKey(day)) return@post fail(0, "今天已经签到过了")
                val index = monthDays(acc) + 1
                val (t, b) = reward(index)
                acc.checkins[day] = t to b
                acc.extra += t
                acc.trafficLogs += TrafficLog(ids.incrementAndGet(), "checkin", t, "extra", "签到奖励")
                acc.wallet = money(acc.wallet + b)
                acc.walletLogs += Log(ids.incrementAndGet(), "reward", "签到奖励", b, acc.wallet, day.toString())
                Triple(t, b, index)
            }
            ok(mapOf(
                "checkin_date" to day.toString(), "streak_days" to streak(acc, day), "is_streak_bonus" to milestones.any { it.first == index },
                "month_day_index" to index, "is_milestone" to milestones.any { it.first == index }, "milestone_days" to index,
                "is_task_complete" to (index == TASK_DAYS), "cap_hit" to false, "traffic_awarded" to traffic,
                "traffic_awarded_display" to bytesDisplay(traffic), "balance_awarded" to balance, "balance_awarded_display" to "¥" + fmt(balance),
            ))
        }
        server.get("/api/checkin/calendar") { call ->
            val acc = account(call.me.uid)
            val first = today().withDayOfMonth(1)
            ok(mapOf(
                "year" to first.year, "month" to first.monthValue, "days_in_month" to first.lengthOfMonth(), "first_day_of_week" to first.dayOfWeek.value,
                "calendar" to (1..first.lengthOfMonth()).map { d ->
                    val date = first.withDayOfMonth(d)
                    mapOf("date" to date.toString(), "day" to d, "checked" to acc.checkins.containsKey(date), "is_today" to (date == today()), "is_future" to date.isAfter(today()))
                },
                "stats" to checkinMonth(acc), "monthly_task" to checkinTask(acc),
            ))
        }
        server.get("/api/checkin/history") { call ->
            val acc = account(call.me.uid)
            ok(page(call, acc.checkins.entries.reversed(), 10) { (date, r) ->
                mapOf("id" to date.toEpochDay().toInt(), "checkin_date" to date.toString(), "streak_days" to streak(acc, date),
                    "is_streak_bonus" to milestones.any { it.first == acc.checkins.keys.count { k -> k.month == date.month && k.year == date.year && !k.isAfter(date) } },
                    "traffic_awarded" to r.first, "traffic_awarded_display" to bytesDisplay(r.first), "balance_awarded" to r.second,
                    "balance_awarded_display" to "¥" + fmt(r.second), "plan_code" to acc.planCode.ifEmpty { "free" }, "created_at_display" to date.toString())
            })
        }
        server.get("/api/checkin/leaderboard") { call ->
            val limit = call.param("limit")?.toIntOrNull() ?: 20
            ok(mapOf("list" to accounts.entries.filter { monthDays(it.value) > 0 }
                .sortedByDescending { streak(it.value, today()) }.take(limit).map { (uid, acc) ->
                    val user = server.accounts.users[uid]
                    mapOf("user_id" to uid, "nickname" to user?.nickname.orEmpty(), "avatar" to user?.avatar.orEmpty(), "streak_days" to streak(acc, today()))
                }))
        }
        server.get("/api/checkin/rules") {
            ok(mapOf(
                "plan_code" to "free", "daily_traffic" to DAILY_TRAFFIC, "daily_traffic_display" to bytesDisplay(DAILY_TRAFFIC),
                "monthly_cap" to 0, "monthly_cap_display" to "", "monthly_task_target_days" to TASK_DAYS,
                "milestones" to milestones.map { (days, ratio) ->
                    mapOf("days" to days, "ratio" to ratio, "bonus_bytes" to ((ratio - 1) * DAILY_TRAFFIC).toLong(),
                        "bonus_display" to bytesDisplay(((ratio - 1) * DAILY_TRAFFIC).toLong()), "description" to "流量奖励")
                },
                "base_balance" to DAILY_BALANCE, "base_balance_display" to "¥" + fmt(DAILY_BALANCE),
            ))
        }
    }

    fun current(acc: Account): Map<String, Any?> {
        val m = member(acc)
        val plan = plans.firstOrNull { it.code == acc.planCode }
        return mapOf(
            "has_membership" to m, "plan_code" to if (m) acc.planCode else "free", "plan_name" to if (m) plan!!.name else "",
            "expires_at" to if (m) acc.expiresAt else null,
            "days_remaining" to if (m) ((acc.expiresAt!! - now() + 86399) / 86400).toInt() else null,
            "auto_renew" to (m && acc.autoRenew), "benefits" to mapOf("can_preview_file" to m),
        )
    }

    companion object {
        const val GB = 1_073_741_824L
        const val UNIT_PRICE = 0.5
        const val DAILY_TRAFFIC = 200L * 1_048_576
        const val DAILY_BALANCE = 0.1
        const val TASK_DAYS = 20
        val TIERS = listOf(50 to 0.9, 100 to 0.8)
        val ZONE: ZoneId = ZoneId.systemDefault()

        fun now(): Long = System.currentTimeMillis() / 1000
        fun today(): LocalDate = LocalDate.now(ZONE)
        fun money(v: Double): Double = round(v * 100) / 100
        fun fmt(v: Double): String = "%.2f".format(v)
        fun date(epoch: Long): String = Instant.ofEpochSecond(epoch).atZone(ZONE).toLocalDate().toString()
        fun time(epoch: Long): String = Instant.ofEpochSecond(epoch).atZone(ZONE).toLocalDateTime().toString().replace('T', ' ').take(16)
        fun discount(t: Template, amount: Double): Double = money(if (t.percent) amount * t.value / 100 else min(t.value, amount))
        /**
         * The price the app shows for an amount (TrafficPurchaseLogic.originalPrice): the GB amount it sent as bytes
         * (to the millionth, which the rounding to bytes keeps), priced by its tier and rounded half up to the cent.
         */
        fun trafficPrice(bytes: Long): Double {
            val gb = (bytes.toDouble() / GB * 1e6).roundToLong() / 1e6
            return (gb * UNIT_PRICE * (TIERS.lastOrNull { gb >= it.first }?.second ?: 1.0) * 100).roundToLong() / 100.0
        }
        fun bytesDisplay(bytes: Long): String = when {
            bytes >= GB -> "${fmt(bytes.toDouble() / GB).removeSuffix(".00")} GB"
            else -> "${fmt(bytes.toDouble() / 1_048_576).removeSuffix(".00")} MB"
        }
    }
}
