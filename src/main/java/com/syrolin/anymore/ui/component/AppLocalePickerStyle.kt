/*
 * Lists the two display styles a locale picker can take.
 */
package com.syrolin.anymore.ui.component

enum class AppLocalePickerStyle {
  Toolbar,

  Compact,
}
