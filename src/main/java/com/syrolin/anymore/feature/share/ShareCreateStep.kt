/*
 * The create-share flow's two stages: the form, then the result.
 */
package com.syrolin.anymore.feature.share

enum class ShareCreateStep {
    Form,
    Result;
}
