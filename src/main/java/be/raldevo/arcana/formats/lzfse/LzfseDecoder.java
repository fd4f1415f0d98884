/*
 * Decodes an LZFSE stream into a caller's array by reading a 4-byte little-endian magic at each
 * block start and dispatching on it. The end marker returns the byte count, raw blocks are copied,
 * LZVN blocks go to LzvnDecoder, and V1/V2 blocks go through one reused Block. For each V1/V2
 * block, Block.header must run before Block.decode: it fills the frequency table and rebuilds the
 * FSE tables that decode reads. Payloads are read backwards by BitReader, and any array index
 * error is reported as corruption.
 */
package be.raldevo.arcana.formats.lzfse;

import be.raldevo.arcana.exceptions.ArcanaCorruptedException;

import java.util.Arrays;

/**
 * Decoder for the LZFSE format.
 * LZFSE blocks interleave FSE-coded literal streams with FSE-compressed
 * match descriptors (literal length, match length, match distance); a stream
 * may also contain raw and LZVN blocks.
 */
public final class LzfseDecoder {

    private static final int MAGIC_END = 0x24787662; // "bvx$"
    private static final int MAGIC_RAW = 0x2d787662; // "bvx-"
    private static final int MAGIC_LZVN = 0x6e787662; // "bvxn"

    private static final int MAGIC_V1 = 0x31787662; // "bvx1" - uncompressed header
    private static final int MAGIC_V2 = 0x32787662; // "bvx2" - compressed header
    /**
     * The V1 frequency table is read from pos+50 to pos+770, inside this fixed size.
     */
    private static final int V1_HEADER_SIZE = 772;

    /**
     * Four interleaved literal streams produce literals in groups of four, so header() also
     * requires nLiterals to be a multiple of 4.
     */
    private static final int LITERALS_PER_BLOCK = 4 * 10000;
    private static final int MATCHES_PER_BLOCK = 10000;

    /**
     * The freq array is laid out as L, then M, then D, then literal frequencies, so literal
     * frequencies start at index 104.
     */
    private static final int L_SYMBOLS = 20, M_SYMBOLS = 20, D_SYMBOLS = 64, LITERAL_SYMBOLS = 256;
    /**
     * State counts are powers of two: they size each decoding table and cap the sum of that
     * alphabet's frequencies.
     */
    private static final int L_STATES = 64, M_STATES = 64, D_STATES = 256, LITERAL_STATES = 1024;

    // Literal length symbol -> extra bits / base value
    private static final int[] L_EXTRA_BITS = {
            0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0,
            2, 3, 5, 8
    };
    /**
     * With L_EXTRA_BITS the ranges are contiguous: symbol 16 covers 16..19, 17 covers 20..27, 18
     * covers 28..59 and 19 covers 60..315.
     */
    private static final int[] L_BASE = {
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15,
            16, 20, 28, 60
    };
    // Match length symbol -> extra bits / base value
    private static final int[] M_EXTRA_BITS = {
            0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0,
            3, 5, 8, 11
    };
    /**
     * Symbol 16 covers 16..23, 17 covers 24..55, 18 covers 56..311 and 19 covers 312..2359.
     */
    private static final int[] M_BASE = {
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15,
            16, 24, 56, 312
    };
    // Distance symbol -> extra bits / base value
    private static final int[] D_EXTRA_BITS = new int[64];
    private static final int[] D_BASE = new int[64];
    static {
        // Distance bases accumulate so that ranges are contiguous: symbols 0..3 give 0..3 with no
        // extra bits, 4..7 have bases 4, 6, 8, 10 with one extra bit, and symbol 8 starts at 12
        // with two.
        int base = 0;
        for (int i = 0; i < 64; i++) {
            D_EXTRA_BITS[i] = i / 4;
            D_BASE[i] = base;
            base += 1 << D_EXTRA_BITS[i];
        }
    }

    /**
     * Only static methods are exposed.
     */
    private LzfseDecoder() {
    }

    /**
     * Decodes an LZFSE buffer into a provided array, stopping at the
     * end-of-stream block.
     * @return the number of bytes produced
     */
    public static int decode(byte[] src, int srcOff, int srcLength, byte[] dst, int dstOff, int dstLength) throws ArcanaCorruptedException {
        int srcEnd = srcOff + srcLength;
        int dstEnd = dstOff + dstLength;
        int srcPos = srcOff;
        int dstPos = dstOff;
        Block block = null;
        try {
            // Each block needs at least a 4-byte magic; running out of input without an end block
            // falls through to the truncation error.
            while (srcEnd - srcPos >= 4) {
                int magic = le32(src, srcPos);
                if (magic == MAGIC_END) {
                    // Any bytes after the end marker are ignored.
                    return dstPos - dstOff;
                }
                if (magic == MAGIC_RAW) {
                    // A raw block header is the magic plus a 32-bit byte count.
                    if (srcEnd - srcPos < 8) {
                        throw new ArcanaCorruptedException("LZFSE stream truncated");
                    }
                    int n = le32(src, srcPos + 4);
                    srcPos += 8;
                    // A count of 2^31 or more reads as negative and is rejected here.
                    if (n < 0 || n > srcEnd - srcPos) {
                        throw new ArcanaCorruptedException("LZFSE raw block truncated");
                    }
                    if (n > dstEnd - dstPos) {
                        throw new ArcanaCorruptedException("LZFSE output larger than expected");
                    }
                    System.arraycopy(src, srcPos, dst, dstPos, n);
                    srcPos += n;
                    dstPos += n;
                } else if (magic == MAGIC_LZVN) {
                    // An LZVN header is the magic, the decoded size and the payload size, 12 bytes
                    // in all.
                    if (srcEnd - srcPos < 12) {
                        throw new ArcanaCorruptedException("LZFSE stream truncated");
                    }
                    int nRaw = le32(src, srcPos + 4);
                    int nPayload = le32(src, srcPos + 8);
                    srcPos += 12;
                    if (nPayload < 0 || nPayload > srcEnd - srcPos) {
                        throw new ArcanaCorruptedException("LZVN block truncated");
                    }
                    if (nRaw < 0 || nRaw > dstEnd - dstPos) {
                        throw new ArcanaCorruptedException("LZFSE output larger than expected");
                    }
                    // Passing dstOff lets LZVN matches reach back into output from earlier blocks;
                    // the returned position must land exactly on the declared decoded size.
                    int end = LzvnDecoder.decode(src, srcPos, srcPos + nPayload, dst, dstOff, dstPos, dstPos + nRaw);
                    if (end != dstPos + nRaw) {
                        throw new ArcanaCorruptedException("LZVN block shorter than its size");
                    }
                    srcPos += nPayload;
                    dstPos += nRaw;
                } else if (magic == MAGIC_V1 || magic == MAGIC_V2) {
                    boolean compressed = (magic == MAGIC_V2);
                    // The block state is reused across all blocks of the stream
                    if (block == null) {
                        block = new Block();
                    }
                    // header() fills the block fields and tables and returns where the FSE
                    // payloads start.
                    int payloadOff = block.header(src, srcPos, srcEnd, compressed);
                    dstPos = block.decode(src, payloadOff, dst, dstOff, dstPos, dstEnd);
                    // The next block starts right after the literal payload and the L/M/D payload.
                    srcPos = payloadOff + block.nLiteralPayload + block.nLmdPayload;
                } else {
                    throw new ArcanaCorruptedException("Invalid LZFSE block magic 0x" + Integer.toHexString(magic));
                }
            }
            throw new ArcanaCorruptedException("LZFSE stream truncated (no end-of-stream block)");
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new ArcanaCorruptedException("Corrupted LZFSE data", e);
        }
    }

    private static int le16(byte[] b, int o) {
        return (b[o] & 0xff) | ((b[o + 1] & 0xff) << 8);
    }

    private static int le32(byte[] b, int o) {
        return (b[o] & 0xff) | ((b[o + 1] & 0xff) << 8) | ((b[o + 2] & 0xff) << 16) | ((b[o + 3] & 0xff) << 24);
    }

    /**
     * The low word is masked so that its sign bit does not spread into the high half.
     */
    private static long le64(byte[] b, int o) {
        return (le32(b, o) & 0xffffffffL) | ((long) le32(b, o + 4) << 32);
    }

    /**
     * Extracts width bits starting at bit shift; for example field(s0, 60, 3) yields 0..7.
     */
    private static int field(long v, int shift, int width) {
        return (int) ((v >>> shift) & ((1L << width) - 1));
    }

    /** FSE bit reader over a payload, reading from the end backwards */
    private static final class BitReader {
        private final byte[] src;
        private final int start; // lowest usable byte of this input buffer
        private int pos;
        private long accum;
        private int count; // number of valid bits in accum

        /**
         * nbits must be in -7..0. When it is 0, seven bytes are loaded as 56 valid bits; otherwise
         * eight bytes give 64+nbits bits, and the unused top bits must be zero.
         */
        BitReader(byte[] src, int start, int end, int nbits) throws ArcanaCorruptedException {
            this.src = src;
            this.start = start;
            if (nbits > 0 || nbits < -7) {
                throw new ArcanaCorruptedException("Invalid LZFSE bit stream header");
            }
            int nbytes = (nbits != 0) ? 8 : 7;
            pos = end - nbytes;
            if (pos < start) {
                throw new ArcanaCorruptedException("LZFSE bit stream truncated");
            }
            accum = load(pos, nbytes);
            count = (nbits != 0) ? (64 + nbits) : 56;
            if (accum >>> count != 0 && count < 64) {
                throw new ArcanaCorruptedException("Invalid LZFSE bit stream");
            }
        }

        /**
         * Assembles n bytes little-endian, so the byte at at+n-1 ends up most significant.
         */
        private long load(int at, int n) {
            long v = 0;
            for (int i = n - 1; i >= 0; i--) {
                v = (v << 8) | (src[at + i] & 0xffL);
            }
            return v;
        }

        /**
         * Tops the accumulator up with whole bytes to between 56 and 63 valid bits, moving pos
         * downward. For example, count 20 gives a 40-bit shift, so 5 bytes are read and count
         * becomes 60.
         */
        void refill() throws ArcanaCorruptedException {
            int nbits = 63 - count;
            int shift = nbits & ~7;
            if (shift == 0) {
                return;
            }
            int nbytes = shift >>> 3;
            if (pos - nbytes < start) {
                throw new ArcanaCorruptedException("LZFSE bit stream truncated");
            }
            pos -= nbytes;
            accum = (accum << shift) | load(pos, nbytes);
            count += shift;
        }

        /**
         * Bits come off the top of the valid region, most significant first. Callers must refill
         * first so that nbits fits in count.
         */
        long pull(int nbits) throws ArcanaCorruptedException {
            if (nbits == 0) {
                return 0;
            }
            if (nbits > count) {
                throw new ArcanaCorruptedException("LZFSE bit stream exhausted");
            }
            count -= nbits;
            long result = accum >>> count;
            accum &= (count == 0) ? 0 : ((1L << count) - 1);
            return result;
        }
    }

    /** FSE value decoder table */
    private static final class ValueTable {
        /**
         * For each state, totalBits is how many bits one pull takes. The low valueBits of those
         * bits add to base, and the remaining high bits plus delta form the next state.
         */
        final int[] totalBits;
        final int[] valueBits;
        final int[] delta;
        final int[] base;

        ValueTable(int states) {
            totalBits = new int[states];
            valueBits = new int[states];
            delta = new int[states];
            base = new int[states];
        }

        /**
         * The tables are reused for every block, so states left unassigned by the current
         * frequencies must hold zero entries.
         */
        void clear() {
            Arrays.fill(totalBits, 0);
            Arrays.fill(valueBits, 0);
            Arrays.fill(delta, 0);
            Arrays.fill(base, 0);
        }
    }

    private static final class Block {

        int nLiterals, nMatches, nLiteralPayload, nLmdPayload;
        int literalBits, lmdBits;
        int lState, mState, dState;
        final int[] literalState = new int[4];
        final int[] freq = new int[L_SYMBOLS + M_SYMBOLS + D_SYMBOLS + LITERAL_SYMBOLS];
        final int[] literalTable = new int[LITERAL_STATES];
        final ValueTable lTable = new ValueTable(L_STATES);
        final ValueTable mTable = new ValueTable(M_STATES);
        final ValueTable dTable = new ValueTable(D_STATES);
        /**
         * The extra 64 bytes pad the buffer beyond the 40000 literals a block may hold.
         */
        final byte[] literals = new byte[LITERALS_PER_BLOCK + 64]; // 64 bytes of slop

        /** Parses one block header; returns the offset of the payload */
        int header(byte[] src, int pos, int srcEnd, boolean compressed) throws ArcanaCorruptedException {
            int payloadOff;
            if (!compressed) {
                // Uncompressed (V1) header: plain fields with 16-bit frequencies
                if (srcEnd - pos < V1_HEADER_SIZE) {
                    throw new ArcanaCorruptedException("LZFSE block header truncated");
                }
                // V1 fields sit at fixed offsets; bytes pos+4 to pos+11 are not read.
                nLiterals = le32(src, pos + 12);
                nMatches = le32(src, pos + 16);
                nLiteralPayload = le32(src, pos + 20);
                nLmdPayload = le32(src, pos + 24);
                literalBits = le32(src, pos + 28);
                for (int i = 0; i < 4; i++) {
                    literalState[i] = le16(src, pos + 32 + i * 2);
                }
                lmdBits = le32(src, pos + 40);
                lState = le16(src, pos + 44);
                mState = le16(src, pos + 46);
                dState = le16(src, pos + 48);
                for (int i = 0; i < freq.length; i++) {
                    freq[i] = le16(src, pos + 50 + i * 2);
                }
                payloadOff = pos + V1_HEADER_SIZE;
            } else {
                // Compressed (V2) block: bit-packed header
                int available = srcEnd - pos;
                if (available < 32) {
                    throw new ArcanaCorruptedException("LZFSE block header truncated");
                }
                // The V2 fixed part is 32 bytes, with three 64-bit words at offsets 8, 16 and 24.
                long s0 = le64(src, pos + 8);
                long s1 = le64(src, pos + 16);
                long s2 = le64(src, pos + 24);
                nLiterals = field(s0, 0, 20);
                nLiteralPayload = field(s0, 20, 20);
                nMatches = field(s0, 40, 20);
                // The 3-bit field minus 7 gives -7..0, the range BitReader accepts.
                literalBits = field(s0, 60, 3) - 7;
                literalState[0] = field(s1, 0, 10);
                literalState[1] = field(s1, 10, 10);
                literalState[2] = field(s1, 20, 10);
                literalState[3] = field(s1, 30, 10);
                nLmdPayload = field(s1, 40, 20);
                lmdBits = field(s1, 60, 3) - 7;
                // The low 32 bits of s2 give the full header size, so the packed frequencies lie
                // between pos+32 and pos+headerSize.
                int headerSize = (int) s2;
                lState = field(s2, 32, 10);
                mState = field(s2, 42, 10);
                dState = field(s2, 52, 10);
                if (headerSize < 32 || headerSize > available) {
                    throw new ArcanaCorruptedException("LZFSE block header truncated");
                }
                readPackedFrequencies(src, pos + 32, pos + headerSize);
                payloadOff = pos + headerSize;
            }
            // Validate sizes and payloads
            if (nLiterals < 0 || nLiterals > LITERALS_PER_BLOCK
                    || nMatches < 0 || nMatches > MATCHES_PER_BLOCK
                    || (nLiterals & 3) != 0) {
                throw new ArcanaCorruptedException("Invalid LZFSE block header");
            }
            for (int i = 0; i < 4; i++) {
                if (literalState[i] < 0 || literalState[i] >= LITERAL_STATES) {
                    throw new ArcanaCorruptedException("Invalid LZFSE block header");
                }
            }
            if (lState >= L_STATES || mState >= M_STATES || dState >= D_STATES
                    || lState < 0 || mState < 0 || dState < 0) {
                throw new ArcanaCorruptedException("Invalid LZFSE block header");
            }
            // The sum is computed in long so that two large sizes cannot overflow past the check.
            if (nLiteralPayload < 0 || nLmdPayload < 0
                    || (long) nLiteralPayload + nLmdPayload > srcEnd - payloadOff) {
                throw new ArcanaCorruptedException("LZFSE block truncated");
            }
            // Tables are rebuilt from freq for every block; the offsets select each alphabet's
            // slice.
            initValueTable(lTable, L_STATES, 0, L_SYMBOLS, L_EXTRA_BITS, L_BASE);
            initValueTable(mTable, M_STATES, L_SYMBOLS, M_SYMBOLS, M_EXTRA_BITS, M_BASE);
            initValueTable(dTable, D_STATES, L_SYMBOLS + M_SYMBOLS, D_SYMBOLS, D_EXTRA_BITS, D_BASE);
            initLiteralTable(L_SYMBOLS + M_SYMBOLS + D_SYMBOLS);
            return payloadOff;
        }

        /** Unpacks the variable-length coded frequency table of a V2 block */
        private void readPackedFrequencies(byte[] src, int pos, int end) throws ArcanaCorruptedException {
            // An empty frequency area means all frequencies are zero, which leaves every table
            // entry zero.
            if (pos == end) {
                Arrays.fill(freq, 0);
                return;
            }
            long accum = 0;
            int nbits = 0;
            for (int i = 0; i < freq.length; i++) {
                // Keeping more than 24 bits buffered whenever input remains ensures the longest
                // 14-bit code fits.
                while (nbits <= 24 && pos < end) {
                    accum |= (src[pos++] & 0xffL) << nbits;
                    nbits += 8;
                }
                int nxt, f;
                // Codes are read from the low bits. A code ending in 0 takes 2 bits for 0..1, 01
                // takes 3 bits for 2..3, 011 takes 5 bits for 4..7, 0111 takes 8 bits for 8..23,
                // and 1111 takes 14 bits for 24..1047. For example, low bits 00011 give 4.
                if ((accum & 1) == 0) {
                    nxt = 2;
                    f = (int) ((accum >>> 1) & 1);
                } else if ((accum & 3) == 1) {
                    nxt = 3;
                    f = 2 + (int) ((accum >>> 2) & 1);
                } else if ((accum & 7) == 3) {
                    nxt = 5;
                    f = 4 + (int) ((accum >>> 3) & 3);
                } else if ((accum & 15) == 7) {
                    nxt = 8;
                    f = 8 + (int) ((accum >>> 4) & 15);
                } else {
                    nxt = 14;
                    f = 24 + (int) ((accum >>> 4) & 1023);
                }
                // A code longer than the bits still available means the data ended inside the
                // table.
                if (nxt > nbits) {
                    throw new ArcanaCorruptedException("Invalid LZFSE frequency table");
                }
                freq[i] = f;
                accum >>>= nxt;
                nbits -= nxt;
            }
            // Fewer than 8 bits may remain pending, and all input must have been consumed
            if (nbits >= 8 || pos != end) {
                throw new ArcanaCorruptedException("Invalid LZFSE frequency table");
            }
        }

        /** FSE table initialization for the literal alphabet */
        private void initLiteralTable(int logSymbols) throws ArcanaCorruptedException {
            Arrays.fill(literalTable, 0);
            // logq is 21 for 1024 states. logn = nlz(np) - logq is the shift that brings np into
            // 1024..2047.
            int logq = Integer.numberOfLeadingZeros(LITERAL_STATES);
            int t = 0;
            // Each symbol owns np consecutive states in symbol order. States beyond the frequency
            // total stay zero.
            for (int i = 0; i < 256; i++) {
                int np = freq[logSymbols + i];
                if (np == 0) {
                    continue;
                }
                t += np;
                if (t > LITERAL_STATES) {
                    throw new ArcanaCorruptedException("Invalid LZFSE literal frequencies");
                }
                int logn = Integer.numberOfLeadingZeros(np) - logq;
                // n is the power of two in (np, 2np]. The first l = n - np states read logn bits
                // and the rest read logn-1, so together they cover all 1024 next states. For
                // example, np = 3 gives logn 9 and l 1, with state ranges 512..1023, 0..255 and
                // 256..511.
                int n = (2 * LITERAL_STATES) >> logn;
                int l = n - np;
                for (int j = 0; j < np; j++) {
                    int b, delta;
                    if (j < l) {
                        b = logn;
                        delta = ((np + j) << logn) - LITERAL_STATES;
                    } else {
                        b = logn - 1;
                        delta = (j - l) << b;
                    }
                    // Entry layout: bit count (low byte), symbol (next byte), state delta (high half)
                    literalTable[t - np + j] = b | i << 8 | delta << 16;
                }
            }
        }

        /** FSE value table initialization for the L/M/D alphabets */
        private void initValueTable(ValueTable tbl, int states, int logSymbols, int symbols, int[] extraBits, int[] baseValues) throws ArcanaCorruptedException {
            tbl.clear();
            // Same construction as the literal table, with the symbol's extra value bits added to
            // the state bits so that one pull returns both. For example, np = 1 in the 64-state L
            // table reads 6 state bits.
            int logq = Integer.numberOfLeadingZeros(states);
            int t = 0;
            for (int i = 0; i < symbols; i++) {
                int np = freq[logSymbols + i];
                if (np == 0) {
                    continue;
                }
                t += np;
                if (t > states) {
                    throw new ArcanaCorruptedException("Invalid LZFSE L/M/D frequencies");
                }
                int logn = Integer.numberOfLeadingZeros(np) - logq;
                int n = (2 * states) >> logn;
                int l = n - np;
                for (int j = 0; j < np; j++) {
                    int state = t - np + j;
                    if (j < l) {
                        tbl.totalBits[state] = logn + extraBits[i];
                        tbl.delta[state] = (((np + j) * (1 << logn)) - states);
                    } else {
                        tbl.totalBits[state] = (logn - 1) + extraBits[i];
                        tbl.delta[state] = ((j - l) * (1 << (logn - 1)));
                    }
                    tbl.valueBits[state] = extraBits[i];
                    tbl.base[state] = baseValues[i];
                }
            }
        }

        /** Entropy-decodes the block and expands literals/matches into {@code dst} */
        int decode(byte[] src, int fsePayload, byte[] dst, int dstOff, int dstPos, int dstEnd) throws ArcanaCorruptedException {
            // Decode literals (four interleaved FSE streams)
            BitReader lit = new BitReader(src, 0, fsePayload + nLiteralPayload, literalBits);
            int sv0 = literalState[0];
            int sv1 = literalState[1];
            int sv2 = literalState[2];
            int sv3 = literalState[3];
            // One refill gives at least 56 bits, enough for four literal codes of at most 10 bits
            // each.
            for (int i = 0; i < nLiterals; i += 4) {
                lit.refill();
                int e0 = literalTable[sv0];
                // The cast keeps only the symbol byte; shifting delta down arithmetically recovers
                // it for the next state.
                literals[i] = (byte) (e0 >>> 8);
                sv0 = (int) lit.pull(e0 & 0xff) + (e0 >> 16);
                int e1 = literalTable[sv1];
                literals[i + 1] = (byte) (e1 >>> 8);
                sv1 = (int) lit.pull(e1 & 0xff) + (e1 >> 16);
                int e2 = literalTable[sv2];
                literals[i + 2] = (byte) (e2 >>> 8);
                sv2 = (int) lit.pull(e2 & 0xff) + (e2 >> 16);
                int e3 = literalTable[sv3];
                literals[i + 3] = (byte) (e3 >>> 8);
                sv3 = (int) lit.pull(e3 & 0xff) + (e3 >> 16);
            }
            // Decode and expand literal/match sequences
            BitReader match = new BitReader(src, fsePayload + nLiteralPayload, fsePayload + nLiteralPayload + nLmdPayload, lmdBits);
            int lsv = lState;
            int msv = mState;
            int dsv = dState;
            int ip = 0;
            // -1 marks "no distance yet". A distance value of 0 reuses the previous one, so a
            // first sequence without a nonzero distance is rejected.
            int dval = -1;
            for (int j = 0; j < nMatches; j++) {
                // One refill per sequence is enough: the largest pulls are 14 bits for L (6+8), 17
                // for M (6+11) and 23 for D (8+15), 54 in total, within the 56-bit minimum.
                match.refill();
                // Decode symbol, get base value and extra bits
                long lpi = match.pull(lTable.totalBits[lsv]);
                int literalLength = lTable.base[lsv] + (int) (lpi & ((1L << lTable.valueBits[lsv]) - 1));
                lsv = (int) (lpi >>> lTable.valueBits[lsv]) + lTable.delta[lsv];
                long mpi = match.pull(mTable.totalBits[msv]);
                int matchLength = mTable.base[msv] + (int) (mpi & ((1L << mTable.valueBits[msv]) - 1));
                msv = (int) (mpi >>> mTable.valueBits[msv]) + mTable.delta[msv];
                long dpi = match.pull(dTable.totalBits[dsv]);
                int dval2 = dTable.base[dsv] + (int) (dpi & ((1L << dTable.valueBits[dsv]) - 1));
                dsv = (int) (dpi >>> dTable.valueBits[dsv]) + dTable.delta[dsv];
                dval = (dval2 != 0) ? dval2 : dval;
                // Bounds-check before the inner copy so a corrupt stream can't overrun the buffer
                if (literalLength > nLiterals - ip) {
                    throw new ArcanaCorruptedException("Invalid LZFSE literal count");
                }
                if (literalLength + matchLength > dstEnd - dstPos) {
                    throw new ArcanaCorruptedException("LZFSE output larger than expected");
                }
                // The distance must point within the output written since dstOff, including the
                // literals copied just before the match.
                if (dval < 0 || (matchLength > 0 && (dval == 0 || dval > (dstPos + literalLength) - dstOff))) {
                    throw new ArcanaCorruptedException("Invalid LZFSE match distance");
                }
                // Expand literals
                System.arraycopy(literals, ip, dst, dstPos, literalLength);
                ip += literalLength;
                dstPos += literalLength;
                // Expand match (copies one byte at a time to handle the dval < len case)
                int s = dstPos - dval;
                for (int i = 0; i < matchLength; i++) {
                    dst[dstPos++] = dst[s + i];
                }
            }
            // Returns the new write position.
            return dstPos;
        }
    }
}
