package be.raldevo.arcana.formats.lzfse;

import be.raldevo.arcana.exceptions.ArcanaCorruptedException;

/**
 * Decoder of the "compressed LZVN" blocks of the LZFSE archives.
 *
 * <p>
 * Each opcode byte gives a kind of command, which may carry literals, a match, or both.
 * </p>
 */
public final class LzvnDecoder {

	private LzvnDecoder() {
	}

	private static final byte UDEF = 0;
	private static final byte SML_D = 1;
	private static final byte MED_D = 2;
	private static final byte LRG_D = 3;
	private static final byte PRE_D = 4;
	private static final byte SML_L = 5;
	private static final byte LRG_L = 6;
	private static final byte SML_M = 7;
	private static final byte LRG_M = 8;
	private static final byte NOP = 9;
	private static final byte EOS = 10;

	// opcode byte --> kind: the opcode parsing, done once
	private static final byte[] KIND = new byte[256];

	static {
		// Every byte value gets a kind. The 0x70-0x7F row and 0xD0-0xDF are UDEF and rejected. So
		// are the opcodes below 0x40 ending in 110, other than 0x06, 0x0E and 0x16.
		for (int opcode = 0; opcode < 256; opcode++) {
			KIND[opcode] = (opcode >= 0xF0)
					? (opcode == 0xF0 ? LRG_M : SML_M)
					: opcode >= 0xE0 ? (opcode == 0xE0 ? LRG_L : SML_L)
							: opcode < 0xD0 ? ((opcode >= 0xA0 && opcode < 0xC0) ? MED_D
									: ((opcode & 0xF0) == 0x70) ? UDEF
											: (opcode & 7) == 7 ? LRG_D : (opcode & 7) == 6
													? opcode == 6 ? EOS : (opcode == 0x0E || opcode == 0x16) ? NOP : opcode >= 0x40 ? PRE_D : UDEF
													: SML_D)
									: UDEF;
		}
	}

	/**
	 * Decodes an LZVN stream: a sequence of opcodes, describing the output.
	 *
	 * <p>
	 * The matches can reach into the bytes already present in the output, back to dictStart.
	 * </p>
	 *
	 * @param src
	 *            the buffer containing the LZVN stream.
	 * @param srcPos
	 *            where the stream starts in src.
	 * @param srcEnd
	 *            where the stream stops.
	 * @param dst
	 *            the buffer where to write.
	 * @param dictStart
	 *            where the uncompressed data begin: there, we can not go further back.
	 * @param outPos
	 *            in dst, where the data must be written.
	 * @param outEnd
	 *            where the uncompressed data must end.
	 * @return the position in dst just after what has been written.
	 * @throws ArcanaCorruptedException
	 *             if the data are truncated or corrupted.
	 */
	public static int decode(byte[] src, int srcPos, int srcEnd, byte[] dst, int dictStart, int outPos, int outEnd) throws ArcanaCorruptedException {
		// Kept across opcodes, because pre_d and the match-only kinds reuse the last distance. Its
		// initial 0 makes such a match fail the distance check below if no distance has been set
		// yet.
		int dist = 0;
		while (srcPos < srcEnd) {
			byte opcode = src[srcPos];
			final int t = opcode & 0xFF;
			int literalOffset;
			int len, lit;
			switch (KIND[t]) {
				case SML_D -> { // sml_d: 2 bytes, LLMMMDDD DDDDDDDD
					literalOffset = srcPos + 2;
					// Checks that the opcode's extra bytes lie before srcEnd. The one-byte kinds
					// skip this, since srcPos < srcEnd already holds.
					need(literalOffset, srcEnd);
					lit = t >>> 6;
					len = ((t >>> 3) & 7) + 3;
					// For example 0x0A then 0x10 gives no literals, length 4 and distance 0x210 =
					// 528.
					dist = (opcode & 7) << 8 | src[srcPos + 1] & 0xFF;
				}
				case MED_D -> { // med_d: 3 bytes, 101LLMMM DDDDDDMM DDDDDDDD
					literalOffset = srcPos + 3;
					need(literalOffset, srcEnd);
					lit = (t >>> 3) & 3;
					int U = (src[srcPos + 1] & 0xFF) | (src[srcPos + 2] & 0xFF) << 8;
					dist = U >>> 2;
					// For example 0xA1, 0x05, 0x00 gives U = 5, distance 1 and length (1 << 2 | 1)
					// + 3 = 8.
					len = ((opcode & 7) << 2 | U & 3) + 3;
				}
				case LRG_D -> { // lrg_d: 3 bytes, LLMMM111 DDDDDDDD DDDDDDDD
					literalOffset = srcPos + 3;
					need(literalOffset, srcEnd);
					lit = t >>> 6;
					len = ((t >>> 3) & 7) + 3;
					dist = (src[srcPos + 1] & 0xFF) | (src[srcPos + 2] & 0xFF) << 8;
				}
				case PRE_D -> { // pre_d: 1 byte, LLMMM110, the previous distance is reused
					literalOffset = srcPos + 1;
					lit = t >>> 6;
					len = ((t >>> 3) & 7) + 3;
				}
				case SML_L -> { // sml_l: 1 byte, 1110LLLL
					literalOffset = srcPos + 1;
					lit = t & 15;
					len = 0;
				}
				case LRG_L -> { // lrg_l: 2 bytes, 11100000 LLLLLLLL
					literalOffset = srcPos + 2;
					need(literalOffset, srcEnd);
					srcPos++;
					// Counts 0 to 15 belong to sml_l, so this byte is offset by 16, giving 16 to
					// 271 literals.
					lit = (src[srcPos] & 0xFF) + 16;
					len = 0;
				}
				case SML_M -> { // sml_m: 1 byte, 1111MMMM
					literalOffset = srcPos + 1;
					lit = 0;
					len = t & 15;
				}
				case LRG_M -> { // lrg_m: 2 bytes, 11110000 MMMMMMMM
					literalOffset = srcPos + 2;
					need(literalOffset, srcEnd);
					lit = 0;
					// Same offset as lrg_l: lengths 16 to 271, with the previous distance.
					len = (src[srcPos + 1] & 0xFF) + 16;
				}
				case NOP -> {
					// no operation
					srcPos++;
					continue;
				}
				case EOS -> { // 00000110
					// Decoding stops here, and any bytes after this opcode in src are left unread.
					return outPos;
				}
				default -> throw new ArcanaCorruptedException("Invalid LZVN opcode 0x" + Integer.toHexString(t));
			}
			// Literals, if any, start right after the opcode bytes.
			srcPos = literalOffset;

			// Literals are written before the match, so the match may copy from them.
			if (lit > 0) {
				srcPos = literalOffset + lit;
				need(srcPos, srcEnd);
				if (lit > outEnd - outPos) {
					throw new ArcanaCorruptedException("LZVN output larger than expected");
				}
				System.arraycopy(src, literalOffset, dst, outPos, lit);
				outPos += lit;
			}
			if (len > 0) {
				// Rejects a distance of 0, or one that would reach before dictStart.
				if (dist <= 0 || dist > outPos - dictStart) {
					throw new ArcanaCorruptedException("Invalid LZVN match distance " + dist);
				}
				if (len > outEnd - outPos) {
					throw new ArcanaCorruptedException("LZVN output larger than expected");
				}
				// Byte by byte on purpose: when dist < len, the source overlaps what is being
				// written. Distance 1 with length 5 repeats the last byte five times.
				for (int i = 0; i < len; i++) {
					dst[outPos + i] = dst[outPos + i - dist];
				}
				outPos += len;
			}
		}
		// Input ran out without an EOS opcode, which is accepted only if the output is exactly
		// full.
		if (outPos != outEnd) {
			throw new ArcanaCorruptedException("LZVN stream truncated");
		}
		return outPos;
	}

	private static void need(int pos, int end) throws ArcanaCorruptedException {
		// pos equal to end is allowed, because end is exclusive.
		if (pos > end) {
			throw new ArcanaCorruptedException("LZVN stream truncated");
		}
	}

}
