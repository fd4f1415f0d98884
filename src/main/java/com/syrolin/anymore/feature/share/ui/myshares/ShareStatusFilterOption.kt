package com.syrolin.anymore.feature.share.ui.myshares

/**
 * Holds one status filter choice: a status string and its label.
 */
data class ShareStatusFilterOption(
    val status: String,
    val label: String,
)
