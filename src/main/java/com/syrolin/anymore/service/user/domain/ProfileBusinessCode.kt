/*
 * Maps API business-code strings to enum values by exact match.
 */
package com.syrolin.anymore.service.user.domain

enum class ProfileBusinessCode(val apiValue: String) {
    LoginRequired("login_required"),
    CaptchaRequired("captcha_required"),
    FollowRequired("follow_required"),
    AppOnly("app_only"),
    NotFound("not_found"),
    ;

    companion object {
        private val known = entries.associateBy { it.apiValue }
        /**
         * Null, blank or unmatched input, such as "NOT_FOUND", gives null; matching is
         * case-sensitive.
         */
        fun fromApi(value: String?): ProfileBusinessCode? = value?.takeIf { it.isNotBlank() }?.let(known::get)
    }
}
