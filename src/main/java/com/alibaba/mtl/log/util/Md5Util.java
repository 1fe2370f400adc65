/*
 * Computes MD5 digests and renders bytes as lowercase hex, two characters per byte. md5Hex chains
 * the two steps and falls back to a fixed string when no digest is available.
 */
package com.alibaba.mtl.log.util;

import com.tencent.matrix.trace.core.AppMethodBeat;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

  public static char HEX_DIGITS[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b',
      'c', 'd', 'e', 'f'};

  public static String toHexString(byte[] b) {
    AppMethodBeat.i(29797);
    StringBuilder sb = new StringBuilder(b.length * 2);
    for (int i = 0; i < b.length; i++) {
      // The high nibble comes first: byte 0xA3 (-93) gives (0xA3 & 0xf0) >>> 4 = 10, so 'a', then
      // 3, so '3'. Masking before the shift avoids sign extension of negative bytes.
      sb.append(HEX_DIGITS[(b[i] & 0xf0) >>> 4]);
      sb.append(HEX_DIGITS[b[i] & 0x0f]);
    }
    String st = sb.toString();
    AppMethodBeat.o(29797);
    return st;
  }

  public static String md5Hex(byte[] data) {
    AppMethodBeat.i(29798);
    byte[] values = md5(data);
    if (values != null) {
      String ret = toHexString(values);
      AppMethodBeat.o(29798);
      return ret;
    }

    AppMethodBeat.o(29798);
    // The fallback is 16 zeros, half the 32-character length of a real digest.
    return "0000000000000000";
  }

  public static byte[] md5(byte[] buffer) {
    AppMethodBeat.i(29799);
    // A null buffer, or a platform without MD5, yields null.
    if (buffer != null) {
      MessageDigest md5;
      try {
        md5 = MessageDigest.getInstance("MD5");
        md5.update(buffer);
        byte[] digest = md5.digest();
        AppMethodBeat.o(29799);
        return digest;
      } catch (NoSuchAlgorithmException e) {
        e.printStackTrace();
      }
    }

    AppMethodBeat.o(29799);
    return null;
  }



}
