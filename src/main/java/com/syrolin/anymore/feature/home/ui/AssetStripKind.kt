/*
 * Five kinds of asset strip entry, referenced by AssetStripSpec.kind.
 */
package com.syrolin.anymore.feature.home.ui

enum class AssetStripKind {
    Traffic,
    Membership,
    Wallet,
    Checkin,
    Homepage,
}
