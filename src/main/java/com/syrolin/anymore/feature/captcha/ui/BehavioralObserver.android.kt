/*
 * Feeds device motion and orientation readings into BehavioralObserving while this composable
 * stays in composition. A single listener receives gyroscope, gravity, rotation-vector and
 * magnetic-field events. It keeps the latest reading of each and records the full set on every
 * event. The listener is unregistered when the composable leaves composition.
 */
package com.syrolin.anymore.feature.captcha.ui

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import com.syrolin.anymore.service.risk.BehavioralObserving

@Composable
actual fun BehavioralObserver() {
    val context = LocalContext.current
    // The Unit key runs the effect once per composition lifetime, so the sensors are registered
    // once and released in onDispose.
    DisposableEffect(Unit) {
        val manager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

        // getDefaultSensor returns null when the device has no sensor of that type.
        val gyro = manager.getDefaultSensor(Sensor.TYPE_GYROSCOPE)
        val gravity = manager.getDefaultSensor(Sensor.TYPE_GRAVITY)
        val rotation = manager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
        val magnetic = manager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)

        // Each slot stays null until its sensor first reports, so early records can contain nulls.
        var lastGyro: FloatArray? = null
        var lastGrav: FloatArray? = null
        var lastRot: FloatArray? = null
        var lastMag: FloatArray? = null
        // Holds 0 until the magnetic sensor reports an accuracy change.
        var lastMagAcc = 0

        val listener = object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent) {
                when (event.sensor.type) {
                    // Values are cloned because the framework may reuse the event's array.
                    Sensor.TYPE_GYROSCOPE -> lastGyro = event.values.clone()
                    Sensor.TYPE_GRAVITY -> lastGrav = event.values.clone()
                    // The rotation vector is turned into a 3×3 matrix, and getOrientation then
                    // reduces it to three angles in radians: azimuth, pitch and roll.
                    Sensor.TYPE_ROTATION_VECTOR -> {
                        val matrix = FloatArray(9)
                        SensorManager.getRotationMatrixFromVector(matrix, event.values)
                        val angles = FloatArray(3)
                        SensorManager.getOrientation(matrix, angles)
                        lastRot = angles
                    }

                    Sensor.TYPE_MAGNETIC_FIELD -> lastMag = event.values.clone()
                }

                // Every event records all four latest readings, not just the one that changed.
                BehavioralObserving.record(lastGyro, lastGrav, lastRot, lastMag, lastMagAcc)
            }

            override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
                if (sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
                    lastMagAcc = accuracy
                }
            }
        }

        // The same listener is registered once per sensor at the UI delivery rate.
        manager.registerListener(listener, gyro, SensorManager.SENSOR_DELAY_UI)
        manager.registerListener(listener, gravity, SensorManager.SENSOR_DELAY_UI)
        manager.registerListener(listener, rotation, SensorManager.SENSOR_DELAY_UI)
        manager.registerListener(listener, magnetic, SensorManager.SENSOR_DELAY_UI)

        onDispose {
            // Unregistering the listener without naming a sensor detaches it from all four
            // sensors.
            manager.unregisterListener(listener)
        }
    }
}
