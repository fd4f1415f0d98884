package com.syrolin.anymore.ui.theme

/** Adaptive window size class. */
enum class AppWindowSize { Compact, Medium, Expanded }
