/*
 * Account settings route strings, all under the account-settings/ prefix and internal to this
 * module.
 */
package com.syrolin.anymore.feature.account

internal object AccountSettingsRoute {
    const val Settings = "account-settings/root"
    const val ChangePassword = "account-settings/change-password"
    const val Deletion = "account-settings/deletion"
    const val AvatarCrop = "account-settings/avatar-crop"
}
