/*
 * Exposes create, update, paged search and delete for SmartWarning records, each handed to
 * SmartWarningService. The write endpoints reject requests that carry binding errors before the
 * service is touched. They turn the service's affected row count into a success or fail message,
 * and delete loads the record first so a missing id is reported separately.
 */
package com.template.controller;

import com.template.api.SmartWarningControllerAPI;
import com.template.common.utils.paramUtils;
import com.template.model.pojo.SmartWarning;
import com.template.model.result.CommonResult;
import com.template.model.result.PageUtils;
import com.template.services.SmartWarningService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class SmartWarningController implements SmartWarningControllerAPI {

    @Autowired
    private SmartWarningService smartWarningService;

    @Override
    public CommonResult insertSmartWarning(SmartWarning smartWarning, BindingResult bindingResult) {

        // 返回时参数存在异常，将异常信息拼接直接返回
        if (bindingResult.hasErrors()) {
            // All field errors are joined into one string, so a single response lists every
            // invalid field.
            String st = paramUtils.getParamError(bindingResult);
            return CommonResult.fail(st);
        }

        // Success means the service reported more than zero rows written. A count of 0 or less
        // gives the fail message.
        int result = smartWarningService.insertSmartWarning(smartWarning);
        return (result > 0) ? CommonResult.ok("添加成功") : CommonResult.fail("添加失败");
    }

    @Override
    public CommonResult updateSmartWarningById(SmartWarning sa, BindingResult bindingResult) {

        // 返回时参数存在异常，将异常信息拼接直接返回
        if (bindingResult.hasErrors()) {
            String st = paramUtils.getParamError(bindingResult);
            return CommonResult.fail(st);
        }

        int result = smartWarningService.updateSmartWarning(sa);
        return (result > 0) ? CommonResult.ok("修改成功") : CommonResult.fail("修改失败");
    }

    @Override
    public CommonResult queryPageSmartWarning(int currentPage, int pageCount, String name) {
        // The name filter and page bounds go to the service as received, and the resulting page is
        // always wrapped as ok, even when empty.
        PageUtils<SmartWarning> result = smartWarningService.queryPageSmartWarnings(currentPage, pageCount, name);
        return CommonResult.ok(result);
    }

    /**
     * 根据id进行数据删除
     */
    @Override
    public CommonResult deleteSmartWarningById(int id) {

        // The lookup exists only to tell a missing id apart from a failed delete. The record
        // itself is not used afterwards.
        SmartWarning data = smartWarningService.getSmartById(id);
        if (data == null) {
            return CommonResult.fail("当前数据不存在，删除失败！");
        }

        int result = smartWarningService.deleteSmartWarningById(id);
        return (result > 0) ? CommonResult.ok("删除成功") : CommonResult.fail("删除失败");
    }
}
