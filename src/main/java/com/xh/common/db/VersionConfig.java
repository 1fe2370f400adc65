/*
 * Pairs a string key with a long version number; the two-argument constructor sets both, while the
 * empty one leaves key null and version 0 until the setters assign them.
 */
package com.xh.common.db;

/**
 * Row of table VERSION_CONFIG (columns as VersionConfigDao gives them).
 */
public class VersionConfig {
    private String key;
    private long version;

    public VersionConfig(String key, long version) {
        this.key = key;
        this.version = version;
    }

    public VersionConfig() {
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }
}
