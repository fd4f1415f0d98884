/*
 * Four control size steps, Mini to Large, that AppComponentTokens turns into heights, padding and
 * font sizes.
 */
package com.syrolin.anymore.ui.theme

enum class AppComponentScale { Mini, Small, Medium, Large }
