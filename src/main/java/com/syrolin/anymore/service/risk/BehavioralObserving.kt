/*
 * Collects timed motion and magnetic sensor samples between start and stop, stores each reading as
 * a 16-bit fixed-point value, then classifies how the device is held and packs the samples into a
 * little-endian Base64 trajectory. Calls must go start, then record any number of times, then
 * stop. record does nothing unless start has run, and start ignores repeat calls. All methods
 * share the single samples list, the isObserving flag and lastTimestamp, which gives each sample
 * its gap from the one before. stop runs analyzeState before encodeToIMUBCP, and both read the
 * same list without clearing it.
 */
package com.syrolin.anymore.service.risk

import android.util.Base64
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * 构建行为轨迹数据
 *
 * 记录陀螺仪、重力、方向角以及地磁传感器数据，完成轨迹编码与用户状态分析
 */
internal object BehavioralObserving {

    /**
     * Set by start and cleared by stop; record checks it, so samples that arrive outside a session
     * are dropped.
     */
    internal var isObserving = false
    /**
     * Holds the time of the previous sample, or of start for the first one, so the first dt is the
     * delay since start.
     */
    private var lastTimestamp = 0L

    /**
     * Filled only by record and emptied only by start, so after stop it still holds the last
     * session until the next start.
     */
    private val samples = mutableListOf<Trajectory.IMUSample>()

    /**
     * 启动观察
     *
     * 清空样本列表，进入记录状态；如果已在记录中则忽略本次调用
     */
    fun start() {
        // A second start during a session keeps the samples already collected instead of resetting
        // them.
        if (isObserving) return
        samples.clear()
        lastTimestamp = System.currentTimeMillis()
        isObserving = true
    }


    /**
     * 记录传感器数据
     *
     * 计算两次采样的时间差，将原始传感器数据转换为整数表示并封装为 IMUSample
     * 添加到样本列表中
     *
     * @param gyro 陀螺仪数据(x,y,z)
     * @param grav 重力方向向量(x,y,z)
     * @param orientation 方向角(yaw,pitch,roll)
     * @param mag 磁场强度(x,y,z)
     * @param magAccuracy 地磁传感器精度等级
     */
    fun record(
        gyro: FloatArray?,
        grav: FloatArray?,
        orientation: FloatArray?,
        mag: FloatArray?,
        magAccuracy: Int,
    ) {
        if (!isObserving) return

        val now = System.currentTimeMillis()
        // Wall-clock gap in milliseconds between consecutive record calls; the encoder later
        // writes it as a Short.
        val dt = (now - lastTimestamp).toInt()
        lastTimestamp = now

        // 将原始传感器数据按 IMUScale 放大倍数转换为 short 定点数表示以压缩轨迹数据
        // 缺失的传感器数据记为 0
        val newSample = Trajectory.IMUSample(
            dt = dt,
            gyroX = ((gyro?.get(0) ?: 0f) * IMUScale.GYRO.value).toInt().toShort(),
            gyroY = ((gyro?.get(1) ?: 0f) * IMUScale.GYRO.value).toInt().toShort(),
            gyroZ = ((gyro?.get(2) ?: 0f) * IMUScale.GYRO.value).toInt().toShort(),
            gravX = ((grav?.get(0) ?: 0f) * IMUScale.GRAV.value).toInt().toShort(),
            gravY = ((grav?.get(1) ?: 0f) * IMUScale.GRAV.value).toInt().toShort(),
            gravZ = ((grav?.get(2) ?: 0f) * IMUScale.GRAV.value).toInt().toShort(),
            yaw = ((orientation?.get(0) ?: 0f) * IMUScale.ANGLE.value).toInt().toShort(),
            pitch = ((orientation?.get(1) ?: 0f) * IMUScale.ANGLE.value).toInt().toShort(),
            roll = ((orientation?.get(2) ?: 0f) * IMUScale.ANGLE.value).toInt().toShort(),
            magX = ((mag?.get(0) ?: 0f) * IMUScale.MAG.value).toInt().toShort(),
            magY = ((mag?.get(1) ?: 0f) * IMUScale.MAG.value).toInt().toShort(),
            magZ = ((mag?.get(2) ?: 0f) * IMUScale.MAG.value).toInt().toShort(),
            magAccuracy = magAccuracy.toByte()
        )

        // Each reading is multiplied by its factor, truncated toward zero by toInt, then cut to
        // its low 16 bits by toShort. For example, a gyro value of 0.5 becomes 1638 (from
        // 1638.35). A gyro value of 12.0 gives 39320, which wraps to -26216.
        samples.add(newSample)
    }

    /**
     * 停止观察
     *
     * 从采集到的 IMU 数据中提取用户状态特征，并将样本序列编码为
     * base64 格式用于数据采集
     *
     * @return [BehavioralInformation] 对象，包含用户状态标识和原始轨迹数据
     */
    fun stop(): BehavioralInformation {
        // Cleared first so that no further record calls add samples while the list is analyzed and
        // encoded; it is cleared even if start was never called.
        isObserving = false

        // 如果样本列表为空，返回未知状态和空轨迹信息，避免后续处理空数据
        if (samples.isEmpty()) {
            return BehavioralInformation(
                state = State.Mobile.UNKNOWN,
                trajectory = ""
            )
        }

        // 1. 分析用户状态特征
        val state = analyzeState()

        // 2. 编码轨迹数据为base64格式，已包含轨迹样本数（sampleCount）
        val trajectory = encodeToIMUBCP()

        return BehavioralInformation(
            state = state,
            trajectory = trajectory,
        )
    }


    /**
     * 分析用户状态（手持/桌面/支架）
     *
     * 基于两个指标综合判断：
     * - 陀螺仪模值的方差
     * - 重力方向与设备法线的倾斜角均值
     */
    fun analyzeState(): State {
        // Stored integers are divided back by the same factors, so the thresholds below apply to
        // the sensor's own units rather than to the scaled values.
        if (samples.isEmpty()) return State.Mobile.UNKNOWN

        val avgGyroMagnitude = samples.map {
            val x = it.gyroX / IMUScale.GYRO.value
            val y = it.gyroY / IMUScale.GYRO.value
            val z = it.gyroZ / IMUScale.GYRO.value
            kotlin.math.sqrt(x * x + y * y + z * z)
        }.average()

        // Population variance of the per-sample gyro magnitudes around their mean. A steady
        // rotation gives a large mean but a low variance, while uneven hand movement raises the
        // variance.
        val varianceGyro = samples.map {
            val x = it.gyroX / IMUScale.GYRO.value
            val y = it.gyroY / IMUScale.GYRO.value
            val z = it.gyroZ / IMUScale.GYRO.value
            val mag = kotlin.math.sqrt(x * x + y * y + z * z)
            (mag - avgGyroMagnitude) * (mag - avgGyroMagnitude)
        }.average()

        val avgTilt = samples.map {
            // 解析当前样本的重力方向向量
            // gravX/Y 表示重力在设备 X/Y 轴上的投影，gravZ 表示重力在 Z 轴（屏幕法线）上的投影
            val gx = it.gravX / IMUScale.GRAV.value
            val gy = it.gravY / IMUScale.GRAV.value
            val gz = it.gravZ / IMUScale.GRAV.value

            // 计算重力向量与设备屏幕法线（Z 轴）的夹角，作为设备倾斜角度（单位：度，范围 0-90°）
            // 0° 表示设备平放，角度越大设备越接近竖直
            val horizontal = kotlin.math.sqrt(gx * gx + gy * gy)
            // Example: with gx = 0 and gy = gz, atan2(gy, gy) gives 45°. Only the ratio of the
            // components matters, so the GRAV scale cancels out.
            kotlin.math.atan2(horizontal, kotlin.math.abs(gz)) * 180.0 / Math.PI
            // 注: kotlin.math.abs(gz) 忽略 Z 轴方向的符号，正面朝上与背面朝上按同一倾斜程度处理
        }.average()

        // Motion is checked first, so a device with gyro variance above 0.05 counts as hand-held
        // whatever its tilt. Only still devices are split by mean tilt: below 15° means flat on a
        // desk, and anything steeper means a holder.
        return when {
            varianceGyro > 0.05 -> State.Mobile.HAND_HOLD
            avgTilt < 15.0 -> State.Mobile.ON_DESK
            else -> State.Mobile.ON_HOLDER
        }
    }

    /**
     * [定点数格式]
     * 以整数放大K倍表示浮点数值
     *
     * [字段]
     * GYRO   陀螺仪角速度            放大倍数 3276.7
     * GRAV   重力加速度向量          放大倍数 16384.0
     * ANGLE  欧拉角                 放大倍数 10430.0
     * MAG    地磁场强度              放大倍数 327.0
     *
     * [限制]
     * 数值乘以放大倍数后须在 short 范围内，否则会被截断
     * */
    private enum class IMUScale(val value: Double) {
        /**
         * Each factor maps a float onto a Short, so the largest storable reading is 32767 divided
         * by the factor. That is about 10 for gyro, 2 for gravity, 3.14 for angles and 100 for the
         * magnetic field.
         */
        GYRO(3276.7),
        GRAV(16384.0),
        ANGLE(10430.0),
        MAG(327.0)
    }

    /**
     * 将采集到的 IMU 传感器样本编码为 IMUBCP 二进制格式
     *
     * 格式结构：
     * 头部：24字节
     * 数据：每个样本预留32字节 * 样本数量(变长)
     *
     * @return 编码后的 Base64 字符串，用于传输或存储
     */
    private fun encodeToIMUBCP(): String {
        // 分配缓冲区并设置为小端序，用于存储头部信息和所有样本数据
        val buffer = ByteBuffer.allocate(
            24 + samples.size * 32
        ).order(ByteOrder.LITTLE_ENDIAN)

        // 写入头部信息
        buffer.put("".toByteArray())                          // 头
        // The header is written as the format version, the declared per-sample record length, the
        // sample count, the encoding time in milliseconds and a checksum field set to 0.
        buffer.putShort(1)                            // 版本号
        buffer.putShort(30)                 // 单个样本的二进制结构占用字节长度
        buffer.putInt(samples.size)                          // 样本总数
        buffer.putLong(System.currentTimeMillis())    // 时间戳
        buffer.putInt(0)                    // 校验码

        // 编码各样本通道参数至缓冲区
        samples.forEach { sample ->
            buffer.putShort(sample.dt.toShort())      // 采样间隔
            // Each sample is written as 13 little-endian shorts, in the same channel order as
            // IMUSample, followed by the accuracy byte and one padding byte.
            buffer.putShort(sample.gyroX)           // 陀螺仪角速度
            buffer.putShort(sample.gyroY)
            buffer.putShort(sample.gyroZ)
            buffer.putShort(sample.gravX)           // 重力加速度向量
            buffer.putShort(sample.gravY)
            buffer.putShort(sample.gravZ)
            buffer.putShort(sample.yaw)             // 欧拉角
            buffer.putShort(sample.pitch)
            buffer.putShort(sample.roll)
            buffer.putShort(sample.magX)            // 地磁场强度
            buffer.putShort(sample.magY)
            buffer.putShort(sample.magZ)
            // magAccuracy was already narrowed to a byte in record, so values outside -128..127
            // wrap.
            buffer.put(sample.magAccuracy)            // 精度等级
            buffer.put(0)                        // 预留字段
        }


        // 转换为base64
        return Base64.encodeToString(buffer.array(), Base64.NO_WRAP)
    }
}
