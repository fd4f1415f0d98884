/*
 * Maps stored zone strings to enum values, falling back to TEMP.
 */
package com.syrolin.anymore.service.file.upload.domain

enum class ZoneType(val value: String) {
    TEMP("temp"),
    STORAGE("storage");

    companion object {
        /**
         * A null or unknown value returns TEMP. For example, "storage" gives STORAGE and "x" gives
         * TEMP.
         */
        fun fromValue(value: String?): ZoneType =
            entries.firstOrNull { it.value == value } ?: TEMP
    }
}
