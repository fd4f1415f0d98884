/*
 * Keeps app lock state and the PIN in two files under a private no-backup directory. load and save
 * round-trip the state as key=value lines. savePin stores hex salt, a colon, then hex digest,
 * using a fresh 16-byte salt on each save, and verifyPin rehashes the candidate with that stored
 * salt. Every file access goes through storageFile, so when the directory can't be created,
 * callers get defaults or false instead of an exception.
 */
package com.syrolin.anymore.feature.settings.applock

import com.syrolin.lib.foundation.AppLog
import com.syrolin.platform.android.ContextProvider
import java.io.File
import java.security.MessageDigest
import java.security.SecureRandom

/**
 * App 锁本地持久化。PIN 只以随机盐 + SHA-256 的派生值保存，不保存明文；状态与 PIN 分文件保存。
 */
internal object AppLockPersistence {
    private const val directoryName = "AppLock"
    private const val stateFileName = "state.v1"
    private const val pinFileName = "pin.v2"

    fun load(): AppLockSnapshot {
        // A missing or empty state file means lock off, biometry off, no failures and no lockout.
        val text = readText(stateFileName) ?: return AppLockSnapshot(false, false, 0, 0L)
        val values = text.lineSequence().mapNotNull { line ->
            val index = line.indexOf('=')
            // Lines with no '=' or a leading '=' are dropped, and a repeated key keeps its last
            // value; for example, "failed=3" becomes ("failed", "3").
            if (index <= 0) null else line.substring(0, index) to line.substring(index + 1)
        }.toMap()
        return AppLockSnapshot(
            enabled = values["enabled"] == "1",
            biometryEnabled = values["biometry"] == "1",
            failedAttempts = values["failed"]?.toIntOrNull() ?: 0,
            lockoutUntilMillis = values["lockout"]?.toLongOrNull() ?: 0L,
        )
    }

    fun save(snapshot: AppLockSnapshot) {
        writeText(stateFileName, buildString {
            append("enabled=").append(if (snapshot.enabled) "1" else "0").append('\n')
            append("biometry=").append(if (snapshot.biometryEnabled) "1" else "0").append('\n')
            append("failed=").append(snapshot.failedAttempts).append('\n')
            append("lockout=").append(snapshot.lockoutUntilMillis).append('\n')
        })
    }

    /**
     * An empty PIN file counts as no PIN, because readText turns empty content into null.
     */
    fun hasPin(): Boolean = !readText(pinFileName).isNullOrEmpty()

    fun savePin(pin: String): Boolean {
        if (!AppLockPinValidator.isValid(pin)) return false
        val salt = randomSalt()
        val digest = hash(pin, salt)
        return writeText(pinFileName, "${salt.toHex()}:${digest.toHex()}")
    }

    fun verifyPin(pin: String): Boolean {
        // limit = 2 puts everything after the first colon into the digest part, so extra colons
        // make hex parsing fail.
        val stored = readText(pinFileName)?.split(':', limit = 2) ?: return false
        if (stored.size != 2) return false
        val salt = stored[0].hexToBytes() ?: return false
        val expected = stored[1].hexToBytes() ?: return false
        // isEqual compares the whole array rather than stopping at the first differing byte.
        return MessageDigest.isEqual(hash(pin, salt), expected)
    }

    fun deletePin() {
        storageFile(pinFileName)?.delete()
    }

    private fun randomSalt(): ByteArray = ByteArray(16).also { SecureRandom().nextBytes(it) }

    private fun hash(pin: String, salt: ByteArray): ByteArray =
        MessageDigest.getInstance("SHA-256").run {
            update(salt)
            update(pin.encodeToByteArray())
            digest()
        }

    private fun readText(name: String): String? {
        val file = storageFile(name) ?: return null
        return if (file.isFile) file.readText().ifEmpty { null } else null
    }

    private fun writeText(name: String, value: String): Boolean {
        val file = storageFile(name) ?: return false
        return try {
            // The value goes to a sibling .tmp file first and is then moved over the target; if
            // renaming fails, it is copied and the temporary file removed.
            val temporary = File(file.parentFile, "$name.tmp")
            temporary.writeText(value)
            // An existing target that can't be deleted makes the write report false.
            if (file.exists() && !file.delete()) return false
            if (!temporary.renameTo(file)) {
                temporary.copyTo(file, overwrite = true)
                temporary.delete()
            }
            true
        } catch (error: Exception) {
            AppLog.e("feature-settings/AppLock", "write $name failed: ${error.message}")
            false
        }
    }

    private fun storageFile(name: String): File? = try {
        // noBackupFilesDir is excluded from Android automatic backup, so the lock data stays on
        // this device.
        val directory = File(ContextProvider.context.noBackupFilesDir, directoryName)
        if (!directory.exists() && !directory.mkdirs()) null else File(directory, name)
    } catch (error: Exception) {
        AppLog.e("feature-settings/AppLock", "storage unavailable: ${error.message}")
        null
    }
}

/**
 * Masking to 0..255 makes negative bytes print as two digits, e.g. -1 becomes "ff".
 */
private fun ByteArray.toHex(): String = joinToString("") { (it.toInt() and 0xff).toString(16).padStart(2, '0') }

// Null for an odd length or a non-hex digit, so a damaged file fails verification.
private fun String.hexToBytes(): ByteArray? {
    if (length % 2 != 0) return null
    // The return inside the initializer exits hexToBytes itself; for example, "0aff" gives bytes
    // 10 and -1.
    return ByteArray(length / 2) { i -> substring(2 * i, 2 * i + 2).toIntOrNull(16)?.toByte() ?: return null }
}
