package com.evtefen.im.sdk

import com.evtefen.im.v2.Frame
import kotlinx.coroutines.CompletableDeferred

/**
 * Holds one CompletableDeferred awaiting a Frame.
 */
internal class PlainInflight(val deferred: CompletableDeferred<Frame>)
