/*
 * Runs the upload of a single TargetFile as a state machine published through workflow. preflight
 * may run first. It checks the size and the encrypted-archive flag, computes and caches
 * identification, runs the initial check, then runs a zone gate. The gate calls the rechecks, and
 * for the instant path it may already perform the upload. A passing gate leaves a
 * PreflightCheckpoint. upload() then resumes from that checkpoint, or runs the full
 * identification, check, strategy and upload sequence when no checkpoint exists. Both paths end by
 * emitting Complete.Success or Complete.Failure. Instant, OSS and receiver rechecks can redirect
 * to one another, both in the gate and in executeStrategy.
 */
package com.syrolin.anymore.service.file.upload.domain

import com.syrolin.anymore.service.api.provider.BusinessSession
import com.syrolin.lib.foundation.AppLog
import com.syrolin.lib.foundation.AppResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

private const val LOG_TAG = "service-file-upload/UseCase"

private const val NETWORK_ERROR = "网络异常，请稍后重试"

/**
 * 文件上传领域用例。
 */
internal class UseCase(
    private val targetFile: TargetFile,
    private val repository: Repository
) {
    /**
     * Starts at Waiting. As a StateFlow it holds only the latest value, so a slow collector may
     * miss states emitted back to back, such as the replayed Calculate, InitialCheck and Recheck
     * sequence. Emitting a value equal to the current one is not re-delivered.
     */
    private val _workflow = MutableStateFlow<FileUploadWorkflow>(FileUploadWorkflow.Waiting)
    val workflow: StateFlow<FileUploadWorkflow> = _workflow.asStateFlow()

    /**
     * These three fields are set only by preflight. Identification and the initial check are
     * stored before runZoneGate runs, so a non-null preflightCheckpoint implies both caches are
     * non-null. upload() relies on this for its !! reads.
     */
    private var cachedIdentification: FileIdentification? = null
    private var cachedInitialChecked: InitialChecked? = null
    private var preflightCheckpoint: PreflightCheckpoint? = null

    init {
        AppLog.d(TAG, "${targetFile.name} -> 等待")
    }

    /**
     * Preflight：执行大小、加密压缩包、身份信息、初检与 zone gate 检查，
     * 只决定三种进入传输区结果：Enqueued、BusinessBlocked、Failed。
     */
    suspend fun preflight(): TransferEnqueueResult {
        // preflight only moves the state to Calculate. It stays there until upload() replays the
        // later states.
        _workflow.emit(FileUploadWorkflow.Calculate)

        // Each preflight step maps its result the same way: Success with null data and any
        // Exception give Failed, while only a Failure result is checked against the business
        // session. None of these early returns emit Complete.Failure.
        val size = when (val result = repository.probeSize(targetFile)) {
            is AppResult.Success -> result.data ?: return TransferEnqueueResult.Failed
            is AppResult.Failure -> return classifyFailure()
            is AppResult.Exception -> return TransferEnqueueResult.Failed
        }
        // The comparison is strict. A file of exactly 5,368,709,120 bytes passes, and one byte
        // more fails with the size message and a Complete.Failure state.
        if (size > MAX_FILE_SIZE) {
            handleFailure("不能超过5GB")
            return TransferEnqueueResult.Failed
        }
        // The encryption check runs only after the size check, so an oversized encrypted archive
        // reports the size message.
        if (repository.isEncryptedArchive(targetFile)) {
            handleFailure("不支持上传加密压缩包")
            return TransferEnqueueResult.Failed
        }

        val identification = when (val result = repository.calculateIdentification(targetFile)) {
            is AppResult.Success -> result.data ?: return TransferEnqueueResult.Failed
            is AppResult.Failure -> return classifyFailure()
            is AppResult.Exception -> return TransferEnqueueResult.Failed
        }
        // Cached before the initial check, so later steps that read the cache find it filled.
        cachedIdentification = identification

        val initialChecked = when (val result = repository.initialCheck(identification)) {
            is AppResult.Success -> result.data ?: return TransferEnqueueResult.Failed
            is AppResult.Failure -> return classifyFailure()
            is AppResult.Exception -> return TransferEnqueueResult.Failed
        }
        cachedInitialChecked = initialChecked

        // Only Ready stores a checkpoint. After BusinessBlocked or Failed it stays null, so a
        // later upload() call would take the full flow instead.
        return when (val outcome = runZoneGate(identification, initialChecked)) {
            is ZoneGateOutcome.Ready -> {
                preflightCheckpoint = outcome.checkpoint
                TransferEnqueueResult.Enqueued
            }
            ZoneGateOutcome.BusinessBlocked -> TransferEnqueueResult.BusinessBlocked
            ZoneGateOutcome.Failed -> TransferEnqueueResult.Failed
        }
    }

    /**
     * 执行上传编排，并以事件流推进文件生命周期。
     *
     * 通过 [preflight] 得到 checkpoint（[preflightCheckpoint] 非空）的任务
     * 从 gate 结果继续上传编排；否则走完整流程。
     */
    suspend fun upload() {
        // The checkpoint path skips identification and the initial check, and it avoids repeating
        // any recheck that the gate already made.
        val checkpoint = preflightCheckpoint
        if (checkpoint != null) {
            when (checkpoint) {
                is PreflightCheckpoint.InstantCompleted -> {
                    // The instant upload already succeeded inside the gate. Here the intermediate
                    // states are only replayed for observers and the task completes without
                    // another repository call.
                    _workflow.emit(FileUploadWorkflow.Calculate)
                    _workflow.emit(FileUploadWorkflow.InitialCheck)
                    _workflow.emit(FileUploadWorkflow.Recheck(DeliveryStrategy.INSTANT))
                    AppLog.d(TAG, "${targetFile.name} -> 上传成功")
                    _workflow.emit(FileUploadWorkflow.Complete.Success)
                    return
                }

                is PreflightCheckpoint.Instant -> {
                    // The !! is backed by preflight assigning cachedIdentification before it can
                    // produce a checkpoint.
                    continueInstantUpload(
                        identification = cachedIdentification!!,
                        recheckedData = checkpoint.rechecked
                    )
                    return
                }

                is PreflightCheckpoint.Direct -> {
                    continueDirectUpload(
                        identification = cachedIdentification!!,
                        initialChecked = cachedInitialChecked!!,
                        strategy = checkpoint.strategy,
                        recheckedData = checkpoint.rechecked
                    )
                    return
                }
            }
        }

        // 无 checkpoint，走完整编排
        AppLog.d(TAG, "${targetFile.name} -> 获取身份信息")
        // In the full flow an identification Failure yields a failure with no message, because its
        // error type is Unit. An Exception yields the network message.
        _workflow.emit(FileUploadWorkflow.Calculate)
        val identification = when (val result = repository.calculateIdentification(targetFile)) {
            is AppResult.Success -> result.data ?: return handleFailure()
            is AppResult.Failure -> return handleFailure()
            is AppResult.Exception -> return handleFailure("网络异常，请稍后重试")
        }
        // Goes through the private wrapper so the InitialCheck state is emitted before the
        // repository call.
        val initialChecked = when (val result = initialCheck(identification)) {
            is AppResult.Success -> result.data ?: return handleFailure()
            is AppResult.Failure -> return handleFailure(result.error)
            is AppResult.Exception -> return handleFailure("网络异常，请稍后重试")
        }
        // Success carrying null data counts as a failure. Only non-null uploaded data reaches
        // Complete.Success.
        when (val result = executeStrategy(targetFile, identification, initialChecked)) {
            is AppResult.Success -> if (result.data == null) return handleFailure()
            is AppResult.Failure -> return handleFailure(result.error)
            is AppResult.Exception -> return handleFailure("网络异常，请稍后重试")
        }
        AppLog.d(TAG, "${targetFile.name} -> 上传成功")
        _workflow.emit(FileUploadWorkflow.Complete.Success)
    }

    /**
     * 执行 preflight 的 zone-check（instant/direct）链：
     * 初检无需上传时走 instant gate，否则走 direct gate；
     * instant 复检需要上传时转 direct gate，direct 复检需要即传时转 instant gate。
     */
    private suspend fun runZoneGate(
        identification: FileIdentification,
        initialChecked: InitialChecked
    ): ZoneGateOutcome {
        // needUpload false means the server may already have the file, so the instant gate is
        // tried first. Otherwise the direct gate is tried.
        return if (!initialChecked.needUpload) {
            runInstantZoneGate(identification, initialChecked)
        } else {
            runDirectZoneGate(identification, initialChecked)
        }
    }

    private suspend fun runInstantZoneGate(
        identification: FileIdentification,
        initialChecked: InitialChecked
    ): ZoneGateOutcome {
        val rechecked = when (val result = repository.instantRecheck(identification)) {
            is AppResult.Success -> result.data ?: return ZoneGateOutcome.Failed
            is AppResult.Failure -> return failureOutcome()
            is AppResult.Exception -> return ZoneGateOutcome.Failed
        }
        // A recheck asking for a real upload hands over to the direct gate. That gate may in turn
        // hand back here when its recheck says needInstant, so each redirect costs one more
        // repository round trip.
        if (rechecked.needUpload) {
            return runDirectZoneGate(identification, initialChecked)
        }
        // The instant upload is performed during preflight itself. On success the checkpoint is
        // InstantCompleted, which is why upload() does not call instantUpload again on that path.
        return when (val result = repository.instantUpload(targetFile, identification, rechecked)) {
            is AppResult.Success -> {
                result.data?.let {
                    ZoneGateOutcome.Ready(PreflightCheckpoint.InstantCompleted(it))
                } ?: ZoneGateOutcome.Failed
            }

            is AppResult.Failure -> failureOutcome()
            is AppResult.Exception -> ZoneGateOutcome.Failed
        }
    }

    private suspend fun runDirectZoneGate(
        identification: FileIdentification,
        initialChecked: InitialChecked
    ): ZoneGateOutcome {
        val strategy = selectDirectStrategy(identification)
        // The strategy comes from selectDirectStrategy, which returns only OSS or RECEIVER. This
        // means the INSTANT branch of directRecheck is not reached from here.
        val rechecked = when (val result = directRecheck(strategy, identification)) {
            is AppResult.Success -> result.data ?: return ZoneGateOutcome.Failed
            is AppResult.Failure -> return failureOutcome()
            is AppResult.Exception -> return ZoneGateOutcome.Failed
        }
        // A Direct checkpoint is produced only when the recheck does not ask for instant upload.
        if (!rechecked.needInstant) {
            return ZoneGateOutcome.Ready(PreflightCheckpoint.Direct(strategy, rechecked))
        }
        return runInstantZoneGate(identification, initialChecked)
    }

    /**
     * 以 gate 通过的 instantRecheck 结果继续即传上传编排。
     * 职责：即传上传 → 成功时触发 Complete.Success；Failure/Exception 时 emit Complete.Failure。
     */
    private suspend fun continueInstantUpload(
        identification: FileIdentification,
        recheckedData: InstantRechecked
    ) {
        // The early states are replayed so observers see the same sequence as in the full flow
        // before the upload state.
        _workflow.emit(FileUploadWorkflow.Calculate)
        _workflow.emit(FileUploadWorkflow.InitialCheck)
        _workflow.emit(FileUploadWorkflow.Recheck(DeliveryStrategy.INSTANT))
        // total comes from identification.size, not from the size probed in preflight.
        val uploadEvent = FileUploadWorkflow.Upload(
            fileIdentification = identification,
            strategy = DeliveryStrategy.INSTANT,
            sent = 0L,
            total = identification.size
        )
        // instantUpload takes no progress callback. sent jumps from 0 straight to
        // identification.size, and only on Success with non-null data.
        _workflow.emit(uploadEvent)
        when (val result = repository.instantUpload(targetFile, identification, recheckedData)) {
            is AppResult.Success -> {
                if (result.data == null) return handleFailure()
                _workflow.emit(uploadEvent.copy(sent = identification.size))
                AppLog.d(TAG, "${targetFile.name} -> 上传成功")
                _workflow.emit(FileUploadWorkflow.Complete.Success)
            }

            is AppResult.Failure -> handleFailure(result.error)
            is AppResult.Exception -> handleFailure("网络异常，请稍后重试")
        }
    }

    /**
     * 以 gate 通过的 directRecheck 结果继续 OSS/Receiver 上传编排。
     * gate 通过的答案进一步处理：needInstant=true 委托 executeStrategy 走完整 instant 流程；
     * needInstant=false 直接用 uploadParams 上传，跳过 gate 已执行过的 directRecheck。
     */
    private suspend fun continueDirectUpload(
        identification: FileIdentification,
        initialChecked: InitialChecked,
        strategy: DeliveryStrategy,
        recheckedData: DirectRechecked
    ) {
        _workflow.emit(FileUploadWorkflow.Calculate)
        _workflow.emit(FileUploadWorkflow.InitialCheck)
        _workflow.emit(FileUploadWorkflow.Recheck(strategy))

        // With needInstant false the recheck's uploadParams are used directly. A null value fails
        // with no message.
        val result: AppResult<FileUploaded, String> = if (!recheckedData.needInstant) {
            val uploadParams = recheckedData.uploadParams ?: return handleFailure()
            val uploadEvent = FileUploadWorkflow.Upload(
                fileIdentification = identification,
                strategy = strategy,
                sent = 0L,
                total = identification.size
            )
            _workflow.emit(uploadEvent)
            // The progress callback is not suspending, so it uses tryEmit, which always succeeds
            // on a MutableStateFlow. The callback's totalBytes is ignored, so total stays
            // identification.size.
            when (strategy) {
                DeliveryStrategy.OSS -> repository.ossUpload(
                    targetFile, identification, uploadParams
                ) { uploaded, _ ->
                    _workflow.tryEmit(uploadEvent.copy(sent = uploaded))
                }

                DeliveryStrategy.RECEIVER -> repository.receiverUpload(
                    targetFile, identification, uploadParams
                ) { uploaded, _ ->
                    _workflow.tryEmit(uploadEvent.copy(sent = uploaded))
                }

                // Direct checkpoints carry OSS or RECEIVER only. INSTANT here ends the task as a
                // failure with no message.
                DeliveryStrategy.INSTANT -> return handleFailure()
            }
        } else {
            // 复检要求即传，交由 executeStrategy 走即传流程
            executeStrategy(targetFile, identification, initialChecked, needInstant = true)
        }

        // Results from both branches end the same way as in the full flow: null data or Failure
        // both fail. An Exception is reported with the network message.
        when (result) {
            is AppResult.Success -> {
                if (result.data == null) return handleFailure()
                AppLog.d(TAG, "${targetFile.name} -> 上传成功")
                _workflow.emit(FileUploadWorkflow.Complete.Success)
            }

            is AppResult.Failure -> handleFailure(result.error)
            is AppResult.Exception -> handleFailure("网络异常，请稍后重试")
        }
    }

    private suspend fun initialCheck(identification: FileIdentification): AppResult<InitialChecked, String> {
        _workflow.emit(FileUploadWorkflow.InitialCheck)
        return repository.initialCheck(identification)
    }

    private suspend fun executeStrategy(
        targetFile: TargetFile,
        identification: FileIdentification,
        initialChecked: InitialChecked,
        needInstant: Boolean? = null
    ): AppResult<FileUploaded, String> {
        // A null needInstant means this is the initial decision, made from
        // initialChecked.needUpload. true or false come from recheck redirects: true forces
        // INSTANT, and false picks OSS or RECEIVER by size.
        val strategy = when (needInstant) {
            null -> if (!initialChecked.needUpload) {
                DeliveryStrategy.INSTANT
            } else {
                selectDirectStrategy(identification)
            }

            true -> DeliveryStrategy.INSTANT
            false -> selectDirectStrategy(identification)
        }

        // The log line names the check that chose the strategy. For example, a first pass on a
        // large file logs an initial-check hit for Oss, and a redirect logs a recheck hit.
        val checkStrategy = if (needInstant == null) "初检" else "复检"
        val strategyName = when (strategy) {
            DeliveryStrategy.OSS -> "Oss"
            DeliveryStrategy.RECEIVER -> "Receiver"
            DeliveryStrategy.INSTANT -> "Instant"
        }
        AppLog.d(TAG, "${targetFile.name} -> ${checkStrategy}命中 [$strategyName]")

        return when (strategy) {
            DeliveryStrategy.OSS -> executeOssFlow(targetFile, identification, initialChecked)
            DeliveryStrategy.RECEIVER -> executeReceiverFlow(targetFile, identification, initialChecked)
            DeliveryStrategy.INSTANT -> executeInstantFlow(targetFile, identification, initialChecked)
        }
    }

    /**
     * 超过 10MB 的文件走 OSS，否则走 Receiver（gate 和 executeStrategy 共用同一判断）。
     */
    private fun selectDirectStrategy(identification: FileIdentification): DeliveryStrategy {
        // The threshold is 10,485,760 bytes. When sizeIsExceeds returns true the file goes to OSS,
        // otherwise to RECEIVER.
        return if (identification.sizeIsExceeds(LARGE_FILE_THRESHOLD)) {
            DeliveryStrategy.OSS
        } else {
            DeliveryStrategy.RECEIVER
        }
    }

    private suspend fun directRecheck(
        strategy: DeliveryStrategy,
        identification: FileIdentification
    ): AppResult<DirectRechecked, String> {
        return when (strategy) {
            DeliveryStrategy.OSS -> repository.ossRecheck(targetFile, identification)
            DeliveryStrategy.RECEIVER -> repository.receiverRecheck(targetFile, identification)
            // A Failure with no error. The caller turns it into a failure without a message.
            DeliveryStrategy.INSTANT -> AppResult.Failure()
        }
    }

    private suspend fun executeInstantFlow(
        targetFile: TargetFile,
        identification: FileIdentification,
        initialChecked: InitialChecked
    ): AppResult<FileUploaded, String> {
        // Recheck(INSTANT) is emitted on every entry, including redirects. A redirect can
        // therefore show a second Recheck state after an OSS or receiver Recheck.
        _workflow.emit(FileUploadWorkflow.Recheck(DeliveryStrategy.INSTANT))
        val rechecked = when (val result = repository.instantRecheck(identification)) {
            is AppResult.Success -> result.data ?: return AppResult.Failure()
            is AppResult.Failure -> return AppResult.Failure(result.error)
            is AppResult.Exception -> return AppResult.Exception(result.throwable)
        }
        // The server now needs the bytes, so executeStrategy is re-entered with needInstant false
        // and selects OSS or RECEIVER by size.
        if (rechecked.needUpload) {
            return executeStrategy(targetFile, identification, initialChecked, false)
        }
        val uploadEvent = FileUploadWorkflow.Upload(
            fileIdentification = identification,
            strategy = DeliveryStrategy.INSTANT,
            sent = 0L,
            total = identification.size
        )
        _workflow.emit(uploadEvent)

        val result = repository.instantUpload(targetFile, identification, rechecked)
        // Progress is marked complete only on Success. The raw result is returned either way, and
        // upload() treats Success with null data as a failure.
        if (result is AppResult.Success) {
            _workflow.emit(uploadEvent.copy(sent = identification.size))
        }
        return result
    }

    private suspend fun executeOssFlow(
        targetFile: TargetFile,
        identification: FileIdentification,
        initialChecked: InitialChecked
    ): AppResult<FileUploaded, String> {
        _workflow.emit(FileUploadWorkflow.Recheck(DeliveryStrategy.OSS))
        val rechecked = when (val result = repository.ossRecheck(targetFile, identification)) {
            is AppResult.Success -> result.data ?: return AppResult.Failure()
            is AppResult.Failure -> return AppResult.Failure(result.error)
            is AppResult.Exception -> return AppResult.Exception(result.throwable)
        }
        // A direct recheck that reports the file can be sent instantly redirects to the instant
        // flow through executeStrategy.
        if (rechecked.needInstant) {
            return executeStrategy(targetFile, identification, initialChecked, true)
        }
        // Missing upload parameters become a Failure with no message instead of an upload attempt.
        val uploadParams = rechecked.uploadParams ?: return AppResult.Failure()
        val uploadEvent = FileUploadWorkflow.Upload(
            fileIdentification = identification,
            strategy = DeliveryStrategy.OSS,
            sent = 0L,
            total = identification.size
        )
        _workflow.emit(uploadEvent)
        // Progress from OSS updates sent through tryEmit. The upload result is passed back
        // unchanged for the caller to classify.
        return repository.ossUpload(targetFile, identification, uploadParams) { uploaded, _ ->
            _workflow.tryEmit(uploadEvent.copy(sent = uploaded))
        }
    }

    private suspend fun executeReceiverFlow(
        targetFile: TargetFile,
        identification: FileIdentification,
        initialChecked: InitialChecked
    ): AppResult<FileUploaded, String> {
        _workflow.emit(FileUploadWorkflow.Recheck(DeliveryStrategy.RECEIVER))
        val rechecked = when (val result = repository.receiverRecheck(targetFile, identification)) {
            is AppResult.Success -> result.data ?: return AppResult.Failure()
            is AppResult.Failure -> return AppResult.Failure(result.error)
            is AppResult.Exception -> return AppResult.Exception(result.throwable)
        }
        // This is the same redirect as the OSS flow. A receiver recheck that asks for instant
        // delivery goes back through executeStrategy.
        if (rechecked.needInstant) {
            return executeStrategy(targetFile, identification, initialChecked, true)
        }
        val uploadParams = rechecked.uploadParams ?: return AppResult.Failure()
        val uploadEvent = FileUploadWorkflow.Upload(
            fileIdentification = identification,
            strategy = DeliveryStrategy.RECEIVER,
            sent = 0L,
            total = identification.size
        )
        _workflow.emit(uploadEvent)
        return repository.receiverUpload(targetFile, identification, uploadParams) { uploaded, _ ->
            _workflow.tryEmit(uploadEvent.copy(sent = uploaded))
        }
    }

    /**
     * 将 ZoneGate Failure 翻译为 [ZoneGateOutcome]。
     * 消费 business session 的最近 gate code，若命中则短路返回 [ZoneGateOutcome.BusinessBlocked]。
     */
    private fun failureOutcome(): ZoneGateOutcome {
        // Called only on Failure results from gate steps. A non-null gate code from the business
        // session turns the failure into BusinessBlocked, and anything else is Failed.
        return if (BusinessSession.consumeRecentBusinessGateCode() != null) {
            ZoneGateOutcome.BusinessBlocked
        } else {
            ZoneGateOutcome.Failed
        }
    }

    /**
     * 将 [preflight] 中的 Failure 翻译为 [TransferEnqueueResult]。
     * 消费 business session 的最近 gate code，若命中则短路返回 [TransferEnqueueResult.BusinessBlocked]。
     */
    private fun classifyFailure(): TransferEnqueueResult {
        // Same rule as failureOutcome, but mapped to the enqueue result that preflight returns.
        return if (BusinessSession.consumeRecentBusinessGateCode() != null) {
            TransferEnqueueResult.BusinessBlocked
        } else {
            TransferEnqueueResult.Failed
        }
    }

    /**
     * Lets code outside the class end the task with a failure state and optional message, going
     * through the same logging and emit path.
     */
    internal suspend fun fail(message: String? = null) {
        handleFailure(message)
    }

    private suspend fun handleFailure(message: String? = null) {
        // A null message logs only the failure text with no colon suffix. A message m is appended
        // as ": m" and also carried in Complete.Failure.
        AppLog.e(TAG, "${targetFile.name} -> 上传失败${message?.let { ": $it" }.orEmpty()}")
        _workflow.emit(FileUploadWorkflow.Complete.Failure(message))
    }

    companion object {
        private const val TAG = "service-file-upload/UseCase"
        /**
         * Equal to 5 × 1024³ bytes, matching MAX_UPLOAD_FILE_BYTES.
         */
        private const val MAX_FILE_SIZE: Long = 5_368_709_120L
        /**
         * Equal to 10 × 1024² bytes, the size split between the OSS and receiver paths.
         */
        private const val LARGE_FILE_THRESHOLD: Long = 10_485_760L
    }
}
