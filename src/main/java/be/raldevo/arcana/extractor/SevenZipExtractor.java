package be.raldevo.arcana.extractor;

import be.raldevo.arcana.ArcanaEntry;
import be.raldevo.arcana.ArcanaFormat;
import be.raldevo.arcana.exceptions.ArcanaEncryptedException;
import be.raldevo.arcana.exceptions.ArcanaUnsupportedFormatException;
import be.raldevo.arcana.util.ExtractionGuard;
import be.raldevo.arcana.util.IOHelper;
import be.raldevo.arcana.util.SafePathBuilder;
import org.apache.commons.compress.PasswordRequiredException;
import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZFile;
import org.apache.commons.compress.archivers.sevenz.SevenZMethod;
import org.apache.commons.compress.archivers.sevenz.SevenZMethodConfiguration;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Extracts or lists 7-Zip archives through commons-compress. Encrypted headers fail on opening
 * with {@link ArcanaEncryptedException}; an entry is encrypted when one of its coders is AES.
 *
 * <p><b>Streaming is not supported.</b> The header at the end is read first.</p>
 */
public class SevenZipExtractor implements ArchiveExtractor {

    @Override
    public void extract(File source, File destination) throws IOException {
        IOHelper.mkdirs(destination);
        try (SevenZFile archive = open(source)) {
            byte[] buf = new byte[65536];
            SevenZArchiveEntry entry;
            while ((entry = archive.getNextEntry()) != null) {
                File file = SafePathBuilder.buildSafePath(destination, entry.getName());
                if (entry.isDirectory()) {
                    IOHelper.mkdirs(file);
                    continue;
                }
                if (entry.isAntiItem()) {
                    continue;
                }
                if (isEncrypted(entry)) {
                    throw new ArcanaEncryptedException("Encrypted 7-Zip entry: " + entry.getName());
                }
                IOHelper.mkdirs(file.getParentFile());
                try (OutputStream out = new BufferedOutputStream(ExtractionGuard.open(file), 65536)) {
                    int n;
                    while (entry.hasStream() && (n = archive.read(buf)) >= 0) {
                        out.write(buf, 0, n);
                    }
                }
                if (entry.getHasLastModifiedDate()) {
                    file.setLastModified(entry.getLastModifiedDate().getTime());
                }
            }
        }
    }

    @Override
    public void extract(InputStream source, File destination) throws IOException {
        throw new ArcanaUnsupportedFormatException(
                "7-Zip requires random file access - use extract(File,File).");
    }

    @Override
    public List<ArcanaEntry> list(File source) throws IOException {
        List<ArcanaEntry> result = new ArrayList<>();
        try (SevenZFile archive = open(source)) {
            // getNextEntry sets up each entry's coders without reading its data
            SevenZArchiveEntry entry;
            while ((entry = archive.getNextEntry()) != null) {
                result.add(new ArcanaEntry.Builder(entry.getName())
                        .uncompressedSize(entry.getSize())
                        .lastModifiedTime(entry.getHasLastModifiedDate() ? entry.getLastModifiedDate().getTime() / 1000 : 0)
                        .directory(entry.isDirectory())
                        .encrypted(isEncrypted(entry))
                        .format(ArcanaFormat.SEVEN_ZIP)
                        .build());
            }
        }
        return result;
    }

    @Override
    public boolean supportsStream() {
        return false;
    }

    private static SevenZFile open(File source) throws IOException {
        try {
            return SevenZFile.builder().setFile(source).get();
        } catch (PasswordRequiredException e) {
            throw new ArcanaEncryptedException("7-Zip archive with encrypted headers: " + source.getName(), e);
        }
    }

    private static boolean isEncrypted(SevenZArchiveEntry entry) {
        if (!entry.hasStream() || entry.getContentMethods() == null) {
            return false;
        }
        for (SevenZMethodConfiguration coder : entry.getContentMethods()) {
            if (coder.getMethod() == SevenZMethod.AES256SHA256) {
                return true;
            }
        }
        return false;
    }
}
