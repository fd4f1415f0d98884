/*
 * A Long id paired with the list of file names of an incoming share.
 */
package com.syrolin.anymore.share

data class IncomingSharePrompt(val id: Long, val fileNames: List<String>)
