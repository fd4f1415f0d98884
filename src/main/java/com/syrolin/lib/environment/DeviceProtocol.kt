/*
 * Device facts contract; AndroidDevice returns a blank hardwareId when the value cannot be read.
 */
package com.syrolin.lib.environment

interface DeviceProtocol {
    val type: DeviceType
    val name: String
    val model: String
    val brand: String
    val hardwareId: String
    val resolution: Resolution
}
