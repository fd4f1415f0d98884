/*
 * Maps the prepare-API responses onto the shared DownloadInfo model. The own-file mapper copies
 * its fields directly. The share mappers pick chunk URLs or the single URL, and the web variant
 * rebuilds its response as an app response to reuse that logic.
 */
package com.syrolin.anymore.service.file.download.data

import com.syrolin.anymore.service.file.download.domain.DownloadInfo

// 将自己文件的下载信息Response转换为DownloadInfo
fun OwnFilePrepareApi.Response.toDownloadInfo() = DownloadInfo(
    fileId = file_id,
    fileName = file_name,
    fileSize = file_size,
    zipPassword = zip_password,
    downloadUrls = download_url,
    dataConsumption = traffic_consumed_display
)

// 将分享下载信息Response转换为DownloadInfo，分块下载时按chunk_index排序并去掉空链接
fun ShareAppPrepareApi.Response.toDownloadInfo() = DownloadInfo(
    fileId = 0,
    fileName = file_name,
    fileSize = file_size,
    zipPassword = zip_password,
    downloadUrls = if (is_chunked) chunks
        .sortedBy { it.chunk_index }
        .map { it.download_url }
        .filter { it.isNotBlank() }
    else listOfNotNull(download_url).filter { it.isNotBlank() },
    dataConsumption = traffic_consumed_display
)

/**
 * Going through ShareAppPrepareApi.Response gives web shares the same chunk_index ordering,
 * blank-URL filtering and fileId of 0 as app shares.
 */
fun ShareWebPrepareApi.Response.toDownloadInfo() = ShareAppPrepareApi.Response(
    file_name = file_name,
    file_size = file_size,
    is_chunked = is_chunked,
    download_url = download_url,
    chunks = chunks,
    zip_password = zip_password,
    traffic_consumed_display = traffic_consumed_display,
).toDownloadInfo()
