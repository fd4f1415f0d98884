/*
 * Registers 97 localized string resources and defines each one as a lazily built StringResource
 * extension property on Res.string. Every property pairs an id of the form "string:key" and a
 * plain key with three ResourceItem entries: one for English, one for language zh with region TW,
 * and one with no qualifiers. Each entry names a strings .cvr file plus a byte offset and a byte
 * count inside it. Compose resources picks the entry whose qualifiers match the current
 * environment and reads only that slice. _collectCommonMainString0Resources reads every property
 * in declaration order and stores it under its key, which forces each lazy value to be built.
 */
package anymore.feature_home.generated.resources

import kotlin.collections.MutableMap
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Fills the caller's map so each of the 97 keys below resolves to its StringResource. Each key
 * string equals the property name and the second StringResource argument, so a lookup by key
 * returns the same instance that direct property access gives. Reading each property here runs its
 * lazy initializer, so after one call every resource object exists. MutableMap.put replaces any
 * value already stored under a key, so a second call leaves one entry per key holding the same
 * instance. Callers have to opt in to InternalResourceApi to use this.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Entries follow the alphabetical order of the property declarations, but order has no effect on
  // the map's contents because each key is stored on its own. A new property has to be added here
  // with its exact key too, or a lookup by that name returns null.
  map.put("card_checkin", Res.string.card_checkin)
  map.put("card_checkin_action", Res.string.card_checkin_action)
  map.put("card_checkin_done", Res.string.card_checkin_done)
  map.put("card_checkin_monthly", Res.string.card_checkin_monthly)
  map.put("card_checkin_todo", Res.string.card_checkin_todo)
  map.put("card_homepage", Res.string.card_homepage)
  map.put("card_homepage_action", Res.string.card_homepage_action)
  map.put("card_homepage_views", Res.string.card_homepage_views)
  map.put("card_icon_checkin", Res.string.card_icon_checkin)
  map.put("card_icon_homepage", Res.string.card_icon_homepage)
  map.put("card_icon_membership", Res.string.card_icon_membership)
  map.put("card_icon_traffic", Res.string.card_icon_traffic)
  map.put("card_membership", Res.string.card_membership)
  map.put("card_membership_free", Res.string.card_membership_free)
  map.put("card_membership_renew", Res.string.card_membership_renew)
  map.put("card_membership_upgrade", Res.string.card_membership_upgrade)
  map.put("card_traffic_checkin", Res.string.card_traffic_checkin)
  map.put("card_traffic_purchase", Res.string.card_traffic_purchase)
  map.put("card_traffic_title", Res.string.card_traffic_title)
  map.put("card_wallet", Res.string.card_wallet)
  map.put("card_wallet_note", Res.string.card_wallet_note)
  map.put("checkin_card_title", Res.string.checkin_card_title)
  map.put("checkin_done", Res.string.checkin_done)
  map.put("discover_item_count", Res.string.discover_item_count)
  map.put("discover_view_all", Res.string.discover_view_all)
  map.put("empty_recent_uploads", Res.string.empty_recent_uploads)
  map.put("error_load_checkin", Res.string.error_load_checkin)
  map.put("error_load_recent_uploads", Res.string.error_load_recent_uploads)
  map.put("error_load_user_info", Res.string.error_load_user_info)
  map.put("fans_and_following", Res.string.fans_and_following)
  map.put("file_type_icon_archive", Res.string.file_type_icon_archive)
  map.put("file_type_icon_audio", Res.string.file_type_icon_audio)
  map.put("file_type_icon_document", Res.string.file_type_icon_document)
  map.put("file_type_icon_image", Res.string.file_type_icon_image)
  map.put("file_type_icon_video", Res.string.file_type_icon_video)
  map.put("followers", Res.string.followers)
  map.put("following", Res.string.following)
  map.put("go_checkin", Res.string.go_checkin)
  map.put("home_subtitle_calm", Res.string.home_subtitle_calm)
  map.put("home_subtitle_efficient", Res.string.home_subtitle_efficient)
  map.put("home_subtitle_energy", Res.string.home_subtitle_energy)
  map.put("home_subtitle_guard", Res.string.home_subtitle_guard)
  map.put("home_subtitle_inspire", Res.string.home_subtitle_inspire)
  map.put("home_subtitle_mood", Res.string.home_subtitle_mood)
  map.put("install_download_failed", Res.string.install_download_failed)
  map.put("install_launch_failed", Res.string.install_launch_failed)
  map.put("install_package_invalid", Res.string.install_package_invalid)
  map.put("install_package_missing", Res.string.install_package_missing)
  map.put("install_package_missing_sha256", Res.string.install_package_missing_sha256)
  map.put("install_patcher_handshake_failed", Res.string.install_patcher_handshake_failed)
  map.put("install_signature_invalid", Res.string.install_signature_invalid)
  map.put("load_failed", Res.string.load_failed)
  map.put("membership_default_name", Res.string.membership_default_name)
  map.put("membership_expires_in_days", Res.string.membership_expires_in_days)
  map.put("membership_permanent", Res.string.membership_permanent)
  map.put("messages_unread", Res.string.messages_unread)
  map.put("nickname_unset", Res.string.nickname_unset)
  map.put("qr_scan_action", Res.string.qr_scan_action)
  map.put("quick_my_files", Res.string.quick_my_files)
  map.put("quick_my_homepage", Res.string.quick_my_homepage)
  map.put("quick_my_shares", Res.string.quick_my_shares)
  map.put("quick_upload", Res.string.quick_upload)
  map.put("recent_upload_meta", Res.string.recent_upload_meta)
  map.put("recent_uploads", Res.string.recent_uploads)
  map.put("recommended_for_you", Res.string.recommended_for_you)
  map.put("search_action", Res.string.search_action)
  map.put("time_days_ago", Res.string.time_days_ago)
  map.put("time_hours_ago", Res.string.time_hours_ago)
  map.put("time_just_now", Res.string.time_just_now)
  map.put("time_minutes_ago", Res.string.time_minutes_ago)
  map.put("time_unknown", Res.string.time_unknown)
  map.put("traffic_balance_extra", Res.string.traffic_balance_extra)
  map.put("traffic_balance_monthly", Res.string.traffic_balance_monthly)
  map.put("traffic_balance_voucher", Res.string.traffic_balance_voucher)
  map.put("traffic_footer_extra_permanent", Res.string.traffic_footer_extra_permanent)
  map.put("traffic_footer_usage", Res.string.traffic_footer_usage)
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
  map.put("traffic_meta_extra_only", Res.string.traffic_meta_extra_only)
  map.put("traffic_meta_with_quota", Res.string.traffic_meta_with_quota)
  map.put("transfer_downloading", Res.string.transfer_downloading)
  map.put("transfer_summary_title", Res.string.transfer_summary_title)
  map.put("transfer_uploading", Res.string.transfer_uploading)
  map.put("unlimited_space", Res.string.unlimited_space)
  map.put("upload_now", Res.string.upload_now)
  map.put("view_all", Res.string.view_all)
  map.put("wallet_points_unit", Res.string.wallet_points_unit)
  // Last entry. In this listing welcome_back also has the highest byte offsets in all three .cvr
  // files, ending at 4746 in English, 4546 in zh-TW and 4570 in the default file.
  map.put("welcome_back", Res.string.welcome_back)
}

/**
 * Because of by lazy, the StringResource is built on first read only, and the default synchronized
 * mode hands that one instance to every later caller on any thread. The English text takes 40
 * bytes from offset 207 to 247. The zh-TW and default entries both read 36 bytes from 199 to 235.
 * In each file the next slice, card_homepage_action, starts one byte later, at 248 and 236.
 */
internal val Res.string.card_checkin: StringResource by 
      lazy {
      // The first argument is the id, which is the key with "string:" in front; the second is the
      // bare key that the map above uses. The set holds one ResourceItem per qualifier
      // combination: language en, language zh with region TW, and an empty set that serves as the
      // default when the environment matches neither. Each ResourceItem carries the resource path
      // plus a byte offset and byte count, so only that slice of the .cvr file is read.
      StringResource(
  			"string:card_checkin", 
  			"card_checkin",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 207, 40),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 199, 36),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 199, 36),
  			)
  		)
      }

/**
 * Offset 10 is the lowest in this listing for all three files, and the length is 39 bytes in each,
 * so the three slices cover the same range, 10 to 49. No entry here claims the bytes before 10.
 */
internal val Res.string.card_checkin_action: StringResource by 
      lazy {
      StringResource(
  			"string:card_checkin_action", 
  			"card_checkin_action",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 10, 39),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 10, 39),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 10, 39),
  			)
  		)
      }

/**
 * The English entry reads 49 bytes from 50, while the other two read 45. That 4-byte difference
 * pushes every later English offset at least 4 bytes further on. If this English text changes
 * length, every later English offset has to move by the same amount, or later keys read slices
 * that start partway through another entry.
 */
internal val Res.string.card_checkin_done: StringResource by 
      lazy {
      StringResource(
  			"string:card_checkin_done", 
  			"card_checkin_done",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 50, 49),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 50, 45),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 50, 45),
  			)
  		)
      }

/**
 * All three lengths are 56 bytes, and only the start differs: 100 in English against 96 elsewhere.
 * That follows from the longer English card_checkin_done slice, since 50+49+1 = 100 while 50+45+1
 * = 96.
 */
internal val Res.string.card_checkin_monthly: StringResource by 
      lazy {
      StringResource(
  			"string:card_checkin_monthly", 
  			"card_checkin_monthly",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 100, 56),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 96, 56),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 96, 56),
  			)
  		)
      }

/**
 * The English slice spans 157 to 206 and the other two span 153 to 198. The one-byte step to
 * card_checkin at 207 and 199 shows that card_checkin's slice comes after this one in the file,
 * even though it is declared first.
 */
internal val Res.string.card_checkin_todo: StringResource by 
      lazy {
      StringResource(
  			"string:card_checkin_todo", 
  			"card_checkin_todo",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 157, 49),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 153, 45),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 153, 45),
  			)
  		)
      }

/**
 * Declared before its _action and _views siblings but stored after them. English 353 follows
 * card_homepage_views ending at 352, and 337 in the other files follows its end at 336. Byte
 * position therefore cannot be inferred from declaration order.
 */
internal val Res.string.card_homepage: StringResource by 
      lazy {
      StringResource(
  			"string:card_homepage", 
  			"card_homepage",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 353, 37),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 337, 37),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 337, 37),
  			)
  		)
      }

/**
 * English takes 48 bytes at 248 and the others take 44 at 236. Here the lead, meaning the English
 * offset minus the zh-TW offset, is 12 (248 minus 236). It built up from the longer English
 * checkin texts stored before this entry.
 */
internal val Res.string.card_homepage_action: StringResource by 
      lazy {
      StringResource(
  			"string:card_homepage_action", 
  			"card_homepage_action",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 248, 48),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 236, 44),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 236, 44),
  			)
  		)
      }

/**
 * The length is 55 bytes in every file: English spans 297 to 352 and the others 281 to 336. The
 * lead is now 16, because card_homepage_action is 4 bytes longer in English.
 */
internal val Res.string.card_homepage_views: StringResource by 
      lazy {
      StringResource(
  			"string:card_homepage_views", 
  			"card_homepage_views",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 297, 55),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 281, 55),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 281, 55),
  			)
  		)
      }

/**
 * The length is 29 bytes in every file, starting at 391 in English and 375 in the other two. The
 * lead stays 16 because card_homepage is 37 bytes in every file.
 */
internal val Res.string.card_icon_checkin: StringResource by 
      lazy {
      StringResource(
  			"string:card_icon_checkin", 
  			"card_icon_checkin",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 391, 29),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 375, 29),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 375, 29),
  			)
  		)
      }

/**
 * The length is 30 bytes. English spans 421 to 451 and the others 405 to 435; each icon slice
 * begins one byte past the previous one's end (420 + 1 = 421).
 */
internal val Res.string.card_icon_homepage: StringResource by 
      lazy {
      StringResource(
  			"string:card_icon_homepage", 
  			"card_icon_homepage",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 421, 30),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 405, 30),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 405, 30),
  			)
  		)
      }

/**
 * 32 bytes, at 452 in English and 436 elsewhere, ending at 484 and 468.
 */
internal val Res.string.card_icon_membership: StringResource by 
      lazy {
      StringResource(
  			"string:card_icon_membership", 
  			"card_icon_membership",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 452, 32),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 436, 32),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 436, 32),
  			)
  		)
      }

/**
 * 29 bytes, ending at 514 in English and 498 elsewhere; card_membership_free starts one byte
 * later, at 515 and 499.
 */
internal val Res.string.card_icon_traffic: StringResource by 
      lazy {
      StringResource(
  			"string:card_icon_traffic", 
  			"card_icon_traffic",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 485, 29),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 469, 29),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 469, 29),
  			)
  		)
      }

/**
 * Stored after its _free, _renew and _upgrade siblings: English 642 follows
 * card_membership_upgrade's end at 641. English is 43 bytes and the others 39, so the lead goes
 * from 4 here (642 minus 638) to 8 at card_traffic_checkin (686 minus 678).
 */
internal val Res.string.card_membership: StringResource by 
      lazy {
      StringResource(
  			"string:card_membership", 
  			"card_membership",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 642, 43),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 638, 39),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 638, 39),
  			)
  		)
      }

/**
 * One of the entries where the zh-TW and default slices are longer than the English one, 44 bytes
 * against 40. The lead therefore drops from 16 (515 minus 499) to 12 at card_membership_renew (556
 * minus 544).
 */
internal val Res.string.card_membership_free: StringResource by 
      lazy {
      StringResource(
  			"string:card_membership_free", 
  			"card_membership_free",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 515, 40),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 499, 44),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 499, 44),
  			)
  		)
      }

/**
 * English takes 41 bytes from 556 and the others 45 from 544. The lead shrinks to 8 at
 * card_membership_upgrade (598 minus 590).
 */
internal val Res.string.card_membership_renew: StringResource by 
      lazy {
      StringResource(
  			"string:card_membership_renew", 
  			"card_membership_renew",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 556, 41),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 544, 45),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 544, 45),
  			)
  		)
      }

/**
 * English spans 598 to 641 and the others 590 to 637. After this third longer non-English slice
 * the lead is 4, which card_membership inherits at 642 and 638.
 */
internal val Res.string.card_membership_upgrade: StringResource by 
      lazy {
      StringResource(
  			"string:card_membership_upgrade", 
  			"card_membership_upgrade",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 598, 43),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 590, 47),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 590, 47),
  			)
  		)
      }

/**
 * English takes 40 bytes at 686 and the others 36 at 678, ending at 726 and 714, so
 * card_traffic_purchase begins at 727 and 715.
 */
internal val Res.string.card_traffic_checkin: StringResource by 
      lazy {
      StringResource(
  			"string:card_traffic_checkin", 
  			"card_traffic_checkin",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 686, 40),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 678, 36),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 678, 36),
  			)
  		)
      }

/**
 * English takes 41 bytes and the others 37. The lead grows from 12 here (727 minus 715) to 16 at
 * card_traffic_title (769 minus 753).
 */
internal val Res.string.card_traffic_purchase: StringResource by 
      lazy {
      StringResource(
  			"string:card_traffic_purchase", 
  			"card_traffic_purchase",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 727, 41),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 715, 37),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 715, 37),
  			)
  		)
      }

/**
 * English spans 769 to 807 and the others 753 to 787. The next slice in byte order is
 * card_wallet_note, at 808 and 788, not card_wallet.
 */
internal val Res.string.card_traffic_title: StringResource by 
      lazy {
      StringResource(
  			"string:card_traffic_title", 
  			"card_traffic_title",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 769, 38),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 753, 34),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 753, 34),
  			)
  		)
      }

/**
 * Stored after card_wallet_note: English 885 and the others 845 sit one byte past that note's ends
 * at 884 and 844. The lead is now 40 because the English note is 20 bytes longer.
 */
internal val Res.string.card_wallet: StringResource by 
      lazy {
      StringResource(
  			"string:card_wallet", 
  			"card_wallet",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 885, 35),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 845, 31),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 845, 31),
  			)
  		)
      }

/**
 * The largest English-over-zh-TW length difference so far: 76 bytes against 56. The lead goes from
 * 20 at this entry (808 minus 788) to 40 at card_wallet.
 */
internal val Res.string.card_wallet_note: StringResource by 
      lazy {
      StringResource(
  			"string:card_wallet_note", 
  			"card_wallet_note",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 808, 76),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 788, 56),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 788, 56),
  			)
  		)
      }

/**
 * English takes 46 bytes from 921 and the other two take 42 from 877. English ends at 967 and the
 * others at 919, so checkin_done starts at 968 and 920.
 */
internal val Res.string.checkin_card_title: StringResource by 
      lazy {
      StringResource(
  			"string:checkin_card_title", 
  			"checkin_card_title",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 921, 46),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 877, 42),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 877, 42),
  			)
  		)
      }

/**
 * English spans 968 to 1012 and the others 920 to 960. This key is separate from card_checkin_done
 * and has its own byte ranges, so changing one text leaves the other's slice unchanged.
 */
internal val Res.string.checkin_done: StringResource by 
      lazy {
      StringResource(
  			"string:checkin_done", 
  			"checkin_done",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 968, 44),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 920, 40),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 920, 40),
  			)
  		)
      }

/**
 * Here the non-English slices are longer, 47 bytes against 43. The lead falls from 52 (1013 minus
 * 961) to 48 at discover_view_all (1057 minus 1009).
 */
internal val Res.string.discover_item_count: StringResource by 
      lazy {
      StringResource(
  			"string:discover_item_count", 
  			"discover_item_count",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 1013, 43),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 961, 47),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 961, 47),
  			)
  		)
      }

/**
 * English takes 37 bytes at 1057 and the others 41 at 1009. The lead falls to 44 at
 * empty_recent_uploads (1095 minus 1051).
 */
internal val Res.string.discover_view_all: StringResource by 
      lazy {
      StringResource(
  			"string:discover_view_all", 
  			"discover_view_all",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 1057, 37),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 1009, 41),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 1009, 41),
  			)
  		)
      }

/**
 * The first entry whose default slice differs from the zh-TW one. Both start at 1051, but the
 * default runs 80 bytes to 1131 while zh-TW runs 52 bytes to 1103. From here on the default file's
 * offsets sit past the zh-TW ones, for example error_load_checkin at 1132 versus 1104, so offsets
 * for one of those files cannot be copied to the other.
 */
internal val Res.string.empty_recent_uploads: StringResource by 
      lazy {
      StringResource(
  			"string:empty_recent_uploads", 
  			"empty_recent_uploads",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 1095, 52),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 1051, 52),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 1051, 80),
  			)
  		)
      }

/**
 * The default and zh-TW lengths match again at 58 bytes, so the 28-byte gap between their offsets
 * carries over unchanged (1132 and 1104). English takes 66 bytes from 1148.
 */
internal val Res.string.error_load_checkin: StringResource by 
      lazy {
      StringResource(
  			"string:error_load_checkin", 
  			"error_load_checkin",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 1148, 66),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 1104, 58),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 1132, 58),
  			)
  		)
      }

/**
 * There are three different start points: 1215 in English, 1163 in zh-TW and 1191 in the default
 * file. The lengths are 73, 65 and 65, so the default-minus-zh-TW gap stays 28.
 */
internal val Res.string.error_load_recent_uploads: StringResource by 
      lazy {
      StringResource(
  			"string:error_load_recent_uploads", 
  			"error_load_recent_uploads",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 1215, 73),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 1163, 65),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 1191, 65),
  			)
  		)
      }

/**
 * The default slice is 60 bytes here against 64 for zh-TW, so the gap between those two files
 * drops from 28 to 24. As a result fans_and_following starts at 1318 in the default file and 1294
 * in zh-TW. The English slice is also 60 bytes, from 1289.
 */
internal val Res.string.error_load_user_info: StringResource by 
      lazy {
      StringResource(
  			"string:error_load_user_info", 
  			"error_load_user_info",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 1289, 60),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 1229, 64),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 1257, 60),
  			)
  		)
      }

/**
 * The default spans 1318 to 1364 and zh-TW 1294 to 1340. From here to the end the two files have
 * equal lengths for every key, so each later default offset is the zh-TW one plus 24, up to
 * welcome_back at 4522 and 4498.
 */
internal val Res.string.fans_and_following: StringResource by 
      lazy {
      StringResource(
  			"string:fans_and_following", 
  			"fans_and_following",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 1350, 54),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 1294, 46),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 1318, 46),
  			)
  		)
      }

/**
 * 34 bytes in every file: English 1405 to 1439, zh-TW 1341 to 1375, default 1365 to 1399.
 */
internal val Res.string.file_type_icon_archive: StringResource by 
      lazy {
      StringResource(
  			"string:file_type_icon_archive", 
  			"file_type_icon_archive",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 1405, 34),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 1341, 34),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 1365, 34),
  			)
  		)
      }

/**
 * 32 bytes each, starting at 1440, 1376 and 1400, one byte past the archive slice's end in the
 * same file.
 */
internal val Res.string.file_type_icon_audio: StringResource by 
      lazy {
      StringResource(
  			"string:file_type_icon_audio", 
  			"file_type_icon_audio",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 1440, 32),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 1376, 32),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 1400, 32),
  			)
  		)
      }

/**
 * 35 bytes each, ending at 1508 in English, 1444 in zh-TW and 1468 in the default file.
 */
internal val Res.string.file_type_icon_document: StringResource by 
      lazy {
      StringResource(
  			"string:file_type_icon_document", 
  			"file_type_icon_document",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 1473, 35),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 1409, 35),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 1433, 35),
  			)
  		)
      }

/**
 * 32 bytes each, from 1509, 1445 and 1469. Equal lengths across locales keep the lead fixed at 64
 * through the file-type keys (1405 minus 1341 equals 1509 minus 1445).
 */
internal val Res.string.file_type_icon_image: StringResource by 
      lazy {
      StringResource(
  			"string:file_type_icon_image", 
  			"file_type_icon_image",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 1509, 32),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 1445, 32),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 1469, 32),
  			)
  		)
      }

/**
 * The last file-type key, 32 bytes each, ending at 1574, 1510 and 1534; followers starts one byte
 * later.
 */
internal val Res.string.file_type_icon_video: StringResource by 
      lazy {
      StringResource(
  			"string:file_type_icon_video", 
  			"file_type_icon_video",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 1542, 32),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 1478, 32),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 1502, 32),
  			)
  		)
      }

/**
 * English is 29 bytes and the others 25. The lead grows from 64 here (1575 minus 1511) to 68 at
 * following (1605 minus 1537).
 */
internal val Res.string.followers: StringResource by 
      lazy {
      StringResource(
  			"string:followers", 
  			"followers",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 1575, 29),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 1511, 25),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 1535, 25),
  			)
  		)
      }

/**
 * The same 29/25 split as followers, so the lead reaches 72 at go_checkin (1635 minus 1563).
 */
internal val Res.string.following: StringResource by 
      lazy {
      StringResource(
  			"string:following", 
  			"following",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 1605, 29),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 1537, 25),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 1561, 25),
  			)
  		)
      }

/**
 * 30 bytes in all three files: English 1635 to 1665, zh-TW 1563 to 1593, default 1587 to 1617.
 */
internal val Res.string.go_checkin: StringResource by 
      lazy {
      StringResource(
  			"string:go_checkin", 
  			"go_checkin",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 1635, 30),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 1563, 30),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 1587, 30),
  			)
  		)
      }

/**
 * English is 90 bytes against 74, ending at 1756, 1668 and 1692. The lead jumps from 72 to 88 at
 * home_subtitle_efficient (1757 minus 1669).
 */
internal val Res.string.home_subtitle_calm: StringResource by 
      lazy {
      StringResource(
  			"string:home_subtitle_calm", 
  			"home_subtitle_calm",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 1666, 90),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 1594, 74),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 1618, 74),
  			)
  		)
      }

/**
 * The non-English slices are longer here, 67 bytes against 63, which cuts the lead to 84 at
 * home_subtitle_energy (1821 minus 1737).
 */
internal val Res.string.home_subtitle_efficient: StringResource by 
      lazy {
      StringResource(
  			"string:home_subtitle_efficient", 
  			"home_subtitle_efficient",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 1757, 63),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 1669, 67),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 1693, 67),
  			)
  		)
      }

/**
 * English is 56 bytes and the others 64, so the lead falls to 76 at home_subtitle_guard (1878
 * minus 1802).
 */
internal val Res.string.home_subtitle_energy: StringResource by 
      lazy {
      StringResource(
  			"string:home_subtitle_energy", 
  			"home_subtitle_energy",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 1821, 56),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 1737, 64),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 1761, 64),
  			)
  		)
      }

/**
 * English is 59 bytes and the others 71, so the lead falls further to 64 at home_subtitle_inspire
 * (1938 minus 1874).
 */
internal val Res.string.home_subtitle_guard: StringResource by 
      lazy {
      StringResource(
  			"string:home_subtitle_guard", 
  			"home_subtitle_guard",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 1878, 59),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 1802, 71),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 1826, 71),
  			)
  		)
      }

/**
 * 73 bytes in every file, so the lead stays 64: English 1938 to 2011, zh-TW 1874 to 1947, default
 * 1898 to 1971.
 */
internal val Res.string.home_subtitle_inspire: StringResource by 
      lazy {
      StringResource(
  			"string:home_subtitle_inspire", 
  			"home_subtitle_inspire",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 1938, 73),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 1874, 73),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 1898, 73),
  			)
  		)
      }

/**
 * English takes 78 bytes from 2012 and the others 74 from 1948 and 1972. The lead rises to 68 at
 * install_download_failed (2091 minus 2023).
 */
internal val Res.string.home_subtitle_mood: StringResource by 
      lazy {
      StringResource(
  			"string:home_subtitle_mood", 
  			"home_subtitle_mood",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 2012, 78),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 1948, 74),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 1972, 74),
  			)
  		)
      }

/**
 * English is 51 bytes and the others 47, ending at 2142, 2070 and 2094.
 */
internal val Res.string.install_download_failed: StringResource by 
      lazy {
      StringResource(
  			"string:install_download_failed", 
  			"install_download_failed",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 2091, 51),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 2023, 47),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 2047, 47),
  			)
  		)
      }

/**
 * English takes 65 bytes from 2143 and the others 61 from 2071 and 2095. The lead becomes 76 at
 * install_package_invalid (2209 minus 2133).
 */
internal val Res.string.install_launch_failed: StringResource by 
      lazy {
      StringResource(
  			"string:install_launch_failed", 
  			"install_launch_failed",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 2143, 65),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 2071, 61),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 2095, 61),
  			)
  		)
      }

/**
 * English is 67 bytes and the others 59. The next slice in byte order is
 * install_package_missing_sha256, at 2277, 2193 and 2217, not install_package_missing.
 */
internal val Res.string.install_package_invalid: StringResource by 
      lazy {
      StringResource(
  			"string:install_package_invalid", 
  			"install_package_invalid",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 2209, 67),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 2133, 59),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 2157, 59),
  			)
  		)
      }

/**
 * Stored after the longer _sha256 key: English 2380 follows that key's end at 2379, zh-TW 2284
 * follows 2283, and default 2308 follows 2307. English is 67 bytes against 55 elsewhere.
 */
internal val Res.string.install_package_missing: StringResource by 
      lazy {
      StringResource(
  			"string:install_package_missing", 
  			"install_package_missing",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 2380, 67),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 2284, 55),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 2308, 55),
  			)
  		)
      }

/**
 * 102 bytes in English and 90 in the other two, spanning 2277 to 2379, 2193 to 2283 and 2217 to
 * 2307. In all three files it sits before install_package_missing.
 */
internal val Res.string.install_package_missing_sha256: StringResource by 
      lazy {
      StringResource(
  			"string:install_package_missing_sha256", 
  			"install_package_missing_sha256",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 2277, 102),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 2193, 90),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 2217, 90),
  			)
  		)
      }

/**
 * The largest slices in this listing: 140 bytes in English and 116 in the other two, ending at
 * 2588, 2456 and 2480. The lead grows from 108 here (2448 minus 2340) to 132 at
 * install_signature_invalid (2589 minus 2457).
 */
internal val Res.string.install_patcher_handshake_failed: StringResource by 
      lazy {
      StringResource(
  			"string:install_patcher_handshake_failed", 
  			"install_patcher_handshake_failed",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 2448, 140),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 2340, 116),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 2364, 116),
  			)
  		)
      }

/**
 * 109 bytes in English and 101 elsewhere; load_failed then starts at 2699, 2559 and 2583.
 */
internal val Res.string.install_signature_invalid: StringResource by 
      lazy {
      StringResource(
  			"string:install_signature_invalid", 
  			"install_signature_invalid",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 2589, 109),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 2457, 101),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 2481, 101),
  			)
  		)
      }

/**
 * 51 bytes in every file. This key is distinct from the three error_load_ keys and has its own
 * byte ranges.
 */
internal val Res.string.load_failed: StringResource by 
      lazy {
      StringResource(
  			"string:load_failed", 
  			"load_failed",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 2699, 51),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 2559, 51),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 2583, 51),
  			)
  		)
      }

/**
 * 39 bytes everywhere: English 2751 to 2790, zh-TW 2611 to 2650, default 2635 to 2674.
 */
internal val Res.string.membership_default_name: StringResource by 
      lazy {
      StringResource(
  			"string:membership_default_name", 
  			"membership_default_name",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 2751, 39),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 2611, 39),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 2635, 39),
  			)
  		)
      }

/**
 * English takes 62 bytes from 2791 and the others 58 from 2651 and 2675. The lead rises from 140
 * to 144 at membership_permanent (2854 minus 2710).
 */
internal val Res.string.membership_expires_in_days: StringResource by 
      lazy {
      StringResource(
  			"string:membership_expires_in_days", 
  			"membership_expires_in_days",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 2791, 62),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 2651, 58),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 2675, 58),
  			)
  		)
      }

/**
 * English is 48 bytes and the others 44; the lead reaches 148 at messages_unread (2903 minus
 * 2755).
 */
internal val Res.string.membership_permanent: StringResource by 
      lazy {
      StringResource(
  			"string:membership_permanent", 
  			"membership_permanent",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 2854, 48),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 2710, 44),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 2734, 44),
  			)
  		)
      }

/**
 * 43 bytes in all three files, so the 148 lead passes unchanged to nickname_unset (2947 minus
 * 2799).
 */
internal val Res.string.messages_unread: StringResource by 
      lazy {
      StringResource(
  			"string:messages_unread", 
  			"messages_unread",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 2903, 43),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 2755, 43),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 2779, 43),
  			)
  		)
      }

/**
 * 42 bytes each: English 2947 to 2989, zh-TW 2799 to 2841, default 2823 to 2865.
 */
internal val Res.string.nickname_unset: StringResource by 
      lazy {
      StringResource(
  			"string:nickname_unset", 
  			"nickname_unset",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 2947, 42),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 2799, 42),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 2823, 42),
  			)
  		)
      }

/**
 * 30 bytes each, from 2990, 2842 and 2866, ending one byte before quick_my_files in each file.
 */
internal val Res.string.qr_scan_action: StringResource by 
      lazy {
      StringResource(
  			"string:qr_scan_action", 
  			"qr_scan_action",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 2990, 30),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 2842, 30),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 2866, 30),
  			)
  		)
      }

/**
 * English is 34 bytes and the others 38, so the lead drops from 148 to 144 at quick_my_homepage
 * (3056 minus 2912).
 */
internal val Res.string.quick_my_files: StringResource by 
      lazy {
      StringResource(
  			"string:quick_my_files", 
  			"quick_my_files",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 3021, 34),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 2873, 38),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 2897, 38),
  			)
  		)
      }

/**
 * 41 bytes each, ending at 3097, 2953 and 2977.
 */
internal val Res.string.quick_my_homepage: StringResource by 
      lazy {
      StringResource(
  			"string:quick_my_homepage", 
  			"quick_my_homepage",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 3056, 41),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 2912, 41),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 2936, 41),
  			)
  		)
      }

/**
 * English is 35 bytes and the others 39, so the lead drops to 140 at quick_upload (3134 minus
 * 2994).
 */
internal val Res.string.quick_my_shares: StringResource by 
      lazy {
      StringResource(
  			"string:quick_my_shares", 
  			"quick_my_shares",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 3098, 35),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 2954, 39),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 2978, 39),
  			)
  		)
      }

/**
 * English is 28 bytes and the others 36. That 8-byte difference leaves the lead at 132 for
 * recent_upload_meta (3163 minus 3031).
 */
internal val Res.string.quick_upload: StringResource by 
      lazy {
      StringResource(
  			"string:quick_upload", 
  			"quick_upload",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 3134, 28),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 2994, 36),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 3018, 36),
  			)
  		)
      }

/**
 * 42 bytes in every file: English 3163 to 3205, zh-TW 3031 to 3073, default 3055 to 3097.
 */
internal val Res.string.recent_upload_meta: StringResource by 
      lazy {
      StringResource(
  			"string:recent_upload_meta", 
  			"recent_upload_meta",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 3163, 42),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 3031, 42),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 3055, 42),
  			)
  		)
      }

/**
 * English is 46 bytes and the others 38. This key is separate from recent_upload_meta, and the
 * lead becomes 140 at recommended_for_you (3253 minus 3113).
 */
internal val Res.string.recent_uploads: StringResource by 
      lazy {
      StringResource(
  			"string:recent_uploads", 
  			"recent_uploads",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 3206, 46),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 3074, 38),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 3098, 38),
  			)
  		)
      }

/**
 * English is 55 bytes and the others 43, so the lead rises by 12 to 152 at search_action (3309
 * minus 3157).
 */
internal val Res.string.recommended_for_you: StringResource by 
      lazy {
      StringResource(
  			"string:recommended_for_you", 
  			"recommended_for_you",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 3253, 55),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 3113, 43),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 3137, 43),
  			)
  		)
      }

/**
 * 29 bytes each, from 3309, 3157 and 3181, ending at 3338, 3186 and 3210.
 */
internal val Res.string.search_action: StringResource by 
      lazy {
      StringResource(
  			"string:search_action", 
  			"search_action",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 3309, 29),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 3157, 29),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 3181, 29),
  			)
  		)
      }

/**
 * English is 41 bytes and the others 37, ending at 3380, 3224 and 3248.
 */
internal val Res.string.time_days_ago: StringResource by 
      lazy {
      StringResource(
  			"string:time_days_ago", 
  			"time_days_ago",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 3339, 41),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 3187, 37),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 3211, 37),
  			)
  		)
      }

/**
 * English is 38 bytes and the others 42, one of the cases where the non-English slice is longer;
 * it starts at 3381, 3225 and 3249.
 */
internal val Res.string.time_hours_ago: StringResource by 
      lazy {
      StringResource(
  			"string:time_hours_ago", 
  			"time_hours_ago",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 3381, 38),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 3225, 42),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 3249, 42),
  			)
  		)
      }

/**
 * English is 33 bytes and the others 29, ending at 3453, 3297 and 3321.
 */
internal val Res.string.time_just_now: StringResource by 
      lazy {
      StringResource(
  			"string:time_just_now", 
  			"time_just_now",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 3420, 33),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 3268, 29),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 3292, 29),
  			)
  		)
      }

/**
 * English is 40 bytes and the others 44; time_unknown then begins at 3495, 3343 and 3367.
 */
internal val Res.string.time_minutes_ago: StringResource by 
      lazy {
      StringResource(
  			"string:time_minutes_ago", 
  			"time_minutes_ago",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 3454, 40),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 3298, 44),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 3322, 44),
  			)
  		)
      }

/**
 * 36 bytes each. The lead is 152 here (3495 minus 3343), the same as at search_action, because the
 * four time keys between them balance out.
 */
internal val Res.string.time_unknown: StringResource by 
      lazy {
      StringResource(
  			"string:time_unknown", 
  			"time_unknown",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 3495, 36),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 3343, 36),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 3367, 36),
  			)
  		)
      }

/**
 * English is 49 bytes and the others 45: English 3532 to 3581, zh-TW 3380 to 3425, default 3404 to
 * 3449.
 */
internal val Res.string.traffic_balance_extra: StringResource by 
      lazy {
      StringResource(
  			"string:traffic_balance_extra", 
  			"traffic_balance_extra",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 3532, 49),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 3380, 45),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 3404, 45),
  			)
  		)
      }

/**
 * English takes 51 bytes from 3582 and the others 47 from 3426 and 3450, a lead of 156.
 */
internal val Res.string.traffic_balance_monthly: StringResource by 
      lazy {
      StringResource(
  			"string:traffic_balance_monthly", 
  			"traffic_balance_monthly",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 3582, 51),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 3426, 47),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 3450, 47),
  			)
  		)
      }

/**
 * English is 51 bytes and the others 43. That 8-byte difference moves the lead from 160 (3634
 * minus 3474) to 168 at traffic_footer_extra_permanent (3686 minus 3518).
 */
internal val Res.string.traffic_balance_voucher: StringResource by 
      lazy {
      StringResource(
  			"string:traffic_balance_voucher", 
  			"traffic_balance_voucher",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 3634, 51),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 3474, 43),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 3498, 43),
  			)
  		)
      }

/**
 * English is 74 bytes and the others 70, ending at 3760, 3588 and 3612.
 */
internal val Res.string.traffic_footer_extra_permanent: StringResource by 
      lazy {
      StringResource(
  			"string:traffic_footer_extra_permanent", 
  			"traffic_footer_extra_permanent",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 3686, 74),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 3518, 70),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 3542, 70),
  			)
  		)
      }

/**
 * English is 52 bytes and the others 56, so the lead drops from 172 (3761 minus 3589) to 168 at
 * traffic_log_admin (3814 minus 3646).
 */
internal val Res.string.traffic_footer_usage: StringResource by 
      lazy {
      StringResource(
  			"string:traffic_footer_usage", 
  			"traffic_footer_usage",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 3761, 52),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 3589, 56),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 3613, 56),
  			)
  		)
      }

/**
 * English is 33 bytes and the others 37, so the lead drops to 164 at traffic_log_checkin (3848
 * minus 3684).
 */
internal val Res.string.traffic_log_admin: StringResource by 
      lazy {
      StringResource(
  			"string:traffic_log_admin", 
  			"traffic_log_admin",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 3814, 33),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 3646, 37),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 3670, 37),
  			)
  		)
      }

/**
 * English takes 39 bytes from 3848 and the others 35 from 3684 and 3708.
 */
internal val Res.string.traffic_log_checkin: StringResource by 
      lazy {
      StringResource(
  			"string:traffic_log_checkin", 
  			"traffic_log_checkin",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 3848, 39),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 3684, 35),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 3708, 35),
  			)
  		)
      }

/**
 * English is 40 bytes and the others 36, ending at 3928, 3756 and 3780.
 */
internal val Res.string.traffic_log_download: StringResource by 
      lazy {
      StringResource(
  			"string:traffic_log_download", 
  			"traffic_log_download",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 3888, 40),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 3720, 36),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 3744, 36),
  			)
  		)
      }

/**
 * 32 bytes in every file, from 3929, 3757 and 3781.
 */
internal val Res.string.traffic_log_gift: StringResource by 
      lazy {
      StringResource(
  			"string:traffic_log_gift", 
  			"traffic_log_gift",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 3929, 32),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 3757, 32),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 3781, 32),
  			)
  		)
      }

/**
 * English is 39 bytes and the others 35. The next slice in byte order is
 * traffic_log_purchase_refund, at 4002, 3826 and 3850, not traffic_log_purchase.
 */
internal val Res.string.traffic_log_preview: StringResource by 
      lazy {
      StringResource(
  			"string:traffic_log_preview", 
  			"traffic_log_preview",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 3962, 39),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 3790, 35),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 3814, 35),
  			)
  		)
      }

/**
 * Stored after its _refund sibling: English 4058 follows the refund's end at 4057, and zh-TW 3878
 * follows 3877. English is 40 bytes and the others 36.
 */
internal val Res.string.traffic_log_purchase: StringResource by 
      lazy {
      StringResource(
  			"string:traffic_log_purchase", 
  			"traffic_log_purchase",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 4058, 40),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 3878, 36),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 3902, 36),
  			)
  		)
      }

/**
 * English takes 55 bytes from 4002 and the others 51 from 3826 and 3850; in every file it comes
 * before traffic_log_purchase.
 */
internal val Res.string.traffic_log_purchase_refund: StringResource by 
      lazy {
      StringResource(
  			"string:traffic_log_purchase_refund", 
  			"traffic_log_purchase_refund",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 4002, 55),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 3826, 51),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 3850, 51),
  			)
  		)
      }

/**
 * 34 bytes each, from 4099, 3915 and 3939; the lead is 184 here.
 */
internal val Res.string.traffic_log_reward: StringResource by 
      lazy {
      StringResource(
  			"string:traffic_log_reward", 
  			"traffic_log_reward",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 4099, 34),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 3915, 34),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 3939, 34),
  			)
  		)
      }

/**
 * English is 40 bytes and the others 36, ending at 4174, 3986 and 4010.
 */
internal val Res.string.traffic_log_transfer: StringResource by 
      lazy {
      StringResource(
  			"string:traffic_log_transfer", 
  			"traffic_log_transfer",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 4134, 40),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 3950, 36),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 3974, 36),
  			)
  		)
      }

/**
 * 54 bytes each, from 4175, 3987 and 4011.
 */
internal val Res.string.traffic_log_voucher_expire: StringResource by 
      lazy {
      StringResource(
  			"string:traffic_log_voucher_expire", 
  			"traffic_log_voucher_expire",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 4175, 54),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 3987, 54),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 4011, 54),
  			)
  		)
      }

/**
 * 53 bytes each: English 4230 to 4283, zh-TW 4042 to 4095, default 4066 to 4119.
 */
internal val Res.string.traffic_log_voucher_grant: StringResource by 
      lazy {
      StringResource(
  			"string:traffic_log_voucher_grant", 
  			"traffic_log_voucher_grant",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 4230, 53),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 4042, 53),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 4066, 53),
  			)
  		)
      }

/**
 * 47 bytes each, so the lead holds at 188 (4284 minus 4096) into traffic_meta_with_quota.
 */
internal val Res.string.traffic_meta_extra_only: StringResource by 
      lazy {
      StringResource(
  			"string:traffic_meta_extra_only", 
  			"traffic_meta_extra_only",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 4284, 47),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 4096, 47),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 4120, 47),
  			)
  		)
      }

/**
 * 71 bytes each, from 4332, 4144 and 4168, ending at 4403, 4215 and 4239.
 */
internal val Res.string.traffic_meta_with_quota: StringResource by 
      lazy {
      StringResource(
  			"string:traffic_meta_with_quota", 
  			"traffic_meta_with_quota",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 4332, 71),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 4144, 71),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 4168, 71),
  			)
  		)
      }

/**
 * English is 52 bytes and the others 44, so the lead rises from 188 to 196 at
 * transfer_summary_title (4457 minus 4261).
 */
internal val Res.string.transfer_downloading: StringResource by 
      lazy {
      StringResource(
  			"string:transfer_downloading", 
  			"transfer_downloading",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 4404, 52),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 4216, 44),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 4240, 44),
  			)
  		)
      }

/**
 * English is 42 bytes and the others 38, ending at 4499, 4299 and 4323.
 */
internal val Res.string.transfer_summary_title: StringResource by 
      lazy {
      StringResource(
  			"string:transfer_summary_title", 
  			"transfer_summary_title",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 4457, 42),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 4261, 38),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 4285, 38),
  			)
  		)
      }

/**
 * English is 46 bytes and the others 42, so the lead becomes 204 at unlimited_space (4547 minus
 * 4343).
 */
internal val Res.string.transfer_uploading: StringResource by 
      lazy {
      StringResource(
  			"string:transfer_uploading", 
  			"transfer_uploading",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 4500, 46),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 4300, 42),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 4324, 42),
  			)
  		)
      }

/**
 * 47 bytes each, from 4547, 4343 and 4367.
 */
internal val Res.string.unlimited_space: StringResource by 
      lazy {
      StringResource(
  			"string:unlimited_space", 
  			"unlimited_space",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 4547, 47),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 4343, 47),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 4367, 47),
  			)
  		)
      }

/**
 * 34 bytes each, ending at 4629, 4425 and 4449.
 */
internal val Res.string.upload_now: StringResource by 
      lazy {
      StringResource(
  			"string:upload_now", 
  			"upload_now",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 4595, 34),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 4391, 34),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 4415, 34),
  			)
  		)
      }

/**
 * English is 28 bytes and the others 32. This key has byte ranges separate from discover_view_all,
 * and the lead drops to 200 at wallet_points_unit (4659 minus 4459).
 */
internal val Res.string.view_all: StringResource by 
      lazy {
      StringResource(
  			"string:view_all", 
  			"view_all",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 4630, 28),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 4426, 32),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 4450, 32),
  			)
  		)
      }

/**
 * English is 42 bytes and the others 38, ending at 4701, 4497 and 4521.
 */
internal val Res.string.wallet_points_unit: StringResource by 
      lazy {
      StringResource(
  			"string:wallet_points_unit", 
  			"wallet_points_unit",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 4659, 42),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 4459, 38),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 4483, 38),
  			)
  		)
      }

/**
 * English takes 44 bytes from 4702, and zh-TW and the default file take 48 from 4498 and 4522.
 */
internal val Res.string.welcome_back: StringResource by 
      lazy {
      StringResource(
  			"string:welcome_back", 
  			"welcome_back",
  			setOf(
  				ResourceItem(setOf(LanguageQualifier("en")), "composeResources/anymore.feature_home.generated.resources/values-en/strings.commonMain.cvr", 4702, 44),
  				ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/anymore.feature_home.generated.resources/values-zh-rTW/strings.commonMain.cvr", 4498, 48),
  				ResourceItem(setOf(), "composeResources/anymore.feature_home.generated.resources/values/strings.commonMain.cvr", 4522, 48),
  			)
  		)
      }
