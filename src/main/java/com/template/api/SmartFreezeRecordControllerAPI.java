/*
 * Declares the freeze-record endpoints under /api/smartFreezeRecord. Besides plain record
 * maintenance (insert, edit, keyword page, delete by id), it exposes manual freezing and manual
 * thawing, plus a separate page of frozen entries that takes no keyword. Insert and manual
 * freezing accept dedicated request types rather than the SmartFreezeRecord entity, while edit
 * binds the entity directly. Each validated body is paired with a BindingResult that the
 * implementation has to inspect.
 */
package com.template.api;

import com.template.model.pojo.SmartFreezeRecord;
import com.template.model.request.insertFreezeRecordRequest;
import com.template.model.request.manualFreezingRequest;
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

@RequestMapping("/api/smartFreezeRecord")
@Api(tags = "SmartFreezeRecordControllerAPI", value = "冻结记录")
public interface SmartFreezeRecordControllerAPI {

    @ApiOperation(value = "添加冻结记录", notes = "添加冻结记录数据",httpMethod = "POST")
    @PostMapping("/insertSmartFreezeRecord")
    CommonResult insertSmartFreezeRecord(@Validated @RequestBody insertFreezeRecordRequest insertFreezeRecordRequest, BindingResult bindingResult);

    @ApiOperation(value = "编辑冻结记录数据", notes = "编辑冻结记录数据",httpMethod = "POST")
    @PostMapping("/updateSmartFreezeRecordById")
    CommonResult updateSmartFreezeRecordById(@Validated @RequestBody SmartFreezeRecord smartFreezeRecord, BindingResult bindingResult);

    @ApiOperation(value = "冻结记录分页数据", notes = "冻结记录分页数据",httpMethod = "GET")
    @GetMapping("/queryPageSmartFreezeRecord")
    CommonResult queryPageSmartFreezeRecords(@RequestParam("pageNum") int pageNum, @RequestParam("pageSize") int pageSize, String keyword);

    @ApiOperation(value = "根据ID删除指定冻结记录", notes = "根据ID删除指定冻结记录",httpMethod = "GET")
    @GetMapping("/deleteSmartFreezeRecordById")
    CommonResult deleteSmartFreezeRecordById(@RequestParam int id);


    @ApiOperation(value = "手动冻结操作", notes = "手动冻结操作",httpMethod = "POST")
    @PostMapping("/manualFreezing")
    CommonResult manualFreezing(@Validated @RequestBody manualFreezingRequest manualFreezingRequest, BindingResult bindingResult);

    /**
     * Only paging is accepted here, and both parameters are required ints, so no keyword or other
     * filter reaches this query.
     */
    @ApiOperation(value = "已冻结名单分页数据", notes = "已冻结名单分页数据",httpMethod = "GET")
    @GetMapping("/queryPageFreezeRecord")
    CommonResult queryPageFreezeRecord(@RequestParam("pageNum") int pageNum,@RequestParam("pageSize") int pageSize);

    /**
     * Thawing is a GET keyed by a required int id, so a call without id is rejected during
     * binding.
     */
    @ApiOperation(value = "手动解冻操作", notes = "手动解冻操作",httpMethod = "GET")
    @GetMapping("/thawFreezing")
    CommonResult thawFreezing(@RequestParam int id);

}
