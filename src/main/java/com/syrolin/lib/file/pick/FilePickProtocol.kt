package com.syrolin.lib.file.pick

/**
 * pickMediaFiles and pickFolders have defaults, so an implementation may skip them. Callers then
 * get an empty list, which looks the same as a cancel.
 */
interface FilePickProtocol {
    /**
     * Opens the system file picker and returns the first picked file.
     *
     * @param allowedExtensions Optional extensions filter (e.g. `listOf("txt", "pdf")`).
     *   Empty list means no filtering (accept all file types).
     * @return Selected file information, or `null` if the user cancelled.
     */
    suspend fun pickFile(allowedExtensions: List<String> = emptyList()): SelectedFile?

    /**
     * Opens the system file picker and returns all picked files.
     *
     * @param allowedExtensions Optional extensions filter (e.g. `listOf("txt", "pdf")`).
     *   Empty list means no filtering (accept all file types).
     * @return List of selected file information. Empty list if cancelled.
     */
    suspend fun pickFiles(allowedExtensions: List<String> = emptyList()): List<SelectedFile>

    /**
     * Opens a photo/video picker that returns media items directly — no file browser.
     *
     * The default implementation returns an empty list.
     *
     * @return List of selected media files. Empty if cancelled.
     */
    suspend fun pickMediaFiles(): List<SelectedFile> = emptyList()

    /**
     * Opens a folder picker and returns selected directory paths.
     *
     * The default implementation returns an empty list.
     *
     * @param title Optional picker dialog title.
     * @return List of selected directory paths. Empty list if cancelled.
     */
    suspend fun pickFolders(title: String? = null): List<SelectedFile> = emptyList()
}
