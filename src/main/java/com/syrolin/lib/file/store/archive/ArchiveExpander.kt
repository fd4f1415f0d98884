/*
 * Decides whether an archive, and every archive nested inside it, can be fully expanded without a
 * password and within shared byte, file-count and depth limits. scan identifies the top file, then
 * scanTree lists the entries, extracts them into a fresh temporary directory, identifies each
 * extracted regular file and recurses into those recognized as archives. A single Budget is passed
 * through the whole recursion, so its limits count totals across all levels. Outcomes travel as
 * two private exceptions: ExpandBlocked becomes Encrypted, and NotAnArchive marks an executable
 * with no archive in it. Library calls run inside quiet, which temporarily swaps the process-wide
 * System.out for a filter that drops progress lines.
 */
package com.syrolin.lib.file.store.archive

import be.raldevo.arcana.Arcana
import be.raldevo.arcana.exceptions.ArcanaEncryptedException
import be.raldevo.arcana.exceptions.ArcanaUnsupportedFormatException
import be.raldevo.arcana.formats.rar.rar4.Rar4Extractor
import be.raldevo.arcana.formats.rar.rar5.Rar5Extractor
import be.raldevo.arcana.util.ExtractionLimits
import com.syrolin.lib.foundation.AppLog
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.OutputStream
import java.io.PrintStream
import java.nio.file.Files
import java.nio.file.LinkOption
import java.util.Comparator
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger

/**
 * Recursively expands an archive into temporary directories and decides
 * whether its whole tree can be read without a password and within the limits.
 */
object ArchiveExpander {

    private const val TAG = "lib-file-store/ArchiveExpander"

    /** 整个嵌套遍历共享的解压字节上限 */
    private const val MAX_BYTES: Long = 16L * 1024L * 1024L * 1024L

    /** 整个嵌套遍历共享的文件数上限，以及嵌套层数上限 */
    private const val MAX_FILES: Int = 200_000
    /**
     * The top file is scanned at depth 0 and scanTree rejects depth 32, so a top archive plus 31
     * levels nested inside it can be expanded.
     */
    private const val MAX_DEPTH: Int = 32

    /**
     * These are static library settings, so they hold for the whole process and not only for calls
     * made here.
     */
    init {
        // These run once, at first use of this object.
        Rar4Extractor.showProgress = false
        Rar5Extractor.showProgress = false
        ExtractionLimits.maxTotalBytes = MAX_BYTES
    }

    /**
     * Guards the counter check together with the System.out swap and savedOut, so two threads
     * cannot both install or restore the stream.
     */
    private val quietLock = Any()

    // 嵌套的静默调用计数；只有最外层才替换和恢复全局 stdout。
    private val quietDepth = AtomicInteger(0)
    /**
     * The stream that was current when the outermost quiet began; it is put back when the count
     * returns to zero.
     */
    private var savedOut: PrintStream? = null

    /**
     * Returns [ArchiveInspectResult.NotArchive] for a non-archive,
     * [ArchiveInspectResult.Clean] when the whole tree could be expanded,
     * [ArchiveInspectResult.Encrypted] when expansion was blocked, and
     * [ArchiveInspectResult.Undetermined] when the file could not be identified.
     */
    fun scan(file: File, isActive: () -> Boolean): ArchiveInspectResult {
        // Any failure of identification other than cancellation gives Undetermined with no format.
        val top = try {
            recognize(file)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return ArchiveInspectResult.Undetermined(null, e.message.orEmpty())
        }

        // null covers non-regular files and files that are neither archives nor carry a recognized
        // embedded payload.
        if (top == null) return ArchiveInspectResult.NotArchive

        return try {
            val budget = Budget(isActive)
            // sfxProbe is true only for an executable with no recognized embedded payload, whose
            // format is then OTHER.
            scanTree(file, depth = 0, budget = budget, sfxProbe = top.sfx)
            ArchiveInspectResult.Clean(top.format)
        } catch (e: CancellationException) {
            throw e
        } catch (e: NotAnArchive) {
            // A `.exe` that is not an archive is not Blocked.
            ArchiveInspectResult.NotArchive
        } catch (e: ExpandBlocked) {
            // Every block reason, whether a password, a limit or an unreadable entry, is reported
            // as Encrypted; the reason itself only reaches the debug log.
            AppLog.d(TAG, "拦截 ${file.name}: ${e.message}")
            ArchiveInspectResult.Encrypted(top.format)
        }
    }

    /**
     * Because one instance spans the recursion, 150,000 files at the top plus 60,000 in a nested
     * archive make 210,000, which exceeds 200,000 and blocks.
     */
    private class Budget(private val isActive: () -> Boolean) {
        private var files = 0
        private var written = 0L

        fun ensureActive() {
            if (!isActive()) throw CancellationException("检测已取消")
        }

        fun addFiles(count: Int) {
            files += count
            if (files > MAX_FILES) throw ExpandBlocked("文件数超过 $MAX_FILES")
        }

        fun addBytes(count: Long) {
            // A negative count is ignored rather than subtracted from the total.
            if (count < 0) return
            written += count
            if (written > MAX_BYTES) throw ExpandBlocked("解压体积超过上限")
        }
    }

    private fun scanTree(
        file: File,
        depth: Int,
        budget: Budget,
        sfxProbe: Boolean,
    ) {
        budget.ensureActive()
        if (depth >= MAX_DEPTH) throw ExpandBlocked("嵌套超过 $MAX_DEPTH 层")

        // Each level gets its own scratch directory, deleted only after its children are scanned,
        // so the directories of all open levels exist at once.
        val scratch = Files.createTempDirectory("archive-expand-").toFile()
        try {
            // For an SFX probe, an unsupported format means a plain executable.
            val entries = try {
                quiet { Arcana.listEntries(file) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: ArcanaUnsupportedFormatException) {
                if (sfxProbe) throw NotAnArchive()
                throw ExpandBlocked(blockReason(e))
            }
            // Any encrypted entry blocks before anything is extracted.
            if (entries.any { it.isEncrypted }) {
                throw ExpandBlocked("需要密码")
            }
            // Only non-directory entries count, and they are counted from the listing, so an
            // oversized listing is rejected before extraction writes anything.
            budget.addFiles(entries.count { !it.isDirectory })

            quiet { Arcana.extractTo(file, scratch) }

            // The regular-file test does not follow links, so a symbolic link is neither counted
            // nor scanned.
            Files.walk(scratch.toPath()).use { paths ->
                paths
                    .filter { Files.isRegularFile(it, LinkOption.NOFOLLOW_LINKS) }
                    .forEach { candidatePath ->
                        budget.ensureActive()

                        val candidate = candidatePath.toFile()
                        // Bytes are counted from each extracted file's size on disk.
                        budget.addBytes(candidate.length())

                        // A file that cannot be identified blocks the scan.
                        val nested = try {
                            recognize(candidate)
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            throw ExpandBlocked(blockReason(e))
                        }
                        if (nested != null) {
                            // A nested executable that turns out to hold no archive is skipped,
                            // and the walk continues with the next file.
                            try {
                                scanTree(
                                    candidate,
                                    depth + 1,
                                    budget,
                                    nested.sfx,
                                )
                            } catch (e: NotAnArchive) {
                                // Ignore only a nested `.exe` that is not an
                                // archive.
                                if (!nested.sfx) {
                                    throw ExpandBlocked("无法展开 ${candidate.name}")
                                }
                            }
                        }
                    }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: NotAnArchive) {
            throw e
        } catch (e: ExpandBlocked) {
            throw e
        } catch (e: Exception) {
            // Any other failure blocks, for example an extraction error; the exceptions above pass
            // through unchanged.
            if (sfxProbe && e is ArcanaUnsupportedFormatException) {
                throw NotAnArchive()
            }
            throw ExpandBlocked(blockReason(e))
        } finally {
            // Runs on success and on every exception, so each scratch directory is removed.
            deleteTree(scratch)
        }
    }

    private class Recognized(val format: ArchiveFormat, val sfx: Boolean)

    /**
     * Identifies [file] as an archive, an executable that may carry an
     * embedded archive (SFX), or another file that may still carry one.
     */
    private fun recognize(file: File): Recognized? {
        /**
         * A directory or missing path gives null; exceptions from identify propagate to the
         * caller.
         */
        if (!file.isFile) return null

        val identification = Arcana.identify(file)

        /**
         * An executable with an embedded ZIP found returns ZIP with sfx false, so a later failure
         * to list it blocks the scan instead of being ignored.
         */
        return when (identification.category) {
            "archive" -> Recognized(
                format = toFormat(identification.type),
                sfx = false,
            )
            "executable" -> recognizeEmbedded(file)
                ?: Recognized(format = ArchiveFormat.OTHER, sfx = true)
            else -> recognizeEmbedded(file)
        }
    }

    /** Looks for the first carved payload with a known archive format. */
    private fun recognizeEmbedded(file: File): Recognized? {
        // Any failure of carving means no embedded archive rather than an error.
        val items = try {
            quiet { Arcana.scanEmbedded(file) }
        } catch (e: Exception) {
            return null
        }

        // Skip unknown and padding regions.
        for (item in items) {
            if (item.isUnknown || item.isPadding) continue
            // The first known item wins: for [padding, unknown, "ZIP"], the lowercased "zip" maps
            // to ZIP.
            val format = formatFromCarveType(item.type) ?: continue
            return Recognized(format = format, sfx = false)
        }
        return null
    }

    /**
     * The match ignores case and accepts two spellings for 7z and zstd; anything else gives null,
     * so the item is skipped.
     */
    private fun formatFromCarveType(type: String): ArchiveFormat? =
        when (type.lowercase(Locale.ROOT)) {
            "7-zip", "7z" -> ArchiveFormat.SEVEN_ZIP
            "arj" -> ArchiveFormat.ARJ
            "rar" -> ArchiveFormat.RAR
            "zip" -> ArchiveFormat.ZIP
            "zstd", "zstandard" -> ArchiveFormat.ZSTD
            "lz4" -> ArchiveFormat.LZ4
            "xz" -> ArchiveFormat.XZ
            "gzip" -> ArchiveFormat.GZIP
            "bzip2" -> ArchiveFormat.BZIP2
            "tar" -> ArchiveFormat.TAR
            else -> null
        }

    /**
     * The match is exact and case-sensitive; an unmatched type is still treated as an archive,
     * with format OTHER.
     */
    private fun toFormat(type: String): ArchiveFormat =
        when (type) {
            "7-Zip" -> ArchiveFormat.SEVEN_ZIP
            "ARJ" -> ArchiveFormat.ARJ
            "RAR" -> ArchiveFormat.RAR
            "ZIP" -> ArchiveFormat.ZIP
            "Zstandard" -> ArchiveFormat.ZSTD
            "LZ4" -> ArchiveFormat.LZ4
            "XZ" -> ArchiveFormat.XZ
            "GZIP" -> ArchiveFormat.GZIP
            "bzip2" -> ArchiveFormat.BZIP2
            "TAR" -> ArchiveFormat.TAR
            else -> ArchiveFormat.OTHER
        }

    /**
     * Maps an error to a block reason, walking the cause chain for signs of
     * a password or encryption.
     */
    private fun blockReason(error: Throwable): String {
        // The first cause that is ArcanaEncryptedException, or whose message contains "password"
        // or "encrypt" in any case, decides; an exception wrapping one with the message "Wrong
        // password" gives the password reason.
        var cause: Throwable? = error
        while (cause != null) {
            if (cause is ArcanaEncryptedException) return "需要密码"
            val message = cause.message.orEmpty()
            if (
                message.contains("password", ignoreCase = true) ||
                message.contains("encrypt", ignoreCase = true)
            ) {
                return "需要密码"
            }
            cause = cause.cause
        }
        // Otherwise the outermost message is used, or the generic text when it is null.
        return error.message ?: "解压失败"
    }

    private fun deleteTree(root: File) {
        if (!root.exists()) return
        Files.walk(root.toPath()).use { paths ->
            paths.sorted(Comparator.reverseOrder()).forEach { path ->
                Files.deleteIfExists(path)
            }
        }
    }

    /**
     * Runs [block] with `System.out` filtered through [QuietOutput]. Nested and
     * concurrent calls share a single replacement of the global stream.
     */
    private fun <T> quiet(block: () -> T): T {
        enterQuiet()
        try {
            return block()
        } finally {
            // Restores the stream even when block throws.
            exitQuiet()
        }
    }

    private fun enterQuiet() =
        synchronized(quietLock) {
            // Only the transition from zero swaps the stream; nested or concurrent callers just
            // increment, and meanwhile output from every thread is filtered.
            if (quietDepth.getAndIncrement() == 0) {
                val original = System.out
                savedOut = original
                System.setOut(
                    PrintStream(QuietOutput(original), true),
                )
            }
        }

    private fun exitQuiet() =
        synchronized(quietLock) {
            // Only the last exit restores the saved stream.
            if (quietDepth.decrementAndGet() == 0) {
                savedOut?.let(System::setOut)
                savedOut = null
            }
        }

    /** Drops progress lines: any line containing `\r` or starting with `[====`. */
    private class QuietOutput(
        private val delegate: OutputStream,
    ) : OutputStream() {
        /**
         * Holds the bytes of the current line since the last carriage return or newline.
         */
        private val pending = ByteArrayOutputStream()
        private var sawCarriageReturn = false

        /**
         * For "50%\r100%\n", the \r discards "50%" and marks the line, so "100%" is dropped at \n;
         * "done\n" is forwarded. A trailing fragment without \n stays buffered.
         */
        override fun write(b: Int) {
            when (b) {
                '\r'.code -> {
                    pending.reset()
                    sawCarriageReturn = true
                }
                '\n'.code -> {
                    val line = pending.toByteArray()
                    pending.reset()
                    val quiet =
                        sawCarriageReturn ||
                            line.decodeToString().startsWith("[====")
                    sawCarriageReturn = false
                    if (!quiet) {
                        delegate.write(line)
                        delegate.write('\n'.code)
                        delegate.flush()
                    }
                }
                else -> pending.write(b)
            }
        }

        override fun write(b: ByteArray, off: Int, len: Int) {
            // Masking keeps each byte in 0..255 (byte -1 becomes 255), and every byte goes through
            // the single-byte write so line handling stays in one place.
            for (i in off until off + len) write(b[i].toInt() and 0xFF)
        }
    }

    /** Signals that an SFX probe found no archive. */
    private class NotAnArchive : RuntimeException()

    /** Stops the scan with the reason it was blocked. */
    private class ExpandBlocked(message: String) : RuntimeException(message)
}
