package com.evtefen.im.sdk

/** 接続クローズ情報。 */
data class ClosedInfo(val code: Int = 0, val reason: String = "")
