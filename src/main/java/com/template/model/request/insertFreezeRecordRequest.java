/*
 * Carries a new freeze record. userId and type must be non-null, while reason and deadline are
 * optional. deadline stays an unparsed string, and manualFreezingRequest reuses these fields as
 * they are.
 */
package com.template.model.request;

import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 添加冻结记录请求
 */
@Data
public class insertFreezeRecordRequest {

    @NotNull(message = "用户id不能为空")
    private Integer userId;

    @NotNull(message = "冻结方式不能为空")
    private Integer type;

    private String reason;

    /**
     * 截止时间，格式 yyyy-MM-dd HH:mm:ss
     */
    private String deadline;
}
