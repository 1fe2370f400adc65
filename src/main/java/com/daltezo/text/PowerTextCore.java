package com.daltezo.text;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.daltezo.text.core.TagBuilder;
import com.daltezo.text.listener.ITagHandlerConfig;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;

import java.util.ArrayList;
import java.util.List;

/**
 * Entry of the rich-text engine: parses HTML and walks its nodes through a {@link TagBuilder},
 * which turns them into styled text.
 */
public final class PowerTextCore {

    public static final PowerTextCore INSTANCE = new PowerTextCore();

    /**
     * When true, spans draw their bounds.
     */
    public static boolean IS_DEBUG_DRAW = false;

    public static Context context;

    private PowerTextCore() {
    }

    public static Context getContext() {
        return context;
    }

    public static float getDensity() {
        Resources resources = context != null ? context.getResources() : Resources.getSystem();
        return resources.getDisplayMetrics().density;
    }

    public void init(Context ctx) {
        Context applicationContext = ctx.getApplicationContext();
        context = applicationContext != null ? applicationContext : ctx;
    }

    /**
     * Builds the whole HTML text into the builder; its body handler hands the result to the
     * builder's target view.
     */
    public void text(String html, TagBuilder builder) {
        Element body = Jsoup.parseBodyFragment(html == null ? "" : html).body();
        body.filter(builder);
    }

    /**
     * Appends an HTML piece to the text that the config is building, in the given colour and size.
     */
    public void append(ITagHandlerConfig config, String html, int textColor, float textSize) {
        append(config, html, textColor, textSize, -1);
    }

    public void append(ITagHandlerConfig config, String html, int textColor, float textSize, int formulaColor) {
        if (TextUtils.isEmpty(html)) {
            return;
        }
        TagBuilder builder = new TagBuilder(formulaColor, textColor, textSize);
        builder.addParentConfig(config);
        Element body = Jsoup.parseBodyFragment(html).body();
        // The body's own handler would hand the text to the view before the rest is built: only
        // its children are walked.
        List<Node> children = new ArrayList<>(body.childNodes());
        for (Node child : children) {
            child.filter(builder);
        }
    }
}
