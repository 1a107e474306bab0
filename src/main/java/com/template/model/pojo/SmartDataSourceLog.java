/*
 * Maps smart_data_source_log, with only its auto-increment id mapped.
 */
package com.template.model.pojo;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

/**
 * 数据源日志
 */
@Data
@TableName("smart_data_source_log")
public class SmartDataSourceLog {

    /**
     * The id is generated by the database on insert.
     */
    @TableId(type = IdType.AUTO)
    private Integer id;
}
