/*
 * Maps a row of smart_school, whose name must not be blank.
 */
package com.template.model.pojo;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import javax.validation.constraints.NotBlank;

import lombok.Data;

/**
 * 学校基本信息
 */
@Data
@TableName("smart_school")
public class SmartSchool {

    @TableId(type = IdType.AUTO)
    private Integer id;

    @NotBlank(message = "学校名称不能为空")
    private String name;

    private String address;
}
