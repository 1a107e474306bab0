/*
 * Maps a row of smart_department, whose name must not be blank.
 */
package com.template.model.pojo;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import javax.validation.constraints.NotBlank;

import lombok.Data;

/**
 * 部门
 */
@Data
@TableName("smart_department")
public class SmartDepartment {

    @TableId(type = IdType.AUTO)
    private Integer id;

    @NotBlank(message = "部门名称不能为空")
    private String name;
}
