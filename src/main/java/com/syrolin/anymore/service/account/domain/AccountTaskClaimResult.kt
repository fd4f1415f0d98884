/*
 * Immutable result of claiming a task, pairing raw byte and expiry values with their display
 * strings.
 */
package com.syrolin.anymore.service.account.domain

data class AccountTaskClaimResult(
  val task: AccountTaskKind,
  val status: AccountTaskStatus,
  val voucherId: Long,
  val bytes: Long,
  val bytesDisplay: String,
  val expiresAt: Long,
  val expiresAtDisplay: String,
)
