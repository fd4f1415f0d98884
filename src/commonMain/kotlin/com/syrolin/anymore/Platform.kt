package com.syrolin.anymore



expect fun isDesktopPlatform(): Boolean
