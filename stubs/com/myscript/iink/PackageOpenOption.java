// Stand-in for a type of the MyScript iink SDK (com.myscript.iink, not served; its native engine
// can't be loaded here): how a package is opened.
package com.myscript.iink;

public enum PackageOpenOption {
    EXISTING,
    CREATE,
    CREATE_NEW,
    TRUNCATE_EXISTING
}
