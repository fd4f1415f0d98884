/*
 * Lists update urgency levels, declared in order from none up to forced.
 */
package com.syrolin.anymore.service.client.release.domain

enum class UpdateType {
    None,
    Optional,
    Recommended,
    Force,
}
