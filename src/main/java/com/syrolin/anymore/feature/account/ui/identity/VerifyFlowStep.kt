/*
 * Lists the four steps of the verify flow in declaration order.
 */
package com.syrolin.anymore.feature.account.ui.identity

internal enum class VerifyFlowStep {
    Info,
    Documents,
    Liveness,
    Review,
}
