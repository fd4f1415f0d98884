package com.syrolin.anymore.share

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import anymore.feature_share.generated.resources.Res
import anymore.feature_share.generated.resources.confirm_create
import anymore.feature_share.generated.resources.expire_30_days
import com.syrolin.anymore.feature.share.ShareCreateFileTarget
import com.syrolin.anymore.feature.share.ShareCreateFormState
import com.syrolin.anymore.feature.share.ShareCreateResultUi
import com.syrolin.anymore.feature.share.ShareCreateSheet
import com.syrolin.anymore.feature.share.ShareCreateStep
import com.syrolin.anymore.feature.share.ShareNavigator
import com.syrolin.anymore.feature.share.toCreateInput
import com.syrolin.anymore.feature.share.toResultUi
import com.syrolin.anymore.service.share.ShareWiring
import com.syrolin.anymore.ui.theme.AppTheme
import com.syrolin.lib.foundation.AppResult
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShareCreateTest {
    private val compose = shareComposeRule()

    @get:Rule
    val rules = compose.withActivity()

    @Test
    fun aSharedFileIsListedInMySharesWithItsPickupCode() {
        val (_, file) = userWithFile("alice", "/docs/report.txt", "quarterly numbers")
        var form by mutableStateOf(ShareCreateFormState())
        var result by mutableStateOf<ShareCreateResultUi?>(null)
        var showMyShares by mutableStateOf(false)
        compose.setContent {
            AppTheme {
                val scope = rememberCoroutineScope()
                if (showMyShares) {
                    ShareNavigator()
                } else {
                    // The share sheet as the Files tab opens it for one file.
                    ShareCreateSheet(
                        fileTargets = listOf(ShareCreateFileTarget(file.id.toLong(), file.name)),
                        form = form,
                        createStep = if (result == null) ShareCreateStep.Form else ShareCreateStep.Result,
                        createResult = result,
                        isCreatingShare = false,
                        createErrorMessage = null,
                        onFormChange = { form = it },
                        onSubmit = {
                            scope.launch {
                                val created = ShareWiring.createShareUseCase(form.toCreateInput(file.id.toLong(), file.name))
                                result = (created as AppResult.Success).data?.toResultUi()
                            }
                        },
                        onCreateAnother = {},
                        onDismiss = {},
                        onCopyResultItem = {},
                    )
                }
            }
        }
        compose.click(Res.string.expire_30_days)
        compose.click(Res.string.confirm_create)
        compose.waitUntil(20_000) { result != null }
        val share = shares.shares.values.single()
        assertEquals(listOf(file.id), share.fileIds)
        assertEquals(30 * 86400L, share.expiresAt - share.createdAt)
        compose.awaitText(result!!.shortUrl)

        showMyShares = true
        compose.awaitText(share.password)
        compose.awaitText("report.txt")
    }
}
