/*
 * Registers and lazily builds the string resources for the keys from traffic_balance_voucher to
 * wallet_tab_recharge, each with an English item, a Chinese (Taiwan) item and an unqualified
 * default item. Each extension property on Res.string delegates to lazy, whose initializer calls a
 * private init function that builds a StringResource. Each ResourceItem in it points at a byte
 * offset and length inside a strings.commonMain.cvr file under the MD prefix. The collector
 * function reads every property, which forces each initializer, and fills the caller's map from
 * key to resource; properties may be read in any order, before or after it runs.
 */
package anymore.feature_vip.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Path prefix placed in front of every item path below. For example,
 * "${MD}values-en/strings.commonMain.cvr" becomes
 * composeResources/anymore.feature_vip.generated.resources/values-en/strings.commonMain.cvr.
 * Changing it moves the lookup location of every item in this file at once.
 */
private const val MD = "composeResources/anymore.feature_vip.generated.resources/"

/**
 * Carries the library's internal-API opt-in marker, so callers must opt in as well. The function
 * returns nothing and only writes to the map the caller owns. Under MutableMap.put, a key already
 * present is overwritten with the resource from here, and keys not listed here are left untouched.
 */
@InternalResourceApi
internal fun _collectCommonMainString2Resources(map: MutableMap<String, StringResource>) {
  // Reading Res.string.traffic_balance_voucher runs its lazy initializer on first access, so one
  // call of this function builds all 99 StringResource objects. A later call finds them cached and
  // puts the same instances again.
  map.put("traffic_balance_voucher", Res.string.traffic_balance_voucher)
  map.put("traffic_collapse", Res.string.traffic_collapse)
  map.put("traffic_custom", Res.string.traffic_custom)
  map.put("traffic_custom_click_hint", Res.string.traffic_custom_click_hint)
  map.put("traffic_download_available", Res.string.traffic_download_available)
  map.put("traffic_download_available_sub", Res.string.traffic_download_available_sub)
  map.put("traffic_exchange_title", Res.string.traffic_exchange_title)
  map.put("traffic_expand", Res.string.traffic_expand)
  map.put("traffic_extra", Res.string.traffic_extra)
  map.put("traffic_extra_badge", Res.string.traffic_extra_badge)
  map.put("traffic_log_admin", Res.string.traffic_log_admin)
  map.put("traffic_log_checkin", Res.string.traffic_log_checkin)
  map.put("traffic_log_download", Res.string.traffic_log_download)
  map.put("traffic_log_gift", Res.string.traffic_log_gift)
  map.put("traffic_log_preview", Res.string.traffic_log_preview)
  map.put("traffic_log_purchase", Res.string.traffic_log_purchase)
  map.put("traffic_log_purchase_refund", Res.string.traffic_log_purchase_refund)
  map.put("traffic_log_reward", Res.string.traffic_log_reward)
  map.put("traffic_log_transfer", Res.string.traffic_log_transfer)
  map.put("traffic_log_voucher_expire", Res.string.traffic_log_voucher_expire)
  map.put("traffic_log_voucher_grant", Res.string.traffic_log_voucher_grant)
  // Each map key must equal the property name and the key field passed by that property's init
  // function. Otherwise a lookup through this map and a direct property read would name the
  // resource differently; here both read traffic_logs_empty.
  map.put("traffic_logs_empty", Res.string.traffic_logs_empty)
  map.put("traffic_logs_next", Res.string.traffic_logs_next)
  map.put("traffic_logs_prev", Res.string.traffic_logs_prev)
  map.put("traffic_logs_title", Res.string.traffic_logs_title)
  map.put("traffic_logs_voucher_available", Res.string.traffic_logs_voucher_available)
  map.put("traffic_logs_voucher_expires_at", Res.string.traffic_logs_voucher_expires_at)
  map.put("traffic_logs_voucher_expires_info", Res.string.traffic_logs_voucher_expires_info)
  map.put("traffic_logs_voucher_hint", Res.string.traffic_logs_voucher_hint)
  map.put("traffic_logs_voucher_remaining", Res.string.traffic_logs_voucher_remaining)
  map.put("traffic_logs_voucher_status_active", Res.string.traffic_logs_voucher_status_active)
  map.put("traffic_logs_voucher_status_expired", Res.string.traffic_logs_voucher_status_expired)
  map.put("traffic_logs_voucher_status_revoked", Res.string.traffic_logs_voucher_status_revoked)
  map.put("traffic_logs_voucher_status_used", Res.string.traffic_logs_voucher_status_used)
  map.put("traffic_no_quota_hint", Res.string.traffic_no_quota_hint)
  map.put("traffic_pay_now", Res.string.traffic_pay_now)
  map.put("traffic_payable", Res.string.traffic_payable)
  map.put("traffic_permanent_tip", Res.string.traffic_permanent_tip)
  map.put("traffic_price", Res.string.traffic_price)
  map.put("traffic_quota", Res.string.traffic_quota)
  map.put("traffic_quota_badge", Res.string.traffic_quota_badge)
  map.put("traffic_quota_remaining_of", Res.string.traffic_quota_remaining_of)
  map.put("traffic_tier_active", Res.string.traffic_tier_active)
  map.put("traffic_tier_discount", Res.string.traffic_tier_discount)
  map.put("traffic_unit_price", Res.string.traffic_unit_price)
  map.put("traffic_used_percent_reset", Res.string.traffic_used_percent_reset)
  map.put("traffic_view_logs", Res.string.traffic_view_logs)
  map.put("traffic_voucher_exchange", Res.string.traffic_voucher_exchange)
  map.put("traffic_voucher_total", Res.string.traffic_voucher_total)
  // The puts run in alphabetical key order, which puts unit_price between the last traffic_ key
  // and the first vip_ key.
  map.put("unit_price", Res.string.unit_price)
  // The vip_ keys start here. Their byte ranges continue directly after unit_price in each file:
  // unit_price's en entry covers 12844 to 12881, and vip_agreement_link's en entry begins at
  // 12883.
  map.put("vip_agreement", Res.string.vip_agreement)
  map.put("vip_agreement_link", Res.string.vip_agreement_link)
  map.put("vip_badge_diamond", Res.string.vip_badge_diamond)
  map.put("vip_badge_gold", Res.string.vip_badge_gold)
  map.put("vip_badge_platinum", Res.string.vip_badge_platinum)
  map.put("vip_badge_silver", Res.string.vip_badge_silver)
  map.put("vip_benefit_compensation", Res.string.vip_benefit_compensation)
  map.put("vip_benefit_dedicated_support", Res.string.vip_benefit_dedicated_support)
  map.put("vip_benefit_file_preview", Res.string.vip_benefit_file_preview)
  map.put("vip_benefit_file_recovery", Res.string.vip_benefit_file_recovery)
  map.put("vip_benefit_per_month", Res.string.vip_benefit_per_month)
  map.put("vip_benefit_priority_support", Res.string.vip_benefit_priority_support)
  map.put("vip_benefit_remove_ads", Res.string.vip_benefit_remove_ads)
  map.put("vip_benefit_sla", Res.string.vip_benefit_sla)
  map.put("vip_benefit_vip_support", Res.string.vip_benefit_vip_support)
  map.put("vip_card_brand", Res.string.vip_card_brand)
  map.put("vip_coupon_discount", Res.string.vip_coupon_discount)
  map.put("vip_duration_monthly", Res.string.vip_duration_monthly)
  map.put("vip_duration_yearly", Res.string.vip_duration_yearly)
  map.put("vip_footer_tip", Res.string.vip_footer_tip)
  map.put("vip_original_price", Res.string.vip_original_price)
  map.put("vip_pay_now", Res.string.vip_pay_now)
  map.put("vip_payable", Res.string.vip_payable)
  map.put("vip_plan_diamond", Res.string.vip_plan_diamond)
  map.put("vip_plan_free", Res.string.vip_plan_free)
  map.put("vip_plan_gold", Res.string.vip_plan_gold)
  map.put("vip_plan_not_available", Res.string.vip_plan_not_available)
  map.put("vip_plan_platinum", Res.string.vip_plan_platinum)
  map.put("vip_plan_silver", Res.string.vip_plan_silver)
  map.put("vip_select_coupon", Res.string.vip_select_coupon)
  map.put("vip_select_plan_first", Res.string.vip_select_plan_first)
  map.put("vip_tier_diamond", Res.string.vip_tier_diamond)
  map.put("vip_tier_gold", Res.string.vip_tier_gold)
  map.put("vip_tier_platinum", Res.string.vip_tier_platinum)
  map.put("vip_tier_silver", Res.string.vip_tier_silver)
  map.put("vip_use_coupon", Res.string.vip_use_coupon)
  map.put("vip_use_wallet", Res.string.vip_use_wallet)
  map.put("vip_wallet_balance", Res.string.vip_wallet_balance)
  map.put("vip_wallet_discount", Res.string.vip_wallet_discount)
  // The wallet_ keys close the list. The final put, wallet_tab_recharge, also has the highest en
  // range referenced in this file, 15167 to 15205.
  map.put("wallet_balance", Res.string.wallet_balance)
  map.put("wallet_frozen", Res.string.wallet_frozen)
  map.put("wallet_log_balance", Res.string.wallet_log_balance)
  map.put("wallet_points_unit", Res.string.wallet_points_unit)
  map.put("wallet_recharge_receive_hint", Res.string.wallet_recharge_receive_hint)
  map.put("wallet_tab_consumption", Res.string.wallet_tab_consumption)
  map.put("wallet_tab_coupons", Res.string.wallet_tab_coupons)
  map.put("wallet_tab_invoices", Res.string.wallet_tab_invoices)
  map.put("wallet_tab_orders", Res.string.wallet_tab_orders)
  map.put("wallet_tab_recharge", Res.string.wallet_tab_recharge)
}

/**
 * The extension stores nothing on Res.string. The lazy delegate lives in a file-level holder, so
 * the first read from anywhere builds the resource once and every later read returns that
 * instance. With Kotlin's default synchronized lazy, an initializer that throws is not cached, and
 * the next read tries again.
 */
internal val Res.string.traffic_balance_voucher: StringResource by
    lazy { init_traffic_balance_voucher() }

/**
 * Each ResourceItem gives its qualifiers, the file path, and the offset and length of this key's
 * entry in that file. Here the en entry spans bytes 10246 to 10296. The emptySet() item has no
 * qualifiers, which makes it the default item for locales that the other two do not match.
 */
private fun init_traffic_balance_voucher(): StringResource =
    StringResource(
  id = "string:traffic_balance_voucher",
  key = "traffic_balance_voucher",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 10246, 51),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 9930, 43),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 9922, 43),
    ),
)

internal val Res.string.traffic_collapse: StringResource by
    lazy { init_traffic_collapse() }

/**
 * All three entries are 32 bytes, but their offsets differ (10298, 9974, 9966) because each file
 * holds different content before this entry. In en, 10298 is balance_voucher's 10246, plus its 51
 * bytes, plus one separating byte.
 */
private fun init_traffic_collapse(): StringResource =
    StringResource(
  id = "string:traffic_collapse",
  key = "traffic_collapse",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 10298, 32),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 9974, 32),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 9966, 32),
    ),
)

internal val Res.string.traffic_custom: StringResource by
    lazy { init_traffic_custom() }

/**
 * The zh-TW entry is 30 bytes and the default entry 34, the only length mismatch between those two
 * files in this set. It shifts every later entry: zh-TW offsets run 8 above the default up to here
 * (9930 vs 9922 for balance_voucher) and 4 above from then on (10088 vs 10084 for
 * download_available_sub).
 */
private fun init_traffic_custom(): StringResource =
    StringResource(
  id = "string:traffic_custom",
  key = "traffic_custom",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 10381, 30),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 10057, 30),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 10049, 34),
    ),
)

internal val Res.string.traffic_custom_click_hint: StringResource by
    lazy { init_traffic_custom_click_hint() }

/**
 * Its put and property come after traffic_custom, yet in every file this entry lies just before
 * it. In en it covers 10331 to 10379, and traffic_custom starts at 10381, so offsets cannot be
 * derived from the order of the puts.
 */
private fun init_traffic_custom_click_hint(): StringResource =
    StringResource(
  id = "string:traffic_custom_click_hint",
  key = "traffic_custom_click_hint",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 10331, 49),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 10007, 49),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 9999, 49),
    ),
)

internal val Res.string.traffic_download_available: StringResource by
    lazy { init_traffic_download_available() }

/**
 * The en entry is 70 bytes against 54 in zh-TW and default. Together with download_available_sub's
 * 94 vs 98 bytes, the pair puts en 12 bytes further ahead: the en-minus-default gap grows from 328
 * at download_available_sub (10412 minus 10084) to 340 at exchange_title (10578 minus 10238).
 */
private fun init_traffic_download_available(): StringResource =
    StringResource(
  id = "string:traffic_download_available",
  key = "traffic_download_available",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 10507, 70),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 10187, 54),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 10183, 54),
    ),
)

internal val Res.string.traffic_download_available_sub: StringResource by
    lazy { init_traffic_download_available_sub() }

/**
 * Stored before download_available in each file. In en, 10412 plus 94 ends at 10505, with
 * download_available at 10507. In the default file, this entry covers 10084 to 10181, and the next
 * one starts at 10183.
 */
private fun init_traffic_download_available_sub(): StringResource =
    StringResource(
  id = "string:traffic_download_available_sub",
  key = "traffic_download_available_sub",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 10412, 94),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 10088, 98),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 10084, 98),
    ),
)

/**
 * Like every property here, it is internal, and its private init function below is reached only
 * through this delegate.
 */
internal val Res.string.traffic_exchange_title: StringResource by
    lazy { init_traffic_exchange_title() }

/**
 * The ranges are en 10578 to 10627, zh-TW 10242 to 10287 and default 10238 to 10283.
 * traffic_expand starts two past each end, at 10629, 10289 and 10285.
 */
private fun init_traffic_exchange_title(): StringResource =
    StringResource(
  id = "string:traffic_exchange_title",
  key = "traffic_exchange_title",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 10578, 50),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 10242, 46),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 10238, 46),
    ),
)

internal val Res.string.traffic_expand: StringResource by
    lazy { init_traffic_expand() }

/**
 * The 30-byte entries at 10629, 10289 and 10285 are followed in every file by traffic_extra_badge,
 * not traffic_extra: in en, 10629 plus 30 plus one gives 10660.
 */
private fun init_traffic_expand(): StringResource =
    StringResource(
  id = "string:traffic_expand",
  key = "traffic_expand",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 10629, 30),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 10289, 30),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 10285, 30),
    ),
)

internal val Res.string.traffic_extra: StringResource by
    lazy { init_traffic_extra() }

/**
 * Stored after extra_badge in each file. In en, extra_badge covers 10660 to 10706, and this
 * 41-byte entry begins at 10708; zh-TW and default hold 37 bytes each.
 */
private fun init_traffic_extra(): StringResource =
    StringResource(
  id = "string:traffic_extra",
  key = "traffic_extra",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 10708, 41),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 10364, 37),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 10360, 37),
    ),
)

/**
 * If no code reads this property and the collector is never called, its StringResource is never
 * created.
 */
internal val Res.string.traffic_extra_badge: StringResource by
    lazy { init_traffic_extra_badge() }

private fun init_traffic_extra_badge(): StringResource =
    StringResource(
  id = "string:traffic_extra_badge",
  key = "traffic_extra_badge",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 10660, 47),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 10320, 43),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 10316, 43),
    ),
)

internal val Res.string.traffic_log_admin: StringResource by
    lazy { init_traffic_log_admin() }

/**
 * The en entry (33 bytes) is shorter than zh-TW and default (37 each), so the three offset columns
 * drift rather than move together. At log_admin, en sits 348 past zh-TW (10750 minus 10402); at
 * log_checkin the gap is only 344 (10784 minus 10440).
 */
private fun init_traffic_log_admin(): StringResource =
    StringResource(
  id = "string:traffic_log_admin",
  key = "traffic_log_admin",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 10750, 33),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 10402, 37),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 10398, 37),
    ),
)

internal val Res.string.traffic_log_checkin: StringResource by
    lazy { init_traffic_log_checkin() }

/**
 * The ranges are en 10784 to 10822, zh-TW 10440 to 10474 and default 10436 to 10470. In all three,
 * log_download starts two bytes after the end.
 */
private fun init_traffic_log_checkin(): StringResource =
    StringResource(
  id = "string:traffic_log_checkin",
  key = "traffic_log_checkin",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 10784, 39),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 10440, 35),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 10436, 35),
    ),
)

/**
 * Reading it yields only this descriptor of paths and byte ranges. Building it reads nothing from
 * the .cvr files.
 */
internal val Res.string.traffic_log_download: StringResource by
    lazy { init_traffic_log_download() }

private fun init_traffic_log_download(): StringResource =
    StringResource(
  id = "string:traffic_log_download",
  key = "traffic_log_download",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 10824, 40),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 10476, 36),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 10472, 36),
    ),
)

internal val Res.string.traffic_log_gift: StringResource by
    lazy { init_traffic_log_gift() }

/**
 * 32-byte entries at 10865, 10513 and 10509. The zh-TW and default offsets stay 4 apart, as they
 * do for every entry after traffic_custom.
 */
private fun init_traffic_log_gift(): StringResource =
    StringResource(
  id = "string:traffic_log_gift",
  key = "traffic_log_gift",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 10865, 32),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 10513, 32),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 10509, 32),
    ),
)

internal val Res.string.traffic_log_preview: StringResource by
    lazy { init_traffic_log_preview() }

/**
 * Followed in every file by log_purchase_refund rather than log_purchase. In en, 10898 plus 39 is
 * 10937, and the refund entry opens at 10938.
 */
private fun init_traffic_log_preview(): StringResource =
    StringResource(
  id = "string:traffic_log_preview",
  key = "traffic_log_preview",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 10898, 39),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 10546, 35),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 10542, 35),
    ),
)

internal val Res.string.traffic_log_purchase: StringResource by
    lazy { init_traffic_log_purchase() }

/**
 * Stored after log_purchase_refund. In the default file, the refund entry covers 10578 to 10628,
 * and this 36-byte entry starts at 10630.
 */
private fun init_traffic_log_purchase(): StringResource =
    StringResource(
  id = "string:traffic_log_purchase",
  key = "traffic_log_purchase",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 10994, 40),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 10634, 36),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 10630, 36),
    ),
)

/**
 * The map key, this property name, the key field and the suffix of the id after "string:" all read
 * traffic_log_purchase_refund; renaming one without the others makes them disagree.
 */
internal val Res.string.traffic_log_purchase_refund: StringResource by
    lazy { init_traffic_log_purchase_refund() }

private fun init_traffic_log_purchase_refund(): StringResource =
    StringResource(
  id = "string:traffic_log_purchase_refund",
  key = "traffic_log_purchase_refund",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 10938, 55),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 10582, 51),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 10578, 51),
    ),
)

internal val Res.string.traffic_log_reward: StringResource by
    lazy { init_traffic_log_reward() }

/**
 * 34 bytes in each file. The en offset 11035 is log_purchase's 10994, plus its 40 bytes, plus one.
 */
private fun init_traffic_log_reward(): StringResource =
    StringResource(
  id = "string:traffic_log_reward",
  key = "traffic_log_reward",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 11035, 34),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 10671, 34),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 10667, 34),
    ),
)

internal val Res.string.traffic_log_transfer: StringResource by
    lazy { init_traffic_log_transfer() }

/**
 * In zh-TW this 36-byte entry covers 10706 to 10741, and log_voucher_expire follows at 10743.
 */
private fun init_traffic_log_transfer(): StringResource =
    StringResource(
  id = "string:traffic_log_transfer",
  key = "traffic_log_transfer",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 11070, 40),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 10706, 36),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 10702, 36),
    ),
)

internal val Res.string.traffic_log_voucher_expire: StringResource by
    lazy { init_traffic_log_voucher_expire() }

/**
 * 54-byte entries in all three files. In en it spans 11111 to 11164, and log_voucher_grant follows
 * at 11166.
 */
private fun init_traffic_log_voucher_expire(): StringResource =
    StringResource(
  id = "string:traffic_log_voucher_expire",
  key = "traffic_log_voucher_expire",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 11111, 54),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 10743, 54),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 10739, 54),
    ),
)

internal val Res.string.traffic_log_voucher_grant: StringResource by
    lazy { init_traffic_log_voucher_grant() }

/**
 * In the default file it covers 10794 to 10846, and traffic_logs_empty starts at 10848.
 */
private fun init_traffic_log_voucher_grant(): StringResource =
    StringResource(
  id = "string:traffic_log_voucher_grant",
  key = "traffic_log_voucher_grant",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 11166, 53),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 10798, 53),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 10794, 53),
    ),
)

internal val Res.string.traffic_logs_empty: StringResource by
    lazy { init_traffic_logs_empty() }

/**
 * 50 bytes in every file. The en offset 11220 sits 368 past zh-TW's 10852 and 372 past the
 * default's 10848.
 */
private fun init_traffic_logs_empty(): StringResource =
    StringResource(
  id = "string:traffic_logs_empty",
  key = "traffic_logs_empty",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 11220, 50),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 10852, 50),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 10848, 50),
    ),
)

internal val Res.string.traffic_logs_next: StringResource by
    lazy { init_traffic_logs_next() }

/**
 * The en entry is 33 bytes against 37 in the other two files, so en's lead over zh-TW falls by
 * four: 368 here (11271 minus 10903) and 364 at logs_prev (11305 minus 10941).
 */
private fun init_traffic_logs_next(): StringResource =
    StringResource(
  id = "string:traffic_logs_next",
  key = "traffic_logs_next",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 11271, 33),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 10903, 37),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 10899, 37),
    ),
)

internal val Res.string.traffic_logs_prev: StringResource by
    lazy { init_traffic_logs_prev() }

/**
 * 37 bytes in every file. In en it spans 11305 to 11341, with logs_title from 11343.
 */
private fun init_traffic_logs_prev(): StringResource =
    StringResource(
  id = "string:traffic_logs_prev",
  key = "traffic_logs_prev",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 11305, 37),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 10941, 37),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 10937, 37),
    ),
)

internal val Res.string.traffic_logs_title: StringResource by
    lazy { init_traffic_logs_title() }

/**
 * In zh-TW this 42-byte entry covers 10979 to 11020, and logs_voucher_available starts at 11022.
 */
private fun init_traffic_logs_title(): StringResource =
    StringResource(
  id = "string:traffic_logs_title",
  key = "traffic_logs_title",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 11343, 46),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 10979, 42),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 10975, 42),
    ),
)

internal val Res.string.traffic_logs_voucher_available: StringResource by
    lazy { init_traffic_logs_voucher_available() }

/**
 * 70-byte entries at 11390, 11022 and 11018. With equal lengths, the gaps between the files (368
 * en over zh-TW, 4 zh-TW over default) carry over unchanged to expires_at at 11461, 11093 and
 * 11089.
 */
private fun init_traffic_logs_voucher_available(): StringResource =
    StringResource(
  id = "string:traffic_logs_voucher_available",
  key = "traffic_logs_voucher_available",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 11390, 70),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 11022, 70),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 11018, 70),
    ),
)

internal val Res.string.traffic_logs_voucher_expires_at: StringResource by
    lazy { init_traffic_logs_voucher_expires_at() }

/**
 * 55 bytes in each file. In en it covers 11461 to 11515, and expires_info starts at 11517.
 */
private fun init_traffic_logs_voucher_expires_at(): StringResource =
    StringResource(
  id = "string:traffic_logs_voucher_expires_at",
  key = "traffic_logs_voucher_expires_at",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 11461, 55),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 11093, 55),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 11089, 55),
    ),
)

internal val Res.string.traffic_logs_voucher_expires_info: StringResource by
    lazy { init_traffic_logs_voucher_expires_info() }

/**
 * In the default file this 65-byte entry covers 11145 to 11209, and voucher_hint begins at 11211.
 */
private fun init_traffic_logs_voucher_expires_info(): StringResource =
    StringResource(
  id = "string:traffic_logs_voucher_expires_info",
  key = "traffic_logs_voucher_expires_info",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 11517, 65),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 11149, 65),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 11145, 65),
    ),
)

internal val Res.string.traffic_logs_voucher_hint: StringResource by
    lazy { init_traffic_logs_voucher_hint() }

/**
 * The longest entry so far: 133 bytes in en, 113 in zh-TW and default. The en range runs 11583 to
 * 11715, and the extra 20 bytes raise en's lead over zh-TW from 368 to 388 (11717 minus 11329 at
 * voucher_remaining).
 */
private fun init_traffic_logs_voucher_hint(): StringResource =
    StringResource(
  id = "string:traffic_logs_voucher_hint",
  key = "traffic_logs_voucher_hint",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 11583, 133),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 11215, 113),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 11211, 113),
    ),
)

internal val Res.string.traffic_logs_voucher_remaining: StringResource by
    lazy { init_traffic_logs_voucher_remaining() }

/**
 * 66 bytes in en against 62 elsewhere, which raises en's lead over zh-TW to 392 by status_active
 * (11784 minus 11392).
 */
private fun init_traffic_logs_voucher_remaining(): StringResource =
    StringResource(
  id = "string:traffic_logs_voucher_remaining",
  key = "traffic_logs_voucher_remaining",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 11717, 66),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 11329, 62),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 11325, 62),
    ),
)

internal val Res.string.traffic_logs_voucher_status_active: StringResource by
    lazy { init_traffic_logs_voucher_status_active() }

/**
 * 50 bytes in all three files. In en it covers 11784 to 11833, and status_expired starts at 11835.
 */
private fun init_traffic_logs_voucher_status_active(): StringResource =
    StringResource(
  id = "string:traffic_logs_voucher_status_active",
  key = "traffic_logs_voucher_status_active",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 11784, 50),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 11392, 50),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 11388, 50),
    ),
)

internal val Res.string.traffic_logs_voucher_status_expired: StringResource by
    lazy { init_traffic_logs_voucher_status_expired() }

/**
 * In zh-TW this entry covers 11443 to 11497, and status_revoked starts at 11499.
 */
private fun init_traffic_logs_voucher_status_expired(): StringResource =
    StringResource(
  id = "string:traffic_logs_voucher_status_expired",
  key = "traffic_logs_voucher_status_expired",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 11835, 55),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 11443, 55),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 11439, 55),
    ),
)

internal val Res.string.traffic_logs_voucher_status_revoked: StringResource by
    lazy { init_traffic_logs_voucher_status_revoked() }

/**
 * Same 55-byte length as status_expired in every file, so each offset is exactly 56 past that
 * entry's: 11891, 11499 and 11495.
 */
private fun init_traffic_logs_voucher_status_revoked(): StringResource =
    StringResource(
  id = "string:traffic_logs_voucher_status_revoked",
  key = "traffic_logs_voucher_status_revoked",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 11891, 55),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 11499, 55),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 11495, 55),
    ),
)

internal val Res.string.traffic_logs_voucher_status_used: StringResource by
    lazy { init_traffic_logs_voucher_status_used() }

/**
 * 48 bytes in en against 52 elsewhere, so en's lead over zh-TW drops from 392 to 388 by
 * no_quota_hint (11996 minus 11608).
 */
private fun init_traffic_logs_voucher_status_used(): StringResource =
    StringResource(
  id = "string:traffic_logs_voucher_status_used",
  key = "traffic_logs_voucher_status_used",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 11947, 48),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 11555, 52),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 11551, 52),
    ),
)

internal val Res.string.traffic_no_quota_hint: StringResource by
    lazy { init_traffic_no_quota_hint() }

/**
 * 93 bytes in en against 101 elsewhere, cutting en's lead over zh-TW to 380 at traffic_pay_now
 * (12090 minus 11710).
 */
private fun init_traffic_no_quota_hint(): StringResource =
    StringResource(
  id = "string:traffic_no_quota_hint",
  key = "traffic_no_quota_hint",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 11996, 93),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 11608, 101),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 11604, 101),
    ),
)

/**
 * Separate from vip_pay_now, with its own key and ranges: en 12090 for 35 bytes here, against
 * 13947 for 31 bytes there.
 */
internal val Res.string.traffic_pay_now: StringResource by
    lazy { init_traffic_pay_now() }

/**
 * 35 bytes in en and 39 elsewhere, so the lead shrinks to 376 at traffic_payable (12126 minus
 * 11750).
 */
private fun init_traffic_pay_now(): StringResource =
    StringResource(
  id = "string:traffic_pay_now",
  key = "traffic_pay_now",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 12090, 35),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 11710, 39),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 11706, 39),
    ),
)

internal val Res.string.traffic_payable: StringResource by
    lazy { init_traffic_payable() }

/**
 * 39 bytes in all three files. In en it spans 12126 to 12164.
 */
private fun init_traffic_payable(): StringResource =
    StringResource(
  id = "string:traffic_payable",
  key = "traffic_payable",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 12126, 39),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 11750, 39),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 11746, 39),
    ),
)

internal val Res.string.traffic_permanent_tip: StringResource by
    lazy { init_traffic_permanent_tip() }

/**
 * 89 bytes in en against 97 elsewhere, which brings en's lead over zh-TW down to 368 at
 * traffic_price (12256 minus 11888).
 */
private fun init_traffic_permanent_tip(): StringResource =
    StringResource(
  id = "string:traffic_permanent_tip",
  key = "traffic_permanent_tip",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 12166, 89),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 11790, 97),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 11786, 97),
    ),
)

internal val Res.string.traffic_price: StringResource by
    lazy { init_traffic_price() }

/**
 * 41 bytes in en against 37. It is followed in every file by quota_badge, not quota, and the lead
 * becomes 372 there (12298 minus 11926).
 */
private fun init_traffic_price(): StringResource =
    StringResource(
  id = "string:traffic_price",
  key = "traffic_price",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 12256, 41),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 11888, 37),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 11884, 37),
    ),
)

internal val Res.string.traffic_quota: StringResource by
    lazy { init_traffic_quota() }

/**
 * Stored after quota_badge and quota_remaining_of. In en, quota_remaining_of covers 12342 to
 * 12403, and this entry starts at 12405.
 */
private fun init_traffic_quota(): StringResource =
    StringResource(
  id = "string:traffic_quota",
  key = "traffic_quota",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 12405, 41),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 12029, 37),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 12025, 37),
    ),
)

internal val Res.string.traffic_quota_badge: StringResource by
    lazy { init_traffic_quota_badge() }

/**
 * 43 bytes in all three files. In en it spans 12298 to 12340, directly after traffic_price.
 */
private fun init_traffic_quota_badge(): StringResource =
    StringResource(
  id = "string:traffic_quota_badge",
  key = "traffic_quota_badge",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 12298, 43),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 11926, 43),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 11922, 43),
    ),
)

internal val Res.string.traffic_quota_remaining_of: StringResource by
    lazy { init_traffic_quota_remaining_of() }

/**
 * In zh-TW this 58-byte entry covers 11970 to 12027, and traffic_quota starts at 12029.
 */
private fun init_traffic_quota_remaining_of(): StringResource =
    StringResource(
  id = "string:traffic_quota_remaining_of",
  key = "traffic_quota_remaining_of",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 12342, 62),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 11970, 58),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 11966, 58),
    ),
)

internal val Res.string.traffic_tier_active: StringResource by
    lazy { init_traffic_tier_active() }

/**
 * 63 bytes in all three files. In en it spans 12447 to 12509.
 */
private fun init_traffic_tier_active(): StringResource =
    StringResource(
  id = "string:traffic_tier_active",
  key = "traffic_tier_active",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 12447, 63),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 12067, 63),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 12063, 63),
    ),
)

internal val Res.string.traffic_tier_discount: StringResource by
    lazy { init_traffic_tier_discount() }

/**
 * 49 bytes in en against 45, raising en's lead over the default from 384 (12511 minus 12127) to
 * 388 at traffic_unit_price (12561 minus 12173).
 */
private fun init_traffic_tier_discount(): StringResource =
    StringResource(
  id = "string:traffic_tier_discount",
  key = "traffic_tier_discount",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 12511, 49),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 12131, 45),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 12127, 45),
    ),
)

internal val Res.string.traffic_unit_price: StringResource by
    lazy { init_traffic_unit_price() }

/**
 * 46 bytes in en against 50, so the en-over-default gap falls back to 384 at used_percent_reset
 * (12608 minus 12224).
 */
private fun init_traffic_unit_price(): StringResource =
    StringResource(
  id = "string:traffic_unit_price",
  key = "traffic_unit_price",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 12561, 46),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 12177, 50),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 12173, 50),
    ),
)

internal val Res.string.traffic_used_percent_reset: StringResource by
    lazy { init_traffic_used_percent_reset() }

/**
 * 74 bytes in en against 78, leaving a gap of 380 at view_logs (12683 minus 12303).
 */
private fun init_traffic_used_percent_reset(): StringResource =
    StringResource(
  id = "string:traffic_used_percent_reset",
  key = "traffic_used_percent_reset",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 12608, 74),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 12228, 78),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 12224, 78),
    ),
)

internal val Res.string.traffic_view_logs: StringResource by
    lazy { init_traffic_view_logs() }

/**
 * 41 bytes in all three files. In en it covers 12683 to 12723.
 */
private fun init_traffic_view_logs(): StringResource =
    StringResource(
  id = "string:traffic_view_logs",
  key = "traffic_view_logs",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 12683, 41),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 12307, 41),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 12303, 41),
    ),
)

internal val Res.string.traffic_voucher_exchange: StringResource by
    lazy { init_traffic_voucher_exchange() }

/**
 * 64 bytes in en against 52, a 12-byte jump: en's lead over the default goes from 380 to 392 at
 * voucher_total (12790 minus 12398).
 */
private fun init_traffic_voucher_exchange(): StringResource =
    StringResource(
  id = "string:traffic_voucher_exchange",
  key = "traffic_voucher_exchange",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 12725, 64),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 12349, 52),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 12345, 52),
    ),
)

internal val Res.string.traffic_voucher_total: StringResource by
    lazy { init_traffic_voucher_total() }

/**
 * 53 bytes in en against 57, so the gap falls to 388 at unit_price (12844 minus 12456).
 */
private fun init_traffic_voucher_total(): StringResource =
    StringResource(
  id = "string:traffic_voucher_total",
  key = "traffic_voucher_total",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 12790, 53),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 12402, 57),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 12398, 57),
    ),
)

/**
 * A key without the traffic_ or vip_ prefix, separate from traffic_unit_price: en 12844 for 38
 * bytes here, against 12561 for 46 bytes there.
 */
internal val Res.string.unit_price: StringResource by
    lazy { init_unit_price() }

private fun init_unit_price(): StringResource =
    StringResource(
  id = "string:unit_price",
  key = "unit_price",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 12844, 38),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 12460, 42),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 12456, 42),
    ),
)

internal val Res.string.vip_agreement: StringResource by
    lazy { init_vip_agreement() }

/**
 * Follows vip_agreement_link in all three files. In en, the link entry covers 12883 to 12960, and
 * this one starts at 12962 with 57 bytes, against 41 in the other two.
 */
private fun init_vip_agreement(): StringResource =
    StringResource(
  id = "string:vip_agreement",
  key = "vip_agreement",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 12962, 57),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 12582, 41),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 12578, 41),
    ),
)

internal val Res.string.vip_agreement_link: StringResource by
    lazy { init_vip_agreement_link() }

/**
 * 78 bytes in every file. In en it covers 12883 to 12960, so it sits before vip_agreement despite
 * coming after it in the map.
 */
private fun init_vip_agreement_link(): StringResource =
    StringResource(
  id = "string:vip_agreement_link",
  key = "vip_agreement_link",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 12883, 78),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 12503, 78),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 12499, 78),
    ),
)

internal val Res.string.vip_badge_diamond: StringResource by
    lazy { init_vip_badge_diamond() }

/**
 * en's lead over the default file reaches 400 here (13020 minus 12620). That is 16 more than at
 * vip_agreement, whose en entry is 57 bytes against the default's 41.
 */
private fun init_vip_badge_diamond(): StringResource =
    StringResource(
  id = "string:vip_badge_diamond",
  key = "vip_badge_diamond",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 13020, 37),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 12624, 33),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 12620, 33),
    ),
)

internal val Res.string.vip_badge_gold: StringResource by
    lazy { init_vip_badge_gold() }

/**
 * 30 bytes in every file, at 13058, 12658 and 12654.
 */
private fun init_vip_badge_gold(): StringResource =
    StringResource(
  id = "string:vip_badge_gold",
  key = "vip_badge_gold",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 13058, 30),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 12658, 30),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 12654, 30),
    ),
)

internal val Res.string.vip_badge_platinum: StringResource by
    lazy { init_vip_badge_platinum() }

/**
 * 38 bytes in en against 34, moving the en-over-default gap from 404 to 408 at vip_badge_silver
 * (13128 minus 12720).
 */
private fun init_vip_badge_platinum(): StringResource =
    StringResource(
  id = "string:vip_badge_platinum",
  key = "vip_badge_platinum",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 13089, 38),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 12689, 34),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 12685, 34),
    ),
)

internal val Res.string.vip_badge_silver: StringResource by
    lazy { init_vip_badge_silver() }

/**
 * 36 bytes in en against 32, so the gap is 412 at vip_benefit_compensation (13165 minus 12753).
 */
private fun init_vip_badge_silver(): StringResource =
    StringResource(
  id = "string:vip_badge_silver",
  key = "vip_badge_silver",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 13128, 36),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 12724, 32),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 12720, 32),
    ),
)

internal val Res.string.vip_benefit_compensation: StringResource by
    lazy { init_vip_benefit_compensation() }

/**
 * 60 bytes in en against 48, raising the gap to 424 at dedicated_support (13226 minus 12802).
 */
private fun init_vip_benefit_compensation(): StringResource =
    StringResource(
  id = "string:vip_benefit_compensation",
  key = "vip_benefit_compensation",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 13165, 60),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 12757, 48),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 12753, 48),
    ),
)

internal val Res.string.vip_benefit_dedicated_support: StringResource by
    lazy { init_vip_benefit_dedicated_support() }

/**
 * 61 bytes in en against 53, raising the gap to 432 at file_preview (13288 minus 12856).
 */
private fun init_vip_benefit_dedicated_support(): StringResource =
    StringResource(
  id = "string:vip_benefit_dedicated_support",
  key = "vip_benefit_dedicated_support",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 13226, 61),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 12806, 53),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 12802, 53),
    ),
)

internal val Res.string.vip_benefit_file_preview: StringResource by
    lazy { init_vip_benefit_file_preview() }

/**
 * 48 bytes in all three files. In en it covers 13288 to 13335.
 */
private fun init_vip_benefit_file_preview(): StringResource =
    StringResource(
  id = "string:vip_benefit_file_preview",
  key = "vip_benefit_file_preview",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 13288, 48),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 12860, 48),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 12856, 48),
    ),
)

internal val Res.string.vip_benefit_file_recovery: StringResource by
    lazy { init_vip_benefit_file_recovery() }

/**
 * 53 bytes in en against 49, raising the gap to 436 at per_month (13391 minus 12955).
 */
private fun init_vip_benefit_file_recovery(): StringResource =
    StringResource(
  id = "string:vip_benefit_file_recovery",
  key = "vip_benefit_file_recovery",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 13337, 53),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 12909, 49),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 12905, 49),
    ),
)

internal val Res.string.vip_benefit_per_month: StringResource by
    lazy { init_vip_benefit_per_month() }

/**
 * 41 bytes in every file. In zh-TW it covers 12959 to 12999, with priority_support at 13001.
 */
private fun init_vip_benefit_per_month(): StringResource =
    StringResource(
  id = "string:vip_benefit_per_month",
  key = "vip_benefit_per_month",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 13391, 41),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 12959, 41),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 12955, 41),
    ),
)

internal val Res.string.vip_benefit_priority_support: StringResource by
    lazy { init_vip_benefit_priority_support() }

/**
 * 60 bytes in en against 52, raising the gap to 444 at remove_ads (13494 minus 13050).
 */
private fun init_vip_benefit_priority_support(): StringResource =
    StringResource(
  id = "string:vip_benefit_priority_support",
  key = "vip_benefit_priority_support",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 13433, 60),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 13001, 52),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 12997, 52),
    ),
)

internal val Res.string.vip_benefit_remove_ads: StringResource by
    lazy { init_vip_benefit_remove_ads() }

/**
 * 42 bytes in every file, at 13494, 13054 and 13050.
 */
private fun init_vip_benefit_remove_ads(): StringResource =
    StringResource(
  id = "string:vip_benefit_remove_ads",
  key = "vip_benefit_remove_ads",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 13494, 42),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 13054, 42),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 13050, 42),
    ),
)

internal val Res.string.vip_benefit_sla: StringResource by
    lazy { init_vip_benefit_sla() }

/**
 * 43 bytes in en against 35, raising the gap to 452 at vip_benefit_vip_support (13581 minus
 * 13129).
 */
private fun init_vip_benefit_sla(): StringResource =
    StringResource(
  id = "string:vip_benefit_sla",
  key = "vip_benefit_sla",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 13537, 43),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 13097, 35),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 13093, 35),
    ),
)

internal val Res.string.vip_benefit_vip_support: StringResource by
    lazy { init_vip_benefit_vip_support() }

/**
 * 47 bytes in every file. In the default file it covers 13129 to 13175, with vip_card_brand at
 * 13177.
 */
private fun init_vip_benefit_vip_support(): StringResource =
    StringResource(
  id = "string:vip_benefit_vip_support",
  key = "vip_benefit_vip_support",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 13581, 47),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 13133, 47),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 13129, 47),
    ),
)

internal val Res.string.vip_card_brand: StringResource by
    lazy { init_vip_card_brand() }

/**
 * 38 bytes in every file. In en it spans 13629 to 13666.
 */
private fun init_vip_card_brand(): StringResource =
    StringResource(
  id = "string:vip_card_brand",
  key = "vip_card_brand",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 13629, 38),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 13181, 38),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 13177, 38),
    ),
)

internal val Res.string.vip_coupon_discount: StringResource by
    lazy { init_vip_coupon_discount() }

/**
 * 35 bytes in en against 39, dropping the gap to 448 at duration_monthly (13704 minus 13256).
 */
private fun init_vip_coupon_discount(): StringResource =
    StringResource(
  id = "string:vip_coupon_discount",
  key = "vip_coupon_discount",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 13668, 35),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 13220, 39),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 13216, 39),
    ),
)

internal val Res.string.vip_duration_monthly: StringResource by
    lazy { init_vip_duration_monthly() }

/**
 * 40 bytes in en against 36, bringing the gap back to 452 at duration_yearly (13745 minus 13293).
 */
private fun init_vip_duration_monthly(): StringResource =
    StringResource(
  id = "string:vip_duration_monthly",
  key = "vip_duration_monthly",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 13704, 40),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 13260, 36),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 13256, 36),
    ),
)

internal val Res.string.vip_duration_yearly: StringResource by
    lazy { init_vip_duration_yearly() }

/**
 * 35 bytes in every file. In en it covers 13745 to 13779.
 */
private fun init_vip_duration_yearly(): StringResource =
    StringResource(
  id = "string:vip_duration_yearly",
  key = "vip_duration_yearly",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 13745, 35),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 13297, 35),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 13293, 35),
    ),
)

internal val Res.string.vip_footer_tip: StringResource by
    lazy { init_vip_footer_tip() }

/**
 * 118 bytes in en against 94, the largest jump among the vip_ keys: the gap rises by 24, to 476 at
 * original_price (13900 minus 13424).
 */
private fun init_vip_footer_tip(): StringResource =
    StringResource(
  id = "string:vip_footer_tip",
  key = "vip_footer_tip",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 13781, 118),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 13333, 94),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 13329, 94),
    ),
)

internal val Res.string.vip_original_price: StringResource by
    lazy { init_vip_original_price() }

/**
 * 46 bytes in en against 34, raising the gap to 488 at vip_pay_now (13947 minus 13459).
 */
private fun init_vip_original_price(): StringResource =
    StringResource(
  id = "string:vip_original_price",
  key = "vip_original_price",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 13900, 46),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 13428, 34),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 13424, 34),
    ),
)

/**
 * Separate from traffic_pay_now, with its own id "string:vip_pay_now" and its own ranges.
 */
internal val Res.string.vip_pay_now: StringResource by
    lazy { init_vip_pay_now() }

/**
 * 31 bytes in en against 35, cutting the gap to 484 at vip_payable (13979 minus 13495).
 */
private fun init_vip_pay_now(): StringResource =
    StringResource(
  id = "string:vip_pay_now",
  key = "vip_pay_now",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 13947, 31),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 13463, 35),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 13459, 35),
    ),
)

internal val Res.string.vip_payable: StringResource by
    lazy { init_vip_payable() }

/**
 * 35 bytes in every file. In en it spans 13979 to 14013.
 */
private fun init_vip_payable(): StringResource =
    StringResource(
  id = "string:vip_payable",
  key = "vip_payable",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 13979, 35),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 13499, 35),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 13495, 35),
    ),
)

internal val Res.string.vip_plan_diamond: StringResource by
    lazy { init_vip_plan_diamond() }

/**
 * 44 bytes in every file, at 14015, 13535 and 13531.
 */
private fun init_vip_plan_diamond(): StringResource =
    StringResource(
  id = "string:vip_plan_diamond",
  key = "vip_plan_diamond",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 14015, 44),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 13535, 44),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 13531, 44),
    ),
)

internal val Res.string.vip_plan_free: StringResource by
    lazy { init_vip_plan_free() }

/**
 * 33 bytes in en against 37, cutting the gap to 480 at vip_plan_gold (14094 minus 13614).
 */
private fun init_vip_plan_free(): StringResource =
    StringResource(
  id = "string:vip_plan_free",
  key = "vip_plan_free",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 14060, 33),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 13580, 37),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 13576, 37),
    ),
)

internal val Res.string.vip_plan_gold: StringResource by
    lazy { init_vip_plan_gold() }

/**
 * 37 bytes in every file. In en it covers 14094 to 14130.
 */
private fun init_vip_plan_gold(): StringResource =
    StringResource(
  id = "string:vip_plan_gold",
  key = "vip_plan_gold",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 14094, 37),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 13618, 37),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 13614, 37),
    ),
)

internal val Res.string.vip_plan_not_available: StringResource by
    lazy { init_vip_plan_not_available() }

/**
 * 122 bytes in all three files, the longest length that all three share in this set. In en it
 * covers 14132 to 14253.
 */
private fun init_vip_plan_not_available(): StringResource =
    StringResource(
  id = "string:vip_plan_not_available",
  key = "vip_plan_not_available",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 14132, 122),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 13656, 122),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 13652, 122),
    ),
)

internal val Res.string.vip_plan_platinum: StringResource by
    lazy { init_vip_plan_platinum() }

/**
 * 45 bytes in every file. In en it spans 14255 to 14299.
 */
private fun init_vip_plan_platinum(): StringResource =
    StringResource(
  id = "string:vip_plan_platinum",
  key = "vip_plan_platinum",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 14255, 45),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 13779, 45),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 13775, 45),
    ),
)

internal val Res.string.vip_plan_silver: StringResource by
    lazy { init_vip_plan_silver() }

/**
 * 43 bytes in en against 39, raising the gap to 484 at vip_select_coupon (14345 minus 13861).
 */
private fun init_vip_plan_silver(): StringResource =
    StringResource(
  id = "string:vip_plan_silver",
  key = "vip_plan_silver",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 14301, 43),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 13825, 39),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 13821, 39),
    ),
)

internal val Res.string.vip_select_coupon: StringResource by
    lazy { init_vip_select_coupon() }

/**
 * 45 bytes in every file. In zh-TW it covers 13865 to 13909, with select_plan_first at 13911.
 */
private fun init_vip_select_coupon(): StringResource =
    StringResource(
  id = "string:vip_select_coupon",
  key = "vip_select_coupon",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 14345, 45),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 13865, 45),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 13861, 45),
    ),
)

internal val Res.string.vip_select_plan_first: StringResource by
    lazy { init_vip_select_plan_first() }

/**
 * 57 bytes in en against 53, raising the gap to 488 at vip_tier_diamond (14449 minus 13961).
 */
private fun init_vip_select_plan_first(): StringResource =
    StringResource(
  id = "string:vip_select_plan_first",
  key = "vip_select_plan_first",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 14391, 57),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 13911, 53),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 13907, 53),
    ),
)

internal val Res.string.vip_tier_diamond: StringResource by
    lazy { init_vip_tier_diamond() }

/**
 * 36 bytes in every file. In en it covers 14449 to 14484.
 */
private fun init_vip_tier_diamond(): StringResource =
    StringResource(
  id = "string:vip_tier_diamond",
  key = "vip_tier_diamond",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 14449, 36),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 13965, 36),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 13961, 36),
    ),
)

internal val Res.string.vip_tier_gold: StringResource by
    lazy { init_vip_tier_gold() }

/**
 * At 29 bytes in all three files, the shortest entry referenced in this set. In en it spans 14486
 * to 14514.
 */
private fun init_vip_tier_gold(): StringResource =
    StringResource(
  id = "string:vip_tier_gold",
  key = "vip_tier_gold",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 14486, 29),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 14002, 29),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 13998, 29),
    ),
)

internal val Res.string.vip_tier_platinum: StringResource by
    lazy { init_vip_tier_platinum() }

/**
 * 37 bytes in every file, at 14516, 14032 and 14028.
 */
private fun init_vip_tier_platinum(): StringResource =
    StringResource(
  id = "string:vip_tier_platinum",
  key = "vip_tier_platinum",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 14516, 37),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 14032, 37),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 14028, 37),
    ),
)

internal val Res.string.vip_tier_silver: StringResource by
    lazy { init_vip_tier_silver() }

/**
 * 31 bytes in every file. In the default file it covers 14066 to 14096, with vip_use_coupon at
 * 14098.
 */
private fun init_vip_tier_silver(): StringResource =
    StringResource(
  id = "string:vip_tier_silver",
  key = "vip_tier_silver",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 14554, 31),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 14070, 31),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 14066, 31),
    ),
)

internal val Res.string.vip_use_coupon: StringResource by
    lazy { init_vip_use_coupon() }

/**
 * 38 bytes in en against 42, cutting the gap to 484 at vip_use_wallet (14625 minus 14141).
 */
private fun init_vip_use_coupon(): StringResource =
    StringResource(
  id = "string:vip_use_coupon",
  key = "vip_use_coupon",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 14586, 38),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 14102, 42),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 14098, 42),
    ),
)

internal val Res.string.vip_use_wallet: StringResource by
    lazy { init_vip_use_wallet() }

/**
 * 42 bytes in en against 50, cutting the gap to 476 at vip_wallet_balance (14668 minus 14192).
 */
private fun init_vip_use_wallet(): StringResource =
    StringResource(
  id = "string:vip_use_wallet",
  key = "vip_use_wallet",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 14625, 42),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 14145, 50),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 14141, 50),
    ),
)

/**
 * Separate from wallet_balance: the two differ in key, id and every offset, for example en 14668
 * here against 14771 there.
 */
internal val Res.string.vip_wallet_balance: StringResource by
    lazy { init_vip_wallet_balance() }

/**
 * 46 bytes in en against 42, raising the gap to 480 at vip_wallet_discount (14715 minus 14235).
 */
private fun init_vip_wallet_balance(): StringResource =
    StringResource(
  id = "string:vip_wallet_balance",
  key = "vip_wallet_balance",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 14668, 46),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 14196, 42),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 14192, 42),
    ),
)

internal val Res.string.vip_wallet_discount: StringResource by
    lazy { init_vip_wallet_discount() }

/**
 * 55 bytes in en against 47, raising the gap to 488 at wallet_balance (14771 minus 14283).
 */
private fun init_vip_wallet_discount(): StringResource =
    StringResource(
  id = "string:vip_wallet_discount",
  key = "vip_wallet_discount",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 14715, 55),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 14239, 47),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 14235, 47),
    ),
)

internal val Res.string.wallet_balance: StringResource by
    lazy { init_wallet_balance() }

/**
 * 50 bytes in en against 42, raising the gap to 496 at wallet_frozen (14822 minus 14326).
 */
private fun init_wallet_balance(): StringResource =
    StringResource(
  id = "string:wallet_balance",
  key = "wallet_balance",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 14771, 50),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 14287, 42),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 14283, 42),
    ),
)

internal val Res.string.wallet_frozen: StringResource by
    lazy { init_wallet_frozen() }

/**
 * 37 bytes in en against 41, cutting the gap to 492 at wallet_log_balance (14860 minus 14368).
 */
private fun init_wallet_frozen(): StringResource =
    StringResource(
  id = "string:wallet_frozen",
  key = "wallet_frozen",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 14822, 37),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 14330, 41),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 14326, 41),
    ),
)

internal val Res.string.wallet_log_balance: StringResource by
    lazy { init_wallet_log_balance() }

/**
 * 54 bytes in every file. In en it covers 14860 to 14913.
 */
private fun init_wallet_log_balance(): StringResource =
    StringResource(
  id = "string:wallet_log_balance",
  key = "wallet_log_balance",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 14860, 54),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 14372, 54),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 14368, 54),
    ),
)

internal val Res.string.wallet_points_unit: StringResource by
    lazy { init_wallet_points_unit() }

/**
 * 42 bytes in en against 38, raising the gap to 496 at wallet_recharge_receive_hint (14958 minus
 * 14462).
 */
private fun init_wallet_points_unit(): StringResource =
    StringResource(
  id = "string:wallet_points_unit",
  key = "wallet_points_unit",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 14915, 42),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 14427, 38),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 14423, 38),
    ),
)

internal val Res.string.wallet_recharge_receive_hint: StringResource by
    lazy { init_wallet_recharge_receive_hint() }

/**
 * 52 bytes in every file. In en it covers 14958 to 15009, with wallet_tab_consumption at 15011.
 */
private fun init_wallet_recharge_receive_hint(): StringResource =
    StringResource(
  id = "string:wallet_recharge_receive_hint",
  key = "wallet_recharge_receive_hint",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 14958, 52),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 14466, 52),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 14462, 52),
    ),
)

internal val Res.string.wallet_tab_consumption: StringResource by
    lazy { init_wallet_tab_consumption() }

/**
 * 42 bytes in en against 46, cutting the gap to 492 at wallet_tab_coupons (15054 minus 14562).
 */
private fun init_wallet_tab_consumption(): StringResource =
    StringResource(
  id = "string:wallet_tab_consumption",
  key = "wallet_tab_consumption",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 15011, 42),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 14519, 46),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 14515, 46),
    ),
)

internal val Res.string.wallet_tab_coupons: StringResource by
    lazy { init_wallet_tab_coupons() }

/**
 * 38 bytes in every file. In en it covers 15054 to 15091.
 */
private fun init_wallet_tab_coupons(): StringResource =
    StringResource(
  id = "string:wallet_tab_coupons",
  key = "wallet_tab_coupons",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 15054, 38),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 14566, 38),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 14562, 38),
    ),
)

internal val Res.string.wallet_tab_invoices: StringResource by
    lazy { init_wallet_tab_invoices() }

/**
 * 39 bytes in en against 43, cutting the gap to 488 at wallet_tab_orders (15133 minus 14645).
 */
private fun init_wallet_tab_invoices(): StringResource =
    StringResource(
  id = "string:wallet_tab_invoices",
  key = "wallet_tab_invoices",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 15093, 39),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 14605, 43),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 14601, 43),
    ),
)

internal val Res.string.wallet_tab_orders: StringResource by
    lazy { init_wallet_tab_orders() }

/**
 * 33 bytes in en against 41, cutting the gap to 480 at wallet_tab_recharge (15167 minus 14687).
 */
private fun init_wallet_tab_orders(): StringResource =
    StringResource(
  id = "string:wallet_tab_orders",
  key = "wallet_tab_orders",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 15133, 33),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 14649, 41),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 14645, 41),
    ),
)

internal val Res.string.wallet_tab_recharge: StringResource by
    lazy { init_wallet_tab_recharge() }

/**
 * The last entry referenced here: en 15167 to 15205, zh-TW 14691 to 14733 and default 14687 to
 * 14729.
 */
private fun init_wallet_tab_recharge(): StringResource =
    StringResource(
  id = "string:wallet_tab_recharge",
  key = "wallet_tab_recharge",
  items = setOf(
    ResourceItem(
      setOf(LanguageQualifier("en")),
      "${MD}values-en/strings.commonMain.cvr", 15167, 39),
    ResourceItem(
      setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
      "${MD}values-zh-rTW/strings.commonMain.cvr", 14691, 43),
    ResourceItem(
      emptySet(),
      "${MD}values/strings.commonMain.cvr", 14687, 43),
    ),
)
