/*
 * Reports device facts for DeviceProtocol from Build constants, system settings and display
 * metrics. Each getter catches its own exceptions and returns a default instead of throwing. Brand
 * and model are fixed at construction, and name and resolution are read again on every access.
 * hardwareId is cached in the instance only once a non-blank value has been read.
 */
package com.syrolin.lib.environment

import android.content.Context
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.WindowManager
import com.syrolin.platform.android.ContextProvider

internal class AndroidDevice : DeviceProtocol {
    override val type: DeviceType = DeviceType.MOBILE
    override val brand: String = android.os.Build.BRAND
    override val model: String = android.os.Build.MODEL

    override val name: String
        get() {
            return try {
                val contentResolver = ContextProvider.context.contentResolver

                // Looks up a name in this order: global device_name, system device_name, secure
                // bluetooth_name, then Build.MODEL. It stops at the first value that is not blank.
                var deviceName = Settings.Global.getString(contentResolver, "device_name")

                if (deviceName.isNullOrBlank()) {
                    deviceName = Settings.System.getString(contentResolver, "device_name")
                }

                if (deviceName.isNullOrBlank()) {
                    deviceName = Settings.Secure.getString(contentResolver, "bluetooth_name")
                }

                if (deviceName.isNullOrBlank()) {
                    deviceName = android.os.Build.MODEL
                }
                deviceName ?: "Unknown Android Device"
            } catch (e: Exception) {
                android.os.Build.MODEL ?: "Unknown Android Device"
            }
        }

    override val resolution: Resolution
        get() = try {
            val wm = ContextProvider.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = wm.defaultDisplay
            val metrics = DisplayMetrics()
            // Real metrics give the full display size. The app's display metrics are the fallback,
            // and 0 by 0 is the last resort.
            display.getRealMetrics(metrics)
            Resolution(metrics.widthPixels, metrics.heightPixels)
        } catch (e: Exception) {
            try {
                val metricsApp = ContextProvider.context.resources.displayMetrics
                Resolution(metricsApp.widthPixels, metricsApp.heightPixels)
            } catch (e2: Exception) {
                Resolution(0, 0)
            }
        }

    private var cachedHardwareId: String? = null

    override val hardwareId: String
        get() {
            cachedHardwareId?.let { return it }

            val id = try {
                // ANDROID_ID 在设备恢复出厂设置后可能会重置
                val androidId = Settings.Secure.getString(ContextProvider.context.contentResolver, Settings.Secure.ANDROID_ID)
                androidId.orEmpty().trim()
            } catch (_: Exception) {
                ""
            }

            // Blank results are not cached, so the next access reads the setting again.
            if (id.isNotBlank()) cachedHardwareId = id

            return id
        }
}
