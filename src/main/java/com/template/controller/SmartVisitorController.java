/*
 * Handles visitor records over REST. Plain create, update, paged query and delete calls pass
 * straight through to SmartVisitorService, while the two appointment endpoints build SmartVisitor
 * rows themselves. Both appointment paths first look up the booking SmartUser and copy its name,
 * phone and ID card number into the row. Both also start the row in the Audit approval state, with
 * the visit time parsed from a "yyyy-MM-dd HH:mm:ss" string. A parent booking fans out into one
 * row per selected student, saved as a batch, and examineRecord later moves a row from Audit to
 * Pushed or Refused.
 */
package com.template.controller;

import com.template.api.SmartVisitorControllerAPI;
import com.template.common.utils.TimeExchange;
import com.template.common.utils.paramUtils;
import com.template.model.enumModel.eApproveStatu;
import com.template.model.enumModel.eExamineStatu;
import com.template.model.enumModel.eVisitorType;
import com.template.model.pojo.SmartUser;
import com.template.model.pojo.SmartVisitor;
import com.template.model.request.otherAppointmentRequest;
import com.template.model.request.parentsAppointmentRequest;
import com.template.model.result.CommonResult;
import com.template.model.result.PageUtils;
import com.template.model.vo.AffiliateUserVo;
import com.template.model.vo.VisitorPageVo;
import com.template.services.SmartUserService;
import com.template.services.SmartVisitorService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class SmartVisitorController implements SmartVisitorControllerAPI {

    @Autowired
    private SmartVisitorService smartVisitorService;

    @Autowired
    private SmartUserService smartUserService;

    @Override
    public CommonResult insertSmartVisitor(SmartVisitor smartVisitor, BindingResult bindingResult) {

        // 返回时参数存在异常，将异常信息拼接直接返回
        if (bindingResult.hasErrors()) {
            // The field errors are joined into one message, so the caller sees every problem in a
            // single fail result and the service is never called with invalid input.
            String st = paramUtils.getParamError(bindingResult);
            return CommonResult.fail(st);
        }

        // The service returns an affected row count, and anything above zero counts as success.
        int result = smartVisitorService.insertSmartVisitor(smartVisitor);
        return (result > 0) ? CommonResult.ok("添加成功") : CommonResult.fail("添加失败");
    }

    @Override
    public CommonResult updateSmartVisitorById(SmartVisitor sa, BindingResult bindingResult) {

        // 返回时参数存在异常，将异常信息拼接直接返回
        if (bindingResult.hasErrors()) {
            String st = paramUtils.getParamError(bindingResult);
            return CommonResult.fail(st);
        }

        // A count of 0, as when no row was changed, yields the fail message rather than an
        // exception.
        int result = smartVisitorService.updateSmartVisitor(sa);
        return (result > 0) ? CommonResult.ok("修改成功") : CommonResult.fail("修改失败");
    }

    @Override
    public CommonResult queryPageSmartVisitor(int currentPage, int pageCount, String name) {
        // Paging and the name filter are left to the service, and the page comes back unchanged,
        // even when it is empty.
        PageUtils<SmartVisitor> result = smartVisitorService.queryPageSmartVisitors(currentPage, pageCount, name);
        return CommonResult.ok(result);
    }

    /**
     * 根据id进行数据删除
     */
    @Override
    public CommonResult deleteSmartVisitorById(int id) {

        // Checking existence first gives a missing id its own message instead of the generic
        // delete failure.
        SmartVisitor data = smartVisitorService.getSmartById(id);
        if (data == null) {
            return CommonResult.fail("当前数据不存在，删除失败！");
        }

        int result = smartVisitorService.deleteSmartVisitorById(id);
        return (result > 0) ? CommonResult.ok("删除成功") : CommonResult.fail("删除失败");
    }

    @Override
    public CommonResult parentsAppointment(parentsAppointmentRequest par, BindingResult bindingResult) {

        // 返回时参数存在异常，将异常信息拼接直接返回
        if (bindingResult.hasErrors()) {
            String st = paramUtils.getParamError(bindingResult);
            return CommonResult.fail(st);
        }

        // The null check must come before the size check, because size() on a null list would
        // throw. Both cases give the same message.
        if (par.getStudents() == null) {
            return CommonResult.fail("请选择受访学生");
        }

        if (par.getStudents().size() <= 0) {
            return CommonResult.fail("请选择受访学生");
        }

        // The booking user must exist, because its stored name, phone and ID card fill the visitor
        // fields and the request does not supply them.
        SmartUser su = smartUserService.getSmartById(par.getUserId());
        if (su == null) {
            return CommonResult.fail("当前用户信息不合法，无法进行预约！");
        }

        List<SmartVisitor> svs = new ArrayList<>();

        // If two students are selected, two rows are built. They differ only in respondent and
        // department id and share the visit time, reason, peer count and car number.
        for (AffiliateUserVo student : par.getStudents()) {
            SmartVisitor sv = new SmartVisitor();
            sv.setUserId(par.getUserId());
            sv.setUserName(su.getName());
            sv.setUserPhone(su.getPhone());
            sv.setUserNumber(su.getIdCard());
            sv.setPeerNum(par.getPeerNum());
            sv.setCarNum(par.getCarNum());
            sv.setVisitReason(par.getVisitReason());
            // New bookings wait for review, and only examineRecord moves them out of this state.
            sv.setStatu(eApproveStatu.Audit.getValue());
            sv.setVisitorTime(TimeExchange.StringToDate(par.getVisitorTime(), "yyyy-MM-dd HH:mm:ss"));
            sv.setRespondent(student.getId()); // 学生角色，是指为人的id
            sv.setDepartmentId(student.getDepartmentId());
            sv.setVisitorType(eVisitorType.Parent.getValue());
            svs.add(sv);
        }

        // All rows go through one batch call, and a false result is reported as a single failure
        // for the whole booking.
        boolean result = smartVisitorService.insertVisitorBatch(svs);
        return result ? CommonResult.ok("预约成功，等待审批通过") : CommonResult.fail("预约失败");
    }

    @Override
    public CommonResult otherAppointment(otherAppointmentRequest oar, BindingResult bindingResult) {

        // 返回时参数存在异常，将异常信息拼接直接返回
        if (bindingResult.hasErrors()) {
            String st = paramUtils.getParamError(bindingResult);
            return CommonResult.fail(st);
        }

        SmartUser su = smartUserService.getSmartById(oar.getUserId());
        if (su == null) {
            return CommonResult.fail("当前用户信息不合法，无法进行预约！");
        }

        // Unlike the parent path, no respondent id or department is set here. The person being
        // visited is recorded only by the name and phone taken from the request.
        SmartVisitor sv = new SmartVisitor();
        sv.setUserId(oar.getUserId());
        sv.setUserName(su.getName());
        sv.setUserPhone(su.getPhone());
        sv.setUserNumber(su.getIdCard());
        sv.setPeerNum(oar.getPeerNum());
        sv.setCarNum(oar.getCarNum());
        sv.setVisitReason(oar.getVisitReason());
        sv.setStatu(eApproveStatu.Audit.getValue());
        sv.setVisitorTime(TimeExchange.StringToDate(oar.getVisitorTime(), "yyyy-MM-dd HH:mm:ss"));
        sv.setRespondentName(oar.getRespondentName());
        sv.setRespondentPhone(oar.getRespondentPhone());
        sv.setVisitorType(eVisitorType.Other.getValue());

        int result = smartVisitorService.insertSmartVisitor(sv);
        return (result > 0) ? CommonResult.ok("预约成功，等待审批通过") : CommonResult.fail("预约失败");
    }

    // 调用者是一个访客时展示该访客做过的预约记录，是一个学生时展示有关本学生的访客记录，即父母、其他人对本学生访问的记录
    @Override
    public CommonResult appointmentPageRecord(int currentPage, int pageCount, int userId, int type) {
        // The type value chooses between the visitor view and the student view and is passed to
        // the service unchanged.
        PageUtils<VisitorPageVo> result = smartVisitorService.smartVisitorPageByUserId(currentPage, pageCount, userId,
                type);
        return CommonResult.ok(result);
    }

    @Override
    public CommonResult examineRecord(int id, int type) {

        // The whole record is loaded, so the update writes back the full row with only statu
        // possibly changed.
        SmartVisitor visitor = smartVisitorService.getSmartById(id);
        if (visitor == null) {
            return CommonResult.fail("访客记录已失效，审核失败！");
        }

        // A type other than Agree or Refused leaves statu as loaded, but the record is still
        // written back below.
        if (type == eExamineStatu.Agree.getValue()) {
            visitor.setStatu(eApproveStatu.Pushed.getValue());
        } else if (type == eExamineStatu.Refused.getValue()) {
            visitor.setStatu(eApproveStatu.Refused.getValue());
        }

        int result = smartVisitorService.updateSmartVisitor(visitor);
        return (result > 0) ? CommonResult.ok("审核成功") : CommonResult.fail("审核失败");
    }
}
