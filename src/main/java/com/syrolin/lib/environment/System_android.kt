/*
 * Android getSystem; returns a new AndroidSystem instance on every call.
 */
package com.syrolin.lib.environment

actual fun getSystem(): SystemProtocol = AndroidSystem()
