package com.syrolin.anymore.service.file.domain

import com.syrolin.lib.foundation.AppResult

/**
 * Does no checks of its own; the repository does the work and reports failure as a String message.
 */
class BatchFileOperationUseCase(
    private val repository: Repository
) {

    /**
     * 执行批量文件操作。
     *
     * 返回值为批量操作结果 `BatchOperationResult`，标明总数、成功数、失败数及逐项结果。
     *
     * @param input 批量操作参数（含 `operation` 类型与对应参数）
     * @return 批量操作结果（成功时含逐项执行详情）
     */
    suspend operator fun invoke(input: BatchOperationInput): AppResult<BatchOperationResult, String> =
        repository.batchOperation(input)
}
