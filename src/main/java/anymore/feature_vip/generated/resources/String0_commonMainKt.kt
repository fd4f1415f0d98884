/*
 * Declares one hundred string resources. Each is a StringResource that points at three byte ranges
 * in string tables: one for English, one for Chinese with the Taiwan region, and one with no
 * qualifiers. Each resource sits in a private Lazy and is exposed through an extension property on
 * Res.string that delegates to it, so nothing is built until that property is first read. The
 * internal collector at the end reads every property in turn and stores it in a caller's map under
 * its plain key, which forces each Lazy to initialize. Apart from the path prefix and the Lazy
 * holders, no state is shared, and calls need no particular order.
 */
package anymore.feature_vip.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Prefix placed in front of each file path below, so every ResourceItem names a file under this
 * one directory. It has to end in a slash, because the folder name is appended straight after it:
 * prefix plus "values-en/strings.commonMain.cvr" gives the English table. As a const val, its
 * value is fixed at compile time.
 */
private const val MD: String = "composeResources/anymore.feature_vip.generated.resources/"

/**
 * Kotlin's lazy with no mode argument uses synchronized initialization. If two threads read the
 * property at once, the block still runs a single time and both get the same StringResource. The
 * holder is private, so code outside this file reaches it only through the extension property
 * declared below it. Every later resource repeats this shape, so this holds for all of them.
 */
private val amount_label_lazy: Lazy<StringResource> = lazy {
      // The first argument is the resource id with a "string:" prefix, the second is the key, and
      // the third is the set of candidate items. Each ResourceItem carries qualifiers, a file
      // path, a byte offset and a byte length. Ranges in the comments below are written as start
      // to end, where end is offset plus length, and in every table the next entry begins one byte
      // after that end. Here all three files hold this entry at 10 to 38, and the next entry
      // starts at 39.
      StringResource("string:amount_label", "amount_label", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 10, 28),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 10, 28),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 28),
      ))
    }

/**
 * Reading Res.string.amount_label calls getValue on the Lazy. The first read builds the
 * StringResource and every later read returns that same instance. Renaming this property leaves
 * the key "amount_label" inside the StringResource untouched, and the collector below uses its own
 * literal, so the three names only agree while they are edited together.
 */
public val Res.string.amount_label: StringResource by amount_label_lazy

/**
 * app_name shows how the tables drift apart. English spans 39 to 71 (32 bytes), while the Chinese
 * and default tables span 39 to 75 (36 bytes). Because of those four extra bytes, the next entry
 * starts at 72 in English but at 76 in the other two. An offset therefore belongs to its own file
 * only and cannot be reused for another language.
 */
private val app_name_lazy: Lazy<StringResource> = lazy {
      // At lookup, the library compares these qualifier sets with the current environment. An
      // English locale takes the "en" item, Chinese with region TW takes the item qualified with
      // "zh" and "TW", and a language with no matching item, such as French, falls back to the
      // item whose qualifier set is empty.
      StringResource("string:app_name", "app_name", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 39, 32),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 39, 36),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 39, 36),
      ))
    }

/**
 * Like every property here, this is read-only and has no backing field of its own; the delegate
 * supplies the value on each read.
 */
public val Res.string.app_name: StringResource by app_name_lazy

/**
 * apply_invoice: English 72 to 117, the others 76 to 113. The Chinese and default tables started
 * four bytes ahead, but English's 45-byte entry is eight bytes longer than their 37-byte one.
 * English therefore leaves this entry four bytes ahead, at 118 against 114.
 */
private val apply_invoice_lazy: Lazy<StringResource> = lazy {
      StringResource("string:apply_invoice", "apply_invoice", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 72, 45),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 76, 37),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 76, 37),
      ))
    }

public val Res.string.apply_invoice: StringResource by apply_invoice_lazy

/**
 * auto_renew is 34 bytes in every file, so English's four-byte lead carries through unchanged:
 * English 118 to 152, the others 114 to 148.
 */
private val auto_renew_lazy: Lazy<StringResource> = lazy {
      StringResource("string:auto_renew", "auto_renew", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 118, 34),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 114, 34),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 114, 34),
      ))
    }

public val Res.string.auto_renew: StringResource by auto_renew_lazy

/**
 * available_traffic: English 153 to 202, the others 149 to 190. The next entry in file order is
 * not cancel but cancel_order_confirm_message, at 203 and 191.
 */
private val available_traffic_lazy: Lazy<StringResource> = lazy {
      StringResource("string:available_traffic", "available_traffic", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 153, 49),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 149, 41),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 149, 41),
      ))
    }

public val Res.string.available_traffic: StringResource by available_traffic_lazy

/**
 * cancel sits at 364 to 386 in all three files, right after cancel_order ends at 363, not after
 * available_traffic. Entries in the tables follow a different order from the declarations here.
 * Offsets therefore do not rise steadily down this file, and an entry's position cannot be worked
 * out from the declaration just above it.
 */
private val cancel_lazy: Lazy<StringResource> = lazy {
      StringResource("string:cancel", "cancel", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 364, 22),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 364, 22),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 364, 22),
      ))
    }

public val Res.string.cancel: StringResource by cancel_lazy

/**
 * cancel_order: 327 to 363 in every file. It comes directly after cancel_order_confirm_title ends
 * at 326 and directly before cancel at 364.
 */
private val cancel_order_lazy: Lazy<StringResource> = lazy {
      StringResource("string:cancel_order", "cancel_order", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 327, 36),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 327, 36),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 327, 36),
      ))
    }

public val Res.string.cancel_order: StringResource by cancel_order_lazy

/**
 * cancel_order_confirm_message: English 203 + 72 = 275, and the Chinese and default tables 191 +
 * 84 = 275. Both groups end on the same byte and realign here. From this entry through close, all
 * three files use the same offsets and lengths.
 */
private val cancel_order_confirm_message_lazy: Lazy<StringResource> = lazy {
      StringResource("string:cancel_order_confirm_message", "cancel_order_confirm_message", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 203, 72),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 191, 84),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 191, 84),
      ))
    }

public val Res.string.cancel_order_confirm_message: StringResource by cancel_order_confirm_message_lazy

/**
 * cancel_order_confirm_title: bytes 276 to 326 in every file, 50 long. It is the first entry after
 * the realignment at 275.
 */
private val cancel_order_confirm_title_lazy: Lazy<StringResource> = lazy {
      StringResource("string:cancel_order_confirm_title", "cancel_order_confirm_title", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 276, 50),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 276, 50),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 276, 50),
      ))
    }

public val Res.string.cancel_order_confirm_title: StringResource by cancel_order_confirm_title_lazy

/**
 * cannot_receive: 387 + 38 = 425 in all three files. It follows cancel, which ends at 386.
 */
private val cannot_receive_lazy: Lazy<StringResource> = lazy {
      StringResource("string:cannot_receive", "cannot_receive", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 387, 38),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 387, 38),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 387, 38),
      ))
    }

public val Res.string.cannot_receive: StringResource by cannot_receive_lazy

/**
 * clear: 426 to 447 and 21 bytes long, identical in all three files.
 */
private val clear_lazy: Lazy<StringResource> = lazy {
      StringResource("string:clear", "clear", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 426, 21),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 426, 21),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 426, 21),
      ))
    }

public val Res.string.clear: StringResource by clear_lazy

/**
 * close: 448 to 469. Its 21-byte length matches clear's, so the files stay in lockstep up to the
 * next entry.
 */
private val close_lazy: Lazy<StringResource> = lazy {
      StringResource("string:close", "close", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 448, 21),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 448, 21),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 448, 21),
      ))
    }

public val Res.string.close: StringResource by close_lazy

/**
 * confirm: both groups start at 470, but English spans 27 bytes to 497 and the others 23 bytes to
 * 493. This reopens a four-byte difference in English's favour.
 */
private val confirm_lazy: Lazy<StringResource> = lazy {
      StringResource("string:confirm", "confirm", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 470, 27),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 470, 23),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 470, 23),
      ))
    }

public val Res.string.confirm: StringResource by confirm_lazy

/**
 * continue_pay: English 498 + 44 = 542, the others 494 + 36 = 530. English now leads by twelve
 * bytes, with the next entry at 543 against 531.
 */
private val continue_pay_lazy: Lazy<StringResource> = lazy {
      StringResource("string:continue_pay", "continue_pay", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 498, 44),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 494, 36),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 494, 36),
      ))
    }

public val Res.string.continue_pay: StringResource by continue_pay_lazy

/**
 * coupon_expires: English 543 + 54 = 597, the others 531 + 58 = 589. The longer non-English entry
 * narrows the lead to eight bytes.
 */
private val coupon_expires_lazy: Lazy<StringResource> = lazy {
      StringResource("string:coupon_expires", "coupon_expires", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 543, 54),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 531, 58),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 531, 58),
      ))
    }

public val Res.string.coupon_expires: StringResource by coupon_expires_lazy

/**
 * coupon_remaining: English 598 + 48 = 646, the others 590 + 52 = 642. The lead shrinks to four
 * bytes.
 */
private val coupon_remaining_lazy: Lazy<StringResource> = lazy {
      StringResource("string:coupon_remaining", "coupon_remaining", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 598, 48),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 590, 52),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 590, 52),
      ))
    }

public val Res.string.coupon_remaining: StringResource by coupon_remaining_lazy

/**
 * coupon_tab_center: English 647 + 45 = 692, the others 643 + 41 = 684. The lead is back to eight
 * bytes.
 */
private val coupon_tab_center_lazy: Lazy<StringResource> = lazy {
      StringResource("string:coupon_tab_center", "coupon_tab_center", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 647, 45),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 643, 41),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 643, 41),
      ))
    }

public val Res.string.coupon_tab_center: StringResource by coupon_tab_center_lazy

/**
 * coupon_tab_exchange: English 693 + 43 = 736, the others 685 + 39 = 724. The lead grows to twelve
 * bytes.
 */
private val coupon_tab_exchange_lazy: Lazy<StringResource> = lazy {
      StringResource("string:coupon_tab_exchange", "coupon_tab_exchange", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 693, 43),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 685, 39),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 685, 39),
      ))
    }

public val Res.string.coupon_tab_exchange: StringResource by coupon_tab_exchange_lazy

/**
 * coupon_tab_mine: English 737 + 39 = 776, the others 725 + 35 = 760. The lead is sixteen, with
 * the next entry at 777 against 761.
 */
private val coupon_tab_mine_lazy: Lazy<StringResource> = lazy {
      StringResource("string:coupon_tab_mine", "coupon_tab_mine", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 737, 39),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 725, 35),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 725, 35),
      ))
    }

public val Res.string.coupon_tab_mine: StringResource by coupon_tab_mine_lazy

/**
 * current_member is 38 bytes in every file: English 777 to 815, the others 761 to 799. The
 * sixteen-byte lead holds.
 */
private val current_member_lazy: Lazy<StringResource> = lazy {
      StringResource("string:current_member", "current_member", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 777, 38),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 761, 38),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 761, 38),
      ))
    }

public val Res.string.current_member: StringResource by current_member_lazy

/**
 * days_remaining is 42 bytes everywhere: English 816 to 858, the others 800 to 842.
 */
private val days_remaining_lazy: Lazy<StringResource> = lazy {
      StringResource("string:days_remaining", "days_remaining", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 816, 42),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 800, 42),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 800, 42),
      ))
    }

public val Res.string.days_remaining: StringResource by days_remaining_lazy

/**
 * detail_label_issued_at: English 859 + 42 = 901, the others 843 + 46 = 889. The lead drops to
 * twelve, with the next entry at 902 against 890.
 */
private val detail_label_issued_at_lazy: Lazy<StringResource> = lazy {
      StringResource("string:detail_label_issued_at", "detail_label_issued_at", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 859, 42),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 843, 46),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 843, 46),
      ))
    }

public val Res.string.detail_label_issued_at: StringResource by detail_label_issued_at_lazy

/**
 * detail_label_reject_reason: English 902 + 54 = 956, the others 890 + 50 = 940. The lead returns
 * to sixteen, at 957 against 941.
 */
private val detail_label_reject_reason_lazy: Lazy<StringResource> = lazy {
      StringResource("string:detail_label_reject_reason", "detail_label_reject_reason", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 902, 54),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 890, 50),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 890, 50),
      ))
    }

public val Res.string.detail_label_reject_reason: StringResource by detail_label_reject_reason_lazy

/**
 * detail_label_status is 35 bytes in every file: English 957 to 992, the others 941 to 976.
 */
private val detail_label_status_lazy: Lazy<StringResource> = lazy {
      StringResource("string:detail_label_status", "detail_label_status", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 957, 35),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 941, 35),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 941, 35),
      ))
    }

public val Res.string.detail_label_status: StringResource by detail_label_status_lazy

/**
 * download_invoice: English 993 + 48 = 1041, the others 977 + 40 = 1017. The lead grows to 24, at
 * 1042 against 1018.
 */
private val download_invoice_lazy: Lazy<StringResource> = lazy {
      StringResource("string:download_invoice", "download_invoice", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 993, 48),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 977, 40),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 977, 40),
      ))
    }

public val Res.string.download_invoice: StringResource by download_invoice_lazy

/**
 * download_pdf is 36 bytes everywhere: English 1042 to 1078, the others 1018 to 1054.
 */
private val download_pdf_lazy: Lazy<StringResource> = lazy {
      StringResource("string:download_pdf", "download_pdf", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1042, 36),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1018, 36),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1018, 36),
      ))
    }

public val Res.string.download_pdf: StringResource by download_pdf_lazy

/**
 * empty_available_coupons is 59 bytes in every file: English 1079 to 1138, the others 1055 to
 * 1114.
 */
private val empty_available_coupons_lazy: Lazy<StringResource> = lazy {
      StringResource("string:empty_available_coupons", "empty_available_coupons", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1079, 59),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1055, 59),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1055, 59),
      ))
    }

public val Res.string.empty_available_coupons: StringResource by empty_available_coupons_lazy

/**
 * empty_center_coupons: English 1139 + 56 = 1195, the others 1115 + 64 = 1179. The lead falls to
 * 16, at 1196 against 1180.
 */
private val empty_center_coupons_lazy: Lazy<StringResource> = lazy {
      StringResource("string:empty_center_coupons", "empty_center_coupons", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1139, 56),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1115, 64),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1115, 64),
      ))
    }

public val Res.string.empty_center_coupons: StringResource by empty_center_coupons_lazy

/**
 * empty_consume_logs: English 1196 + 54 = 1250, the others 1180 + 50 = 1230. The lead rises to 20,
 * at 1251 against 1231.
 */
private val empty_consume_logs_lazy: Lazy<StringResource> = lazy {
      StringResource("string:empty_consume_logs", "empty_consume_logs", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1196, 54),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1180, 50),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1180, 50),
      ))
    }

public val Res.string.empty_consume_logs: StringResource by empty_consume_logs_lazy

/**
 * empty_invoices: English 1251 + 50 = 1301, the others 1231 + 54 = 1285. The lead is 16, at 1302
 * against 1286.
 */
private val empty_invoices_lazy: Lazy<StringResource> = lazy {
      StringResource("string:empty_invoices", "empty_invoices", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1251, 50),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1231, 54),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1231, 54),
      ))
    }

public val Res.string.empty_invoices: StringResource by empty_invoices_lazy

/**
 * empty_logs is 34 bytes in every file: English 1302 to 1336, the others 1286 to 1320.
 */
private val empty_logs_lazy: Lazy<StringResource> = lazy {
      StringResource("string:empty_logs", "empty_logs", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1302, 34),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1286, 34),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1286, 34),
      ))
    }

public val Res.string.empty_logs: StringResource by empty_logs_lazy

/**
 * empty_my_coupons: English 1337 + 40 = 1377, the others 1321 + 44 = 1365. The lead is 12, at 1378
 * against 1366.
 */
private val empty_my_coupons_lazy: Lazy<StringResource> = lazy {
      StringResource("string:empty_my_coupons", "empty_my_coupons", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1337, 40),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1321, 44),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1321, 44),
      ))
    }

public val Res.string.empty_my_coupons: StringResource by empty_my_coupons_lazy

/**
 * empty_orders: English 1378 + 32 = 1410, the others 1366 + 36 = 1402. The lead is 8, at 1411
 * against 1403.
 */
private val empty_orders_lazy: Lazy<StringResource> = lazy {
      StringResource("string:empty_orders", "empty_orders", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1378, 32),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1366, 36),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1366, 36),
      ))
    }

public val Res.string.empty_orders: StringResource by empty_orders_lazy

/**
 * empty_plans is 43 bytes everywhere: English 1411 to 1454, the others 1403 to 1446.
 */
private val empty_plans_lazy: Lazy<StringResource> = lazy {
      StringResource("string:empty_plans", "empty_plans", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1411, 43),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1403, 43),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1403, 43),
      ))
    }

public val Res.string.empty_plans: StringResource by empty_plans_lazy

/**
 * empty_recharge_logs is 51 bytes in every file: English 1455 to 1506, the others 1447 to 1498.
 */
private val empty_recharge_logs_lazy: Lazy<StringResource> = lazy {
      StringResource("string:empty_recharge_logs", "empty_recharge_logs", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1455, 51),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1447, 51),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1447, 51),
      ))
    }

public val Res.string.empty_recharge_logs: StringResource by empty_recharge_logs_lazy

/**
 * empty_traffic_vouchers: English 1507 + 58 = 1565, the others 1499 + 50 = 1549. The lead is 16,
 * at 1566 against 1550.
 */
private val empty_traffic_vouchers_lazy: Lazy<StringResource> = lazy {
      StringResource("string:empty_traffic_vouchers", "empty_traffic_vouchers", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1507, 58),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1499, 50),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1499, 50),
      ))
    }

public val Res.string.empty_traffic_vouchers: StringResource by empty_traffic_vouchers_lazy

/**
 * error_cancel_order: English 1566 + 58 = 1624, the others 1550 + 50 = 1600. The lead is 24, at
 * 1625 against 1601.
 */
private val error_cancel_order_lazy: Lazy<StringResource> = lazy {
      StringResource("string:error_cancel_order", "error_cancel_order", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1566, 58),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1550, 50),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1550, 50),
      ))
    }

public val Res.string.error_cancel_order: StringResource by error_cancel_order_lazy

/**
 * error_create_order: English 1625 + 58 = 1683, the others 1601 + 50 = 1651. The lead is 32, at
 * 1684 against 1652.
 */
private val error_create_order_lazy: Lazy<StringResource> = lazy {
      StringResource("string:error_create_order", "error_create_order", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1625, 58),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1601, 50),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1601, 50),
      ))
    }

public val Res.string.error_create_order: StringResource by error_create_order_lazy

/**
 * error_create_recharge_order: English 1684 + 75 = 1759, the others 1652 + 67 = 1719. The lead is
 * 40, at 1760 against 1720.
 */
private val error_create_recharge_order_lazy: Lazy<StringResource> = lazy {
      StringResource("string:error_create_recharge_order", "error_create_recharge_order", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1684, 75),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1652, 67),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1652, 67),
      ))
    }

public val Res.string.error_create_recharge_order: StringResource by error_create_recharge_order_lazy

/**
 * error_enter_exchange_code: English 1760 + 61 = 1821, the others 1720 + 57 = 1777. The lead is
 * 44, at 1822 against 1778.
 */
private val error_enter_exchange_code_lazy: Lazy<StringResource> = lazy {
      StringResource("string:error_enter_exchange_code", "error_enter_exchange_code", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1760, 61),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1720, 57),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1720, 57),
      ))
    }

public val Res.string.error_enter_exchange_code: StringResource by error_enter_exchange_code_lazy

/**
 * error_enter_traffic_voucher_code: English 1822 + 80 = 1902, the others 1778 + 76 = 1854. The
 * lead is 48, at 1903 against 1855.
 */
private val error_enter_traffic_voucher_code_lazy: Lazy<StringResource> = lazy {
      StringResource("string:error_enter_traffic_voucher_code", "error_enter_traffic_voucher_code", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1822, 80),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1778, 76),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1778, 76),
      ))
    }

public val Res.string.error_enter_traffic_voucher_code: StringResource by error_enter_traffic_voucher_code_lazy

/**
 * error_enterprise_tax_required has the widest gap so far: English 1903 + 93 = 1996, the others
 * 1855 + 73 = 1928. The lead jumps by twenty to 68, at 1997 against 1929.
 */
private val error_enterprise_tax_required_lazy: Lazy<StringResource> = lazy {
      StringResource("string:error_enterprise_tax_required", "error_enterprise_tax_required", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1903, 93),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1855, 73),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1855, 73),
      ))
    }

public val Res.string.error_enterprise_tax_required: StringResource by error_enterprise_tax_required_lazy

/**
 * error_exchange_failed: English 1997 + 49 = 2046, the others 1929 + 45 = 1974. The lead is 72, at
 * 2047 against 1975.
 */
private val error_exchange_failed_lazy: Lazy<StringResource> = lazy {
      StringResource("string:error_exchange_failed", "error_exchange_failed", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 1997, 49),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1929, 45),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1929, 45),
      ))
    }

public val Res.string.error_exchange_failed: StringResource by error_exchange_failed_lazy

/**
 * error_invalid_email: English 2047 + 63 = 2110, the others 1975 + 55 = 2030. The lead is 80, at
 * 2111 against 2031.
 */
private val error_invalid_email_lazy: Lazy<StringResource> = lazy {
      StringResource("string:error_invalid_email", "error_invalid_email", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2047, 63),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 1975, 55),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1975, 55),
      ))
    }

public val Res.string.error_invalid_email: StringResource by error_invalid_email_lazy

/**
 * error_invalid_recharge_amount is 73 bytes in every file: English 2111 to 2184, the others 2031
 * to 2104.
 */
private val error_invalid_recharge_amount_lazy: Lazy<StringResource> = lazy {
      StringResource("string:error_invalid_recharge_amount", "error_invalid_recharge_amount", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2111, 73),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2031, 73),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2031, 73),
      ))
    }

public val Res.string.error_invalid_recharge_amount: StringResource by error_invalid_recharge_amount_lazy

/**
 * error_invalid_tax_no: English 2185 + 64 = 2249, the others 2105 + 56 = 2161. The lead is 88, at
 * 2250 against 2162.
 */
private val error_invalid_tax_no_lazy: Lazy<StringResource> = lazy {
      StringResource("string:error_invalid_tax_no", "error_invalid_tax_no", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2185, 64),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2105, 56),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2105, 56),
      ))
    }

public val Res.string.error_invalid_tax_no: StringResource by error_invalid_tax_no_lazy

/**
 * error_invoice_submit_failed: English 2250 + 55 = 2305, the others 2162 + 51 = 2213. The lead is
 * 92, at 2306 against 2214.
 */
private val error_invoice_submit_failed_lazy: Lazy<StringResource> = lazy {
      StringResource("string:error_invoice_submit_failed", "error_invoice_submit_failed", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2250, 55),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2162, 51),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2162, 51),
      ))
    }

public val Res.string.error_invoice_submit_failed: StringResource by error_invoice_submit_failed_lazy

/**
 * error_invoice_title_required: English 2306 + 72 = 2378, the others 2214 + 64 = 2278. The lead
 * reaches 100, at 2379 against 2279.
 */
private val error_invoice_title_required_lazy: Lazy<StringResource> = lazy {
      StringResource("string:error_invoice_title_required", "error_invoice_title_required", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2306, 72),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2214, 64),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2214, 64),
      ))
    }

public val Res.string.error_invoice_title_required: StringResource by error_invoice_title_required_lazy

/**
 * error_load_balance: English 2379 + 58 = 2437, the others 2279 + 50 = 2329. The lead is 108, at
 * 2438 against 2330.
 */
private val error_load_balance_lazy: Lazy<StringResource> = lazy {
      StringResource("string:error_load_balance", "error_load_balance", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2379, 58),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2279, 50),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2279, 50),
      ))
    }

public val Res.string.error_load_balance: StringResource by error_load_balance_lazy

/**
 * error_load_coupon_center: English 2438 + 72 = 2510, the others 2330 + 64 = 2394. The lead is
 * 116, at 2511 against 2395.
 */
private val error_load_coupon_center_lazy: Lazy<StringResource> = lazy {
      StringResource("string:error_load_coupon_center", "error_load_coupon_center", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2438, 72),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2330, 64),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2330, 64),
      ))
    }

public val Res.string.error_load_coupon_center: StringResource by error_load_coupon_center_lazy

/**
 * error_load_coupons: English 2511 + 58 = 2569, the others 2395 + 54 = 2449. The lead is 120, at
 * 2570 against 2450.
 */
private val error_load_coupons_lazy: Lazy<StringResource> = lazy {
      StringResource("string:error_load_coupons", "error_load_coupons", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2511, 58),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2395, 54),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2395, 54),
      ))
    }

public val Res.string.error_load_coupons: StringResource by error_load_coupons_lazy

/**
 * error_load_invoice_detail: English 2570 + 73 = 2643, the others 2450 + 65 = 2515. The lead is
 * 128, at 2644 against 2516.
 */
private val error_load_invoice_detail_lazy: Lazy<StringResource> = lazy {
      StringResource("string:error_load_invoice_detail", "error_load_invoice_detail", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2570, 73),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2450, 65),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2450, 65),
      ))
    }

public val Res.string.error_load_invoice_detail: StringResource by error_load_invoice_detail_lazy

/**
 * error_load_invoices: English 2644 + 59 = 2703, the others 2516 + 51 = 2567. The lead is 136, at
 * 2704 against 2568.
 */
private val error_load_invoices_lazy: Lazy<StringResource> = lazy {
      StringResource("string:error_load_invoices", "error_load_invoices", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2644, 59),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2516, 51),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2516, 51),
      ))
    }

public val Res.string.error_load_invoices: StringResource by error_load_invoices_lazy

/**
 * error_load_logs: English 2704 + 55 = 2759, the others 2568 + 47 = 2615. The lead is 144, at 2760
 * against 2616.
 */
private val error_load_logs_lazy: Lazy<StringResource> = lazy {
      StringResource("string:error_load_logs", "error_load_logs", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2704, 55),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2568, 47),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2568, 47),
      ))
    }

public val Res.string.error_load_logs: StringResource by error_load_logs_lazy

/**
 * error_load_membership: English 2760 + 73 = 2833, the others 2616 + 61 = 2677. The lead is 156,
 * at 2834 against 2678.
 */
private val error_load_membership_lazy: Lazy<StringResource> = lazy {
      StringResource("string:error_load_membership", "error_load_membership", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2760, 73),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2616, 61),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2616, 61),
      ))
    }

public val Res.string.error_load_membership: StringResource by error_load_membership_lazy

/**
 * error_load_orders: English 2834 + 53 = 2887, the others 2678 + 49 = 2727. The lead is 160, at
 * 2888 against 2728.
 */
private val error_load_orders_lazy: Lazy<StringResource> = lazy {
      StringResource("string:error_load_orders", "error_load_orders", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2834, 53),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2678, 49),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2678, 49),
      ))
    }

public val Res.string.error_load_orders: StringResource by error_load_orders_lazy

/**
 * error_load_payment_methods: English 2888 + 74 = 2962, the others 2728 + 66 = 2794. The next
 * entry in the files is error_load_plans_first, at 2963 and 2795, not the error_load_plans
 * declared next.
 */
private val error_load_payment_methods_lazy: Lazy<StringResource> = lazy {
      StringResource("string:error_load_payment_methods", "error_load_payment_methods", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2888, 74),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2728, 66),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2728, 66),
      ))
    }

public val Res.string.error_load_payment_methods: StringResource by error_load_payment_methods_lazy

/**
 * error_load_plans is declared before error_load_plans_first but stored after it. English starts
 * at 3018, which is 2963 + 54 + 1, and ends at 3070. The others run 2850 + 48 = 2898.
 */
private val error_load_plans_lazy: Lazy<StringResource> = lazy {
      StringResource("string:error_load_plans", "error_load_plans", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 3018, 52),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2850, 48),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2850, 48),
      ))
    }

public val Res.string.error_load_plans: StringResource by error_load_plans_lazy

/**
 * error_load_plans_first is 54 bytes in every file: English 2963 to 3017 and the others 2795 to
 * 2849. Each ends one byte before error_load_plans begins.
 */
private val error_load_plans_first_lazy: Lazy<StringResource> = lazy {
      StringResource("string:error_load_plans_first", "error_load_plans_first", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 2963, 54),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2795, 54),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2795, 54),
      ))
    }

public val Res.string.error_load_plans_first: StringResource by error_load_plans_first_lazy

/**
 * error_load_traffic_info follows error_load_plans again: English 3071 + 67 = 3138, the others
 * 2899 + 63 = 2962. The lead is 176, at 3139 against 2963.
 */
private val error_load_traffic_info_lazy: Lazy<StringResource> = lazy {
      StringResource("string:error_load_traffic_info", "error_load_traffic_info", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 3071, 67),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2899, 63),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2899, 63),
      ))
    }

public val Res.string.error_load_traffic_info: StringResource by error_load_traffic_info_lazy

/**
 * error_load_traffic_prices: English 3139 + 73 = 3212, the others 2963 + 65 = 3028. The lead is
 * 184, at 3213 against 3029.
 */
private val error_load_traffic_prices_lazy: Lazy<StringResource> = lazy {
      StringResource("string:error_load_traffic_prices", "error_load_traffic_prices", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 3139, 73),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 2963, 65),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2963, 65),
      ))
    }

public val Res.string.error_load_traffic_prices: StringResource by error_load_traffic_prices_lazy

/**
 * error_load_traffic_vouchers: English 3213 + 79 = 3292, the others 3029 + 63 = 3092. The lead is
 * 200, at 3293 against 3093.
 */
private val error_load_traffic_vouchers_lazy: Lazy<StringResource> = lazy {
      StringResource("string:error_load_traffic_vouchers", "error_load_traffic_vouchers", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 3213, 79),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 3029, 63),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3029, 63),
      ))
    }

public val Res.string.error_load_traffic_vouchers: StringResource by error_load_traffic_vouchers_lazy

/**
 * error_no_invoice_url is 60 bytes in every file: English 3293 to 3353, the others 3093 to 3153.
 */
private val error_no_invoice_url_lazy: Lazy<StringResource> = lazy {
      StringResource("string:error_no_invoice_url", "error_no_invoice_url", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 3293, 60),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 3093, 60),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3093, 60),
      ))
    }

public val Res.string.error_no_invoice_url: StringResource by error_no_invoice_url_lazy

/**
 * error_operation_failed: English 3354 + 54 = 3408, the others 3154 + 46 = 3200. The lead is 208,
 * at 3409 against 3201.
 */
private val error_operation_failed_lazy: Lazy<StringResource> = lazy {
      StringResource("string:error_operation_failed", "error_operation_failed", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 3354, 54),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 3154, 46),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3154, 46),
      ))
    }

public val Res.string.error_operation_failed: StringResource by error_operation_failed_lazy

/**
 * error_payment_incomplete is 64 bytes everywhere: English 3409 to 3473, the others 3201 to 3265.
 */
private val error_payment_incomplete_lazy: Lazy<StringResource> = lazy {
      StringResource("string:error_payment_incomplete", "error_payment_incomplete", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 3409, 64),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 3201, 64),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3201, 64),
      ))
    }

public val Res.string.error_payment_incomplete: StringResource by error_payment_incomplete_lazy

/**
 * error_receive_failed is 44 bytes in every file: English 3474 to 3518, the others 3266 to 3310.
 */
private val error_receive_failed_lazy: Lazy<StringResource> = lazy {
      StringResource("string:error_receive_failed", "error_receive_failed", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 3474, 44),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 3266, 44),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3266, 44),
      ))
    }

public val Res.string.error_receive_failed: StringResource by error_receive_failed_lazy

/**
 * error_select_payment: English 3519 + 60 = 3579, the others 3311 + 56 = 3367. The lead is 212, at
 * 3580 against 3368.
 */
private val error_select_payment_lazy: Lazy<StringResource> = lazy {
      StringResource("string:error_select_payment", "error_select_payment", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 3519, 60),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 3311, 56),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3311, 56),
      ))
    }

public val Res.string.error_select_payment: StringResource by error_select_payment_lazy

/**
 * error_select_traffic_tier is 61 bytes everywhere: English 3580 to 3641, the others 3368 to 3429.
 */
private val error_select_traffic_tier_lazy: Lazy<StringResource> = lazy {
      StringResource("string:error_select_traffic_tier", "error_select_traffic_tier", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 3580, 61),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 3368, 61),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3368, 61),
      ))
    }

public val Res.string.error_select_traffic_tier: StringResource by error_select_traffic_tier_lazy

/**
 * exchange_code: English 3642 + 37 = 3679, the others 3430 + 33 = 3463. The lead is 216, at 3680
 * against 3464.
 */
private val exchange_code_lazy: Lazy<StringResource> = lazy {
      StringResource("string:exchange_code", "exchange_code", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 3642, 37),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 3430, 33),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3430, 33),
      ))
    }

public val Res.string.exchange_code: StringResource by exchange_code_lazy

/**
 * exchange_coupon is 43 bytes in every file: English 3680 to 3723, the others 3464 to 3507.
 */
private val exchange_coupon_lazy: Lazy<StringResource> = lazy {
      StringResource("string:exchange_coupon", "exchange_coupon", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 3680, 43),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 3464, 43),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3464, 43),
      ))
    }

public val Res.string.exchange_coupon: StringResource by exchange_coupon_lazy

/**
 * free_user is the first entry where the Chinese and default tables differ. Both start at 3508,
 * but Chinese spans 37 bytes to 3545 and default 33 bytes to 3541. From go_pay on, every default
 * offset is four less than the matching Chinese one. English runs 3724 + 29 = 3753.
 */
private val free_user_lazy: Lazy<StringResource> = lazy {
      StringResource("string:free_user", "free_user", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 3724, 29),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 3508, 37),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3508, 33),
      ))
    }

public val Res.string.free_user: StringResource by free_user_lazy

/**
 * go_pay is 26 bytes in all three files: English 3754 to 3780, Chinese 3546 to 3572, default 3542
 * to 3568. This is the first entry to show the four-byte step between Chinese and default.
 */
private val go_pay_lazy: Lazy<StringResource> = lazy {
      StringResource("string:go_pay", "go_pay", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 3754, 26),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 3546, 26),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3542, 26),
      ))
    }

public val Res.string.go_pay: StringResource by go_pay_lazy

/**
 * invoice_apply_title: English 3781 + 51 = 3832, Chinese 3573 + 43 = 3616, default 3569 + 43 =
 * 3612. Chinese and default keep equal lengths, so their four-byte step holds.
 */
private val invoice_apply_title_lazy: Lazy<StringResource> = lazy {
      StringResource("string:invoice_apply_title", "invoice_apply_title", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 3781, 51),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 3573, 43),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3569, 43),
      ))
    }

public val Res.string.invoice_apply_title: StringResource by invoice_apply_title_lazy

/**
 * invoice_detail_title: English 3833 + 48 = 3881, Chinese 3617 + 44 = 3661, default 3613 + 44 =
 * 3657.
 */
private val invoice_detail_title_lazy: Lazy<StringResource> = lazy {
      StringResource("string:invoice_detail_title", "invoice_detail_title", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 3833, 48),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 3617, 44),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3613, 44),
      ))
    }

public val Res.string.invoice_detail_title: StringResource by invoice_detail_title_lazy

/**
 * invoice_email_label: English 3882 + 35 = 3917, Chinese 3662 + 43 = 3705, default 3658 + 43 =
 * 3701. Here the non-English entries are eight bytes longer than the English one.
 */
private val invoice_email_label_lazy: Lazy<StringResource> = lazy {
      StringResource("string:invoice_email_label", "invoice_email_label", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 3882, 35),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 3662, 43),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3658, 43),
      ))
    }

public val Res.string.invoice_email_label: StringResource by invoice_email_label_lazy

/**
 * invoice_remark_label is 36 bytes in every file: English 3918 to 3954, Chinese 3706 to 3742,
 * default 3702 to 3738.
 */
private val invoice_remark_label_lazy: Lazy<StringResource> = lazy {
      StringResource("string:invoice_remark_label", "invoice_remark_label", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 3918, 36),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 3706, 36),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3702, 36),
      ))
    }

public val Res.string.invoice_remark_label: StringResource by invoice_remark_label_lazy

/**
 * invoice_status_cancelled is 44 bytes everywhere: English 3955 to 3999, Chinese 3743 to 3787,
 * default 3739 to 3783.
 */
private val invoice_status_cancelled_lazy: Lazy<StringResource> = lazy {
      StringResource("string:invoice_status_cancelled", "invoice_status_cancelled", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 3955, 44),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 3743, 44),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3739, 44),
      ))
    }

public val Res.string.invoice_status_cancelled: StringResource by invoice_status_cancelled_lazy

/**
 * invoice_status_issued: English 4000 + 37 = 4037, Chinese 3788 + 41 = 3829, default 3784 + 41 =
 * 3825.
 */
private val invoice_status_issued_lazy: Lazy<StringResource> = lazy {
      StringResource("string:invoice_status_issued", "invoice_status_issued", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 4000, 37),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 3788, 41),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3784, 41),
      ))
    }

public val Res.string.invoice_status_issued: StringResource by invoice_status_issued_lazy

/**
 * invoice_status_pending is 42 bytes in all three: English 4038 to 4080, Chinese 3830 to 3872,
 * default 3826 to 3868.
 */
private val invoice_status_pending_lazy: Lazy<StringResource> = lazy {
      StringResource("string:invoice_status_pending", "invoice_status_pending", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 4038, 42),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 3830, 42),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3826, 42),
      ))
    }

public val Res.string.invoice_status_pending: StringResource by invoice_status_pending_lazy

/**
 * invoice_status_processing: English 4081 + 49 = 4130, Chinese 3873 + 45 = 3918, default 3869 + 45
 * = 3914.
 */
private val invoice_status_processing_lazy: Lazy<StringResource> = lazy {
      StringResource("string:invoice_status_processing", "invoice_status_processing", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 4081, 49),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 3873, 45),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3869, 45),
      ))
    }

public val Res.string.invoice_status_processing: StringResource by invoice_status_processing_lazy

/**
 * invoice_status_rejected is 43 bytes everywhere: English 4131 to 4174, Chinese 3919 to 3962,
 * default 3915 to 3958.
 */
private val invoice_status_rejected_lazy: Lazy<StringResource> = lazy {
      StringResource("string:invoice_status_rejected", "invoice_status_rejected", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 4131, 43),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 3919, 43),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3915, 43),
      ))
    }

public val Res.string.invoice_status_rejected: StringResource by invoice_status_rejected_lazy

/**
 * invoice_submit: English 4175 + 30 = 4205, Chinese 3963 + 38 = 4001, default 3959 + 38 = 3997.
 */
private val invoice_submit_lazy: Lazy<StringResource> = lazy {
      StringResource("string:invoice_submit", "invoice_submit", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 4175, 30),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 3963, 38),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3959, 38),
      ))
    }

public val Res.string.invoice_submit: StringResource by invoice_submit_lazy

/**
 * invoice_tax_no_label: English 4206 + 68 = 4274, Chinese 4002 + 60 = 4062, default 3998 + 60 =
 * 4058.
 */
private val invoice_tax_no_label_lazy: Lazy<StringResource> = lazy {
      StringResource("string:invoice_tax_no_label", "invoice_tax_no_label", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 4206, 68),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 4002, 60),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3998, 60),
      ))
    }

public val Res.string.invoice_tax_no_label: StringResource by invoice_tax_no_label_lazy

/**
 * invoice_title_label: English 4275 + 47 = 4322, Chinese 4063 + 43 = 4106, default 4059 + 43 =
 * 4102.
 */
private val invoice_title_label_lazy: Lazy<StringResource> = lazy {
      StringResource("string:invoice_title_label", "invoice_title_label", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 4275, 47),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 4063, 43),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4059, 43),
      ))
    }

public val Res.string.invoice_title_label: StringResource by invoice_title_label_lazy

/**
 * invoice_type_enterprise: English 4323 + 43 = 4366, Chinese 4107 + 39 = 4146, default 4103 + 39 =
 * 4142.
 */
private val invoice_type_enterprise_lazy: Lazy<StringResource> = lazy {
      StringResource("string:invoice_type_enterprise", "invoice_type_enterprise", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 4323, 43),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 4107, 39),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4103, 39),
      ))
    }

public val Res.string.invoice_type_enterprise: StringResource by invoice_type_enterprise_lazy

/**
 * invoice_type_personal: English 4367 + 41 = 4408, Chinese 4147 + 37 = 4184, default 4143 + 37 =
 * 4180.
 */
private val invoice_type_personal_lazy: Lazy<StringResource> = lazy {
      StringResource("string:invoice_type_personal", "invoice_type_personal", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 4367, 41),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 4147, 37),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4143, 37),
      ))
    }

public val Res.string.invoice_type_personal: StringResource by invoice_type_personal_lazy

/**
 * load_failed: English 4409 + 39 = 4448, Chinese 4185 + 35 = 4220, default 4181 + 35 = 4216.
 */
private val load_failed_lazy: Lazy<StringResource> = lazy {
      StringResource("string:load_failed", "load_failed", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 4409, 39),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 4185, 35),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4181, 35),
      ))
    }

public val Res.string.load_failed: StringResource by load_failed_lazy

/**
 * load_more: English 4449 + 29 = 4478, Chinese 4221 + 33 = 4254, default 4217 + 33 = 4250.
 */
private val load_more_lazy: Lazy<StringResource> = lazy {
      StringResource("string:load_more", "load_more", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 4449, 29),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 4221, 33),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4217, 33),
      ))
    }

public val Res.string.load_more: StringResource by load_more_lazy

/**
 * loading is 31 bytes in every file: English 4479 to 4510, Chinese 4255 to 4286, default 4251 to
 * 4282.
 */
private val loading_lazy: Lazy<StringResource> = lazy {
      StringResource("string:loading", "loading", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 4479, 31),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 4255, 31),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4251, 31),
      ))
    }

public val Res.string.loading: StringResource by loading_lazy

/**
 * membership_active: English 4511 + 49 = 4560, Chinese 4287 + 41 = 4328, default 4283 + 41 = 4324.
 */
private val membership_active_lazy: Lazy<StringResource> = lazy {
      StringResource("string:membership_active", "membership_active", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 4511, 49),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 4287, 41),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4283, 41),
      ))
    }

public val Res.string.membership_active: StringResource by membership_active_lazy

/**
 * membership_compare_boolean_no is 41 bytes everywhere: English 4561 to 4602, Chinese 4329 to
 * 4370, default 4325 to 4366.
 */
private val membership_compare_boolean_no_lazy: Lazy<StringResource> = lazy {
      StringResource("string:membership_compare_boolean_no", "membership_compare_boolean_no", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 4561, 41),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 4329, 41),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4325, 41),
      ))
    }

public val Res.string.membership_compare_boolean_no: StringResource by membership_compare_boolean_no_lazy

/**
 * membership_compare_boolean_yes: English 4603 + 42 = 4645, Chinese 4371 + 46 = 4417, default 4367
 * + 46 = 4413.
 */
private val membership_compare_boolean_yes_lazy: Lazy<StringResource> = lazy {
      StringResource("string:membership_compare_boolean_yes", "membership_compare_boolean_yes", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 4603, 42),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 4371, 46),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4367, 46),
      ))
    }

public val Res.string.membership_compare_boolean_yes: StringResource by membership_compare_boolean_yes_lazy

/**
 * membership_compare_feature_column: English 4646 + 53 = 4699, Chinese 4418 + 57 = 4475, default
 * 4414 + 57 = 4471.
 */
private val membership_compare_feature_column_lazy: Lazy<StringResource> = lazy {
      StringResource("string:membership_compare_feature_column", "membership_compare_feature_column", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 4646, 53),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 4418, 57),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4414, 57),
      ))
    }

public val Res.string.membership_compare_feature_column: StringResource by membership_compare_feature_column_lazy

/**
 * membership_compare_none: English 4700 + 39 = 4739, Chinese 4476 + 35 = 4511, default 4472 + 35 =
 * 4507.
 */
private val membership_compare_none_lazy: Lazy<StringResource> = lazy {
      StringResource("string:membership_compare_none", "membership_compare_none", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 4700, 39),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 4476, 35),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4472, 35),
      ))
    }

public val Res.string.membership_compare_none: StringResource by membership_compare_none_lazy

/**
 * membership_compare_plan_free: English 4740 + 44 = 4784, Chinese 4512 + 52 = 4564, default 4508 +
 * 52 = 4560.
 */
private val membership_compare_plan_free_lazy: Lazy<StringResource> = lazy {
      StringResource("string:membership_compare_plan_free", "membership_compare_plan_free", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 4740, 44),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 4512, 52),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4508, 52),
      ))
    }

public val Res.string.membership_compare_plan_free: StringResource by membership_compare_plan_free_lazy

/**
 * membership_compare_row_checkin_bonus: English 4785 + 76 = 4861, Chinese 4565 + 72 = 4637,
 * default 4561 + 72 = 4633.
 */
private val membership_compare_row_checkin_bonus_lazy: Lazy<StringResource> = lazy {
      StringResource("string:membership_compare_row_checkin_bonus", "membership_compare_row_checkin_bonus", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 4785, 76),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 4565, 72),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4561, 72),
      ))
    }

public val Res.string.membership_compare_row_checkin_bonus: StringResource by membership_compare_row_checkin_bonus_lazy

/**
 * membership_compare_row_compensation: English 4862 + 71 = 4933, Chinese 4638 + 59 = 4697, default
 * 4634 + 59 = 4693.
 */
private val membership_compare_row_compensation_lazy: Lazy<StringResource> = lazy {
      StringResource("string:membership_compare_row_compensation", "membership_compare_row_compensation", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 4862, 71),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 4638, 59),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4634, 59),
      ))
    }

public val Res.string.membership_compare_row_compensation: StringResource by membership_compare_row_compensation_lazy

/**
 * membership_compare_row_download_speed: English 4934 + 65 = 4999, Chinese 4698 + 61 = 4759,
 * default 4694 + 61 = 4755.
 */
private val membership_compare_row_download_speed_lazy: Lazy<StringResource> = lazy {
      StringResource("string:membership_compare_row_download_speed", "membership_compare_row_download_speed", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 4934, 65),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 4698, 61),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4694, 61),
      ))
    }

public val Res.string.membership_compare_row_download_speed: StringResource by membership_compare_row_download_speed_lazy

/**
 * membership_compare_row_file_preview is 59 bytes in every file: English 5000 to 5059, Chinese
 * 4760 to 4819, default 4756 to 4815.
 */
private val membership_compare_row_file_preview_lazy: Lazy<StringResource> = lazy {
      StringResource("string:membership_compare_row_file_preview", "membership_compare_row_file_preview", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5000, 59),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 4760, 59),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4756, 59),
      ))
    }

public val Res.string.membership_compare_row_file_preview: StringResource by membership_compare_row_file_preview_lazy

/**
 * membership_compare_row_file_recovery: English 5060 + 64 = 5124, Chinese 4820 + 60 = 4880,
 * default 4816 + 60 = 4876. Among the entries declared here, these are the highest end positions
 * in each of the three files.
 */
private val membership_compare_row_file_recovery_lazy: Lazy<StringResource> = lazy {
      StringResource("string:membership_compare_row_file_recovery", "membership_compare_row_file_recovery", setOf(
          ResourceItem(setOf(LanguageQualifier("en")), "${MD}values-en/strings.commonMain.cvr", 5060, 64),
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "${MD}values-zh-rTW/strings.commonMain.cvr", 4820, 60),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4816, 60),
      ))
    }

public val Res.string.membership_compare_row_file_recovery: StringResource by membership_compare_row_file_recovery_lazy

/**
 * Fills the caller's map in place and returns nothing. Each right-hand side reads an extension
 * property, so one call initializes every Lazy holder in this file and stores the resulting
 * instances. Because MutableMap.put replaces any existing value under the same key and its return
 * value is ignored here, a map that already holds one of these keys ends up with this file's
 * resource. The InternalResourceApi annotation requires callers to opt in before using it.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Map keys are string literals that repeat each StringResource's key argument, not values read
  // back from the resource. The map key and the resource's own key match only while both literals
  // are edited together.
  map.put("amount_label", Res.string.amount_label)
  map.put("app_name", Res.string.app_name)
  map.put("apply_invoice", Res.string.apply_invoice)
  map.put("auto_renew", Res.string.auto_renew)
  map.put("available_traffic", Res.string.available_traffic)
  // Entries are added in declaration order, not in the byte order of the tables. That order only
  // shows when the caller's map preserves insertion order, and the offsets play no part in it.
  map.put("cancel", Res.string.cancel)
  map.put("cancel_order", Res.string.cancel_order)
  map.put("cancel_order_confirm_message", Res.string.cancel_order_confirm_message)
  map.put("cancel_order_confirm_title", Res.string.cancel_order_confirm_title)
  map.put("cannot_receive", Res.string.cannot_receive)
  map.put("clear", Res.string.clear)
  map.put("close", Res.string.close)
  map.put("confirm", Res.string.confirm)
  map.put("continue_pay", Res.string.continue_pay)
  map.put("coupon_expires", Res.string.coupon_expires)
  map.put("coupon_remaining", Res.string.coupon_remaining)
  map.put("coupon_tab_center", Res.string.coupon_tab_center)
  map.put("coupon_tab_exchange", Res.string.coupon_tab_exchange)
  map.put("coupon_tab_mine", Res.string.coupon_tab_mine)
  map.put("current_member", Res.string.current_member)
  map.put("days_remaining", Res.string.days_remaining)
  map.put("detail_label_issued_at", Res.string.detail_label_issued_at)
  map.put("detail_label_reject_reason", Res.string.detail_label_reject_reason)
  map.put("detail_label_status", Res.string.detail_label_status)
  map.put("download_invoice", Res.string.download_invoice)
  map.put("download_pdf", Res.string.download_pdf)
  map.put("empty_available_coupons", Res.string.empty_available_coupons)
  map.put("empty_center_coupons", Res.string.empty_center_coupons)
  map.put("empty_consume_logs", Res.string.empty_consume_logs)
  map.put("empty_invoices", Res.string.empty_invoices)
  map.put("empty_logs", Res.string.empty_logs)
  map.put("empty_my_coupons", Res.string.empty_my_coupons)
  map.put("empty_orders", Res.string.empty_orders)
  map.put("empty_plans", Res.string.empty_plans)
  map.put("empty_recharge_logs", Res.string.empty_recharge_logs)
  map.put("empty_traffic_vouchers", Res.string.empty_traffic_vouchers)
  map.put("error_cancel_order", Res.string.error_cancel_order)
  map.put("error_create_order", Res.string.error_create_order)
  map.put("error_create_recharge_order", Res.string.error_create_recharge_order)
  map.put("error_enter_exchange_code", Res.string.error_enter_exchange_code)
  map.put("error_enter_traffic_voucher_code", Res.string.error_enter_traffic_voucher_code)
  map.put("error_enterprise_tax_required", Res.string.error_enterprise_tax_required)
  map.put("error_exchange_failed", Res.string.error_exchange_failed)
  map.put("error_invalid_email", Res.string.error_invalid_email)
  map.put("error_invalid_recharge_amount", Res.string.error_invalid_recharge_amount)
  map.put("error_invalid_tax_no", Res.string.error_invalid_tax_no)
  map.put("error_invoice_submit_failed", Res.string.error_invoice_submit_failed)
  map.put("error_invoice_title_required", Res.string.error_invoice_title_required)
  map.put("error_load_balance", Res.string.error_load_balance)
  map.put("error_load_coupon_center", Res.string.error_load_coupon_center)
  map.put("error_load_coupons", Res.string.error_load_coupons)
  map.put("error_load_invoice_detail", Res.string.error_load_invoice_detail)
  map.put("error_load_invoices", Res.string.error_load_invoices)
  map.put("error_load_logs", Res.string.error_load_logs)
  map.put("error_load_membership", Res.string.error_load_membership)
  map.put("error_load_orders", Res.string.error_load_orders)
  map.put("error_load_payment_methods", Res.string.error_load_payment_methods)
  // error_load_plans is put before error_load_plans_first, the reverse of their order inside the
  // tables. Nothing here depends on that order.
  map.put("error_load_plans", Res.string.error_load_plans)
  map.put("error_load_plans_first", Res.string.error_load_plans_first)
  map.put("error_load_traffic_info", Res.string.error_load_traffic_info)
  map.put("error_load_traffic_prices", Res.string.error_load_traffic_prices)
  map.put("error_load_traffic_vouchers", Res.string.error_load_traffic_vouchers)
  map.put("error_no_invoice_url", Res.string.error_no_invoice_url)
  map.put("error_operation_failed", Res.string.error_operation_failed)
  map.put("error_payment_incomplete", Res.string.error_payment_incomplete)
  map.put("error_receive_failed", Res.string.error_receive_failed)
  map.put("error_select_payment", Res.string.error_select_payment)
  map.put("error_select_traffic_tier", Res.string.error_select_traffic_tier)
  map.put("exchange_code", Res.string.exchange_code)
  map.put("exchange_coupon", Res.string.exchange_coupon)
  // Like every put, this stores the whole resource with all three items. The Chinese and default
  // byte ranges for this key differ, but that difference only matters when the text is later read.
  map.put("free_user", Res.string.free_user)
  map.put("go_pay", Res.string.go_pay)
  map.put("invoice_apply_title", Res.string.invoice_apply_title)
  map.put("invoice_detail_title", Res.string.invoice_detail_title)
  map.put("invoice_email_label", Res.string.invoice_email_label)
  map.put("invoice_remark_label", Res.string.invoice_remark_label)
  map.put("invoice_status_cancelled", Res.string.invoice_status_cancelled)
  map.put("invoice_status_issued", Res.string.invoice_status_issued)
  map.put("invoice_status_pending", Res.string.invoice_status_pending)
  map.put("invoice_status_processing", Res.string.invoice_status_processing)
  map.put("invoice_status_rejected", Res.string.invoice_status_rejected)
  map.put("invoice_submit", Res.string.invoice_submit)
  map.put("invoice_tax_no_label", Res.string.invoice_tax_no_label)
  map.put("invoice_title_label", Res.string.invoice_title_label)
  map.put("invoice_type_enterprise", Res.string.invoice_type_enterprise)
  map.put("invoice_type_personal", Res.string.invoice_type_personal)
  map.put("load_failed", Res.string.load_failed)
  map.put("load_more", Res.string.load_more)
  map.put("loading", Res.string.loading)
  map.put("membership_active", Res.string.membership_active)
  map.put("membership_compare_boolean_no", Res.string.membership_compare_boolean_no)
  map.put("membership_compare_boolean_yes", Res.string.membership_compare_boolean_yes)
  map.put("membership_compare_feature_column", Res.string.membership_compare_feature_column)
  map.put("membership_compare_none", Res.string.membership_compare_none)
  map.put("membership_compare_plan_free", Res.string.membership_compare_plan_free)
  map.put("membership_compare_row_checkin_bonus", Res.string.membership_compare_row_checkin_bonus)
  map.put("membership_compare_row_compensation", Res.string.membership_compare_row_compensation)
  map.put("membership_compare_row_download_speed", Res.string.membership_compare_row_download_speed)
  map.put("membership_compare_row_file_preview", Res.string.membership_compare_row_file_preview)
  // This is the last of the 100 puts, one per declared property. Once it runs, each Lazy above has
  // been initialized, and further reads of Res.string properties return the instances now held in
  // the map.
  map.put("membership_compare_row_file_recovery", Res.string.membership_compare_row_file_recovery)
}
