/*
 * Tells dismiss-style dialog actions apart from confirm-style ones.
 */
package com.syrolin.anymore.ui.component

enum class AppDialogActionVariant { Dismiss, Confirm }
