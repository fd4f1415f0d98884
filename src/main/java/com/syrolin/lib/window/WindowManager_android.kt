/*
 * Factory that returns a new WindowManager on each call.
 */
package com.syrolin.lib.window

fun createWindowManager(): WindowManager = WindowManager()
