/*
 * Carries an edit of the school record. Bean validation rejects a missing id or a blank name,
 * while address may stay null.
 */
package com.template.model.request;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 编辑学校基本信息请求
 */
@Data
public class UpdateSmartSchoolRequest {

    @NotNull(message = "学校id不能为空")
    private Integer id;

    @NotBlank(message = "学校名称不能为空")
    private String name;

    private String address;
}
