/*
 * Enumerates the four quick entries: search, share, jump and view mode.
 */
package com.syrolin.anymore.feature.file.store.ui.store

enum class QuickEntry {
    Search,
    Share,
    Jump,
    ViewMode,
}
