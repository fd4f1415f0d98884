/*
 * Ways a file can be delivered; the Recheck and Upload workflow states each carry one.
 */
package com.syrolin.anymore.service.file.upload.domain

enum class DeliveryStrategy {
    INSTANT,
    OSS,
    RECEIVER
}
