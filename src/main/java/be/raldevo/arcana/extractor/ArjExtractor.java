package be.raldevo.arcana.extractor;

import be.raldevo.arcana.ArcanaEntry;
import be.raldevo.arcana.ArcanaFormat;
import be.raldevo.arcana.exceptions.ArcanaUnsupportedFormatException;
import be.raldevo.arcana.util.ExtractionGuard;
import be.raldevo.arcana.util.IOHelper;
import be.raldevo.arcana.util.NativeSevenZip;
import be.raldevo.arcana.util.ReadAheadInputStream;
import be.raldevo.arcana.util.SafePathBuilder;
import net.sf.sevenzipjbinding.ArchiveFormat;
import org.apache.commons.compress.archivers.ArchiveException;
import org.apache.commons.compress.archivers.arj.ArjArchiveEntry;
import org.apache.commons.compress.archivers.arj.ArjArchiveInputStream;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists ARJ archives through commons-compress, which reports a garbled (password protected)
 * archive as unsupported, and extracts a file through 7-Zip-JBinding. From a stream only stored
 * entries are extracted: commons-compress reads no ARJ compression method, so a compressed entry
 * is reported as unsupported there.
 */
public class ArjExtractor implements ArchiveExtractor {

    @Override
    public void extract(File source, File destination) throws IOException {
        NativeSevenZip.extract(source, destination, ArchiveFormat.ARJ);
    }

    @Override
    public void extract(InputStream source, File destination) throws IOException {
        IOHelper.mkdirs(destination);
        try (ArjArchiveInputStream arj = open(source)) {
            ArjArchiveEntry entry;
            while ((entry = arj.getNextEntry()) != null) {
                File file = SafePathBuilder.buildSafePath(destination, entry.getName());
                if (entry.isDirectory()) {
                    IOHelper.mkdirs(file);
                    continue;
                }
                if (!arj.canReadEntryData(entry)) {
                    throw new ArcanaUnsupportedFormatException("ARJ entry " + entry.getName() + " is compressed: not supported");
                }
                IOHelper.mkdirs(file.getParentFile());
                try (OutputStream out = new BufferedOutputStream(ExtractionGuard.open(file), 65536)) {
                    ReadAheadInputStream.copy(arj, out);
                }
            }
        }
    }

    @Override
    public List<ArcanaEntry> list(File source) throws IOException {
        List<ArcanaEntry> result = new ArrayList<>();
        try (ArjArchiveInputStream arj = open(new BufferedInputStream(new FileInputStream(source), 65536))) {
            ArjArchiveEntry entry;
            while ((entry = arj.getNextEntry()) != null) {
                result.add(new ArcanaEntry.Builder(entry.getName())
                        .uncompressedSize(entry.getSize())
                        .lastModifiedTime(entry.getLastModifiedDate().getTime() / 1000)
                        .directory(entry.isDirectory())
                        .format(ArcanaFormat.ARJ)
                        .build());
            }
        }
        return result;
    }

    @Override
    public boolean supportsStream() {
        return true;
    }

    private static ArjArchiveInputStream open(InputStream in) throws IOException {
        try {
            return new ArjArchiveInputStream(in);
        } catch (ArchiveException e) {
            in.close();
            throw new ArcanaUnsupportedFormatException("ARJ archive: " + e.getMessage(), e);
        }
    }
}
