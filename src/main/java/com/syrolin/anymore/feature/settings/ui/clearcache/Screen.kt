package com.syrolin.anymore.feature.settings.ui.clearcache

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import anymore.feature_settings.generated.resources.Res
import anymore.feature_settings.generated.resources.clear_cache_scope_image
import anymore.feature_settings.generated.resources.clear_cache_scope_metadata
import anymore.feature_settings.generated.resources.clear_cache_scope_network
import anymore.feature_settings.generated.resources.clear_cache_scope_webview

import com.syrolin.anymore.ui.component.AppDivider
import com.syrolin.anymore.ui.component.AppSettingsInfoRow
import com.syrolin.anymore.ui.theme.AppSpacing

import org.jetbrains.compose.resources.stringResource

/**
 * Rows are fixed: four scopes in this order, each with a check mark. Four rows give three
 * dividers. stringResource is composable, so the labels are resolved here on each composition.
 */
private val sectionCardContent: @Composable ColumnScope.() -> Unit = {
    val scopes = listOf(
        stringResource(Res.string.clear_cache_scope_network),
        stringResource(Res.string.clear_cache_scope_image),
        stringResource(Res.string.clear_cache_scope_metadata),
        stringResource(Res.string.clear_cache_scope_webview),
    )
    scopes.forEachIndexed { index, scope ->
        AppSettingsInfoRow(scope, "\u2713")
        // Divider between rows, not after the last one
        if (index < scopes.lastIndex) {
            // Inset at the start by AppSpacing.base only.
            AppDivider(Modifier.padding(start = AppSpacing.base))
        }
    }
}
