/*
 * Exposes REST create, update, paged query and delete for departments, each delegating to
 * SmartDepartmentService. Insert and update reject bound validation errors first. They then map
 * the service's affected-row count to a success or failure message, where any count above zero
 * counts as success.
 */
package com.template.controller;

import com.template.api.SmartDepartmentControllerAPI;
import com.template.common.utils.paramUtils;
import com.template.model.pojo.SmartDepartment;
import com.template.model.result.CommonResult;
import com.template.model.result.PageUtils;
import com.template.services.SmartDepartmentService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class SmartDepartmentController implements SmartDepartmentControllerAPI {
    @Autowired
    private SmartDepartmentService smartDepartmentService;

    @Override
    public CommonResult insertSmartDepartment(SmartDepartment smartDepartment, BindingResult bindingResult) {
        //校验参数
        if (bindingResult.hasErrors()) {
            String st = paramUtils.getParamError(bindingResult);
            return CommonResult.fail(st);
        }

        // The service returns a row count, and zero means nothing was inserted.
        int result = smartDepartmentService.insertSmartDepartment(smartDepartment);
        return result > 0 ? CommonResult.ok("添加成功") : CommonResult.fail("添加失败");
    }

    @Override
    public CommonResult updateSmartDepartmentById(SmartDepartment sa, BindingResult bindingResult) {
        //校验参数
        if (bindingResult.hasErrors()) {
            String st = paramUtils.getParamError(bindingResult);
            return CommonResult.fail(st);
        }
        int result = smartDepartmentService.updateSmartDepartment(sa);
        return result > 0 ? CommonResult.ok("修改成功") : CommonResult.fail("修改失败");
    }

    @Override
    public CommonResult queryPageSmartDepartments(int currentPage, int pageCount,String name) {
        // The name filter is forwarded unchanged. How a null or empty name is treated is up to the
        // service.
        PageUtils<SmartDepartment> result = smartDepartmentService.queryPageSmartDepartments(currentPage, pageCount,name);
        return CommonResult.ok(result);
    }

    @Override
    public CommonResult deleteSmartDepartmentById(int id) {
        // The lookup before deleting lets a missing id be reported separately from a delete that
        // removed no rows.
        SmartDepartment data = smartDepartmentService.getSmartById(id);
        if(data == null){
            return CommonResult.fail("当前数据不存在，删除失败！");
        }

        int result = smartDepartmentService.deleteSmartDepartmentById(id);
        return result > 0 ? CommonResult.ok("删除成功") : CommonResult.fail("删除失败");
    }
}
