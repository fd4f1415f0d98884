package com.syrolin.anymore.service.ad.data

import com.syrolin.lib.environment.Environment
import com.syrolin.lib.environment.SystemType

/** 端侧广告域实现细节。 */
internal fun adPlatform(): String =
  when (Environment.system.type) {
    // The `when` has no else branch, so adding a SystemType value forces a new case here.
    SystemType.ANDROID -> "android"
    SystemType.WINDOWS -> "windows"
    SystemType.MACOS -> "macos"
    SystemType.IOS -> "ios"
    SystemType.LINUX -> "linux"
  }
