/*
 * Gives the UI one place to look up drawable resources from the generated Compose resource
 * accessor Res.drawable, grouped into nested objects by where the icons appear. Most entries are
 * getters that hand back a fixed resource. A few functions pick a resource from an input: a flag
 * from an AppLocale, a filled or outline mobile tab icon from a selection flag, and a profile menu
 * icon from an AppMenuIconStyle. The object holds no state, so members can be read in any order.
 * Removing a resource file makes its generated accessor disappear, and the matching line here then
 * stops compiling.
 */
package com.syrolin.anymore.ui.icon

import anymore.app_ui.generated.resources.*
import com.syrolin.anymore.ui.theme.AppMenuIconStyle
import com.syrolin.lib.i18n.AppLocale
import org.jetbrains.compose.resources.DrawableResource

/**
 * Callers reach icons as AppIcons.Group.name. The nested objects only act as namespaces and carry
 * no data beyond what their getters return.
 */
object AppIcons {

    /**
     * Each property here is a custom getter with no backing field. Every read goes back to
     * Res.drawable instead of caching a value in this object.
     */
    val logo: DrawableResource get() = Res.drawable.app_logo
    /** 应用图标 */
    val appIcon: DrawableResource get() = Res.drawable.app_icon
    val tabMeshGradient: DrawableResource get() = Res.drawable.tab_mesh_gradient
    /** 传输插图 */
    val transferMascot: DrawableResource get() = Res.drawable.transfer_mascot

    /** 语言 → 地区旗帜 */
    object Locale {
        /**
         * The when is an expression with no else branch, so the compiler requires it to cover
         * every AppLocale case. Adding a locale to AppLocale stops this from compiling until a
         * flag is mapped here. For example, AppLocale.ZhTW returns locale_zh_hant.
         */
        fun flag(locale: AppLocale): DrawableResource = when (locale) {
            AppLocale.ZhCN -> Res.drawable.locale_zh_hans
            AppLocale.ZhTW -> Res.drawable.locale_zh_hant
            AppLocale.EnUS -> Res.drawable.locale_en
        }
    }

    /** 通用 UI 符号图标 */
    object Symbol {
        /**
         * Symbol entries are plain pass-throughs. Each property name is its resource name without
         * the ic_ prefix, so a new symbol needs both a drawable file and a getter here.
         */
        val handTap: DrawableResource get() = Res.drawable.ic_hand_tap
        val boltFill: DrawableResource get() = Res.drawable.ic_bolt_fill
        val houseFill: DrawableResource get() = Res.drawable.ic_house_fill
        val chevronRight: DrawableResource get() = Res.drawable.ic_chevron_right
        val chevronDown: DrawableResource get() = Res.drawable.ic_chevron_down
        val checkmark: DrawableResource get() = Res.drawable.ic_checkmark
        val ellipsis: DrawableResource get() = Res.drawable.ic_ellipsis
        val infoCircle: DrawableResource get() = Res.drawable.ic_info_circle
        val arrowDown: DrawableResource get() = Res.drawable.ic_arrow_down
        val arrowDownToLine: DrawableResource get() = Res.drawable.ic_arrow_down_to_line
        val arrowDownCircle: DrawableResource get() = Res.drawable.ic_arrow_down_circle
        val arrowRightCircle: DrawableResource get() = Res.drawable.ic_arrow_right_circle
        val eye: DrawableResource get() = Res.drawable.ic_eye
        val pencil: DrawableResource get() = Res.drawable.ic_pencil
        val folderOutline: DrawableResource get() = Res.drawable.ic_folder_outline
        val clockArrowCirclepath: DrawableResource get() = Res.drawable.ic_clock_arrow_circlepath
        val squareAndArrowUp: DrawableResource get() = Res.drawable.ic_square_and_arrow_up
        val squareGrid2x2Fill: DrawableResource get() = Res.drawable.ic_square_grid_2x2_fill
        val trash: DrawableResource get() = Res.drawable.ic_trash
        val trophy: DrawableResource get() = Res.drawable.ic_trophy
        val bookmarkFill: DrawableResource get() = Res.drawable.ic_bookmark_fill
    }

    /** 移动端主导航 Tab（选中为实心，未选中为线框） */
    object MobileTab {
        /**
         * Each MobileTab function takes the tab's selection flag and returns the filled drawable
         * when it is true and the outline drawable when it is false. For example, home(true) gives
         * mobile_tab_home_filled and home(false) gives mobile_tab_home_outline. The icon changes
         * only when the caller passes a new flag.
         */
        fun home(selected: Boolean): DrawableResource =
            if (selected) Res.drawable.mobile_tab_home_filled else Res.drawable.mobile_tab_home_outline

        fun files(selected: Boolean): DrawableResource =
            if (selected) Res.drawable.mobile_tab_files_filled else Res.drawable.mobile_tab_files_outline

        fun messages(selected: Boolean): DrawableResource =
            if (selected) Res.drawable.mobile_tab_messages_filled else Res.drawable.mobile_tab_messages_outline

        fun transfer(selected: Boolean): DrawableResource =
            if (selected) Res.drawable.mobile_tab_transfer_filled else Res.drawable.mobile_tab_transfer_outline

        fun me(selected: Boolean): DrawableResource =
            if (selected) Res.drawable.mobile_tab_me_filled else Res.drawable.mobile_tab_me_outline
    }

    /**
     * Unlike MobileTab, Desktop tab icons are single drawables with no selected variant. Any
     * visual difference between selected and unselected desktop tabs cannot come from this object.
     */
    object Desktop {
        val back: DrawableResource get() = Res.drawable.desktop_back
        val search: DrawableResource get() = Res.drawable.desktop_search
        val more: DrawableResource get() = Res.drawable.desktop_more
        /** 「签到」胶囊 */
        val chipCheckin: DrawableResource get() = Res.drawable.desktop_chip_checkin
        /** 「会员」胶囊 */
        val chipMember: DrawableResource get() = Res.drawable.desktop_chip_member
        /**
         * The three theme icons are one drawable each for the light, dark and system entries.
         */
        val themeLight: DrawableResource get() = Res.drawable.desktop_theme_light
        val themeDark: DrawableResource get() = Res.drawable.desktop_theme_dark
        val themeSystem: DrawableResource get() = Res.drawable.desktop_theme_system

        /** Tab：文件 */
        val tabFiles: DrawableResource get() = Res.drawable.desktop_tab_files
        /** Tab：首页 */
        val tabHome: DrawableResource get() = Res.drawable.desktop_tab_home
        /** Tab：分享 */
        val tabShares: DrawableResource get() = Res.drawable.desktop_tab_shares
        /** Tab：消息 */
        val tabMessages: DrawableResource get() = Res.drawable.desktop_tab_messages
        /** Tab：传输 */
        val tabTransfer: DrawableResource get() = Res.drawable.desktop_tab_transfer
        /** Tab：设置 */
        val settings: DrawableResource get() = Res.drawable.desktop_tab_settings
    }

    /**
     * FileType has no mapping function. Choosing among folder, image, video, audio, document and
     * unknown for a given file is left to callers.
     */
    object FileType {
        val folder: DrawableResource get() = Res.drawable.file_folder
        val image: DrawableResource get() = Res.drawable.file_image
        val video: DrawableResource get() = Res.drawable.file_video
        val audio: DrawableResource get() = Res.drawable.file_audio
        val document: DrawableResource get() = Res.drawable.file_document
        val unknown: DrawableResource get() = Res.drawable.file_unknow
    }

    /** IM 聊天图标 */
    object Im {
        val emoji: DrawableResource get() = Res.drawable.ic_emoji
        val send: DrawableResource get() = Res.drawable.ic_send
    }

    /**
     * 账号页菜单图标，按 [AppMenuIconStyle] 映射。
     */
    object Profile {
        /**
         * Every getter in Profile is also returned by forMenuStyle below, so renaming or removing
         * one means updating that mapping too.
         */
        val storage: DrawableResource get() = Res.drawable.profile_icon_storage
        val share: DrawableResource get() = Res.drawable.profile_icon_share
        val orders: DrawableResource get() = Res.drawable.profile_icon_orders
        val account: DrawableResource get() = Res.drawable.profile_icon_account
        val identity: DrawableResource get() = Res.drawable.profile_icon_identity
        val passkey: DrawableResource get() = Res.drawable.profile_icon_passkey
        val devices: DrawableResource get() = Res.drawable.profile_icon_devices
        val profileHome: DrawableResource get() = Res.drawable.profile_icon_profile_home
        val gift: DrawableResource get() = Res.drawable.profile_icon_gift
        val crown: DrawableResource get() = Res.drawable.profile_icon_crown
        val walletRecharge: DrawableResource get() = Res.drawable.profile_icon_wallet_recharge
        val walletConsumption: DrawableResource get() = Res.drawable.profile_icon_wallet_consumption
        val walletTraffic: DrawableResource get() = Res.drawable.profile_icon_wallet_traffic
        val appearance: DrawableResource get() = Res.drawable.profile_icon_appearance
        val about: DrawableResource get() = Res.drawable.profile_icon_about
        val preferences: DrawableResource get() = Res.drawable.profile_icon_preferences

        /**
         * The when covers every AppMenuIconStyle without an else, so a new style fails to compile
         * until it gets an icon here. Several styles share one drawable: Share and SharePrefs both
         * give share, and TaskCenter and Orders both give orders. Because of this, the returned
         * resource cannot tell those styles apart. Some styles take icons with other names, such
         * as CheckIn giving gift and Membership giving crown.
         */
        fun forMenuStyle(style: AppMenuIconStyle): DrawableResource = when (style) {
            AppMenuIconStyle.Membership -> crown
            AppMenuIconStyle.CheckIn -> gift
            AppMenuIconStyle.TaskCenter -> orders
            AppMenuIconStyle.Share, AppMenuIconStyle.SharePrefs -> share
            AppMenuIconStyle.Orders -> orders
            AppMenuIconStyle.Account -> account
            AppMenuIconStyle.Identity -> identity
            AppMenuIconStyle.Passkey -> passkey
            AppMenuIconStyle.Devices -> devices
            AppMenuIconStyle.ProfileHome -> profileHome
            AppMenuIconStyle.Storage -> storage
            AppMenuIconStyle.Appearance -> appearance
            AppMenuIconStyle.About -> about
            AppMenuIconStyle.Preferences -> preferences
            AppMenuIconStyle.WalletRecharge -> walletRecharge
            AppMenuIconStyle.WalletConsumption -> walletConsumption
            AppMenuIconStyle.WalletTraffic -> walletTraffic
        }
    }

    /**
     * Verification holds three fixed drawables with no selection or style logic. Any choice
     * between them is made by callers.
     */
    object Verification {
        val checkCircleFill: DrawableResource get() = Res.drawable.ic_verification_check_circle_fill
        val starFill: DrawableResource get() = Res.drawable.ic_verification_star_fill
        val safe: DrawableResource get() = Res.drawable.ic_verification_safe
    }
}
