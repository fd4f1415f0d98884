/*
 * Carries the identifier of the credential that the delete use case removes.
 */
package com.syrolin.anymore.service.passkey.domain

data class DeleteCredentialInput(val credentialId: String)
