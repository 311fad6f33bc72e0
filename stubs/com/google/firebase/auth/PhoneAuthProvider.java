// Stand-in for Firebase Auth's PhoneAuthProvider (a sign-in service these machines lack): only the
// ForceResendingToken type that PhoneVarificationActivity declares a field of. It sends and
// verifies no code.
package com.google.firebase.auth;

public class PhoneAuthProvider {

    private PhoneAuthProvider() {
    }

    /**
     * The token a resend of a code would pass back; nothing here makes one.
     */
    public static class ForceResendingToken {

        ForceResendingToken() {
        }
    }
}
