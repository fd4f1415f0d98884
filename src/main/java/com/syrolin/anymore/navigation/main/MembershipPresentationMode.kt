package com.syrolin.anymore.navigation.main

/**
 * How much of the membership screen a request shows; Full is the default.
 */
enum class MembershipPresentationMode {
    Full,
    MembershipOnly,
    TrafficOnly,
}
