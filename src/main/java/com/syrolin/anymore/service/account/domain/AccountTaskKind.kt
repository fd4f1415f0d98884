/*
 * Maps task-kind strings from the API to enum constants.
 */
package com.syrolin.anymore.service.account.domain

enum class AccountTaskKind(val apiValue: String) {
  PhoneBind("phone_bind"),
  IdentityVerify("identity_verify"),
  Unknown("");

  companion object {
    /**
     * Lookup is exact and case-sensitive; any unmatched string yields Unknown.
     */
    fun fromApi(value: String): AccountTaskKind = entries.firstOrNull { it.apiValue == value } ?: Unknown
  }
}
