/*
 * Maps action strings from the API to enum constants.
 */
package com.syrolin.anymore.service.account.domain

enum class AccountTaskAction(val apiValue: String) {
  BindPhone("bind_phone"),
  VerifyIdentity("verify_identity"),
  Unknown("");

  companion object {
    /**
     * Lookup is exact and case-sensitive; any unmatched string yields Unknown.
     */
    fun fromApi(value: String): AccountTaskAction = entries.firstOrNull { it.apiValue == value } ?: Unknown
  }
}
