/*
 * Android actual for platformAppFontFamily, always yielding null.
 */
package com.syrolin.anymore.ui.theme

import androidx.compose.ui.text.font.FontFamily

actual fun platformAppFontFamily(): FontFamily? = null // Android 使用系统默认字体
