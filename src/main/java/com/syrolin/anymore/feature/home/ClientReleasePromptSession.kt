/*
 * Remembers in memory, for the life of the process, which version strings were marked as shown;
 * marking a version twice changes nothing.
 */
package com.syrolin.anymore.feature.home

internal object ClientReleasePromptSession {
    private val shownRecommendedVersions = mutableSetOf<String>()

    fun hasShownRecommended(version: String): Boolean {
        return shownRecommendedVersions.contains(version)
    }

    fun markRecommendedShown(version: String) {
        shownRecommendedVersions += version
    }
}
