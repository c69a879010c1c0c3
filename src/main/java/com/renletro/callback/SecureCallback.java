/*
 * Two callbacks: a tamper result with a package name, and algorithm-labelled signed payload bytes.
 */
package com.renletro.callback;

public interface SecureCallback {
    void onSecureResult(boolean tampered, String foundPackage);
    void onSecureData(String alg, String sigBase64, byte[] payload);
}
