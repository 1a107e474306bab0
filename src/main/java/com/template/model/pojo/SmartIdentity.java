/*
 * Maps a row of smart_identity, whose applications are stored as one comma-joined id string.
 */
package com.template.model.pojo;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.baomidou.mybatisplus.annotation.TableField;

import java.util.List;

import lombok.Data;

/**
 * 身份
 */
@Data
@TableName("smart_identity")
public class SmartIdentity {

    @TableId(type = IdType.AUTO)
    private Integer id;

    private String name;

    /**
     * 逗号拼接的应用id，如 "1,3,7"
     */
    private String applyId;

    /**
     * Not a column: MyBatis-Plus leaves it out of generated SQL, so it is set and read only in
     * code.
     */
    @TableField(exist = false)
    private List<String> applyIds;
}
