/*
 * Wires the account settings feature into Compose navigation: one settings view model feeds the
 * root screen, and handleSettingsEvent turns that screen's events into view-model calls or pushes
 * to the avatar-crop, deletion and change-password routes. The root and avatar-crop routes read
 * the same collected state, so the crop route depends on the view model having stored a crop
 * source before the push. Phone binding goes to a caller-supplied callback when one is given,
 * otherwise to an in-place dialog driven by a remembered flag, and both paths reload or refresh
 * the owning view model afterwards. Password change, deletion and identity each hold their own
 * view model, and the identity entry point refreshes on every resume.
 */
package com.syrolin.anymore.feature.account

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

import com.syrolin.anymore.feature.account.ui.bindphone.BindPhoneDialog
import com.syrolin.anymore.feature.account.ui.changepassword.ChangePasswordScreen
import com.syrolin.anymore.feature.account.ui.changepassword.ChangePasswordViewModel
import com.syrolin.anymore.feature.account.ui.changepassword.Contract as ChangePasswordContract
import com.syrolin.anymore.feature.account.ui.deletion.AccountDeletionScreen
import com.syrolin.anymore.feature.account.ui.deletion.AccountDeletionViewModel
import com.syrolin.anymore.feature.account.ui.identity.Contract as IdentityContract
import com.syrolin.anymore.feature.account.ui.identity.IdentityScreen
import com.syrolin.anymore.feature.account.ui.identity.IdentityViewModel
import com.syrolin.anymore.feature.account.ui.settings.AccountSettingsScreen
import com.syrolin.anymore.feature.account.ui.settings.AccountSettingsViewModel
import com.syrolin.anymore.feature.account.ui.settings.Contract
import com.syrolin.anymore.feature.account.ui.settings.avatar.AvatarCropScreen
import com.syrolin.anymore.feature.account.ui.settings.avatar.openDesktopAvatarCropWindow
import com.syrolin.anymore.ui.component.AppNavTransitions
import com.syrolin.lib.environment.DeviceType
import com.syrolin.lib.environment.Environment
import com.syrolin.lib.window.LocalWindowManager

/**
 * Hosts the settings routes; onNavigateBindPhone receives a lambda that reloads settings and must
 * call it after binding, while null switches to the built-in BindPhoneDialog; onLogout only
 * reaches the change-password route.
 */
@Composable
fun AccountSettingsNavigator(
    onNavigateBindPhone: (((() -> Unit) -> Unit))? = null,
    onLogout: () -> Unit = {},
) {
    val navController = rememberNavController()
    // Set to true only by handleSettingsEvent; only the dialog's dismiss and success callbacks
    // reset it to false.
    val showBindPhoneDialog = remember { mutableStateOf(false) }
    // Created outside NavHost and captured by both the root and avatar-crop routes, so they
    // observe one instance and one state.
    val viewModel = viewModel { AccountSettingsViewModel() }
    val uiState = viewModel.state.collectAsState()
    val windowManager = LocalWindowManager.current
    // Chooses, for each OpenAvatarCrop, between a separate desktop window and the in-app crop
    // route.
    val isDesktop = Environment.device.type == DeviceType.DESKTOP

    NavHost(
        navController = navController,
        startDestination = "account-settings/root",
        modifier = Modifier.fillMaxSize(),
        enterTransition = { AppNavTransitions.enter },
        exitTransition = { AppNavTransitions.exit },
        popEnterTransition = { AppNavTransitions.popEnter },
        popExitTransition = { AppNavTransitions.popExit },
    ) {
        composable("account-settings/root") {
            AccountSettingsScreen(
                state = uiState.value,
                onEvent = { event ->
                    handleSettingsEvent(
                        viewModel = viewModel,
                        navController = navController,
                        onNavigateBindPhone = onNavigateBindPhone,
                        isDesktop = isDesktop,
                        windowManager = windowManager,
                        showBindPhoneDialog = showBindPhoneDialog,
                        event = event,
                    )
                }
            )
            // The dialog is composed only without an external callback; with one, the handler
            // never sets the flag, so there would be nothing to show.
            if (onNavigateBindPhone == null) {
                BindPhoneDialog(
                    visible = showBindPhoneDialog.value,
                    onDismissRequest = { showBindPhoneDialog.value = false },
                    onBindSuccess = {
                        showBindPhoneDialog.value = false
                        viewModel.onEvent(Contract.Event.Load)
                    },
                )
            }
        }
        composable("account-settings/avatar-crop") {
            // Both values come from the view model state that OpenAvatarCrop filled before the
            // push.
            val cropPath = uiState.value.cropSourcePath
            val cropExt = uiState.value.cropSourceExtension
            // If either value is null or blank the route renders an empty destination and no close
            // event is ever sent.
            if (!cropPath.isNullOrBlank() && !cropExt.isNullOrBlank()) {
                // Fires CloseAvatarCrop when the crop content leaves composition, so it runs after
                // cancel, after a failure, and also after AvatarPicked on confirm, since each of
                // these pops the route.
                DisposableEffect(Unit) {
                    onDispose { viewModel.onEvent(Contract.Event.CloseAvatarCrop) }
                }
                AvatarCropScreen(
                    sourcePath = cropPath,
                    sourceExtension = cropExt,
                    onCancel = { navController.popBackStack() },
                    onConfirm = { path ->
                        viewModel.onEvent(Contract.Event.AvatarPicked(path))
                        navController.popBackStack()
                    },
                    onCropFailed = {
                        viewModel.onEvent(Contract.Event.CropFailed)
                        navController.popBackStack()
                    },
                )
            }
        }
        composable("account-settings/deletion") {
            AccountDeletionNavigator()
        }
        composable("account-settings/change-password") {
            ChangePasswordNavigator(onLogout = onLogout)
        }
    }
}

/**
 * 设置页根路由 Event 分发。
 * - 跳转修改密码：push 修改密码路由，由子 navigator 处理实际的修改
 * - 跳转注销确认：先把事件交给 ViewModel，再 push 注销路由
 * - 跳转绑定手机：有外部入口时交给调用方，绑定完成后刷新数据；否则弹 BindPhoneDialog
 * - 头像入口：响应 `OpenAvatarCrop`，Desktop 打开独立 Window（无 windowManager 时忽略），其它平台推子路由
 * - 其它事件直接转发给 ViewModel
 */
private fun handleSettingsEvent(
    viewModel: AccountSettingsViewModel,
    navController: androidx.navigation.NavHostController,
    onNavigateBindPhone: (((() -> Unit) -> Unit))?,
    isDesktop: Boolean,
    windowManager: com.syrolin.lib.window.WindowManager?,
    showBindPhoneDialog: MutableState<Boolean>,
    event: Contract.Event,
) {
    when (event) {
        Contract.Event.NavigateDeletion -> {
            // The view model sees the event before the deletion route is pushed, even though that
            // route uses its own view model.
            viewModel.onEvent(event)
            navController.navigate("account-settings/deletion")
        }

        Contract.Event.NavigateBindPhone -> {
            if (onNavigateBindPhone != null) {
                // The reload only happens if the caller actually invokes the lambda it was handed.
                onNavigateBindPhone { viewModel.onEvent(Contract.Event.Load) }
            } else {
                showBindPhoneDialog.value = true
            }
        }

        // No view-model call here; the child navigator owns all password-change state.
        Contract.Event.NavigateChangePassword -> {
            navController.navigate("account-settings/change-password")
        }

        is Contract.Event.OpenAvatarCrop -> {
            // Forwarded first so the view model can record the crop source the avatar-crop route
            // reads.
            viewModel.onEvent(event)
            // On desktop, nothing disposes a route, so cancel sends CloseAvatarCrop explicitly and
            // confirm sends only AvatarPicked.
            if (isDesktop) {
                // Without a window manager the view model has still received OpenAvatarCrop, but
                // no window opens.
                if (windowManager == null) return
                // Desktop 在独立 Window 中裁剪头像
                openDesktopAvatarCropWindow(
                    windowManager = windowManager,
                    sourcePath = event.path,
                    sourceExtension = event.extension,
                    onConfirm = { path -> viewModel.onEvent(Contract.Event.AvatarPicked(path)) },
                    onCancel = { viewModel.onEvent(Contract.Event.CloseAvatarCrop) },
                    onCropFailed = { viewModel.onEvent(Contract.Event.CropFailed) },
                )
            } else {
                // Non-desktop platforms crop inside the NavHost, relying on the state set in the
                // line above.
                navController.navigate("account-settings/avatar-crop")
            }
        }

        else -> viewModel.onEvent(event)
    }
}

/**
 * Runs its own password-change view model and turns its one-shot effects into the caller's logout.
 */
@Composable
private fun ChangePasswordNavigator(onLogout: () -> Unit) {
    val viewModel = viewModel { ChangePasswordViewModel() }
    val uiState = viewModel.state.collectAsState()

    // Keyed on the instance so collection restarts only if the view model changes, and it is
    // cancelled when this composable leaves composition.
    LaunchedEffect(viewModel) {
        viewModel.effect.collect { effect ->
            when (effect) {
                // The only effect handled; after a successful change the caller's onLogout runs.
                ChangePasswordContract.Effect.LogoutAfterSuccess -> onLogout()
            }
        }
    }

    ChangePasswordScreen(
        state = uiState.value,
        onEvent = viewModel::onEvent,
    )
}

/**
 * Gives deletion its own view model and sends every screen event straight to it, with no callbacks
 * to the caller.
 */
@Composable
fun AccountDeletionNavigator() {
    val viewModel = viewModel { AccountDeletionViewModel() }
    val uiState = viewModel.state.collectAsState()

    AccountDeletionScreen(
        state = uiState.value,
        onEvent = viewModel::onEvent,
    )
}

/**
 * 实名信息填写的独立入口 navigator。
 *
 * - 自己持有 [IdentityViewModel]，无需父 navigator 共享状态
 * - 每次回到前台时刷新实名信息
 * - 同样复用 `BindPhoneDialog` 处理绑定手机
 *
 * `onNavigateBindPhone` 逻辑与 [AccountSettingsNavigator] 一致。
 */
@Composable
fun IdentityVerificationNavigator(
    onNavigateBindPhone: (((() -> Unit) -> Unit))? = null,
) {
    val viewModel = viewModel { IdentityViewModel() }
    val uiState = viewModel.state.collectAsState()
    val showBindPhoneDialog = remember { mutableStateOf(false) }

    // Runs on each ON_RESUME, including the first, so returning to the screen always re-queries
    // identity data.
    LifecycleResumeEffect(viewModel) {
        viewModel.onEvent(IdentityContract.Event.Refresh)
        // Nothing to undo on pause, but the effect block must end with an onPauseOrDispose result.
        onPauseOrDispose { }
    }

    IdentityScreen(
        state = uiState.value,
        onEvent = { event ->
            when (event) {
                IdentityContract.Event.NavigateBindPhone -> {
                    if (onNavigateBindPhone != null) {
                        // The external bind flow triggers Refresh only when the caller invokes
                        // this lambda.
                        onNavigateBindPhone { viewModel.onEvent(IdentityContract.Event.Refresh) }
                    } else {
                        showBindPhoneDialog.value = true
                    }
                }

                else -> viewModel.onEvent(event)
            }
        },
    )

    // Same gating as the settings root: the dialog exists only when no external bind callback is
    // given.
    if (onNavigateBindPhone == null) {
        BindPhoneDialog(
            visible = showBindPhoneDialog.value,
            onDismissRequest = { showBindPhoneDialog.value = false },
            onBindSuccess = {
                showBindPhoneDialog.value = false
                viewModel.onEvent(IdentityContract.Event.Refresh)
            },
        )
    }
}
