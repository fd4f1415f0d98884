/*
 * Builds the profile menu entries as ProfileSectionSpec values and converts between overlay
 * sections and route strings. The two composable builders share the spec helper and
 * buildServiceSectionSpecs. The sidebar builder makes six titled groups, inserts the account-task
 * entry after check-in and turns specs into sidebar items. The mobile builder returns title and
 * spec pairs in three groups and includes the section-less my-shares row. toRoute and
 * routeToProfileSection map in both directions, but several routes and sections collapse onto one,
 * so a round trip can land on a different section.
 */
package com.syrolin.anymore.feature.account.ui

import androidx.compose.runtime.Composable
import com.syrolin.anymore.feature.account.ui.accounttask.AccountTaskPendingCapsule
import com.syrolin.anymore.feature.passkey.isPasskeyFeatureAvailable
import com.syrolin.anymore.navigation.main.ProfileOverlaySection
import com.syrolin.anymore.ui.component.AppSidebarGlyphIcon
import com.syrolin.anymore.ui.component.AppSidebarItem
import com.syrolin.anymore.ui.component.AppSidebarSection
import com.syrolin.anymore.ui.icon.AppIcons
import com.syrolin.anymore.ui.theme.AppMenuIconStyle
import org.jetbrains.compose.resources.DrawableResource

/**
 * Wraps the ProfileSectionSpec constructor with named arguments. showPendingLabel defaults to
 * false, and accountTaskSectionSpec is the only caller here that passes it, so no other entry can
 * show the pending capsule.
 */
private fun spec(
    section: ProfileOverlaySection?,
    route: String,
    title: String,
    iconRes: DrawableResource,
    menuIconStyle: AppMenuIconStyle,
    showPendingLabel: Boolean = false,
): ProfileSectionSpec = ProfileSectionSpec(
    section = section,
    route = route,
    title = title,
    iconRes = iconRes,
    menuIconStyle = menuIconStyle,
    showPendingLabel = showPendingLabel,
)

/**
 * Builds fresh lists on every call; nothing is cached with remember, so
 * isPasskeyFeatureAvailable() is read again on each recomposition. Titles arrive as already
 * resolved strings. The six sections always come back in this order: service, account, profile
 * share, storage, appearance, more.
 */
@Composable
fun rememberProfileSectionGroups(
    membershipTitle: String,
    checkInTitle: String,
    trafficTitle: String,
    fishSnacksTitle: String,
    accountTitle: String,
    identityTitle: String,
    passkeyTitle: String,
    devicesTitle: String,
    profileHomeTitle: String,
    sharePrefsTitle: String,
    storageTitle: String,
    appearanceTitle: String,
    aboutTitle: String,
    sectionService: String,
    sectionAccount: String,
    sectionProfileShare: String,
    sectionStorage: String,
    sectionAppearance: String,
    sectionMore: String,
    accountTaskTitle: String,
    showAccountTask: Boolean,
    accountTaskShowPending: Boolean,
): List<AppSidebarSection<ProfileOverlaySection>> {
    // The service list is built without my-shares, then the task entry goes right after check-in
    // if showAccountTask is set. Example: Membership, CheckIn, MembershipTraffic, Orders becomes
    // Membership, CheckIn, AccountTask, MembershipTraffic, Orders.
    val serviceAll = buildServiceSectionSpecs(
        membershipTitle = membershipTitle,
        checkInTitle = checkInTitle,
        mySharesTitle = null,
        trafficTitle = trafficTitle,
        fishSnacksTitle = fishSnacksTitle,
        includeMyShares = false,
    ).insertAccountTaskAfterCheckIn(
        accountTaskTitle = accountTaskTitle,
        showAccountTask = showAccountTask,
        accountTaskShowPending = accountTaskShowPending,
    )
    val accountAll = buildList {
        add(
            spec(
                section = ProfileOverlaySection.Account,
                route = "account/settings",
                title = accountTitle,
                iconRes = AppIcons.Profile.account,
                menuIconStyle = AppMenuIconStyle.Account,
            ),
        )
        add(
            spec(
                section = ProfileOverlaySection.Identity,
                route = "account/identity",
                title = identityTitle,
                iconRes = AppIcons.Profile.identity,
                menuIconStyle = AppMenuIconStyle.Identity,
            ),
        )
        // The passkey entry sits between Identity and Devices only when the feature check passes;
        // otherwise the account group has three entries.
        if (isPasskeyFeatureAvailable()) {
            add(
                spec(
                    section = ProfileOverlaySection.Passkey,
                    route = "account/passkey",
                    title = passkeyTitle,
                    iconRes = AppIcons.Profile.passkey,
                    menuIconStyle = AppMenuIconStyle.Passkey,
                ),
            )
        }
        add(
            spec(
                section = ProfileOverlaySection.Devices,
                route = "account/devices",
                title = devicesTitle,
                iconRes = AppIcons.Profile.devices,
                menuIconStyle = AppMenuIconStyle.Devices,
            ),
        )
    }
    // Profile home and share preferences get a group of their own in the sidebar, while the mobile
    // builder folds them into the account group.
    val myProfileAll = listOf(
        spec(
            section = ProfileOverlaySection.ProfileHome,
            route = "account/profile-home",
            title = profileHomeTitle,
            iconRes = AppIcons.Profile.profileHome,
            menuIconStyle = AppMenuIconStyle.ProfileHome,
        ),
        spec(
            section = ProfileOverlaySection.SharePrefs,
            route = "account/share-prefs",
            title = sharePrefsTitle,
            iconRes = AppIcons.Profile.share,
            menuIconStyle = AppMenuIconStyle.SharePrefs,
        ),
    )
    val storageAll = listOf(
        spec(
            section = ProfileOverlaySection.Storage,
            route = "account/storage",
            title = storageTitle,
            iconRes = AppIcons.Profile.storage,
            menuIconStyle = AppMenuIconStyle.Storage,
        ),
    )
    val appearanceAll = listOf(
        spec(
            section = ProfileOverlaySection.Appearance,
            route = "account/preferences",
            title = appearanceTitle,
            iconRes = AppIcons.Profile.appearance,
            menuIconStyle = AppMenuIconStyle.Appearance,
        ),
    )
    val moreAll = listOf(
        spec(
            section = ProfileOverlaySection.About,
            route = "account/about",
            title = aboutTitle,
            iconRes = AppIcons.Profile.about,
            menuIconStyle = AppMenuIconStyle.About,
        ),
    )

    // Every spec in this builder has a non-null section, so mapNotNull drops nothing here and each
    // group keeps all its entries.
    return listOf(
        AppSidebarSection(
            title = sectionService,
            items = serviceAll.mapNotNull { it.toSidebarItemOrNull() },
        ),
        AppSidebarSection(
            title = sectionAccount,
            items = accountAll.mapNotNull { it.toSidebarItemOrNull() },
        ),
        AppSidebarSection(
            title = sectionProfileShare,
            items = myProfileAll.mapNotNull { it.toSidebarItemOrNull() },
        ),
        AppSidebarSection(
            title = sectionStorage,
            items = storageAll.mapNotNull { it.toSidebarItemOrNull() },
        ),
        AppSidebarSection(
            title = sectionAppearance,
            items = appearanceAll.mapNotNull { it.toSidebarItemOrNull() },
        ),
        AppSidebarSection(
            title = sectionMore,
            items = moreAll.mapNotNull { it.toSidebarItemOrNull() },
        ),
    )
}

/**
 * Returns raw specs paired with their group titles rather than sidebar items. No account-task
 * entry is inserted here, so the service group has no AccountTask row.
 */
@Composable
fun rememberMobileProfileMenuGroups(
    membershipTitle: String,
    checkInTitle: String,
    mySharesTitle: String,
    trafficTitle: String,
    fishSnacksTitle: String,
    accountTitle: String,
    identityTitle: String,
    passkeyTitle: String,
    devicesTitle: String,
    profileHomeTitle: String,
    sharePrefsTitle: String,
    storageTitle: String,
    aboutTitle: String,
    appPreferencesTitle: String,
    sectionService: String,
    sectionAccount: String,
    sectionMore: String,
): List<Pair<String, List<ProfileSectionSpec>>> {
    // includeMyShares is true and the title is non-null, so the my-shares row is present as the
    // third service entry. It has a null section, which means it carries only a route and would be
    // dropped by toSidebarItemOrNull.
    val serviceRows = buildServiceSectionSpecs(
        membershipTitle = membershipTitle,
        checkInTitle = checkInTitle,
        mySharesTitle = mySharesTitle,
        trafficTitle = trafficTitle,
        fishSnacksTitle = fishSnacksTitle,
        includeMyShares = true,
    )
    // Here the account group also takes in profile home, share preferences and storage, giving
    // five entries, or six when passkeys are available.
    val accountAll = buildList {
        add(
            spec(
                section = ProfileOverlaySection.Account,
                route = "account/settings",
                title = accountTitle,
                iconRes = AppIcons.Profile.account,
                menuIconStyle = AppMenuIconStyle.Account,
            ),
        )
        add(
            spec(
                section = ProfileOverlaySection.Identity,
                route = "account/identity",
                title = identityTitle,
                iconRes = AppIcons.Profile.identity,
                menuIconStyle = AppMenuIconStyle.Identity,
            ),
        )
        if (isPasskeyFeatureAvailable()) {
            add(
                spec(
                    section = ProfileOverlaySection.Passkey,
                    route = "account/passkey",
                    title = passkeyTitle,
                    iconRes = AppIcons.Profile.passkey,
                    menuIconStyle = AppMenuIconStyle.Passkey,
                ),
            )
        }
        add(
            spec(
                section = ProfileOverlaySection.Devices,
                route = "account/devices",
                title = devicesTitle,
                iconRes = AppIcons.Profile.devices,
                menuIconStyle = AppMenuIconStyle.Devices,
            ),
        )
        add(
            spec(
                section = ProfileOverlaySection.ProfileHome,
                route = "account/profile-home",
                title = profileHomeTitle,
                iconRes = AppIcons.Profile.profileHome,
                menuIconStyle = AppMenuIconStyle.ProfileHome,
            ),
        )
        add(
            spec(
                section = ProfileOverlaySection.SharePrefs,
                route = "account/share-prefs",
                title = sharePrefsTitle,
                iconRes = AppIcons.Profile.share,
                menuIconStyle = AppMenuIconStyle.SharePrefs,
            ),
        )
        add(
            spec(
                section = ProfileOverlaySection.Storage,
                route = "account/storage",
                title = storageTitle,
                iconRes = AppIcons.Profile.storage,
                menuIconStyle = AppMenuIconStyle.Storage,
            ),
        )
    }
    // The more group lists About before the Appearance section. The Appearance entry uses the
    // preferences title, icon and style, but keeps the same "account/preferences" route as the
    // sidebar's appearance entry.
    return listOf(
        sectionService to serviceRows,
        sectionAccount to accountAll,
        sectionMore to listOf(
            spec(
                section = ProfileOverlaySection.About,
                route = "account/about",
                title = aboutTitle,
                iconRes = AppIcons.Profile.about,
                menuIconStyle = AppMenuIconStyle.About,
            ),
            spec(
                section = ProfileOverlaySection.Appearance,
                route = "account/preferences",
                title = appPreferencesTitle,
                iconRes = AppIcons.Profile.preferences,
                menuIconStyle = AppMenuIconStyle.Preferences,
            ),
        ),
    )
}

/**
 * Builds the service entries in a fixed order: Membership, CheckIn, optional my-shares,
 * MembershipTraffic, Orders. Both builders depend on CheckIn being present for the task insertion
 * to land after it.
 */
private fun buildServiceSectionSpecs(
    membershipTitle: String,
    checkInTitle: String,
    mySharesTitle: String?,
    trafficTitle: String,
    fishSnacksTitle: String,
    includeMyShares: Boolean,
): List<ProfileSectionSpec> = buildList {
    add(
        spec(
            section = ProfileOverlaySection.Membership,
            route = "account/membership",
            title = membershipTitle,
            iconRes = AppIcons.Profile.crown,
            menuIconStyle = AppMenuIconStyle.Membership,
        ),
    )
    add(
        spec(
            section = ProfileOverlaySection.CheckIn,
            route = "account/checkin",
            title = checkInTitle,
            iconRes = AppIcons.Profile.gift,
            menuIconStyle = AppMenuIconStyle.CheckIn,
        ),
    )
    // My-shares is added only when the flag is true and a title is given. A title with the flag
    // off, or the flag on with a null title, omits it.
    if (includeMyShares && mySharesTitle != null) {
        add(
            spec(
                section = null,
                route = "account/myshares",
                title = mySharesTitle,
                iconRes = AppIcons.Profile.share,
                menuIconStyle = AppMenuIconStyle.Share,
            ),
        )
    }
    add(
        spec(
            section = ProfileOverlaySection.MembershipTraffic,
            route = "account/membership/traffic",
            title = trafficTitle,
            iconRes = AppIcons.Profile.walletTraffic,
            menuIconStyle = AppMenuIconStyle.WalletTraffic,
        ),
    )
    // The Orders entry uses the wallet route and takes its title from fishSnacksTitle;
    // routeToProfileSection maps this route back to Orders.
    add(
        spec(
            section = ProfileOverlaySection.Orders,
            route = "account/membership/wallet",
            title = fishSnacksTitle,
            iconRes = AppIcons.Profile.orders,
            menuIconStyle = AppMenuIconStyle.Orders,
        ),
    )
}

/**
 * Reuses the orders icon with the TaskCenter menu style. Its route matches toRoute for
 * AccountTask, so selection by route finds this entry.
 */
fun accountTaskSectionSpec(
    title: String,
    showPendingLabel: Boolean,
): ProfileSectionSpec = spec(
    section = ProfileOverlaySection.AccountTask,
    route = "account/task-center",
    title = title,
    iconRes = AppIcons.Profile.orders,
    menuIconStyle = AppMenuIconStyle.TaskCenter,
    showPendingLabel = showPendingLabel,
)

/**
 * Returns a new list with accountTask placed right after the first CheckIn spec, or appended at
 * the end when there is none. Example: CheckIn at index 1 puts the task at index 2, moving Traffic
 * to index 3. The input list is never mutated.
 */
private fun insertAfterCheckIn(
    all: List<ProfileSectionSpec>,
    accountTask: ProfileSectionSpec,
): List<ProfileSectionSpec> {
    val checkInIndex = all.indexOfFirst { it.section == ProfileOverlaySection.CheckIn }
    if (checkInIndex < 0) {
        return all + accountTask
    }
    return all.toMutableList().apply {
        add(checkInIndex + 1, accountTask)
    }
}

// Specs without an overlay section have no sidebar entry.
private fun ProfileSectionSpec.toSidebarItemOrNull(): AppSidebarItem<ProfileOverlaySection>? {
    // Shadows the property with a non-null local so the item id below needs no null check.
    val section = section ?: return null
    // The section doubles as the item id, so selection is keyed by it. The icon lambda receives
    // the selected state from the sidebar, and the trailing slot draws the pending capsule only
    // when showPendingLabel is set.
    return AppSidebarItem(
        id = section,
        title = title,
        icon = { menuSelected -> AppSidebarGlyphIcon(iconRes = iconRes, selected = menuSelected) },
        trailing = {
            if (showPendingLabel) {
                AccountTaskPendingCapsule()
            }
        },
    )
}

/**
 * Returns the receiver itself, not a copy, when showAccountTask is false. Otherwise it builds the
 * task spec with the pending flag and delegates to insertAfterCheckIn.
 */
fun List<ProfileSectionSpec>.insertAccountTaskAfterCheckIn(
    accountTaskTitle: String,
    showAccountTask: Boolean,
    accountTaskShowPending: Boolean,
): List<ProfileSectionSpec> {
    if (!showAccountTask) return this
    return insertAfterCheckIn(
        all = this,
        accountTask = accountTaskSectionSpec(
            title = accountTaskTitle,
            showPendingLabel = accountTaskShowPending,
        ),
    )
}

/**
 * Same placement rule for service rows, but only Menu rows whose spec is CheckIn count as the
 * anchor. A null task leaves the list unchanged; otherwise the spec is wrapped in a Menu row and
 * inserted after the anchor, or appended when there is none.
 */
internal fun List<ProfileServiceRow>.insertAccountTaskAfterCheckIn(
    accountTask: ProfileSectionSpec?,
): List<ProfileServiceRow> {
    if (accountTask == null) return this
    val checkInIndex = indexOfFirst {
        it is ProfileServiceRow.Menu && it.spec.section == ProfileOverlaySection.CheckIn
    }
    val accountRow = ProfileServiceRow.Menu(accountTask)
    if (checkInIndex < 0) {
        return this + accountRow
    }
    return toMutableList().apply {
        add(checkInIndex + 1, accountRow)
    }
}

/**
 * The when is an expression with no else, so a new ProfileOverlaySection value will not compile
 * until it is mapped here. Routes mostly match the spec routes above so that both sides agree.
 */
fun ProfileOverlaySection.toRoute(): String = when (this) {
    ProfileOverlaySection.Membership -> "account/membership"
    ProfileOverlaySection.MembershipTraffic -> "account/membership/traffic"
    ProfileOverlaySection.CheckIn -> "account/checkin"
    ProfileOverlaySection.AccountTask -> "account/task-center"
    ProfileOverlaySection.Orders -> "account/membership/wallet"
    ProfileOverlaySection.Account -> "account/settings"
    ProfileOverlaySection.Identity -> "account/identity"
    ProfileOverlaySection.Passkey -> "account/passkey"
    ProfileOverlaySection.Devices -> "account/devices"
    ProfileOverlaySection.ProfileHome -> "account/profile-home"
    ProfileOverlaySection.SharePrefs -> "account/share-prefs"
    ProfileOverlaySection.Storage -> "account/storage"
    ProfileOverlaySection.Appearance -> "account/preferences"
    ProfileOverlaySection.About -> "account/about"
    // WalletRecharge shares the Orders route, so routeToProfileSection turns it back into Orders
    // rather than WalletRecharge.
    ProfileOverlaySection.WalletRecharge -> "account/membership/wallet"
    // This route also resolves back to Orders, not WalletConsumption.
    ProfileOverlaySection.WalletConsumption -> "account/wallet/consumption"
    // Shares the MembershipTraffic route and resolves back to MembershipTraffic.
    ProfileOverlaySection.WalletTraffic -> "account/membership/traffic"
    ProfileOverlaySection.MyShares -> "account/myshares"
}

/**
 * Maps a route to the section whose menu entry should be highlighted. Several routes collapse onto
 * one section; for example, "account/membership/vip" and "account/membership/coupons" both give
 * Membership. A null or unknown route gives null.
 */
fun routeToProfileSection(route: String?): ProfileOverlaySection? = when (route) {
    "account/membership", "account/membership/vip", "account/membership/coupons" -> ProfileOverlaySection.Membership
    "account/checkin" -> ProfileOverlaySection.CheckIn
    "account/task-center" -> ProfileOverlaySection.AccountTask
    "account/myshares" -> ProfileOverlaySection.MyShares
    "account/membership/traffic", "account/wallet/traffic" -> ProfileOverlaySection.MembershipTraffic
    "account/membership/wallet", "account/orders", "account/wallet/recharge" -> ProfileOverlaySection.Orders
    "account/wallet/consumption" -> ProfileOverlaySection.Orders
    "account/settings" -> ProfileOverlaySection.Account
    "account/identity" -> ProfileOverlaySection.Identity
    "account/passkey" -> ProfileOverlaySection.Passkey
    "account/devices" -> ProfileOverlaySection.Devices
    "account/profile-home" -> ProfileOverlaySection.ProfileHome
    "account/share-prefs" -> ProfileOverlaySection.SharePrefs
    "account/storage" -> ProfileOverlaySection.Storage
    "account/preferences" -> ProfileOverlaySection.Appearance
    "account/about" -> ProfileOverlaySection.About
    else -> null
}
