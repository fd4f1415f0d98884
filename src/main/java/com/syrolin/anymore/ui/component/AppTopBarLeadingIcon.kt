/*
 * Chooses which icon AppTopBar draws in its leading button.
 */
package com.syrolin.anymore.ui.component

enum class AppTopBarLeadingIcon {
    Back,
    Close,
}
