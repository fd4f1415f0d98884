/*
 * Keeps one in-memory list of download tasks, grouped as active, then waiting, then completed, and
 * exposes it as a StateFlow. Each enqueue makes a UseCase under a fresh id and launches a job. In
 * that job, a child coroutine copies every workflow emission into the list, while execute runs
 * under a semaphore that caps how many downloads run at once. Completion, cancel, delete and clear
 * each launch a save of the completed tasks, and saved tasks are merged back in at startup. Lookup
 * helpers answer, per file id or task id, whether a download is running and where its file is.
 * init must run before getInstance.
 */
package com.syrolin.anymore.service.file.download

import com.syrolin.anymore.lib.database.AppPreferences
import com.syrolin.anymore.service.api.provider.BusinessApiProvider
import com.syrolin.anymore.service.file.download.data.DownloadRecordStore
import com.syrolin.anymore.service.file.download.data.RepositoryImpl
import com.syrolin.anymore.service.file.download.domain.DownloadSource
import com.syrolin.anymore.service.file.download.domain.DownloadTask
import com.syrolin.anymore.service.file.download.domain.FileDownloadWorkflow
import com.syrolin.anymore.service.file.download.domain.Repository
import com.syrolin.anymore.service.file.download.domain.TransferEnqueueResult
import com.syrolin.anymore.service.file.download.domain.UseCase
import com.syrolin.lib.file.store.FileStore
import com.syrolin.lib.file.store.PublicDownloads
import com.syrolin.lib.permission.PublicStorageWritePermission
import com.syrolin.lib.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.sync.withPermit

/**
 * 下载任务管理器：负责队列、并发与 UseCase 的创建
 *
 * 使用：
 * 1) 调用一次 DownloadTaskManager.init(scope)
 * 2) 在任意地方调用 DownloadTaskManager.getInstance().enqueue/cancel/clearCompleted/...
 * 3) 外部不需要创建 UseCase，manager 内部处理
 */
class DownloadTaskManager private constructor(
    private val repository: Repository,
    private val scope: CoroutineScope,
    maxConcurrency: Int = 1,
    private val recordStore: DownloadRecordStore = DownloadRecordStore(),
) {
    /**
     * Every write goes through update. Each write either regroups the list with partitionTasks or
     * keeps its order, so the active, waiting, completed grouping holds after every change.
     */
    private val _tasks = MutableStateFlow<List<DownloadTask>>(emptyList())
    val tasks: StateFlow<List<DownloadTask>> = _tasks.asStateFlow()

    /**
     * One job per task id. The entry is dropped when the job completes, or earlier by cancel,
     * deleteCompleted or cancelAll.
     */
    private val jobs: MutableMap<String, Job> = mutableMapOf()
    /**
     * Caps concurrent execute calls. Tasks over the cap are already in the list and their
     * collectors already run, but execute waits for a permit. The value must be at least 1; init's
     * default is coerced to that, an explicit argument is not.
     */
    private val semaphore = Semaphore(maxConcurrency)
    /**
     * Baseline per task for sampleSpeed. It is dropped when the task leaves the Download state,
     * ends, or is cancelled or removed.
     */
    private val lastProgressInfo: MutableMap<String, SpeedSample> = mutableMapOf()
    /**
     * Serialises recordStore.save calls. Each save reads the list inside the lock, so the last one
     * to run writes the newest completed set.
     */
    private val persistMutex = Mutex()
    /**
     * Last snapshot handed to DownloadKeepAlive.sync. Each new snapshot is compared against it so
     * that sync runs only when shouldPublishKeepAlive allows.
     */
    private var publishedKeepAlive: DownloadKeepAliveSnapshot? = null

    /**
     * Restore runs alongside any tasks enqueued right after init, which is why it merges by id
     * instead of replacing the list.
     */
    init {
        scope.launch {
            restorePersistedRecords()
        }
        scope.launch {
            // StateFlow collection is conflated, so publishKeepAlive sees the latest list, not
            // necessarily every intermediate one.
            _tasks.collect { tasks ->
                publishKeepAlive(tasks)
            }
        }
    }

    companion object {
        private var _instance: DownloadTaskManager? = null

        fun init(
            appScope: CoroutineScope,
            maxConcurrency: Int = AppPreferences.maxConcurrentDownloads.coerceAtLeast(1)
        ): DownloadTaskManager {
            // A second init returns the existing instance and ignores the new scope and
            // maxConcurrency.
            return _instance ?: DownloadTaskManager(
                repository = RepositoryImpl(BusinessApiProvider.apiClient,FileStore),
                scope = appScope,
                maxConcurrency = maxConcurrency
            ).also {
                _instance = it
            }
        }

        /**
         * Throws IllegalStateException until init has run.
         */
        fun getInstance(): DownloadTaskManager =
            _instance ?: error("DownloadTaskManager 没有初始化，请先调用 DownloadTaskManager.init(...)")
    }

    /**
     * Asks for public storage write permission, then runs the UseCase preflight. The task is added
     * and started only when preflight returns Enqueued; any other result is returned with the list
     * unchanged. A denied permission returns Failed before any UseCase exists.
     */
    suspend fun tryEnqueue(source: DownloadSource): TransferEnqueueResult {
        if (!PublicStorageWritePermission.request()) {
            return TransferEnqueueResult.Failed
        }

        // The same id keys the task, the UseCase session, jobs and lastProgressInfo.
        val id = Utils.uuid.randomUuidV4()
        val useCase = UseCase(
            source = source,
            repository = repository,
            sessionId = id
        )

        val preflight = useCase.preflight()
        if (preflight == TransferEnqueueResult.Enqueued) {
            startTask(id, source, useCase)
        }

        return preflight
    }

    /**
     * Skips the permission request and preflight, so the task always enters the list.
     */
    fun enqueue(source: DownloadSource) {
        val id = Utils.uuid.randomUuidV4()

        val useCase: UseCase = UseCase(
            source = source,
            repository = repository,
            sessionId = id
        )

        startTask(id, source, useCase)
    }

    private fun startTask(id: String, source: DownloadSource, useCase: UseCase) {
        val initTask = DownloadTask(
            id = id,
            source = source,
            workflow = useCase.workflow.value
        )

        // partitionTasks places the new task last within its own group, ahead of any completed
        // tasks.
        _tasks.update { current -> insertBeforeCompleted(current, initTask) }

        val taskJob = scope.launch {
            // This collector is a child of taskJob, so cancelling the job also stops it. It starts
            // before the permit wait, so emissions are mirrored while the task is still queued.
            val collector = launch {
                useCase.workflow.collect { flow ->
                    _tasks.update { current ->
                        if (current.any { it.id == id && it.workflow is FileDownloadWorkflow.Complete.Cancelled }) {
                            // cancel 已经把任务标记为完成，阻止同一个 collector 迟到事件把它刷回 Downloading。
                            return@update current
                        }

                        // The name and path fall back to earlier values, so a later state that
                        // lacks them does not blank what was already shown.
                        updateTaskMovingCompletedToEnd(current, id) { t ->
                            val newName = resolveFileName(flow) ?: t.fileName
                            val newDest = resolveDestinationPath(flow) ?: t.destinationPath
                            t.copy(
                                workflow = flow,
                                fileName = newName,
                                destinationPath = newDest,
                                speedBytesPerSec = sampleSpeed(id, flow),
                            )
                        }
                    }
                }
            }

            // The finally block runs on normal end, failure and cancellation alike. Any exception
            // from execute still propagates after it.
            try {
                semaphore.withPermit {
                    useCase.execute()
                }
            } finally {
                // 已被 cancel 的任务保持取消状态，不再写回最终状态
                val cancelled = _tasks.value.any {
                    it.id == id && it.workflow is FileDownloadWorkflow.Complete.Cancelled
                }
                // The cancelled check reads the list again here, because cancel may have run
                // during execute. The final value is written once more because the collector may
                // not have delivered the last emission before it is cancelled below.
                if (!cancelled) {
                    _tasks.update { current ->
                        updateTaskMovingCompletedToEnd(current, id) { t ->
                            val workflow = useCase.workflow.value
                            val newName = resolveFileName(workflow) ?: t.fileName
                            val newDest = resolveDestinationPath(workflow) ?: t.destinationPath
                            t.copy(
                                workflow = workflow,
                                fileName = newName,
                                destinationPath = newDest,
                                speedBytesPerSec = sampleSpeed(id, workflow),
                            )
                        }
                    }
                    // Only a Complete end state triggers a save.
                    if (useCase.workflow.value is FileDownloadWorkflow.Complete) {
                        persistCompletedRecords()
                    }
                }
                // Together these clear the task's per-id state. The jobs entry is dropped by
                // invokeOnCompletion.
                lastProgressInfo.remove(id)
                collector.cancel()
            }
        }

        // If the job has already finished when the handler is registered, invokeOnCompletion runs
        // the handler at once, so the entry is still removed.
        jobs[id] = taskJob
        taskJob.invokeOnCompletion { jobs.remove(id) }
    }

    /**
     * Unknown ids and tasks that are already Complete are ignored. The task is marked Cancelled
     * before its job is cancelled, so the collector's check and the finally block both leave it
     * alone. It moves to the head of the completed group.
     */
    fun cancel(id: String) {
        val task = _tasks.value.firstOrNull { it.id == id } ?: return
        if (task.workflow is FileDownloadWorkflow.Complete) return

        lastProgressInfo.remove(id)
        _tasks.update { current ->
            updateTaskMovingCompletedToEnd(current, id) { t ->
                t.copy(
                    workflow = FileDownloadWorkflow.Complete.Cancelled,
                    speedBytesPerSec = 0
                )
            }
        }
        persistCompletedRecords()
        jobs.remove(id)?.cancel()
    }

    /**
     * Only Complete tasks can be removed. The file path is resolved before the task leaves the
     * list, because completedDestinationPath reads the list.
     */
    suspend fun deleteCompleted(id: String, deleteLocalFile: Boolean = false) {
        val task = _tasks.value.firstOrNull { it.id == id } ?: return
        if (task.workflow !is FileDownloadWorkflow.Complete) return

        if (deleteLocalFile) {
            completedDestinationPath(id)?.let { path ->
                FileStore.delete(path)
            }
        }

        // Cancels any job still registered under this id.
        jobs.remove(id)?.cancel()
        lastProgressInfo.remove(id)
        _tasks.update { tasks -> tasks.filterNot { it.id == id } }
        persistCompletedRecords()
    }

    /**
     * Returns false when the task is unknown, not Complete, or has no non-blank path.
     */
    suspend fun completedLocalFileExists(id: String): Boolean {
        val destinationPath = completedDestinationPath(id) ?: return false
        return PublicDownloads.publishedFileExists(destinationPath)
    }

    /** The finished downloads, for screens that check their files are still there. */
    val completedDownloads: Flow<List<DownloadTask>> =
        tasks.map { list -> list.filter { it.workflow is FileDownloadWorkflow.Complete.Success } }.distinctUntilChanged()

    /**
     * Success takes the path from its workflow. Failure, Cancelled and other Complete states use
     * the task's stored path. Blank paths become null.
     */
    fun completedDestinationPath(id: String): String? {
        val task = _tasks.value.firstOrNull { it.id == id } ?: return null
        if (task.workflow !is FileDownloadWorkflow.Complete) return null

        return when (val workflow = task.workflow) {
            is FileDownloadWorkflow.Complete.Failure -> task.destinationPath?.takeIf { it.isNotBlank() }
            is FileDownloadWorkflow.Complete.Success -> workflow.destinationPath
            else -> task.destinationPath
        }?.takeIf { it.isNotBlank() }
    }

    /**
     * Active and waiting tasks stay in the list, and their jobs are untouched.
     */
    fun clearCompleted() {
        _tasks.update { current ->
            current.filterNot { it.workflow is FileDownloadWorkflow.Complete }
        }
        persistCompletedRecords()
    }

    /**
     * Each cancelled job's finally block then finds no entry for its id, so its update leaves the
     * list unchanged. The save that follows writes an empty completed list.
     */
    fun cancelAll() {
        jobs.values.forEach { it.cancel() }
        jobs.clear()
        lastProgressInfo.clear()
        _tasks.value = emptyList()
        persistCompletedRecords()
    }

    /**
     * Saved tasks whose ids are already in the list are skipped, so tasks enqueued while loading
     * are kept. An empty load leaves the list as it is.
     */
    private suspend fun restorePersistedRecords() {
        val restored = recordStore.load()
        if (restored.isEmpty()) return

        _tasks.update { current ->
            val currentIds = current.map { it.id }.toSet()
            val toAdd = restored.filterNot { currentIds.contains(it.id) }
            partitionTasks(current + toAdd)
        }
    }

    private fun insertBeforeCompleted(list: List<DownloadTask>, task: DownloadTask): List<DownloadTask> {
        return partitionTasks(list + task)
    }

    /** 更新任务；刚完成的任务移到已完成任务的最前面 */
    private fun updateTaskMovingCompletedToEnd(
        list: List<DownloadTask>,
        id: String,
        transform: (DownloadTask) -> DownloadTask
    ): List<DownloadTask> {
        // Returns the list unchanged for an unknown id, which drops late updates for removed
        // tasks.
        val index = list.indexOfFirst { it.id == id }
        if (index < 0) return list

        val old = list[index]
        val wasCompleted = old.workflow is FileDownloadWorkflow.Complete

        val new = transform(old)
        val isCompleted = new.workflow is FileDownloadWorkflow.Complete

        // Only a change from not complete to complete moves the task to the head of the completed
        // group. For example, with [A active, B done], A completing gives [A, B]. Updating a task
        // that was already complete keeps its place.
        if (!wasCompleted && isCompleted) {
            val removed = list.filterIndexed { i, _ -> i != index }
            return partitionTasksWithCompletedFront(removed, new)
        } else {
            val updated = list.mapIndexed { i, t -> if (i == index) new else t }
            return partitionTasks(updated)
        }
    }

    /**
     * A stable split into three groups; order within each group is kept. For example, [C done, W
     * waiting, D downloading] becomes [D, W, C].
     */
    private fun partitionTasks(list: List<DownloadTask>): List<DownloadTask> {
        val active = list.filter {
            it.workflow !is FileDownloadWorkflow.Complete &&
                it.workflow !is FileDownloadWorkflow.Waiting
        }
        val waiting = list.filter { it.workflow is FileDownloadWorkflow.Waiting }
        val completed = list.filter { it.workflow is FileDownloadWorkflow.Complete }
        return active + waiting + completed
    }

    /**
     * The same grouping, with newlyCompleted placed ahead of the older completed tasks.
     */
    private fun partitionTasksWithCompletedFront(
        without: List<DownloadTask>,
        newlyCompleted: DownloadTask
    ): List<DownloadTask> {
        val active = without.filter {
            it.workflow !is FileDownloadWorkflow.Complete &&
                it.workflow !is FileDownloadWorkflow.Waiting
        }
        val waiting = without.filter { it.workflow is FileDownloadWorkflow.Waiting }
        val completed = without.filter { it.workflow is FileDownloadWorkflow.Complete }
        return active + waiting + newlyCompleted + completed
    }

    /**
     * Returns bytes per second from the Download state's current byte count; any other state drops
     * the sample and returns 0. The first sample sets a baseline and returns 0. Within 1 s of the
     * baseline, the last speed is repeated and the baseline is kept. Example: 1,000,000 bytes at 0
     * ms, then 3,500,000 at 2,500 ms, gives 2,500,000 × 1000 / 2500 = 1,000,000 B/s.
     */
    private fun sampleSpeed(
        id: String,
        workflow: FileDownloadWorkflow
    ): Long {
        val progressInfo = workflow as? FileDownloadWorkflow.Download ?: run {
            lastProgressInfo.remove(id)
            return 0
        }

        val nowMs = Utils.time.getCurrentTimestampMillis()
        val bytes = progressInfo.current
        val last = lastProgressInfo[id]

        if (last == null) {
            lastProgressInfo[id] = SpeedSample(
                bytes = bytes,
                timeMs = nowMs,
                speed = 0,
            )
            return 0
        }

        val deltaTimeMs = nowMs - last.timeMs
        if (deltaTimeMs < 1_000) {
            return last.speed
        }

        // If the byte count drops, the speed is 0 rather than negative.
        val deltaBytes = (bytes - last.bytes).coerceAtLeast(0L)
        val speed = deltaBytes * 1_000L / deltaTimeMs.coerceAtLeast(1L)
        lastProgressInfo[id] = SpeedSample(
            bytes = bytes,
            timeMs = nowMs,
            speed = speed,
        )
        return speed
    }

    private fun publishKeepAlive(tasks: List<DownloadTask>) {
        val snapshot = tasks.toKeepAliveSnapshot()
        if (!shouldPublishKeepAlive(publishedKeepAlive, snapshot)) return
        publishedKeepAlive = snapshot
        DownloadKeepAlive.sync(snapshot)
    }

    /**
     * Returns before saving. The list is read when the launched coroutine takes the lock, not at
     * call time.
     */
    private fun persistCompletedRecords() {
        scope.launch {
            persistMutex.withLock {
                val completedTasks = _tasks.value.filter { it.workflow is FileDownloadWorkflow.Complete }
                recordStore.save(completedTasks)
            }
        }
    }

    fun findOwnFileTask(fileId: Int): DownloadTask? {
        // firstOrNull takes the first match in list order, so an active entry is chosen over a
        // completed one, and the most recently completed entry over older ones, for the same fileId.
        return _tasks.value.firstOrNull { task ->
            (task.source as? DownloadSource.OwnFile)?.fileId == fileId
        }
    }

    /**
     * True for any task found that is not Complete, including waiting ones.
     */
    fun isDownloading(fileId: Int): Boolean {
        val task = findOwnFileTask(fileId) ?: return false
        return task.workflow !is FileDownloadWorkflow.Complete
    }

    /**
     * Failed and cancelled tasks give null. A task that is still running gives its stored
     * destinationPath, if it has one.
     */
    fun downloadedPath(fileId: Int): String? {
        val task = findOwnFileTask(fileId) ?: return null
        if (task.workflow is FileDownloadWorkflow.Complete.Failure) return null
        if (task.workflow is FileDownloadWorkflow.Complete.Cancelled) return null
        return when (val workflow = task.workflow) {
            is FileDownloadWorkflow.Complete.Success -> workflow.destinationPath
            else -> task.destinationPath
        }?.takeIf { it.isNotBlank() }
    }

    /**
     * For Success tasks, checks that the file exists and records localFileDeleted. Other states
     * return downloadedPath without checking.
     */
    suspend fun resolvedDownloadedPath(fileId: Int): String? {
        val task = findOwnFileTask(fileId) ?: return null
        val path = downloadedPath(fileId) ?: return null
        if (task.workflow !is FileDownloadWorkflow.Complete.Success) return path

        val exists = PublicDownloads.publishedFileExists(path)
        updateLocalFileDeleted(task.id, deleted = !exists)
        return path.takeIf { exists }
    }

    /**
     * The same check keyed by task id. Only Success tasks yield a path.
     */
    suspend fun resolvedDownloadedPathForTask(taskId: String): String? {
        val task = _tasks.value.firstOrNull { it.id == taskId } ?: return null
        if (task.workflow !is FileDownloadWorkflow.Complete.Success) return null

        val path = completedDestinationPath(taskId) ?: return null
        val exists = PublicDownloads.publishedFileExists(path)
        updateLocalFileDeleted(taskId, deleted = !exists)
        return path.takeIf { exists }
    }

    /**
     * All file checks finish before a single update applies the results. A missing path counts as
     * deleted. Tasks absent from deletedById keep their flag.
     */
    suspend fun refreshCompletedLocalPresence() {
        val completedTasks = _tasks.value.filter { it.workflow is FileDownloadWorkflow.Complete.Success }
        if (completedTasks.isEmpty()) return

        val deletedById = completedTasks.associate { task ->
            val workflow = task.workflow
            val path = when (workflow) {
                is FileDownloadWorkflow.Complete.Success -> workflow.destinationPath
                else -> task.destinationPath
            }?.takeIf { it.isNotBlank() }

            task.id to (path == null || !PublicDownloads.publishedFileExists(path))
        }

        _tasks.update { current ->
            current.map { task ->
                val deleted = deletedById[task.id] ?: return@map task
                if (task.localFileDeleted == deleted) task else task.copy(localFileDeleted = deleted)
            }
        }
    }

    /**
     * Returns the same list when the id is missing or the flag already matches, so the StateFlow
     * does not emit.
     */
    private fun updateLocalFileDeleted(taskId: String, deleted: Boolean) {
        _tasks.update { current ->
            val index = current.indexOfFirst { it.id == taskId }
            if (index < 0 || current[index].localFileDeleted == deleted) {
                current
            } else {
                current.mapIndexed { i, task ->
                    if (i == index) task.copy(localFileDeleted = deleted) else task
                }
            }
        }
    }
}

/** The name the server gave the file, known once the download has started. */
private fun resolveFileName(workflow: FileDownloadWorkflow): String? =
    (workflow as? FileDownloadWorkflow.Download)?.downloadInfo?.fileName?.ifBlank { null }

/** Where the finished file was written; null before success. */
private fun resolveDestinationPath(workflow: FileDownloadWorkflow): String? =
    (workflow as? FileDownloadWorkflow.Complete.Success)?.destinationPath?.ifBlank { null }
