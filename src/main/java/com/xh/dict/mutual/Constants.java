/*
 * Holds the string keys for a package name and a package label.
 */
package com.xh.dict.mutual;

/**
 * 常量类
 */
public class Constants {

    public static final String PACKAGE_NAME = "package_name";
    public static final String PACKAGE_LABEL = "package_label";
}
