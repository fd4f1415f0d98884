/*
 * Wraps one query result row whose single nullable Long column is MAX.
 */
package com.syrolin.anymore.service.im.db

public data class SelectMaxSeqByPeer(
  public val MAX: Long?,
)
