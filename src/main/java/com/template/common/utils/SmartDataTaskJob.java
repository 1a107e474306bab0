/*
 * Runs one stored task: it reloads the task by the id in its job data, follows it to its data
 * source and that source's class for the JDBC driver, opens a connection with those settings and
 * executes the task SQL. Any failure along this chain is caught and logged, so no exception from a
 * run reaches the scheduler.
 */
package com.template.common.utils;

import com.template.mapper.SmartDataClassMapper;
import com.template.mapper.SmartDataSourceMapper;
import com.template.mapper.SmartDataTaskMapper;
import com.template.model.pojo.SmartDataClass;
import com.template.model.pojo.SmartDataSource;
import com.template.model.pojo.SmartDataTask;

import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.DriverManagerDataSource;

/**
 * 定时任务：在任务所选的数据源上执行任务sql，失败时只记录日志
 */
public class SmartDataTaskJob implements Job {

    /**
     * Job data key under which QuartzJobUtils stores the task id; both sides must use this
     * constant.
     */
    public static final String TASK_ID = "tkId";

    private static final Logger log = LoggerFactory.getLogger(SmartDataTaskJob.class);

    /**
     * These fields are filled only if the scheduler's job factory autowires job instances.
     */
    @Autowired
    private SmartDataTaskMapper smartDataTaskMapper;

    @Autowired
    private SmartDataSourceMapper smartDataSourceMapper;

    @Autowired
    private SmartDataClassMapper smartDataClassMapper;

    @Override
    public void execute(JobExecutionContext context) {
        String name = context.getJobDetail().getKey().getName();
        try {
            // A deleted task, source or class yields null here, and the next dereference throws,
            // which the catch logs as a failed run.
            SmartDataTask smartDataTask = smartDataTaskMapper.selectById(context.getMergedJobDataMap().getInt(TASK_ID));
            SmartDataSource smartDataSource = smartDataSourceMapper.selectById(smartDataTask.getTkDsId());
            SmartDataClass smartDataClass = smartDataClassMapper.selectById(smartDataSource.getDsClsId());

            DriverManagerDataSource dataSource = new DriverManagerDataSource(smartDataSource.getDsUrl(), smartDataSource.getDsUser(), smartDataSource.getDsPassword());
            dataSource.setDriverClassName(smartDataClass.getDsClsDriver());
            // execute(String) runs the SQL as a single statement and keeps no result, so rows
            // returned by a query task are discarded.
            new JdbcTemplate(dataSource).execute(smartDataTask.getTkSql());
            log.info("定时任务【{}】执行成功", name);
        } catch (Exception e) {
            log.error("定时任务【{}】执行失败：{}", name, e.getMessage(), e);
        }
    }
}
