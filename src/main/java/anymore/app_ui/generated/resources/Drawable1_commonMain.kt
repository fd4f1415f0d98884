/*
 * Declares one drawable accessor per image file as a lazily built extension property on
 * Res.drawable, plus a function that copies all of them into a caller's map under their bare
 * names. Each accessor pairs an id of the form "drawable:<name>" with a single ResourceItem. That
 * item's path is the shared MD prefix plus "drawable/<name>.<ext>", it has no qualifiers, and its
 * offset and size are both -1. No object is built until its property is first read, and the
 * collector function reads every property, so one call to it builds them all. The properties and
 * the collector must stay in step: a property left out of the collector cannot be found by name
 * through that map.
 */
package anymore.app_ui.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi

/**
 * Root prefix shared by every path below. For file_icon_text the full path becomes
 * "composeResources/anymore.app_ui.generated.resources/drawable/file_icon_text.png". Changing this
 * value moves the lookup for every drawable in this file at once, so it has to match where the
 * packaged files really sit.
 */
private const val MD: String = "composeResources/anymore.app_ui.generated.resources/"

/**
 * The opt-in is required because the DrawableResource and ResourceItem constructors used in these
 * initializers are gated by InternalResourceApi. Without it, each declaration fails to compile.
 */
@OptIn(InternalResourceApi::class)
internal val Res.drawable.file_icon_text: DrawableResource by lazy { DrawableResource("drawable:file_icon_text",
    setOf(org.jetbrains.compose.resources.ResourceItem(emptySet(),
    "${MD}drawable/file_icon_text.png", -1, -1),
)) }

/**
 * With by lazy, the DrawableResource is created on the first read and the same instance is
 * returned afterwards. Kotlin's default lazy mode is synchronized, so two threads reading it for
 * the first time together still get a single instance.
 */
@OptIn(InternalResourceApi::class)
internal val Res.drawable.file_icon_toml: DrawableResource by lazy { DrawableResource("drawable:file_icon_toml",
    setOf(org.jetbrains.compose.resources.ResourceItem(emptySet(),
    "${MD}drawable/file_icon_toml.png", -1, -1),
)) }

/**
 * The id repeats the property name after "drawable:", and the path repeats it again before the
 * extension. A rename therefore has to touch the property, the id string, the path string and the
 * collector entry together, or lookups by id or by name drift apart.
 */
@OptIn(InternalResourceApi::class)
internal val Res.drawable.file_icon_tsx: DrawableResource by lazy { DrawableResource("drawable:file_icon_tsx",
    setOf(org.jetbrains.compose.resources.ResourceItem(emptySet(),
    "${MD}drawable/file_icon_tsx.png", -1, -1),
)) }

/**
 * This block is laid out with setOf() where the earlier ones use emptySet(). Both produce an empty
 * qualifier set, so the two layouts behave the same and either form can be used.
 */
@OptIn(InternalResourceApi::class)
internal val Res.drawable.file_icon_ubuntu: DrawableResource by lazy {
      // The set holds one item with no qualifiers, so that item is the only candidate. The same
      // file is used whatever the locale, theme or screen density.
      DrawableResource("drawable:file_icon_ubuntu", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}drawable/file_icon_ubuntu.png", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.drawable.file_icon_unicode: DrawableResource by lazy {
      // The trailing -1, -1 fill the offset and size slots of ResourceItem. They give no byte
      // range, so the item identifies its content by the path alone.
      DrawableResource("drawable:file_icon_unicode", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}drawable/file_icon_unicode.png", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.drawable.file_icon_wav: DrawableResource by lazy { DrawableResource("drawable:file_icon_wav",
    setOf(org.jetbrains.compose.resources.ResourceItem(emptySet(),
    "${MD}drawable/file_icon_wav.png", -1, -1),
)) }

@OptIn(InternalResourceApi::class)
internal val Res.drawable.file_icon_word: DrawableResource by lazy { DrawableResource("drawable:file_icon_word",
    setOf(org.jetbrains.compose.resources.ResourceItem(emptySet(),
    "${MD}drawable/file_icon_word.png", -1, -1),
)) }

@OptIn(InternalResourceApi::class)
internal val Res.drawable.file_icon_yml: DrawableResource by lazy { DrawableResource("drawable:file_icon_yml",
    setOf(org.jetbrains.compose.resources.ResourceItem(emptySet(),
    "${MD}drawable/file_icon_yml.png", -1, -1),
)) }

@OptIn(InternalResourceApi::class)
internal val Res.drawable.file_icon_zip: DrawableResource by lazy { DrawableResource("drawable:file_icon_zip",
    setOf(org.jetbrains.compose.resources.ResourceItem(emptySet(),
    "${MD}drawable/file_icon_zip.png", -1, -1),
)) }

@OptIn(InternalResourceApi::class)
internal val Res.drawable.file_icon_zsh: DrawableResource by lazy { DrawableResource("drawable:file_icon_zsh",
    setOf(org.jetbrains.compose.resources.ResourceItem(emptySet(),
    "${MD}drawable/file_icon_zsh.png", -1, -1),
)) }

/**
 * file_image, file_unknow and file_video use the same single-item pattern. The spelling
 * file_unknow is repeated in the property, the id, the path and the map key, and all four must
 * keep the same spelling for a by-name lookup to reach this file.
 */
@OptIn(InternalResourceApi::class)
internal val Res.drawable.file_image: DrawableResource by lazy {
      DrawableResource("drawable:file_image", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}drawable/file_image.png", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.drawable.file_unknow: DrawableResource by lazy {
      DrawableResource("drawable:file_unknow", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}drawable/file_unknow.png", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.drawable.file_video: DrawableResource by lazy { DrawableResource("drawable:file_video",
    setOf(org.jetbrains.compose.resources.ResourceItem(emptySet(),
    "${MD}drawable/file_video.png", -1, -1),
)) }

/**
 * Many entries from here on point at .xml files rather than .png. The path is stored exactly as
 * written, and building this object does not open the file. A wrong extension or name therefore
 * only shows up when the image is actually loaded, not when the property is first read.
 */
@OptIn(InternalResourceApi::class)
internal val Res.drawable.ic_arrow_down: DrawableResource by lazy {
      DrawableResource("drawable:ic_arrow_down", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}drawable/ic_arrow_down.xml", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.drawable.ic_arrow_down_circle: DrawableResource by lazy {
      DrawableResource("drawable:ic_arrow_down_circle", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}drawable/ic_arrow_down_circle.xml", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.drawable.ic_arrow_down_to_line: DrawableResource by lazy {
      DrawableResource("drawable:ic_arrow_down_to_line", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}drawable/ic_arrow_down_to_line.xml", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.drawable.ic_arrow_right_circle: DrawableResource by lazy {
      DrawableResource("drawable:ic_arrow_right_circle", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}drawable/ic_arrow_right_circle.xml", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.drawable.ic_bolt_fill: DrawableResource by lazy {
      DrawableResource("drawable:ic_bolt_fill", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}drawable/ic_bolt_fill.xml", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.drawable.ic_bookmark_fill: DrawableResource by lazy {
      DrawableResource("drawable:ic_bookmark_fill", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}drawable/ic_bookmark_fill.xml", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.drawable.ic_checkmark: DrawableResource by lazy {
      DrawableResource("drawable:ic_checkmark", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}drawable/ic_checkmark.xml", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.drawable.ic_chevron_down: DrawableResource by lazy {
      DrawableResource("drawable:ic_chevron_down", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}drawable/ic_chevron_down.xml", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.drawable.ic_chevron_right: DrawableResource by lazy {
      DrawableResource("drawable:ic_chevron_right", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}drawable/ic_chevron_right.xml", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.drawable.ic_clock_arrow_circlepath: DrawableResource by lazy {
      DrawableResource("drawable:ic_clock_arrow_circlepath", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}drawable/ic_clock_arrow_circlepath.xml", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.drawable.ic_ellipsis: DrawableResource by lazy {
      DrawableResource("drawable:ic_ellipsis", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}drawable/ic_ellipsis.xml", -1, -1),
      ))
    }

/**
 * ic_emoji, like ic_send below, points at a .png even though most ic_ entries here use .xml. Each
 * entry's extension is set on its own, so check the packaged file before editing the path.
 */
@OptIn(InternalResourceApi::class)
internal val Res.drawable.ic_emoji: DrawableResource by lazy { DrawableResource("drawable:ic_emoji",
    setOf(org.jetbrains.compose.resources.ResourceItem(emptySet(),
    "${MD}drawable/ic_emoji.png", -1, -1),
)) }

@OptIn(InternalResourceApi::class)
internal val Res.drawable.ic_eye: DrawableResource by lazy {
      DrawableResource("drawable:ic_eye", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}drawable/ic_eye.xml", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.drawable.ic_folder_outline: DrawableResource by lazy {
      DrawableResource("drawable:ic_folder_outline", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}drawable/ic_folder_outline.xml", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.drawable.ic_hand_tap: DrawableResource by lazy {
      DrawableResource("drawable:ic_hand_tap", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}drawable/ic_hand_tap.xml", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.drawable.ic_house_fill: DrawableResource by lazy {
      DrawableResource("drawable:ic_house_fill", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}drawable/ic_house_fill.xml", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.drawable.ic_info_circle: DrawableResource by lazy {
      DrawableResource("drawable:ic_info_circle", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}drawable/ic_info_circle.xml", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.drawable.ic_pencil: DrawableResource by lazy {
      DrawableResource("drawable:ic_pencil", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}drawable/ic_pencil.xml", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.drawable.ic_send: DrawableResource by lazy { DrawableResource("drawable:ic_send",
    setOf(org.jetbrains.compose.resources.ResourceItem(emptySet(),
    "${MD}drawable/ic_send.png", -1, -1),
)) }

@OptIn(InternalResourceApi::class)
internal val Res.drawable.ic_square_and_arrow_up: DrawableResource by lazy {
      DrawableResource("drawable:ic_square_and_arrow_up", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}drawable/ic_square_and_arrow_up.xml", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.drawable.ic_square_grid_2x2_fill: DrawableResource by lazy {
      DrawableResource("drawable:ic_square_grid_2x2_fill", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}drawable/ic_square_grid_2x2_fill.xml", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.drawable.ic_trash: DrawableResource by lazy {
      DrawableResource("drawable:ic_trash", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}drawable/ic_trash.xml", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.drawable.ic_trophy: DrawableResource by lazy {
      DrawableResource("drawable:ic_trophy", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}drawable/ic_trophy.xml", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.drawable.ic_verification_check_circle_fill: DrawableResource by lazy {
      DrawableResource("drawable:ic_verification_check_circle_fill", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}drawable/ic_verification_check_circle_fill.xml", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.drawable.ic_verification_safe: DrawableResource by lazy {
      DrawableResource("drawable:ic_verification_safe", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}drawable/ic_verification_safe.xml", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.drawable.ic_verification_star_fill: DrawableResource by lazy {
      DrawableResource("drawable:ic_verification_star_fill", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}drawable/ic_verification_star_fill.xml", -1, -1),
      ))
    }

/**
 * The locale_* images are told apart only by name. Their qualifier sets are empty, so the app's
 * language does not switch between them, and code must pick locale_en, locale_zh_hans or
 * locale_zh_hant explicitly.
 */
@OptIn(InternalResourceApi::class)
internal val Res.drawable.locale_en: DrawableResource by lazy { DrawableResource("drawable:locale_en",
    setOf(org.jetbrains.compose.resources.ResourceItem(emptySet(),
    "${MD}drawable/locale_en.png", -1, -1),
)) }

@OptIn(InternalResourceApi::class)
internal val Res.drawable.locale_zh_hans: DrawableResource by lazy {
      DrawableResource("drawable:locale_zh_hans", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}drawable/locale_zh_hans.png", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.drawable.locale_zh_hant: DrawableResource by lazy {
      DrawableResource("drawable:locale_zh_hant", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}drawable/locale_zh_hant.png", -1, -1),
      ))
    }

/**
 * The mobile_tab_* entries come as filled and outline pairs. Each is a separate resource with its
 * own id and file, and nothing here links the two halves of a pair.
 */
@OptIn(InternalResourceApi::class)
internal val Res.drawable.mobile_tab_files_filled: DrawableResource by lazy {
      DrawableResource("drawable:mobile_tab_files_filled", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}drawable/mobile_tab_files_filled.png", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.drawable.mobile_tab_files_outline: DrawableResource by lazy {
      DrawableResource("drawable:mobile_tab_files_outline", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}drawable/mobile_tab_files_outline.png", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.drawable.mobile_tab_home_filled: DrawableResource by lazy {
      DrawableResource("drawable:mobile_tab_home_filled", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}drawable/mobile_tab_home_filled.png", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.drawable.mobile_tab_home_outline: DrawableResource by lazy {
      DrawableResource("drawable:mobile_tab_home_outline", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}drawable/mobile_tab_home_outline.png", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.drawable.mobile_tab_me_filled: DrawableResource by lazy {
      DrawableResource("drawable:mobile_tab_me_filled", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}drawable/mobile_tab_me_filled.png", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.drawable.mobile_tab_me_outline: DrawableResource by lazy {
      DrawableResource("drawable:mobile_tab_me_outline", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}drawable/mobile_tab_me_outline.png", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.drawable.mobile_tab_messages_filled: DrawableResource by lazy {
      DrawableResource("drawable:mobile_tab_messages_filled", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}drawable/mobile_tab_messages_filled.png", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.drawable.mobile_tab_messages_outline: DrawableResource by lazy {
      DrawableResource("drawable:mobile_tab_messages_outline", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}drawable/mobile_tab_messages_outline.png", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.drawable.mobile_tab_transfer_filled: DrawableResource by lazy {
      DrawableResource("drawable:mobile_tab_transfer_filled", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}drawable/mobile_tab_transfer_filled.png", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.drawable.mobile_tab_transfer_outline: DrawableResource by lazy {
      DrawableResource("drawable:mobile_tab_transfer_outline", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}drawable/mobile_tab_transfer_outline.png", -1, -1),
      ))
    }

/**
 * password and username are ordinary drawable names backed by .xml files. Like every accessor
 * here, this one holds only an id and a path, not image data.
 */
@OptIn(InternalResourceApi::class)
internal val Res.drawable.password: DrawableResource by lazy {
      DrawableResource("drawable:password", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}drawable/password.xml", -1, -1),
      ))
    }

/**
 * Each profile_icon_* accessor has its own lazy initializer. Reading one builds only that object,
 * not the rest of the group, unless the collector function below has already been called.
 */
@OptIn(InternalResourceApi::class)
internal val Res.drawable.profile_icon_about: DrawableResource by lazy {
      DrawableResource("drawable:profile_icon_about", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}drawable/profile_icon_about.png", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.drawable.profile_icon_account: DrawableResource by lazy {
      DrawableResource("drawable:profile_icon_account", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}drawable/profile_icon_account.png", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.drawable.profile_icon_appearance: DrawableResource by lazy {
      DrawableResource("drawable:profile_icon_appearance", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}drawable/profile_icon_appearance.png", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.drawable.profile_icon_crown: DrawableResource by lazy {
      DrawableResource("drawable:profile_icon_crown", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}drawable/profile_icon_crown.png", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.drawable.profile_icon_devices: DrawableResource by lazy {
      DrawableResource("drawable:profile_icon_devices", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}drawable/profile_icon_devices.png", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.drawable.profile_icon_gift: DrawableResource by lazy {
      DrawableResource("drawable:profile_icon_gift", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}drawable/profile_icon_gift.png", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.drawable.profile_icon_identity: DrawableResource by lazy {
      DrawableResource("drawable:profile_icon_identity", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}drawable/profile_icon_identity.png", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.drawable.profile_icon_orders: DrawableResource by lazy {
      DrawableResource("drawable:profile_icon_orders", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}drawable/profile_icon_orders.png", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.drawable.profile_icon_passkey: DrawableResource by lazy {
      DrawableResource("drawable:profile_icon_passkey", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}drawable/profile_icon_passkey.png", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.drawable.profile_icon_preferences: DrawableResource by lazy {
      DrawableResource("drawable:profile_icon_preferences", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}drawable/profile_icon_preferences.png", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.drawable.profile_icon_profile_home: DrawableResource by lazy {
      DrawableResource("drawable:profile_icon_profile_home", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}drawable/profile_icon_profile_home.png", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.drawable.profile_icon_share: DrawableResource by lazy {
      DrawableResource("drawable:profile_icon_share", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}drawable/profile_icon_share.png", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.drawable.profile_icon_storage: DrawableResource by lazy {
      DrawableResource("drawable:profile_icon_storage", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}drawable/profile_icon_storage.png", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.drawable.profile_icon_wallet_consumption: DrawableResource by lazy {
      DrawableResource("drawable:profile_icon_wallet_consumption", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}drawable/profile_icon_wallet_consumption.png", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.drawable.profile_icon_wallet_recharge: DrawableResource by lazy {
      DrawableResource("drawable:profile_icon_wallet_recharge", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}drawable/profile_icon_wallet_recharge.png", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.drawable.profile_icon_wallet_traffic: DrawableResource by lazy {
      DrawableResource("drawable:profile_icon_wallet_traffic", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}drawable/profile_icon_wallet_traffic.png", -1, -1),
      ))
    }

/**
 * tab_mesh_gradient and transfer_mascot follow the same pattern. No size or density variant is
 * listed, so one .png serves every screen.
 */
@OptIn(InternalResourceApi::class)
internal val Res.drawable.tab_mesh_gradient: DrawableResource by lazy {
      DrawableResource("drawable:tab_mesh_gradient", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}drawable/tab_mesh_gradient.png", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.drawable.transfer_mascot: DrawableResource by lazy {
      DrawableResource("drawable:transfer_mascot", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}drawable/transfer_mascot.png", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.drawable.username: DrawableResource by lazy {
      DrawableResource("drawable:username", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}drawable/username.xml", -1, -1),
      ))
    }

/**
 * Adds every drawable declared above to map, keyed by its bare name without the "drawable:"
 * prefix. For example, "file_icon_text" maps to the object whose id is "drawable:file_icon_text".
 * Callers must opt in to InternalResourceApi to call it. Each put reads a lazy property, so after
 * one call all of these objects exist. MutableMap.put replaces an existing value, so if the map
 * already holds one of these keys, the entry written here wins. Nothing is removed and nothing is
 * returned.
 */
@InternalResourceApi
internal fun _collectCommonMainDrawable1Resources(map: MutableMap<String, DrawableResource>) {
  // Each key must equal its property name exactly. A typo here still leaves the property usable
  // through Res.drawable, but the map then has no entry under the intended name.
  map.put("file_icon_text", Res.drawable.file_icon_text)
  map.put("file_icon_toml", Res.drawable.file_icon_toml)
  map.put("file_icon_tsx", Res.drawable.file_icon_tsx)
  map.put("file_icon_ubuntu", Res.drawable.file_icon_ubuntu)
  map.put("file_icon_unicode", Res.drawable.file_icon_unicode)
  map.put("file_icon_wav", Res.drawable.file_icon_wav)
  map.put("file_icon_word", Res.drawable.file_icon_word)
  map.put("file_icon_yml", Res.drawable.file_icon_yml)
  map.put("file_icon_zip", Res.drawable.file_icon_zip)
  map.put("file_icon_zsh", Res.drawable.file_icon_zsh)
  // Entries are kept in the same alphabetical order as the properties above. Order does not change
  // lookups, but it makes a missing or extra line easy to spot when the two lists are compared.
  map.put("file_image", Res.drawable.file_image)
  // The key keeps the same file_unknow spelling as the property, id and path. A lookup for any
  // other spelling finds nothing.
  map.put("file_unknow", Res.drawable.file_unknow)
  map.put("file_video", Res.drawable.file_video)
  // Keys carry no extension, so .xml and .png drawables share one namespace. Two files with the
  // same base name but different extensions could not both be registered here under separate keys.
  map.put("ic_arrow_down", Res.drawable.ic_arrow_down)
  map.put("ic_arrow_down_circle", Res.drawable.ic_arrow_down_circle)
  map.put("ic_arrow_down_to_line", Res.drawable.ic_arrow_down_to_line)
  map.put("ic_arrow_right_circle", Res.drawable.ic_arrow_right_circle)
  map.put("ic_bolt_fill", Res.drawable.ic_bolt_fill)
  map.put("ic_bookmark_fill", Res.drawable.ic_bookmark_fill)
  map.put("ic_checkmark", Res.drawable.ic_checkmark)
  map.put("ic_chevron_down", Res.drawable.ic_chevron_down)
  map.put("ic_chevron_right", Res.drawable.ic_chevron_right)
  map.put("ic_clock_arrow_circlepath", Res.drawable.ic_clock_arrow_circlepath)
  map.put("ic_ellipsis", Res.drawable.ic_ellipsis)
  map.put("ic_emoji", Res.drawable.ic_emoji)
  map.put("ic_eye", Res.drawable.ic_eye)
  map.put("ic_folder_outline", Res.drawable.ic_folder_outline)
  map.put("ic_hand_tap", Res.drawable.ic_hand_tap)
  map.put("ic_house_fill", Res.drawable.ic_house_fill)
  map.put("ic_info_circle", Res.drawable.ic_info_circle)
  map.put("ic_pencil", Res.drawable.ic_pencil)
  map.put("ic_send", Res.drawable.ic_send)
  map.put("ic_square_and_arrow_up", Res.drawable.ic_square_and_arrow_up)
  map.put("ic_square_grid_2x2_fill", Res.drawable.ic_square_grid_2x2_fill)
  map.put("ic_trash", Res.drawable.ic_trash)
  map.put("ic_trophy", Res.drawable.ic_trophy)
  map.put("ic_verification_check_circle_fill", Res.drawable.ic_verification_check_circle_fill)
  map.put("ic_verification_safe", Res.drawable.ic_verification_safe)
  map.put("ic_verification_star_fill", Res.drawable.ic_verification_star_fill)
  // None of these items carries a locale qualifier. Choosing among the three locale images
  // therefore falls to whoever reads the map, using these keys.
  map.put("locale_en", Res.drawable.locale_en)
  map.put("locale_zh_hans", Res.drawable.locale_zh_hans)
  map.put("locale_zh_hant", Res.drawable.locale_zh_hant)
  // Both halves of each filled and outline pair need their own line. Dropping one leaves that
  // state without a by-name lookup, while its property still works directly.
  map.put("mobile_tab_files_filled", Res.drawable.mobile_tab_files_filled)
  map.put("mobile_tab_files_outline", Res.drawable.mobile_tab_files_outline)
  map.put("mobile_tab_home_filled", Res.drawable.mobile_tab_home_filled)
  map.put("mobile_tab_home_outline", Res.drawable.mobile_tab_home_outline)
  map.put("mobile_tab_me_filled", Res.drawable.mobile_tab_me_filled)
  map.put("mobile_tab_me_outline", Res.drawable.mobile_tab_me_outline)
  map.put("mobile_tab_messages_filled", Res.drawable.mobile_tab_messages_filled)
  map.put("mobile_tab_messages_outline", Res.drawable.mobile_tab_messages_outline)
  map.put("mobile_tab_transfer_filled", Res.drawable.mobile_tab_transfer_filled)
  map.put("mobile_tab_transfer_outline", Res.drawable.mobile_tab_transfer_outline)
  // The key "password" names a drawable only; the map value is the DrawableResource for
  // password.xml.
  map.put("password", Res.drawable.password)
  map.put("profile_icon_about", Res.drawable.profile_icon_about)
  map.put("profile_icon_account", Res.drawable.profile_icon_account)
  map.put("profile_icon_appearance", Res.drawable.profile_icon_appearance)
  map.put("profile_icon_crown", Res.drawable.profile_icon_crown)
  map.put("profile_icon_devices", Res.drawable.profile_icon_devices)
  map.put("profile_icon_gift", Res.drawable.profile_icon_gift)
  map.put("profile_icon_identity", Res.drawable.profile_icon_identity)
  map.put("profile_icon_orders", Res.drawable.profile_icon_orders)
  map.put("profile_icon_passkey", Res.drawable.profile_icon_passkey)
  map.put("profile_icon_preferences", Res.drawable.profile_icon_preferences)
  map.put("profile_icon_profile_home", Res.drawable.profile_icon_profile_home)
  map.put("profile_icon_share", Res.drawable.profile_icon_share)
  map.put("profile_icon_storage", Res.drawable.profile_icon_storage)
  map.put("profile_icon_wallet_consumption", Res.drawable.profile_icon_wallet_consumption)
  map.put("profile_icon_wallet_recharge", Res.drawable.profile_icon_wallet_recharge)
  map.put("profile_icon_wallet_traffic", Res.drawable.profile_icon_wallet_traffic)
  map.put("tab_mesh_gradient", Res.drawable.tab_mesh_gradient)
  map.put("transfer_mascot", Res.drawable.transfer_mascot)
  // This is the last registration. A drawable added above needs a matching line in this function,
  // or it is reachable only through its property and never through the map.
  map.put("username", Res.drawable.username)
}
