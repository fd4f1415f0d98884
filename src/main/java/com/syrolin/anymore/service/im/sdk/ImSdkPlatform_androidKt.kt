/*
 * Returns the number of the Android entry in the protocol DeviceType enum.
 */
@file:JvmName("ImSdkPlatform_androidKt")

package com.syrolin.anymore.service.im.sdk

import com.evtefen.im.v2.DeviceType

internal fun imDeviceTypeCode(): Int = DeviceType.DEVICE_TYPE_ANDROID.number
