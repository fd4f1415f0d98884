/*
 * Domain credential model, in which only lastUsedAt may be null, copied from the API record.
 */
package com.syrolin.anymore.service.passkey.domain

data class PasskeyCredential(
    val credentialId: String,
    val deviceName: String,
    val createdAt: String,
    val lastUsedAt: String?,
)
