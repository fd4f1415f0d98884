package com.syrolin.anymore.feature.im.ui.thread



internal expect fun usesAndroidChatComposer(): Boolean
