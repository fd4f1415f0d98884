package com.evtefen.im.sdk

import com.evtefen.im.v2.BizMsg

/** イベントとして流れる BizMsg。 */
data class BizPushEvent(val raw: BizMsg)
