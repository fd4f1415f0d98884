package com.syrolin.anymore.service.api.provider

// Status codes that mark a business gate (insufficient traffic, phone binding, identity check).
internal val BUSINESS_GATE_CODES = setOf(
    10701,
    10702,
    10703
)
