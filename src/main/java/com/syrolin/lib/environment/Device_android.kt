/*
 * Android getDevice; each call builds an AndroidDevice whose hardware-id cache starts empty.
 */
package com.syrolin.lib.environment

actual fun getDevice(): DeviceProtocol = AndroidDevice()
