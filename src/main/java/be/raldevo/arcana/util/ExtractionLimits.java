package be.raldevo.arcana.util;

/**
 * Limits that every extraction of this library obeys; applications set them once before use.
 */
public final class ExtractionLimits {

    /**
     * The most bytes one extraction may write through {@link ExtractionGuard}, over all its files.
     */
    public static volatile long maxTotalBytes = Long.MAX_VALUE;

    private ExtractionLimits() {
    }
}
