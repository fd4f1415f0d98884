package com.syrolin.lib.utils

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import no.synth.kmpzip.zip.ZipEntry
import no.synth.kmpzip.zip.ZipOutputStream

internal class AndroidCompress : CompressProtocol {
    override suspend fun compress(sourceAbsolutePath: String, archiveAbsolutePath: String): Boolean =
        withContext(Dispatchers.IO) {
            try {
                val sourceFile = File(sourceAbsolutePath)
                if (!sourceFile.exists()) return@withContext false

                val archiveFile = File(archiveAbsolutePath)
                archiveFile.parentFile?.takeIf { !it.exists() }?.let {
                    return@withContext false
                }

                FileOutputStream(archiveFile).use { fos ->
                    ZipOutputStream(fos).use { zos ->
                        addToZip(zos, sourceFile, sourceFile.name)
                    }
                }
                true
            } catch (_: Exception) {
                false
            }
        }

    override suspend fun decompress(archiveAbsolutePath: String, outputAbsolutePath: String, password: String?): Boolean =
        withContext(Dispatchers.IO) {
            val result = runCatching {
                decompressKmpZipArchive(archiveAbsolutePath, outputAbsolutePath, password)
            }
            result.getOrDefault(false)
        }

    internal fun addToZip(zipOutput: ZipOutputStream, file: File, entryName: String) {
        if (file.isDirectory) {
            val dirEntry = entryName.trimEnd('/') + "/"
            zipOutput.putNextEntry(ZipEntry(dirEntry))
            zipOutput.closeEntry()
            file.listFiles()?.forEach { child ->
                addToZip(zipOutput, child, dirEntry + child.name)
            }
        } else {
            zipOutput.putNextEntry(ZipEntry(entryName))
            FileInputStream(file).use { input ->
                copyJavaInputStream(input, zipOutput)
            }
            zipOutput.closeEntry()
        }
    }

    private fun copyJavaInputStream(input: InputStream, output: OutputStream) {
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        while (true) {
            val bytes = input.read(buffer)
            if (bytes == -1) break
            if (bytes > 0) output.write(buffer, 0, bytes)
        }
    }
}
