// Stand-in for the SingSound evaluation SDK (not served; engine types 1 and 4, which the app does not select):
// where scoring runs.
package com.constraint;

public enum CoreProvideTypeEnum {
    CLOUD("cloud"), NATIVE("native");

    private final String value;

    CoreProvideTypeEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
