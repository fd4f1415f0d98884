package be.raldevo.arcana.extractor;

import be.raldevo.arcana.ArcanaEntry;
import be.raldevo.arcana.ArcanaFormat;
import be.raldevo.arcana.exceptions.ArcanaEncryptedException;
import be.raldevo.arcana.exceptions.ArcanaUnsupportedFormatException;
import be.raldevo.arcana.util.ExtractionGuard;
import be.raldevo.arcana.util.IOHelper;
import be.raldevo.arcana.util.ReadAheadInputStream;
import be.raldevo.arcana.util.SafePathBuilder;
import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipFile;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Extracts or lists ZIP archives (also with data in front, as in self-extracting files) through
 * commons-compress. An entry is encrypted when its general purpose flag says so (traditional
 * PKWARE and WinZip AES alike); its data is never read.
 *
 * <p><b>Streaming is not supported.</b> The central directory at the end is read first.</p>
 */
public class ZipExtractor implements ArchiveExtractor {

    @Override
    public void extract(File source, File destination) throws IOException {
        IOHelper.mkdirs(destination);
        try (ZipFile zip = ZipFile.builder().setFile(source).get()) {
            for (ZipArchiveEntry entry : Collections.list(zip.getEntriesInPhysicalOrder())) {
                File file = SafePathBuilder.buildSafePath(destination, entry.getName());
                if (entry.isDirectory()) {
                    IOHelper.mkdirs(file);
                    continue;
                }
                if (entry.getGeneralPurposeBit().usesEncryption()) {
                    throw new ArcanaEncryptedException("Encrypted ZIP entry: " + entry.getName());
                }
                if (entry.isUnixSymlink()) {
                    continue;
                }
                if (!zip.canReadEntryData(entry)) {
                    throw new ArcanaUnsupportedFormatException("ZIP entry " + entry.getName()
                            + " uses an unsupported compression method " + entry.getMethod());
                }
                IOHelper.mkdirs(file.getParentFile());
                try (InputStream in = zip.getInputStream(entry);
                     OutputStream out = new BufferedOutputStream(ExtractionGuard.open(file), 65536)) {
                    ReadAheadInputStream.copy(in, out);
                }
                if (entry.getTime() > 0) {
                    file.setLastModified(entry.getTime());
                }
            }
        }
    }

    @Override
    public void extract(InputStream source, File destination) throws IOException {
        throw new ArcanaUnsupportedFormatException(
                "ZIP requires random file access - use extract(File,File).");
    }

    @Override
    public List<ArcanaEntry> list(File source) throws IOException {
        List<ArcanaEntry> result = new ArrayList<>();
        try (ZipFile zip = ZipFile.builder().setFile(source).get()) {
            for (ZipArchiveEntry entry : Collections.list(zip.getEntriesInPhysicalOrder())) {
                result.add(new ArcanaEntry.Builder(entry.getName())
                        .compressedSize(entry.getCompressedSize())
                        .uncompressedSize(entry.getSize())
                        .lastModifiedTime(entry.getTime() / 1000)
                        .directory(entry.isDirectory())
                        .encrypted(entry.getGeneralPurposeBit().usesEncryption())
                        .format(ArcanaFormat.ZIP)
                        .build());
            }
        }
        return result;
    }

    @Override
    public boolean supportsStream() {
        return false;
    }
}
