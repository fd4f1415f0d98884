/*
 * Runs one download session for a DownloadSource through a Repository. preflight creates the work
 * directory and fetches DownloadInfo. execute then downloads each URL as a numbered zip, unzips
 * each zip into a part, merges the parts into the target file, publishes it to Downloads and
 * clears the temporary work directory. Progress and the outcome are pushed through the workflow
 * StateFlow, which starts at Waiting and ends at Complete.Success or Complete.Failure. Calling
 * preflight first lets execute reuse the cached metadata. Otherwise execute requests the metadata
 * itself. The first failing step stops the chain and cleans the work directory.
 */
package com.syrolin.anymore.service.file.download.domain

import com.syrolin.anymore.service.api.provider.BusinessSession
import com.syrolin.lib.file.store.StorageScope
import com.syrolin.lib.file.store.resolve
import com.syrolin.lib.foundation.AppLog
import com.syrolin.lib.foundation.AppResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

private const val NETWORK_ERROR = "网络异常，请稍后重试"

private const val LOG_TAG = "service-file-download/UseCase"

internal class UseCase(
    private val source: DownloadSource,
    private val repository: Repository,
    private val sessionId: String,
) {
    /**
     * Each session id gets its own directory under temporary storage, so parallel sessions never
     * share chunk or part files.
     */
    private val workDir: String = resolve(StorageScope.TEMP, "downloads/$sessionId").toString()

    init {
        AppLog.d(TAG, "$source -> 等待")
    }

    /**
     * Being a StateFlow, it holds only the latest state, so a slow collector may skip intermediate
     * progress values but always sees the final Complete.
     */
    private val _workflow = MutableStateFlow<FileDownloadWorkflow>(FileDownloadWorkflow.Waiting)
    // 下载进度
    val workflow: StateFlow<FileDownloadWorkflow> = _workflow.asStateFlow()

    // 预检阶段缓存的元数据，执行时复用避免重复请求
    private var cachedDownloadInfo: DownloadInfo? = null

    /**
     * 提交前预检：仅做能提前拦下的失败
     * - 创建工作目录
     * - 请求下载元数据（prepare）
     * 失败直接返回结果，成功把元数据缓存给 execute 复用
     */
    suspend fun preflight(): TransferEnqueueResult {
        // A work directory failure is classified like a metadata failure, so a recent business
        // gate hit still surfaces as BusinessBlocked.
        when (repository.ensureWorkDir(workDir)) {
            is AppResult.Success -> {}
            is AppResult.Failure -> return classifyFailure()
            is AppResult.Exception -> return TransferEnqueueResult.Failed
        }
        return when (val prepareResult = repository.prepare(source)) {
            is AppResult.Success -> {
                // A success that carries no data counts as Failed, and nothing is cached.
                cachedDownloadInfo = prepareResult.data ?: return TransferEnqueueResult.Failed
                TransferEnqueueResult.Enqueued
            }

            is AppResult.Failure -> classifyFailure()
            is AppResult.Exception -> TransferEnqueueResult.Failed
        }
    }

    suspend fun execute() {
        when (val ensureWorkDirResult = repository.ensureWorkDir(workDir)) {
            is AppResult.Success -> {}
            is AppResult.Failure -> return handleFailure(ensureWorkDirResult.error)
            is AppResult.Exception -> return handleFailure("网络异常，请稍后重试")
        }

        // 预检阶段已请求过元数据，直接复用避免重复网络请求。
        val downloadInfo = cachedDownloadInfo ?: when (val prepareResult = prepare()) {
            is AppResult.Success -> prepareResult.data ?: return handleFailure()
            is AppResult.Failure -> return handleFailure(prepareResult.error)
            is AppResult.Exception -> return handleFailure("网络异常，请稍后重试")
        }
        // When cached data is reused, prepare() is skipped, so the Prepare state it would have
        // emitted is emitted here instead.
        if (cachedDownloadInfo != null) {
            _workflow.emit(FileDownloadWorkflow.Prepare)
        }

        val zipList: List<String> = when (val downloadResult = download(downloadInfo)) {
            is AppResult.Success -> downloadResult.data ?: return handleFailure()
            is AppResult.Failure -> return handleFailure(downloadResult.error)
            is AppResult.Exception -> return handleFailure("网络异常，请稍后重试")
        }

        // A success without a part list is treated as an unzip failure with a fixed message.
        val partList = when (val uncompressResult = uncompress(downloadInfo, zipList)) {
            is AppResult.Success -> uncompressResult.data ?: return handleFailure("解压失败")
            is AppResult.Failure -> return handleFailure(uncompressResult.error)
            is AppResult.Exception -> return handleFailure("网络异常，请稍后重试")
        }

        when (val mergeResult = merge(downloadInfo, partList)) {
            is AppResult.Success -> {}
            is AppResult.Failure -> return handleFailure(mergeResult.error)
            is AppResult.Exception -> return handleFailure("网络异常，请稍后重试")
        }

        // A successful publish without a path still completes, with an empty destinationPath.
        val publishedPath = when (val publishResult = repository.publishToDownloads(workDir, downloadInfo.fileName)) {
            is AppResult.Success -> publishResult.data ?: ""
            is AppResult.Failure -> return handleFailure(publishResult.error)
            is AppResult.Exception -> return handleFailure("网络异常，请稍后重试")
        }
        AppLog.d(TAG, "${downloadInfo.fileName} -> 已保存到 $publishedPath")

        // 清理 TEMP 工作目录
        repository.cleanupWorkDir(workDir)
        // Success is emitted only after cleanup, so collectors see the final path once the
        // temporary files are gone.
        _workflow.emit(FileDownloadWorkflow.Complete.Success(publishedPath))
    }

    // 获取下载信息
    private suspend fun prepare(): AppResult<DownloadInfo, String> {
        // The lazy block is read at once; it only maps each source subtype to a log label.
        val sourceTag = lazy {
            when (source) {
                is DownloadSource.OwnFile -> "自有"
                is DownloadSource.ShareApp -> "App 分享"
                is DownloadSource.ShareWeb -> "Web 分享"
                is DownloadSource.ImFileCard -> "IM 发送"
                is DownloadSource.ShareAppFolderFile -> "App 文件夹分享"
            }
        }.value
        AppLog.d(TAG, "$sourceTag -> 获取下载信息")
        _workflow.emit(FileDownloadWorkflow.Prepare)
        return repository.prepare(source)
    }

    // 下载文件
    private suspend fun download(downloadInfo: DownloadInfo): AppResult<List<String>, String> {
        AppLog.d(TAG, "${downloadInfo.fileName} -> 共计 [${downloadInfo.downloadUrls.size}] 片")
        // Progress starts at 0 of fileSize. Later updates are copies of this value with a new
        // current.
        val progress = FileDownloadWorkflow.Download(downloadInfo, current = 0, total = downloadInfo.fileSize)
        _workflow.emit(progress)

        val zipList = mutableListOf<String>()
        var downloaded = 0L

        downloadInfo.downloadUrls.forEachIndexed { index, url ->
            AppLog.d(TAG, "${downloadInfo.fileName} -> 开始下载 [第${index}片]")

            // read is treated as the running byte count of the current chunk. Overall progress is
            // the finished chunks' total plus read, so with 10 MB finished and read at 3 MB,
            // current is 13 MB.
            var lastDownloadedBytes = 0L
            // Chunks are named by position, such as 0.zip and 1.zip, which fixes the later merge
            // order.
            val zipName = "${index}.zip"
            when (val downloadResult = repository.download(workDir, url, zipName) { read, _ ->
                if (read - lastDownloadedBytes > 0) {
                    lastDownloadedBytes = read
                    // tryEmit on a MutableStateFlow never suspends, so the callback can call it
                    // directly.
                    _workflow.tryEmit(progress.copy(current = downloaded + read, total = downloadInfo.fileSize))
                }
            }) {
                is AppResult.Success -> {
                    zipList.add(zipName)
                    // Only the last reported byte count is added. If the callback never fired for
                    // this chunk, downloaded does not grow.
                    downloaded += lastDownloadedBytes
                    // Progress is clamped, so zip bytes summing past fileSize never report more
                    // than 100%.
                    _workflow.tryEmit(progress.copy(current = downloaded.coerceAtMost(downloadInfo.fileSize), total = downloadInfo.fileSize))
                }

                is AppResult.Failure -> {
                    AppLog.d(TAG, "${downloadInfo.fileName} -> [第${index}片] 下载失败")
                    // This return leaves download() from inside the inline loop, so the remaining
                    // chunks are not fetched.
                    return AppResult.Failure(downloadResult.error)
                }

                is AppResult.Exception -> {
                    AppLog.d(TAG, "${downloadInfo.fileName} -> [第${index}片] 下载失败")
                    return AppResult.Exception(downloadResult.throwable)
                }
            }
        }
        AppLog.d(TAG, "${downloadInfo.fileName} -> 下载完毕")
        return AppResult.Success(zipList)
    }

    // 解压文件
    private suspend fun uncompress(downloadInfo: DownloadInfo, zipList: List<String>): AppResult<List<String>, String> {
        AppLog.d(TAG, "${downloadInfo.fileName} -> 开始解压，共计 [${downloadInfo.downloadUrls.size}] 片")
        _workflow.emit(FileDownloadWorkflow.Uncompress)

        val partList = mutableListOf<String>()
        zipList.forEach { zipName ->
            AppLog.d(TAG, "${downloadInfo.fileName} -> 解压 $zipName")

            // This turns 0.zip into 0.part. Chunk names contain "zip" only once, so only the
            // extension changes.
            val partName = zipName.replace("zip", "part")
            if (!repository
                    .uncompress(workDir, zipName, downloadInfo.zipPassword, partName)
            ) {
                AppLog.d(TAG, "${downloadInfo.fileName} -> 解压 $zipName 失败")
                // The first failed zip stops the loop. Parts already extracted stay until
                // handleFailure cleans the directory.
                return AppResult.Failure("解压失败")
            }
            partList.add(partName)
        }
        AppLog.d(TAG, "${downloadInfo.fileName} -> 解压完毕")
        return AppResult.Success(partList)
    }

    // 合并文件
    private suspend fun merge(downloadInfo: DownloadInfo, partList: List<String>): AppResult<Unit, String> {
        AppLog.d(TAG, "${downloadInfo.fileName} -> 开始合并，共计 [${partList.size}] 片")
        _workflow.emit(FileDownloadWorkflow.Merge)

        // Parts are passed in zip order, so the file is rebuilt in the order of downloadUrls.
        return when (val mergeResult = repository.merge(workDir, partList, downloadInfo.fileName)) {
            is AppResult.Success -> {
                AppLog.d(TAG, "${downloadInfo.fileName} -> 合并完毕")
                AppResult.Success()
            }

            is AppResult.Failure -> {
                AppLog.d(TAG, "${downloadInfo.fileName} -> 合并失败")
                AppResult.Failure(mergeResult.error)
            }

            is AppResult.Exception -> {
                AppLog.d(TAG, "${downloadInfo.fileName} -> 合并失败")
                AppResult.Exception(mergeResult.throwable)
            }
        }
    }

    /**
     * 业务网关拦截命中时返回 BusinessBlocked，其他失败返回 Failed。
     */
    private fun classifyFailure(): TransferEnqueueResult {
        // Any non-null code from BusinessSession maps to BusinessBlocked. A null code maps to
        // Failed.
        return if (BusinessSession.consumeRecentBusinessGateCode() != null) {
            TransferEnqueueResult.BusinessBlocked
        } else TransferEnqueueResult.Failed
    }

    private suspend fun handleFailure(message: String? = null) {
        // A null message adds no suffix to the log line.
        val suffix = message?.let { ": $it" } ?: ""
        AppLog.e(TAG, "$source -> 下载失败$suffix")
        // Cleanup runs before Failure is emitted, so no partial chunks remain once collectors see
        // the terminal state.
        repository.cleanupWorkDir(workDir)
        _workflow.emit(FileDownloadWorkflow.Complete.Failure(message))
    }

    private companion object {
        private const val TAG = "service-file-download/UseCase"
    }
}
