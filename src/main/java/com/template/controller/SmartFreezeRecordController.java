/*
 * Exposes REST endpoints for freeze records: create, update, paged queries, delete, a manual
 * freeze and a thaw. The create and manual-freeze paths both validate the request and fill in a
 * fixed far-future deadline when none applies. Both then parse the deadline string with the
 * pattern yyyy-MM-dd HH:mm:ss and insert a new SmartFreezeRecord through the service. Only manual
 * freezing refuses a user who already has a record. Thawing and deleting both remove a record by
 * id, and each write maps a row count above zero to success.
 */
package com.template.controller;

import com.template.api.SmartFreezeRecordControllerAPI;
import com.template.common.utils.TimeExchange;
import com.template.common.utils.paramUtils;
import com.template.model.enumModel.eFreezeRecord;
import com.template.model.pojo.SmartFreezeRecord;
import com.template.model.request.insertFreezeRecordRequest;
import com.template.model.request.manualFreezingRequest;
import com.template.model.result.CommonResult;
import com.template.model.result.PageUtils;
import com.template.model.vo.SmartFreezeRecordPageVo;
import com.template.services.SmartFreezeRecordService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class SmartFreezeRecordController implements SmartFreezeRecordControllerAPI {

    @Autowired
    private SmartFreezeRecordService smartFreezeRecordService;

    @Override
    public CommonResult insertSmartFreezeRecord(insertFreezeRecordRequest smartFreezeRequest, BindingResult bindingResult) {
        //校验参数
        if (bindingResult.hasErrors()) {
            String st = paramUtils.getParamError(bindingResult);
            return CommonResult.fail(st);
        }

        // A timed freeze needs a deadline. hasText treats null, empty and whitespace-only strings
        // alike as missing.
        if(smartFreezeRequest.getType() == eFreezeRecord.SpecifyTime.getValue() && !StringUtils.hasText(smartFreezeRequest.getDeadline())){
            return CommonResult.fail("指定时间冻结方式下，截止时间不能为空");
        }
        //如果是永久冻结
        if(smartFreezeRequest.getType() == eFreezeRecord.PermanentFreeze.getValue()){
            // A permanent freeze ignores any supplied deadline and stores a fixed far-future one
            // instead, so the record still gets a parseable date.
            smartFreezeRequest.setDeadline("9999-12-30 23:59:59");
        }

        SmartFreezeRecord sfr = new SmartFreezeRecord();
        sfr.setType(smartFreezeRequest.getType());
        sfr.setReason(smartFreezeRequest.getReason());
        sfr.setUserId(smartFreezeRequest.getUserId());
        // The string deadline becomes a Date here using the fixed pattern, so callers must send it
        // in that form.
        sfr.setDeadline(TimeExchange.StringToDate(smartFreezeRequest.getDeadline(),"yyyy-MM-dd HH:mm:ss"));
        int result = smartFreezeRecordService.insertSmartFreezeRecord(sfr);
        return result > 0 ? CommonResult.ok("添加成功") : CommonResult.fail("添加失败");
    }

    @Override
    public CommonResult updateSmartFreezeRecordById(SmartFreezeRecord sa, BindingResult bindingResult) {
        //校验参数
        if (bindingResult.hasErrors()) {
            String st = paramUtils.getParamError(bindingResult);
            return CommonResult.fail(st);
        }
        int result = smartFreezeRecordService.updateSmartFreezeRecord(sa);
        return result > 0 ? CommonResult.ok("修改成功") : CommonResult.fail("修改失败");
    }

    @Override
    public CommonResult queryPageSmartFreezeRecords(int currentPage, int pageCount,String name) {
        PageUtils<SmartFreezeRecord> result = smartFreezeRecordService.queryPageSmartFreezeRecords(currentPage, pageCount,name);
        return CommonResult.ok(result);
    }

    @Override
    public CommonResult deleteSmartFreezeRecordById(int id) {
        SmartFreezeRecord data = smartFreezeRecordService.getSmartById(id);
        if(data == null){
            return CommonResult.fail("当前数据不存在，删除失败！");
        }

        int result = smartFreezeRecordService.deleteSmartFreezeRecordById(id);
        return result > 0 ? CommonResult.ok("删除成功") : CommonResult.fail("删除失败");
    }

    @Override
    public CommonResult manualFreezing(manualFreezingRequest mfr, BindingResult bindingResult) {
        //校验参数
        if (bindingResult.hasErrors()) {
            String st = paramUtils.getParamError(bindingResult);
            return CommonResult.fail(st);
        }

        //查找该用户是否已存在冻结记录
        int userCount = smartFreezeRecordService.getSmartByUserId(mfr.getUserId());
        // Any existing record for the user blocks a second manual freeze, whatever that record's
        // type or deadline. insertSmartFreezeRecord performs no such check.
        if(userCount > 0){
            return CommonResult.fail("该用户已存在冻结记录，请勿重复操作");
        }

        //类型为1但截止时间为空时，返回错误
        if(mfr.getType() == eFreezeRecord.SpecifyTime.getValue() && mfr.getDeadline() == null){
            return CommonResult.fail("冻结截止时间不能为空");
        }

        SmartFreezeRecord sfr = new SmartFreezeRecord();
        sfr.setUserId(mfr.getUserId());
        sfr.setType(mfr.getType());
        // A null deadline falls back to the far-future value for any type. A supplied deadline is
        // kept as given, even for a permanent freeze.
        sfr.setDeadline(TimeExchange.StringToDate(mfr.getDeadline() == null ? "9999-12-30 23:59:59" : mfr.getDeadline() ,"yyyy-MM-dd HH:mm:ss"));
        sfr.setReason(mfr.getReason());
        int result = smartFreezeRecordService.insertSmartFreezeRecord(sfr);
        return result > 0 ? CommonResult.ok("冻结成功") : CommonResult.fail("冻结失败");
    }

    @Override
    public CommonResult queryPageFreezeRecord(int currentPage, int pageCount) {

        PageUtils<SmartFreezeRecordPageVo> result = smartFreezeRecordService.queryFreezeRecordPageList(currentPage,pageCount);
        return CommonResult.ok(result);
    }

    @Override
    public CommonResult thawFreezing(int id) {
        // No existence lookup precedes this delete, so an unknown id and a failed delete both
        // produce the same failure message.
        int deletedData = smartFreezeRecordService.deleteSmartFreezeRecordById(id);
        return deletedData > 0 ? CommonResult.ok("解冻成功") : CommonResult.fail("解冻失败");
    }
}
