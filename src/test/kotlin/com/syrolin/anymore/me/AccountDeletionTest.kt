package com.syrolin.anymore.me

import android.os.Looper
import anymore.feature_account.generated.resources.Res
import anymore.feature_account.generated.resources.confirm
import anymore.feature_account.generated.resources.deletion_apply
import anymore.feature_account.generated.resources.deletion_cancel_apply
import anymore.feature_account.generated.resources.deletion_confirm
import anymore.feature_account.generated.resources.deletion_confirm_cancel
import anymore.feature_account.generated.resources.deletion_read_carefully
import com.syrolin.anymore.feature.account.AccountDeletionNavigator
import com.syrolin.anymore.testing.StubServers
import com.syrolin.anymore.ui.theme.AppTheme
import com.syrolin.stubs.server.MeArea
import java.time.Duration
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AccountDeletionTest {
    private val compose = meComposeRule()

    @get:Rule
    val rules = compose.withActivity()

    @Test
    fun aDeletionRequestIsMadeAndCancelled() {
        val user = StubServers.loginAs("sam", password = "secret-1")
        val extra = StubServers.server.area<MeArea>().extra(user.uid)
        compose.setContent { AppTheme { AccountDeletionNavigator() } }
        compose.awaitText(Res.string.deletion_read_carefully)
        // The apply button unlocks after its 30-second countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        compose.click(Res.string.deletion_apply)
        compose.fill("secret-1")
        compose.click(Res.string.deletion_confirm)
        compose.awaitServer { extra.deletionScheduledAt != null }
        compose.click(Res.string.confirm)
        compose.click(Res.string.deletion_cancel_apply)
        compose.click(Res.string.deletion_confirm_cancel)
        compose.awaitServer { extra.deletionScheduledAt == null }
    }
}
