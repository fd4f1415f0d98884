package com.syrolin.lib.environment

import android.os.Build
import java.util.Locale
import java.util.TimeZone

/**
 * Every property reads the platform on each access, so a changed locale or time zone is seen at once.
 */
internal class AndroidSystem : SystemProtocol {
    override val type: SystemType
        get() = SystemType.ANDROID

    override val name: String
        get() = type.value

    override val version: String
        get() = Build.VERSION.RELEASE ?: ""

    override val timezone: String
        get() = TimeZone.getDefault().id

    override val language: String
        get() = Locale.getDefault().toLanguageTag()
}
