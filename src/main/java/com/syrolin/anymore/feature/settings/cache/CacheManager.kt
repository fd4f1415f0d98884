/*
 * Measures and clears regenerable storage, with all file work on the IO dispatcher. Both public
 * calls take their size figure from measuredRoots, which merges the app cache directories with
 * WebView's data roots. clearCache measures first, runs the image and WebView cleaners, empties
 * the cache directories, then measures again and reports the drop.
 */
package com.syrolin.anymore.feature.settings.cache

import com.syrolin.platform.android.ContextProvider
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 缓存管理：统计并清理三类可再生数据 —— Coil 图片缓存 / WebView 数据 / 应用缓存目录。
 */
object CacheManager {

    /** 全部缓存（图片 + WebView + 应用缓存目录）的总字节数。 */
    suspend fun getCacheSizeBytes(): Long = withContext(Dispatchers.IO) {
        totalDirectorySize(measuredRoots())
    }

    /**
     * 清空三类缓存，返回实际释放的字节数。文件删除在 IO 线程进行。
     */
    suspend fun clearCache(): Long = withContext(Dispatchers.IO) {
        // Measured before any cleaner runs, so the difference covers every cleanup step below.
        val sizeBefore = totalDirectorySize(measuredRoots())

        ImageCacheCleaner.clear()
        WebViewDataCleaner.clear()
        cacheRoots().forEach { clearDirectoryContents(it) }

        val sizeAfter = totalDirectorySize(measuredRoots())
        // 结果下限为 0，防负数。
        (sizeBefore - sizeAfter).coerceAtLeast(0L)
    }

    /** 应用缓存目录两条（内部 + 外部），按规范路径去重。 */
    private fun cacheRoots(): List<File> {
        val ctx = ContextProvider.context
        // externalCacheDir can be null, so listOfNotNull drops it; distinctBy keeps the first of
        // two entries resolving to the same canonical path.
        return listOfNotNull(ctx.cacheDir, ctx.externalCacheDir).distinctBy { it.canonicalPath }
    }

    /** 统计用根集合 = 应用缓存目录 + WebView 数据目录，按规范路径去重避免重复计入。 */
    private fun measuredRoots(): List<File> {
        val ctx = ContextProvider.context
        // Dedup stops a root that appears in both lists from being counted twice.
        return (cacheRoots() + WebViewDataCleaner.dataRoots(ctx)).distinctBy { it.canonicalPath }
    }

    /** 各目录下普通文件字节数之和；目录不存在计 0。 */
    private fun totalDirectorySize(directories: Collection<File>): Long =
        directories.sumOf { directorySize(it) }

    private fun directorySize(directory: File): Long {
        if (!directory.exists()) return 0L
        // Walks recursively and sums only regular files, so directory entries add nothing.
        return directory.walkTopDown()
            .filter { it.isFile }
            .sumOf { it.length() }
    }

    /** 删根目录下每个子项（目录递归删、文件直接删）；根目录本身保留以备重用。 */
    private fun clearDirectoryContents(directory: File) {
        if (!directory.exists()) return
        // A null listFiles result is skipped, and per-entry delete failures are ignored.
        directory.listFiles()?.forEach { it.deleteRecursively() }
    }
}
