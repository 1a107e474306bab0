/*
 * Identifies one visited student by user id and department id.
 */
package com.template.model.vo;

import lombok.Data;

/**
 * 隶属用户（受访学生）
 */
@Data
public class AffiliateUserVo {

    private Integer id;

    private Integer departmentId;
}
