/*
 * Device category; AndroidDevice always reports MOBILE.
 */
package com.syrolin.lib.environment

enum class DeviceType { MOBILE, DESKTOP }
