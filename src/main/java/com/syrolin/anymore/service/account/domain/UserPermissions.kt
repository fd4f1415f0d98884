/*
 * Wraps a list of permission strings as one value.
 */
package com.syrolin.anymore.service.account.domain

data class UserPermissions(
    val permissions: List<String>,
)
