/*
 * Encrypts and decrypts strings with AES-GCM: d1 derives the key by hashing a fixed string, e
 * seals a value and d opens it. Each call to e draws a new random IV, so the same text gives
 * different output every time. d needs the key that e used, and the GCM tag check makes any
 * changed or cut value throw.
 */
package com.rensarex.http.util;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The app's cipher: AES-GCM under a key drawn from the app's secret. A value is Base64 of a fresh
 * 12-byte IV followed by the ciphertext and tag, so a damaged value fails to decrypt.
 */
public class AppRate {

    private static final String APP_SECRET = "SocketClay.AppRate.v1";
    private static final int IV_LENGTH = 12;
    private static final int TAG_BITS = 128;

    /** The app's AES key. */
    public static SecretKeySpec d1() throws GeneralSecurityException {
        // SHA-256 gives 32 bytes, so the key is a 256-bit AES key, the same on every call.
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(APP_SECRET.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(digest, "AES");
    }

    public static String e(SecretKeySpec key, String value) throws GeneralSecurityException {
        byte[] iv = new byte[IV_LENGTH];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(TAG_BITS, iv));
        byte[] sealed = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
        // Layout: the 12 IV bytes, then the ciphertext with the 16-byte tag at its end; a 5-byte
        // UTF-8 text becomes 12 + 5 + 16 = 33 bytes before Base64.
        byte[] out = Arrays.copyOf(iv, IV_LENGTH + sealed.length);
        System.arraycopy(sealed, 0, out, IV_LENGTH, sealed.length);
        return Base64.getEncoder().encodeToString(out);
    }

    public static String d(SecretKeySpec key, String value) throws GeneralSecurityException {
        byte[] in;
        try {
            in = Base64.getDecoder().decode(value.trim());
        } catch (IllegalArgumentException ex) {
            throw new GeneralSecurityException("not Base64", ex);
        }
        // Input shorter than the IV cannot be split; a longer value without a valid tag is
        // rejected by doFinal.
        if (in.length < IV_LENGTH) {
            throw new GeneralSecurityException("too short");
        }
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(TAG_BITS, in, 0, IV_LENGTH));
        return new String(cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH), StandardCharsets.UTF_8);
    }
}
