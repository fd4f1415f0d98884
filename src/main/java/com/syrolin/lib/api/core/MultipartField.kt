package com.syrolin.lib.api.core

/** A text field of a multipart/form-data body. */
data class MultipartField(val name: String, val value: String)
