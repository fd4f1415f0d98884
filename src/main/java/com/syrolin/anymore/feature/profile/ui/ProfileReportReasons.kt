package com.syrolin.anymore.feature.profile.ui

/**
 * The report reasons the report sheet offers, as the ids the server takes and reportReasonLabel
 * names.
 */
internal val profileReportReasons: List<String> = listOf(
    "phishing",
    "privacy",
    "hate",
    "spam",
    "impersonation",
    "abuse",
    "fraud",
    "fake_info",
    "inappropriate",
    "minor_safety",
    "violence",
    "copyright",
    "pornography",
    "illegal",
    "other",
)
