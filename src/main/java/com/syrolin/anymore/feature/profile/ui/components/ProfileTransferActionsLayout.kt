/*
 * Names the two layouts for profile transfer actions, Inline and Detail.
 */
package com.syrolin.anymore.feature.profile.ui.components

enum class ProfileTransferActionsLayout {
    Inline,
    Detail,
}
