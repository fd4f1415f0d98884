/*
 * Platform kinds; value holds the display string for each one.
 */
package com.syrolin.lib.environment

enum class SystemType(val value: String) {
    ANDROID("Android"),
    IOS("iOS"),
    MACOS("macOS"),
    WINDOWS("Windows"),
    LINUX("Linux")
}
