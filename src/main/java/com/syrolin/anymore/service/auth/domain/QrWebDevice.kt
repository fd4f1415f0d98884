/*
 * Describes a web device by its name, type, IP address and location.
 */
package com.syrolin.anymore.service.auth.domain

data class QrWebDevice(
    val deviceName: String,
    val deviceType: String,
    val ip: String,
    val location: String
)
