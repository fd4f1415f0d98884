/*
 * Lays out an account detail screen as a full-size column, with the shared top bar above the
 * caller's content and the bar's back action wired to onBack.
 */
package com.syrolin.anymore.feature.account.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.syrolin.anymore.ui.component.AppTopBar

@Composable
fun AccountDetailScaffold(
    title: String,
    onBack: () -> Unit,
    content: @Composable () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AppTopBar(title = title, onBackClick = onBack)
        // Content follows the bar directly, starting from the top left.
        content()
    }
}
