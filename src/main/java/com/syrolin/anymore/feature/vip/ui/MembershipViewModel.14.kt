package com.syrolin.anymore.feature.vip.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syrolin.anymore.feature.vip.MembershipEntryConfig
import com.syrolin.anymore.feature.vip.membershipOrderedTabs
import com.syrolin.anymore.feature.vip.ui.Contract.CurrentMembershipUi
import com.syrolin.anymore.feature.vip.ui.Contract.MembershipExpiryLabel
import com.syrolin.anymore.feature.vip.ui.Contract.Tab
import com.syrolin.anymore.feature.vip.ui.Contract.UserMessage
import com.syrolin.anymore.navigation.main.MembershipPresentationMode
import com.syrolin.anymore.service.membership.domain.GetCurrentMembershipUseCase
import com.syrolin.anymore.service.membership.domain.ToggleAutoRenewUseCase
import com.syrolin.lib.foundation.AppResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class MembershipViewModel(
    private val getCurrentMembershipUseCase: GetCurrentMembershipUseCase,
    private val toggleAutoRenewUseCase: ToggleAutoRenewUseCase,
    private val entryConfig: MembershipEntryConfig,
) : ViewModel() {

    private val _state = MutableStateFlow(Contract.State())
    val state: StateFlow<Contract.State> = _state.asStateFlow()

    private var pollJob: Job? = null
    private var activeOrderNo: String? = null
    private var userHasSelectedTab = false

    private fun handlePollFailure(message: String?) {
        // Without message text, this falls back to the generic PayFailed.
        _state.update {
            it.copy(
                isPolling = false,
                qrDisplayUrl = null,
                userMessage = message?.let(UserMessage::RemoteError) ?: UserMessage.PayFailed,
                qrPaymentKind = null,
            )
        }
        activeOrderNo = null
    }

    private fun dismissQrPayment() {
        // Cancel polling first so a late poll result cannot bring the QR code back after it is
        // dismissed.
        pollJob?.cancel()
        pollJob = null
        activeOrderNo = null
        _state.update {
            it.copy(
                isPolling = false,
                qrDisplayUrl = null,
                qrPaymentKind = null,
            )
        }
    }

    override fun onCleared() {
        pollJob?.cancel()
        super.onCleared()
    }

    private fun applyMembershipTabOrdering(
        hasMembership: Boolean,
        previousTab: Tab,
    ) {
        // Only the Full presentation mode reorders tabs. Other modes keep their tabs as they are.
        if (_state.value.presentationMode != MembershipPresentationMode.Full) return
        val newOrder = membershipOrderedTabs(hasMembership)
        val newSelected = when {
            // Jump to the first tab of the new order only until the user picks a tab themselves.
            // After that, their choice is kept even if the order changes.
            entryConfig.applyDynamicFirstTab && !userHasSelectedTab -> newOrder.first()
            else -> previousTab
        }
        _state.update {
            it.copy(tabs = newOrder, selectedTab = newSelected)
        }
        // Data is reloaded only when the selection actually changed. Keeping the same tab does not
        // trigger a second fetch.
        if (newSelected != previousTab) {
            loadDataForTab(newSelected)
        }
    }

    private fun loadCurrentMembership() {
        if (_state.value.isLoadingCurrentMembership) return
        viewModelScope.launch {
            _state.update { it.copy(isLoadingCurrentMembership = true) }
            when (val result = getCurrentMembershipUseCase()) {
                is AppResult.Success -> {
                    val membership = result.data
                    val hadMembership = membership?.hasMembership == true
                    // Read the tab before the state update below, so tab ordering can tell whether
                    // the selection moved and the new tab needs loading.
                    val previousTab = _state.value.selectedTab
                    // A null membership leaves currentMembership null and counts as having no
                    // membership for tab ordering.
                    val ui = membership?.let { m ->
                        CurrentMembershipUi(
                            hasMembership = m.hasMembership,
                            tier = m.planCode,
                            displayName = m.planName,
                            isFree = m.planName.isBlank() && !m.hasMembership,
                            expiryLabel = when {
                                !m.hasMembership -> MembershipExpiryLabel.Dash
                                // A known day count takes priority. An expiresAt of 0 and a
                                // missing expiresAt both read as Permanent. Any other expiresAt
                                // shows Active.
                                m.daysRemaining != null ->
                                    MembershipExpiryLabel.DaysRemaining(checkNotNull(m.daysRemaining))
                                m.expiresAt != null && m.expiresAt == 0L ->
                                    MembershipExpiryLabel.Permanent
                                m.expiresAt != null -> MembershipExpiryLabel.Active
                                else -> MembershipExpiryLabel.Permanent
                            },
                            daysRemaining = m.daysRemaining,
                            autoRenew = m.autoRenew,
                        )
                    }
                    _state.update {
                        it.copy(
                            isLoadingCurrentMembership = false,
                            currentMembership = ui,
                        )
                    }
                    applyMembershipTabOrdering(hadMembership, previousTab)
                }
                is AppResult.Failure -> _state.update {
                    // With no error text the message is cleared to null. Unlike the Exception
                    // branch, there is no fallback message.
                    it.copy(
                        isLoadingCurrentMembership = false,
                        userMessage = result.error?.let(UserMessage::RemoteError),
                    )
                }
                is AppResult.Exception -> _state.update {
                    it.copy(
                        isLoadingCurrentMembership = false,
                        userMessage =
                            result.throwable.message?.let(UserMessage::RemoteError)
                                ?: UserMessage.LoadMembershipFailed,
                    )
                }
            }
        }
    }

    private fun toggleAutoRenew() {
        // Nothing to toggle until a membership has been loaded.
        val membership = _state.value.currentMembership ?: return
        if (_state.value.isTogglingAutoRenew) return
        viewModelScope.launch {
            _state.update { it.copy(isTogglingAutoRenew = true) }
            // The requested value is the opposite of the flag captured before launch. The info
            // message below is based on that same captured value.
            when (val result = toggleAutoRenewUseCase(!membership.autoRenew)) {
                is AppResult.Success -> {
                    // Refetch so the card shows the server's autoRenew value rather than a locally
                    // flipped one.
                    loadCurrentMembership()
                    _state.update {
                        it.copy(
                            isTogglingAutoRenew = false,
                            infoMessage =
                                if (!membership.autoRenew) UserMessage.AutoRenewOn
                                else UserMessage.AutoRenewOff,
                        )
                    }
                }
                is AppResult.Failure -> _state.update {
                    it.copy(
                        isTogglingAutoRenew = false,
                        userMessage = result.error?.let(UserMessage::RemoteError),
                    )
                }
                is AppResult.Exception -> _state.update {
                    it.copy(
                        isTogglingAutoRenew = false,
                        userMessage =
                            result.throwable.message?.let(UserMessage::RemoteError)
                                ?: UserMessage.OperationFailed,
                    )
                }
            }
        }
    }

}
