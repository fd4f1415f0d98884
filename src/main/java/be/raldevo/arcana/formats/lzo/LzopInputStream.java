package be.raldevo.arcana.formats.lzo;

import be.raldevo.arcana.exceptions.ArcanaCorruptedException;
import be.raldevo.arcana.exceptions.ArcanaUnsupportedFormatException;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.zip.Adler32;
import java.util.zip.CRC32;
import java.util.zip.Checksum;

/**
 * lzop stream decompressor (LZO1X compression).
 * <p>
 * The lzop container is made of a header, a sequence of compressed blocks (each made of the
 * uncompressed size, the compressed size, optional checksums and the data itself), and a
 * loop-stop marker (block with size 0), possibly followed by another file.
 * <p>
 * The header checksums and the block checksums are verified.
 */
public final class LzopInputStream extends InputStream {

    /** The lzop magic bytes: 0x89 "LZO" 0x00 0x0D 0x0A 0x1A 0x0A. */
    private static final byte[] MAGIC = {(byte) 0x89, 'L', 'Z', 'O', 0x00, 0x0D, 0x0A, 0x1A, 0x0A};

    /** Sanity limit on a block size or the length of the extra header field. */
    private static final int MAX_BLOCK_SIZE = 64 * 1024 * 1024;

    /** Highest "version needed to extract" that is supported. */
    private static final int MAX_VERSION_NEEDED = 0x1040;

    private static final int F_ADLER32_D = 0x00000001;
    private static final int F_ADLER32_C = 0x00000002;
    private static final int F_H_FILTER = 0x00000800;
    private static final int F_H_EXTRA_FIELD = 0x00000040;
    private static final int F_MULTIPART = 0x00000400;
    private static final int F_H_CRC32 = 0x00001000;
    private static final int F_CRC32_D = 0x00000100;
    private static final int F_CRC32_C = 0x00000200;

    private final InputStream in;

    /** Method, level, mtime and name of the first file in the input. */
    private int method;
    private int level;
    private long mtime;
    private String name;

    /** Flags of the current file and the number of files decoded so far. */
    private int flags;
    private int members;

    private byte[] block = new byte[0];
    private int blockPos;
    private int blockLen;

    private boolean finished;
    private final byte[] one = new byte[1];

    /**
     * Creates a decompressor reading an lzop stream from the specified input stream.
     * The input stream should not be used for anything else until the decompressor is done.
     *
     * @param in the input stream reading an lzop file
     * @throws IOException in case of read problems or an invalid lzop header
     */
    public LzopInputStream(InputStream in) throws IOException {
        // The buffer supports the mark and reset in nextMemberHeader. The caller's stream is not
        // required to support them.
        this.in = new BufferedInputStream(in, 64 * 1024);
        byte[] magic = new byte[MAGIC.length];

        // A short read means the input holds fewer than 9 bytes. That is reported as a bad
        // signature rather than as a truncated file.
        if (readUpTo(magic) < magic.length || !Arrays.equals(magic, MAGIC)) {
            throw new ArcanaCorruptedException("Not an lzop file (bad signature)");
        }

        readHeader();
    }

    /** Returns the file name stored in the lzop header, if any. */
    public String getName() {
        return name;
    }

    /** Returns the modification time recorded in the lzop header. */
    public long getModificationTime() {
        return mtime;
    }

    public int getMethod() {
        return method;
    }

    public int getLevel() {
        return level;
    }

    /**
     * Reuses the single-byte buffer. The mask returns 0..255, so a 0xFF byte is not mistaken for
     * -1.
     */
    @Override
    public int read() throws IOException {
        if (read(one, 0, 1) < 0) {
            return -1;
        }
        return one[0] & 0xFF;
    }

    @Override
    public int read(byte[] buf, int offset, int len) throws IOException {
        // Returns 0 for a zero-length request even at end of stream, as the InputStream contract
        // asks.
        if (len == 0) {
            return 0;
        }

        // nextBlock only returns true with a non-empty block. Once finished is set, further calls
        // return -1 without touching the input.
        while (blockPos == blockLen) {
            if (finished || !nextBlock()) {
                finished = true;
                return -1;
            }
        }

        int n = Math.min(len, blockLen - blockPos);
        System.arraycopy(block, blockPos, buf, offset, n);
        blockPos += n;
        return n;
    }

    /** Parses a file header; also used for the header of any further member of the input. */
    private void readHeader() throws IOException {
        Checksum adler = new Adler32();
        Checksum crc32 = new CRC32();
        HeaderReader r = new HeaderReader(adler, crc32);

        int version = r.readUint16();
        r.readUint16();    // lib_version, informative only

        if (version < 0x0900) {
            throw new ArcanaUnsupportedFormatException(
                "lzop: header version " + hex(version) + " not supported");
        }

        // Only headers of version 0x0940 or later carry the "version needed", the level and the
        // high 32 bits of the mtime.
        if (version >= 0x0940) {
            int needed = r.readUint16();
            if (needed > MAX_VERSION_NEEDED) {
                throw new ArcanaUnsupportedFormatException(
                    "lzop: this file needs lzop version " + hex(needed));
            }
            if (needed < 0x0900) {
                throw new ArcanaCorruptedException(
                    "lzop: invalid version needed to extract " + hex(needed));
            }
        }

        int method = r.readUint8();
        if (method < 1 || method > 3) {
            throw new ArcanaUnsupportedFormatException(
                "lzop: compression method " + method + " not supported (only LZO1X: 1, 2, 3)");
        }

        int level = version >= 0x0940 ? r.readUint8() : 0;
        int flags = (int) r.readUint32();

        if ((flags & F_H_FILTER) != 0) {
            throw new ArcanaUnsupportedFormatException("lzop: filters are not supported");
        }

        if ((flags & F_MULTIPART) != 0) {
            throw new ArcanaUnsupportedFormatException("lzop: multipart files are not supported");
        }

        r.readUint32();    // mode, not used

        long time = r.readUint32();
        if (version >= 0x0940) {
            // readUint32 returns a long, so shifting by 32 cannot overflow. The low word holds the
            // first 32 bits of the time.
            time |= r.readUint32() << 32;
        }

        // The length is one byte, so a name is at most 255 bytes.
        byte[] nameBytes = new byte[r.readUint8()];
        r.bytes(nameBytes);

        // The header checksum is either Adler-32 or CRC32, depending on the F_H_CRC32 flag.
        // The checksum field itself is read outside of the checksummed reader.
        Checksum expected = (flags & F_H_CRC32) != 0 ? crc32 : adler;
        if (readUint32() != expected.getValue()) {
            throw new ArcanaCorruptedException("lzop: header checksum error");
        }

        if ((flags & F_H_EXTRA_FIELD) != 0) {
            // The extra field has its own checksums, covering its length and its data, separate
            // from the header checksum.
            HeaderReader extra = new HeaderReader(new Adler32(), new CRC32());
            long extraLen = extra.readUint32();
            if (extraLen > MAX_BLOCK_SIZE) {
                throw new ArcanaCorruptedException("lzop: extra field too large");
            }
            extra.bytes(new byte[(int) extraLen]);

            // Here main is the Adler-32 and alt the CRC32, matching the selection rule of the
            // header checksum.
            Checksum extraSum = (flags & F_H_CRC32) != 0 ? extra.alt : extra.main;
            if (readUint32() != extraSum.getValue()) {
                throw new ArcanaCorruptedException("lzop: extra field checksum error");
            }
        }

        // Every member replaces the flags, because they decide which block checksums follow.
        // Method, level, mtime and name are kept from the first member only.
        members++;
        this.flags = flags;

        if (members == 1) {
            this.method = method;
            this.level = level;
            this.mtime = time;
            this.name = decodeName(nameBytes);
        }
    }

    /** Reads and decompresses the next block of the file. Returns false at the end of the input. */
    private boolean nextBlock() throws IOException {
        long uncompressedLen = readUint32();

        // A loop, so that a following member made only of a header and a loop-stop marker is
        // skipped as well.
        while (uncompressedLen == 0) {
            // Loop-stop marker; it can be followed by another file in the same input.
            if (!nextMemberHeader()) {
                return false;
            }
            uncompressedLen = readUint32();
        }

        // Caps allocations at 64 MiB. This also keeps the int casts below non-negative.
        if (uncompressedLen > MAX_BLOCK_SIZE) {
            throw new ArcanaCorruptedException(
                "lzop: block size " + uncompressedLen + " too large");
        }

        long compressedLen = readUint32();
        // An equal size means the block is stored uncompressed. A larger one is never valid.
        if (compressedLen == 0 || compressedLen > uncompressedLen) {
            throw new ArcanaCorruptedException(
                "lzop: invalid compressed block size " + compressedLen);
        }

        // -1 marks an absent checksum. A real value read as an unsigned 32-bit long is always 0 or
        // more, so the two never collide.
        long adlerUncompressed = (flags & F_ADLER32_D) != 0 ? readUint32() : -1;
        long crcUncompressed = (flags & F_CRC32_D) != 0 ? readUint32() : -1;

        boolean compressed = compressedLen < uncompressedLen;

        // Checksums of the compressed data are never present when the block is not compressed.
        long adlerCompressed = compressed && (flags & F_ADLER32_C) != 0 ? readUint32() : -1;
        long crcCompressed = compressed && (flags & F_CRC32_C) != 0 ? readUint32() : -1;

        byte[] data = new byte[(int) compressedLen];
        if (readUpTo(data) < data.length) {
            throw new ArcanaCorruptedException("lzop: unexpected end of file in a block");
        }

        // When the block is stored, both compressed checksums are -1 and this check does nothing.
        verifyChecksums(data, data.length, adlerCompressed, crcCompressed, "compressed");

        // The buffer only grows and is reused across blocks. Lengths must therefore come from
        // uncompressedLen, never from block.length.
        if (block.length < uncompressedLen) {
            block = new byte[(int) uncompressedLen];
        }

        if (compressed) {
            int produced = Lzo1xDecompressor.decompress(data, 0, data.length, block);
            // A block must decode to exactly the declared size. Anything else is corruption.
            if (produced != uncompressedLen) {
                throw new ArcanaCorruptedException("lzop: block decoded to " + produced
                    + " bytes instead of " + uncompressedLen);
            }
        } else {
            System.arraycopy(data, 0, block, 0, data.length);
        }

        verifyChecksums(block, (int) uncompressedLen,
            adlerUncompressed, crcUncompressed, "uncompressed");

        blockPos = 0;
        blockLen = (int) uncompressedLen;
        return true;
    }

    /** Checks if another file follows the loop-stop marker of the previous one. */
    private boolean nextMemberHeader() throws IOException {
        // If the bytes after the marker are not another signature, the stream is rewound to just
        // after the marker.
        in.mark(MAGIC.length);
        byte[] magic = new byte[MAGIC.length];
        if (readUpTo(magic) == magic.length && Arrays.equals(magic, MAGIC)) {
            readHeader();
            return true;
        }
        in.reset();
        return false;
    }

    private static void verifyChecksums(byte[] data, int len,
                                        long adler32, long crc32, String which) throws IOException {
        if (adler32 >= 0) {
            Adler32 a = new Adler32();
            a.update(data, 0, len);
            if (a.getValue() != adler32) {
                throw new ArcanaCorruptedException(
                    "lzop: Adler-32 error on the " + which + " data of a block");
            }
        }

        if (crc32 >= 0) {
            CRC32 c = new CRC32();
            c.update(data, 0, len);
            if (c.getValue() != crc32) {
                throw new ArcanaCorruptedException(
                    "lzop: CRC32 error on the " + which + " data of a block");
            }
        }
    }

    /** Reads a single big-endian 32-bit integer. */
    private long readUint32() throws IOException {
        byte[] buf = new byte[4];

        if (readUpTo(buf) < buf.length) {
            throw new ArcanaCorruptedException("lzop: unexpected end of file");
        }

        return readBigEndian32(buf);
    }

    /**
     * The first byte is widened to long before shifting, so a top byte of 0x80 or more stays
     * positive. For example, FF 00 00 01 gives 4278190081.
     */
    private static long readBigEndian32(byte[] buf) {
        return ((long) (buf[0] & 0xFF) << 24)
            | ((buf[1] & 0xFF) << 16)
            | ((buf[2] & 0xFF) << 8)
            | (buf[3] & 0xFF);
    }

    /** Fills the buffer as much as possible and returns the number of bytes actually read. */
    private int readUpTo(byte[] buf) throws IOException {
        int total = 0;

        // A single read may return fewer bytes than asked. A short count is returned at end of
        // stream, and the caller decides whether that is an error.
        while (total < buf.length) {
            int n = in.read(buf, total, buf.length - total);
            if (n < 0) {
                break;
            }
            total += n;
        }

        return total;
    }

    private static String decodeName(byte[] bytes) {
        try {
            // The decoder reports malformed input instead of replacing it. That is what lets the
            // fallback below run.
            return StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(bytes)).toString();
        } catch (CharacterCodingException e) {
            // Not UTF-8: keep the raw bytes as ISO-8859-1 rather than losing them.
            return new String(bytes, StandardCharsets.ISO_8859_1);
        }
    }

    private static String hex(int value) {
        // Pads to four hex digits; for example, 2368 gives "0x0940".
        return String.format("0x%04X", value);
    }

    @Override
    public void close() throws IOException {
        // Closing the buffer also closes the stream given to the constructor.
        in.close();
    }

    /** Reads the part of the header covered by the checksums, updating two of them at once. */
    private final class HeaderReader {

        final Checksum main;
        final Checksum alt;

        /**
         * Each byte read through bytes() updates both checksums. The choice of which one to
         * compare is made after the flags are known.
         */
        HeaderReader(Checksum main, Checksum alt) {
            this.main = main;
            this.alt = alt;
        }

        void bytes(byte[] buf) throws IOException {
            if (readUpTo(buf) < buf.length) {
                throw new ArcanaCorruptedException("lzop: truncated header");
            }
            main.update(buf, 0, buf.length);
            alt.update(buf, 0, buf.length);
        }

        int readUint8() throws IOException {
            byte[] buf = new byte[1];
            bytes(buf);
            return buf[0] & 0xFF;
        }

        int readUint16() throws IOException {
            byte[] buf = new byte[2];
            bytes(buf);
            return ((buf[0] & 0xFF) << 8) | (buf[1] & 0xFF);
        }

        long readUint32() throws IOException {
            byte[] buf = new byte[4];
            bytes(buf);
            return readBigEndian32(buf);
        }
    }
}
