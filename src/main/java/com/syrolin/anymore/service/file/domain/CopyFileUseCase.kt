package com.syrolin.anymore.service.file.domain

import com.syrolin.lib.foundation.AppResult

/**
 * Passes input straight to the repository; failure comes back as a String message.
 */
class CopyFileUseCase(
    private val repository: Repository
) {

    /**
     * 复制文件到目标路径。
     *
     * @param input 复制参数（fileId + targetPath）
     * @return 操作结果（成功为 Unit）
     */
    suspend operator fun invoke(input: CopyFileInput): AppResult<Unit, String> =
        repository.copyFile(input)
}
