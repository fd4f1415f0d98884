/*
 * Builds and edits an immutable DirectoryNode tree and converts between directory path forms. The
 * tree helpers compare path strings exactly, so a lookup or update only hits when both sides use
 * the same form. Every path helper here first normalizes to a leading and trailing slash.
 */
package com.syrolin.anymore.feature.file.store.ui.store

fun createRootDirectoryNode() = DirectoryNode(
    path = "/",
    name = "",
    isExpanded = true,
    isSelected = true,
)

/**
 * This is a depth-first, pre-order search that returns the first node whose path matches, or null.
 */
fun DirectoryNode.findNode(path: String): DirectoryNode? {
    if (this.path == path) return this
    children.forEach { child ->
        child.findNode(path)?.let { return it }
    }
    return null
}

/**
 * Copies every node on the way down even when nothing matches; a matching node is replaced by
 * transform and its subtree is not searched further.
 */
fun DirectoryNode.updateNode(path: String, transform: (DirectoryNode) -> DirectoryNode): DirectoryNode {
    return if (this.path == path) {
        transform(this)
    } else {
        copy(children = children.map { it.updateNode(path, transform) })
    }
}

fun DirectoryNode.clearSelection(): DirectoryNode {
    return copy(
        isSelected = false,
        children = children.map { it.clearSelection() },
    )
}

/**
 * For example, " a/b " becomes "/a/b/", and a blank input becomes root.
 */
fun normalizeDirectoryPath(path: String): String {
    if (path.isBlank() || path == "/") return "/"
    val normalized = path.trim().let { if (it.startsWith("/")) it else "/$it" }
    return if (normalized.endsWith("/")) normalized else "$normalized/"
}

fun parentDirectoryPath(path: String): String {
    val normalized = normalizeDirectoryPath(path)
    if (normalized == "/") return "/"
    val withoutTrailing = normalized.trimEnd('/')
    val lastSlashIndex = withoutTrailing.lastIndexOf('/')
    // For "/a/b/", trimming gives "/a/b" and the last slash is at 2, so the result is "/a/"; for
    // "/a/", the last slash is at 0, so the result is root.
    return if (lastSlashIndex <= 0) "/" else withoutTrailing.substring(0, lastSlashIndex + 1)
}

/**
 * For example, "/a/b" gives root, then ("/a/", "a"), then ("/a/b/", "b"); root always comes first
 * with an empty label.
 */
fun buildBreadcrumb(path: String): List<BreadcrumbItem> {
    val normalized = normalizeDirectoryPath(path)
    if (normalized == "/") {
        return listOf(BreadcrumbItem("/", ""))
    }
    val segments = normalized.trim('/').split('/').filter { it.isNotBlank() }
    var current = "/"
    val items = mutableListOf(BreadcrumbItem("/", ""))
    segments.forEach { name ->
        current = normalizeDirectoryPath(current + name)
        items += BreadcrumbItem(current, name)
    }
    return items
}

fun folderNameFromPath(path: String): String {
    val normalized = normalizeDirectoryPath(path)
    if (normalized == "/") return ""
    return normalized.trim('/').substringAfterLast('/')
}

/**
 * File paths have no trailing slash, so ("a", "f.txt") gives "/a/f.txt".
 */
fun buildFullPath(dir: String, fileName: String): String {
    val normalizedDir = normalizeDirectoryPath(dir)
    return if (normalizedDir == "/") {
        "/$fileName"
    } else {
        val trimmedDir = normalizedDir.trimEnd('/')
        "$trimmedDir/$fileName"
    }
}
