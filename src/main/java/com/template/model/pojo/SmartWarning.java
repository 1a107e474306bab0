/*
 * Maps one row of the smart_warning table. MyBatis-Plus fills id from the database's
 * auto-increment on insert, and Lombok generates the accessors.
 */
package com.template.model.pojo;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

/**
 * 预警
 */
@Data
@TableName("smart_warning")
public class SmartWarning {

    @TableId(type = IdType.AUTO)
    private Integer id;

    private Integer type;

    private String content;
}
