/*
 * Declares the HTTP contract for scheduled data-task endpoints under /api/smartDataTask, which an
 * implementing Spring controller inherits along with the mappings. Six POST operations drive a
 * job's lifecycle: create, pause, resume, update, delete and run once. Two more POST operations
 * insert or edit the stored task record, and all eight take a validated JSON SmartDataTask
 * followed by a BindingResult. A paged GET query and a GET delete by id complete the set, and each
 * method returns a CommonResult.
 */
package com.template.api;

import com.template.model.pojo.SmartDataTask;
import com.template.model.result.CommonResult;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.validation.BindingResult;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

@RequestMapping("/api/smartDataTask")
@Api(tags = "SmartDataTaskControllerAPI", value = "操作记录")
public interface SmartDataTaskControllerAPI {

    @ApiOperation(value = "创建定时任务", notes = "创建定时任务",httpMethod = "POST")
    @PostMapping("/createJob")
    CommonResult createJob(@Validated @RequestBody SmartDataTask smartDataTask, BindingResult bindingResult);

    @ApiOperation(value = "暂定定时任务", notes = "暂停定时任务",httpMethod = "POST")
    @PostMapping("/pauseJob")
    CommonResult pauseJob(@Validated @RequestBody SmartDataTask smartDataTask, BindingResult bindingResult);

    @ApiOperation(value = "恢复定时任务", notes = "恢复定时任务",httpMethod = "POST")
    @PostMapping("/resumeJob")
    CommonResult resumeJob(@Validated @RequestBody SmartDataTask smartDataTask, BindingResult bindingResult);

    @ApiOperation(value = "修改定时任务", notes = "修改定时任务",httpMethod = "POST")
    @PostMapping("/updateJob")
    CommonResult updateJob(@Validated @RequestBody SmartDataTask smartDataTask, BindingResult bindingResult);

    @ApiOperation(value = "修改定时任务", notes = "修改定时任务",httpMethod = "POST")
    @PostMapping("/deleteJob")
    CommonResult deleteJob(@Validated @RequestBody SmartDataTask smartDataTask, BindingResult bindingResult);

    @ApiOperation(value = "运行一次定时任务", notes = "运行一次定时任务",httpMethod = "POST")
    @PostMapping("/runOnceJob")
    CommonResult runOnceJob(@Validated @RequestBody SmartDataTask smartDataTask, BindingResult bindingResult);

    @ApiOperation(value = "添加数据源任务管理数据", notes = "添加数据源任务管理数据",httpMethod = "POST")
    @PostMapping("/insertSmartDataTask")
    CommonResult insertSmartDataTask(@Validated @RequestBody SmartDataTask smartDataTask, BindingResult bindingResult);

    @ApiOperation(value = "编辑数据源任务管理数据", notes = "编辑数据源任务管理数据",httpMethod = "POST")
    @PostMapping("/updateSmartDataTaskById")
    CommonResult updateSmartDataTaskById(@Validated @RequestBody SmartDataTask smartDataTask,BindingResult bindingResult);

    @ApiOperation(value = "数据源任务管理分页数据", notes = "数据源任务管理分页数据",httpMethod = "GET")
    @GetMapping("/queryPageSmartDataTask")
    CommonResult queryPageSmartDataTasks(@RequestParam("pageNum") int pageNum, @RequestParam("pageSize") int pageSize, SmartDataTask smartDataTask);

    @ApiOperation(value = "根据ID删除数据源任务数据", notes = "根据ID删除数据源任务数据",httpMethod = "GET")
    @GetMapping("/deleteSmartDataTaskById")
    CommonResult deleteSmartDataTaskById(@RequestParam int id);

}
