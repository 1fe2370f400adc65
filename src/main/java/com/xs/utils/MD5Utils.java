/*
 * Computes MD5 hashes of a string, a file or a stream, and a SHA-1 hash of a string, each as
 * lowercase hex. Most failures are caught and printed, not thrown: the MD5 methods then return an
 * empty string or, for getMd5ByFile, null, and sha1 returns null. getFileMD5 and
 * getMD5ByInputStream read in fixed-size chunks, while getMd5ByFile maps the whole file into
 * memory. The hex formatting differs: some methods pad each byte to two digits, getFileMD5
 * left-pads the whole number to 32 digits, and getMd5ByFile does not pad.
 */
package com.xs.utils;

import android.text.TextUtils;
import android.util.Log;

import com.tencent.matrix.trace.core.AppMethodBeat;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {

    private static final String TAG = "MD5Utils";
    public static String getStrMD5(String str) {
        AppMethodBeat.i(58237);
        // Null or empty input returns an empty string without hashing.
        if (TextUtils.isEmpty(str)) {
            AppMethodBeat.o(58237);
            return "";
        }
        Log.e(TAG, "get task_id's md5");
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset; the 16 digest bytes become 32 hex
            // characters.
            byte[] bytes = md.digest(str.getBytes());
            int i;
            StringBuilder buf = new StringBuilder();
            // each byte as two hex digits
            for (byte aByte : bytes) {
                // Masking turns a signed byte into 0 to 255, e.g. -1 becomes 255 and prints as ff
                // rather than ffffffff.
                i = aByte & 0xff;
                String s = Integer.toHexString(i);
                // A value below 16, e.g. 10, prints as a; the prefix keeps it two digits, 0a.
                if (s.length() == 1) {
                    s = "0" + s;
                }
                buf.append(s);
            }
            String result = buf.toString();
            AppMethodBeat.o(58237);
            return result;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(58237);
        return "";
    }

    private static String getMd5ByFile(File file) throws FileNotFoundException {
        AppMethodBeat.i(58256);
        String value = null;
        // Created outside the try, so a missing file throws FileNotFoundException to the caller
        // rather than returning null.
        FileInputStream in = new FileInputStream(file);
        try {
            MappedByteBuffer byteBuffer = in.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(byteBuffer);
            // Signum 1 reads the digest as a positive number, but toString(16) drops leading
            // zeros, so a digest starting with byte 0x0f gives 31 characters here.
            BigInteger bi = new BigInteger(1, md5.digest());
            value = bi.toString(16);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != in) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        AppMethodBeat.o(58256);
        return value;
    }

    public static String getFileMD5(File file) {
        AppMethodBeat.i(58269);
        RandomAccessFile randomAccessFile = null;
        String result = "";
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            if (file == null) {
                AppMethodBeat.o(58269);
                return "";
            }
            // A null or nonexistent file returns an empty string before any read.
            if (!file.exists()) {
                AppMethodBeat.o(58269);
                return "";
            }
            randomAccessFile = new RandomAccessFile(file, "r");
            byte[] buffer = new byte[2048];
            int len;
            // Only the first len bytes are hashed, because the last chunk can be shorter than the
            // 2048-byte buffer.
            while ((len = randomAccessFile.read(buffer)) != -1) {
                messageDigest.update(buffer, 0, len);
            }
            result = new BigInteger(1, messageDigest.digest()).toString(16);
            // pad with leading zeros to 32 hex digits
            while (result.length() < 32) {
                result = "0" + result;
            }
            // The finally block still closes the file after this return.
            AppMethodBeat.o(58269);
            return result;
        } catch (NoSuchAlgorithmException | IOException e) {
            e.printStackTrace();
        } finally {
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        AppMethodBeat.o(58269);
        return "";
    }

    public static String getMD5ByInputStream(InputStream inputStream) {
        AppMethodBeat.i(58279);
        if (inputStream == null) {
            LocalLog.e(TAG,"zip InputStream is null");
            AppMethodBeat.o(58279);
            return "";
        }
        StringBuffer stringBuffer = new StringBuffer();
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            byte[] tmpBytes = new byte[1024];
            int byteCount;
            while ((byteCount = inputStream.read(tmpBytes)) != -1) {
                messageDigest.update(tmpBytes, 0, byteCount);
            }
            byte[] tmpDigestBytes = messageDigest.digest();
            for (int i = 0; i < tmpDigestBytes.length; i++) {
                // Adding 0x100 forces three hex digits, e.g. 0x0a becomes 10a, and substring(1)
                // keeps the last two, 0a.
                stringBuffer.append(Integer.toString((tmpDigestBytes[i] & 0xff) + 0x100, 16).substring(1));
            }
        } catch (IOException ie) {
            ie.printStackTrace();
        } catch (NoSuchAlgorithmException noe) {
            noe.printStackTrace();
        } finally {
            // The stream passed in is closed here, so the caller cannot read from it after this
            // call.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        String result = stringBuffer.toString();
        AppMethodBeat.o(58279);
        return result;
    }

    public static String sha1(String input) {
        AppMethodBeat.i(58282);
        try {
            MessageDigest mDigest = MessageDigest.getInstance("SHA-1");
            // A null input throws inside the try, is caught, and the method returns null.
            mDigest.update(input.getBytes());
            String res = bytes2hex(mDigest.digest());
            AppMethodBeat.o(58282);
            return res;
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(58282);
        return null;
    }

    private static String bytes2hex(byte[] bytes) {
        AppMethodBeat.i(58287);
        StringBuffer sb = new StringBuffer(bytes.length * 2);
        String tmp = "";
        for (int i = 0; i < bytes.length; i++) {
            tmp = Integer.toHexString(0xFF & bytes[i]);
            if (tmp.length() < 2) {
                // Appending the int 0 adds the character 0, so each byte yields exactly two
                // characters.
                sb.append(0);
            }
            sb.append(tmp);
        }
        String res = sb.toString();
        AppMethodBeat.o(58287);
        return res;
    }
}
