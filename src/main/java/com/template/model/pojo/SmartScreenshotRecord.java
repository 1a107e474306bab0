/*
 * Maps smart_screenshot_record, with only its auto-increment id mapped.
 */
package com.template.model.pojo;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

/**
 * 抓拍记录
 */
@Data
@TableName("smart_screenshot_record")
public class SmartScreenshotRecord {

    /**
     * The id is generated by the database on insert.
     */
    @TableId(type = IdType.AUTO)
    private Integer id;
}
