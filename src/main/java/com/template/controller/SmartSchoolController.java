/*
 * Implements the school endpoints by delegating to SmartSchoolService. Insert and update return ok
 * only when the service reports a positive row count, the single-school query fails when no record
 * exists, and delete checks existence first so an unknown id gets its own message. Updates arrive
 * as UpdateSmartSchoolRequest and are copied onto a fresh SmartSchool entity before being passed
 * on.
 */
package com.template.controller;

import com.template.api.SmartSchoolControllerAPI;
import com.template.common.utils.paramUtils;
import com.template.model.pojo.SmartSchool;
import com.template.model.request.UpdateSmartSchoolRequest;
import com.template.model.result.CommonResult;
import com.template.model.result.PageUtils;
import com.template.services.SmartSchoolService;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.RestController;

/**
 * REST endpoints for the school's basic information. Writes with binding errors return the error
 * message as a failure and never reach the service.
 */
@RestController
public class SmartSchoolController implements SmartSchoolControllerAPI {
    @Autowired
    private SmartSchoolService smartSchoolService;

    @Override
    public CommonResult insertSmartSchool(SmartSchool smartSchool, BindingResult bindingResult) {
        //校验参数
        if (bindingResult.hasErrors()) {
            String st = paramUtils.getParamError(bindingResult);
            return CommonResult.fail(st);
        }

        // A row count of zero or less is reported as failure with a generic message.
        int result = smartSchoolService.insertSmartSchool(smartSchool);
        return result > 0 ? CommonResult.ok("添加成功") : CommonResult.fail("添加失败");
    }

    @Override
    public CommonResult updateSmartSchoolById(UpdateSmartSchoolRequest request, BindingResult bindingResult) {
        //校验参数
        if (bindingResult.hasErrors()) {
            String st = paramUtils.getParamError(bindingResult);
            return CommonResult.fail(st);
        }

        SmartSchool school = new SmartSchool();
        // copyProperties copies same-named readable properties from the request onto the new
        // entity; properties the request lacks stay null on school.
        BeanUtils.copyProperties(request, school);
        int result = smartSchoolService.updateSmartSchool(school);
        return result > 0 ? CommonResult.ok("修改成功") : CommonResult.fail("修改失败");
    }

    @Override
    public CommonResult querySmartSchool() {
        SmartSchool school = smartSchoolService.querySmartSchool();
        // A null school is reported as a failure rather than an ok response with empty data.
        return school == null ? CommonResult.fail("学校基本信息不存在") : CommonResult.ok(school);
    }

    @Override
    public CommonResult queryPageSmartSchools(int currentPage, int pageCount, String name) {
        PageUtils<SmartSchool> result = smartSchoolService.queryPageSmartSchools(currentPage, pageCount, name);
        return CommonResult.ok(result);
    }

    @Override
    public CommonResult deleteSmartSchoolById(int id) {
        // The lookup lets an unknown id fail with its own message before any delete is attempted.
        SmartSchool data = smartSchoolService.getSmartById(id);
        if(data == null){
            return CommonResult.fail("当前数据不存在，删除失败！");
        }

        int result = smartSchoolService.deleteSmartSchoolById(id);
        return result > 0 ? CommonResult.ok("删除成功") : CommonResult.fail("删除失败");
    }
}
