/*
 * Describes a downloaded file by its id, name and local storage path.
 */
package com.syrolin.anymore.service.file.download.domain

data class FileDownloaded(val id: Int, val name: String, val localPath: String)
