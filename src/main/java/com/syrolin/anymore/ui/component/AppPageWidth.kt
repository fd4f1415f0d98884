/*
 * Named width options for a page; this code gives them no values.
 */
package com.syrolin.anymore.ui.component

enum class AppPageWidth {
    Form,
    Standard,
    Wide,
    Full,
}
