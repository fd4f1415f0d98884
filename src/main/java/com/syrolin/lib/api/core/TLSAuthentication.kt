/*
 * Pairs a root trust policy with an optional leaf identity policy.
 */
package com.syrolin.lib.api.core

data class TLSAuthentication(
    val rootTrustPolicy: RootTrustPolicy,
    val leafIdentityPolicy: LeafIdentityPolicy?,
)
