package be.raldevo.arcana;

/**
 * One entry of an archive listing. Sizes are in bytes, -1 when unknown; the time is in seconds
 * since the epoch, 0 when unknown.
 */
public final class ArcanaEntry {

    private final String name;
    private final long compressedSize;
    private final long uncompressedSize;
    private final long lastModifiedTime;
    private final boolean directory;
    private final boolean encrypted;
    private final ArcanaFormat format;

    private ArcanaEntry(Builder b) {
        name = b.name;
        compressedSize = b.compressedSize;
        uncompressedSize = b.uncompressedSize;
        lastModifiedTime = b.lastModifiedTime;
        directory = b.directory;
        encrypted = b.encrypted;
        format = b.format;
    }

    public String getName() {
        return name;
    }

    public boolean isDirectory() {
        return directory;
    }

    /** Whether reading the entry's data needs a password. */
    public boolean isEncrypted() {
        return encrypted;
    }

    public static final class Builder {
        private final String name;
        private long compressedSize = -1;
        private long uncompressedSize = -1;
        private long lastModifiedTime;
        private boolean directory;
        private boolean encrypted;
        private ArcanaFormat format;

        public Builder(String name) {
            this.name = name;
        }

        public Builder compressedSize(long size) {
            compressedSize = size;
            return this;
        }

        public Builder uncompressedSize(long size) {
            uncompressedSize = size;
            return this;
        }

        public Builder lastModifiedTime(long seconds) {
            lastModifiedTime = seconds;
            return this;
        }

        public Builder directory(boolean directory) {
            this.directory = directory;
            return this;
        }

        public Builder encrypted(boolean encrypted) {
            this.encrypted = encrypted;
            return this;
        }

        public Builder format(ArcanaFormat format) {
            this.format = format;
            return this;
        }

        public ArcanaEntry build() {
            return new ArcanaEntry(this);
        }
    }
}
