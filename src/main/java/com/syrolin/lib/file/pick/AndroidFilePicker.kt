/*
 * Android implementation of FilePickProtocol: file and media picks are forwarded to
 * FilePickCoordinator, while folder picking uses the protocol's default implementation.
 */
package com.syrolin.lib.file.pick

internal class AndroidFilePicker: FilePickProtocol {
    override suspend fun pickFolders(title: String?): List<SelectedFile> {
        return super.pickFolders(title)
    }

    /**
     * allowedExtensions is passed through unchanged, so any filtering happens in
     * FilePickCoordinator.
     */
    override suspend fun pickFile(allowedExtensions: List<String>): SelectedFile? {
        return FilePickCoordinator.pickFile(allowedExtensions)
    }

    override suspend fun pickFiles(allowedExtensions: List<String>): List<SelectedFile> {
        return FilePickCoordinator.pickFiles(allowedExtensions)
    }

    override suspend fun pickMediaFiles(): List<SelectedFile> {
        return FilePickCoordinator.pickMediaFiles()
    }
}
