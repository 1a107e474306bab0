/*
 * Maps a row of smart_freeze_record, tying a user to a freeze with its reason and deadline.
 */
package com.template.model.pojo;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.util.Date;

import lombok.Data;

/**
 * 冻结记录
 */
@Data
@TableName("smart_freeze_record")
public class SmartFreezeRecord {

    @TableId(type = IdType.AUTO)
    private Integer id;

    private Integer userId;

    private Integer type;

    private String reason;

    /**
     * Stored as a java.util.Date, so it carries both date and time.
     */
    private Date deadline;
}
