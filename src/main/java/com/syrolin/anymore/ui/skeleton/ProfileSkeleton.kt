/*
 * Draws loading placeholders shaped like a settings form. ProfileSkeleton stacks a short title bar
 * above SettingsFormSkeleton, which repeats card-styled columns built from SkeletonBlock rows.
 */
package com.syrolin.anymore.ui.skeleton

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.syrolin.anymore.ui.modifier.appCardStyle
import com.syrolin.anymore.ui.modifier.appScreenBackground
import com.syrolin.anymore.ui.theme.AppSpacing

@Composable
fun SettingsFormSkeleton(cardCount: Int = 3) {
    Column(verticalArrangement = Arrangement.spacedBy(AppSpacing.lg)) {
        // Each card holds one narrow label bar and two 44dp field bars. A cardCount of zero or
        // less makes repeat run no times, which leaves the outer column empty.
        repeat(cardCount) {
            Column(
                modifier = Modifier.fillMaxWidth().appCardStyle(),
                verticalArrangement = Arrangement.spacedBy(AppSpacing.sm)
            ) {
                SkeletonBlock(modifier = Modifier.widthIn(max = 140.dp), height = 18.dp)
                SkeletonBlock(height = 44.dp)
                SkeletonBlock(height = 44.dp)
            }
        }
    }
}

@Composable
fun ProfileSkeleton(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .appScreenBackground(false)
            .padding(AppSpacing.base),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.lg)
    ) {
        // The title bar is at most 180dp wide and 22dp tall, and it is followed by two cards
        // instead of the default three.
        SkeletonBlock(modifier = Modifier.widthIn(max = 180.dp), height = 22.dp)
        SettingsFormSkeleton(cardCount = 2)
    }
}
