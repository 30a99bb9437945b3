// Stand-in for Firebase Authentication's FirebaseAuthInvalidCredentialsException: wrong password
// (ERROR_WRONG_PASSWORD).
package com.google.firebase.auth;

public class FirebaseAuthInvalidCredentialsException extends FirebaseAuthException {
    public FirebaseAuthInvalidCredentialsException(String errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }
}
