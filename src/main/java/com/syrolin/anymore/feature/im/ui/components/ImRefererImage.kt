/*
 * Resolves a stored image reference through ImImageFiles.ensure and shows a centered spinner until
 * that finishes, then renders the result with ImRefererImage.
 */
package com.syrolin.anymore.feature.im.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.syrolin.anymore.service.im.domain.ImImageFiles
import com.syrolin.anymore.ui.component.AppCircularProgress

@Composable
internal fun ImStoredImage(
    url: String,
    contentDescription: String?,
    modifier: Modifier,
    contentScale: ContentScale,
    onError: () -> Unit,
) {
    // The state is keyed on url, so a new url resets it to null and shows the spinner again.
    val modelState = remember(url) { mutableStateOf<String?>(null) }
    LaunchedEffect(url) {
        // A null result falls back to the original url, so the spinner goes away once the effect
        // completes.
        modelState.value = ImImageFiles.ensure(url) ?: url
    }
    val model = modelState.value
    if (model == null) {
        Box(modifier = modifier, contentAlignment = Alignment.Center) { AppCircularProgress() }
        return
    }
    ImRefererImage(model, contentDescription, modifier, contentScale, onError)
}
