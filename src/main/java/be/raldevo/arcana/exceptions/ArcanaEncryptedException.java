package be.raldevo.arcana.exceptions;

/**
 * The archive or an entry of it needs a password.
 */
public class ArcanaEncryptedException extends ArcanaException {

    public ArcanaEncryptedException(String message) {
        super(message);
    }

    public ArcanaEncryptedException(String message, Throwable cause) {
        super(message, cause);
    }
}
