/*
 * Declares the two placement options, SideColumns and BelowName, for a file row's meta text.
 */
package com.syrolin.anymore.feature.profile.ui.components

enum class ProfileFileRowMetaLayout {
    SideColumns,
    BelowName
}
