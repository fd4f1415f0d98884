package be.raldevo.arcana.exceptions;

import java.io.IOException;

/**
 * Base of the library's own failures. It is an {@link IOException}, so extractors pass it on
 * through their I/O signatures and callers can tell it from other I/O errors.
 */
public class ArcanaException extends IOException {

    public ArcanaException(String message) {
        super(message);
    }

    public ArcanaException(String message, Throwable cause) {
        super(message, cause);
    }
}
