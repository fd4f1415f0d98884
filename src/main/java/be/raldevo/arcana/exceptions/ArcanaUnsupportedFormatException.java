package be.raldevo.arcana.exceptions;

/**
 * The file is not an archive this library reads, or uses a feature of its format that is not supported.
 */
public class ArcanaUnsupportedFormatException extends ArcanaException {

    public ArcanaUnsupportedFormatException(String message) {
        super(message);
    }

    public ArcanaUnsupportedFormatException(String message, Throwable cause) {
        super(message, cause);
    }
}
