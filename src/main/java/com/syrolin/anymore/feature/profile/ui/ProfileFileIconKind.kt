/*
 * Lists the seven file categories that get distinct icon kinds.
 */
package com.syrolin.anymore.feature.profile.ui

internal enum class ProfileFileIconKind {
    Folder,
    Image,
    Video,
    Audio,
    Pdf,
    Archive,
    Document,
}
