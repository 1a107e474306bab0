/*
 * Declares the department endpoints under /api/smartDepartment: validated JSON insert and edit, a
 * paged GET listing filtered by keyword, and a GET delete by id, each returning a CommonResult.
 */
package com.template.api;

import com.template.model.pojo.SmartDepartment;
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

@RequestMapping("/api/smartDepartment")
@Api(tags = "SmartDepartmentControllerAPI", value = "部门")
public interface SmartDepartmentControllerAPI {

    @ApiOperation(value = "添加部门", notes = "添加部门数据",httpMethod = "POST")
    @PostMapping("/insertSmartDepartment")
    CommonResult insertSmartDepartment(@Validated @RequestBody SmartDepartment smartDepartment, BindingResult bindingResult);

    @ApiOperation(value = "编辑部门数据", notes = "编辑部门数据",httpMethod = "POST")
    @PostMapping("/updateSmartDepartmentById")
    CommonResult updateSmartDepartmentById(@Validated @RequestBody SmartDepartment smartDepartment, BindingResult bindingResult);

    /**
     * keyword carries no annotation, so Spring treats it as an optional query parameter and passes
     * null when it is absent. pageNum and pageSize are required and must parse as ints.
     */
    @ApiOperation(value = "部门分页数据", notes = "部门分页数据",httpMethod = "GET")
    @GetMapping("/queryPageSmartDepartment")
    CommonResult queryPageSmartDepartments(@RequestParam("pageNum") int pageNum, @RequestParam("pageSize") int pageSize, String keyword);

    /**
     * id is a required int, so a request without it fails during binding rather than reaching the
     * method with zero.
     */
    @ApiOperation(value = "根据ID删除指定部门", notes = "根据ID删除指定部门",httpMethod = "GET")
    @GetMapping("/deleteSmartDepartmentById")
    CommonResult deleteSmartDepartmentById(@RequestParam int id);
}
