/*
 * One user in a relation list; signature, mutual and followAt default to empty, false and zero.
 */
package com.syrolin.anymore.service.user.domain

data class RelationUser(
    val uid: String,
    val username: String,
    val nickname: String,
    val avatar: String,
    val signature: String = "",
    val mutual: Boolean = false,
    val followAt: Long = 0L,
)
