/*
 * Singleton holding reflective workarounds that drop references which keep views alive. It nulls a
 * View held by the InputMethodManager, clears a hovered-view field on TextView, and calls a vendor
 * clipboard UI manager's static getInstance with the given context. Each class's field names are
 * read once into a list, which is checked for the field before touching it, and all failures are
 * only printed.
 */
package com.xh.brush.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class LeakUtil {
    private final static String FIELDNAME_MLASTHOVEREDVIEW = "mLastHoveredView";
    private final static String FIELDNAME_MLASTSRVVIEW = "mLastSrvView";

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile LeakUtil instance;

    private List<String> inputMethodManagerFiledList;
    private List<String> textViewFieldList;

    private LeakUtil() {
        inputMethodManagerFiledList = new ArrayList<>();
        textViewFieldList = new ArrayList<>();
    }

    public static LeakUtil getInstance() {
        if (instance == null) {
            synchronized (LeakUtil.class) {
                if (instance == null) {
                    instance = new LeakUtil();
                }
            }
        }

        return instance;
    }

    /**
     *
     * 修复华为手机InputMethodManager内存泄漏
     */
    public void fixHuaWeiInputMethodManagerLeak(Context context) {
        if (null == context) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }

        try {
            Field[] declaredFields = imm.getClass().getDeclaredFields();
            // The name list is filled only once and reused by later calls. If the class declares
            // no fields, it is read again on each call.
            if(inputMethodManagerFiledList.isEmpty()) {
                for (int i = 0; i < declaredFields.length; ++i) {
                    inputMethodManagerFiledList.add(declaredFields[i].getName());
                }
            }

            // 置空引用
            if(inputMethodManagerFiledList.contains(FIELDNAME_MLASTSRVVIEW)) {
                Field declaredField = imm.getClass().getDeclaredField(FIELDNAME_MLASTSRVVIEW);
                if(!declaredField.isAccessible()){
                    declaredField.setAccessible(true);
                }
                Object obj_get = declaredField.get(imm);
                // The field is cleared only when it currently holds a View; a null value is left
                // as is.
                if (obj_get != null && obj_get instanceof View) {
                    declaredField.set(imm,null);
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * 解决TextView Hover泄露
     */
    public void clearTextHoverCache(){
        try {
            Class textClass = Class.forName("android.widget.TextView");
            Field[] fields = textClass.getDeclaredFields();

            if(textViewFieldList.isEmpty()) {
                for (int i = 0; i < fields.length; ++i) {
                    textViewFieldList.add(fields[i].getName());
                }
            }

            if(textViewFieldList.contains(FIELDNAME_MLASTHOVEREDVIEW)){
                Field hoverfield = textClass.getDeclaredField(FIELDNAME_MLASTHOVEREDVIEW);
                hoverfield.setAccessible(true);
                // Passing null as the target sets the field as a static one, and accessibility is
                // switched back off afterwards.
                hoverfield.set(null,null);
                hoverfield.setAccessible(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 解决三星手机ClipboardUIManager的内存泄露问题
     */
    public static void fixClipboardUiManager(Context context){
        try {
            Class<?> clipboardUIMClass = Class.forName("android.sec.clipboard.ClipboardUIManager");
            // setAccessible allows the call even if the method is not public. The returned
            // instance is ignored, and a device without this class or method ends in the catch.
            Method method = clipboardUIMClass.getDeclaredMethod("getInstance", Context.class);
            method.setAccessible(true);
            method.invoke(null, context);
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
