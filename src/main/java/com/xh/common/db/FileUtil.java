/*
 * Builds the external-storage paths where the app keeps per-school and per-user data, and supplies
 * the file helpers used with them. Most path getters take a root from UserManager's school and
 * user ids, or from Utils.getExternalFilesDir, and append fixed segments, often creating the
 * directory as they go. When user info is missing, some getters throw GetUserInfoException and
 * others catch it and return null or an empty string. Other helpers read and write JSON with Gson,
 * copy and delete files and trees, compute MD5 of strings and files, and map server paths for
 * handwriting, lectures and audio to local cache files. Shared state is the package name read at
 * class load, a lazily built Gson, and the school and user id strings that getBaseLocalPicFilePath
 * reads.
 */
package com.xh.common.db;

import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.base.XHApplication;
import com.xh.common.exception.DoExerciseException;
import com.xh.common.exception.GetUserInfoException;
import com.xh.common.http.requestBean.QuestionErrorReqBean;
import com.xh.common.user.UserManager;
import com.xh.common.util.LocalLogManager;
import com.xh.common.util.TopicUtil;
import com.xh.common.util.Utils;
import com.xh.xhcore.common.base.XhBaseApplication;
import com.xh.xhcore.common.http.strategy.LogUtils;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/**
 * Apart from the four id accessors, each method wraps its body in AppMethodBeat.i and
 * AppMethodBeat.o with one id, and calls o before every return and throw. Any new exit path has to
 * call o as well, or the pair stays unbalanced.
 */
public class FileUtil {
  private static final String TAG = "FileUtil";

  /**
   * Directory segment names for the external-storage layout. The builders below use DIR_ZALNEREX,
   * DIR_DATABASE and DIR_FILE. getBaseLocalPicFilePath writes the same segments as string
   * literals.
   */
  public static final String DIR_FILE = "filebases";
  public static final String DIR_DATABASE = "databases";
  public static final String DIR_ZALNEREX = "zalnerex";
  public static final String DIR_PIC = "pic";
  public static final String DIR_HOMEWORK = "homework";
  public static final String DIR_STROKE = "stroke";

  /**
   * Set once in the static initializer and used as one segment of the storage paths rooted at
   * external storage.
   */
  private static String mPackageName;
  /**
   * Within this class only getBaseLocalPicFilePath reads mSchoolId and mUserId. The other builders
   * get the ids from UserManager, so these fields must be set through the setters before that
   * method is called.
   */
  public static String mSchoolId;
  public static String mUserId;

  public static String getmSchoolId() {
    return mSchoolId;
  }

  public static void setmSchoolId(String schoolId) {
    FileUtil.mSchoolId = schoolId;
  }

  public static String getmUserId() {
    return mUserId;
  }

  public static void setmUserId(String userId) {
    FileUtil.mUserId = userId;
  }

  static {
    // Runs the first time the class is used, so XHApplication.getXHApplication() must already
    // return the running application at that point.
    AppMethodBeat.i(113128);
    mPackageName = XHApplication.getXHApplication().getPackageName();
    AppMethodBeat.o(113128);
  }

  /**
   * 若目录不存在自动创建并获取File
   *
   * @param path 文件路径
   * @param name 文件名字
   * @return
   */
  public static File createFile(String path, String name) {
    // Only the parent directory is created, and the result of mkdirs is ignored. The returned File
    // for name is not created on disk. For example, ("/a/b", "c.json") ensures /a/b exists and
    // returns File("/a/b/c.json").
    AppMethodBeat.i(112836);
    File f = new File(path);
    if (!f.exists()) f.mkdirs();

    f = new File(path + File.separator + name);
    AppMethodBeat.o(112836);
    return f;
  }

  public static boolean makeFolders(String filePath) {
    AppMethodBeat.i(112838);
    boolean result = makeDirs(filePath);
    AppMethodBeat.o(112838);
    return result;
  }

  /**
   * Creates the folder part of a file path, not the file. "/a/b/c.txt" makes /a/b and returns true
   * if it exists afterwards. "/c.txt" yields an empty folder name and returns false. A path with
   * no separator is taken whole as the folder, so "c.txt" is created as a directory.
   */
  public static boolean makeDirs(String filePath) {
    AppMethodBeat.i(112840);
    String folderName = getFolderName(filePath);
    if (TextUtils.isEmpty(folderName)) {
      AppMethodBeat.o(112840);
      return false;
    }

    File folder = new File(folderName);
    boolean result = (folder.exists() && folder.isDirectory()) || folder.mkdirs() ? true : false;
    AppMethodBeat.o(112840);
    return result;
  }

  public static String getFolderName(String filePath) {
    AppMethodBeat.i(112841);

    if (TextUtils.isEmpty(filePath)) {
      AppMethodBeat.o(112841);
      return filePath;
    }

    // Cuts at the last separator: "a/b/c.txt" gives "a/b". With no separator the input comes back
    // unchanged. Null and empty input are returned as they are.
    int filePosi = filePath.lastIndexOf(File.separator);
    String folderName = (filePosi == -1) ? filePath : filePath.substring(0, filePosi);

    AppMethodBeat.o(112841);
    return folderName;
  }

  public static String getBaseDatabasePath() {
    AppMethodBeat.i(112847);
    File file = Environment.getExternalStorageDirectory();
    int schoolId = UserManager.getInstance().getSchoolId();
    long userId = UserManager.getInstance().getLongUserId();
    String base = null;
    // Returns null unless both ids are non-zero. School 12 and user 345 give
    // "<storage>/zalnerex/12/databases/<package>/345", with no trailing separator. Nothing is
    // created on disk here.
    if (schoolId != 0 && userId != 0) {
      base =
          file.getPath()
              + File.separator
              + DIR_ZALNEREX
              + File.separator
              + schoolId
              + File.separator
              + DIR_DATABASE
              + File.separator
              + mPackageName
              + File.separator
              + userId;
      System.out.println("005 database path=" + base);
    }
    AppMethodBeat.o(112847);
    return base;
  }

  /**
   * 教辅阅卷数据库地址
   *
   * @return
   * @throws GetUserInfoException
   */
  public static String getPagerDatabasePath() throws GetUserInfoException {
    AppMethodBeat.i(112849);
    // Needs no user ids. The only source of GetUserInfoException is Utils.getExternalFilesDir. The
    // result ends with a separator.
    String databasePath =
        Utils.getExternalFilesDir(XhBaseApplication.mContext) + File.separator + "pager" + File.separator;
    AppMethodBeat.o(112849);
    return databasePath;
  }

  public static String getBaseFilePath() throws GetUserInfoException {
    AppMethodBeat.i(112855);
    File file = Environment.getExternalStorageDirectory();
    int schoolId = UserManager.getInstance().getSchoolId();
    long userId = UserManager.getInstance().getLongUserId();
    // Either id being zero counts as missing user info. Unlike getBaseDatabasePath, which returns
    // null in that case, this method throws.
    if (schoolId == 0 || userId == 0) {
      GetUserInfoException getUserInfoException = new GetUserInfoException("用户信息获取失败");
      AppMethodBeat.o(112855);
      throw getUserInfoException;
    }

    // Example: storage "/storage/emulated/0", school 12, user 345 gives
    // "/storage/emulated/0/zalnerex/12/filebases/<package>/345".
    String base =
        file.getPath()
            + File.separator
            + DIR_ZALNEREX
            + File.separator
            + schoolId
            + File.separator
            + DIR_FILE
            + File.separator
            + mPackageName
            + File.separator
            + userId;
    File dir = new File(base);
    if (!dir.exists()) {
      // mkdir creates only the last segment and needs the parents to exist already. Its result is
      // not checked, and the path is returned either way.
      dir.mkdir();
    }
    AppMethodBeat.o(112855);
    return base;
  }

  /**
   * 判断路径是否为本地文件路径
   *
   * @param path
   * @return
   */
  public static boolean isLocalPath(String path) {
    AppMethodBeat.i(112859);
    if (TextUtils.isEmpty(path)) {
      AppMethodBeat.o(112859);
      return false;
    }
    boolean isLocal = path.startsWith(Environment.getExternalStorageDirectory().getPath());
    AppMethodBeat.o(112859);
    return isLocal;
  }

  public static String getFileCachePath() throws GetUserInfoException {
    AppMethodBeat.i(112867);
    File file = Environment.getExternalStorageDirectory();
    int schoolId = UserManager.getInstance().getSchoolId();
    // Only the school id is required, so this cache directory is shared by all users of the same
    // school: ".../zalnerex/12/filebases/<package>/cache".
    if (schoolId == 0) {
      GetUserInfoException getUserInfoException = new GetUserInfoException("用户信息获取失败");
      AppMethodBeat.o(112867);
      throw getUserInfoException;
    }

    String base =
        file.getPath()
            + File.separator
            + DIR_ZALNEREX
            + File.separator
            + schoolId
            + File.separator
            + DIR_FILE
            + File.separator
            + mPackageName
            + File.separator
            + "cache";
    File dir = new File(base);
    if (!dir.exists()) {
      dir.mkdir();
    }
    AppMethodBeat.o(112867);
    return base;
  }

  /**
   * @return db解压地址
   */
  public static String getUnZipDbPath() {
    AppMethodBeat.i(112872);
    // The directory is created before the path is returned, so callers can unzip into it directly.
    // The path ends with a separator.
    String path = getBaseDatabasePath() + "db" + File.separator;
    File file = new File(path);
    if (!file.exists()) file.mkdirs();
    AppMethodBeat.o(112872);
    return path;
  }

  /**
   * 从url中获取文件名
   *
   * @param url
   * @return
   */
  public static String getFileNameByUrl(String url) {
    AppMethodBeat.i(112875);
    if (url == null || url.length() == 0) {
      AppMethodBeat.o(112875);
      return "";
    }

    String[] urls = url.split("/");
    if (urls.length > 0) {
      AppMethodBeat.o(112875);
      return urls[urls.length - 1];
    } else {
      AppMethodBeat.o(112875);
      return "";
    }
  }

  public static String getImageFileNameByUrl(String url) {
    AppMethodBeat.i(112879);
    if (TextUtils.isEmpty(url)) {
      AppMethodBeat.o(112879);
      return "";
    }
    int length = 3;
    int index = url.indexOf(url.contains("png") ? "png" : "jpg");
    if (index != -1) {
      String trimmedUrl = url.substring(0, index + length);
      String fileName = trimmedUrl.substring(trimmedUrl.lastIndexOf("/") + 1);
      AppMethodBeat.o(112879);
      return fileName;
    } else {
      String fileName = getMD5Str(url) + ".jpg";
      AppMethodBeat.o(112879);
      return fileName;
    }
  }

  /**
   * 判断文件是否存在
   *
   * @param strFile
   * @return
   */
  public static boolean isFileExist(String strFile) {
    AppMethodBeat.i(112882);
    // Null, empty and whitespace-only paths report false without touching the file system.
    if (strFile == null || "".equals(strFile.trim())) {
      AppMethodBeat.o(112882);
      return false;
    }
    File file = new File(strFile);
    boolean isExist = file.exists();
    AppMethodBeat.o(112882);
    return isExist;
  }

  /**
   * 判断文件是否存在(不区分大小写)
   *
   * @param strFolder 文件路径
   * @param strFile 文件名
   * @return
   */
  public static boolean isFileExist(String strFolder, String strFile) {
    AppMethodBeat.i(112883);

    if (strFolder == null
        || strFile == null
        || "".equals(strFile.trim())
        || "".equals(strFolder.trim())) {
      AppMethodBeat.o(112883);
      return false;
    }

    File folder = new File(strFolder);
    // listFiles returns null when the folder does not exist, is not a directory, or cannot be
    // read. Each of these reports false. Subdirectories are skipped, so only regular-file names
    // are compared, ignoring case.
    File[] files = folder.listFiles();
    if (files == null) {
      AppMethodBeat.o(112883);
      return false;
    }
    String name = null;

    for (int i = 0; i < files.length; ++i) {
      if (!files[i].isDirectory()) {
        name = files[i].getName();
        if (strFile.trim().equalsIgnoreCase(name)) {
          AppMethodBeat.o(112883);
          return true;
        }
      }
    }

    AppMethodBeat.o(112883);
    return false;
  }

  /**
   * 获取本地json数据
   *
   * @param strFile 文件路径
   * @return
   * @throws Exception
   */
  public static String getLocalJson(String strFile) throws Exception {
    AppMethodBeat.i(112884);
    File file = new File(strFile);
    // Missing files, directories and zero-length files all throw the same exception. Callers treat
    // that as a cue to download the data again.
    if (!file.exists() || !file.isFile() || file.length() <= 0) {
      Exception exception = new Exception("文件不存在或已损坏,需要下载");
      AppMethodBeat.o(112884);
      throw exception;
    }
    FileInputStream in = new FileInputStream(file);
    byte[] buffer;
    try {
      // The buffer is sized from available() and filled by a single read.
      buffer = new byte[in.available()];
      in.read(buffer);
    } finally {
      in.close();
    }

    // Small file,use UTF-8 is ok
    String content = new String(buffer, "UTF-8");
    AppMethodBeat.o(112884);
    return content;
  }

  public static String saveJsonFile(Object obj, String path) {
    AppMethodBeat.i(112887);
    String json =
        new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(obj);
    File file = new File(path);
    // Any existing file is deleted first, so the new JSON replaces it. If createNewFile or the
    // write throws IOException, the trace is printed and path is still returned, so the return
    // value does not show whether the write succeeded.
    if (file.exists()) {
      file.delete();
    }
    if (!file.isFile()) {
      try {
        file.createNewFile();
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        try {
          fileOutputStream.write(json.getBytes("UTF-8"));
        } finally {
          fileOutputStream.close();
        }

      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    AppMethodBeat.o(112887);
    return path;
  }

  /**
   * 文件保存路径
   *
   * @return
   */
  public static String getstemDataPath() {
    AppMethodBeat.i(112892);
    try {
      // Same pattern as the reviseData, resultDataSparse, statisticsDataList and stuAnswerDataList
      // getters below. Each appends "homework/<name>" to the user file base, creates it with
      // mkdirs, and returns the absolute path. Each returns null when user info is missing.
      StringBuilder base = new StringBuilder(getBaseFilePath());
      base.append(File.separator).append("homework").append(File.separator).append("stemData");
      File file = new File(base.toString());
      if (!file.exists()) file.mkdirs();
      String result = file.getAbsolutePath();
      AppMethodBeat.o(112892);
      return result;
    } catch (GetUserInfoException e) {
      e.printStackTrace();
    }
    AppMethodBeat.o(112892);
    return null;
  }

  public static String getReviseDataPath() {
    AppMethodBeat.i(112894);
    StringBuilder base = null;

    try {
      base = new StringBuilder(getBaseFilePath());
    } catch (GetUserInfoException e) {
      e.printStackTrace();
    }

    if (base == null) {
      AppMethodBeat.o(112894);
      return null;
    }
    base.append(File.separator).append("homework").append(File.separator).append("reviseData");
    File file = new File(base.toString());
    if (!file.exists()) file.mkdirs();
    String result = file.getAbsolutePath();
    AppMethodBeat.o(112894);
    return result;
  }

  public static String getResultDataSparsePath() {
    AppMethodBeat.i(112897);
    StringBuilder base = null;

    try {
      base = new StringBuilder(getBaseFilePath());
    } catch (GetUserInfoException e) {
      e.printStackTrace();
    }

    if (base == null) {
      AppMethodBeat.o(112897);
      return null;
    }

    base.append(File.separator).append("homework").append(File.separator).append("resultDataSparse");
    File file = new File(base.toString());
    if (!file.exists()) file.mkdirs();
    String result = file.getAbsolutePath();
    AppMethodBeat.o(112897);
    return result;
  }

  public static String getStatisticsDataListPath() {
    AppMethodBeat.i(112947);
    StringBuilder base = null;
    try {
      base = new StringBuilder(getBaseFilePath());
    } catch (GetUserInfoException e) {
      e.printStackTrace();
    }

    if (base == null) {
      AppMethodBeat.o(112947);
      return null;
    }

    base
        .append(File.separator)
        .append("homework")
        .append(File.separator)
        .append("statisticsDataList");
    File file = new File(base.toString());
    if (!file.exists()) file.mkdirs();
    String result = file.getAbsolutePath();
    AppMethodBeat.o(112947);
    return result;
  }

  /** 作业统计获取学生答案数据 */
  public static String getStuAnswerDataListPath() {
    AppMethodBeat.i(112953);
    StringBuilder base = null;

    try {
      base = new StringBuilder(getBaseFilePath());
    } catch (GetUserInfoException e) {
      e.printStackTrace();
    }

    if (base == null) {
      AppMethodBeat.o(112953);
      return null;
    }

    base
        .append(File.separator)
        .append("homework")
        .append(File.separator)
        .append("stuAnswerDataList");
    File file = new File(base.toString());
    if (!file.exists()) file.mkdirs();
    String result = file.getAbsolutePath();
    AppMethodBeat.o(112953);
    return result;
  }

  public static <T> T deserialize(String strFile, Class<T> typeOfT) throws Exception {
    AppMethodBeat.i(112955);
    // Goes through getLocalJson, so a missing or empty file throws before Gson is reached.
    // Malformed JSON surfaces as Gson's exception.
    String json = getLocalJson(strFile);
    T result = fromJson(json, typeOfT);
    AppMethodBeat.o(112955);
    return result;
  }

  private static Gson gson;

  /**
   * The Gson instance is created on first call and reused afterwards. It uses default settings,
   * not the pretty-printing builder from saveJsonFile.
   */
  public static <T> T fromJson(String json, Class<T> typeOfT) {
    AppMethodBeat.i(112958);
    if (gson == null) {
      gson = new Gson();
    }
    T result = gson.fromJson(json, typeOfT);
    AppMethodBeat.o(112958);
    return result;
  }

  /**
   * Makes a deep copy by serializing obj to memory and reading it back. obj and everything it
   * references must be Serializable. Any failure prints the trace and returns null.
   */
  public static <T> T clone(T obj) {
    AppMethodBeat.i(112961);
    T clonedObj = null;
    try {
      // Write the object out to a byte array
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      ObjectOutputStream oos = new ObjectOutputStream(baos);
      oos.writeObject(obj);
      oos.flush();
      oos.close();

      // Make an input stream from the byte array and read
      // a copy of the object back in.
      ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
      ObjectInputStream ois = new ObjectInputStream(bais);
      clonedObj = (T) ois.readObject();
    } catch (Exception e) {
      e.printStackTrace();
    }
    AppMethodBeat.o(112961);
    return clonedObj;
  }

  public static void forTransfer(File src, File out) throws Exception {

    AppMethodBeat.i(112969);
    FileInputStream fis = new FileInputStream(src);
    FileOutputStream fos = null;
    try {
      fos = new FileOutputStream(out);

      FileChannel inputChannel = fis.getChannel();
      FileChannel outputChannel = fos.getChannel();

      // Copies in chunks of at most 20 MiB (20 × 1024 × 1024 bytes). A 45 MiB file goes over as
      // 20, 20 and 5 MiB.
      int maxCount = 20 * 1024 * 1024;
      while (true) {
        // The loop ends only when the read position reaches the source size. The streams are
        // closed afterwards whether or not the copy completes.
        if (inputChannel.position() == inputChannel.size()) {
          inputChannel.close();
          outputChannel.close();
          break;
        }

        // The last chunk shrinks to whatever bytes remain, so maxCount never goes past the end of
        // the source.
        if ((inputChannel.size() - inputChannel.position()) < 20 * 1024 * 1024) {
          maxCount = (int) (inputChannel.size() - inputChannel.position());
        } else {
          maxCount = 20 * 1024 * 1024;
        }

        // transferTo with an explicit position does not move the channel's position, so the next
        // line advances it by hand. Without that step the loop would copy the first chunk forever.
        inputChannel.transferTo(inputChannel.position(), maxCount, outputChannel);
        inputChannel.position(inputChannel.position() + maxCount);
      }
    } finally {
      try {
        fis.close();
      } finally {
        if (fos != null) {
          fos.close();
        }
      }
    }
    AppMethodBeat.o(112969);
  }

  public static boolean copy(String toCopy, String newPath) {
    AppMethodBeat.i(112977);
    // The target folder is created before the source is checked. A missing or unreadable source
    // returns false but leaves an empty target directory behind.
    File[] files = new File(toCopy).listFiles();
    File targetFolder = new File(newPath);
    if (!targetFolder.exists()) {
      targetFolder.mkdirs();
    }
    if (files == null) {
      AppMethodBeat.o(112977);
      return false;
    }
    // Files are copied by channel and subdirectories by recursion. The first failure stops the
    // walk and returns false, so a partial copy can remain.
    for (File file : files) {
      if (file.isFile()) {
        File temp = new File(newPath + File.separator + file.getName());
        try {
          copyFileUsingFileChannels(file, temp);
        } catch (IOException e) {
          e.printStackTrace();
          AppMethodBeat.o(112977);
          return false;
        }

      } else if (file.isDirectory()) {
        if (!copy(file.getPath(), newPath + File.separator + file.getName())) {
          AppMethodBeat.o(112977);
          return false;
        }
      }
    }
    AppMethodBeat.o(112977);
    return true;
  }

  private static void copyFileUsingFileChannels(File source, File dest) throws IOException {
    AppMethodBeat.i(112985);
    FileChannel inputChannel = null;
    FileChannel outputChannel = null;
    try {
      inputChannel = new FileInputStream(source).getChannel();
      outputChannel = new FileOutputStream(dest).getChannel();
      // Copies the whole source in one transferFrom starting at offset 0. An existing dest is
      // truncated by FileOutputStream first.
      outputChannel.transferFrom(inputChannel, 0, inputChannel.size());
    } finally {
      // An exception while closing the input channel is only logged. An IOException from closing
      // the output channel propagates to the caller. The trace exit call sits in finally, so it
      // runs on both paths.
      if (inputChannel != null) {
        try {
          inputChannel.close();
        } catch (Exception e) {
          e.printStackTrace();
          LogUtils.e(TAG, e.getMessage());
        }
      }
      if (outputChannel != null) {
        outputChannel.close();
      }
      AppMethodBeat.o(112985);
    }
  }

  public static boolean deleteDir(File dir) {
    AppMethodBeat.i(112987);
    // Deletes depth-first: each child is removed first, and the first failure returns false and
    // leaves the rest in place. A plain file skips the loop and is deleted directly. A directory
    // whose listing is null goes straight to delete.
    if (dir.isDirectory()) {
      String[] children = dir.list();
      if (children != null) {
        boolean success;
        for (int i = 0; i < children.length; i++) {
          success = deleteDir(new File(dir, children[i]));
          if (!success) {
            AppMethodBeat.o(112987);
            return false;
          }
        }
      }
    }

    // The directory is now empty so delete it
    boolean deleteDir = dir.delete();
    AppMethodBeat.o(112987);
    return deleteDir;
  }

  // 获取MD5
  public static String getMD5Str(String str) {
    AppMethodBeat.i(112994);
    MessageDigest messageDigest = null;
    try {
      // If no MD5 provider exists, the process terminates through System.exit(-1). If the UTF-8
      // encoding is unsupported, the trace is printed and the digest covers no input.
      messageDigest = MessageDigest.getInstance("MD5");
      messageDigest.reset();
      messageDigest.update(str.getBytes("UTF-8"));
    } catch (NoSuchAlgorithmException e) {
      System.out.println("NoSuchAlgorithmException caught!");
      System.exit(-1);
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
    byte[] byteArray = messageDigest.digest();
    StringBuffer md5StrBuff = new StringBuffer();

    for (int i = 0; i < byteArray.length; i++) {
      // Each byte becomes two lowercase hex digits. 0x0A would give "a", so a "0" is put before it
      // to make "0a", keeping the result 32 characters long.
      if (Integer.toHexString(0xFF & byteArray[i]).length() == 1)
        md5StrBuff.append("0").append(Integer.toHexString(0xFF & byteArray[i]));
      else md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
    }
    String md5 = md5StrBuff.toString().toLowerCase();
    AppMethodBeat.o(112994);
    return md5;
  }

  /**
   * 笔迹写到文件中
   *
   * @param content
   * @return 写入后的本地路径
   */
  public static String writeHandWrite2File(String taskId, String content) throws DoExerciseException {
    AppMethodBeat.i(113001);
    // The MD5 of the content goes into the file name, so different strokes written in the same
    // millisecond still get different names.
    String md5 = getMD5Str(content);
    String localPath = null;
    try {
      localPath = getLocalTmpHandWritePath(taskId);
    } catch (GetUserInfoException e) {
      e.printStackTrace();
      DoExerciseException doExerciseException = new DoExerciseException("笔迹文件创建失败: 用户信息获取失败");
      AppMethodBeat.o(113001);
      throw doExerciseException;
    }
    // getLocalTmpHandWritePath ends with a separator. Task "t1", time 1700000000000 and md5
    // "ab12…" give ".../questions/handWrite/t1/tmp/1700000000000tmpab12….hw".
    File saveF = new File(localPath + System.currentTimeMillis() + "tmp" + md5 + ".hw");
    boolean written = write2SD(saveF, content.getBytes());
    LocalLogManager.getInstance().write("笔记问题", "文件创建状态:" + written + ",文件路径:" + saveF.getAbsolutePath());
    // A failed write becomes a DoExerciseException, so callers never receive a path to a file that
    // was not written.
    if (!written) {
      DoExerciseException doExerciseException = new DoExerciseException("笔迹文件创建失败");
      AppMethodBeat.o(113001);
      throw doExerciseException;
    }
    String path = saveF.getAbsolutePath();
    AppMethodBeat.o(113001);
    return path;
  }

  /**
   * 笔迹写到文件中
   *
   * @param content
   * @return 写入后的本地路径
   */
  public static String writeHandWrite3File(String taskId, String md5, String content) {
    AppMethodBeat.i(113002);
    String localPath = null;
    try {
      localPath = getLocalTmpHandWritePath(taskId);
    } catch (GetUserInfoException e) {
      e.printStackTrace();
    }
    if (TextUtils.isEmpty(localPath)) {
      AppMethodBeat.o(113002);
      return null;
    }
    // The name has no timestamp, so writing the same md5 again for the same task overwrites the
    // earlier file.
    File saveF = new File(localPath + "tmp" + md5 + ".hw");
    write2SD(saveF, content.getBytes());
    String path = saveF.getAbsolutePath();
    AppMethodBeat.o(113002);
    return path;
  }

  /**
   * 笔迹获取本地路径
   *
   * @return
   */
  public static String getLocalHandWritePath() throws GetUserInfoException {
    AppMethodBeat.i(113003);
    // Handwriting cache lives under the per-school cache directory and ends with a separator.
    // getLocalPathByServerPath and getLocalPathByServerPathForYunzuoye append file names directly
    // to it.
    String path = getFileCachePath() + File.separator + "handWrite" + File.separator;
    AppMethodBeat.o(113003);
    return path;
  }

  public static String getImageCachePath() throws GetUserInfoException {
    AppMethodBeat.i(113007);
    String path = getFileCachePath() + File.separator + "imageCache";
    AppMethodBeat.o(113007);
    return path;
  }

  public static boolean imageExist(String url) {
    AppMethodBeat.i(113012);
    try {
      // The cache directory is not created here. The result is true only when an earlier download
      // saved the file under the name getImageFileNameByUrl derives from the same URL.
      String localPath = getImageCachePath() + File.separator + getImageFileNameByUrl(url);
      boolean exists = new File(localPath).exists();
      AppMethodBeat.o(113012);
      return exists;
    } catch (GetUserInfoException e) {
      e.printStackTrace();
      AppMethodBeat.o(113012);
      return false;
    }
  }

  /**
   * 本地tmp临时文件路径
   *
   * @return
   */
  public static String getLocalTmpHandWritePath(String taskId) throws GetUserInfoException {
    AppMethodBeat.i(113014);
    // Rooted in the app's external files directory, so it needs no school or user id. The trailing
    // separator lets callers append a file name directly.
    String path =
        Utils.getExternalFilesDir(XhBaseApplication.mContext)
            + File.separator
            + "questions"
            + File.separator
            + "handWrite"
            + File.separator
            + taskId
            + File.separator
            + "tmp"
            + File.separator;

    AppMethodBeat.o(113014);
    return path;
  }

  /**
   * write message to sd card
   *
   * @param file
   * @param content
   */
  public static boolean write2SD(File file, byte[] content) {
    AppMethodBeat.i(113030);
    // A null array is reported through TopicUtil.uploadQuestionError and returns false before any
    // file is touched.
    if (content == null) {
      QuestionErrorReqBean questionErrorReqBean = new QuestionErrorReqBean();
      questionErrorReqBean.setCreateTime(System.currentTimeMillis());
      questionErrorReqBean.setMessage("文件写入异常：" + "文件字节数组为空");
      TopicUtil.uploadQuestionError(questionErrorReqBean);
      AppMethodBeat.o(113030);
      return false;
    }
    // Parent directories are created for a new file, so callers can pass paths whose folders do
    // not exist yet.
    if (!file.exists()) {
      File parentFile = file.getParentFile();
      parentFile.mkdirs(); // 本地没有文件，看其上级是否存在
    }

    BufferedOutputStream bos = null;
    String message = null;
    try {
      // The write only happens when external storage is mounted and the content is strictly
      // smaller than the free space. Otherwise false is returned with no error report, because
      // message stays null.
      if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
          && content.length < getSDAvailableSize()) {
        bos = new BufferedOutputStream(new FileOutputStream(file));
        bos.write(content);
        bos.flush();
        AppMethodBeat.o(113030);
        // Returning from inside try still runs the finally block, so the stream is closed on
        // success too.
        return true;
      }

    } catch (IOException e) {
      message = e.getMessage();
      e.printStackTrace();
    } finally {
      if (bos != null) {
        try {
          bos.close();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
    // Only an IOException with a non-empty message is reported. The mounted and size checks fail
    // without a report.
    if (!TextUtils.isEmpty(message)) {
      QuestionErrorReqBean questionErrorReqBean = new QuestionErrorReqBean();
      questionErrorReqBean.setCreateTime(System.currentTimeMillis());
      questionErrorReqBean.setMessage("文件写入异常：" + message);
      TopicUtil.uploadQuestionError(questionErrorReqBean);
    }
    AppMethodBeat.o(113030);
    return false;
  }

  /**
   * 通过serverPath获取本地路径
   *
   * @param path
   * @return
   */
  public static String getLocalPathByServerPath(String path) {
    AppMethodBeat.i(113033);
    if (TextUtils.isEmpty(path)) {
      AppMethodBeat.o(113033);
      return "";
    }
    String hashNum = getMD5FromServerPath(path);

    String localPath = "";
    try {
      localPath = getLocalHandWritePath() + hashNum + ".hw";
    } catch (GetUserInfoException e) {
      e.printStackTrace();
      AppMethodBeat.o(113033);
      return "";
    }
    AppMethodBeat.o(113033);
    return localPath;
  }

  /**
   * 通过serverpath获取ＭＤ５
   *
   * @param path
   * @return 若为空则返回空字符串
   */
  private static String getMD5FromServerPath(String path) {
    AppMethodBeat.i(113037);
    if (TextUtils.isEmpty(path)) {
      AppMethodBeat.o(113037);
      return "";
    }
    int slashIndex = path.lastIndexOf('/');
    int dotIndex = path.lastIndexOf('.');

    // 判断不合法
    if (slashIndex + 1 >= path.length()) {
      AppMethodBeat.o(113037);
      return "";
    }
    // Returns "" when there is no dot (dotIndex is -1) or the last dot comes before the last
    // slash, as in "h.com/abc", where the slash is at 5 and the dot at 1.
    if (slashIndex + 1 > dotIndex) {
      AppMethodBeat.o(113037);
      return "";
    }
    String md5 = path.substring(slashIndex + 1, dotIndex);
    AppMethodBeat.o(113037);
    return md5;
  }

  /**
   * 云作业笔迹 解析路径
   *
   * @param httpPath
   * @return
   */
  public static String getLocalPathByServerPathForYunzuoye(String httpPath) {
    AppMethodBeat.i(113040);
    if (TextUtils.isEmpty(httpPath)) {
      AppMethodBeat.o(113040);
      return "";
    }
    // Unlike getLocalPathByServerPath, this keeps the full last URL segment, extension included,
    // as the local file name.
    String fileName = getFileNameByUrl(httpPath);

    String localPath = "";
    try {
      localPath = getLocalHandWritePath() + fileName;
    } catch (GetUserInfoException e) {
      e.printStackTrace();
      AppMethodBeat.o(113040);
      return "";
    }
    AppMethodBeat.o(113040);
    return localPath;
  }

  private static long getSDAvailableSize() {
    AppMethodBeat.i(113045);
    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
      File path = Environment.getExternalStorageDirectory();
      StatFs stat = new StatFs(path.getPath());
      // Free bytes are available blocks times block size, for example 1000 × 4096 = 4,096,000.
      // Returns 0 when storage is not mounted, so any write2SD then fails the size check.
      long blockSize = stat.getBlockSize();
      long availableBlocks = stat.getAvailableBlocks();
      AppMethodBeat.o(113045);
      return availableBlocks * blockSize;
    } else {
      AppMethodBeat.o(113045);
      return 0;
    }
  }

  /**
   * 读取文件中的所有内容
   *
   * @param f
   * @return
   */
  public static String readFromFile(File f) {
    AppMethodBeat.i(113054);
    StringBuilder result = new StringBuilder();
    BufferedReader br = null;
    try {
      br = new BufferedReader(new InputStreamReader(new FileInputStream(f)));
      String line = null;
      // readLine strips line terminators, so lines are joined with nothing between them: "a\nb"
      // reads as "ab". On an IOException, whatever was read so far is returned.
      while ((line = br.readLine()) != null) {
        result.append(line);
      }
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      if (br != null) {
        try {
          br.close();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
    String content = result.toString();
    AppMethodBeat.o(113054);
    return content;
  }

  /**
   * 移除文件
   *
   * @param path
   * @return
   */
  public static boolean deleteFile(String path) {
    AppMethodBeat.i(113059);
    if (TextUtils.isEmpty(path)) {
      AppMethodBeat.o(113059);
      return false;
    }
    boolean delete = false;

    try {
      File file = new File(path);
      // Returns false for an empty path, a missing file, or a failed delete. Only the last of
      // these is a real deletion error.
      if (file.exists()) {
        delete = file.delete();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    AppMethodBeat.o(113059);
    return delete;
  }

  /**
   * 获取讲解下载的本地地址
   *
   * @param httpPath
   * @return
   */
  public static String getLocalPathForLecture(String httpPath) {
    AppMethodBeat.i(113062);
    if (TextUtils.isEmpty(httpPath)) {
      AppMethodBeat.o(113062);
      return "";
    }
    // md5变路径
    String fileName = getMD5FromServerPath(httpPath);

    String localPath = null;
    try {
      // Empty input returns "" but missing user info returns null, so callers have to handle both.
      localPath = getFileCachePath() + File.separator + "lecture" + File.separator + fileName + "." + "le";
    } catch (GetUserInfoException e) {
      e.printStackTrace();
      AppMethodBeat.o(113062);
      return null;
    }
    AppMethodBeat.o(113062);
    return localPath;
  }

  /**
   * 获取讲解下载的本地地址
   *
   * @param httpPath
   * @return
   */
  public static String getLocalPathForLectureToLocal(String httpPath) {
    AppMethodBeat.i(113065);
    if (TextUtils.isEmpty(httpPath)) {
      AppMethodBeat.o(113065);
      return "";
    }
    // md5变路径
    String fileName = getMD5FromServerPath(httpPath);

    String localPath = null;
    try {
      // Same name as getLocalPathForLecture but with the ".cwp" extension, so both files can sit
      // side by side in the lecture folder.
      localPath = getFileCachePath() + File.separator + "lecture" + File.separator + fileName + "." + "cwp";
    } catch (GetUserInfoException e) {
      e.printStackTrace();
      AppMethodBeat.o(113065);
      return null;
    }
    AppMethodBeat.o(113065);
    return localPath;
  }

  /**
   * 获取听力的本地地址
   *
   * @param httpPath
   * @return
   */
  public static String getLocalPathForListener(String httpPath) {
    AppMethodBeat.i(113068);
    if (TextUtils.isEmpty(httpPath)) {
      AppMethodBeat.o(113068);
      return "";
    }
    String fileName = getListenerPostFixFromDbPath(httpPath);

    String localPath = null;
    try {
      localPath = getFileCachePath() + File.separator + "listening" + File.separator + fileName;
    } catch (GetUserInfoException e) {
      e.printStackTrace();
      AppMethodBeat.o(113068);
      return null;
    }
    AppMethodBeat.o(113068);
    return localPath;
  }

  private static String getListenerPostFixFromDbPath(String httpPath) {
    AppMethodBeat.i(113070);
    if (TextUtils.isEmpty(httpPath)) {
      AppMethodBeat.o(113070);
      return "";
    }
    // With no slash, lastIndexOf returns -1, and substring(0) gives back the whole input.
    int slashIndex = httpPath.lastIndexOf('/');

    // 判断不合法
    if (slashIndex + 1 >= httpPath.length()) {
      AppMethodBeat.o(113070);
      return "";
    }
    String postFix = httpPath.substring(slashIndex + 1);
    AppMethodBeat.o(113070);
    return postFix;
  }

  /**
   * 获取听力的本地地址
   *
   * @param bookId
   * @return
   */
  private static String getLocalListenerPath(String bookId) {
    AppMethodBeat.i(113072);
    String localPath = null;
    try {

      // Book-level audio directory under the app's external files dir, ending with a separator. It
      // needs no user ids, and the only possible error comes from Utils.getExternalFilesDir.
      localPath =
          Utils.getExternalFilesDir(XhBaseApplication.mContext)
              + File.separator
              + "books"
              + File.separator
              + bookId
              + File.separator
              + "db"
              + File.separator
              + "audios"
              + File.separator;

    } catch (GetUserInfoException e) {
      e.printStackTrace();
      AppMethodBeat.o(113072);
      return null;
    }
    AppMethodBeat.o(113072);
    return localPath;
  }

  private static String getLocalSoundPath(String bookId) {
    AppMethodBeat.i(113074);
    String localPath = null;
    try {

      // Same layout as getLocalListenerPath, with "sounds" in place of "audios".
      localPath =
          Utils.getExternalFilesDir(XhBaseApplication.mContext)
              + File.separator
              + "books"
              + File.separator
              + bookId
              + File.separator
              + "db"
              + File.separator
              + "sounds"
              + File.separator;

    } catch (GetUserInfoException e) {
      e.printStackTrace();
      AppMethodBeat.o(113074);
      return null;
    }
    AppMethodBeat.o(113074);
    return localPath;
  }

  /**
   * 获取听力的本地地址
   *
   * @param httpPath
   * @return
   */
  public static String getLocalPathForSound(String bookId, String httpPath) {
    AppMethodBeat.i(113076);
    if (TextUtils.isEmpty(httpPath)) {
      AppMethodBeat.o(113076);
      return "";
    }
    String fileName = getListenerPostFixFromDbPath(httpPath);

    String localPath = null;
    try {
      // The path comes only from the server file name under the school cache "sounds" folder.
      // bookId plays no part in it, so this overload and the single-argument one below give the
      // same result for the same httpPath.
      localPath = getFileCachePath() + File.separator + "sounds" + File.separator + fileName;
    } catch (GetUserInfoException e) {
      e.printStackTrace();
      AppMethodBeat.o(113076);
      return null;
    }
    AppMethodBeat.o(113076);
    return localPath;
  }

  /**
   * 获取听力的本地地址
   *
   * @param httpPath
   * @return
   */
  public static String getLocalPathForSound(String httpPath) {
    AppMethodBeat.i(113078);
    if (TextUtils.isEmpty(httpPath)) {
      AppMethodBeat.o(113078);
      return "";
    }
    String fileName = getListenerPostFixFromDbPath(httpPath);

    String localPath = null;
    try {
      localPath = getFileCachePath() + File.separator + "sounds" + File.separator + fileName;
    } catch (GetUserInfoException e) {
      e.printStackTrace();
      AppMethodBeat.o(113078);
      return null;
    }
    AppMethodBeat.o(113078);
    return localPath;
  }

  /**
   * 判题上次任务数据暂存路径
   *
   * @return
   */
  public static String getJudgeApplyFilePath() {
    AppMethodBeat.i(113081);
    String path = null;
    try {
      // Returns null both when user info is missing and when the directory cannot be created, so a
      // non-null result is a directory that exists.
      path = getBaseFilePath() + File.separator + "judgeApply";
    } catch (GetUserInfoException e) {
      e.printStackTrace();
      AppMethodBeat.o(113081);
      return null;
    }
    File file = new File(path);
    if (!file.exists()) {
      boolean isMkdir = file.mkdirs();
      if (!isMkdir) {
        AppMethodBeat.o(113081);
        return null;
      }
    }
    AppMethodBeat.o(113081);
    return path;
  }

  /**
   * 从bookdb里获取听力音频的本地地址
   *
   * @param httpPath
   * @return
   */
  public static String getLocalPathForSoundFromBookDb(String bookId, String httpPath) {
    AppMethodBeat.i(113084);
    if (TextUtils.isEmpty(httpPath)) {
      AppMethodBeat.o(113084);
      return "";
    }
    String fileName = getListenerPostFixFromDbPath(httpPath);
    String localPath = null;
    try {

      // "audios" is added directly to the string that DBForQuestionUtil.getBookDbPath returns,
      // with no separator inserted here, followed by the server file name.
      localPath = DBForQuestionUtil.getBookDbPath(bookId) + "audios" + File.separator;
      localPath += fileName;
    } catch (GetUserInfoException e) {
      e.printStackTrace();
      AppMethodBeat.o(113084);
      return null;
    }
    AppMethodBeat.o(113084);
    return localPath;
  }

  // 拷贝文件
  public static boolean copyFileWithChannel(String oldPath, String newPath) {
    AppMethodBeat.i(113085);
    // 需要拷贝的文件
    File oldFile = new File(oldPath);
    if (!oldFile.exists()) {
      AppMethodBeat.o(113085);
      return false;
    }
    File toFile = new File(newPath);
    // Parent folders and an empty target file are created first. Failing to create the target
    // returns false before any copy is tried.
    if (!toFile.getParentFile().exists()) {
      toFile.getParentFile().mkdirs();
    }
    if (!toFile.exists()) {
      try {
        boolean isSuccess = toFile.createNewFile();
        if (!isSuccess) {
          AppMethodBeat.o(113085);
          return false;
        }
      } catch (IOException e) {
        e.printStackTrace();
        AppMethodBeat.o(113085);
        return false;
      }
    }
    try {
      // Returns true only when the channel copy finished without an IOException.
      copyFileUsingFileChannels(oldFile, toFile);
    } catch (IOException e) {
      e.printStackTrace();
      AppMethodBeat.o(113085);
      return false;
    }
    AppMethodBeat.o(113085);
    return true;
  }

  // 拷贝文件
  public static void copyFile(String oldPath, String newPath) {
    AppMethodBeat.i(113093);
    try {
      int byteread = 0;
      File oldfile = new File(oldPath);
      // A missing source does nothing and gives no signal, because the method returns void. Errors
      // are only printed.
      if (oldfile.exists()) { // 文件存在时
        InputStream inStream = new FileInputStream(oldPath); // 读入原文件
        try {
          FileOutputStream fs = new FileOutputStream(newPath);
          try {
            // Streams through a 1444-byte buffer. Each read writes exactly byteread bytes, so a
            // short final read does not copy stale buffer data.
            byte[] buffer = new byte[1444];
            while ((byteread = inStream.read(buffer)) != -1) {
              fs.write(buffer, 0, byteread);
            }
          } finally {
            fs.close();
          }
        } finally {
          inStream.close();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    AppMethodBeat.o(113093);
  }

  public static List<String> getLocalUploadPath() {
    AppMethodBeat.i(113101);
    List<String> list = new ArrayList<String>();
    try {
      // 教辅阅卷
      list.add(getPagerDatabasePath());
      // 用户行为
      list.add(getLocalLogPath());
      String localDatabasePath = getBaseDatabasePath();
      if (!TextUtils.isEmpty(localDatabasePath)) {
        list.add(localDatabasePath);
      }
    } catch (GetUserInfoException e) {
      e.printStackTrace();
    }
    AppMethodBeat.o(113101);
    return list;
  }

  /**
   * 本地行为日志路径
   *
   * @return
   * @throws GetUserInfoException
   */
  public static String getLocalLogPath() throws GetUserInfoException {
    AppMethodBeat.i(113106);
    // Ends with a separator, whereas getLocalTempUploadPath returns "tmp" without one.
    String databasePath =
        Utils.getExternalFilesDir(XhBaseApplication.mContext) + File.separator + "localLog" + File.separator;
    AppMethodBeat.o(113106);
    return databasePath;
  }

  public static String getLocalTempUploadPath() {
    AppMethodBeat.i(113112);
    try {
      // Missing user info is caught and gives null, not an exception.
      String databasePath = Utils.getExternalFilesDir(XhBaseApplication.mContext) + File.separator + "tmp";
      AppMethodBeat.o(113112);
      return databasePath;
    } catch (GetUserInfoException e) {
      e.printStackTrace();
    }
    AppMethodBeat.o(113112);
    return null;
  }

  /**
   * 计算文件MD5
   *
   * @param file
   * @return
   */
  public static String getFileMD5(File file) {
    AppMethodBeat.i(113121);
    // Returns null for a directory or a missing file. A read error closes the stream and also
    // returns null.
    if (!file.isFile()) {
      AppMethodBeat.o(113121);
      return null;
    }
    MessageDigest digest = null;
    FileInputStream in = null;
    byte buffer[] = new byte[1024];
    int len;
    try {
      digest = MessageDigest.getInstance("MD5");
      in = new FileInputStream(file);
      while ((len = in.read(buffer, 0, 1024)) != -1) {
        digest.update(buffer, 0, len);
      }
      in.close();
    } catch (Exception e) {
      e.printStackTrace();
      if (in != null) {
        try {
          in.close();
        } catch (IOException closeException) {
          closeException.printStackTrace();
        }
      }
      AppMethodBeat.o(113121);
      return null;
    }
    // The digest is read as a positive number and printed in base 16.
    BigInteger bigInt = new BigInteger(1, digest.digest());
    String result = bigInt.toString(16);
    AppMethodBeat.o(113121);
    return result;
  }

  /**
   * 图片存储路径
   *
   * @return
   */
  public static String getBaseLocalPicFilePath() {
    AppMethodBeat.i(113125);
    File file = Environment.getExternalStorageDirectory();
    // Uses the static mSchoolId and mUserId set through the setters, not UserManager. The path
    // ends with a separator, and mkdir creates only the final "pic" level.
    String base = file.getPath() + File.separator + "zalnerex"
            + File.separator + mSchoolId + File.separator + "filebases"
            + File.separator + mPackageName + File.separator + mUserId + File.separator + "pic" + File.separator;
    File dir = new File(base);
    if (!dir.exists()) {
      dir.mkdir();
    }
    AppMethodBeat.o(113125);
    return base;
  }


}
