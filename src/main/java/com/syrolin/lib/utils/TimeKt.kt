/*
 * Returns the shared Time object as the TimeProtocol, with the JVM facade class named TimeKt.
 */
@file:JvmName("TimeKt")

package com.syrolin.lib.utils

fun getTime(): TimeProtocol = Time
