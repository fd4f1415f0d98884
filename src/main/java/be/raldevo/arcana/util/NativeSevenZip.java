package be.raldevo.arcana.util;

import be.raldevo.arcana.exceptions.ArcanaCorruptedException;
import net.sf.sevenzipjbinding.ArchiveFormat;
import net.sf.sevenzipjbinding.ExtractOperationResult;
import net.sf.sevenzipjbinding.IInArchive;
import net.sf.sevenzipjbinding.SevenZip;
import net.sf.sevenzipjbinding.SevenZipException;
import net.sf.sevenzipjbinding.impl.RandomAccessFileInStream;
import net.sf.sevenzipjbinding.simple.ISimpleInArchiveItem;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;

/**
 * Reads the formats and methods decompressed nowhere else here (RAR 5, compressed ARJ entries,
 * compressed WIM images) through 7-Zip-JBinding, whose native library for the machine comes from
 * its platform jar on the class path.
 */
public final class NativeSevenZip {

    private NativeSevenZip() {
    }

    /** Opens {@code file} as {@code format}, from its start; closing the archive leaves the file open. */
    public static IInArchive open(RandomAccessFile file, ArchiveFormat format) throws IOException {
        file.seek(0);
        return SevenZip.openInArchive(format, new RandomAccessFileInStream(file));
    }

    /** Writes every entry of {@code source} under {@code destination}, creating it first. */
    public static void extract(File source, File destination, ArchiveFormat format) throws IOException {
        IOHelper.mkdirs(destination);
        try (RandomAccessFile file = new RandomAccessFile(source, "r");
             IInArchive archive = open(file, format)) {
            for (ISimpleInArchiveItem item : archive.getSimpleInterface().getArchiveItems()) {
                File target = SafePathBuilder.buildSafePath(destination, item.getPath());
                if (item.isFolder()) {
                    IOHelper.mkdirs(target);
                    continue;
                }
                IOHelper.mkdirs(target.getParentFile());
                try (OutputStream out = new BufferedOutputStream(ExtractionGuard.open(target), 65536)) {
                    copy(archive, item.getItemIndex(), out);
                }
            }
        }
    }

    /** Decompresses the item at {@code index} into {@code out}. */
    public static void copy(IInArchive archive, int index, OutputStream out) throws IOException {
        ExtractOperationResult result = archive.extractSlow(index, data -> {
            try {
                out.write(data);
            } catch (IOException e) {
                throw new SevenZipException(e);
            }
            return data.length;
        });
        if (result != ExtractOperationResult.OK) {
            throw new ArcanaCorruptedException("Entry " + index + " could not be extracted: " + result);
        }
    }
}
