/*
 * Maps each menu entry kind to the ARGB color used to tint its icon. Several kinds share the same
 * value, for example Share, Account and WalletTraffic. A tint therefore cannot be mapped back to a
 * single entry kind, so lookups must go from the kind to the color.
 */
package com.syrolin.anymore.ui.theme

import androidx.compose.ui.graphics.Color

enum class AppMenuIconStyle(val tint: Color) {
    Membership(Color(0xFFFF9500)),
    CheckIn(Color(0xFFFF2D55)),
    TaskCenter(Color(0xFF00C7BE)),
    Share(Color(0xFF007AFF)),
    Orders(Color(0xFFAF52DE)),
    Account(Color(0xFF007AFF)),
    Identity(Color(0xFF34C759)),
    Passkey(Color(0xFF5856D6)),
    Devices(Color(0xFF8E8E93)),
    ProfileHome(Color(0xFF5AC8FA)),
    SharePrefs(Color(0xFF32ADE6)),
    Storage(Color(0xFF8E8E93)),
    Appearance(Color(0xFF8E8E93)),
    About(Color(0xFF8E8E93)),
    Preferences(Color(0xFF8E8E93)),
    WalletRecharge(Color(0xFF34C759)),
    WalletConsumption(Color(0xFFAF52DE)),
    WalletTraffic(Color(0xFF007AFF)),
}
