/*
 * Pairs a QR scan status with the web device it describes.
 */
package com.syrolin.anymore.service.auth.domain

data class QrScanResult(
    val status: String,
    val webDevice: QrWebDevice
)
