/*
 * Names two share folder row kinds, Header and Preview.
 */
package com.syrolin.anymore.feature.share.ui.folder

enum class ShareFolderRowKind {
    Header,
    Preview,
}
