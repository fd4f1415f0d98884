/*
 * Holds fixed web addresses of legal and pricing pages as compile-time string constants.
 */
package com.syrolin.anymore.ui.auth

object AppLegalURL {
  const val TERMS = "https://www.app.example/legal/service-agreement"
  const val PRIVACY = "https://www.app.example/legal/privacy"
  const val MEMBERSHIP = "https://www.app.example/legal/membership"
  const val PRICING = "https://www.app.example/pricing"
}
