/*
 * Declares the HTTP contract for data source records, carrying the Spring MVC mappings and Swagger
 * descriptions that an implementing controller inherits. Insert and update take a JSON body marked
 * @Validated followed by a BindingResult, so binding and constraint errors reach the
 * implementation instead of aborting the request. The page query, delete and connection test take
 * their inputs from query parameters or a plain body.
 */
package com.template.api;

import com.template.model.pojo.SmartDataSource;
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
 * Base path for every data source endpoint.
 */
@RequestMapping("/api/smartDataSource")
@Api(tags = "SmartDataSourceControllerAPI", value = "数据源")
public interface SmartDataSourceControllerAPI {

    @ApiOperation(value = "添加数据源", notes = "添加数据源",httpMethod = "POST")
    @PostMapping("/insertSmartDataSource")
    CommonResult insertSmartDataSource(@Validated @RequestBody SmartDataSource smartDataSource, BindingResult bindingResult);

    @ApiOperation(value = "编辑数据源", notes = "编辑数据源",httpMethod = "POST")
    @PostMapping("/updateSmartDataSourceById")
    CommonResult updateSmartDataSourceById(@Validated @RequestBody SmartDataSource smartDataSource, BindingResult bindingResult);

    /**
     * The unannotated SmartDataSource is bound field by field from query parameters as filters.
     */
    @ApiOperation(value = "数据源分页数据", notes = "数据源分页数据",httpMethod = "GET")
    @GetMapping("/queryPageSmartDataSource")
    CommonResult queryPageSmartDataSources(@RequestParam("pageNum") int pageNum, @RequestParam("pageSize") int pageSize, SmartDataSource smartDataSource);

    /**
     * Deletion is exposed as GET with a required integer id; a missing or non-numeric id is
     * rejected by Spring before the method runs.
     */
    @ApiOperation(value = "根据ID删除数据源", notes = "根据ID删除数据源",httpMethod = "GET")
    @GetMapping("/deleteSmartDataSourceById")
    CommonResult deleteSmartDataSourceById(@RequestParam int id);

    @ApiOperation(value = "数据源连接测试", notes = "数据源连接测试",httpMethod = "POST")
    @PostMapping("/vcoSmartDataSource")
    CommonResult vcoSmartDataSource(@RequestBody SmartDataSource smartDataSource);
}
