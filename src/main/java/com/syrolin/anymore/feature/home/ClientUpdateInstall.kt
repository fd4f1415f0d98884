package com.syrolin.anymore.feature.home

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.content.FileProvider
import anymore.feature_home.generated.resources.Res
import anymore.feature_home.generated.resources.install_download_failed
import anymore.feature_home.generated.resources.install_launch_failed
import anymore.feature_home.generated.resources.install_package_invalid
import anymore.feature_home.generated.resources.install_package_missing
import anymore.feature_home.generated.resources.install_package_missing_sha256
import com.syrolin.anymore.service.client.release.ClientUpdateDownloadWiring
import com.syrolin.anymore.service.client.release.domain.UpdateArtifact
import com.syrolin.lib.foundation.AppResult
import com.syrolin.platform.android.ContextProvider
import java.io.File
import java.security.MessageDigest
import org.jetbrains.compose.resources.getString

/**
 * 直装渠道的更新安装：先确认可安装未知来源应用，再把安装包下载到缓存目录、校验 sha256，
 * 最后交给系统安装器。
 */
internal suspend fun installClientUpdate(
    artifact: UpdateArtifact,
    releaseVersion: String,
    onProgress: (Float) -> Unit,
): InstallResult {
    val context = ContextProvider.context
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !context.packageManager.canRequestPackageInstalls()) {
        return InstallResult.NeedInstallPermission
    }
    val file = File(context.cacheDir, "client-update-$releaseVersion.apk")
    when (val result = ClientUpdateDownloadWiring.downloadArtifact(artifact, file.absolutePath, onProgress)) {
        is AppResult.Success -> Unit
        is AppResult.Failure, is AppResult.Exception -> return InstallResult.Failed(getString(Res.string.install_download_failed))
    }
    if (!file.isFile) return InstallResult.Failed(getString(Res.string.install_package_missing))
    if (artifact.sha256.isBlank()) return InstallResult.Failed(getString(Res.string.install_package_missing_sha256))
    val digest = MessageDigest.getInstance("SHA-256").digest(file.readBytes())
    val hex = digest.joinToString("") { "%02x".format(it) }
    if (!hex.equals(artifact.sha256.trim(), ignoreCase = true)) {
        return InstallResult.Failed(getString(Res.string.install_package_invalid))
    }
    val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
    val intent = Intent(Intent.ACTION_VIEW)
        .setDataAndType(uri, "application/vnd.android.package-archive")
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
    return runCatching { context.startActivity(intent) }
        .fold({ InstallResult.Success }, { InstallResult.Failed(getString(Res.string.install_launch_failed)) })
}

/** 打开本应用的“安装未知应用”系统设置页。 */
internal fun openInstallUnknownAppsSettings() {
    val context = ContextProvider.context
    val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:${context.packageName}"))
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}
