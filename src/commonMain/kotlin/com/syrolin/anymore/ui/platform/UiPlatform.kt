package com.syrolin.anymore.ui.platform



expect fun isDesktopUi(): Boolean
