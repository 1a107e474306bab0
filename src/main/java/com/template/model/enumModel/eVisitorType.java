/*
 * Visitor kinds with explicit codes Parent 1 and Other 2, which differ from their ordinals.
 */
package com.template.model.enumModel;

/**
 * 访客类型
 */
public enum eVisitorType {
    Parent(1),
    Other(2);

    private final int value;

    eVisitorType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
