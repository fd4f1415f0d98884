/*
 * Channel id and display name PushManager uses to create and post foreground notifications.
 */
package com.syrolin.lib.push

public data class PushConfig(
    val channelId: String = "anymore_default",
    val channelName: String = "系统通知",
)
