/*
 * Names the verification document kinds, each with the lowercase string used for the API.
 */
package com.syrolin.anymore.service.account.domain

enum class VerifyDocumentType(val apiValue: String) {
    Front("front"),
    Back("back"),
    Video("video"),
}
