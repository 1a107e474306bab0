/*
 * Exposes REST operations on data tasks: six job actions (create, pause, resume, update, delete,
 * run once) and create, update, paged query and delete on the task records. Every method that
 * takes a BindingResult first turns validation errors into a failed CommonResult via paramUtils,
 * and it returns before the service is called. Job actions return the service's CommonResult
 * unchanged. Record inserts and updates translate a code/msg map from the service, and the delete
 * path looks the record up before deleting.
 */
package com.template.controller;

import com.template.api.SmartDataTaskControllerAPI;
import com.template.common.utils.paramUtils;
import com.template.model.pojo.SmartDataTask;
import com.template.model.result.CommonResult;
import com.template.model.result.PageUtils;
import com.template.services.SmartDataTaskService;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class SmartDataTaskController implements SmartDataTaskControllerAPI {
    /**
     * Service injected by Spring. Every endpoint delegates its work here, and the controller holds
     * no state of its own.
     */
    @Autowired
    private SmartDataTaskService smartDataTaskService;

    @Override
    public CommonResult createJob(SmartDataTask smartDataTask, BindingResult bindingResult) {
        //校验参数
        if (bindingResult.hasErrors()) {
            // Validation failures return early, so the service never receives an invalid task. The
            // same guard opens every job method and both insert and update methods below.
            String st = paramUtils.getParamError(bindingResult);
            return CommonResult.fail(st);
        }

        // The service builds the CommonResult itself, so success and failure messages for job
        // actions come from the service rather than from this controller.
        return smartDataTaskService.createJob(smartDataTask);
    }

    @Override
    public CommonResult pauseJob(SmartDataTask smartDataTask, BindingResult bindingResult) {
        //校验参数
        if (bindingResult.hasErrors()) {
            String st = paramUtils.getParamError(bindingResult);
            return CommonResult.fail(st);
        }

        return smartDataTaskService.pauseJob(smartDataTask);
    }

    @Override
    public CommonResult resumeJob(SmartDataTask smartDataTask, BindingResult bindingResult) {
        //校验参数
        if (bindingResult.hasErrors()) {
            String st = paramUtils.getParamError(bindingResult);
            return CommonResult.fail(st);
        }

        return smartDataTaskService.resumeJob(smartDataTask);
    }

    @Override
    public CommonResult updateJob(SmartDataTask smartDataTask, BindingResult bindingResult) {
        //校验参数
        if (bindingResult.hasErrors()) {
            String st = paramUtils.getParamError(bindingResult);
            return CommonResult.fail(st);
        }

        return smartDataTaskService.updateJob(smartDataTask);
    }

    @Override
    public CommonResult deleteJob(SmartDataTask smartDataTask, BindingResult bindingResult) {
        //校验参数
        if (bindingResult.hasErrors()) {
            String st = paramUtils.getParamError(bindingResult);
            return CommonResult.fail(st);
        }

        return smartDataTaskService.deleteJob(smartDataTask);
    }

    @Override
    public CommonResult runOnceJob(SmartDataTask smartDataTask, BindingResult bindingResult) {
        //校验参数
        if (bindingResult.hasErrors()) {
            String st = paramUtils.getParamError(bindingResult);
            return CommonResult.fail(st);
        }

        return smartDataTaskService.runOnceJob(smartDataTask);
    }


    @Override
    public CommonResult insertSmartDataTask(SmartDataTask smartDataTask, BindingResult bindingResult) {
        //校验参数
        if (bindingResult.hasErrors()) {
            String st = paramUtils.getParamError(bindingResult);
            return CommonResult.fail(st);
        }

        Map<String,Object> result = smartDataTaskService.insertSmartDataTask(smartDataTask);
        // The service must put a numeric String under "code" and the message under "msg". A code
        // of "1" gives ok with msg as the payload, and "0" or "-1" gives fail with msg. A
        // non-String value fails the cast, and a missing or non-numeric code makes parseInt throw.
        return Integer.parseInt((String)result.get("code")) > 0 ? CommonResult.ok(result.get("msg")) : CommonResult.fail((String)result.get("msg"));
    }

    @Override
    public CommonResult updateSmartDataTaskById(SmartDataTask smartDataTask, BindingResult bindingResult) {
        //校验参数
        if (bindingResult.hasErrors()) {
            String st = paramUtils.getParamError(bindingResult);
            return CommonResult.fail(st);
        }

        Map<String,Object> result = smartDataTaskService.updateSmartDataTaskById(smartDataTask);
        // Uses the same code/msg contract as insertSmartDataTask, so the service must again return
        // a numeric String code.
        return Integer.parseInt((String)result.get("code")) > 0 ? CommonResult.ok(result.get("msg")) : CommonResult.fail((String)result.get("msg"));
    }

    @Override
    public CommonResult queryPageSmartDataTasks(int currentPage, int pageCount, SmartDataTask smartDataTask) {
        // Paging values and the task used as a filter are passed straight through. The page object
        // is wrapped in ok without any check for an empty result.
        PageUtils<SmartDataTask> result = smartDataTaskService.queryPageSmartDataTasks(currentPage, pageCount, smartDataTask);
        return CommonResult.ok(result);
    }

    @Override
    public CommonResult deleteSmartDataTaskById(int id) {
        // Looking the task up first separates two cases. A missing id is reported as not found,
        // while a delete that affected zero rows is reported as a plain failure.
        SmartDataTask data = smartDataTaskService.getSmartById(id);
        if(data == null){
            return CommonResult.fail("当前数据不存在，删除失败！");
        }

        int result = smartDataTaskService.deleteSmartDataTaskById(id);
        return result > 0 ? CommonResult.ok("删除成功") : CommonResult.fail("删除失败");
    }
}
