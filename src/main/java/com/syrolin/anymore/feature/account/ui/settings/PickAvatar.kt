package com.syrolin.anymore.feature.account.ui.settings

import anymore.feature_account.generated.resources.Res
import anymore.feature_account.generated.resources.account_unsupported_format
import com.syrolin.anymore.feature.account.ui.settings.avatar.AvatarFormats
import com.syrolin.anymore.ui.component.AppSnackbarHostState
import com.syrolin.lib.file.pick.FilePicker
import org.jetbrains.compose.resources.getString

/**
 * Opens the file picker for an avatar and then requests the avatar crop.
 * Cancelled picks are a no-op; unsupported formats surface a snackbar and never reach the
 * cropper.
 */
suspend fun pickAvatar(
    snackbarHostState: AppSnackbarHostState,
    onEvent: (Contract.Event) -> Unit,
) {
    val file = FilePicker.pickFile(AvatarFormats.pickerExtensions) ?: return
    // The display name is tried first; the absolute path is only the fallback.
    val extension = AvatarFormats.resolveExtension(file.name, file.absolutePath)
    if (AvatarFormats.isSupported(extension)) {
        // isSupported is false for a null extension, so checkNotNull never throws on this branch.
        onEvent(Contract.Event.OpenAvatarCrop(file.absolutePath, checkNotNull(extension)))
    } else {
        // formatLabel gives "FILE" when no extension could be resolved.
        val message = getString(
            Res.string.account_unsupported_format,
            AvatarFormats.formatLabel(extension),
        )
        snackbarHostState.showSnackbar(message)
    }
}
