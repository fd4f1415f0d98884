package com.syrolin.platform.android

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppProcessForegroundTest {
    @Test
    fun reportsForegroundAndBackgroundInTurn() {
        val seen = mutableListOf<Boolean>()
        val unsubscribe = AppProcessForeground.observe { seen += it }
        val first = Robolectric.buildActivity(Activity::class.java).setup()
        // A second activity coming and going while the first is shown changes nothing.
        Robolectric.buildActivity(Activity::class.java).setup().pause().stop()
        first.pause().stop()
        // A hand-off keeps the app in the foreground while no activity is started.
        AppProcessForeground.beginHandoff()
        Robolectric.buildActivity(Activity::class.java).setup().pause().stop()
        AppProcessForeground.endHandoff()
        unsubscribe()
        assertEquals(listOf(false, true, false, true, false), seen)
    }
}
