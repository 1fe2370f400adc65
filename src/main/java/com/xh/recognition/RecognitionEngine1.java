/*
 * Keeps one process-wide iink Engine. Its key bytes come from the Context when that Context
 * implements IBytes, and from MyCertificate otherwise. authEngine builds the single instance once.
 * createEditor then configures the engine for the requested language, creates a renderer and
 * editor at the screen's dpi, and binds them to a Text part in a content package file in the app's
 * files directory. Any setup failure yields null instead of an editor.
 */
package com.xh.recognition;

import android.content.Context;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.Log;

import com.myscript.iink.Configuration;
import com.myscript.iink.ContentPackage;
import com.myscript.iink.ContentPart;
import com.myscript.iink.Editor;
import com.myscript.iink.Engine;
import com.myscript.iink.Renderer;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.module.doquestion.utils.MyCertificate;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class RecognitionEngine1 {
    private static final String TAG = "RecognitionEngine1";

    private Engine engine;
    /**
     * Single shared instance, assigned only inside the synchronized authEngine.
     */
    private static RecognitionEngine1 recognitionEngine;

    /**
     * Synchronized so concurrent first calls build a single instance. Only the first call's
     * context builds the engine; later contexts are ignored.
     */
    public static synchronized RecognitionEngine1 authEngine(Context context) {
        AppMethodBeat.i(99836);
        if (recognitionEngine == null) {
            recognitionEngine = new RecognitionEngine1(context);
        }
        RecognitionEngine1 recognitionEngine1 = recognitionEngine;
        AppMethodBeat.o(99836);
        return recognitionEngine1;
    }

    private RecognitionEngine1(Context context) {
        AppMethodBeat.i(99838);
        try {
            // A Context that implements IBytes supplies its own key bytes, and that source takes
            // priority over MyCertificate.
            if (context instanceof IBytes) {
                byte[] bArray = ((IBytes) context).getBytes();
                engine = Engine.create(bArray);
            } else {
                byte[] bArray = MyCertificate.getBytes();
                engine = Engine.create(bArray);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(99838);
    }

    /**
     * 创建编辑核心
     */
    public RecognitionEditor createEditor(Context context, String lang) {
        AppMethodBeat.i(100348);
        if (engine == null) {
            Log.e(TAG, "engine is null!");
            AppMethodBeat.o(100348);
            return null;
        }

        // Settings are written to the engine's configuration object, so each call replaces the
        // language and options set by the earlier one before building this editor.
        Configuration conf = engine.getConfiguration();
        String confDir = "zip://" + context.getPackageCodePath() + "!/assets/conf";
        conf.setStringArray("configuration-manager.search-path", new String[]{confDir});
        conf.setString("lang", lang);
        conf.setBoolean("text.guides.enable", false);//textGuide
        conf.setBoolean("gesture.enable", false);//手势
        conf.setBoolean("export.jiix.strokes", false);
        conf.setBoolean("export.jiix.bounding-box", false);
        conf.setBoolean("export.jiix.glyphs", false);
        conf.setBoolean("export.jiix.primitives", false);
        conf.setBoolean("export.jiix.chars", false);

        // Temporary package files go to a tmp folder under the app's private files directory.
        String tempDir = context.getFilesDir().getPath() + File.separator + "tmp";
        conf.setString("content-package.temp-folder", tempDir);

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float xdpi = dm.xdpi;
        float ydpi = dm.ydpi;
        // No render target is passed. The dpi values let the engine relate pixel coordinates to
        // physical size.
        Renderer renderer = engine.createRenderer(xdpi, ydpi, null);
        Editor editor = engine.createEditor(renderer);
        Map<String, Typeface> fontCache = new HashMap<>();
        FontMetricsProvider fontMetricsProvider = new FontMetricsProvider(dm, fontCache);
        editor.setFontMetricsProvider(fontMetricsProvider);
        try {
            // 内容包保存在应用内部存储的 File1.iink 文件中
            File file = new File(context.getFilesDir(), "File1.iink");
            // Every call uses the same package path, so all editors from this instance point at
            // that one file.
            ContentPackage packageIink = engine.createPackage(file);
            ContentPart recognitionPart = packageIink.createPart("Text");
            editor.setPart(recognitionPart);
        } catch (Exception e) {
            e.printStackTrace();
            AppMethodBeat.o(100348);
            return null;
        }

        RecognitionEditor recognitionEditor = new RecognitionEditor(editor);
        AppMethodBeat.o(100348);
        return recognitionEditor;
    }

    public RecognitionEditor createEditor(Context context) {
        AppMethodBeat.i(100353);
        // Same as the two-argument form with language "number".
        RecognitionEditor createEditor = createEditor(context, "number");
        AppMethodBeat.o(100353);
        return createEditor;
    }


}
