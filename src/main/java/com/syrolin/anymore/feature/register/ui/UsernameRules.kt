/*
 * Checks a username against fixed rules and returns every rule it breaks, so all problems can be
 * shown at once.
 */
package com.syrolin.anymore.feature.register.ui

internal object UsernameRules {

    fun violations(username: String): List<UsernameViolation> {
        // An empty name has no violations, so an untouched field shows no errors; isValid rejects
        // it separately.
        if (username.isEmpty()) return emptyList()
        return buildList {
            if (username.length !in 3..50) add(UsernameViolation.Length)
            if (!username.all { it in 'a'..'z' || it in '0'..'9' }) add(UsernameViolation.Charset)
            if (username.all { it.isDigit() }) add(UsernameViolation.PureDigits)
            // For example, "123456789" breaks both PureDigits and TooManyDigits.
            if (username.count { it.isDigit() } > 8) add(UsernameViolation.TooManyDigits)
        }
    }

    fun isValid(username: String): Boolean = username.isNotEmpty() && violations(username).isEmpty()
}
