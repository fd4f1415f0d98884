/*
 * Keeps a list of file uploads as a StateFlow and runs each one through its own UseCase, with a
 * semaphore limiting how many run at once. A call to enqueueAll gives every file a task id and
 * gives the whole call one shared batch id, then launches one coroutine per task. That coroutine
 * runs preflight and then upload, while a child coroutine copies the use case's workflow into the
 * list along with a sampled speed. Completed tasks are saved through the record store and loaded
 * back at startup. Every list change is reduced to a keep-alive snapshot, and init must run before
 * getInstance.
 */
package com.syrolin.anymore.service.file.upload

import com.syrolin.anymore.lib.database.AppPreferences
import com.syrolin.anymore.service.api.provider.BusinessApiProvider
import com.syrolin.anymore.service.file.download.SpeedSample
import com.syrolin.anymore.service.file.upload.data.RepositoryImpl
import com.syrolin.anymore.service.file.upload.data.UploadRecordStore
import com.syrolin.anymore.service.file.upload.domain.FileUploadWorkflow
import com.syrolin.anymore.service.file.upload.domain.Repository
import com.syrolin.anymore.service.file.upload.domain.TargetFile
import com.syrolin.anymore.service.file.upload.domain.UploadTask
import com.syrolin.anymore.service.file.upload.domain.UseCase
import com.syrolin.lib.file.store.FileStore
import com.syrolin.lib.utils.Utils
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.sync.withPermit

class UploadTaskManager private constructor(
  private val repository: Repository,
  private val scope: CoroutineScope,
  maxConcurrency: Int = 1,
  private val recordStore: UploadRecordStore = UploadRecordStore()
) {

  companion object {
    private var instance: UploadTaskManager? = null

    /**
     * Returns the existing instance if there is one, so later calls ignore their scope and
     * concurrency arguments. The default concurrency comes from preferences and is raised to at
     * least 1.
     */
    fun init(
      appScope: CoroutineScope,
      maxConcurrency: Int = AppPreferences.maxConcurrentUploads.coerceAtLeast(1)
    ): UploadTaskManager = instance ?: UploadTaskManager(
      RepositoryImpl(BusinessApiProvider.apiClient, FileStore),
      appScope,
      maxConcurrency
    ).also { instance = it }

    /**
     * Throws IllegalStateException through error() when init has not yet created the instance.
     */
    fun getInstance(): UploadTaskManager = instance
      ?: error("UploadTaskManager 没有初始化，请先调用 UploadTaskManager.init(...)")

    /**
     * Lets a consumer that was not collecting the event still learn that an upload succeeded; it
     * is volatile so writes on one thread are seen on others.
     */
    @Volatile
    private var uploadCompletedPending = false

    /** 有未消费的上传成功标记时返回 true，并清除该标记。 */
    fun consumeUploadCompletedPending(): Boolean {
      if (!uploadCompletedPending) return false
      uploadCompletedPending = false
      return true
    }

    /**
     * With replay 1 and DROP_OLDEST, tryEmit never fails for lack of buffer space, and a collector
     * that arrives late still receives the last completion signal.
     */
    private val _uploadCompletedEvent = MutableSharedFlow<Unit>(
      replay = 1,
      onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val uploadCompletedEvent = _uploadCompletedEvent.asSharedFlow()

    /**
     * Called only from launchTask, and only when a task ends in Complete.Success.
     */
    private fun notifyUploadCompleted() {
      uploadCompletedPending = true
      _uploadCompletedEvent.tryEmit(Unit)
    }
  }

  private val _tasks = MutableStateFlow<List<UploadTask>>(emptyList())

  val tasks: StateFlow<List<UploadTask>> = _tasks.asStateFlow()

  /**
   * Keyed by task id; an entry is removed in invokeOnCompletion or when the task is cancelled or
   * removed.
   */
  private val jobs        = mutableMapOf<String, Job>()

  /**
   * Tasks waiting for a permit stay suspended before preflight, so at most maxConcurrency tasks
   * are in preflight or upload together.
   */
  private val semaphore   = Semaphore(maxConcurrency)

  /**
   * Previous byte count, time and speed for each task id, used by sampleSpeed.
   */
  private val lastProgressInfo = mutableMapOf<String, SpeedSample>()
  /**
   * Serializes record saves so two snapshots of the completed list are never written at the same
   * time.
   */
  private val persistMutex = Mutex()
  /**
   * Makes the aborted-batch check and the passed-preflight mark one step, so a task either passes
   * before an abort and is spared, or it sees the abort and is removed.
   */
  private val preflightLock = Mutex()
  /**
   * Maps task id to batch id; abortBatchForBusinessGate uses it to find a task's siblings.
   */
  private val taskBatchIds = mutableMapOf<String, String>()
  private val preflightPassedIds = mutableSetOf<String>()
  /**
   * Holds batches blocked by the business gate; a batch's entry is dropped once none of its tasks
   * remain in taskBatchIds.
   */
  private val abortedBatches = mutableSetOf<String>()
  /**
   * Last snapshot handed to UploadKeepAlive, used to skip repeats.
   */
  private var publishedKeepAlive: UploadKeepAliveSnapshot? = null

  /**
   * Both coroutines run in the injected scope: one merges saved records into the list, and the
   * other publishes keep-alive state for as long as that scope lives.
   */
  init {
    scope.launch {
      restorePersistedRecords()
    }
    scope.launch {
      tasks.collect { publishKeepAlive(it) }
    }
  }

  fun enqueue(targetFile: TargetFile) {
    enqueueAll(listOf(targetFile))
  }

  /**
   * An empty list returns without creating a batch. Tasks are put into the list before they are
   * launched, because updateTaskMovingCompletedToEnd leaves the list unchanged for an id it cannot
   * find.
   */
  fun enqueueAll(targetFiles: List<TargetFile>) {
    if (targetFiles.isEmpty()) return

    val batchId = Utils.uuid.randomUuidV4()
    val newTasks = targetFiles.map { targetFile ->
      PreparedUpload(
        id = Utils.uuid.randomUuidV4(),
        targetFile = targetFile,
        useCase = UseCase(targetFile = targetFile, repository = repository)
      )
    }
    // Batch ids are recorded before any launch, so a blocked preflight can already see every
    // sibling task.
    newTasks.forEach { taskBatchIds[it.id] = batchId }

    _tasks.update { current ->
      partitionTasks(current + newTasks.map { it.toTask() })
    }

    newTasks.forEach { task -> launchTask(task, batchId) }
  }

  private fun launchTask(prepared: PreparedUpload, batchId: String) {
    val id      = prepared.id
    val useCase = prepared.useCase

    val job = scope.launch {

      // 镜像协程：将 useCase.workflow 同步进 _tasks
      val mirrorJob = launch {
        useCase.workflow.collect { workflow ->
          _tasks.update { current ->
            // 已取消的任务不再被镜像覆盖
            if (current.any { it.id == id && it.workflow is FileUploadWorkflow.Complete.Cancelled }) {
              return@update current
            }

            updateTaskMovingCompletedToEnd(current, id) {
              it.copy(
                workflow = workflow,
                speedBytesPerSec = sampleSpeed(id, workflow)
              )
            }
          }
        }
      }

      try {
        semaphore.withPermit {
          when (useCase.preflight()) {
            com.syrolin.anymore.service.file.upload.domain.TransferEnqueueResult.Enqueued -> {
              // If a sibling has already aborted this batch, the task is removed without
              // uploading. Otherwise it is marked as passed, so a later abort leaves it running.
              val aborted = preflightLock.withLock {
                abortedBatches.contains(batchId).also { isAborted ->
                  if (!isAborted) {
                    preflightPassedIds.add(id)
                  }
                }
              }
              if (aborted) {
                removeQuietly(id)
              } else {
                useCase.upload()
              }
            }
            com.syrolin.anymore.service.file.upload.domain.TransferEnqueueResult.BusinessBlocked ->
              abortBatchForBusinessGate(batchId, id)
            com.syrolin.anymore.service.file.upload.domain.TransferEnqueueResult.Failed -> {
              // Calls fail only if the use case has not already reached a Complete state.
              if (useCase.workflow.value !is FileUploadWorkflow.Complete) {
                useCase.fail()
              }
            }
          }
        }
      } finally {
        // Runs on normal completion, on exception and on cancellation. A task removed by
        // removeQuietly is no longer in the list, so the list updates below leave the list
        // unchanged.
        val finalWorkflow = useCase.workflow.value
        val userCancelled = _tasks.value.any {
          it.id == id && it.workflow is FileUploadWorkflow.Complete.Cancelled
        }

        // cancel() has already released the file and saved records, so only the speed sample and
        // the mirror are cleaned up here.
        if (userCancelled) {
          lastProgressInfo.remove(id)
          mirrorJob.cancel()
        } else {
          // Writes the use case's final state directly, so the list holds it even if the mirror
          // has not yet collected that value.
          _tasks.update { current ->
            updateTaskMovingCompletedToEnd(current, id) {
              it.copy(
                workflow = finalWorkflow,
                speedBytesPerSec = sampleSpeed(id, finalWorkflow)
              )
            }
          }
          if (finalWorkflow is FileUploadWorkflow.Complete) {
            releaseSourceAccess(prepared.targetFile.localPath)
            persistCompletedRecords()
          }
          if (finalWorkflow is FileUploadWorkflow.Complete.Success) {
            notifyUploadCompleted()
          }
          lastProgressInfo.remove(id)
          mirrorJob.cancel()
        }
      }
    }

    jobs[id] = job
    // Cleans up the per-task maps whatever way the job ends, and drops the aborted mark once no
    // task of the batch is left in taskBatchIds.
    job.invokeOnCompletion {
      jobs.remove(id)
      taskBatchIds.remove(id)
      preflightPassedIds.remove(id)
      if (taskBatchIds.values.none { it == batchId }) {
        abortedBatches.remove(batchId)
      }
    }
  }

  /**
   * Marks the batch aborted, then removes the blocked task and every sibling that has not passed
   * preflight, cancelling their jobs. Example: in batch A, B, C, A is uploading, B is blocked and
   * C is waiting for a permit; B and C are removed, and A carries on.
   */
  private suspend fun abortBatchForBusinessGate(batchId: String, currentId: String) {
    val idsToRemove = preflightLock.withLock {
      abortedBatches.add(batchId)
      taskBatchIds
        .filter { (id, currentBatchId) ->
          currentBatchId == batchId && id != currentId && id !in preflightPassedIds
        }
        .keys
        .toList()
    }

    removeQuietly(currentId)
    idsToRemove.forEach { id ->
      jobs.remove(id)?.cancel()
      removeQuietly(id)
    }
  }

  /**
   * Unlike remove, this does not save records; the path is read before the task leaves the list.
   */
  private fun removeQuietly(id: String) {
    val localPath = _tasks.value.firstOrNull { it.id == id }?.targetFile?.localPath
    lastProgressInfo.remove(id)
    taskBatchIds.remove(id)
    preflightPassedIds.remove(id)
    _tasks.update { current -> current.filterNot { it.id == id } }
    if (localPath != null) {
      releaseSourceAccess(localPath)
    }
  }

  /**
   * Does nothing for an unknown id or a task that is already Complete. The task is marked
   * Cancelled before its job is cancelled, so the mirror guard and the job's finally block both
   * see the cancellation.
   */
  fun cancel(id: String) {
    val task = _tasks.value.firstOrNull { it.id == id } ?: return
    if (task.workflow is FileUploadWorkflow.Complete) return

    lastProgressInfo.remove(id)
    taskBatchIds.remove(id)
    preflightPassedIds.remove(id)
    // 直接在 _tasks 中标记为已取消，镜像协程不会再覆盖已取消的任务
    _tasks.update { current ->
      updateTaskMovingCompletedToEnd(current, id) {
        it.copy(workflow = FileUploadWorkflow.Complete.Cancelled, speedBytesPerSec = 0)
      }
    }

    releaseSourceAccess(task.targetFile.localPath)
    persistCompletedRecords()

    jobs.remove(id)?.cancel()
  }

  /**
   * Works for tasks in any state, completed ones included, and saves records afterwards.
   */
  fun remove(id: String) {
    val localPath = _tasks.value.firstOrNull { it.id == id }?.targetFile?.localPath
    jobs.remove(id)?.cancel()
    lastProgressInfo.remove(id)
    taskBatchIds.remove(id)
    preflightPassedIds.remove(id)
    _tasks.update { current -> current.filterNot { it.id == id } }
    if (localPath != null) {
      releaseSourceAccess(localPath)
    }
    persistCompletedRecords()
  }

  fun clearCompleted() {
    // Paths are collected before the update, because they can no longer be read once the tasks
    // have been removed.
    val removedPaths = _tasks.value
      .filter { it.workflow is FileUploadWorkflow.Complete }
      .map { it.targetFile.localPath }

    _tasks.update { current ->
      current.filterNot { it.workflow is FileUploadWorkflow.Complete }
    }
    removedPaths.forEach(::releaseSourceAccess)
    persistCompletedRecords()
  }

  /**
   * Jobs are cancelled and the maps cleared before the list is emptied; saving an empty completed
   * list then clears the stored records.
   */
  fun cancelAll() {
    val removedPaths = _tasks.value.map { it.targetFile.localPath }
    jobs.values.forEach { it.cancel() }
    jobs.clear()
    lastProgressInfo.clear()
    taskBatchIds.clear()
    preflightPassedIds.clear()
    abortedBatches.clear()
    _tasks.value = emptyList()
    removedPaths.forEach(::releaseSourceAccess)
    persistCompletedRecords()
  }

  private fun releaseSourceAccess(localPath: String) {
    FileStore.releaseReadPermission(localPath)
  }

  /**
   * A saved record whose id is already in the list is skipped, so a task enqueued before loading
   * finishes is not duplicated.
   */
  private suspend fun restorePersistedRecords() {
    val persisted = recordStore.load()
    if (persisted.isEmpty()) return

    _tasks.update { current ->
      val merged = current + persisted.filter { saved ->
        current.none { it.id == saved.id }
      }
      partitionTasks(merged)
    }
  }

  /** 进行中任务保持原位；转为 [Complete] 时插入已完成区最前。 */
  private fun updateTaskMovingCompletedToEnd(
    list: List<UploadTask>,
    id: String,
    transform: (UploadTask) -> UploadTask
  ): List<UploadTask> {
    val index = list.indexOfFirst { it.id == id }
    if (index < 0) return list

    val current = list[index]
    val wasCompleted = current.workflow is FileUploadWorkflow.Complete
    val updated = transform(current)
    val isNowCompleted = updated.workflow is FileUploadWorkflow.Complete

    // Example: [P1, W1, C1] with P1 becoming complete gives [W1, P1', C1], so the newest
    // completion comes first among completed tasks.
    if (!wasCompleted && isNowCompleted) {
      val withoutTask = list.filterIndexed { i, _ -> i != index }
      return partitionTasksWithCompletedFront(withoutTask, updated)
    }

    return partitionTasks(list.mapIndexed { i, task -> if (i == index) updated else task })
  }

  /**
   * Keeps the original order inside each group. Example: [C1, P1, W1] becomes [P1, W1, C1], where
   * a task that is neither Waiting nor Complete counts as in progress.
   */
  private fun partitionTasks(list: List<UploadTask>): List<UploadTask> {
    val inProgress = list.filter {
      it.workflow !is FileUploadWorkflow.Complete &&
        it.workflow !is FileUploadWorkflow.Waiting
    }
    val waiting = list.filter { it.workflow is FileUploadWorkflow.Waiting }
    val completed = list.filter { it.workflow is FileUploadWorkflow.Complete }
    return inProgress + waiting + completed
  }

  private fun partitionTasksWithCompletedFront(
    without: List<UploadTask>,
    newlyCompleted: UploadTask
  ): List<UploadTask> {
    val inProgress = without.filter {
      it.workflow !is FileUploadWorkflow.Complete &&
        it.workflow !is FileUploadWorkflow.Waiting
    }
    val waiting = without.filter { it.workflow is FileUploadWorkflow.Waiting }
    val completed = without.filter { it.workflow is FileUploadWorkflow.Complete }
    return inProgress + waiting + listOf(newlyCompleted) + completed
  }

  /**
   * Any state other than Upload clears the sample and reports 0. The first Upload value only
   * records a baseline, and later values update the speed at most once a second. Example: 200000
   * bytes sent at t and 700000 at t+2000 ms gives 500000*1000/2000 = 250000 bytes per second. A
   * negative byte delta counts as 0.
   */
  private fun sampleSpeed(id: String, workflow: FileUploadWorkflow): Long {
    val upload = workflow as? FileUploadWorkflow.Upload ?: run {
      lastProgressInfo.remove(id)
      return 0
    }
    val now = Utils.time.getCurrentTimestampMillis()
    val uploaded = upload.sent
    val previous = lastProgressInfo[id]
    if (previous == null) {
      lastProgressInfo[id] = SpeedSample(uploaded, now, 0)
      return 0
    }

    val elapsedMs = now - previous.timeMs
    if (elapsedMs < 1000) return previous.speed

    val deltaBytes = (uploaded - previous.bytes).coerceAtLeast(0)
    val speed = deltaBytes * 1000 / elapsedMs.coerceAtLeast(1)
    lastProgressInfo[id] = SpeedSample(uploaded, now, speed)
    return speed
  }

  /**
   * Runs asynchronously, and the completed list is read inside the lock, so each save reflects the
   * list at save time rather than at call time.
   */
  private fun persistCompletedRecords() {
    scope.launch {
      persistMutex.withLock {
        val completed = _tasks.value.filter { it.workflow is FileUploadWorkflow.Complete }
        recordStore.save(completed)
      }
    }
  }

  private fun publishKeepAlive(tasks: List<UploadTask>) {
    val snapshot = tasks.toKeepAliveSnapshot()
    if (!shouldPublishKeepAlive(publishedKeepAlive, snapshot)) return
    publishedKeepAlive = snapshot
    UploadKeepAlive.sync(snapshot)
  }
}

private const val SPEED_SAMPLE_INTERVAL_MS = 1_000L

/**
 * A threshold in permille, so 10 means one percent of progress.
 */
private const val KEEP_ALIVE_PROGRESS_STEP = 10

/**
 * Returns null when every task is complete. The primary task is the first active task that is not
 * Waiting, or the first waiting task if all are waiting, and a blank file name becomes null.
 */
internal fun List<UploadTask>.toKeepAliveSnapshot(): UploadKeepAliveSnapshot? {
    val activeTasks = filter { it.workflow !is FileUploadWorkflow.Complete }
    if (activeTasks.isEmpty()) return null
    val primary = activeTasks.firstOrNull { it.workflow !is FileUploadWorkflow.Waiting } ?: activeTasks.first()
    return UploadKeepAliveSnapshot(
        taskId = primary.id,
        activeCount = activeTasks.size,
        fileName = primary.targetFile.name.ifBlank { null },
        phase = primary.workflow.toKeepAlivePhase(),
        progressPermille = (primary.workflow as? FileUploadWorkflow.Upload)?.progressPermille(),
    )
}

/**
 * The Complete branch only makes the when exhaustive; toKeepAliveSnapshot never passes a completed
 * workflow here.
 */
private fun FileUploadWorkflow.toKeepAlivePhase(): UploadKeepAlivePhase = when (this) {
    FileUploadWorkflow.Waiting -> UploadKeepAlivePhase.Waiting
    FileUploadWorkflow.Calculate -> UploadKeepAlivePhase.Calculate
    FileUploadWorkflow.InitialCheck -> UploadKeepAlivePhase.InitialCheck
    is FileUploadWorkflow.Recheck -> UploadKeepAlivePhase.Recheck
    is FileUploadWorkflow.Upload -> UploadKeepAlivePhase.Upload
    is FileUploadWorkflow.Complete -> UploadKeepAlivePhase.Waiting
}

/**
 * Returns null when total is not positive. Example: 512 of 2048 bytes gives 250, and the result is
 * kept within 0 to 1000.
 */
private fun FileUploadWorkflow.Upload.progressPermille(): Int? {
    if (total <= 0L) return null
    return ((sent.coerceAtLeast(0L) * 1000L) / total).toInt().coerceIn(0, 1000)
}

/**
 * A change in task, count, name or phase, or a snapshot appearing or disappearing, is always
 * published. Progress reaching 1000 is published, but smaller moves need at least one step.
 * Example: 240 to 249 is skipped, while 240 to 250 is published.
 */
internal fun shouldPublishKeepAlive(
    previous: UploadKeepAliveSnapshot?,
    next: UploadKeepAliveSnapshot?,
): Boolean = when {
    previous == next -> false
    previous == null || next == null -> true
    previous.taskId != next.taskId -> true
    previous.activeCount != next.activeCount -> true
    previous.fileName != next.fileName -> true
    previous.phase != next.phase -> true
    previous.progressPermille == null || next.progressPermille == null ->
        previous.progressPermille != next.progressPermille
    next.progressPermille == 1000 && previous.progressPermille != 1000 -> true
    abs(next.progressPermille!! - previous.progressPermille!!) >= KEEP_ALIVE_PROGRESS_STEP -> true
    else -> false
}

/** A task between enqueue and launch: its id, its file and the use case that runs it. */
private class PreparedUpload(
    val id: String,
    val targetFile: TargetFile,
    val useCase: UseCase,
) {
    /**
     * Copies the use case's workflow value at the moment of the call; the mirror coroutine keeps
     * it current after that.
     */
    fun toTask(): UploadTask = UploadTask(id = id, targetFile = targetFile, workflow = useCase.workflow.value)
}
