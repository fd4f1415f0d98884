/*
 * Creates each platform service on first access and reuses that same instance afterwards.
 */
package com.syrolin.lib.environment

object Environment {
    val device: DeviceProtocol by lazy { getDevice() }
    val system: SystemProtocol by lazy { getSystem() }
    val app: AppProtocol by lazy { getApp() }
    val network: NetworkProtocol by lazy { getNetwork() }
}
