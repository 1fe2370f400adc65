// Stand-in for the Analysys analytics SDK (not served): encryption choices of AnalysysConfig.
package com.analysys;

public enum EncryptEnum {
    EMPTY, AES
}
