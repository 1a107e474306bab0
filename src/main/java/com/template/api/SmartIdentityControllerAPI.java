/*
 * Declares the identity endpoints under /api/smartIdentity. Insert and edit take separate request
 * types, each validated with a BindingResult, while listing is a keyword-filtered GET page and
 * deletion is a GET by id; every method returns a CommonResult.
 */
package com.template.api;

import com.template.model.request.insertIdentityRequest;
import com.template.model.request.updateIdentityRequest;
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

@RequestMapping("/api/smartIdentity")
@Api(tags = "SmartIdentityControllerAPI", value = "身份")
public interface SmartIdentityControllerAPI {

    /**
     * Validation errors on insertIdentityRequest land in the BindingResult that follows, instead
     * of producing an error response, so the implementation decides how to report them.
     */
    @ApiOperation(value = "添加身份", notes = "添加身份数据",httpMethod = "POST")
    @PostMapping("/insertSmartIdentity")
    CommonResult insertSmartIdentity(@Validated @RequestBody insertIdentityRequest insertIdentityRequest, BindingResult bindingResult);

    @ApiOperation(value = "编辑身份数据", notes = "编辑身份数据",httpMethod = "POST")
    @PostMapping("/updateSmartIdentityById")
    CommonResult updateSmartIdentityById(@Validated @RequestBody updateIdentityRequest updateIdentityRequest, BindingResult bindingResult);

    /**
     * pageNum and pageSize are required ints; keyword is bound from the query string if given and
     * is null otherwise.
     */
    @ApiOperation(value = "身份分页数据", notes = "身份分页数据",httpMethod = "GET")
    @GetMapping("/queryPageSmartIdentity")
    CommonResult queryPageSmartIdentitys(@RequestParam("pageNum") int pageNum, @RequestParam("pageSize") int pageSize, String keyword);

    @ApiOperation(value = "根据ID删除指定身份", notes = "根据ID删除指定身份",httpMethod = "GET")
    @GetMapping("/deleteSmartIdentityById")
    CommonResult deleteSmartIdentityById(@RequestParam int id);
}
