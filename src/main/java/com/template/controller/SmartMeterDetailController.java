/*
 * Exposes REST create, update, paged query and delete for meter detail records through
 * SmartMeterDetailService. The insert and update endpoints turn validation errors into a failed
 * result before calling the service. All writes treat a returned row count above zero as success.
 */
package com.template.controller;

import com.template.api.SmartMeterDetailControllerAPI;
import com.template.common.utils.paramUtils;
import com.template.model.pojo.SmartMeterDetail;
import com.template.model.result.CommonResult;
import com.template.model.result.PageUtils;
import com.template.services.SmartMeterDetailService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class SmartMeterDetailController implements SmartMeterDetailControllerAPI {
    @Autowired
    private SmartMeterDetailService smartMeterDetailService;

    @Override
    public CommonResult insertSmartMeterDetail(SmartMeterDetail smartMeterDetail, BindingResult bindingResult) {
        //校验参数
        if (bindingResult.hasErrors()) {
            String st = paramUtils.getParamError(bindingResult);
            return CommonResult.fail(st);
        }

        // The bound entity goes to the service unchanged, and this controller adds no uniqueness
        // or existence checks on insert.
        int result = smartMeterDetailService.insertSmartMeterDetail(smartMeterDetail);
        return result > 0 ? CommonResult.ok("添加成功") : CommonResult.fail("添加失败");
    }

    @Override
    public CommonResult updateSmartMeterDetailById(SmartMeterDetail sa, BindingResult bindingResult) {
        //校验参数
        if (bindingResult.hasErrors()) {
            String st = paramUtils.getParamError(bindingResult);
            return CommonResult.fail(st);
        }
        // Update also skips any existence lookup, so an unknown id shows up only as a zero count
        // and the failure message.
        int result = smartMeterDetailService.updateSmartMeterDetail(sa);
        return result > 0 ? CommonResult.ok("修改成功") : CommonResult.fail("修改失败");
    }

    @Override
    public CommonResult queryPageSmartMeterDetails(int currentPage, int pageCount,String name) {
        PageUtils<SmartMeterDetail> result = smartMeterDetailService.queryPageSmartMeterDetails(currentPage, pageCount,name);
        return CommonResult.ok(result);
    }

    @Override
    public CommonResult deleteSmartMeterDetailById(int id) {
        // Unlike update, delete checks that the record exists, so a missing id is reported as not
        // found.
        SmartMeterDetail data = smartMeterDetailService.getSmartById(id);
        if(data == null){
            return CommonResult.fail("当前数据不存在，删除失败！");
        }

        int result = smartMeterDetailService.deleteSmartMeterDetailById(id);
        return result > 0 ? CommonResult.ok("删除成功") : CommonResult.fail("删除失败");
    }
}
