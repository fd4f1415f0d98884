/*
 * Three layout density levels, ordered from Compact through Standard to Comfortable.
 */
package com.syrolin.anymore.ui.theme

enum class AppDensity { Compact, Standard, Comfortable }
