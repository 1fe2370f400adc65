// Stand-in for the SingSound evaluation SDK (not served; engine types 1 and 4, which the app does not select):
// audio formats.
package com.constraint;

public enum AudioTypeEnum {
    WAV("wav"), MP3("mp3");

    private final String value;

    AudioTypeEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
