/*
 * Review actions with explicit codes Agree 1 and Refused 2; no member has code 0.
 */
package com.template.model.enumModel;

/**
 * 审核操作
 */
public enum eExamineStatu {
    Agree(1),
    Refused(2);

    private final int value;

    eExamineStatu(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
