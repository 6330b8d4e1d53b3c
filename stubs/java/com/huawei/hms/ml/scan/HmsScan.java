package com.huawei.hms.ml.scan;

/**
 * Stand-in for the Huawei scan kit (not served here): one decoded code.
 */
public class HmsScan {

    private final String originalValue;

    public HmsScan(String originalValue) {
        this.originalValue = originalValue;
    }

    public String getOriginalValue() {
        return originalValue;
    }
}
