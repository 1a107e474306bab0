/*
 * Declares the water and electricity meter endpoints under /api/smartMeter. SmartMeter is the JSON
 * body for both validated insert and edit, and the contract adds a keyword-filtered GET page and a
 * GET delete by id.
 */
package com.template.api;

import com.template.model.pojo.SmartMeter;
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

@RequestMapping("/api/smartMeter")
@Api(tags = "SmartMeterControllerAPI", value = "水电表信息")
public interface SmartMeterControllerAPI {

    @ApiOperation(value = "添加水电表", notes = "添加水电表数据",httpMethod = "POST")
    @PostMapping("/insertSmartMeter")
    CommonResult insertSmartMeter(@Validated @RequestBody SmartMeter insertSmartMeter, BindingResult bindingResult);

    @ApiOperation(value = "编辑水电表数据", notes = "编辑水电表数据",httpMethod = "POST")
    @PostMapping("/updateSmartMeterById")
    CommonResult updateSmartMeterById(@Validated @RequestBody SmartMeter updateSmartMeter, BindingResult bindingResult);

    /**
     * Both paging values are required ints; keyword is optional and arrives as null when omitted.
     */
    @ApiOperation(value = "水电表分页数据", notes = "水电表分页数据",httpMethod = "GET")
    @GetMapping("/queryPageSmartMeter")
    CommonResult queryPageSmartMeters(@RequestParam("pageNum") int pageNum, @RequestParam("pageSize") int pageSize, String keyword);

    @ApiOperation(value = "根据ID删除指定水电表", notes = "根据ID删除指定水电表",httpMethod = "GET")
    @GetMapping("/deleteSmartMeterById")
    CommonResult deleteSmartMeterById(@RequestParam int id);
}
