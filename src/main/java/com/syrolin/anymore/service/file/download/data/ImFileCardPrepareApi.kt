/*
 * Declares an internal singleton object that has no members.
 */
package com.syrolin.anymore.service.file.download.data

internal object ImFileCardPrepareApi {
}
