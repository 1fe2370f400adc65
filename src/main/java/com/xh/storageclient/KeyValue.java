/*
 * Singleton key-value store that keeps typed Java values under string keys in a native backend.
 * put encodes each value as a JSON object with a type tag and a string form, then hands it to
 * JNIPut with an expiry. get decodes the object and rebuilds a value of the same type. Boxed
 * primitives and String get short tags. Any other object is serialized with Gson, tagged with its
 * class name, and restored through Class.forName. put returns the native result shifted by
 * CommonUtils.addBaseCode.
 */
package com.xh.storageclient;

import com.google.gson.Gson;
import com.xh.logutils.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class KeyValue {
    private static final KeyValue INSTANCE = new KeyValue();

    private String jsonValueTypeKey = "valueType";
    private String jsonValueStrKey = "valueStr";
    private String stringType = "String";
    private String classType = "Class";
    private String byteType = "Byte";
    private String characterType = "Character";
    private String doubleType = "Double";
    private String floatType = "Float";
    private String integerType = "Integer";
    private String longType = "Long";
    private String shortType = "Short";
    private String booleanType = "Boolean";

    /**
     * Expiry passed to the native store when put is called without one.
     */
    private int defaultExpireTime = 7;

    private KeyValue() {
    }

    public final static KeyValue getInstance() {
        return KeyValue.INSTANCE;
    }

    private native int JNIPut(String key, String value, int expire);

    private native String JNIGet(String key);

    private native int JNIRemove(String key);

    public int put(String key, Object value) {
        Log.v(Log.XH_STORAGE_TAG, "key=" + key + ", value=" + value);
        return put(key, value, defaultExpireTime);
    }

    public int put(String key, Object value, int expireTime) {
        Log.v(Log.XH_STORAGE_TAG, "key=" + key + ", value=" + value + ", expireTime=" + expireTime);
        // A null key never reaches the native store and reports the base code plus 1.
        if (key == null) {
            Log.e(Log.XH_STORAGE_TAG, "key is null!!!");
            return CommonUtils.addBaseCode(1);
        }

        // Storing null deletes the key. The result is the base code plus 0, whatever remove does.
        if (value == null) {
            remove(key);
            return CommonUtils.addBaseCode(0);
        }

        String valueTypeValue = null;
        String valueStrValue = null;
        // The match runs on Class.toString, so an Integer gives "class java.lang.Integer". The
        // equalsIgnoreCase checks below compare against that exact text.
        String strValue = value.getClass().toString();
        if ("class java.lang.Byte".equalsIgnoreCase(strValue)) {
            valueTypeValue = byteType;
            valueStrValue = value.toString();
        } else if ("class java.lang.Character".equalsIgnoreCase(strValue)) {
            valueTypeValue = characterType;
            // A Character is stored as its numeric code, so 'A' becomes "65". get reverses this
            // with Integer.parseInt and a cast to char.
            valueStrValue = String.valueOf((int) ((Character) value).charValue());
        } else if ("class java.lang.Double".equalsIgnoreCase(strValue)) {
            valueTypeValue = doubleType;
            valueStrValue = value.toString();
        } else if ("class java.lang.Float".equalsIgnoreCase(strValue)) {
            valueTypeValue = floatType;
            valueStrValue = value.toString();
        } else if ("class java.lang.Integer".equalsIgnoreCase(strValue)) {
            valueTypeValue = integerType;
            valueStrValue = value.toString();
        } else if ("class java.lang.Long".equalsIgnoreCase(strValue)) {
            valueTypeValue = longType;
            valueStrValue = value.toString();
        } else if ("class java.lang.Short".equalsIgnoreCase(strValue)) {
            valueTypeValue = shortType;
            valueStrValue = value.toString();
        } else if ("class java.lang.Boolean".equalsIgnoreCase(strValue)) {
            valueTypeValue = booleanType;
            valueStrValue = value.toString();
        } else if ("class java.lang.String".equalsIgnoreCase(strValue)) {
            valueTypeValue = stringType;
            valueStrValue = (String) value;
        } else {
            // For any other type, the text after the space becomes the tag. "class
            // com.example.Foo" splits into ["class","com.example.Foo"], which gives the fully
            // qualified name that get later passes to Class.forName.
            valueTypeValue = strValue;
            String[] values = strValue.split(" ");
            if (values.length >= 2) {
                valueTypeValue = values[1];
            }

            Gson gson = new Gson();
            valueStrValue = gson.toJson(value);
        }

        JSONObject jsonObject = new JSONObject();

        // A JSONException is only printed, and put still goes on to store the object as it stands.
        try {
            jsonObject.put(jsonValueTypeKey, valueTypeValue);
            jsonObject.put(jsonValueStrKey, valueStrValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The native result is shifted by the base, so a native 0 gives 108000000, the same code
        // the null-value path returns.
        return CommonUtils.addBaseCode(JNIPut(key, jsonObject.toString(), expireTime));
    }

    public Object get(String key) {
        Log.v(Log.XH_STORAGE_TAG, "key=" + key);
        String jsonString = JNIGet(key);
        // A null from the native side means the key has no stored value, and the caller gets null.
        if (jsonString == null) {
            return null;
        }

        String valueTypeValue = null;
        String valueStrValue = null;
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            valueTypeValue = jsonObject.getString(jsonValueTypeKey);
            valueStrValue = jsonObject.getString(jsonValueStrKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Tags are matched case-insensitively against the same constants put writes, and each
        // branch parses the string back into its boxed type.
        if (valueTypeValue.equalsIgnoreCase(byteType)) {
            return Byte.parseByte(valueStrValue);
        } else if (valueTypeValue.equalsIgnoreCase(characterType)) {
            return (char) Integer.parseInt(valueStrValue);
        } else if (valueTypeValue.equalsIgnoreCase(doubleType)) {
            return Double.parseDouble(valueStrValue);
        } else if (valueTypeValue.equalsIgnoreCase(floatType)) {
            return Float.parseFloat(valueStrValue);
        } else if (valueTypeValue.equalsIgnoreCase(integerType)) {
            return Integer.parseInt(valueStrValue);
        } else if (valueTypeValue.equalsIgnoreCase(longType)) {
            return Long.parseLong(valueStrValue);
        } else if (valueTypeValue.equalsIgnoreCase(shortType)) {
            return Short.parseShort(valueStrValue);
        } else if (valueTypeValue.equalsIgnoreCase(booleanType)) {
            return Boolean.parseBoolean(valueStrValue);
        } else if (valueTypeValue.equalsIgnoreCase(stringType)) {
            return valueStrValue;
        }

        // Any tag that is not a built-in one is treated as a class name. If that class cannot be
        // loaded, get returns null.
        Class valueTypeClass = null;
        try {
            valueTypeClass = Class.forName(valueTypeValue);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }

        return new Gson().fromJson(valueStrValue, valueTypeClass);
    }

    public void remove(String key) {
        Log.v(Log.XH_STORAGE_TAG, "key=" + key);
        // The native result is discarded, so callers cannot tell whether anything was removed.
        JNIRemove(key);
    }
}
