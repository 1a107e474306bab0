/*
 * Declares the HTTP contract for warning records: insert and update take a validated JSON body,
 * the page query takes page numbers plus an optional keyword, and delete takes a required id, each
 * with its Swagger description.
 */
package com.template.api;

import com.template.model.pojo.SmartWarning;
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

/**
 * Base path shared by all warning endpoints below.
 */
@RequestMapping("/api/smartWarning")
@Api(tags = "SmartWarningControllerAPI", value = "预警信息")
public interface SmartWarningControllerAPI {

    @ApiOperation(value = "添加预警", notes = "添加预警数据",httpMethod = "POST")
    @PostMapping("/insertSmartWarning")
    CommonResult insertSmartWarning(@Validated @RequestBody SmartWarning insertSmartWarning, BindingResult bindingResult);

    @ApiOperation(value = "编辑预警数据", notes = "编辑预警数据",httpMethod = "POST")
    @PostMapping("/updateSmartWarningById")
    CommonResult updateSmartWarningById(@Validated @RequestBody SmartWarning updateSmartWarning, BindingResult bindingResult);

    /**
     * keyword carries no annotation and is treated as an optional query parameter, null when
     * absent.
     */
    @ApiOperation(value = "预警分页数据", notes = "预警分页数据",httpMethod = "GET")
    @GetMapping("/queryPageSmartWarning")
    CommonResult queryPageSmartWarning(@RequestParam("pageNum") int pageNum, @RequestParam("pageSize") int pageSize, String keyword);

    @ApiOperation(value = "根据ID删除指定预警", notes = "根据ID删除指定预警",httpMethod = "GET")
    @GetMapping("/deleteSmartWarningById")
    CommonResult deleteSmartWarningById(@RequestParam int id);
}
