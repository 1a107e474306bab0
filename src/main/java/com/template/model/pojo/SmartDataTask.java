/*
 * Maps a row of smart_data_task: a SQL statement run on a cron schedule against one data source.
 */
package com.template.model.pojo;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.util.Date;

import lombok.Data;

/**
 * 数据库任务
 */
@Data
@TableName("smart_data_task")
public class SmartDataTask {

    @TableId(type = IdType.AUTO)
    private Integer tkId;

    /**
     * Id of the SmartDataSource the SQL runs against.
     */
    private Integer tkDsId;

    /**
     * Also serves as the Quartz job and trigger key, so it must be unique among scheduled tasks.
     */
    private String tkName;

    /**
     * Parsed by CronScheduleBuilder; an invalid expression makes job creation fail.
     */
    private String tkCron;

    private String tkSql;

    private Integer tkActivation;

    private String tkDescrition;

    private Date tkCreateTime;

    private Date tkUpdateTime;
}
