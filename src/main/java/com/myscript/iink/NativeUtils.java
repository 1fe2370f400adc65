/*
 * Supplies a callback object that keeps certificate, license and instance data in one private
 * shared-preferences file and fetches license data over HTTP. Byte arrays are stored as Base64
 * strings, and dates are stored as seconds since the epoch. init compares the given certificate
 * with the stored one. When they differ, it drops license and instance data and records an install
 * date. reset wipes every key before calling init, so the last-connection date is cleared as well.
 * The context comes from the current Application, obtained by reflection.
 */
package com.myscript.iink;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.StrictMode;
import android.provider.Settings;
import android.util.Base64;

import androidx.core.content.ContextCompat;

import com.tencent.matrix.trace.core.AppMethodBeat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

class NativeUtils {

   /**
    * Each method reopens the same preferences file by name instead of caching the
    * SharedPreferences instance.
    */
   private static class CertificateCallbackAndroid {

      private static final String prefsFileName = "f4ef8bac9f1875bc2e2c2762c31bb1f949c04848";

      private static final String TAG = "CertificateCallback";

      private static final String installDateKey = "4d8be95b0232d243bf67e13f764634b4b75cd6cf";
      private static final String lastConnectionDateKey = "s4gezc8h9q6rcqykg4zcs69ugebcxyut99mg47d9";
      private static final String validatedDataKey = "ebaed9907ac2053a6c934518a2213b42c9508908";
      private static final String licenseDataKey ="f976b2fb18f45aa807fc681736e44a554f4e0b98";
      private static final String instanceDataKey ="9c1a5a3db7d550a39a98b80c46e6081580b226e3";

      /**
       * Set once in the constructor and null when getApplication fails; every method that touches
       * it would then throw a NullPointerException.
       */
      final private Context app;

      public CertificateCallbackAndroid() {
         AppMethodBeat.i(75690);
         this.app = getApplication();
         // The permissive policy applies to the whole constructing thread and stays in effect
         // after the constructor returns.
         StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build()); // Allows network access on the calling thread
         AppMethodBeat.o(75690);
      }

      public byte[] getInstanceData() {
         AppMethodBeat.i(75691);
         SharedPreferences prefs = app.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
         // A missing key falls back to the empty default, which decodes to an empty array rather
         // than null.
         byte[] data = Base64.decode(prefs.getString(instanceDataKey, ""), Base64.DEFAULT);
         AppMethodBeat.o(75691);
         return data;
      }

      public byte[] getLicenseData() {
         AppMethodBeat.i(75693);
         SharedPreferences prefs = app.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
         byte[] data = Base64.decode(prefs.getString(licenseDataKey, ""), Base64.DEFAULT);
         AppMethodBeat.o(75693);
         return data;
      }

      /**
       * Looks up an integer resource by name in the app's package and falls back to defaultValue
       * when it is absent.
       */
      private static int getIntegerResourceIdentifier(Context context, String key, int defaultValue) {
         AppMethodBeat.i(75698);
         int value;
         try {
            // getIdentifier returns 0 for an unknown name, and getInteger(0) then throws
            // NotFoundException. For example, with no certificate_validation_connection_timeout
            // resource the caller gets 10000.
            int id = context.getResources().getIdentifier(key, "integer", context.getPackageName());
            value = context.getResources().getInteger(id);
         } catch (Resources.NotFoundException e) {
            value = defaultValue;
         }
         AppMethodBeat.o(75698);
         return value;
      }

      /**
       * params is used as the full URL. Only an HTTP 200 body is returned. A missing INTERNET
       * permission, any other status, or an IOException (MalformedURLException is one) gives an
       * empty array.
       */
      public byte [] requestLicenseData(String params) {
         AppMethodBeat.i(75715);

         if (!checkInternetPermission(app)) {
            AppMethodBeat.o(75715);
            return new byte[0];
         }

         // Connect and read timeouts are in milliseconds, so the defaults wait 10 seconds each.
         int connectionTimeout = getIntegerResourceIdentifier(app,"certificate_validation_connection_timeout", 10000);
         int readTimeout = getIntegerResourceIdentifier(app,"certificate_validation_read_timeout", 10000);

         HttpURLConnection conn;
         try
         {
            URL urlObj = new URL(params);
            conn = (HttpURLConnection) urlObj.openConnection();
            conn.setConnectTimeout(connectionTimeout);
            conn.setReadTimeout(readTimeout);
            conn.addRequestProperty("Accept", "application/vnd.myscript.atk.certificate");
            conn.connect();

            InputStream response=null;
            try {
               if (conn.getResponseCode() == 200) {

                  byte[] b = new byte[2048];
                  ByteArrayOutputStream baos = new ByteArrayOutputStream();
                  int read;
                  response = conn.getInputStream();

                  // Copies the body in 2048-byte chunks until read returns -1 at end of stream.
                  while ((read = response.read(b)) > 0) {
                     baos.write(b, 0, read);
                  }

                  // The finally block still runs after this return, so the stream is closed and
                  // the connection released before the bytes reach the caller.
                  AppMethodBeat.o(75715);
                  return baos.toByteArray();
               }
            }
            finally {
               if (response!=null) {
                  try {
                     response.close();
                  } catch (IOException ignore) {

                  }
               }
               conn.disconnect();
            }
         }
         catch(IOException e)
         {
            // Connection failures fall through to an empty result
         }

         AppMethodBeat.o(75715);
         return new byte[0];
      }

      private static boolean checkInternetPermission(Context context)
      {
         AppMethodBeat.i(75790);
         // Only checks that the permission is held; it does not test whether a network is
         // reachable.
         boolean granted = ContextCompat.checkSelfPermission(context, Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED;
         AppMethodBeat.o(75790);
         return granted;
      }

      public String getDeviceId() {
         AppMethodBeat.i(75718);
         // The identifier comes from the system settings provider, not from this class's
         // preferences.
         String deviceId = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
         AppMethodBeat.o(75718);
         return deviceId;
      }

      public String getAppName() {
         AppMethodBeat.i(75719);
         String appName = app.getPackageName();
         AppMethodBeat.o(75719);
         return appName;
      }

      public long getDate() {
         AppMethodBeat.i(75722);
         SharedPreferences prefs = app.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
         // Returns 0 until init has stored an install date.
         long date = prefs.getLong(installDateKey, 0);
         AppMethodBeat.o(75722);
         return date;
      }

      public long getLastSuccessfulConnectionDate() {
         AppMethodBeat.i(75723);
         SharedPreferences prefs = app.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
         // Returns -1 when no successful connection has been recorded, as opposed to 0, the
         // default for the install date.
         long date = prefs.getLong(lastConnectionDateKey, -1);
         AppMethodBeat.o(75723);
         return date;
      }

      /**
       * Compares by content with Arrays.equals, so passing the same certificate bytes again leaves
       * all stored data and the install date untouched.
       */
      public void init(byte []certificate) {
         AppMethodBeat.i(75731);
         SharedPreferences prefs = app.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
         byte[] storedCertificate = Base64.decode(prefs.getString(validatedDataKey, ""), Base64.DEFAULT);

         if (!Arrays.equals(storedCertificate, certificate)) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(validatedDataKey, Base64.encodeToString(certificate, Base64.DEFAULT));
            // When the certificate changes, license and instance data are removed, so their
            // getters return empty arrays until the store methods run again.
            editor.remove(instanceDataKey);
            editor.remove(licenseDataKey);
            // Use the install time when it is earlier than now
            long date = System.currentTimeMillis();
            try
            {
               // If the package lookup fails, the current time is kept as the install date.
               PackageInfo info = app.getPackageManager().getPackageInfo(getAppName(), 0);
               if (info.firstInstallTime < date)
                  date = info.firstInstallTime;
            }
            catch(PackageManager.NameNotFoundException e)
            {
            }
            // Integer division truncates to whole seconds; for example, 1,234,567 ms is stored as
            // 1,234.
            editor.putLong(installDateKey, date/1000);
            editor.apply();
         }
         AppMethodBeat.o(75731);
      }

      /**
       * Clears every stored key and then reinitialises with the given certificate.
       */
      public void reset(byte[] certificate) {
         AppMethodBeat.i(75738);
         SharedPreferences prefs = app.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
         SharedPreferences.Editor editor = prefs.edit();
         editor.remove(installDateKey);
         editor.remove(lastConnectionDateKey);
         editor.remove(validatedDataKey);
         editor.remove(licenseDataKey);
         editor.remove(instanceDataKey);
         editor.apply();

         // apply updates the in-memory preferences immediately and writes to disk asynchronously,
         // so init's read already sees the removals and compares against an empty stored value.
         init(certificate);
         AppMethodBeat.o(75738);
      }

      public void storeLicenseData(byte[] licenseData) {
         AppMethodBeat.i(75743);
         SharedPreferences prefs = app.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
         SharedPreferences.Editor editor = prefs.edit();
         editor.putString(licenseDataKey, Base64.encodeToString(licenseData, Base64.DEFAULT));
         editor.apply();
         AppMethodBeat.o(75743);
      }

      public void storeLastSuccessfulConnectionDate() {
         AppMethodBeat.i(75749);
         SharedPreferences prefs = app.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
         SharedPreferences.Editor editor = prefs.edit();
         // Stored in seconds, the same unit as the install date.
         editor.putLong(lastConnectionDateKey, System.currentTimeMillis()/1000);
         editor.apply();
         AppMethodBeat.o(75749);
      }

      public void storeInstanceData(byte[] instanceData) {
         AppMethodBeat.i(75783);
         SharedPreferences prefs = app.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
         SharedPreferences.Editor editor = prefs.edit();
         editor.putString(instanceDataKey, Base64.encodeToString(instanceData, Base64.DEFAULT));
         editor.apply();
         AppMethodBeat.o(75783);
      }
   }

   /**
    * Calls ActivityThread.currentApplication through reflection; any exception, such as the class
    * or method being unavailable, gives null.
    */
   private static Application getApplication() {
      AppMethodBeat.i(75947);
      try {
         Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
         Method method = activityThreadClass.getMethod("currentApplication");
         // currentApplication is static, so invoke gets a null target and no arguments.
         Application application = (Application) method.invoke(null, (Object[]) null);
         AppMethodBeat.o(75947);
         return application;
      } catch (Exception e) {
         AppMethodBeat.o(75947);
         return null;
      }
   }

}
