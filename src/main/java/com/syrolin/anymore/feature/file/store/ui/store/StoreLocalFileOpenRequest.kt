package com.syrolin.anymore.feature.file.store.ui.store

/**
 * 待打开的本地文件：本地路径与文件名。
 */
internal data class StoreLocalFileOpenRequest(val path: String, val fileName: String)
