// Stand-in for a type of the MyScript iink SDK (com.evtatec.iink, not served; its native engine
// can't be loaded here): recognizer errors.
package com.evtatec.iink;

public enum RecognizerError {
    GENERIC,
    INVALID_STATE,
    NOT_ALLOWED
}
