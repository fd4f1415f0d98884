/*
 * Builds names for uploads by turning each of \ / : * ? " < > | into "_"; folderComponent then
 * appends "/", so "a:b" becomes "a_b/".
 */
@file:JvmName("LocalUploadPlanKt")

package com.syrolin.anymore.feature.file.store.domain

import kotlin.text.Regex

internal fun sanitizeUploadName(name: String): String = name.replace(Regex("[\\\\/:*?\"<>|]"), "_")

internal fun folderComponent(name: String): String = sanitizeUploadName(name) + "/"
