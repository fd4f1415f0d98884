/*
 * Supplies the values a request needs for risk checks: device identity, certificate material, a
 * random nonce, a user-agent string, a checksummed timestamp, an HMAC signature and response
 * decryption. Keys come from the nested SecretKey object, which unmasks each byte array on first
 * use. The nonce and userAgent getters rebuild their value on every access. A caller that signs a
 * request must therefore read nonce once and pass that same string to sign and into the request.
 */
package com.syrolin.anymore.service.risk

import com.syrolin.anymore.lib.database.LightDatabase
import com.syrolin.lib.environment.Environment
import com.syrolin.lib.environment.NetworkType
import com.syrolin.lib.utils.Utils
import java.security.SecureRandom

/**
 * 请求风控
 *
 * 提供请求安全检测与设备标识的相关字段值
 */
object RequestRisk {

    /**
     * 注册证书的叶子节点公钥
     */
    val leafCertificateKey: String = SecretKey.LEAF_CERT

    /**
     * 注册证书的根证书
     */
    val rootCertificate by lazy { Utils.resource.readFile("root_certificate.crt") }


    /**
     * 获取设备唯一标识符
     */
    val soleIdentity: String get() = LightDatabase.soleIdentity

    /**
     * One shared SecureRandom serves every nonce instead of a new generator for each call.
     */
    private val secureRandom = SecureRandom()


    /**
     * 生成32位随机字符串（仅限字母数字）
     */
    val nonce: String
        get() {
            val charset = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
            // Each of the 32 characters is drawn independently from 62 symbols, giving about 190
            // bits of randomness; every read of nonce yields a fresh string.
            return (1..32).map { charset[secureRandom.nextInt(charset.length)] }.joinToString("")
        }


    /**
     * 获取设备运行基础环境信息
     * [应用名/版本 渠道/渠道参数 设备品牌_型号 分辨率 网络类型 语言+时区 系统版本]
     */
    val userAgent: String
        get() {
            // Spaces in brand and model become underscores, so the device part stays a single
            // space-free token.
            val device = Environment.device.run { "${brand}_${model}".replace(" ", "_") }
            val app = Environment.app.run { "${name}/${version} Channel/${channel}/${channelParam}" }
            val system = Environment.system.run { "${language}${timezone} OSversion/${version}" }
            val network = Environment.network.currentType.run {
                when (this) {
                    NetworkType.WIFI -> ""
                    NetworkType.CELLULAR -> "Cellular"
                    NetworkType.ETHERNET -> "Ethernet"
                    NetworkType.NONE -> "None"
                    NetworkType.UNKNOWN -> "Unknow"
                }
            }

            // The parts are joined with spaces in a fixed order: app, device model, resolution,
            // network type, then language, timezone and OS version.
            return "$app DeviceModel/$device Resolution/${Environment.device.resolution.width}" +
                    "${Environment.device.resolution.height} NetType/${network} Lang/$system"
        }


    /**
     * 生成带校验码的时间戳
     * 格式：10位秒 + "." + 2位随机数 + 2位校验码
     * 校验码基于 秒(10位加权)、随机数(2位权重 [3,7])、常数(88) 求和，乘以31后模100生成
     *
     * @param timestampSeconds 时间戳（单位为秒）
     * @return 带校验码的时间戳字符串
     */
    fun msTimestamp(timestampSeconds: Long): String {
        // Two random digits follow the seconds in the result and also feed the checksum.
        val milliseconds = (0..99).random().coerceIn(0, 99)
        // Seconds with fewer than 10 digits get leading zeros; longer values are kept whole.
        val seconds13digit = timestampSeconds.toString().padStart(10, '0')

        val weights = intArrayOf()
        var sum = 0
        seconds13digit.forEachIndexed { index, c ->
            if (index < weights.size) sum += (c - '0') * weights[index]
        }
        val milliseconds2digit = milliseconds.toString().padStart(2, '0')
        var milliseconds2digitWeightIndexSum = 0

        // The two random digits are weighted 3 and 7, so for 42 they add 4*3 + 2*7 = 26 to the
        // sum.
        val weightsArray = intArrayOf(3, 7)

        milliseconds2digit.forEach { c ->
            if (milliseconds2digitWeightIndexSum < weightsArray.size) {
                val w = weightsArray[milliseconds2digitWeightIndexSum]
                sum += (c - '0') * w
            }
            milliseconds2digitWeightIndexSum++
        }

        // After adding 88 and multiplying by 31, the last two digits of the sum, zero-padded, form
        // the checksum. A sum of 26 becomes (26 + 88) * 31 = 3534, which gives 34.
        sum += 88
        sum *= 31

        val checksum = (sum % 100).toString().padStart(2, '0')

        // The result is the padded seconds, a dot, the two random digits, then the two checksum
        // digits; random 42 with checksum 34 ends in .4234.
        return "$seconds13digit.$milliseconds2digit$checksum"
    }


    /**
     * HMAC-SHA256计算认证签名
     * 格式：HMAC_SHA256(sole_identity | timestampSeconds | nonce, SecretKey.SIGN)
     *
     * @param soleIdentity 设备唯一标识
     * @param timestampSeconds 时间戳（秒）
     * @param nonce 随机字符串
     * @return 签名字符串
     */
    fun sign(soleIdentity: String, timestampSeconds: Long, nonce: String): String {
        // The fields are joined with | in a fixed order, so changing the order or the separator
        // changes the resulting signature.
        val signData = "$soleIdentity|$timestampSeconds|$nonce"
        return Utils.crypto.hmacSha256(signData, SecretKey.SIGN)
    }


    /**
     * 解密响应数据
     *
     * @param data 加密的响应数据
     * @return 解密的响应数据
     */
    fun decryptResponseData(data: String): String? {
        // The result of Utils.crypto is passed straight through, so a null from it reaches the
        // caller.
        return Utils.crypto.decryptAesGcm(data, SecretKey.DECRYPTED, 16, 128)
    }


    /**
     * 密钥管理对象
     *
     * 提供三组密钥的访问，每组密钥与 MASK 异或混淆后存储。
     * 所有密钥均延迟初始化，首次访问时解密。
     */
    private object SecretKey {

        private val MASK = "anymore".encodeToByteArray()

        /**
         * XOR is its own inverse, so each byte is restored by XOR with the mask byte at the same
         * index modulo the mask length, then decoded as UTF-8.
         */
        private fun buffer(data: ByteArray): String = ByteArray(data.size) { i ->
            (data[i].toInt() xor MASK[i % MASK.size].toInt()).toByte()
        }.decodeToString()

        /** 用于请求签名的密钥 */
        val SIGN: String by lazy {
            buffer(byteArrayOf())
        }

        /** 用于解密服务器响应数据的密钥 */
        val DECRYPTED: String by lazy {
            buffer(byteArrayOf())
        }

        /** 叶子证书公钥 */
        val LEAF_CERT: String by lazy {
            buffer(byteArrayOf())
        }
    }
}
