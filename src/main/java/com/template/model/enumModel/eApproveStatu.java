/*
 * Approval states with explicit integer codes: Audit 0, Pushed 1, Refused 2.
 */
package com.template.model.enumModel;

/**
 * 审批状态
 */
public enum eApproveStatu {
    Audit(0),
    Pushed(1),
    Refused(2);

    private final int value;

    eApproveStatu(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
