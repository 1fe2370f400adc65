// Stand-in for a type of the MyScript iink SDK (com.myscript.iink, not served; its native engine
// can't be loaded here): conversion states.
package com.myscript.iink;

public enum ConversionState {
    HANDWRITING,
    DIGITAL_PUBLISH,
    DIGITAL_EDIT
}
