/*
 * The kinds of username rule breaks that UsernameRules.violations can report.
 */
package com.syrolin.anymore.feature.register.ui

enum class UsernameViolation { Length, Charset, PureDigits, TooManyDigits }
