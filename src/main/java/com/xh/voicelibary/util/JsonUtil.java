/*
 * Converts objects to and from JSON with Gson, optionally wrapping the JSON text in UTF-8 URL
 * encoding. The public readers URL-decode and then parse; the writers serialize and then
 * URL-encode. Failures are printed and returned as null when parsing or as an empty string when
 * serializing, rather than thrown.
 */
package com.xh.voicelibary.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.List;

public class JsonUtil {

    private static <T> T fromJson(String value, Class<T> classOfT){
        Gson gson = new Gson();
        T t;
        try {
            t = gson.fromJson(value, classOfT);
        } catch (Exception e) {
            e.printStackTrace();
            t = null;
        }
        return t;
    }


    public static <T> T fromUrlDecodeJson(String value, Class<T> classOfT){
        try {
            // If decoding fails, the undecoded string is parsed as is; for example
            // "%7B%22a%22%3A1%7D" decodes to {"a":1} before parsing.
            value = URLDecoder.decode(value, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fromJson(value, classOfT);
    }


    public static <T> String toJson(T value){
        Gson gson = new Gson();
        String json;
        try {
            json = gson.toJson(value);
        } catch (Exception e) {
            e.printStackTrace();
            json = "";
        }
        return json;
    }


    public static <T> String toUrlEncodeJson(T value){
        String json;
        try {
            json = URLEncoder.encode(toJson(value), "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            json = "";
        }
        return json;
    }


    private static <T> List<T> listFromJson(String json, Type type){
        Gson gson = new Gson();
        List<T> list;
        try {
            list = gson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
            list = null;
        }
        return list;
    }

    /**
     * Takes a full Type, such as one built with Gson's TypeToken, because a Class alone cannot
     * carry a List's element type.
     */
    public static <T> List<T> listFromUrlDecodeJson(String json, Type type) {
        try {
            json = URLDecoder.decode(json, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listFromJson(json, type);
    }
}
