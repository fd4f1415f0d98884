/*
 * The share form's tabs; ShareFormFields maps each one to a label and a content slot.
 */
package com.syrolin.anymore.feature.share

enum class ShareFormTab {
    Basic,
    Access,
    Meta,
}
