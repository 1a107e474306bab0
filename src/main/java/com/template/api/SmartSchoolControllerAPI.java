/*
 * Declares the school basic-information endpoints under /api/smartSchool. Creation binds the
 * SmartSchool entity, while editing uses a separate UpdateSmartSchoolRequest, and both are
 * validated with their errors left in a BindingResult. Besides a keyword page and a GET delete by
 * id, a parameterless GET returns school information directly.
 */
package com.template.api;

import com.template.model.pojo.SmartSchool;
import com.template.model.request.UpdateSmartSchoolRequest;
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

@RequestMapping("/api/smartSchool")
@Api(tags = "SmartSchoolControllerAPI", value = "学校基本信息")
public interface SmartSchoolControllerAPI {

    @ApiOperation(value = "添加学校基本信息", notes = "添加学校基本信息数据",httpMethod = "POST")
    @PostMapping("/insertSmartSchool")
    CommonResult insertSmartSchool(@Validated @RequestBody SmartSchool smartSchool, BindingResult bindingResult);

    /**
     * The parameter shares its name with its type, so inside an implementation that name means the
     * variable, not the class, wherever an expression is expected.
     */
    @ApiOperation(value = "编辑学校基本信息数据", notes = "编辑学校基本信息数据",httpMethod = "POST")
    @PostMapping("/updateSmartSchoolById")
    CommonResult updateSmartSchoolById(@Validated @RequestBody UpdateSmartSchoolRequest UpdateSmartSchoolRequest, BindingResult bindingResult);

    /**
     * This method takes no parameters at all, so the caller cannot select among schools; what it
     * returns is decided entirely by the implementation.
     */
    @ApiOperation(value = "获取学校基本信息数据", notes = "获取学校基本信息数据",httpMethod = "GET")
    @GetMapping("/querySmartSchool")
    CommonResult querySmartSchool();

    @ApiOperation(value = "学校基本信息分页数据", notes = "学校基本信息分页数据",httpMethod = "GET")
    @GetMapping("/queryPageSmartSchool")
    CommonResult queryPageSmartSchools(@RequestParam("pageNum") int pageNum, @RequestParam("pageSize") int pageSize, String keyword);

    @ApiOperation(value = "根据ID删除指定学校基本信息", notes = "根据ID删除指定学校基本信息",httpMethod = "GET")
    @GetMapping("/deleteSmartSchoolById")
    CommonResult deleteSmartSchoolById(@RequestParam int id);

}
