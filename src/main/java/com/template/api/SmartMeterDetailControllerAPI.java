/*
 * Declares the meter energy-consumption detail endpoints under /api/smartMeterDetail. Insert and
 * edit take validated SmartMeterDetail bodies, and the contract adds a keyword page and a GET
 * delete by id, all returning CommonResult.
 */
package com.template.api;

import com.template.model.pojo.SmartMeterDetail;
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

@RequestMapping("/api/smartMeterDetail")
@Api(tags = "SmartMeterDetailControllerAPI", value = "水电表能耗明细")
public interface SmartMeterDetailControllerAPI {

    @ApiOperation(value = "添加水电表能耗明细", notes = "添加水电表能耗明细数据",httpMethod = "POST")
    @PostMapping("/insertSmartMeterDetail")
    CommonResult insertSmartMeterDetail(@Validated @RequestBody SmartMeterDetail insertSmartMeterDetail, BindingResult bindingResult);

    /**
     * No separate id parameter is taken, so any identifier must travel inside the JSON body.
     */
    @ApiOperation(value = "编辑水电表能耗明细数据", notes = "编辑水电表能耗明细数据",httpMethod = "POST")
    @PostMapping("/updateSmartMeterDetailById")
    CommonResult updateSmartMeterDetailById(@Validated @RequestBody SmartMeterDetail updateSmartMeterDetail, BindingResult bindingResult);

    /**
     * keyword is optional and null when omitted, whereas leaving out pageNum or pageSize makes
     * Spring reject the request before the method is called.
     */
    @ApiOperation(value = "水电表能耗明细分页数据", notes = "水电表能耗明细分页数据",httpMethod = "GET")
    @GetMapping("/queryPageSmartMeterDetail")
    CommonResult queryPageSmartMeterDetails(@RequestParam("pageNum") int pageNum, @RequestParam("pageSize") int pageSize, String keyword);

    @ApiOperation(value = "根据ID删除指定水电表能耗明细", notes = "根据ID删除指定水电表能耗明细",httpMethod = "GET")
    @GetMapping("/deleteSmartMeterDetailById")
    CommonResult deleteSmartMeterDetailById(@RequestParam int id);
}
