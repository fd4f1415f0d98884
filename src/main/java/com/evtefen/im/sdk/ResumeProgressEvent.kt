/*
 * Pairs the target server sequence with its gap status while resuming.
 */
package com.evtefen.im.sdk

import com.evtefen.im.v2.GapStatus

data class ResumeProgressEvent(
    val targetServerSeq: ULong,
    val gapStatus: GapStatus,
)
