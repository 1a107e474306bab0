/*
 * Freeze modes with explicit codes SpecifyTime 1 and PermanentFreeze 2, read through getValue.
 */
package com.template.model.enumModel;

/**
 * 冻结方式
 */
public enum eFreezeRecord {
    SpecifyTime(1),
    PermanentFreeze(2);

    private final int value;

    eFreezeRecord(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
