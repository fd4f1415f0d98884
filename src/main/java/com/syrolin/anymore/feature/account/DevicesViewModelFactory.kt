/*
 * Builds the devices view model from two use cases read from the account wiring object. Any other
 * requested class is rejected with an exception.
 */
package com.syrolin.anymore.feature.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

import com.syrolin.anymore.feature.account.ui.devices.DevicesViewModel
import com.syrolin.anymore.service.account.AccountWiring

import kotlin.reflect.KClass

/**
 * [DevicesViewModel] 的工厂：以 [AccountWiring] 的两个设备 UseCase 直接构造。
 */
class DevicesViewModelFactory : ViewModelProvider.Factory {
    /**
     * The cast to T is reached only after modelClass matched DevicesViewModel::class, so the two
     * are the same type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T =
        when (modelClass) {
            DevicesViewModel::class -> DevicesViewModel(
                getLoginDevicesUseCase = AccountWiring.getLoginDevicesUseCase,
                kickDeviceUseCase = AccountWiring.kickDeviceUseCase,
            ) as T
            else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.simpleName}")
        }
}
