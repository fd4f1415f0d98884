/*
 * Immutable value holding the final server sequence reached when resume finishes.
 */
package com.evtefen.im.sdk

data class ResumeDoneEvent(val finalServerSeq: ULong)
