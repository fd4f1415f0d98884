package com.syrolin.anymore.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import com.syrolin.anymore.ui.icon.AppIcons
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme

/**
 * Picks a target folder: shows where it stands ([targetLabel] and the path, the root as
 * [rootLabel]), a row up to the parent folder below the root, then the subfolders (pressing one
 * navigates into it), a spinner while loading, [errorMessage] with a retry that reloads the folder,
 * or [emptyHint]. Select-here confirms the current folder; it is disabled while [isTransferring].
 */
@Composable
fun FolderPathPickerContent(
    currentPath: String,
    folders: List<FolderPathPickerItem>,
    isLoading: Boolean,
    errorMessage: String?,
    isTransferring: Boolean,
    rootLabel: String,
    selectHereLabel: String,
    cancelLabel: String,
    targetLabel: String,
    emptyHint: String,
    retryLabel: String,
    onNavigate: (String) -> Unit,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = AppTheme.colors
    val typography = AppTheme.typography
    val atRoot = currentPath == "/" || currentPath.isEmpty()
    Column(modifier = modifier.fillMaxSize()) {
        AppText(
            text = "$targetLabel ${if (atRoot) rootLabel else currentPath}",
            modifier = Modifier.fillMaxWidth().padding(AppSpacing.base),
            style = typography.bodyMedium,
            color = colors.text.secondary,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
        Box(modifier = Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
            when {
                isLoading -> AppLoadingIndicator()
                errorMessage != null -> Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(AppSpacing.sm),
                ) {
                    AppText(text = errorMessage, color = colors.text.secondary)
                    AppButton(text = retryLabel, onClick = { onNavigate(currentPath) }, style = AppButtonStyle.Text)
                }
                else -> LazyColumn(modifier = Modifier.fillMaxSize()) {
                    if (!atRoot) {
                        item {
                            AppActionRow(
                                title = "..",
                                onClick = { onNavigate(currentPath.substringBeforeLast('/').ifEmpty { "/" }) },
                            )
                        }
                    }
                    items(folders, key = { it.path }) { folder ->
                        AppActionRow(
                            title = folder.name,
                            onClick = { onNavigate(folder.path) },
                            leading = { AppTintedIcon(icon = AppIcons.Symbol.folderOutline) },
                            trailing = { AppTintedIcon(icon = AppIcons.Symbol.chevronRight) },
                        )
                    }
                    if (folders.isEmpty()) {
                        item {
                            AppText(
                                text = emptyHint,
                                modifier = Modifier.fillMaxWidth().padding(AppSpacing.lg),
                                color = colors.text.muted,
                            )
                        }
                    }
                }
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(AppSpacing.base),
            horizontalArrangement = Arrangement.spacedBy(AppSpacing.md),
        ) {
            AppButton(text = cancelLabel, onClick = onDismiss, modifier = Modifier.weight(1f), style = AppButtonStyle.Secondary)
            AppButton(
                text = selectHereLabel,
                onClick = onConfirm,
                modifier = Modifier.weight(1f),
                loading = isTransferring,
                enabled = !isLoading && errorMessage == null,
            )
        }
    }
}
