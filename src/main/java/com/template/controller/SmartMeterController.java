/*
 * Exposes REST create, update, paged query and delete for meters, each delegating to
 * SmartMeterService. Insert and update stop at bound validation errors. Every write reports
 * success only when the service returns a row count above zero.
 */
package com.template.controller;

import com.template.api.SmartMeterControllerAPI;
import com.template.common.utils.paramUtils;
import com.template.model.pojo.SmartMeter;
import com.template.model.result.CommonResult;
import com.template.model.result.PageUtils;
import com.template.services.SmartMeterService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class SmartMeterController implements SmartMeterControllerAPI {
    @Autowired
    private SmartMeterService smartMeterService;

    @Override
    public CommonResult insertSmartMeter(SmartMeter smartMeter, BindingResult bindingResult) {
        //校验参数
        if (bindingResult.hasErrors()) {
            String st = paramUtils.getParamError(bindingResult);
            return CommonResult.fail(st);
        }

        // The entity is passed to the service as bound, with no lookup or uniqueness check here.
        int result = smartMeterService.insertSmartMeter(smartMeter);
        return result > 0 ? CommonResult.ok("添加成功") : CommonResult.fail("添加失败");
    }

    @Override
    public CommonResult updateSmartMeterById(SmartMeter sa, BindingResult bindingResult) {
        //校验参数
        if (bindingResult.hasErrors()) {
            String st = paramUtils.getParamError(bindingResult);
            return CommonResult.fail(st);
        }
        int result = smartMeterService.updateSmartMeter(sa);
        return result > 0 ? CommonResult.ok("修改成功") : CommonResult.fail("修改失败");
    }

    @Override
    public CommonResult queryPageSmartMeters(int currentPage, int pageCount,String name) {
        // Paging values and the name filter are forwarded unchanged, and the page is wrapped in
        // ok.
        PageUtils<SmartMeter> result = smartMeterService.queryPageSmartMeters(currentPage, pageCount,name);
        return CommonResult.ok(result);
    }

    @Override
    public CommonResult deleteSmartMeterById(int id) {
        // Looking the meter up first gives a missing id its own not-found message, distinct from a
        // delete that removed nothing.
        SmartMeter data = smartMeterService.getSmartById(id);
        if(data == null){
            return CommonResult.fail("当前数据不存在，删除失败！");
        }

        int result = smartMeterService.deleteSmartMeterById(id);
        return result > 0 ? CommonResult.ok("删除成功") : CommonResult.fail("删除失败");
    }
}
