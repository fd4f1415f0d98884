package com.syrolin.anymore.feature.file.store.ui.store

data class FileActionContext(
    val isDownloaded: Boolean = false,
    val isDownloading: Boolean = false,
    val downloadedPath: String? = null,
    val canExtend: Boolean = false,
)
