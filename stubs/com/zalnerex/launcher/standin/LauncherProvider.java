// Stand-in for the launcher app (another program) and its platform services: its user provider
// (logged-in user, session, school, environment), module permissions and usage-control answers,
// served from a settings file; the unread counts apps write back are stored in the same file.
package com.zalnerex.launcher.standin;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Properties;

/**
 * The settings file is named by the system property {@code zalnerex.launcher.settings} (a
 * .properties file, read on every query). Keys: userId (absent: nobody logged in), username,
 * schoolId, schoolName, environment (1 prod, 2 test, 3 dev), accessToken, avatarMd5, avatarPath,
 * schoolFabricated, openId, parentMobile, activateDate, grade, sex, session;
 * modules.PACKAGE = comma-separated module codes; control.forbid = comma-separated HH:mm-HH:mm
 * windows in which apps are refused, control.message = the text shown, control.scenes = the
 * scene-control list (JSON); box.url = the school box's address (absent: no box). Written back:
 * unread.PACKAGE.USERID.
 */
public class LauncherProvider extends ContentProvider {

    public static final String SETTINGS = "zalnerex.launcher.settings";
    private static final String[] USER_COLUMNS = {"userId", "username", "schoolId", "schoolName",
            "environment", "accessToken", "avatarMd5", "avatarPath", "schoolFabricated", "openId",
            "parentMobile", "activateDate", "grade", "sex"};
    private static final long WARN_AHEAD = 5 * 60 * 1000L;

    @Override
    public boolean onCreate() {
        return true;
    }

    private static File settingsFile() {
        String path = System.getProperty(SETTINGS);
        return path == null ? null : new File(path);
    }

    private static synchronized Properties load() {
        Properties p = new Properties();
        File f = settingsFile();
        if (f != null && f.isFile()) {
            try (InputStream in = new FileInputStream(f)) {
                p.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("launcher settings unreadable: " + f, e);
            }
        }
        return p;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Properties p = load();
        String path = uri.getLastPathSegment();
        String userId = p.getProperty("userId");
        if ("user".equals(path)) {
            MatrixCursor c = new MatrixCursor(USER_COLUMNS);
            if (userId != null) {
                Object[] row = new Object[USER_COLUMNS.length];
                for (int i = 0; i < row.length; i++) {
                    row[i] = p.getProperty(USER_COLUMNS[i]);
                }
                c.addRow(row);
            }
            return c;
        }
        if ("session".equals(path)) {
            MatrixCursor c = new MatrixCursor(new String[]{"session"});
            if (userId != null) {
                c.addRow(new Object[]{p.getProperty("session")});
            }
            return c;
        }
        if ("permission".equals(path)) {
            String modules = p.getProperty("modules." + uri.getQueryParameter("packageName"));
            if (modules == null) {
                return null;
            }
            MatrixCursor c = new MatrixCursor(new String[]{"module"});
            for (String m : modules.split(",")) {
                if (!m.trim().isEmpty()) {
                    c.addRow(new Object[]{m.trim()});
                }
            }
            return c;
        }
        if ("control".equals(path)) {
            return control(p);
        }
        if ("scene".equals(path) || "box".equals(path)) {
            String key = "scene".equals(path) ? "control.scenes" : "box.url";
            MatrixCursor c = new MatrixCursor(new String[]{key});
            if (p.getProperty(key) != null) {
                c.addRow(new Object[]{p.getProperty(key)});
            }
            return c;
        }
        return null;
    }

    /**
     * Refused inside a forbidden window, warned within five minutes before one, else allowed
     * (with the next window's start, so the app knows when to ask again).
     */
    private static Cursor control(Properties p) {
        MatrixCursor c = new MatrixCursor(new String[]{"status", "message", "beginTime", "endTime"});
        long now = System.currentTimeMillis();
        int status = 0;
        long begin = 0;
        long end = 0;
        String windows = p.getProperty("control.forbid", "");
        for (String w : windows.split(",")) {
            String[] se = w.trim().split("-");
            if (se.length != 2) {
                continue;
            }
            long s = todayAt(se[0], now);
            long e = todayAt(se[1], now);
            if (e <= s) {
                if (now < e) {
                    s -= 24 * 60 * 60 * 1000L;
                } else {
                    e += 24 * 60 * 60 * 1000L;
                }
            }
            if (e <= now) {
                s += 24 * 60 * 60 * 1000L;
                e += 24 * 60 * 60 * 1000L;
            }
            if (now >= s && now < e) {
                status = 1;
                begin = s;
                end = e;
                break;
            }
            if (s > now && (begin == 0 || s < begin)) {
                begin = s;
                end = e;
                status = s - now <= WARN_AHEAD ? 2 : 0;
            }
        }
        String message = p.getProperty("control.message", "当前时段应用已被管控");
        c.addRow(new Object[]{status, message, begin, end});
        return c;
    }

    private static long todayAt(String hhmm, long now) {
        String[] hm = hhmm.trim().split(":");
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(now);
        cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hm[0]));
        cal.set(Calendar.MINUTE, Integer.parseInt(hm[1]));
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        if (!"message".equals(uri.getLastPathSegment()) || settingsFile() == null) {
            return 0;
        }
        synchronized (LauncherProvider.class) {
            Properties p = load();
            p.setProperty("unread." + values.getAsString("packageName") + "." + values.getAsString("userId"),
                    values.getAsString("unread"));
            try (OutputStream out = new FileOutputStream(settingsFile())) {
                p.store(out, null);
            } catch (IOException e) {
                return 0;
            }
        }
        return 1;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }
}
