package com.xh.standin.backend;

import android.database.sqlite.SQLiteDatabase;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** A book's package as the book city's file server serves it. */
public final class BookPackage {

    private BookPackage() {
    }

    /** A zip holding the book's question database ("download.db"), made at packageDb, a file of the test's own. */
    public static byte[] zip(File packageDb) throws Exception {
        packageDb.delete();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(packageDb, null);
        db.execSQL("CREATE TABLE xh_question (question_id TEXT, old_version_ids TEXT)");
        db.execSQL("CREATE TABLE xh_catalog (book_id TEXT, catalog_id TEXT, catalog_name TEXT)");
        db.close();
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("download.db"));
            out.write(Files.readAllBytes(packageDb.toPath()));
            out.closeEntry();
        }
        return zip.toByteArray();
    }
}
