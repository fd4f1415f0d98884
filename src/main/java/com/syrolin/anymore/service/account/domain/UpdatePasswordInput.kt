/*
 * Groups the old password with the new one and its confirmation for a password change.
 */
package com.syrolin.anymore.service.account.domain

data class UpdatePasswordInput(
    val oldPassword: String,
    val newPassword: String,
    val confirmPassword: String,
)
