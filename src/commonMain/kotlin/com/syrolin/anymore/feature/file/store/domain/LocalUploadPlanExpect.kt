package com.syrolin.anymore.feature.file.store.domain



expect suspend fun buildLocalUploadPlan(
    absolutePaths: List<String>,
    maxFileSize: Long,
): LocalUploadPlan
