package com.syrolin.anymore.ui.theme

import androidx.compose.ui.graphics.Color

/** Fixed colours of the "cyber" look (the same cyan and muted grey as the skins use). */
val CyberCyan = Color(0xFF52DCE7)
val CyberTextMuted = Color(0xFFA6B0C4)
