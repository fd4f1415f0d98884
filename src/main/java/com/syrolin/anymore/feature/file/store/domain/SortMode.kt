/*
 * Fields a file list can be sorted by.
 */
package com.syrolin.anymore.feature.file.store.domain

enum class SortMode {
    NAME,
    SIZE,
    DATE,
    TYPE,
    EXPIRES_AT
}
