/*
 * Immutable account profile; membership and storage fields default to none, empty and zero when
 * not supplied.
 */
package com.syrolin.anymore.service.account.domain

data class AccountInfo(
  val userId: Int,
  val username: String,
  val email: String,
  val nickname: String,
  val avatar: String,
  val role: String,
  val phone: String,
  val gender: String,
  val familyName: String,
  val givenName: String,
  val hasMembership: Boolean = false,
  val membershipPlanName: String = "",
  val storageUsedBytes: Long = 0L,
) {
  /**
   * A blank nickname, such as "  ", yields the username instead.
   */
  val displayName: String
    get() = nickname.ifBlank { username }

  val hasBoundPhone: Boolean
    get() = phone.isNotBlank()
}
