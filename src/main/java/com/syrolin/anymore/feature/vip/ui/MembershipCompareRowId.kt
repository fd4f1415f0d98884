/*
 * Lists the kinds of comparison rows; each constant serves as the id of one MembershipCompareRow.
 */
package com.syrolin.anymore.feature.vip.ui

internal enum class MembershipCompareRowId {
    UploadSpeed,
    DownloadSpeed,
    Storage,
    IncludedTraffic,
    CheckinBonus,
    TrafficAddonPrice,
    TempExtendMax,
    RewardPlan,
    RemoveAds,
    Support,
    Compensation,
    FilePreview,
    FileRecovery,
}
