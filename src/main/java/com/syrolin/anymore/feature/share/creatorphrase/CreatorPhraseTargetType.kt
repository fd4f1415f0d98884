/*
 * Maps backend target strings to enum entries.
 */
package com.syrolin.anymore.feature.share.creatorphrase

/**
 * 后端确认后的 creator 短语目标类型。
 */
internal enum class CreatorPhraseTargetType(val apiValue: String) {
    Share("share"),
    Profile("profile"),
    ProfileDir("profile_dir"),
    ;

    companion object {
        fun fromApi(value: String): CreatorPhraseTargetType? {
            // The comparison is exact and case-sensitive: "profile_dir" gives ProfileDir, while
            // "Share" gives null.
            return entries.firstOrNull { it.apiValue == value }
        }
    }
}
