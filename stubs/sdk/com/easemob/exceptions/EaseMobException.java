// Stands in for the chat SDK's checked exception: a refusal or failure of the chat service.
package com.easemob.exceptions;

public class EaseMobException extends Exception {

    private final int errorCode;

    public EaseMobException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
