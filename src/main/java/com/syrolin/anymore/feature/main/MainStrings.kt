/*
 * Gathers the main feature's string resource references into one object, so callers reach them
 * through MainStrings instead of importing each generated Res.string key.
 */
package com.syrolin.anymore.feature.main

import anymore.feature_main.generated.resources.Res
import anymore.feature_main.generated.resources.app_name
import anymore.feature_main.generated.resources.daily_checkin
import anymore.feature_main.generated.resources.logout
import anymore.feature_main.generated.resources.membership_center
import anymore.feature_main.generated.resources.passkey
import anymore.feature_main.generated.resources.search_files
import anymore.feature_main.generated.resources.settings

/**
 * Each property is set once when the object is first accessed and holds only a resource reference.
 * The localized text is resolved wherever that reference is displayed.
 */
internal object MainStrings {
    val settings = Res.string.settings
    val searchFiles = Res.string.search_files
    val appName = Res.string.app_name
    val dailyCheckin = Res.string.daily_checkin
    val membershipCenter = Res.string.membership_center
    val passkey = Res.string.passkey
    val logout = Res.string.logout
}
