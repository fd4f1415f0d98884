package com.syrolin.anymore.feature.im.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil3.compose.SubcomposeAsyncImage
import coil3.network.NetworkHeaders
import coil3.network.httpHeaders
import coil3.request.ImageRequest
import com.syrolin.anymore.ui.component.AppCircularProgress
import java.io.File

@Composable
internal actual fun ImRefererImage(
    url: String,
    contentDescription: String?,
    modifier: Modifier,
    contentScale: ContentScale,
    onError: () -> Unit,
) {
    val context = LocalContext.current
    val imageLoader = rememberImImageLoader()
    // The request is keyed on context and url, so recompositions reuse one request.
    val model =
        remember(context, url) {
            ImageRequest.Builder(context)
                .data(if (url.startsWith("https://")) url else File(url))
                .apply {
                    // Remote images are served only with the client Referer header.
                    if (url.startsWith("https://")) {
                        httpHeaders(
                            NetworkHeaders.Builder()
                                .set("Referer", "https://client.example")
                                .build(),
                        )
                    }
                }
                .build()
        }
    // The error state is dropped, so the callback only learns that loading failed.
    SubcomposeAsyncImage(
        model = model,
        contentDescription = contentDescription,
        imageLoader = imageLoader,
        modifier = modifier,
        loading = { AppCircularProgress() },
        onError = { onError() },
        contentScale = contentScale,
    )
}
