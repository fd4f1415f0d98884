/*
 * Gives top-level entry points: bridge creation and decoding pass through ImSdkPlatform, and the
 * device type code comes from imDeviceTypeCode.
 */
@file:JvmName("ImSdkPlatformKt")

package com.syrolin.anymore.service.im.sdk

import com.syrolin.anymore.service.im.domain.ImChatMessage

internal fun createImSdkBridge(): ImSdkBridge = ImSdkPlatform.createBridge()

internal fun currentImDeviceTypeCode(): Int = imDeviceTypeCode()

internal fun decodeIncomingMessage(
    raw: ImSdkIncomingRaw,
    myUid: String,
): ImChatMessage? = ImSdkPlatform.decodeIncoming(raw, myUid)
