/*
 * Provides two separate AES schemes. The byte[] encrypt draws a random 16-byte salt and 16-byte IV
 * and derives a 128-bit key with PBKDF2 (HMAC-SHA1, 10000 iterations). It then encrypts with CBC
 * and PKCS5 padding and returns salt + IV + ciphertext, and decrypt reads that same layout back.
 * The String overloads wrap this pair with UTF-8 and Base64. mysqlEncrypt and mysqlDecrypt instead
 * use the key string's raw UTF-8 bytes as the AES key in ECB mode, with no salt or IV, so their
 * output is the same on every call and cannot be read by the other pair.
 */
package com.solrobex.arch.xhutils.encrypt.symmetric;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 对称加密算法：AES算法
 */
public class AesEncryptUtil {

    /**
     * 密钥算法
     **/
    private static final String ALGORITHM = "AES";
    /**
     * 由密码派生密钥的算法
     **/
    private static final String KDF_ALGORITHM = "PBKDF2WithHmacSHA1";
    /**
     * 加解密算法/工作模式/填充方式
     **/
    private static final String ALGORITHM_PK = "AES/ECB/PKCS5Padding";
    /**
     * 密码加解密的算法/工作模式/填充方式，每次加密随机IV
     **/
    private static final String ALGORITHM_CBC = "AES/CBC/PKCS5Padding";

    /**
     * Key length in bits requested from PBKDF2, which gives 16-byte AES keys.
     */
    private static final int KEY_SIZE = 128;
    /**
     * The IV equals the 16-byte AES block, so each message starts with a SALT_SIZE + IV_SIZE =
     * 32-byte header.
     */
    private static final int IV_SIZE = 16;
    private static final int SALT_SIZE = 16;
    private static final int ITERATIONS = 10000;

    /**
     * AES加密操作
     *
     * @param content  待加密内容
     * @param password 加密密码
     * @return 返回Base64转码后的加密数据
     */
    public static String encrypt(String content, String password) throws Exception {

        byte[] byteContent = content.getBytes(StandardCharsets.UTF_8);
        byte[] enCodeFormat = password.getBytes(StandardCharsets.UTF_8);
        byte[] encryptResult = encrypt(byteContent, enCodeFormat);
        return Base64.getEncoder().encodeToString(encryptResult);
    }


    /**
     * AES加密操作
     *
     * @param content  待加密内容
     * @param password 加密密码
     * @return 返回加密后的数据：盐 + IV + 密文
     */
    public static byte[] encrypt(byte[] content, byte[] password) throws Exception {
        // One random draw fills both the salt (bytes 0 to 15) and the IV (bytes 16 to 31), and the
        // same buffer becomes the start of the output.
        byte[] head = new byte[SALT_SIZE + IV_SIZE];
        new SecureRandom().nextBytes(head);
        // 根据密码和盐，生成一个密钥
        SecretKey key = generateKey(password, Arrays.copyOf(head, SALT_SIZE));
        // 创建密码器
        Cipher cipher = Cipher.getInstance(ALGORITHM_CBC);
        // 初始化为加密模式的密码器
        cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(head, SALT_SIZE, IV_SIZE));

        // 加密，盐和 IV 放在密文前
        byte[] encrypted = cipher.doFinal(content);
        // copyOf grows the header to the full length, and arraycopy then places the ciphertext
        // from offset 32. For example, 5 plaintext bytes pad to 16 bytes of ciphertext, giving a
        // 48-byte result.
        byte[] result = Arrays.copyOf(head, head.length + encrypted.length);
        System.arraycopy(encrypted, 0, result, head.length, encrypted.length);
        return result;
    }


    /**
     * AES解密操作
     *
     * @param content  待解密内容
     * @param password 解密密钥
     */
    public static String decrypt(String content, String password) throws Exception {
        // Base64 decoding throws IllegalArgumentException if the input is not valid Base64.
        byte[] base64decode = Base64.getDecoder().decode(content);
        byte[] decryptResult = decrypt(base64decode, password.getBytes(StandardCharsets.UTF_8));
        return new String(decryptResult, StandardCharsets.UTF_8);
    }

    /**
     * AES解密操作（content 为 盐 + IV + 密文）
     */
    public static byte[] decrypt(byte[] content, byte[] password) throws Exception {
        // The input must be at least 32 bytes plus whole 16-byte blocks. Because the same password
        // and stored salt derive the same key, the encrypting key is recovered. A wrong password
        // typically surfaces as BadPaddingException from doFinal.
        SecretKey key = generateKey(password, Arrays.copyOf(content, SALT_SIZE));
        // 创建密码器
        Cipher cipher = Cipher.getInstance(ALGORITHM_CBC);
        // 初始化为解密模式的密码器，IV 取自盐之后
        cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(content, SALT_SIZE, IV_SIZE));
        // 解密
        return cipher.doFinal(content, SALT_SIZE + IV_SIZE, content.length - SALT_SIZE - IV_SIZE);
    }


    /**
     * 加密(可被MySql的aes_decrypt解密)
     *
     * @param sSrc 待加密字符串
     * @param sKey 密钥
     * @return Base64编码后的加密数据
     */
    public static String mysqlEncrypt(String sSrc, String sKey) throws Exception {
        // SecretKeySpec accepts any length, but Cipher.init accepts AES keys only of 16, 24 or 32
        // bytes and throws InvalidKeyException otherwise. For example, the 16-character ASCII key
        // "0123456789abcdef" selects AES-128.
        SecretKeySpec skeySpec = generateSimpleKeySpec(sKey);
        Cipher cipher = Cipher.getInstance(ALGORITHM_PK);
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        byte[] encrypted = cipher.doFinal(sSrc.getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(encrypted);
    }


    /**
     * 解密(可解密java加密后的的字符串或者MySql的aes_encrypt加密数据)
     *
     * @param sSrc Base64编码后的待解密字符串
     * @param sKey 密钥
     * @return 解密后返回
     */
    public static String mysqlDecrypt(String sSrc, String sKey) throws Exception {
        SecretKeySpec skeySpec = generateSimpleKeySpec(sKey);
        Cipher cipher = Cipher.getInstance(ALGORITHM_PK);
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        byte[] decrypted = cipher.doFinal(Base64.getDecoder().decode(sSrc));
        return new String(decrypted, StandardCharsets.UTF_8);
    }


    /**
     * 生成秘钥对象
     */
    private static SecretKeySpec generateSimpleKeySpec(String keyPass) {
        // The bytes are used as they are, with no hashing or padding, so each multi-byte UTF-8
        // character adds several bytes to the key length.
        byte[] keyBytes = keyPass.getBytes(StandardCharsets.UTF_8);
        return new SecretKeySpec(keyBytes, ALGORITHM);
    }

    /**
     * 生成AES对称加密算法的密钥操作：由密码和盐经 PBKDF2 派生
     *
     * @param password 秘钥
     * @param salt     盐
     */
    private static SecretKey generateKey(byte[] password, byte[] salt) throws Exception {
        // 指定盐、迭代次数和密钥长度
        PBEKeySpec spec = new PBEKeySpec(new String(password, StandardCharsets.UTF_8).toCharArray(), salt, ITERATIONS, KEY_SIZE);
        // The password bytes are decoded back to chars for PBEKeySpec. Deriving with the same
        // password, salt, iteration count and length always yields the same 16 bytes.
        byte[] keyBytes = SecretKeyFactory.getInstance(KDF_ALGORITHM).generateSecret(spec).getEncoded();
        return new SecretKeySpec(keyBytes, ALGORITHM);
    }
}
