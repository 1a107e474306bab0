/*
 * Declares data task operations in two groups. The first is row CRUD on top of the MyBatis-Plus
 * IService, with inserts and updates answering with a result map. The second is job control calls
 * that drive a task's scheduled job through its life cycle, each answering with a CommonResult.
 */
package com.template.services;

import com.baomidou.mybatisplus.extension.service.IService;
import com.template.model.pojo.SmartDataTask;
import com.template.model.result.CommonResult;
import com.template.model.result.PageUtils;

import java.util.Map;

/**
 * 数据库任务 服务
 */
public interface SmartDataTaskService extends IService<SmartDataTask> {

    Map<String, Object> insertSmartDataTask(SmartDataTask smartDataTask);

    Map<String, Object> updateSmartDataTaskById(SmartDataTask smartDataTask);

    PageUtils<SmartDataTask> queryPageSmartDataTasks(int currentPage, int pageCount, SmartDataTask smartDataTask);

    int deleteSmartDataTaskById(int id);

    SmartDataTask getSmartById(int id);

    /**
     * Job control takes the whole task entity rather than its id, so callers pass the task with
     * all the fields the job needs.
     */
    CommonResult createJob(SmartDataTask smartDataTask);

    CommonResult pauseJob(SmartDataTask smartDataTask);

    CommonResult resumeJob(SmartDataTask smartDataTask);

    CommonResult updateJob(SmartDataTask smartDataTask);

    CommonResult deleteJob(SmartDataTask smartDataTask);

    CommonResult runOnceJob(SmartDataTask smartDataTask);
}
