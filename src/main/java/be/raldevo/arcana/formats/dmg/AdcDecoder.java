package be.raldevo.arcana.formats.dmg;

import be.raldevo.arcana.exceptions.ArcanaCorruptedException;

/**
 * ADC decompression: a byte-oriented LZ77 with 2 or 3 byte matches.
 */
public final class AdcDecoder {

    private AdcDecoder() {
    }

    /**
     * Decodes an ADC stream from {@code input} into {@code output}.
     *
     * @return the number of bytes written into {@code output}.
     */
    public static int decode(byte[] input, int pos, int inLen, byte[] output, int outLen)
            throws ArcanaCorruptedException {
        // inEnd is exclusive. Decoding stops when either the input or the output space runs out,
        // whichever comes first.
        int inEnd = pos + inLen;
        int outPos = 0;
        while (pos < inEnd && outPos < outLen) {
            int token = input[pos++] & 0xFF;
            if ((token & 0x80) != 0) {
                // 0x80-0xFF: a literal run of 1-128 bytes
                int n = (token & 0x7F) + 1;
                if (n > inEnd - pos || n > outLen - outPos) {
                    throw new ArcanaCorruptedException("ADC literal run out of range");
                }
                System.arraycopy(input, pos, output, outPos, n);
                pos += n;
                outPos += n;
            } else if ((token & 0x40) != 0) {
                // 0x40-0x7F: a 3 bytes match
                if (inEnd - pos < 2) {
                    throw new ArcanaCorruptedException("ADC data truncated");
                }
                // The length is 4 to 67 and the distance is 1 to 65536. For example, token 0x45
                // followed by 00 02 copies 9 bytes from 3 back.
                int len = (token & 0x3F) + 4;
                int dist = (((input[pos] & 0xFF) << 8) | (input[pos + 1] & 0xFF)) + 1;
                pos += 2;
                // The distance may not reach before the start of the output, and the whole match
                // must fit in the remaining space.
                if (dist > outPos || len > outLen - outPos) {
                    throw new ArcanaCorruptedException("ADC match out of range");
                }
                // byte by byte, because it may be a self-overlapping match
                for (int i = 0; i < len; i++) {
                    output[outPos + i] = output[outPos + i - dist];
                }
                outPos += len;
            } else {
                // 0x00-0x3F: a 2 bytes match
                if (inEnd - pos < 1) {
                    throw new ArcanaCorruptedException("ADC data truncated");
                }
                // The length is 3 to 18 and the distance is 1 to 1024. For example, token 0x1D
                // followed by 0x05 copies 10 bytes from 262 back.
                int len = ((token >>> 2) & 0x0F) + 3;
                int dist = ((token & 0x03) << 8 | (input[pos] & 0xFF)) + 1;
                pos++;
                if (dist > outPos || len > outLen - outPos) {
                    throw new ArcanaCorruptedException("ADC match out of range");
                }
                for (int i = 0; i < len; i++) {
                    output[outPos + i] = output[outPos + i - dist];
                }
                outPos += len;
            }
        }
        // This can be less than outLen when the input ends early; that is not treated as an error
        // here.
        return outPos;
    }
}
