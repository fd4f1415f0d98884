/*
 * Holds the three theme mode choices as constants: System, Light and Dark.
 */
package com.syrolin.anymore.ui.theme

enum class AppThemeMode { System, Light, Dark }
