/*
 * Event that carries a received SysNotice unchanged in raw.
 */
package com.evtefen.im.sdk

import com.evtefen.im.v2.SysNotice

data class SysNoticeEvent(val raw: SysNotice)
