package com.syrolin.anymore.service.file.upload

import com.syrolin.anymore.service.file.showKeepAliveNotification

internal enum class UploadKeepAlivePhase(val label: String) {
    Waiting("等待上传"),
    Calculate("计算中"),
    InitialCheck("校验中"),
    Recheck("校验中"),
    Upload("上传中"),
}

/** What the upload notification shows: the leading task, how many are active, and its progress. */
internal data class UploadKeepAliveSnapshot(
    val taskId: String,
    val activeCount: Int,
    val fileName: String?,
    val phase: UploadKeepAlivePhase,
    val progressPermille: Int?,
)

/** Keeps the running uploads visible in an ongoing notification; a null snapshot removes it. */
internal object UploadKeepAlive {
    private const val NOTIFICATION_ID = 0x5501

    fun sync(snapshot: UploadKeepAliveSnapshot?) {
        val progress = snapshot?.progressPermille?.let { " ${it / 10}%" }.orEmpty()
        showKeepAliveNotification(
            NOTIFICATION_ID,
            android.R.drawable.stat_sys_upload,
            snapshot?.let { it.fileName ?: it.phase.label },
            snapshot?.let { "${it.phase.label}$progress · ${it.activeCount}" }.orEmpty(),
        )
    }
}
