package com.syrolin.anymore.feature.account.ui.settings.avatar

object AvatarFormats {
    val supportedExtensions: Set<String> = setOf("jpg", "jpeg", "png", "webp")

    /** Extensions passed to the platform file picker. */
    val pickerExtensions: List<String> = listOf("jpg", "jpeg", "png", "webp")

    /**
     * Resolves a lowercase, dot-less extension from a picked file's [displayName], falling
     * back to the last path segment of [absolutePath] without any query. Returns `null` when
     * neither yields one.
     */
    fun resolveExtension(displayName: String?, absolutePath: String): String? =
        extensionOf(displayName) ?: extensionOf(absolutePath.substringAfterLast('/').substringAfterLast('\\').substringBefore('?'))

    fun isSupported(extension: String?): Boolean {
        // Trimming and lowercasing let " JPG" match. Null becomes empty and is therefore
        // unsupported.
        val lower = extension?.lowercase()?.trim().orEmpty()
        return lower in supportedExtensions
    }

    fun formatLabel(extension: String?): String {
        val lower = extension?.lowercase()?.trim().orEmpty()
        if (lower.isEmpty()) return "FILE"
        return when (lower) {
            "jpeg" -> "JPG"
            else -> lower.uppercase()
        }
    }

    fun isPng(extension: String): Boolean = extension.equals("png", ignoreCase = true)

    fun isJpeg(extension: String): Boolean =
        extension.equals("jpg", ignoreCase = true) || extension.equals("jpeg", ignoreCase = true)

    fun isWebp(extension: String): Boolean = extension.equals("webp", ignoreCase = true)

    private fun extensionOf(name: String?): String? {
        if (name.isNullOrBlank()) return null
        val fileName = name.substringAfterLast('/').substringAfterLast('\\')
        val dot = fileName.lastIndexOf('.')
        // A leading dot (".png"), no dot, or a trailing dot yields no extension.
        if (dot <= 0 || dot >= fileName.length - 1) return null
        return fileName.substring(dot + 1).lowercase()
    }
}
