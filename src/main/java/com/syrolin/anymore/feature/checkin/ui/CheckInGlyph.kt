/*
 * Lists seven check-in glyph kinds, and declaration order sets each ordinal.
 */
package com.syrolin.anymore.feature.checkin.ui

enum class CheckInGlyph {
    Gift,
    CheckCircle,
    Info,
    Trophy,
    Bookmark,
    Calendar,
    Flame,
}
