/*
 * Kinds of cause behind a membership upgrade request.
 */
package com.syrolin.anymore.service.api.provider

enum class MembershipUpgradeReason {
    FilePreview,
    ShareCoverTraffic,
}
