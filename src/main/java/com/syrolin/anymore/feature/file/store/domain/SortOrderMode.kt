/*
 * Sort direction, ascending or descending.
 */
package com.syrolin.anymore.feature.file.store.domain

enum class SortOrderMode {
    ASC,
    DESC
}
