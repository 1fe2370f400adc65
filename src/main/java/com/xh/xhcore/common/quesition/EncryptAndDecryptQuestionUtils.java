/*
 * Encrypts and decrypts question text with AES-128 in CBC mode, under a key derived from a setting
 * that XHMicroServer is asked for on every call. encryptContent and decryptContent undo each other
 * only while that setting keeps the same value. A null input comes back as null in both
 * directions.
 */
package com.xh.xhcore.common.quesition;

import com.xh.xhcore.common.http.XHMicroServer;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The format of encrypted question content: Base64 of a 16-byte IV followed by the AES-128/CBC/
 * PKCS5 ciphertext of the UTF-8 text. The key is the first 16 bytes of the SHA-256 of the setting
 * {@value #KEY_SETTING} (see {@link XHMicroServer#getSetting}).
 */
public class EncryptAndDecryptQuestionUtils {

    public static final String KEY_SETTING = "question.key";
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final int IV_LENGTH = 16;

    /**
     * Throws when the setting is null or empty; the 32-byte SHA-256 digest is cut to 16 bytes,
     * giving an AES-128 key.
     */
    private static SecretKeySpec key() throws Exception {
        String secret = XHMicroServer.getInstance().getSetting(KEY_SETTING);
        if (secret == null || secret.isEmpty()) {
            throw new IllegalStateException("no " + KEY_SETTING + " set");
        }
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(secret.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(Arrays.copyOf(digest, 16), "AES");
    }

    public static String encryptContent(String content) throws Exception {
        if (content == null) {
            return null;
        }
        byte[] iv = new byte[IV_LENGTH];
        // A fresh random IV per call makes equal texts encrypt differently, so encrypted outputs
        // cannot be compared for equality.
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, key(), new IvParameterSpec(iv));
        byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
        // The layout is IV then ciphertext; e.g. "abc" pads to one 16-byte block, giving 32 bytes
        // and 44 Base64 characters.
        byte[] out = new byte[IV_LENGTH + encrypted.length];
        System.arraycopy(iv, 0, out, 0, IV_LENGTH);
        System.arraycopy(encrypted, 0, out, IV_LENGTH, encrypted.length);
        return Base64.getEncoder().encodeToString(out);
    }

    /** @throws IllegalArgumentException when the content is not in this format */
    public static String decryptContent(String content) throws Exception {
        if (content == null) {
            return null;
        }
        // Trimmed first so surrounding whitespace is accepted; characters outside Base64 make the
        // decoder throw IllegalArgumentException.
        byte[] data = Base64.getDecoder().decode(content.trim());
        // Rejects anything that is not an IV plus whole 16-byte blocks: 40 bytes leaves 24, which
        // is not a multiple of 16, and the smallest accepted size is 32.
        if (data.length <= IV_LENGTH || (data.length - IV_LENGTH) % 16 != 0) {
            throw new IllegalArgumentException("not encrypted question content");
        }
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, key(), new IvParameterSpec(Arrays.copyOf(data, IV_LENGTH)));
        // A wrong key or altered data usually fails here with a padding exception rather than with
        // IllegalArgumentException.
        byte[] plain = cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
        return new String(plain, StandardCharsets.UTF_8);
    }
}
