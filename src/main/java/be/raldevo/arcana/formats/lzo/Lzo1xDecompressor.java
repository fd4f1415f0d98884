package be.raldevo.arcana.formats.lzo;

import be.raldevo.arcana.exceptions.ArcanaCorruptedException;

/**
 * LZO1X block decompressor, as lzop writes its compressed blocks. Each instruction byte is a
 * literal run or a match (a copy from the output already produced) followed by 0-3 literals, whose
 * count the next instruction sees as its state; a far match of distance 16384 ends the block.
 */
final class Lzo1xDecompressor {

    private Lzo1xDecompressor() {
    }

    /** Decodes {@code src[off, off+len)} into {@code dst} from its start; returns the bytes produced. */
    static int decompress(byte[] src, int off, int len, byte[] dst) throws ArcanaCorruptedException {
        int ip = off;
        int end = off + len;
        int op = 0;
        // literals copied by the previous instruction: 0, 1-3, or 4 for a longer run
        int state = 0;
        try {
            int t = src[ip] & 0xFF;
            if (t > 17) {
                ip++;
                t -= 17;
                System.arraycopy(src, ip, dst, op, t);
                ip += t;
                op += t;
                state = t < 4 ? t : 4;
            }
            while (ip < end) {
                t = src[ip++] & 0xFF;
                int length;
                int distance;
                if (t < 16 && state == 0) {
                    length = t == 0 ? 18 + runLength(src, ip) : t + 3;
                    ip = t == 0 ? skipRun(src, ip) : ip;
                    System.arraycopy(src, ip, dst, op, length);
                    ip += length;
                    op += length;
                    state = 4;
                    continue;
                }
                if (t < 16) {
                    length = state == 4 ? 3 : 2;
                    distance = (t >> 2) + ((src[ip++] & 0xFF) << 2) + (state == 4 ? 2049 : 1);
                } else if (t >= 64) {
                    length = (t >> 5) + 1;
                    distance = ((t >> 2) & 7) + ((src[ip++] & 0xFF) << 3) + 1;
                } else {
                    boolean near = t >= 32;
                    int bits = near ? t & 31 : t & 7;
                    if (bits == 0) {
                        length = (near ? 33 : 9) + runLength(src, ip);
                        ip = skipRun(src, ip);
                    } else {
                        length = bits + 2;
                    }
                    int le16 = (src[ip] & 0xFF) | (src[ip + 1] & 0xFF) << 8;
                    ip += 2;
                    if (near) {
                        distance = (le16 >> 2) + 1;
                    } else {
                        distance = 16384 + ((t & 8) << 11) + (le16 >> 2);
                        if (distance == 16384) {
                            return op;
                        }
                    }
                    t = le16;
                }
                if (distance > op) {
                    throw new ArcanaCorruptedException("LZO match distance " + distance + " before the start of the block");
                }
                // byte by byte: a match may overlap the bytes it produces
                for (int i = 0; i < length; i++, op++) {
                    dst[op] = dst[op - distance];
                }
                state = t & 3;
                System.arraycopy(src, ip, dst, op, state);
                ip += state;
                op += state;
            }
            throw new ArcanaCorruptedException("LZO block without end marker");
        } catch (IndexOutOfBoundsException e) {
            throw new ArcanaCorruptedException("Corrupted LZO data", e);
        }
    }

    /** A long length: each zero byte adds 255, then the first non-zero byte adds its value. */
    private static int runLength(byte[] src, int ip) throws ArcanaCorruptedException {
        int n = 0;
        while (src[ip] == 0) {
            n += 255;
            ip++;
            if (n > 1 << 26) {
                throw new ArcanaCorruptedException("LZO length too large");
            }
        }
        return n + (src[ip] & 0xFF);
    }

    private static int skipRun(byte[] src, int ip) {
        while (src[ip] == 0) {
            ip++;
        }
        return ip + 1;
    }
}
