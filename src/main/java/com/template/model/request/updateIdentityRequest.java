/*
 * Carries an identity edit. Only id is required, so name and applyIds may arrive null.
 */
package com.template.model.request;

import java.util.List;

import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 编辑身份请求
 */
@Data
public class updateIdentityRequest {

    @NotNull(message = "身份id不能为空")
    private Integer id;

    private String name;

    private List<String> applyIds;
}
