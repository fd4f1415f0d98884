package com.syrolin.anymore.feature.share.ui.myshares

import com.syrolin.anymore.service.share.domain.ShareDetail
import com.syrolin.anymore.service.share.domain.ShareItem
import com.syrolin.anymore.service.share.domain.ShareStats

/** 把 service 层的分享实体映射为 UI 状态 */
internal fun ShareItem.toUi(): Contract.ShareItemUi = Contract.ShareItemUi(
    id = id,
    title = title.ifBlank { fileName },
    fileName = fileName,
    shortUrl = shortUrl,
    sharePassword = sharePassword,
    pickupPhrase = pickupPhrase,
    status = status,
    expiresAt = expiresAt,
    visitCount = visitCount,
    downloadCount = downloadCount,
    maxVisits = maxVisits,
    maxDownloads = maxDownloads,
    createdAt = createdAt,
    isFolder = shareType == "folder",
)

/** 把 service 层的统计实体映射为 UI 状态（过期时间与权限开关取默认值） */
internal fun ShareStats.toUi(): Contract.ShareStatsUi = Contract.ShareStatsUi(
    title = shareInfo.title.ifBlank { shareInfo.fileName },
    fileName = shareInfo.fileName,
    status = shareInfo.status,
    totalVisits = accessStats.totalVisits,
    uniqueVisitors = accessStats.uniqueVisitors,
    downloads = accessStats.downloads,
    createdAt = shareInfo.createdAt,
)

/** 单分享样式统计：由分享实体合成（独立访客默认为 0） */
internal fun ShareDetail.toStatsUi(uniqueVisitors: Int = 0): Contract.ShareStatsUi =
    Contract.ShareStatsUi(
        title = title.ifBlank { fileName },
        fileName = fileName,
        status = status,
        totalVisits = visitCount,
        uniqueVisitors = uniqueVisitors,
        downloads = downloadCount,
        expiresAt = expiresAt,
        allowDownload = allowDownload,
        allowPreview = allowPreview,
        requireLogin = requireLogin,
        createdAt = createdAt,
    )
