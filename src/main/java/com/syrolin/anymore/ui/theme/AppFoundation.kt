/*
 * A single shared Float ratio for line height; 14sp text gives about 22sp.
 */
package com.syrolin.anymore.ui.theme

const val AppLineHeightRatio: Float = 1.5715f
