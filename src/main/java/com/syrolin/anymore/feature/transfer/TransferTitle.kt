/*
 * Titles a transfer: a generic download, a named download source, or a file name.
 */
package com.syrolin.anymore.feature.transfer

sealed interface TransferTitle {
    data object DownloadTask : TransferTitle
    data class DownloadTaskNamed(val sourceName: String) : TransferTitle
    data class File(val name: String) : TransferTitle
}
