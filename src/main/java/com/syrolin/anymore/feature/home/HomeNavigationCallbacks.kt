package com.syrolin.anymore.feature.home

/**
 * 首页内 Pane 间共享的导航回调
 */
internal data class HomeNavigationCallbacks(
    val onNavigateToFiles: () -> Unit = {},
    val onNavigateToShares: () -> Unit = {},
    val onNavigateToTransfer: () -> Unit = {},
    val onNavigateToMessages: () -> Unit = {},
    val onNavigateToMeCheckIn: () -> Unit = {},
    val onNavigateToMeMembership: () -> Unit = {},
    val onNavigateToMeTraffic: () -> Unit = {},
    val onNavigateToMeWallet: () -> Unit = {},
    val onNavigateToUserProfile: (String) -> Unit = {},
    val onNavigateToRelations: (Int) -> Unit = {},
    val onNavigateToDiscovery: () -> Unit = {},
    val onOpenQrScan: () -> Unit = {},
    val onOpenSearch: () -> Unit = {},
)
