/*
 * Wraps one query result row whose single nullable Long column is MIN.
 */
package com.syrolin.anymore.service.im.db

public data class SelectMinSeqByPeer(
  public val MIN: Long?,
)
