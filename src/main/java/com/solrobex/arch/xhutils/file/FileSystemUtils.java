/*
 * Classifies the running operating system once, in the static initializer, by searching the
 * lower-cased os.name value for known substrings. The query methods answer from that cached
 * OsEnum. The version is read fresh from os.version on each call, so it may be null if that
 * property is absent.
 */
package com.solrobex.arch.xhutils.file;

import java.io.IOException;
import java.util.Locale;

public class FileSystemUtils {

    private static final String OS_NAME = "os.name";// 操作系统名字
    private static final String OS_VERSION = "os.version";// 操作系统版本
    private static final OsEnum OS;

    static {
        OsEnum osEnum = null;
        try {
            String osName = System.getProperty(OS_NAME);
            // A missing property is thrown here and caught below, so the class still loads and the
            // result becomes UNKNOWN.
            if (osName == null) {
                throw new IOException("os.name not found");
            }
            // Lower-casing with the English locale keeps the matching independent of the default
            // locale.
            osName = osName.toLowerCase(Locale.ENGLISH);
            // The checks run in order and the first match wins; for example, "Mac OS X" lowercases
            // to a value that matches only the MAC branch.
            if (osName.indexOf("windows") != -1) {//windows
                osEnum = OsEnum.WINDOWS;
            } else if (osName.indexOf("linux") != -1//linux
                    || osName.indexOf("mpe/ix") != -1
                    || osName.indexOf("freebsd") != -1
                    || osName.indexOf("irix") != -1
                    || osName.indexOf("digital unix") != -1) {
                osEnum = OsEnum.LINUX;
            } else if (osName.indexOf("mac os x") != -1) {//mac
                osEnum = OsEnum.MAC;
            } else {//其他
                osEnum = OsEnum.OTHER;
            }
        } catch (Exception e) {
            osEnum = OsEnum.UNKNOWN;
        }
        OS = osEnum;
    }

    public static String getOSName() {
        // Returns the toString of the classified constant, not the raw os.name value.
        return OS.toString();
    }

    public static String getOsVersion() {
        return System.getProperty(OS_VERSION);
    }

    public static boolean isWindows() {
        return OS.equals(OsEnum.WINDOWS);
    }

    public static boolean isLinux() {
        return OS.equals(OsEnum.LINUX);
    }
}
