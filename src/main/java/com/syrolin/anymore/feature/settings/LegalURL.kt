/*
 * Holds the site root and the legal document links; each link is a compile-time constant built by
 * appending a path to WEBSITE.
 */
package com.syrolin.anymore.feature.settings

/**
 * 外链集中入口。
 */
object LegalURL {
    const val WEBSITE: String = "https://www.product.example"

    const val TERMS: String = "$WEBSITE/legal/service-agreement"
    const val PRIVACY: String = "$WEBSITE/legal/privacy"
    const val PERSONAL_INFO_COLLECTION: String = "$WEBSITE/legal/personal-info-collection"
    const val THIRD_PARTY_SHARING: String = "$WEBSITE/legal/third-party-sharing"
}
