/*
 * The reasons ShareFolderRules.validationError gives for refusing a selected folder.
 */
package com.syrolin.anymore.feature.share

internal enum class ShareFolderValidationError {
    StorageOnly,
    SystemBlocked,
}
