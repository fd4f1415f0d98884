package com.syrolin.anymore.service.file.upload.domain

/**
 * 单个【自适应文件上传】工作流状态
 */
sealed class FileUploadWorkflow {
    /**
     * 等待中
     */
    object Waiting : FileUploadWorkflow()

    /**
     * 计算文件哈希中
     */
    object Calculate : FileUploadWorkflow()

    /**
     * 首次检查中
     */
    object InitialCheck : FileUploadWorkflow()

    /**
     * 复核上传中
     */
    data class Recheck(val strategy: DeliveryStrategy) : FileUploadWorkflow()

    /**
     * 上传中
     */
    data class Upload(
        val fileIdentification: FileIdentification,
        val strategy: DeliveryStrategy,
        val sent: Long,
        val total: Long
    ) : FileUploadWorkflow()

    /**
     * 收尾工作已完成
     */
    sealed class Complete : FileUploadWorkflow() {
        /**
         * 上传成功
         */
        object Success : Complete()

        /**
         * 上传失败
         *
         * @param message 错误信息
         */
        data class Failure(
            val message: String? = null
        ) : Complete()

        /**
         * 已被取消
         */
        object Cancelled : Complete()
    }
}
