/*
 * Immutable listing of one task: its kind, action, status, lock reason, and reward as both raw
 * bytes and display text.
 */
package com.syrolin.anymore.service.account.domain

data class AccountTaskItem(
  val task: AccountTaskKind,
  val title: String,
  val description: String,
  val action: AccountTaskAction,
  val status: AccountTaskStatus,
  val lockReason: String,
  val rewardBytes: Long,
  val rewardDisplay: String,
  val claimedAt: Long,
  val voucherId: Long,
)
