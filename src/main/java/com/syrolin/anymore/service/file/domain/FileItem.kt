/*
 * Shares FileDetail's first six fields but adds an optional highlight and FileCover, both null by
 * default.
 */
package com.syrolin.anymore.service.file.domain

data class FileItem(
    val id: Int,
    val name: String,
    val path: String,
    val size: Long,
    val zone: String,
    val isFolder: Boolean,
    val highlight: String? = null,
    val cover: FileCover? = null
)
