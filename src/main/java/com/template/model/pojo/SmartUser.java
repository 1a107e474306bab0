/*
 * Maps a row of smart_user with name, phone and identity card number.
 */
package com.template.model.pojo;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

/**
 * 用户
 */
@Data
@TableName("smart_user")
public class SmartUser {

    /**
     * The id is generated by the database on insert.
     */
    @TableId(type = IdType.AUTO)
    private Integer id;

    private String name;

    private String phone;

    private String idCard;
}
