/*
 * Emits three feature entries, storage, speed and security, each as a FeatureRow given a localized
 * title and description from the generated string resources.
 */
package com.syrolin.anymore.feature.settings.ui.about

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import anymore.feature_settings.generated.resources.Res
import anymore.feature_settings.generated.resources.about_feature_security
import anymore.feature_settings.generated.resources.about_feature_security_desc
import anymore.feature_settings.generated.resources.about_feature_speed
import anymore.feature_settings.generated.resources.about_feature_speed_desc
import anymore.feature_settings.generated.resources.about_feature_storage
import anymore.feature_settings.generated.resources.about_feature_storage_desc

import org.jetbrains.compose.resources.stringResource

/**
 * As a ColumnScope extension it can only be called inside a Column, where the rows stack top to
 * bottom in the order called here.
 */
@Composable
fun ColumnScope.AboutFeatureRows() {
    // Each call passes a resource first and its matching _desc resource second.
    FeatureRow(
        stringResource(Res.string.about_feature_storage),
        stringResource(Res.string.about_feature_storage_desc),
    )
    FeatureRow(
        stringResource(Res.string.about_feature_speed),
        stringResource(Res.string.about_feature_speed_desc),
    )
    FeatureRow(
        stringResource(Res.string.about_feature_security),
        stringResource(Res.string.about_feature_security_desc),
    )
}
