/*
 * Holds one process-wide iink Engine, built from key bytes returned by MyScriptAppKeyAuth, and
 * hands out RecognitionEditor wrappers bound to it. Callers get the instance from authEngine. Each
 * createEditor call writes the recognition settings into the engine configuration, builds a
 * renderer and editor for the screen's density, and attaches a new Text part. If engine creation
 * failed, both createEditor overloads return null.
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
import com.xh.auth.MyScriptAppKeyAuth;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class RecognitionEngine {
    private static String TAG = "RecognitionEngine";

    private Engine engine;
    /**
     * Lazily created singleton, assigned only inside the synchronized authEngine.
     */
    private static RecognitionEngine recognitionEngine;

    /**
     * Synchronized so concurrent first calls build a single instance. Only the context from the
     * first call is used; later contexts are ignored.
     */
    public static synchronized RecognitionEngine authEngine(Context context) {
        AppMethodBeat.i(71265);
        if (recognitionEngine == null) {
            recognitionEngine = new RecognitionEngine(context);
        }
        RecognitionEngine recognitionEngine1 = recognitionEngine;
        AppMethodBeat.o(71265);
        return recognitionEngine1;
    }

    private RecognitionEngine(Context context) {
        AppMethodBeat.i(71271);
        // A failure while fetching the key or creating the engine is only printed. That leaves
        // engine null, which createEditor checks for.
        try {
            byte[] bArray = MyScriptAppKeyAuth.authEngineByAppKey(context);
            engine = Engine.create(bArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(71271);
    }

    /**
     * 创建编辑核心
     */
    public RecognitionEditor createEditor(Context context, String lang) {
        AppMethodBeat.i(71283);
        if (engine == null) {
            Log.e(TAG, "engine is null!");
            AppMethodBeat.o(71283);
            return null;
        }

        // These settings go into the engine's configuration object, so each call overwrites the
        // language and options left by the previous call before the new editor is made.
        Configuration conf = engine.getConfiguration();
        // Points the configuration search path at the assets/conf folder inside the installed
        // package file, whose path getPackageCodePath returns.
        String confDir = "zip://" + context.getPackageCodePath() + "!/assets/conf";
        conf.setStringArray("configuration-manager.search-path", new String[]{confDir});
        conf.setString("lang", lang);
        conf.setBoolean("text.guides.enable", false);//textGuide
        conf.setBoolean("gesture.enable", false);//手势
        // JIIX exports leave out stroke, bounding-box, glyph, primitive and char data.
        conf.setBoolean("export.jiix.strokes", false);
        conf.setBoolean("export.jiix.bounding-box", false);
        conf.setBoolean("export.jiix.glyphs", false);
        conf.setBoolean("export.jiix.primitives", false);
        conf.setBoolean("export.jiix.chars", false);
        String tempDir = context.getFilesDir().getPath() + File.separator + "tmp";
        conf.setString("content-package.temp-folder", tempDir);

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float xdpi = dm.xdpi;
        float ydpi = dm.ydpi;
        // The renderer uses the display's physical x and y dpi so pixel coordinates relate to real
        // size. No render target is given.
        Renderer renderer = engine.createRenderer(xdpi, ydpi, null);
        Editor editor = engine.createEditor(renderer);
        Map<String, Typeface> fontCache = new HashMap<>();
        FontMetricsProvider fontMetricsProvider = new FontMetricsProvider(dm, fontCache);
        editor.setFontMetricsProvider(fontMetricsProvider);
        try {
            // The package name comes from this instance's hash code. Since the instance is a
            // singleton, every call in a process uses the same name.
            String fileName = String.valueOf(this.hashCode());
            ContentPackage recognitionPackage = engine.createPackage(fileName);
            ContentPart recognitionPart = recognitionPackage.createPart("Text");
            editor.setPart(recognitionPart);
        } catch (IOException e) {
            e.printStackTrace();
            AppMethodBeat.o(71283);
            return null;
        }

        RecognitionEditor recognitionEditor = new RecognitionEditor(editor);
        AppMethodBeat.o(71283);
        return recognitionEditor;
    }

    public RecognitionEditor createEditor(Context context) {
        AppMethodBeat.i(71285);
        // Defaults the recognition language to "number".
        RecognitionEditor createEditor = createEditor(context, "number");
        AppMethodBeat.o(71285);
        return createEditor;
    }


}
