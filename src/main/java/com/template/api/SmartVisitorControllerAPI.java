/*
 * Declares the HTTP contract for visitor registrations and appointments, carrying the Spring MVC
 * mappings and Swagger descriptions that an implementing controller inherits. Plain insert,
 * update, page and delete endpoints sit beside two appointment flows, one for parents and one for
 * other visitors, each with its own request type, plus a paged appointment record query and a
 * review action. Validated bodies are followed by a BindingResult, so field errors reach the
 * implementation instead of aborting the request.
 */
package com.template.api;

import com.template.model.pojo.SmartVisitor;
import com.template.model.request.otherAppointmentRequest;
import com.template.model.request.parentsAppointmentRequest;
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
 * Base path shared by all visitor endpoints below.
 */
@RequestMapping("/api/smartVisitor")
@Api(tags = "SmartVisitorControllerAPI", value = "访客登记")
public interface SmartVisitorControllerAPI {

    @ApiOperation(value = "添加访客登记", notes = "添加访客登记数据",httpMethod = "POST")
    @PostMapping("/insertSmartVisitor")
    CommonResult insertSmartVisitor(@Validated @RequestBody SmartVisitor insertSmartVisitor, BindingResult bindingResult);

    @ApiOperation(value = "编辑访客登记数据", notes = "编辑访客登记数据",httpMethod = "POST")
    @PostMapping("/updateSmartVisitorById")
    CommonResult updateSmartVisitorById(@Validated @RequestBody SmartVisitor updateSmartVisitor, BindingResult bindingResult);

    /**
     * keyword has no annotation, so Spring treats it as an optional query parameter and passes
     * null when it is absent.
     */
    @ApiOperation(value = "访客登记分页数据", notes = "访客登记分页数据",httpMethod = "GET")
    @GetMapping("/queryPageSmartVisitor")
    CommonResult queryPageSmartVisitor(@RequestParam("pageNum") int pageNum, @RequestParam("pageSize") int pageSize, String keyword);

    /**
     * Deletion uses GET with a required integer id; a missing or non-numeric id is rejected before
     * the method runs.
     */
    @ApiOperation(value = "根据ID删除指定访客登记", notes = "根据ID删除指定访客登记",httpMethod = "GET")
    @GetMapping("/deleteSmartVisitorById")
    CommonResult deleteSmartVisitorById(@RequestParam int id);

    /**
     * Each appointment endpoint validates its own request type, so constraint messages come from
     * parentsAppointmentRequest or otherAppointmentRequest rather than from SmartVisitor.
     */
    @ApiOperation(value = "家长预约", notes = "家长预约受访学生",httpMethod = "POST")
    @PostMapping("/parentsAppointment")
    CommonResult parentsAppointment(@Validated @RequestBody parentsAppointmentRequest parentsAppointmentRequest, BindingResult bindingResult);

    @ApiOperation(value = "其他访客预约", notes = "其他访客预约",httpMethod = "POST")
    @PostMapping("/otherAppointment")
    CommonResult otherAppointment(@Validated @RequestBody otherAppointmentRequest otherAppointmentRequest, BindingResult bindingResult);

    /**
     * type 1: the caller is a visitor; type 2: the caller is a student.
     */
    @ApiOperation(value = "预约记录分页数据", notes = "预约记录分页数据",httpMethod = "GET")
    @GetMapping("/appointmentPageRecord")
    CommonResult appointmentPageRecord(@RequestParam("pageNum") int pageNum, @RequestParam("pageSize") int pageSize, @RequestParam int userId, @RequestParam int type);

    /**
     * Both id and type are required query parameters, so a request lacking either is rejected
     * before the method runs.
     */
    @ApiOperation(value = "审核访客记录", notes = "审核访客记录",httpMethod = "GET")
    @GetMapping("/examineRecord")
    CommonResult examineRecord(@RequestParam int id, @RequestParam int type);
}
