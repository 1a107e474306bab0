/*
 * Implements the data source endpoints by delegating to SmartDataSourceService and turning each
 * outcome into a CommonResult. Inserts and updates stop at binding errors, deletes look the row up
 * first so an unknown id gets its own message, and the connection test reads its map with a
 * different success code than inserts and updates.
 */
package com.template.controller;

import com.template.api.SmartDataSourceControllerAPI;
import com.template.common.utils.paramUtils;
import com.template.model.pojo.SmartDataSource;
import com.template.model.result.CommonResult;
import com.template.model.result.PageUtils;
import com.template.services.SmartDataSourceService;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.RestController;

/**
 * REST endpoints for data sources. The service checks each field itself and reports its outcome
 * as a map, whose code above zero is success.
 */
@RestController
public class SmartDataSourceController implements SmartDataSourceControllerAPI {
    @Autowired
    private SmartDataSourceService smartDataSourceService;

    @Override
    public CommonResult insertSmartDataSource(SmartDataSource smartDataSource, BindingResult bindingResult) {
        //校验参数
        if (bindingResult.hasErrors()) {
            // Joins every field error message into one failure text, e.g. two failing fields give
            // "msgA,msgB".
            String st = paramUtils.getParamError(bindingResult);
            return CommonResult.fail(st);
        }

        return toResult(smartDataSourceService.insertSmartDataSource(smartDataSource));
    }

    @Override
    public CommonResult updateSmartDataSourceById(SmartDataSource smartDataSource, BindingResult bindingResult) {
        //校验参数
        if (bindingResult.hasErrors()) {
            String st = paramUtils.getParamError(bindingResult);
            return CommonResult.fail(st);
        }

        return toResult(smartDataSourceService.updateSmartDataSource(smartDataSource));
    }

    @Override
    public CommonResult queryPageSmartDataSources(int currentPage, int pageCount, SmartDataSource smartDataSource) {
        PageUtils<SmartDataSource> result = smartDataSourceService.queryPageSmartDataSources(currentPage, pageCount, smartDataSource);
        return CommonResult.ok(result);
    }

    @Override
    public CommonResult deleteSmartDataSourceById(int id) {
        // The lookup gives a distinct message for unknown ids; a delete count of zero after a
        // successful lookup is still reported as failure.
        SmartDataSource data = smartDataSourceService.getSmartById(id);
        if(data == null){
            return CommonResult.fail("当前数据不存在，删除失败！");
        }

        int result = smartDataSourceService.deleteSmartDataSourceById(id);
        return result > 0 ? CommonResult.ok("删除成功") : CommonResult.fail("删除失败");
    }

    @Override
    public CommonResult vcoSmartDataSource(SmartDataSource smartDataSource) {
        Map<String,Object> result = smartDataSourceService.vcoSmartDataSource(smartDataSource);
        // The connection test uses "0" for success.
        return "0".equals(result.get("code")) ? CommonResult.ok(result.get("msg")) : CommonResult.fail((String)result.get("msg"));
    }

    private CommonResult toResult(Map<String,Object> result) {
        // The code string is parsed as an integer: "1" gives ok, while "0" or "-1" gives fail; a
        // non-numeric code makes parseInt throw.
        return Integer.parseInt((String)result.get("code")) > 0 ? CommonResult.ok(result.get("msg")) : CommonResult.fail((String)result.get("msg"));
    }
}
