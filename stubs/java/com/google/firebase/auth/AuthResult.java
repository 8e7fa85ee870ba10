// Stand-in for Firebase Auth: the result of a sign-in.
package com.google.firebase.auth;

/**
 * Declares no getUser, unlike Firebase's AuthResult.
 */
public interface AuthResult {
}
