/*
 * Two-state status: COMPLETED or anything else, as OTHER.
 */
package com.syrolin.anymore.feature.file.store.domain

enum class ProcessStatus {
    COMPLETED,
    OTHER
}
