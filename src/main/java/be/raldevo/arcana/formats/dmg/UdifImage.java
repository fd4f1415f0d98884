package be.raldevo.arcana.formats.dmg;

import be.raldevo.arcana.exceptions.ArcanaCorruptedException;
import be.raldevo.arcana.exceptions.ArcanaUnsupportedFormatException;
import be.raldevo.arcana.formats.bzip2.BZip2InputStream;
import be.raldevo.arcana.formats.hfs.HfsPlusReader;
import be.raldevo.arcana.formats.lzfse.LzfseDecoder;
import be.raldevo.arcana.formats.xz.LZMAInputStream;
import be.raldevo.arcana.formats.xz.XZInputStream;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

// -- PURE-JAVA SECTOR READER OVER THE UDIF TRAILER (koly block) --
// Random-access (seek)-reading of .dmg/.img disk images: parses the trailer and the XML plist block beside
// it, then lets any partition be read as a 512-byte-sector stream WITHOUT materialising the image.
//   - chunk types: zero, zlib (UDZO), bzip2 (UDBZ), ADC (UDCO), LZMA, LZFSE (ULFO).
//   - raw disk images (no koly: dd image of a volume, bootable-USB parts): an HFS+ volume signature or a
//     GPT / Apple Partition Map is located and its volumes are exposed as partitions.
//   - encrypted / sparse images are rejected with a helpful message.
public final class UdifImage implements Closeable {

  private static final long CACHE_BYTES = 32L * 1024 * 1024;
  private static final long MAX_CHUNK = 64L * 1024 * 1024;
  private static final long MAX_XML = 64L * 1024 * 1024;

  public static final int SECTOR = 512;

  // mish chunk types
  public static final int CHUNK_ZERO = 0x00000000;
  public static final int CHUNK_RAW = 0x00000001;
  public static final int CHUNK_IGNORE = 0x00000002;
  public static final int CHUNK_ADC = 0x80000004;
  public static final int CHUNK_ZLIB = 0x80000005;      // UDZO
  public static final int CHUNK_BZIP2 = 0x80000006;     // UDBZ
  public static final int CHUNK_LZFSE = 0x80000007;     // ULFO
  public static final int CHUNK_LZMA = 0x80000008;      // ULMO
  public static final int CHUNK_COMMENT = 0x7FFFFFFE;
  public static final int CHUNK_END = 0xFFFFFFFF;

  // UDIF data fork checksum types
  public static final int CHECKSUM_CRC32 = 2;

  /** Input the image is read from: random access by absolute position, fills fully or returns fewer
   * bytes at the end of data. Lets to use any medium (a file, a sector interface...), not only {@link java.io.File}. */
  public interface Input extends Closeable {
    long length() throws IOException;

    int read(long position, byte[] buf, int off, int len) throws IOException;
  }

  // a single partition
  public static final class Partition {
    public final int id;                  // partition id from the plist, else its position in the list
    public final String name;             // full Partition Name (e.g. "disk image (EFI : 0)")
    public final String type;             // GPT/APM partition type name (e.g. "Apple_HFS")
    public final long firstSector;        // map LBA (within the whole image)
    public final long sectorCount;
    public final int checksumType;
    public final int checksum;            // partition data checksum from the block table (0 when absent)

    final int[] types;
    final long[] sector;          // chunk map LBA          (mish)
    final long[] count;           // chunk sector count
    final long[] offset;          // chunk offset           (absolute, within the image file)
    final long[] length;          // chunk compressed size

    Partition(int id, String name, long firstSector, long sectorCount, int checksumType, int checksum,
              List<long[]> chunks) {
      this.id = id;
      this.name = name;
      this.type = typeOf(name);
      this.firstSector = firstSector;
      this.sectorCount = sectorCount;
      this.checksumType = checksumType;
      this.checksum = checksum;
      int n = chunks.size();
      types = new int[n];
      sector = new long[n];
      count = new long[n];
      offset = new long[n];
      length = new long[n];
      for (int i = 0; i < n; i++) {
        long[] c = chunks.get(i);
        types[i] = (int) c[0];
        sector[i] = c[1];
        count[i] = c[2];
        offset[i] = c[3];
        length[i] = c[4];
      }
    }

    public long size() {
      return sectorCount * SECTOR;
    }

    /** The name without the appended " (type : id)" suffix. */
    public String shortName() {
      int p = name.lastIndexOf(" (");
      // "Volume (Apple_HFSX : 7)" gives "Volume"; a name not ending in ")" is only trimmed.
      return p >= 0 && name.endsWith(")") ? name.substring(0, p).trim() : name.trim();
    }

    public int chunkCount() {
      return types.length;
    }

    /** True when no data chunk holds any uncompressed data (all zero/ignore chunks). */
    public boolean isEmpty() {
      for (int t : types) {
        // A raw chunk counts as data even if its bytes are zero.
        if (t != CHUNK_ZERO && t != CHUNK_IGNORE) return false;
      }
      return true;
    }

    /** True when the DMG describes the partition scheme (DDM/MBR/GPT/APM) itself, not a volume. */
    public boolean isPartitionScheme() {
      return isSchemeType(type);
    }

    public static boolean isSchemeType(String t) {
      t = t.toLowerCase();
      return t.equals("ddm") || t.equals("mbr") || t.contains("gpt") || t.equals("apple_partition_map")
          || t.equals("apple_free") || t.startsWith("apple_driver") || t.equals("apple_patches")
          || t.equals("apple_void") || t.equals("apple_scratch") || t.contains("driver descriptor");
    }

    // "Volume (Apple_HFSX : 7)" -> "Apple_HFSX"
    public static String typeOf(String name) {
      int open = name.lastIndexOf('(');
      int sep = name.lastIndexOf(" : ");
      // The "(" must come before the last " : ", otherwise the whole trimmed name is the type.
      if (open >= 0 && sep > open) return name.substring(open + 1, sep).trim();
      return name.trim();
    }
  }

  // properties
  private final Input in;
  private final long fileLength;

  private int version;
  private long dataForkOffset, dataForkLength;   // data fork (the compressed chunks) extent
  private int dataForkChecksumType, dataForkChecksum;
  private int imageVariant;
  private long sectorCount;
  private final List<Partition> partitions = new ArrayList<Partition>();

  private final boolean raw;                 // true: headerless image, synthetic partitions

  public UdifImage(Input in) throws IOException {
    this.in = in;
    boolean ok = false;
    try {
      this.fileLength = in.length();
      // From here on the Input is owned by this object. Any failure below, including the
      // rejections, closes it in the finally block; on success close() releases it.
      String sig = probe(in);
      if ("encrypted".equals(sig)) throw new ArcanaUnsupportedFormatException("Encrypted disk image (AES, encrcdsa / cdsaencr header): not supported");
      if ("sparse".equals(sig)) throw new ArcanaUnsupportedFormatException("Sparse disk image (.sparseimage, \"sprs\" header): not supported - convert it with hdiutil convert -format UDZO");
      // Anything but a koly trailer, including null from probe(), falls back to raw scanning.
      raw = !"udif".equals(sig);
      if (raw) readRawImage();
      else readTrailer();
      ok = true;
    } finally {
      if (!ok) in.close();
    }
  }

  /** Opens an image file (convenience for {@link #UdifImage(Input)} over File I/O). */
  public static UdifImage open(File file) throws IOException {
    final RandomAccessFile f = new RandomAccessFile(file, "r");
    return new UdifImage(new Input() {
      @Override
      public long length() throws IOException {
        return f.length();
      }

      @Override
      public int read(long pos, byte[] buf, int off, int len) throws IOException {
        f.seek(pos);
        int read = 0;
        // RandomAccessFile.read may return fewer bytes than asked, so the loop refills until len
        // is reached or the file ends; at end of file the short count is returned, as Input
        // allows.
        while (read < len) {
          int r = f.read(buf, off + read, len - read);
          if (r < 0) break;
          read += r;
        }
        return read;
      }

      @Override
      public void close() throws IOException {
        f.close();
      }
    });
  }

  /** Cheap format probe without parsing: "udif" (koly trailer), "encrypted", "sparse" or null (other/raw/unknown).
   * A raw image is not detected here - {@link #UdifImage(Input)} finds it. */
  public static String probe(Input in) throws IOException {
    long len = in.length();
    byte[] head = new byte[8];
    // A file shorter than 8 bytes skips the header checks, and one shorter than 512 bytes is never
    // reported as "udif".
    if (in.read(0, head, 0, 8) == 8) {
      String s = new String(head, StandardCharsets.ISO_8859_1);
      if (s.equals("encrcdsa")) return "encrypted";
      if (s.startsWith("sprs")) return "sparse";
    }
    if (len >= 512) {
      byte[] t = new byte[512];
      if (in.read(len - 512, t, 0, 512) == 512) {
        // Besides the magic, the trailer's own size field at offset 8 must read 512.
        if (t[0] == 'k' && t[1] == 'o' && t[2] == 'l' && t[3] == 'y' && be32(t, 8) == 512) return "udif";
        if (new String(t, 504, 8, StandardCharsets.ISO_8859_1).equals("cdsaencr")) return "encrypted";
      }
    }
    return null;
  }

  public boolean isRaw() {
    return raw;
  }

  public int getVersion() {
    return version;
  }

  public int getImageVariant() {
    return imageVariant;
  }

  /** the uncompressed size of the whole device in 512-byte sectors */
  public long getSectorCount() {
    return sectorCount;
  }

  /** checksum type of the data fork: {@link #CHECKSUM_CRC32} or 0 (none). */
  public int getDataForkChecksumType() {
    return dataForkChecksumType;
  }

  /** the data fork CRC32 (meaningful when {@link #getDataForkChecksumType()} is {@link #CHECKSUM_CRC32}) */
  public int getDataForkChecksum() {
    return dataForkChecksum;
  }

  public List<Partition> getPartitions() {
    return Collections.unmodifiableList(partitions);
  }

  /** Human-readable format description: the compression schemes used (or "raw disk image"). */
  public String getFormatName() {
    if (raw) return "raw disk image (no UDIF trailer)";
    boolean zlib = false, bzip2 = false, lzfse = false, lzma = false, adc = false;
    for (Partition p : partitions) {
      for (int t : p.types) {
        if (t == CHUNK_ADC) adc = true;
        else if (t == CHUNK_ZLIB) zlib = true;
        else if (t == CHUNK_BZIP2) bzip2 = true;
        else if (t == CHUNK_LZFSE) lzfse = true;
        else if (t == CHUNK_LZMA) lzma = true;
      }
    }
    StringBuilder sb = new StringBuilder();
    if (zlib) sb.append(" + UDZO (zlib)");
    if (bzip2) sb.append(" + UDBZ (bzip2)");
    if (lzfse) sb.append(" + ULFO (LZFSE)");
    if (lzma) sb.append(" + ULMO (LZMA)");
    if (adc) sb.append(" + UDCO (ADC)");
    if (sb.length() == 0) return "UDRO (uncompressed)";
    return sb.substring(3);             // drop the leading " + "
  }

  @Override
  public void close() throws IOException {
    in.close();
  }

  // -- image parsing --

  // Parses the koly trailer, the XML plist and the partition map table of a UDIF image.
  private void readTrailer() throws IOException {
    byte[] t = readAt(fileLength - 512, 512);
    version = be32(t, 4);
    dataForkOffset = be64(t, 24);
    dataForkLength = be64(t, 32);
    long xmlOff = be64(t, 48);
    int segNumber = be32(t, 56), segCount = be32(t, 60);
    dataForkChecksumType = be32(t, 80);
    dataForkChecksum = be32(t, 88);
    long flatOff = be64(t, 216), flatLen = be64(t, 224);
    imageVariant = be32(t, 488);
    sectorCount = be64(t, 492);
    if (version != 4) throw new ArcanaUnsupportedFormatException("UDIF version " + version + " is not supported (4 only)");
    if (segCount > 1) throw new ArcanaUnsupportedFormatException("Segmented disk image (segment " + segNumber + " of " + segCount + "): not supported");
    // The data fork must end before the 512-byte trailer.
    if (dataForkOffset < 0 || dataForkLength < 0 || dataForkOffset + dataForkLength > fileLength - 512)
      throw new ArcanaCorruptedException("Invalid UDIF data fork position (truncated image?)");
    // With no plist length, a nonzero xmlOff selects the unsupported-format error and zero selects
    // the corrupted one.
    if (flatLen == 0) {
      if (xmlOff > 0) {
        throw new ArcanaUnsupportedFormatException("Disk image without XML property list (resource fork only, very old UDIF): not supported");
      }
      throw new ArcanaCorruptedException("Disk image without partition table");
    }
    // The MAX_XML cap (64 MiB) keeps the (int) cast of flatLen below exact.
    if (flatOff < 0 || flatLen < 0 || flatLen > MAX_XML || flatOff + flatLen > fileLength)
      throw new ArcanaCorruptedException("Invalid UDIF property list position (truncated image?)");

    Object plist = PlistParser.parse(new String(readAt(flatOff, (int) flatLen), StandardCharsets.UTF_8));
    Object resourceFork = (plist instanceof Map) ? ((Map<?, ?>) plist).get("resource-fork") : null;
    Object blkx = (resourceFork instanceof Map) ? ((Map<?, ?>) resourceFork).get("blkx") : null;
    if (!(blkx instanceof List)) throw new ArcanaCorruptedException("Disk image property list without \"blkx\" partition list");

    // seq advances only for dictionary entries that become partitions, so the fallback id is the
    // position among those, not in the raw blkx array.
    int seq = 0;
    for (Object o : (List<?>) blkx) {
      if (!(o instanceof Map)) continue;
      Map<?, ?> p = (Map<?, ?>) o;
      Object data = p.get("Data");
      if (!(data instanceof byte[])) throw new ArcanaCorruptedException("Disk image partition without block table");
      String name = p.get("Name") instanceof String ? (String) p.get("Name")
          : p.get("CFName") instanceof String ? (String) p.get("CFName") : "";
      int id = seq;
      // A missing or non-numeric ID keeps the positional id.
      if (p.get("ID") instanceof String) {
        try {
          id = Integer.parseInt(((String) p.get("ID")).trim());
        } catch (NumberFormatException ignored) {
        }
      }
      partitions.add(parseMish((byte[]) data, id, name));
      seq++;
    }
  }

  // Parses an Apple block table ("mish"): geometry, checksum and the chunk map.
  private Partition parseMish(byte[] b, int id, String name) throws IOException {
    if (b.length < 204 || be32(b, 0) != 0x6D697368)
      throw new ArcanaCorruptedException("Invalid block table (no \"mish\" signature) for partition " + name);
    long firstLba = be64(b, 8), totalLba = be64(b, 16), dataOff = be64(b, 24);
    int cks = be32(b, 64), cksValue = be32(b, 72);
    long mapCount = be32(b, 200) & 0xFFFFFFFFL;
    // Each map entry takes 40 bytes after the 204-byte header, so the count is bounded by the
    // blob: a 284-byte blob holds at most 2 entries. Capping totalLba at 2^54 - 1 sectors keeps
    // size() (times 512) below 2^63.
    if (mapCount > (b.length - 204) / 40 || firstLba < 0 || totalLba < 0 || totalLba > 0x003F_FFFF_FFFF_FFFFL || dataOff < 0)
      throw new ArcanaCorruptedException("Invalid block table for partition " + name);
    List<long[]> map = new ArrayList<long[]>();
    long prevEnd = 0;
    for (int i = 0; i < mapCount; i++) {
      int o = 204 + i * 40;
      int type = be32(b, o);
      // A terminator ends the table even if mapCount announces more entries; comment entries carry
      // no data.
      if (type == CHUNK_END) break;
      if (type == CHUNK_COMMENT) continue;
      long secStart = be64(b, o + 8), secCount = be64(b, o + 16), cOff = be64(b, o + 24), cLen = be64(b, o + 32);
      // Empty chunks are dropped before the type check, so an unknown type with zero sectors is
      // tolerated.
      if (secCount == 0) continue;
      if (type != CHUNK_ZERO && type != CHUNK_RAW && type != CHUNK_IGNORE
          && type != CHUNK_ADC && type != CHUNK_ZLIB && type != CHUNK_BZIP2 && type != CHUNK_LZFSE && type != CHUNK_LZMA)
        throw new ArcanaUnsupportedFormatException("Unknown disk image chunk type 0x" + Integer.toHexString(type) + " in partition " + name);
      // The chunk map must be ascending, non-overlapping and inside the partition, because
      // chunkAt() binary-searches it and nextChunkStart() scans it in order. Since prevEnd starts
      // at 0, a negative start is rejected too.
      if (secStart < prevEnd || secCount < 0 || secStart + secCount > totalLba || cOff < 0 || cLen < 0)
        throw new ArcanaCorruptedException("Invalid chunk " + i + " in the block table of partition " + name);
      prevEnd = secStart + secCount;
      // The stored offset is absolute in the image: data fork start plus the table's base offset
      // plus the chunk's own offset. The columns are type, sector, count, offset and length, as
      // the Partition constructor unpacks them.
      map.add(new long[]{type, secStart, secCount, dataForkOffset + dataOff + cOff, cLen});
    }
    return new Partition(id, name, firstLba, totalLba, cks, cksValue, map);
  }

  // Raw disk image: no trailer; the partition is found at the HFS+ signature (bare volume) or through
  // the partition map table (e.g. an APM scheme with an HFS+ volume behind), else it is an image we cannot browse
  private void readRawImage() throws IOException {
    sectorCount = fileLength / SECTOR;
    if (sectorCount < 3) throw new ArcanaCorruptedException("Not a disk image (no UDIF trailer, too short)");
    // sectorCount >= 3 guarantees at least 1536 bytes here, so the two bytes at 1024 are always
    // inside head.
    byte[] head = readAt(0, (int) Math.min(fileLength, 4096));
    if (be16(head, 1024) == 0x482B || be16(head, 1024) == 0x4858 || be16(head, 1024) == 0x4244)  // 'H+' 'HX' 'BD'
      addRaw(0, "HFS+ volume (Apple_HFS : 0)", 0, sectorCount);
    else {
      List<MapEntry> entries = readPartitionMap(new HfsPlusReader.Source() {
        @Override
        public long length() {
          // Trailing bytes beyond the last whole sector are outside this view.
          return sectorCount * SECTOR;
        }

        @Override
        public void readFully(long pos, byte[] buf, int off, int len) throws IOException {
          System.arraycopy(readAt(pos, len), 0, buf, off, len);
        }
      });
      if (entries != null) {
        for (MapEntry me : entries) addRaw(me.index, me.name, me.firstSector, me.sectorCount);
        // An APM scan can return an empty list; that case, like a null result, falls through to
        // the error below.
        if (!partitions.isEmpty()) return;
      }
      throw new ArcanaUnsupportedFormatException("No UDIF \"koly\" trailer (truncated or not a disk image) and no HFS+ volume or partition map found");
    }
  }

  /**
   * One entry of a disk image's partition map (GPT or Apple Partition Map): a slice of the whole device.
   */
  public static final class MapEntry {
    public final int index;
    public final String name;             // full label: "name (type : index)"
    public final long firstSector;        // first 512-byte sector within the device
    public final long sectorCount;

    MapEntry(int index, String name, long firstSector, long sectorCount) {
      this.index = index;
      this.name = name;
      this.firstSector = firstSector;
      this.sectorCount = sectorCount;
    }
  }

  /**
   * Reads the partition map of a 512-byte-sector {@link HfsPlusReader.Source} (a raw disk image or a whole
   * raw device): the GPT or the Apple Partition Map, or {@code null} when the image carries none.
   *
   * @param src the sectored image
   * @return map entries in declaration order, or {@code null} when the image carries none
   * @throws IOException        on read error
   * @throws ArcanaCorruptedException  on an invalid or empty GUID partition table
   */
  public static List<MapEntry> readPartitionMap(HfsPlusReader.Source src) throws IOException {
    long total = src.length();
    long sectorCount = total / SECTOR;
    // Three sectors minimum, so the header read covers sector 1 (bytes 512..1023), where the GPT
    // header sits.
    if (sectorCount < 3) return null;
    int headerLen = (int) Math.min(total, 4096);
    byte[] head = new byte[headerLen];
    src.readFully(0, head, 0, headerLen);
    List<MapEntry> parts = new ArrayList<MapEntry>();
    // -- GPT: "EFI PART" at sector 1 (LBA == 512) --
    if (headerLen >= 1024 && head[SECTOR] == 'E' && head[SECTOR + 1] == 'F' && head[SECTOR + 2] == 'I'
        && head[SECTOR + 3] == ' ' && head[SECTOR + 4] == 'P' && head[SECTOR + 5] == 'A' && head[SECTOR + 6] == 'R'
        && head[SECTOR + 7] == 'T') {
      long tableLba = le64(head, SECTOR + 72);                   // GPT header: partition array start LBA
      long entries = le32(head, SECTOR + 80) & 0xFFFFFFFFL;     // number of entries
      int entrySize = le32(head, SECTOR + 84);                  // size of one entry in bytes
      // The bounds keep the walk small: at most 1024 entries of at most 4096 bytes, a table of at
      // most 4 MiB starting no earlier than LBA 2. Only the first 128 bytes of each entry are
      // read.
      if (entrySize < 128 || entrySize > 4096 || entries > 1024 || tableLba < 2)  // 128 byte: spec of UEFI GPT
        throw new ArcanaCorruptedException("Invalid GUID partition table");
      byte[] entry = new byte[128];
      for (int i = 0; i < entries; i++) {
        long eo = tableLba * SECTOR + (long) i * entrySize;
        // The walk stops at the first entry that would run past the image, even if later ones are
        // declared.
        if (eo + 128 > total) break;
        src.readFully(eo, entry, 0, 128);
        boolean used = false;
        for (int j = 0; j < 16; j++) used |= entry[j] != 0;      // partition type GUID all zeros == unused slot
        if (!used) continue;
        // For example, first 40 and last 409639 give 409600 sectors. Entries out of range are
        // skipped, not rejected.
        long first = le64(entry, 32), last = le64(entry, 40);  // inclusive sector range
        if (first < 0 || last < first || last >= sectorCount) continue;
        // NUL padding is removed from the 72-byte name field.
        String gptName = new String(entry, 56, 72, StandardCharsets.UTF_16LE).replace("\0", "").trim();  // up to 36 UTF-16
        parts.add(new MapEntry(i, gptName + " (" + gptType(entry) + " : " + i + ")", first, last - first + 1));
      }
      if (parts.isEmpty()) throw new ArcanaCorruptedException("Empty GUID partition table");
      return parts;
    }
    // -- Apple Partition Map: a DDM record ('ER') at sector 0, "PM" entries from block 1 on --
    if (head[0] == 'E' && head[1] == 'R') {                      // Driver Descriptor Map signature
      // A zero block size in the DDM is taken as 512.
      int blk = be16(head, 2); if (blk == 0) blk = 512;           // block size
      byte[] rec = new byte[512];
      // The image must hold at least block 0 and block 1.
      if ((long) blk * 2 > total) return null;
      src.readFully(blk, rec, 0, 512);                         // first partition map entry (block 1)
      if (rec[0] != 'P' || rec[1] != 'M') return null;          // partition map entry signature
      long count = be32(rec, 4) & 0xFFFFFFFFL;                 // number of map entries
      // The entry count is capped at 256, and the loop stops at the first block that would not fit
      // or lacks the "PM" signature.
      for (int i = 0; i < Math.min(count, 256) && (i + 2L) * blk <= total; i++) {
        src.readFully((i + 1L) * blk, rec, 0, 512);
        if (rec[0] != 'P' || rec[1] != 'M') break;
        long pbStart = (be32(rec, 8) & 0xFFFFFFFFL), pbSize = (be32(rec, 12) & 0xFFFFFFFFL);  // start block, block count
        String pmName = cString(rec, 16, 32), pmType = cString(rec, 48, 32);              // name, type (e.g. "Apple_HFS")
        // block numbers converted to 512-byte sectors
        long first = pbStart * blk / SECTOR;
        long sc = pbSize * blk / SECTOR;
        // Entries ending past the device are skipped. For example, with 2048-byte blocks, start
        // block 10 maps to sector 40.
        if (first + sc > sectorCount) continue;
        parts.add(new MapEntry(i, pmName + " (" + pmType + " : " + i + ")", first, sc));
      }
      // An APM with no usable entries returns an empty list here, not null.
      return parts;
    }
    return null;
  }

  private static String gptType(byte[] e) {                      // mixed-endian type GUID of the GPT entry
    // The first three GUID fields are stored little-endian and the last eight bytes in stored
    // order. Formatter prints a negative byte as two unsigned hex digits (-1 as FF).
    String g = String.format("%08X-%04X-%04X-%02X%02X-%02X%02X%02X%02X%02X%02X",
        le32(e, 0), le16(e, 4), le16(e, 6), e[8], e[9], e[10], e[11], e[12], e[13], e[14], e[15]);
    if (g.equals("48465300-0000-11AA-AA11-00306543ECAC")) return "Apple_HFS";
    if (g.equals("7C3457EF-0000-11AA-AA11-00306543ECAC")) return "Apple_APFS";
    if (g.equals("C12A7328-F81F-11D2-BA4B-00A0C93EC93B")) return "EFI";
    if (g.equals("EBD0A0A2-B9E5-4433-87C0-68B6B72699C7")) return "Microsoft Basic Data";
    return g;
  }

  private void addRaw(int id, String name, long firstSector, long sectorCount) {
    List<long[]> map = new ArrayList<long[]>();
    // the whole partition is one raw chunk at its offset within the image
    map.add(new long[]{CHUNK_RAW, 0, sectorCount, firstSector * SECTOR, sectorCount * SECTOR});
    partitions.add(new Partition(id, name, firstSector, sectorCount, 0, 0, map));
  }

  /**
   * Verifies the data fork CRC32 when the image declares one (scans the whole compressed part).
   */
  public void verifyDataFork() throws IOException {
    // Raw images have no data fork to check; only type CRC32 is verified.
    if (raw || dataForkChecksumType != CHECKSUM_CRC32) return;
    CRC32 crc = new CRC32();
    byte[] buf = new byte[1 << 20];
    long off = dataForkOffset;
    for (long rem = dataForkLength; rem > 0; ) {
      int n = (int) Math.min(buf.length, rem);
      if (in.read(off, buf, 0, n) != n) throw new ArcanaCorruptedException("Disk image truncated (data fork)");
      crc.update(buf, 0, n);
      off += n;
      rem -= n;
    }
    // Compared on the low 32 bits, the width of the stored value.
    if ((int) crc.getValue() != dataForkChecksum)
      throw new ArcanaCorruptedException(String.format("Disk image data fork CRC32 mismatch (stored %08x, computed %08x)",
          dataForkChecksum, (int) crc.getValue()));
  }

  // -- partition reading --

  public PartitionReader openPartition(Partition partition) {
    return new PartitionReader(partition);
  }

  /** A {@link HfsPlusReader.Source} over one partition of the image, decompressing chunks on demand. */
  public final class PartitionReader implements HfsPlusReader.Source {

    private final Partition partition;
    /**
     * Access order (third argument true) means get() moves a chunk to the end, so the first entry
     * in iteration is always the least recently used one that chunk() evicts.
     */
    private final Map<Integer, byte[]> cache = new LinkedHashMap<Integer, byte[]>(16, 0.75f, true);
    private long cachedBytes;

    PartitionReader(Partition partition) {
      this.partition = partition;
      // The CRC arrays belong to this reader, not to the image, so a second reader of the same
      // partition starts with no known CRCs.
      this.chunkCrc = new int[partition.types.length];
      this.crcKnown = new boolean[partition.types.length];
    }

    public Partition getPartition() {
      return partition;
    }

    @Override
    public long length() {
      return partition.size();
    }

    @Override
    public void readFully(long pos, byte[] buf, int off, int len) throws IOException {
      // Written as pos > size - len rather than pos + len > size, so a large pos cannot overflow
      // the sum.
      if (pos < 0 || len < 0 || pos > partition.size() - len)
        throw new ArcanaCorruptedException("Read beyond the end of partition " + partition.name);
      while (len > 0) {
        int ci = chunkAt(pos / SECTOR);
        long chunkStart, chunkEnd;
        if (ci >= 0) {
          chunkStart = partition.sector[ci] * SECTOR;
          chunkEnd = chunkStart + partition.count[ci] * SECTOR;
        } else {
          chunkStart = 0;
          // A position no chunk covers reads as zeros up to the next chunk start, or up to the
          // partition end.
          chunkEnd = nextChunkStart(pos);
        }
        // Never more than len, so the int cast is exact, and one pass never crosses a chunk
        // boundary.
        int n = (int) Math.min(len, chunkEnd - pos);
        if (ci < 0 || partition.types[ci] == CHUNK_ZERO || partition.types[ci] == CHUNK_IGNORE) {
          Arrays.fill(buf, off, off + n, (byte) 0);
        } else if (partition.types[ci] == CHUNK_RAW) {
          // A raw chunk whose stored length is shorter than its sector span is rejected instead of
          // reading beyond its stored bytes.
          if (pos - chunkStart + n > partition.length[ci])
            throw new ArcanaCorruptedException("Raw chunk " + ci + " of partition " + partition.name + " shorter than its sectors");
          if (in.read(partition.offset[ci] + (pos - chunkStart), buf, off, n) != n)
            throw new ArcanaCorruptedException("Disk image truncated (chunk " + ci + " of partition " + partition.name + ")");
        } else {
          byte[] c = chunk(ci);
          // decode() returns exactly count*512 bytes, at most MAX_CHUNK, so the int offset is
          // exact.
          System.arraycopy(c, (int) (pos - chunkStart), buf, off, n);
        }
        pos += n;
        off += n;
        len -= n;
      }
    }

    // binary search the chunk containing a partition relative sector (-1 when unmapped)
    private int chunkAt(long sector) {
      // Relies on the ascending, non-overlapping order parseMish enforces; a raw partition has a
      // single chunk.
      int lo = 0, hi = partition.sector.length - 1;
      while (lo <= hi) {
        int mid = (lo + hi) >>> 1;
        if (partition.sector[mid] > sector) hi = mid - 1;
        else if (partition.sector[mid] + partition.count[mid] > sector) return mid;
        else lo = mid + 1;
      }
      return -1;
    }

    // start of the next mapped run after a position (unmapped gap crossing points), or the partition end
    private long nextChunkStart(long pos) {
      // Linear scan for the first chunk starting after this sector; it is used only when pos lies
      // in an unmapped gap.
      long sector = pos / SECTOR;
      for (int i = 0; i < partition.sector.length; i++) {
        if (partition.sector[i] > sector) return partition.sector[i] * SECTOR;
      }
      return partition.size();
    }

    private byte[] chunk(int ci) throws IOException {
      byte[] cached = cache.get(ci);
      if (cached != null) return cached;
      byte[] data = decode(ci);
      // The CRC is computed once per decode and outlives eviction from the cache, so
      // verifyChecksum() does not decode this chunk again.
      chunkCrc[ci] = UdifImage.crc(data, data.length);          // free byproduct for verifyChecksum()
      crcKnown[ci] = true;
      cache.put(ci, data);
      cachedBytes += data.length;
      // Evicts least recently used entries until the total is under CACHE_BYTES, but always keeps
      // one. A single chunk may be up to MAX_CHUNK (64 MiB), twice the 32 MiB budget, and the
      // newest entry sits last, so it survives its own insertion.
      while (cachedBytes > CACHE_BYTES && cache.size() > 1) {
        Map.Entry<Integer, byte[]> old = cache.entrySet().iterator().next();
        cachedBytes -= old.getValue().length;
        cache.remove(old.getKey());
      }
      return data;
    }

    private byte[] decode(int ci) throws IOException {
      long uncompressed = partition.count[ci] * SECTOR;
      long compressed = partition.length[ci];
      // Both sizes are capped at MAX_CHUNK before allocating, which keeps the int casts below
      // exact. For example, a 131072-sector chunk (64 MiB) is the largest accepted.
      if (uncompressed > MAX_CHUNK || compressed > MAX_CHUNK)
        throw new ArcanaCorruptedException("Chunk " + ci + " of partition " + partition.name + " too large");
      if (partition.offset[ci] + compressed > fileLength)
        throw new ArcanaCorruptedException("Disk image truncated (chunk " + ci + " of partition " + partition.name + ")");
      // Here in is the compressed byte array, shadowing the image input field.
      byte[] in = readAt(partition.offset[ci], (int) compressed);
      byte[] out = new byte[(int) uncompressed];
      int type = partition.types[ci];
      int produced;
      try {
        switch (type) {
          case CHUNK_ADC:
            produced = AdcDecoder.decode(in, 0, in.length, out, out.length);
            break;
          case CHUNK_ZLIB: {
            Inflater inf = new Inflater();
            try {
              inf.setInput(in);
              produced = 0;
              // Ends when the output is full, the stream is finished, or Inflater needs input or a
              // preset dictionary. A short result is caught by the size check after the switch.
              while (produced < out.length && !inf.finished()) {
                int r = inf.inflate(out, produced, out.length - produced);
                if (r == 0) {
                  if (inf.needsInput()) break;              // input exhausted
                  else if (inf.needsDictionary()) break;
                } else produced += r;
              }
            } finally {
              inf.end();
            }
            break;
          }
          case CHUNK_BZIP2:
            produced = readAll(new BZip2InputStream(new ByteArrayInputStream(in)), out);
            break;
          case CHUNK_LZFSE:
            produced = LzfseDecoder.decode(in, 0, in.length, out, 0, out.length);
            break;
          case CHUNK_LZMA: {
            // an .xz container when the XZ magic is present, else a legacy .lzma stream
            boolean xz = in.length >= 6 && (in[0] & 0xFF) == 0xFD && in[1] == '7' && in[2] == 'z' && in[3] == 'X' && in[4] == 'Z';
            InputStream xzIn = xz ? new XZInputStream(new ByteArrayInputStream(in))
                : new LZMAInputStream(new ByteArrayInputStream(in));
            produced = readAll(xzIn, out);
            break;
          }
          default:
            throw new ArcanaUnsupportedFormatException("Unknown chunk type 0x" + Integer.toHexString(type));
        }
      } catch (DataFormatException e) {
        // Inflater reports bad zlib data as DataFormatException, which is rewrapped with the chunk
        // index and type.
        throw new ArcanaCorruptedException("Chunk " + ci + " of partition " + partition.name + " (" + chunkName(type) + "): " + e.getMessage(), e);
      } catch (ArcanaCorruptedException | ArcanaUnsupportedFormatException e) {
        // The library's own corrupt and unsupported exceptions pass through unchanged instead of
        // being wrapped twice.
        throw e;
      } catch (IOException | RuntimeException e) {
        // Any other I/O or runtime failure of a decoder on malformed input is reported as
        // corruption of this chunk.
        throw new ArcanaCorruptedException("Chunk " + ci + " of partition " + partition.name + " (" + chunkName(type) + "): " + e, e);
      }
      // A decoder that stops early (stream end, or zlib needing input) leaves produced short. Any
      // size other than exactly count*512 is corruption.
      if (produced != out.length)
        throw new ArcanaCorruptedException("Chunk " + ci + " of partition " + partition.name + " (" + chunkName(type) + ") decoded to " + produced + " bytes instead of " + out.length);
      return out;
    }

    // cached per-chunk data CRC32 (computed while decoding) + whether it is known - verifyChecksum reuses it
    private final int[] chunkCrc;
    private final boolean[] crcKnown;

    /**
     * Verifies the partition data checksum CRC32 when the image declares one. Cheap by design: the
     * per-chunk CRC32 values captured while decoding are reused and joined with {@code crc32_combine},
     * and zero chunks need no data pass.
     */
    public void verifyChecksum() throws IOException {
      if (partition.checksumType != CHECKSUM_CRC32) return;
      long crc = 0;
      byte[] buf = new byte[1 << 16];
      for (int ci = 0; ci < partition.types.length; ci++) {
        long chunkOff = partition.sector[ci] * SECTOR;
        long chunkLen = partition.count[ci] * SECTOR;
        int type = partition.types[ci];
        // Only the chunk list is walked, so sectors no chunk maps are not fed into the CRC either.
        if (type == CHUNK_IGNORE) continue;              // excluded from the checksum
        long c;
        if (type == CHUNK_ZERO) {
          // A zero run costs O(log n) combines instead of hashing its bytes; a 1 MiB zero chunk
          // needs about 20 doublings.
          c = crcOfZeros(chunkLen);
        } else if (type == CHUNK_RAW) {
          CRC32 r = new CRC32();
          for (long d = 0; d < chunkLen; ) {
            int n = (int) Math.min(buf.length, chunkLen - d);
            readFully(chunkOff + d, buf, 0, n);
            r.update(buf, 0, n);
            d += n;
          }
          c = r.getValue();
        } else {
          // A chunk this reader has not decoded yet is decoded here without entering the cache.
          if (!crcKnown[ci]) {
            byte[] data = decode(ci);
            chunkCrc[ci] = UdifImage.crc(data, data.length);
            crcKnown[ci] = true;
          }
          c = chunkCrc[ci] & 0xFFFFFFFFL;
        }
        // Appends this chunk's CRC as if its chunkLen bytes followed the running prefix. The start
        // value 0 is the CRC of no data.
        crc = UdifImage.crc32Combine(crc, c, chunkLen);
      }
      if ((int) crc != partition.checksum)
        throw new ArcanaCorruptedException(String.format(
            "Checksum mismatch in partition %s (stored CRC32 %08x, computed %08x)",
            partition.name, partition.checksum, (int) crc));
    }

    /** Writes the whole partition to the stream (useful for verification or content export). */
    public void copyTo(OutputStream out) throws IOException {
      byte[] buf = new byte[1 << 16];
      for (long pos = 0; pos < partition.size(); ) {
        int n = (int) Math.min(buf.length, partition.size() - pos);
        readFully(pos, buf, 0, n);
        out.write(buf, 0, n);
        pos += n;
      }
      // The checksum is checked only after every byte is written, so on a mismatch the output
      // already holds the data. By then most compressed chunks have known CRCs.
      verifyChecksum();
    }

  }

  private static String chunkName(int type) {
    switch (type) {
      case CHUNK_ZERO:
        return "zero";
      case CHUNK_RAW:
        return "raw";
      case CHUNK_IGNORE:
        return "ignore";
      case CHUNK_ADC:
        return "ADC";
      case CHUNK_ZLIB:
        return "zlib";
      case CHUNK_BZIP2:
        return "bzip2";
      case CHUNK_LZFSE:
        return "LZFSE";
      case CHUNK_LZMA:
        return "LZMA";
      default:
        return "0x" + Integer.toHexString(type);
    }
  }

  // Reads the stream until the buffer is full or the stream ends, then closes it.
  private static int readAll(InputStream in, byte[] into) throws IOException {
    try {
      int off = 0;
      while (off < into.length) {
        int n = in.read(into, off, into.length - off);
        // An early end of stream returns a short count, which decode() reports as a size error.
        if (n < 0) break;
        off += n;
      }
      return off;
    } finally {
      in.close();
    }
  }

  // -- CRC32 utilities (zlib-compatible, IEEE polynomial) --

  // CRC32 of a single zero byte; crcOfZeros builds the CRC32 of n zero bytes from it in O(log n).
  private static final long CRC_ZERO_BYTE;

  static {
    CRC32 c = new CRC32();
    // update(int) feeds the low eight bits, here one zero byte.
    c.update(0);
    CRC_ZERO_BYTE = c.getValue();
  }

  /**
   * Binary decomposition of n: base is the CRC of order zero bytes and doubles each round. For
   * example, n = 5 (binary 101) combines the CRCs of 1 and 4 zero bytes. n = 0 yields 0. All bytes
   * are zero, so the order in which runs are appended does not matter.
   */
  static long crcOfZeros(long n) {
    long crc = 0, base = CRC_ZERO_BYTE, len = n;
    long order = 1;
    while (len > 0) {
      if ((len & 1) != 0) crc = crc32Combine(crc, base, order);
      len >>>= 1;
      if (len > 0) {
        base = crc32Combine(base, base, order);
        order <<= 1;
      }
    }
    return crc;
  }

  private static int crc(byte[] b, int len) {
    CRC32 c = new CRC32();
    c.update(b, 0, len);
    return (int) c.getValue();
  }

  /** crc32_combine(crc1, crc2, len2): the CRC32 of a prefix with the CRC32 of the bytes len2 further,
   * without the actual data (GF(2) matrix squaring, zlib's algorithm).
   */
  static long crc32Combine(long crc1, long crc2, long len2) {
    // A non-positive length appends nothing and returns crc1 unchanged.
    if (len2 <= 0) return crc1;
    long[] even = new long[32], odd = new long[32];
    // odd becomes the operator for one zero bit: row 0 is the reflected polynomial, and row n is 1
    // << (n - 1), a plain shift.
    odd[0] = 0xEDB88320L;                                          // CRC-32 polynomial operator
    long row = 1;
    for (int n = 1; n < 32; n++) {
      odd[n] = row;
      row <<= 1;
    }
    gf2Square(even, odd);                                          // operator for two zero bits
    gf2Square(odd, even);                                          // operator for four zero bits
    long len = len2;
    do {
      // The first pass squares the four-bit operator into the eight-bit one, so len2 counts bytes.
      gf2Square(even, odd);                                        // operator for the next power of two of zero bits
      if ((len & 1) != 0) crc1 = gf2Times(even, crc1);
      len >>>= 1;
      if (len == 0) break;
      gf2Square(odd, even);
      if ((len & 1) != 0) crc1 = gf2Times(odd, crc1);
      len >>>= 1;
    } while (len != 0);
    return (crc1 ^ crc2) & 0xFFFFFFFFL;
  }

  private static long gf2Times(long[] mat, long vec) {
    long sum = 0;
    // Matrix-vector product over GF(2): the XOR of the rows selected by the set bits of vec.
    for (int i = 0; vec != 0; vec >>>= 1, i++) {
      if ((vec & 1) != 0) sum ^= mat[i];
    }
    return sum;
  }

  private static void gf2Square(long[] square, long[] mat) {
    for (int i = 0; i < 32; i++) square[i] = gf2Times(mat, mat[i]);
  }

  // -- low level helpers --

  private byte[] readAt(long pos, int len) throws IOException {
    byte[] b = new byte[len];
    // A short read or negative position reports truncation instead of returning partial data.
    if (pos < 0 || in.read(pos, b, 0, len) != len) throw new ArcanaCorruptedException("Disk image truncated");
    return b;
  }

  private static String cString(byte[] b, int off, int max) {
    // Stops at the first NUL or after max bytes; ISO-8859-1 maps each byte to one char.
    int len = 0;
    while (len < max && b[off + len] != 0) len++;
    return new String(b, off, len, StandardCharsets.ISO_8859_1).trim();
  }

  static int be16(byte[] b, int o) {
    return ((b[o] & 0xFF) << 8) | (b[o + 1] & 0xFF);
  }

  /**
   * The result is signed; callers mask with 0xFFFFFFFFL where a field is unsigned.
   */
  static int be32(byte[] b, int o) {
    return ((b[o] & 0xFF) << 24) | ((b[o + 1] & 0xFF) << 16) | ((b[o + 2] & 0xFF) << 8) | (b[o + 3] & 0xFF);
  }

  static long be64(byte[] b, int o) {
    // The low half is masked so its sign bit cannot spread into the high word.
    return (((long) be32(b, o)) << 32) | (be32(b, o + 4) & 0xFFFFFFFFL);
  }

  // little-endian getters: the GUID partition table fields are little-endian (the Apple Partition Map is big-endian)
  private static int le16(byte[] b, int o) {
    return (b[o] & 0xFF) | ((b[o + 1] & 0xFF) << 8);
  }

  private static int le32(byte[] b, int o) {
    return (b[o] & 0xFF) | ((b[o + 1] & 0xFF) << 8) | ((b[o + 2] & 0xFF) << 16) | ((b[o + 3] & 0xFF) << 24);
  }

  private static long le64(byte[] b, int o) {
    return (le32(b, o) & 0xFFFFFFFFL) | (((long) le32(b, o + 4)) << 32);
  }

}
