/*
 * Unchecked exception built only from a message together with its cause.
 */
package com.velvenix.house.model.http.exception;

public class CustomizeException extends RuntimeException {

    public CustomizeException(String message, Throwable cause) {
        super(message, cause);
    }

}
