/*
 * Lists the color styles a status chip can take.
 */
package com.syrolin.anymore.ui.component

enum class AppStatusChipStyle {
    Success,
    Warning,
    Danger,
    Info,
    Neutral
}
