/*
 * Models everything the bridge emits on its events flow: raw incoming messages, read receipts
 * whose ids and sequences are strings, alerts, errors, and signals with no payload.
 */
package com.syrolin.anymore.service.im.sdk

internal sealed interface ImSdkEvent {
    data class Incoming(
        val raw: ImSdkIncomingRaw,
    ) : ImSdkEvent

    data class Read(
        val convTypeCode: Int,
        val convId: String,
        val lastReadMsgId: String,
        val lastReadServerSeq: String,
        val fromDeviceId: String = "",
    ) : ImSdkEvent

    data class GlobalAlert(
        val text: String,
    ) : ImSdkEvent

    data object NotificationRefreshNeeded : ImSdkEvent
    data object PullOfflineRequired : ImSdkEvent
    data object Connected : ImSdkEvent

    data object Reconnecting : ImSdkEvent

    data class Error(
        val message: String,
    ) : ImSdkEvent
}
