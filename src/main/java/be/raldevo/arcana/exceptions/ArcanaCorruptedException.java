package be.raldevo.arcana.exceptions;

/**
 * The archive data is damaged or not what its format requires.
 */
public class ArcanaCorruptedException extends ArcanaException {

    public ArcanaCorruptedException(String message) {
        super(message);
    }

    public ArcanaCorruptedException(String message, Throwable cause) {
        super(message, cause);
    }
}
