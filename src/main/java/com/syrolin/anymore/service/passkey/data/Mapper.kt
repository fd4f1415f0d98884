/*
 * Copies each field of an API credential record one-to-one into the domain credential model.
 */
package com.syrolin.anymore.service.passkey.data

import com.syrolin.anymore.service.passkey.domain.PasskeyCredential

fun PasskeyApi.CredentialDto.toDomain() = PasskeyCredential(
    credentialId = credential_id,
    deviceName = device_name,
    createdAt = created_at,
    lastUsedAt = last_used_at,
)
