package be.raldevo.arcana.formats.lzip;

import be.raldevo.arcana.exceptions.ArcanaCorruptedException;
import be.raldevo.arcana.formats.xz.LZMAInputStream;

import java.io.BufferedInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.CRC32;

/**
 * {@link InputStream} decompressing lzip data (LZMA sequences of optionally several "members",
 * surrounded by headers and trailers)
 */
public final class LzipInputStream extends InputStream {

	/**
	 * The properties byte below is (pb * 5 + lp) * 9 + lc, here (2 * 5 + 0) * 9 + 3 = 93.
	 */
	private static final byte[] MAGIC = { 'L', 'Z', 'I', 'P' };
	// lc = 3, lp = 0, pb = 2
	private static final byte LZMA_PROPS = (2 * 5 + 0) * 9 + 3;

	/**
	 * Magic, version byte, and coded dictionary size byte.
	 */
	private static final int HEADER_SIZE = 4 + 2;
	/**
	 * CRC32 of the data, uncompressed size and member size, all little-endian.
	 */
	private static final int TRAILER_SIZE = 4 + 8 + 8;

	private final Counting in;
	private LZMAInputStream lzma;
	private final CRC32 crc = new CRC32();
	private long dataSize;
	private int members;
	/**
	 * Byte count at this member's header, so the stored member size spans header, LZMA data and
	 * trailer.
	 */
	private long memberStart;
	private boolean finished;

	private final byte[] one = new byte[1];

	/**
	 * Creates a stream for reading LZIP data in an input stream.
	 *
	 * @param in
	 *            the LZIP stream.
	 * @throws IOException
	 *             if the LZIP header is absent or ill formed
	 */
	public LzipInputStream(InputStream in) throws IOException {
		// Counting sits above the buffer, so count is what was consumed, not what the buffer
		// prefetched.
		this.in = new Counting(new BufferedInputStream(in, 64 * 1024));
		if (!nextMember()) {
			throw new ArcanaCorruptedException("Not an lzip file (missing \"" + new String(MAGIC) + "\" header)");
		}
	}

	/**
	 * Gets the number of members decoded so far.
	 *
	 * @return the number of members decoded so far.
	 */
	public int getMemberCount() {
		return members;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int read() throws IOException {
		if (read(one, 0, 1) < 0) {
			return -1;
		}
		return one[0] & 0xFF;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int read(byte[] buf, int off, int len) throws IOException {
		// A zero-length read returns 0 even after the end, as InputStream requires.
		if (len == 0) {
			return 0;
		}
		while (!finished) {
			// lzma is null between members; if no further member is found, the stream ends.
			if (lzma == null && !nextMember()) {
				finished = true;
				break;
			}
			int n;
			try {
				n = lzma.read(buf, off, len);
			} catch (EOFException e) {
				throw new ArcanaCorruptedException("lzip: unexpected end of file in member " + members, e);
			} catch (ArcanaCorruptedException e) {
				// Already a corruption report, so it is passed on as is rather than wrapped by the
				// handler below.
				throw e;
			} catch (IOException e) {
				throw new ArcanaCorruptedException("lzip: corrupted LZMA data in member " + members
						+ (e.getMessage() != null ? " (" + e.getMessage() + ")" : ""), e);
			}
			// CRC and size cover the decompressed bytes, matching what the trailer stores.
			if (n > 0) {
				crc.update(buf, off, n);
				dataSize += n;
				return n;
			}
			// End of the current member: check its trailer
			endMember();
		}
		return -1;
	}

	/**
	 * Begins the next member, if there is one.
	 *
	 * @return true if a member is started.
	 * @throws IOException
	 *             if anything goes wrong
	 */
	private boolean nextMember() throws IOException {
		byte[] header = new byte[HEADER_SIZE];
		long headerStart = in.count;
		int read = readUpTo(header);

		// Empty input after a member is a clean end. At the very start it falls through and the
		// constructor fails.
		if (read == 0 && members > 0) {
			return false;
		}
		int magicRead = 0;
		while (magicRead < MAGIC.length && magicRead < read && header[magicRead] == MAGIC[magicRead]) {
			magicRead++;
		}
		// For example, "LZ" then end of file is a truncated header. "LZX" is garbage after the
		// last member and ends the stream.
		if (magicRead < MAGIC.length) {
			if (members == 0) {
				// Not lzip data at all: let the caller know
				return false;
			}
			// Only a part of the magic before the end of the file: truncated header
			if (magicRead == read) {
				throw new ArcanaCorruptedException("lzip: truncated header after member " + members);
			}
			// Trailing garbage after the last member is ignored
			return false;
		}
		if (read < HEADER_SIZE) {
			throw new ArcanaCorruptedException("lzip: truncated header of member " + (members + 1));
		}
		if (header[4] != 1) {
			throw new ArcanaCorruptedException(
					"lzip: version " + (header[4] & 0xFF) + " not supported in member " + (members + 1) + " (only version 1)");
		}
		int dictionarySize = dictionarySize(header[5] & 0xFF);
		if (dictionarySize < 0) {
			throw new ArcanaCorruptedException("lzip: invalid dictionary size in member " + (members + 1));
		}
		// Counted only once the header is valid, which is why the messages above use members + 1.
		members++;
		memberStart = headerStart;
		dataSize = 0;
		crc.reset();
		try {
			lzma = new LZMAInputStream(in, -1L, LZMA_PROPS, dictionarySize);
		} catch (EOFException e) {
			throw new ArcanaCorruptedException("lzip: unexpected end of file in member " + members, e);
		} catch (IOException e) {
			throw new ArcanaCorruptedException("lzip: corrupted LZMA data in member " + members, e);
		}
		return true;
	}

	/**
	 * Verify the trailer of the current member.
	 *
	 * @throws IOException
	 *             if anything goes wrong
	 */
	private void endMember() throws IOException {
		// Cleared first so the next read() looks for another member.
		lzma = null;
		byte[] trailer = new byte[TRAILER_SIZE];
		int read = readUpTo(trailer);
		if (read < TRAILER_SIZE) {
			throw new ArcanaCorruptedException("lzip: truncated trailer of member " + members);
		}
		long storedCrc = readLittleEndian(trailer, 0, 4);
		long storedDataSize = readLittleEndian(trailer, 4, 8);
		long storedMemberSize = readLittleEndian(trailer, 12, 8);

		if (storedCrc != crc.getValue()) {
			throw new ArcanaCorruptedException("lzip: CRC32 mismatch in member " + members
					+ String.format(" (stored %08X, computed %08X)", storedCrc, crc.getValue()));
		}
		if (storedDataSize != dataSize) {
			throw new ArcanaCorruptedException(
					"lzip: data size mismatch in member " + members + " (stored " + storedDataSize + ", decoded " + dataSize + ")");
		}
		// count has just passed the trailer, so this difference spans the whole member.
		if (storedMemberSize != in.count - memberStart) {
			throw new ArcanaCorruptedException("lzip: member size mismatch in member " + members + " (stored " + storedMemberSize
					+ ", read " + (in.count - memberStart) + ")");
		}
	}

	/**
	 * Value of the dictionary size from a coded version of it...
	 *
	 * @param coded
	 *            the coded version of the dictionary size
	 * @return value of the dictionary size, or < 0 if the coded value is incorrect.
	 */
	static int dictionarySize(int coded) {
		// The low 5 bits give a base of 2^log2, and the top 3 bits give the sixteenths of it to
		// subtract. For example, 0xD3 gives 2^19 = 524288 minus 6 * 32768, which is 327680. The
		// valid range is 4096 to 536870912.
		int log2 = coded & 0x1F;
		if (log2 < 12 || log2 > 29) {
			return -1;
		}
		int size = 1 << log2;
		int subtract = (coded >>> 5) * (size / 16);
		if (log2 == 12 && subtract != 0) {
			return -1;
		}
		return size - subtract;
	}

	/**
	 * Reads data until the buffer is filled or we reach the end of the stream.
	 *
	 * @param buf
	 *            the buffer to read into.
	 * @return the number of bytes read in the buffer, may be < buf.length.
	 * @throws IOException
	 *             if anything goes wrong.
	 */
	private int readUpTo(byte[] buf) throws IOException {
		int read = 0;
		// Short reads are repeated; only end of stream stops before buf is full.
		while (read < buf.length) {
			int n = in.read(buf, read, buf.length - read);
			if (n < 0) {
				break;
			}
			read += n;
		}
		return read;
	}

	private static long readLittleEndian(byte[] buf, int off, int n) {
		long value = 0;
		// Works from the highest byte down, so bytes 01 02 give 0x0201.
		for (int i = n - 1; i >= 0; i--) {
			value = value << 8 | buf[off + i] & 0xFF;
		}
		return value;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void close() throws IOException {
		lzma = null;
		// Counting.close does nothing, so the wrapped streams are closed through in.in.
		in.in.close();
	}

	/**
	 * Wraps the InputStream with a counter of read bytes.
	 */
	private static final class Counting extends InputStream {
		private final InputStream in;
		private long count;

		Counting(InputStream in) {
			this.in = in;
		}

		@Override
		public int read() throws IOException {
			int value = in.read();
			if (value >= 0) {
				count++;
			}
			return value;
		}

		@Override
		public int read(byte[] buf, int off, int len) throws IOException {
			int n = in.read(buf, off, len);
			// A -1 at end of stream leaves count unchanged.
			if (n > 0) {
				count += n;
			}
			return n;
		}

		@Override
		public void close() {
			// The ownership is for the outside stream
		}
	}
}
