/*
 * Android implementation of the expected platform function.
 */
package com.syrolin.anymore.service.file.preview

actual fun platform(): String = "Android"
