/*
 * Keeps a per-package JSON config file on external storage and offers static helpers that drive
 * the input method. The singleton loads the file once, and each updateConfig call puts one key and
 * rewrites the whole file. The TextView helpers write keys into the view's input extras Bundle.
 * changeKeyboardTypeForQuestionType inserts into InputConfigProvider, and
 * addIMEConfigChangeListener observes that provider, queries it back and passes the rebuilt model
 * to a listener.
 */
package com.xh.inputmethod;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.TextView;

import com.xh.inputmethod.constant.BooleanExtras;
import com.xh.inputmethod.model.IMEConfigModel;
import com.xh.inputmethod.util.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 *     输入法配置
 *     这里用于行为区分
 * </p>
 */
public class InputMethodConfig {

    /**
     * 本地保存的配置文件通过应用包名来区分
     */
    private static final String XUE_HAI_FOLDER = "zalnerex";
    private static final String CONFIG_FILE_FOLDER = "XHInputMethodConfigs";
    private static final String CONFIG_FILE_NAME = "config";

    /**
     * Created lazily by getInstance and bound to the package of the first context passed in.
     */
    private static InputMethodConfig inputMethodConfig;

    /**
     * For package "com.a.b" this gives root + "zalnerex/XHInputMethodConfigs/com.a.b/config"; no
     * separator is added after the root, so the root is joined exactly as returned.
     */
    private static String initConfigFilePath(String packageName){
        return FileUtils.getSDCardRoot() + XUE_HAI_FOLDER + File.separator + CONFIG_FILE_FOLDER + File.separator
                + packageName + File.separator
                + CONFIG_FILE_NAME;
    }


    private JSONObject jsonObject;

    private String packageName;

    /**
     * Synchronized so that two threads cannot create two instances; later calls ignore their
     * context and return the first instance.
     */
    public static synchronized InputMethodConfig getInstance(Context context){
        if(inputMethodConfig == null){
            inputMethodConfig = new InputMethodConfig(context.getPackageName());
        }
        return inputMethodConfig;
    }

    /**
     * 读取本地配置，读取或解析失败时使用空配置
     * @param packageName
     */

    private InputMethodConfig(String packageName){
        this.packageName = packageName;
        String config = readConfig(packageName);
        // A missing file, an empty file or malformed JSON all fall back to an empty object, so
        // jsonObject is never null.
        if(TextUtils.isEmpty(config)){
            jsonObject = new JSONObject();
        }else{
            try {
                jsonObject = new JSONObject(config);
            } catch (JSONException e) {
                jsonObject = new JSONObject();
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads available() bytes in one read call and decodes them with the default charset. It
     * returns null for a missing file, and on an exception it returns whatever configString held
     * at that point.
     */
    public static String readConfig(String packageName){
        FileInputStream inputStream = null;
        File file = new File(initConfigFilePath(packageName));
        if(!file.exists()){
            return null;
        }
        String configString = null;
        try {
            inputStream = new FileInputStream(file);
            // For a zero-length file the array is empty, so read returns 0 rather than -1 and the
            // result is an empty string, which the constructor treats like no file.
            byte[] b = new byte[inputStream.available()];
            if(inputStream.read(b) != -1){
                configString = new String(b);
            }
            inputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return configString;
        } catch (IOException e) {
            e.printStackTrace();
            return configString;
        }
        return configString;
    }

    /**
     * put replaces any earlier value for the key. The write's boolean result is dropped, so a
     * failed write still leaves the value changed in memory. A JSONException skips the write.
     */
    private void updateConfigObject(String attribute,Object object){
        try {
            jsonObject.put(attribute,object);
            updateConfigsToFile();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据配置参数
     * @param attribute 属性
     * @param value 值
     */
    public void updateConfig(BooleanExtras attribute, boolean value){
        updateConfigObject(attribute.value, value);
    }

    /**
     * Deletes only the file; jsonObject keeps its values, so the next update writes all of them
     * back.
     */
    public void clearConfig(){
        FileUtils.deleteFile(initConfigFilePath(packageName));
    }

    /**
     * Rewrites the file from scratch by creating the parent folders, deleting any old file,
     * creating a new one and then writing the JSON text. Returns false if mkdirs, delete or
     * createNewFile reports failure.
     */
    private boolean updateConfigsToFile() {
        String path = initConfigFilePath(packageName);

        File file = new File(path);

        File parentFile = new File(file.getParent());
        if(!parentFile.exists()){
            if(!parentFile.mkdirs()){
                return false;
            }
        }
        if(file.exists()){
            if(!file.delete()){
                return false;
            }
        }
        // An IOException from createNewFile is only logged, and the write below still runs.
        try {
            if(!file.createNewFile()){
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        FileUtils.writeStringToFile(file, jsonObject.toString());
        return true;
    }

    /**
     * 根据配置参数
     * @param textView 包裹的TextView
     * @param attribute 属性
     * @param value 值
     */
    public static boolean updateInputExtras(TextView textView,BooleanExtras attribute, boolean value){
        // Each TextView helper returns false and changes nothing for a null view. Otherwise
        // getInputExtras(true) creates the Bundle if needed and the key is set on it.
        if(checkTarget(textView)){
            return false;
        }
        Bundle inputExtras = textView.getInputExtras(true);
        inputExtras.putBoolean(attribute.value,value);
        return true;
    }

    /**
     *
     * @param textView
     * @param keyboardType 打开键盘类型
     * @return
     */
    public static boolean updateInputExtras(TextView textView,int keyboardType){
        if(checkTarget(textView)){
            return false;
        }
        Bundle inputExtras = textView.getInputExtras(true);
        // Same key that InputConfigProvider and the change listener use for the keyboard type.
        inputExtras.putInt("InputKeyboardType",keyboardType);
        return true;
    }
    /**
     *
     * @param textView
     * @param keyboardlevel 输入法外观类型
     * @return
     */
    public static boolean updateInputLevelExtras(TextView textView,int keyboardlevel){
        if(checkTarget(textView)){
            return false;
        }
        Bundle inputExtras = textView.getInputExtras(true);
        inputExtras.putInt("KeyboardTypeLevel",keyboardlevel);
        return true;
    }

    /**
     *
     * @param textView
     * @param CandidatesSize 限制在1到5个之间
     * @return
     */
    public static boolean updateCandidatesSize(TextView textView, int CandidatesSize){
        if(checkTarget(textView)){
            return false;
        }
        // Clamped to the range 1..5, so 0 becomes 1, 9 becomes 5 and 3 stays 3.
        if(CandidatesSize < 1){
            CandidatesSize = 1;
        }
        if(CandidatesSize > 5){
            CandidatesSize = 5;
        }
        Bundle inputExtras = textView.getInputExtras(true);
        inputExtras.putInt("CandidateSize",CandidatesSize);
        return true;
    }

    private static boolean checkTarget(TextView textView){
        if(textView == null){
            return true;
        }
        return false;
    }

    /**
     * 通过ContentProvider给输入法发送通知
     * 告诉输入法更换输入法键盘
     * @param mApplication
     * @param config
     */
    public static void changeKeyboardTypeForQuestionType(Context mApplication,IMEConfigModel config) {
        // Any failure, such as a missing provider or a null config, is caught and logged, so the
        // caller gets no signal.
        try {
            ContentResolver contentResolver = mApplication.getApplicationContext().getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put("InputKeyboardType", config.getKeyboardType());
            contentValues.put("candidatesCount", config.getCandidatesCount());
            contentValues.put("needSuggestion", config.isNeedSuggestion());
            // The provider replaces its static model and notifies CONFIG_CONTENT_URI, which fires
            // the observers added by addIMEConfigChangeListener.
            contentResolver.insert(InputConfigProvider.CONFIG_CONTENT_URI, contentValues);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加IME配置改变的监听，注册一个Observer，当有配置变化之后监听者会收到一个回调
     * @param application
     * @param changeListener
     */
    public static void addIMEConfigChangeListener(final Application application,
                                                  final IMEConfigChangeListener changeListener) {
        // notifyForDescendants is true, so changes on child URIs also fire onChange. new Handler()
        // binds to the calling thread's looper, so that thread must have a looper, and the
        // callbacks run there.
        application.getContentResolver().registerContentObserver(
                InputConfigProvider.CONFIG_CONTENT_URI, true, new ContentObserver(new Handler()) {
                    @Override
                    public void onChange(boolean selfChange, Uri uri) {
                        // A URI other than the config URI yields an empty cursor. If the provider
                        // holds no model yet, the result is null and nothing is delivered.
                        Cursor cursor = application.getContentResolver().query(uri, null, null, null, null);
                        if (cursor == null) {
                            return;
                        }
                        IMEConfigModel.Builder builder = new IMEConfigModel.Builder();
                        try {
                        while (cursor.moveToNext()) {
                            String cursorName = cursor.getString(cursor.getColumnIndex(InputConfigProvider.CURSOR_COLUMN_NAME));
                            String cursorValue = cursor.getString(cursor.getColumnIndex(InputConfigProvider.CURSOR_COLUMN_VALUE));
                            // Unknown names are ignored, a non-numeric integer value throws
                            // NumberFormatException, and parseBoolean gives false for anything
                            // other than "true".
                            switch (cursorName) {
                                case "InputKeyboardType":
                                    builder.setKeyboardType(Integer.parseInt(cursorValue));
                                    break;
                                case "candidatesCount":
                                    builder.setCandidatesCount(Integer.parseInt(cursorValue));
                                    break;
                                case "needSuggestion":
                                    builder.setNeedSuggestion(Boolean.parseBoolean(cursorValue));
                                    break;
                            }
                        }
                        } finally {
                            cursor.close();
                        }
                        // An empty cursor still triggers the callback, with a model built from an
                        // untouched builder.
                        changeListener.onIMEConfigChanged(builder.build());
                    }
                });
    }
}
