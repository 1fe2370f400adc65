/*
 * Holds table names and a content provider URI for contacts, external package and action strings,
 * and a limit on catalog name length.
 */
package com.xh.common.constants;

public class Constants {

    public static final String CONTACT = "Contact";
    public static final String GROUP = "Group";
    public static final String GROUP_CONTACT_RELATION = "GroupContactRelation";
    public static final String CONTENT_PROVIDER_URL = "content://com.xh.arespunc.ContactContentProvider";


    public static final String BOOK_STORE_PACKAGE = "com.xh.abrutch";
    public static final String ACTION_CWP_PLAYER = "com.zalnerex.cwpplayer";
    public static final int CATALOG_NAME_MAX_LENGTH = 10;      // 目录的名字最大长度
}
