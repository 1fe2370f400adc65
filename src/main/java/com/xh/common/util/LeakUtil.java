/*
 * Clears references that platform classes keep to views, using reflection, so that those views can
 * be garbage collected. A lazily created singleton caches the declared field names of the input
 * method manager's class and of TextView on first use. Before setting the target field to null it
 * checks that the field exists. Each method catches and prints any reflection failure, so callers
 * can invoke it on any device.
 */
package com.xh.common.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 修复系统内存泄露的问题 <p>
 */
public class LeakUtil {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile LeakUtil instance;

    private static final String FIELDNAME_MLASTHOVEREDVIEW = "mLastHoveredView";

    private static final String FIELDNAME_MLASTSRVVIEW = "mLastSrvView";

    /**
     * Filled once from the declared fields and reused for later existence checks.
     */
    private List<String> inputMethodManagerFiledList;
    private List<String> textViewFieldList;

    private LeakUtil(){
        inputMethodManagerFiledList = new ArrayList<>();
        textViewFieldList = new ArrayList<>();
    }

    public static LeakUtil getInstance() {
        if (instance == null) {
            synchronized (LeakUtil.class){
                if (instance == null){
                    instance = new LeakUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 修复华为InputMethodManager导致的内存泄漏<br>
     *
     * @param context 传入Activity
     */
    public void fixHuaWeiInputMethodManagerLeak(Context context) {
        if (context == null) {
            return;
        }

        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        if (inputMethodManager == null) {
            return;
        }

        try {
            Class<?> c = inputMethodManager.getClass();
            Field[] declaredFields = c.getDeclaredFields();
            // The list is built only while it is empty, so a class with no declared fields is
            // rescanned on every call.
            if (inputMethodManagerFiledList.isEmpty()){
                for (int i = 0; i < declaredFields.length; i++) {
                    inputMethodManagerFiledList.add(declaredFields[i].getName());
                }
            }

            // Returns quietly when the runtime class lacks this field, so getDeclaredField below
            // cannot throw NoSuchFieldException.
            if (!inputMethodManagerFiledList.contains(FIELDNAME_MLASTSRVVIEW)){
                return;
            }

            Field field = inputMethodManager.getClass().getDeclaredField(FIELDNAME_MLASTSRVVIEW);
            if (!field.isAccessible()) {
                field.setAccessible(true);
            }
            Object lastSrvView = field.get(inputMethodManager);
            // Only a View value is cleared; any other value is left in place.
            if (null != lastSrvView && lastSrvView instanceof View) {
                field.set(inputMethodManager, null);
            }

        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * 清除TextView静态持有的mLastHoveredView，避免内存泄露<br>
     */
    public void clearTextHoverCache() {
        try {
            Class<?> clz = Class.forName("android.widget.TextView");
            Field[] declaredFields = clz.getDeclaredFields();
            if (textViewFieldList.isEmpty()){
                for (int i = 0; i < declaredFields.length; i++) {
                    textViewFieldList.add(declaredFields[i].getName());
                }
            }

            if (!textViewFieldList.contains(FIELDNAME_MLASTHOVEREDVIEW)){
                return;
            }

            Field field = clz.getDeclaredField(FIELDNAME_MLASTHOVEREDVIEW);
            field.setAccessible(true);
            // Passing null as the target works because the field is static; access is reset
            // afterwards.
            field.set(null, null);
            field.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Samsung Clipboard Memory Leak
     *
     * @param paramContext 传入Activity
     */
    public static void fixClipboardUiManager(Context paramContext) {
        try {
            Class<?> clazz = Class.forName("android.sec.clipboard.ClipboardUIManager");
            Method method = clazz.getDeclaredMethod("getInstance", new Class[]{Context.class});
            method.setAccessible(true);
            method.invoke(null, new Object[]{paramContext});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
