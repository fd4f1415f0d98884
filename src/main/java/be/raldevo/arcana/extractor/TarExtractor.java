package be.raldevo.arcana.extractor;

import be.raldevo.arcana.ArcanaEntry;
import be.raldevo.arcana.ArcanaFormat;
import be.raldevo.arcana.formats.tar.TarEntry;
import be.raldevo.arcana.formats.tar.TarInputStream;
import be.raldevo.arcana.util.ExtractionGuard;
import be.raldevo.arcana.util.IOHelper;
import be.raldevo.arcana.util.ReadAheadInputStream;
import be.raldevo.arcana.util.SafePathBuilder;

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
 * Extracts or lists a plain tar archive; the compressed tar variants hand their decompressed
 * stream to {@link #extractFrom}.
 */
public class TarExtractor implements ArchiveExtractor {

    @Override
    public void extract(File source, File destination) throws IOException {
        try (InputStream in = new BufferedInputStream(new FileInputStream(source), 65536)) {
            extract(in, destination);
        }
    }

    @Override
    public void extract(InputStream source, File destination) throws IOException {
        IOHelper.mkdirs(destination);
        try (TarInputStream tarIn = new TarInputStream(source)) {
            extractFrom(tarIn, destination);
        }
    }

    /**
     * Writes directories and regular files; links and special files are skipped, so nothing
     * outside the destination can be reached through them.
     */
    void extractFrom(TarInputStream tarIn, File destination) throws IOException {
        TarEntry entry;
        while ((entry = tarIn.getNextTarEntry()) != null) {
            File file = SafePathBuilder.buildSafePath(destination, entry.getName());
            if (entry.isDirectory()) {
                IOHelper.mkdirs(file);
                continue;
            }
            if (!entry.isFile()) {
                continue;
            }
            IOHelper.mkdirs(file.getParentFile());
            try (OutputStream out = new BufferedOutputStream(ExtractionGuard.open(file), 65536)) {
                ReadAheadInputStream.copy(tarIn, out);
            }
            file.setLastModified(entry.getModTime().getTime());
        }
    }

    @Override
    public List<ArcanaEntry> list(File source) throws IOException {
        List<ArcanaEntry> entries = new ArrayList<>();
        try (TarInputStream tarIn = new TarInputStream(new BufferedInputStream(new FileInputStream(source), 65536))) {
            TarEntry entry;
            while ((entry = tarIn.getNextTarEntry()) != null) {
                entries.add(new ArcanaEntry.Builder(entry.getName())
                        .uncompressedSize(entry.getSize())
                        .lastModifiedTime(entry.getModTime().getTime() / 1000)
                        .directory(entry.isDirectory())
                        .format(ArcanaFormat.TAR)
                        .build());
            }
        }
        return entries;
    }

    @Override
    public boolean supportsStream() {
        return true;
    }
}
