/*
 * Android getApp; returns a new AndroidApp on every call.
 */
package com.syrolin.lib.environment

actual fun getApp(): AppProtocol = AndroidApp()
