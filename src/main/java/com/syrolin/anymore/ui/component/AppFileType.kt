/*
 * File categories that AppFileTypeIcon maps to icon resources.
 */
package com.syrolin.anymore.ui.component

enum class AppFileType {
    Folder,
    Image,
    Video,
    Audio,
    Pdf,
    Archive,
    Document,
    Unknown,
}
