/*
 * Maps a row of smart_data_source, holding the JDBC connection settings a task runs against.
 */
package com.template.model.pojo;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.util.Date;

import lombok.Data;

/**
 * 数据源
 */
@Data
@TableName("smart_data_source")
public class SmartDataSource {

    @TableId(type = IdType.AUTO)
    private Integer dsId;

    /**
     * Links to SmartDataClass, whose driver is used when a task runs on this source.
     */
    private Integer dsClsId;

    private String dsName;

    /**
     * URL, user and password go unchanged into a DriverManagerDataSource when a task runs.
     */
    private String dsUrl;

    private String dsUser;

    private String dsPassword;

    private Integer dsStatus;

    private String dsDescrition;

    private Date dsUpdateTime;
}
