/*
 * Produces random-based 16-byte identifiers as Base64 strings and keeps two of them in the
 * "UTCommon" shared preferences, under keys "_ie" and "_is", so each is generated once and then
 * reused. getImei and getImsi follow the same path. Each reads and Base64-decodes its stored value
 * and returns it if it is non-empty. Otherwise it calls getUniqueID, stores the encoded result and
 * returns it. The two keys are handled independently, so the two methods normally return different
 * values.
 */
package com.alibaba.mtl.log.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.AppMethodBeat;

import java.io.UnsupportedEncodingException;
import java.util.Random;

/**
 * Device util.
 */
public class DeviceIdUtil {

    /**
     * One Random instance, created at class load, serves every getUniqueID call.
     */
    private static final Random random;

    static {
        AppMethodBeat.i(31352);
        random = new Random();
        AppMethodBeat.o(31352);
    }

    public final static String getUniqueID() {
        AppMethodBeat.i(31343);
        // Seconds since the epoch, narrowed to int; for example 5,500 ms gives 5.
        int sec = (int) (System.currentTimeMillis() / 1000);
        // Narrowing to int keeps only the low 32 bits of the nanosecond counter.
        int nano = (int) System.nanoTime();
        int tmp1 = random.nextInt();
        int tmp2 = random.nextInt();
        byte[] unique = new byte[16];

        byte[] secBytes = ByteUtil.getBytes(sec);
        byte[] nanoBytes = ByteUtil.getBytes(nano);
        byte[] tmp1Bytes = ByteUtil.getBytes(tmp1);
        byte[] tmp2Bytes = ByteUtil.getBytes(tmp2);

        // The four ints fill the 16-byte array in fixed 4-byte slots: seconds at 0, nanos at 4,
        // then the two random values at 8 and 12. Each copy needs ByteUtil.getBytes to return at
        // least 4 bytes.
        System.arraycopy(secBytes, 0, unique, 0, 4);
        System.arraycopy(nanoBytes, 0, unique, 4, 4);
        System.arraycopy(tmp1Bytes, 0, unique, 8, 4);
        System.arraycopy(tmp2Bytes, 0, unique, 12, 4);

        String uniqueStr = Base64Util.encodeToString(unique, 2);
        AppMethodBeat.o(31343);
        return uniqueStr;
    }

    /**
     * Return the device identifier value stored in preferences, or a newly
     * generated unique id which is then stored.
     *
     * @param context
     *              The context; when NULL nothing is read or stored.
     * @return The device identifier value.
     */
    public static String getImei(Context context) {
        AppMethodBeat.i(31347);
        String imei = null;
        if (null != context) {
          try {
            // Mode 0 opens the preferences file as private to the app.
            final SharedPreferences sharedPrefs = context.getSharedPreferences("UTCommon", 0);
            String encodedImei =  sharedPrefs.getString("_ie", "");
            // An empty or missing stored value falls through to generating a new id.
            if (TextUtils.isEmpty(encodedImei)) {

            } else {
              // The stored text is the Base64 form of the value's UTF-8 bytes, the reverse of the
              // encoding in the store step below. A decode failure lands in the catch and also
              // leads to a new id.
              String value = new String(Base64Util.decode(encodedImei.getBytes(), 2), "UTF-8");
              if (!TextUtils.isEmpty(value)) {
                  imei = value;
                // A valid stored value returns here, so the preferences are not rewritten.
                AppMethodBeat.o(31347);
                return imei;
              }
            }
          } catch (Exception e) {
          }
        }

        // imei is only set just before the early return, so this branch always generates a fresh
        // id when reached.
        if (TextUtils.isEmpty(imei)) {
          imei = getUniqueID();
        }
        // With a null context the fresh id is returned without being saved, so each such call
        // yields a different value.
        if (null != context) {
          try {
            final SharedPreferences sharedPrefs = context.getSharedPreferences("UTCommon", 0);
            SharedPreferences.Editor editor = sharedPrefs.edit();
            String encodedImei = new String(Base64Util.encode(imei.getBytes("UTF-8"), 2));
            editor.putString("_ie", encodedImei);
            // commit writes synchronously before the method returns.
            editor.commit();
          } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
          }
        }
        AppMethodBeat.o(31347);
        return imei;
    }

    /**
     * Return the device subscriber identifier value stored in preferences, or a
     * newly generated unique id which is then stored.
     *
     * @param context
     *              The context; when NULL nothing is read or stored.
     * @return The device subscriber identifier value.
     */
    public static String getImsi(Context context) {
        AppMethodBeat.i(31351);
        String imsi = null;
        if (null != context) {
          try {
            final SharedPreferences sharedPrefs = context.getSharedPreferences("UTCommon", 0);
            // Same flow as getImei but on the "_is" key, so the two values are stored and
            // regenerated separately.
            String encodedImei =  sharedPrefs.getString("_is", "");
            if (TextUtils.isEmpty(encodedImei)) {

            } else {
              String value = new String(Base64Util.decode(encodedImei.getBytes(), 2), "UTF-8");
              if (!TextUtils.isEmpty(value)) {
                  imsi = value;
                AppMethodBeat.o(31351);
                return imsi;
              }
            }
          } catch (Exception e) {
          }
        }

        if (TextUtils.isEmpty(imsi)) {
          imsi = getUniqueID();
        }
        if (null != context) {
          try {
            final SharedPreferences sharedPrefs = context.getSharedPreferences("UTCommon", 0);
            SharedPreferences.Editor editor = sharedPrefs.edit();
            String encodedImei = new String(Base64Util.encode(imsi.getBytes("UTF-8"), 2));
            editor.putString("_is", encodedImei);
            editor.commit();
          } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
          }
        }
        AppMethodBeat.o(31351);
        return imsi;

    }
}
