/*
 * The Android implementation returns true, so the membership carousel shows its peek on this
 * platform.
 */
package com.syrolin.anymore.feature.vip.ui

actual fun vipMembershipCarouselShowsPeek(): Boolean = true
