// Stand-in for a type of the MyScript iink SDK (com.myscript.iink, not served; its native engine
// can't be loaded here): recognizer errors.
package com.myscript.iink;

public enum RecognizerError {
    GENERIC,
    INVALID_STATE,
    NOT_ALLOWED
}
