/*
 * Title and body are displayed; the data-class hashCode derives notification and intent ids.
 */
package com.syrolin.lib.push

public data class PushNotification(
    val title: String,
    val body: String,
    val deepLink: String? = null,
)
