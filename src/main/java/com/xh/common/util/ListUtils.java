/*
 * Each helper treats a null list or array as empty instead of throwing.
 */
package com.xh.common.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Null-safe list helpers.
 */
public class ListUtils {

    /**
     * Returns null both for a null or empty list and for a list whose first element is null.
     */
    public static <T> T firstItem(List<T> list) {
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    public static <T> T lastItem(List<T> list) {
        return list == null || list.isEmpty() ? null : list.get(list.size() - 1);
    }

    public static int size(List<?> list) {
        return list == null ? 0 : list.size();
    }

    /**
     * Copies into a new ArrayList, so the result can grow, unlike the fixed-size view that
     * Arrays.asList gives.
     */
    public static <T> List<T> convertArray(T[] array) {
        return array == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(array));
    }
}
