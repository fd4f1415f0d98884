/*
 * Declares the orders feature's string resources as lazily built StringResource values, and copies
 * each one into a caller's map under its key. Each value holds an id, a key and three ResourceItem
 * entries: one qualified by English, one by Chinese with region TW, and one with no qualifiers.
 * Each entry names a .cvr file under the MD prefix, plus a byte offset and a size inside that
 * file. The Compose resources library picks the entry whose qualifiers best match the running
 * environment and reads that byte range. Nothing is built until a property is first read, or until
 * _collectCommonMainString0Resources reads all of them.
 */
package anymore.feature_orders.generated.resources

import kotlin.collections.setOf
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Path prefix shared by every ResourceItem below. Each path is MD followed directly by a values
 * folder name and strings.commonMain.cvr, so the trailing slash is needed. Changing this value
 * moves the lookup location of all 66 strings at once.
 */
private const val MD = "composeResources/anymore.feature_orders.generated.resources/"

/**
 * Puts all 66 string resources into the given map, in alphabetical key order. Each map key equals
 * the key argument of its StringResource and the text after "string:" in its id. Reading each
 * Res.string property here runs its lazy initializer, so one call builds every resource. A key
 * already present in the map is overwritten, and callers must opt in to InternalResourceApi.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // A string needs both a property below and a put here. A property without a put can still be
  // read through Res.string but never appears in the map.
  map.put("amount_label", Res.string.amount_label)
  map.put("apply_invoice", Res.string.apply_invoice)
  map.put("back", Res.string.back)
  map.put("cancel", Res.string.cancel)
  map.put("cancel_order", Res.string.cancel_order)
  map.put("cancel_order_failed", Res.string.cancel_order_failed)
  map.put("confirm_pay", Res.string.confirm_pay)
  map.put("continue_pay", Res.string.continue_pay)
  map.put("detail_label_amount", Res.string.detail_label_amount)
  map.put("detail_label_email", Res.string.detail_label_email)
  map.put("detail_label_issued_at", Res.string.detail_label_issued_at)
  map.put("detail_label_reject_reason", Res.string.detail_label_reject_reason)
  map.put("detail_label_status", Res.string.detail_label_status)
  map.put("detail_label_tax_no", Res.string.detail_label_tax_no)
  map.put("detail_label_title", Res.string.detail_label_title)
  map.put("download_pdf", Res.string.download_pdf)
  map.put("empty_invoices", Res.string.empty_invoices)
  map.put("empty_orders", Res.string.empty_orders)
  map.put("enterprise_tax_required", Res.string.enterprise_tax_required)
  map.put("go_pay", Res.string.go_pay)
  map.put("invalid_email", Res.string.invalid_email)
  map.put("invalid_tax_no", Res.string.invalid_tax_no)
  map.put("invoice_apply_title", Res.string.invoice_apply_title)
  map.put("invoice_detail_title", Res.string.invoice_detail_title)
  map.put("invoice_email_label", Res.string.invoice_email_label)
  map.put("invoice_remark_label", Res.string.invoice_remark_label)
  map.put("invoice_status_issued", Res.string.invoice_status_issued)
  map.put("invoice_status_pending", Res.string.invoice_status_pending)
  map.put("invoice_status_rejected", Res.string.invoice_status_rejected)
  map.put("invoice_submit", Res.string.invoice_submit)
  map.put("invoice_tax_no_label", Res.string.invoice_tax_no_label)
  map.put("invoice_title_label", Res.string.invoice_title_label)
  map.put("invoice_title_required", Res.string.invoice_title_required)
  map.put("invoice_type_enterprise", Res.string.invoice_type_enterprise)
  map.put("invoice_type_personal", Res.string.invoice_type_personal)
  map.put("load_detail_failed", Res.string.load_detail_failed)
  map.put("load_failed", Res.string.load_failed)
  map.put("load_more", Res.string.load_more)
  map.put("load_payment_methods_failed", Res.string.load_payment_methods_failed)
  map.put("no_payment_methods", Res.string.no_payment_methods)
  map.put("order_cancelled", Res.string.order_cancelled)
  map.put("order_no_label", Res.string.order_no_label)
  map.put("order_preview", Res.string.order_preview)
  map.put("order_status_cancelled", Res.string.order_status_cancelled)
  map.put("order_status_expired", Res.string.order_status_expired)
  map.put("order_status_paid", Res.string.order_status_paid)
  map.put("order_status_pending", Res.string.order_status_pending)
  map.put("order_status_refunded", Res.string.order_status_refunded)
  map.put("orders_title", Res.string.orders_title)
  map.put("pay_amount", Res.string.pay_amount)
  map.put("pay_failed", Res.string.pay_failed)
  map.put("pay_success", Res.string.pay_success)
  map.put("paying", Res.string.paying)
  map.put("payment_incomplete", Res.string.payment_incomplete)
  map.put("qr_close", Res.string.qr_close)
  map.put("qr_scan", Res.string.qr_scan)
  map.put("qr_status", Res.string.qr_status)
  map.put("qr_title", Res.string.qr_title)
  map.put("qr_waiting", Res.string.qr_waiting)
  map.put("select_payment", Res.string.select_payment)
  map.put("select_payment_required", Res.string.select_payment_required)
  map.put("select_payment_title", Res.string.select_payment_title)
  map.put("submit_failed", Res.string.submit_failed)
  map.put("submit_success", Res.string.submit_success)
  map.put("tab_invoices", Res.string.tab_invoices)
  map.put("tab_orders", Res.string.tab_orders)
}

/**
 * Both the English and zh-TW items start at byte 10 with size 28, so each covers bytes 10 through
 * 37 of its file. The next entry starts at 39, one byte after this one ends, and the offsets below
 * keep that spacing.
 */
internal val Res.string.amount_label: StringResource by lazy {
      // In every entry below, the unqualified item uses the same offset and size as the zh-TW
      // item. Each offset counts only within its own file.
      StringResource("string:amount_label", "amount_label", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 10, 28),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 10, 28),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 28),
    ))
}

/**
 * English spans bytes 39–83 and zh-TW spans 39–75. The English text is 8 bytes longer, so from
 * here on English offsets run 8 ahead: back starts at 85 in English and at 77 in zh-TW.
 */
internal val Res.string.apply_invoice: StringResource by lazy {
      StringResource("string:apply_invoice", "apply_invoice", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 39, 45),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 39, 37),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 39, 37),
    ))
}

/**
 * English covers bytes 85–104 and zh-TW covers 77–96, still 8 apart. Entries are not stored in key
 * order: cancel_order_failed comes next in the files, before cancel_order and cancel.
 */
internal val Res.string.back: StringResource by lazy {
      StringResource("string:back", "back", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 85, 20),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 77, 20),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 77, 20),
    ))
}

/**
 * Stored after cancel_order in both files: English 203–224, zh-TW 187–208. Both sizes are 22, so
 * the 16-byte drift carries on to confirm_pay.
 */
internal val Res.string.cancel: StringResource by lazy {
      StringResource("string:cancel", "cancel", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 203, 22),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 187, 22),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 187, 22),
    ))
}

/**
 * English 166–201 and zh-TW 150–185, with equal sizes. The 16-byte drift here is the sum of the
 * extra 8 bytes from apply_invoice and from cancel_order_failed.
 */
internal val Res.string.cancel_order: StringResource by lazy {
      StringResource("string:cancel_order", "cancel_order", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 166, 36),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 150, 36),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 150, 36),
    ))
}

/**
 * English spans 106–164 with size 59, and zh-TW spans 98–148 with size 51. This second 8-byte
 * difference raises the drift to 16, so cancel_order starts at 166 versus 150.
 */
internal val Res.string.cancel_order_failed: StringResource by lazy {
      StringResource("string:cancel_order_failed", "cancel_order_failed", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 106, 59),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 98, 51),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 98, 51),
    ))
}

/**
 * English 226–264 with size 39, zh-TW 210–244 with size 35. The extra 4 English bytes push the
 * drift from 16 to 20, so continue_pay starts at 266 versus 246.
 */
internal val Res.string.confirm_pay: StringResource by lazy {
      StringResource("string:confirm_pay", "confirm_pay", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 226, 39),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 210, 35),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 210, 35),
    ))
}

/**
 * English 266–309 with size 44, zh-TW 246–281 with size 36. The drift grows by 8 to 28, so
 * detail_label_amount starts at 311 versus 283.
 */
internal val Res.string.continue_pay: StringResource by lazy {
      StringResource("string:continue_pay", "continue_pay", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 266, 44),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 246, 36),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 246, 36),
    ))
}

/**
 * Both texts are 35 bytes: English 311–345, zh-TW 283–317. Equal sizes leave the 28-byte drift
 * unchanged.
 */
internal val Res.string.detail_label_amount: StringResource by lazy {
      StringResource("string:detail_label_amount", "detail_label_amount", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 311, 35),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 283, 35),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 283, 35),
    ))
}

/**
 * Both are 34 bytes, at 347–380 in English and 319–352 in zh-TW. The drift stays 28.
 */
internal val Res.string.detail_label_email: StringResource by lazy {
      StringResource("string:detail_label_email", "detail_label_email", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 347, 34),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 319, 34),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 319, 34),
    ))
}

/**
 * Both are 46 bytes, at 382–427 in English and 354–399 in zh-TW.
 */
internal val Res.string.detail_label_issued_at: StringResource by lazy {
      StringResource("string:detail_label_issued_at", "detail_label_issued_at", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 382, 46),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 354, 46),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 354, 46),
    ))
}

/**
 * English spans 429–486 with size 58, and zh-TW spans 401–450 with size 50. The drift rises to 36.
 */
internal val Res.string.detail_label_reject_reason: StringResource by lazy {
      StringResource("string:detail_label_reject_reason", "detail_label_reject_reason", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 429, 58),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 401, 50),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 401, 50),
    ))
}

/**
 * Both are 35 bytes: English 488–522, zh-TW 452–486.
 */
internal val Res.string.detail_label_status: StringResource by lazy {
      StringResource("string:detail_label_status", "detail_label_status", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 488, 35),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 452, 35),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 452, 35),
    ))
}

/**
 * Offset 488 appears here for zh-TW and for detail_label_status in English. Offsets are only
 * meaningful together with their file path. Both texts are 35 bytes long.
 */
internal val Res.string.detail_label_tax_no: StringResource by lazy {
      StringResource("string:detail_label_tax_no", "detail_label_tax_no", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 524, 35),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 488, 35),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 488, 35),
    ))
}

/**
 * Both are 34 bytes, at 560–593 in English and 524–557 in zh-TW.
 */
internal val Res.string.detail_label_title: StringResource by lazy {
      StringResource("string:detail_label_title", "detail_label_title", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 560, 34),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 524, 34),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 524, 34),
    ))
}

/**
 * Both are 36 bytes, at 595–630 in English and 559–594 in zh-TW. The drift is still 36.
 */
internal val Res.string.download_pdf: StringResource by lazy {
      StringResource("string:download_pdf", "download_pdf", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 595, 36),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 559, 36),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 559, 36),
    ))
}

/**
 * Both are 38 bytes, at 632–669 in English and 596–633 in zh-TW.
 */
internal val Res.string.empty_invoices: StringResource by lazy {
      StringResource("string:empty_invoices", "empty_invoices", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 632, 38),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 596, 38),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 596, 38),
    ))
}

/**
 * Here the zh-TW text is the longer one: 36 bytes against 32. The drift shrinks from 36 to 32, so
 * enterprise_tax_required starts at 704 versus 672.
 */
internal val Res.string.empty_orders: StringResource by lazy {
      StringResource("string:empty_orders", "empty_orders", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 671, 32),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 635, 36),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 635, 36),
    ))
}

/**
 * English 704–778 with size 75, zh-TW 672–738 with size 67. The drift rises to 40.
 */
internal val Res.string.enterprise_tax_required: StringResource by lazy {
      StringResource("string:enterprise_tax_required", "enterprise_tax_required", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 704, 75),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 672, 67),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 672, 67),
    ))
}

/**
 * Both are 26 bytes, at 780–805 in English and 740–765 in zh-TW.
 */
internal val Res.string.go_pay: StringResource by lazy {
      StringResource("string:go_pay", "go_pay", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 780, 26),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 740, 26),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 740, 26),
    ))
}

/**
 * Both are 49 bytes, at 807–855 in English and 767–815 in zh-TW.
 */
internal val Res.string.invalid_email: StringResource by lazy {
      StringResource("string:invalid_email", "invalid_email", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 807, 49),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 767, 49),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 767, 49),
    ))
}

/**
 * Both are 50 bytes, at 857–906 in English and 817–866 in zh-TW. The drift is still 40.
 */
internal val Res.string.invalid_tax_no: StringResource by lazy {
      StringResource("string:invalid_tax_no", "invalid_tax_no", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 857, 50),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 817, 50),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 817, 50),
    ))
}

/**
 * English 908–958 with size 51, zh-TW 868–910 with size 43. The drift grows to 48.
 */
internal val Res.string.invoice_apply_title: StringResource by lazy {
      StringResource("string:invoice_apply_title", "invoice_apply_title", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 908, 51),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 868, 43),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 868, 43),
    ))
}

/**
 * English 960–1007 with size 48, zh-TW 912–955 with size 44. The drift grows to 52.
 */
internal val Res.string.invoice_detail_title: StringResource by lazy {
      StringResource("string:invoice_detail_title", "invoice_detail_title", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 960, 48),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 912, 44),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 912, 44),
    ))
}

/**
 * The zh-TW text is 8 bytes longer (43 against 35), which cuts the drift to 44:
 * invoice_remark_label starts at 1045 versus 1001.
 */
internal val Res.string.invoice_email_label: StringResource by lazy {
      StringResource("string:invoice_email_label", "invoice_email_label", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1009, 35),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 957, 43),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 957, 43),
    ))
}

/**
 * Both are 36 bytes, at 1045–1080 in English and 1001–1036 in zh-TW.
 */
internal val Res.string.invoice_remark_label: StringResource by lazy {
      StringResource("string:invoice_remark_label", "invoice_remark_label", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1045, 36),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1001, 36),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1001, 36),
    ))
}

/**
 * The zh-TW text is longer, 41 bytes against 37, so the drift falls to 40 at
 * invoice_status_pending (1120 versus 1080).
 */
internal val Res.string.invoice_status_issued: StringResource by lazy {
      StringResource("string:invoice_status_issued", "invoice_status_issued", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1082, 37),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1038, 41),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1038, 41),
    ))
}

/**
 * English 1120–1169 with size 50, zh-TW 1080–1121 with size 42. The drift rises to 48.
 */
internal val Res.string.invoice_status_pending: StringResource by lazy {
      StringResource("string:invoice_status_pending", "invoice_status_pending", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1120, 50),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1080, 42),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1080, 42),
    ))
}

/**
 * Both are 43 bytes, at 1171–1213 in English and 1123–1165 in zh-TW.
 */
internal val Res.string.invoice_status_rejected: StringResource by lazy {
      StringResource("string:invoice_status_rejected", "invoice_status_rejected", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1171, 43),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1123, 43),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1123, 43),
    ))
}

/**
 * English 1215–1260 with size 46, zh-TW 1167–1204 with size 38. The drift rises to 56.
 */
internal val Res.string.invoice_submit: StringResource by lazy {
      StringResource("string:invoice_submit", "invoice_submit", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1215, 46),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1167, 38),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1167, 38),
    ))
}

/**
 * English 1262–1329 with size 68, zh-TW 1206–1265 with size 60. The drift rises to 64.
 */
internal val Res.string.invoice_tax_no_label: StringResource by lazy {
      StringResource("string:invoice_tax_no_label", "invoice_tax_no_label", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1262, 68),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1206, 60),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1206, 60),
    ))
}

/**
 * English 1331–1377 with size 47, zh-TW 1267–1309 with size 43. The drift rises to 68.
 */
internal val Res.string.invoice_title_label: StringResource by lazy {
      StringResource("string:invoice_title_label", "invoice_title_label", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1331, 47),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1267, 43),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1267, 43),
    ))
}

/**
 * Both are 58 bytes, at 1379–1436 in English and 1311–1368 in zh-TW.
 */
internal val Res.string.invoice_title_required: StringResource by lazy {
      StringResource("string:invoice_title_required", "invoice_title_required", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1379, 58),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1311, 58),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1311, 58),
    ))
}

/**
 * English 1438–1480 with size 43, zh-TW 1370–1408 with size 39. The drift rises to 72.
 */
internal val Res.string.invoice_type_enterprise: StringResource by lazy {
      StringResource("string:invoice_type_enterprise", "invoice_type_enterprise", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1438, 43),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1370, 39),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1370, 39),
    ))
}

/**
 * English 1482–1522 with size 41, zh-TW 1410–1446 with size 37. The drift rises to 76.
 */
internal val Res.string.invoice_type_personal: StringResource by lazy {
      StringResource("string:invoice_type_personal", "invoice_type_personal", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1482, 41),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1410, 37),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1410, 37),
    ))
}

/**
 * English 1524–1581 with size 58, zh-TW 1448–1497 with size 50. The drift rises to 84.
 */
internal val Res.string.load_detail_failed: StringResource by lazy {
      StringResource("string:load_detail_failed", "load_detail_failed", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1524, 58),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1448, 50),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1448, 50),
    ))
}

/**
 * Both are 35 bytes, at 1583–1617 in English and 1499–1533 in zh-TW.
 */
internal val Res.string.load_failed: StringResource by lazy {
      StringResource("string:load_failed", "load_failed", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1583, 35),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1499, 35),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1499, 35),
    ))
}

/**
 * The zh-TW text is longer, 33 bytes against 29. The drift drops to 80, so the next entry starts
 * at 1649 versus 1569.
 */
internal val Res.string.load_more: StringResource by lazy {
      StringResource("string:load_more", "load_more", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1619, 29),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1535, 33),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1535, 33),
    ))
}

/**
 * English 1649–1723 with size 75, zh-TW 1569–1635 with size 67. The drift rises to 88.
 */
internal val Res.string.load_payment_methods_failed: StringResource by lazy {
      StringResource("string:load_payment_methods_failed", "load_payment_methods_failed", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1649, 75),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1569, 67),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1569, 67),
    ))
}

/**
 * English 1725–1790 with size 66, zh-TW 1637–1694 with size 58. The drift rises to 96.
 */
internal val Res.string.no_payment_methods: StringResource by lazy {
      StringResource("string:no_payment_methods", "no_payment_methods", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1725, 66),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1637, 58),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1637, 58),
    ))
}

/**
 * Both are 43 bytes, at 1792–1834 in English and 1696–1738 in zh-TW.
 */
internal val Res.string.order_cancelled: StringResource by lazy {
      StringResource("string:order_cancelled", "order_cancelled", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1792, 43),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1696, 43),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1696, 43),
    ))
}

/**
 * Both are 34 bytes, at 1836–1869 in English and 1740–1773 in zh-TW.
 */
internal val Res.string.order_no_label: StringResource by lazy {
      StringResource("string:order_no_label", "order_no_label", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1836, 34),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1740, 34),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1740, 34),
    ))
}

/**
 * Both are 37 bytes, at 1871–1907 in English and 1775–1811 in zh-TW.
 */
internal val Res.string.order_preview: StringResource by lazy {
      StringResource("string:order_preview", "order_preview", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1871, 37),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1775, 37),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1775, 37),
    ))
}

/**
 * Both are 42 bytes, at 1909–1950 in English and 1813–1854 in zh-TW.
 */
internal val Res.string.order_status_cancelled: StringResource by lazy {
      StringResource("string:order_status_cancelled", "order_status_cancelled", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1909, 42),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1813, 42),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1813, 42),
    ))
}

/**
 * Both are 40 bytes, at 1952–1991 in English and 1856–1895 in zh-TW. The drift is still 96.
 */
internal val Res.string.order_status_expired: StringResource by lazy {
      StringResource("string:order_status_expired", "order_status_expired", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1952, 40),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1856, 40),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1856, 40),
    ))
}

/**
 * The zh-TW text is longer, 37 bytes against 33. The drift falls to 92, so order_status_pending
 * starts at 2027 versus 1935.
 */
internal val Res.string.order_status_paid: StringResource by lazy {
      StringResource("string:order_status_paid", "order_status_paid", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1993, 33),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1897, 37),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1897, 37),
    ))
}

/**
 * English 2027–2074 with size 48, zh-TW 1935–1974 with size 40. The drift rises to 100.
 */
internal val Res.string.order_status_pending: StringResource by lazy {
      StringResource("string:order_status_pending", "order_status_pending", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2027, 48),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1935, 40),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1935, 40),
    ))
}

/**
 * Both are 41 bytes, at 2076–2116 in English and 1976–2016 in zh-TW.
 */
internal val Res.string.order_status_refunded: StringResource by lazy {
      StringResource("string:order_status_refunded", "order_status_refunded", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2076, 41),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1976, 41),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1976, 41),
    ))
}

/**
 * The zh-TW text is longer, 36 bytes against 32. The drift drops to 96, so pay_amount starts at
 * 2151 versus 2055.
 */
internal val Res.string.orders_title: StringResource by lazy {
      StringResource("string:orders_title", "orders_title", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2118, 32),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2018, 36),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2018, 36),
    ))
}

/**
 * The zh-TW text is 8 bytes longer (46 against 38). The drift drops to 88, so pay_failed starts at
 * 2190 versus 2102.
 */
internal val Res.string.pay_amount: StringResource by lazy {
      StringResource("string:pay_amount", "pay_amount", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2151, 38),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2055, 46),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2055, 46),
    ))
}

/**
 * English 2190–2227 with size 38, zh-TW 2102–2135 with size 34. The drift rises to 92.
 */
internal val Res.string.pay_failed: StringResource by lazy {
      StringResource("string:pay_failed", "pay_failed", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2190, 38),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2102, 34),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2102, 34),
    ))
}

/**
 * English 2229–2271 with size 43, zh-TW 2137–2171 with size 35. The drift rises to 100.
 */
internal val Res.string.pay_success: StringResource by lazy {
      StringResource("string:pay_success", "pay_success", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2229, 43),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2137, 35),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2137, 35),
    ))
}

/**
 * English 2273–2314 with size 42, zh-TW 2173–2202 with size 30. The 12-byte difference lifts the
 * drift to 112.
 */
internal val Res.string.paying: StringResource by lazy {
      StringResource("string:paying", "paying", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2273, 42),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2173, 30),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2173, 30),
    ))
}

/**
 * Both are 62 bytes, at 2316–2377 in English and 2204–2265 in zh-TW.
 */
internal val Res.string.payment_incomplete: StringResource by lazy {
      StringResource("string:payment_incomplete", "payment_incomplete", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2316, 62),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2204, 62),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2204, 62),
    ))
}

/**
 * Both are 24 bytes, at 2379–2402 in English and 2267–2290 in zh-TW.
 */
internal val Res.string.qr_close: StringResource by lazy {
      StringResource("string:qr_close", "qr_close", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2379, 24),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2267, 24),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2267, 24),
    ))
}

/**
 * The zh-TW text is 16 bytes longer (59 against 43). The drift falls from 112 to 96, so qr_status
 * starts at 2448 versus 2352.
 */
internal val Res.string.qr_scan: StringResource by lazy {
      StringResource("string:qr_scan", "qr_scan", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2404, 43),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2292, 59),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2292, 59),
    ))
}

/**
 * The zh-TW text is longer, 45 bytes against 33. The drift falls to 84, so qr_title starts at 2482
 * versus 2398.
 */
internal val Res.string.qr_status: StringResource by lazy {
      StringResource("string:qr_status", "qr_status", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2448, 33),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2352, 45),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2352, 45),
    ))
}

/**
 * The zh-TW text is longer, 40 bytes against 36. The drift falls to 80, so qr_waiting starts at
 * 2519 versus 2439.
 */
internal val Res.string.qr_title: StringResource by lazy {
      StringResource("string:qr_title", "qr_title", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2482, 36),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2398, 40),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2398, 40),
    ))
}

/**
 * English 2519–2568 with size 50, zh-TW 2439–2484 with size 46. The drift is 84 at the next stored
 * entry, which is select_payment_required rather than select_payment.
 */
internal val Res.string.qr_waiting: StringResource by lazy {
      StringResource("string:qr_waiting", "qr_waiting", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2519, 50),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2439, 46),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2439, 46),
    ))
}

/**
 * Stored after select_payment_title in both files. English covers 2691–2732 and zh-TW covers
 * 2599–2636, and the English text is 4 bytes longer.
 */
internal val Res.string.select_payment: StringResource by lazy {
      StringResource("string:select_payment", "select_payment", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2691, 42),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2599, 38),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2599, 38),
    ))
}

/**
 * First of the three select_payment entries in the files: English 2570–2632, zh-TW 2486–2544. The
 * English text is 4 bytes longer, raising the drift to 88.
 */
internal val Res.string.select_payment_required: StringResource by lazy {
      StringResource("string:select_payment_required", "select_payment_required", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2570, 63),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2486, 59),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2486, 59),
    ))
}

/**
 * English 2634–2689 with size 56, zh-TW 2546–2597 with size 52. This brings the drift to 92 before
 * select_payment.
 */
internal val Res.string.select_payment_title: StringResource by lazy {
      StringResource("string:select_payment_title", "select_payment_title", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2634, 56),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2546, 52),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2546, 52),
    ))
}

/**
 * English 2734–2774 with size 41, zh-TW 2638–2674 with size 37. The drift reaches 100.
 */
internal val Res.string.submit_failed: StringResource by lazy {
      StringResource("string:submit_failed", "submit_failed", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2734, 41),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2638, 37),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2638, 37),
    ))
}

/**
 * English 2776–2829 with size 54, zh-TW 2676–2713 with size 38. The 16-byte difference lifts the
 * drift to 116.
 */
internal val Res.string.submit_success: StringResource by lazy {
      StringResource("string:submit_success", "submit_success", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2776, 54),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2676, 38),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2676, 38),
    ))
}

/**
 * English 2831–2862 with size 32, zh-TW 2715–2742 with size 28. The drift reaches 120.
 */
internal val Res.string.tab_invoices: StringResource by lazy {
      StringResource("string:tab_invoices", "tab_invoices", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2831, 32),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2715, 28),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2715, 28),
    ))
}

/**
 * This is the last entry by offset in both files. Both texts are 26 bytes: English ends at byte
 * 2889 and zh-TW ends at byte 2769.
 */
internal val Res.string.tab_orders: StringResource by lazy {
      StringResource("string:tab_orders", "tab_orders", setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2864, 26),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2744, 26),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2744, 26),
    ))
}
