/*
 * Carries a new identity. Validation requires a non-blank name and at least one entry in applyIds,
 * so an empty list is rejected just like null.
 */
package com.template.model.request;

import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotEmpty;

import lombok.Data;

/**
 * 添加身份请求
 */
@Data
public class insertIdentityRequest {

    @NotBlank(message = "身份名称不能为空")
    private String name;

    @NotEmpty(message = "应用id不能为空")
    private List<String> applyIds;
}
