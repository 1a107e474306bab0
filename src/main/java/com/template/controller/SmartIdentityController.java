/*
 * Exposes REST create, update, paged query and delete for identities, and keeps identity names
 * unique. Requests carry applyIds as a collection, which is joined into one comma-separated
 * applyId string before storage. The string is split back into a list when a page is returned.
 * Create and update both check for a name clash through queryIdentityByName before writing.
 */
package com.template.controller;

import com.template.api.SmartIdentityControllerAPI;
import com.template.common.utils.paramUtils;
import com.template.model.pojo.SmartIdentity;
import com.template.model.request.insertIdentityRequest;
import com.template.model.request.updateIdentityRequest;
import com.template.model.result.CommonResult;
import com.template.model.result.PageUtils;
import com.template.services.SmartIdentityService;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class SmartIdentityController implements SmartIdentityControllerAPI {
    @Autowired
    private SmartIdentityService smartIdentityService;

    @Override
    public CommonResult insertSmartIdentity(insertIdentityRequest smartIdentity, BindingResult bindingResult) {
        //校验参数
        if (bindingResult.hasErrors()) {
            String st = paramUtils.getParamError(bindingResult);
            return CommonResult.fail(st);
        }

        // A name that is already in use rejects the insert before any row is written.
        SmartIdentity data = smartIdentityService.queryIdentityByName(smartIdentity.getName());
        if(data != null){
            return CommonResult.fail("该身份已存在");
        }
        SmartIdentity identity = new SmartIdentity();
        identity.setName(smartIdentity.getName());
        // For example, applyIds 3 and 7 are stored as "3,7". The commons-lang3 join returns null
        // when given null.
        identity.setApplyId(StringUtils.join(smartIdentity.getApplyIds(),','));


        int result = smartIdentityService.insertSmartIdentity(identity);
        return result > 0 ? CommonResult.ok("添加成功") : CommonResult.fail("添加失败");
    }

    @Override
    public CommonResult updateSmartIdentityById(updateIdentityRequest sa, BindingResult bindingResult) {
        //校验参数
        if (bindingResult.hasErrors()) {
            String st = paramUtils.getParamError(bindingResult);
            return CommonResult.fail(st);
        }

        // Updating requires an existing record, because its stored name is needed for the clash
        // check below.
        SmartIdentity oldData = smartIdentityService.getSmartById(sa.getId());
        if(oldData == null){
            return CommonResult.fail("身份数据无效，修改失败");
        }

        if(sa.getName() != null){
            // The lookup runs only when the name actually changes, so saving an identity under its
            // own name does not clash with itself.
            if(!sa.getName().equals(oldData.getName())){
                SmartIdentity data = smartIdentityService.queryIdentityByName(sa.getName());
                if(data != null){
                    return CommonResult.fail("该身份已存在");
                }
            }
        }

        SmartIdentity identity = new SmartIdentity();
        identity.setId(sa.getId());
        identity.setName(sa.getName());
        // applyId is rebuilt from the request on every update, in the same comma-joined form as
        // insert.
        identity.setApplyId(StringUtils.join(sa.getApplyIds(),','));

        int result = smartIdentityService.updateSmartIdentity(identity);
        return result > 0 ? CommonResult.ok("修改成功") : CommonResult.fail("修改失败");
    }

    @Override
    public CommonResult queryPageSmartIdentitys(int currentPage, int pageCount,String name) {
        PageUtils<SmartIdentity> result = smartIdentityService.queryPageSmartIdentitys(currentPage, pageCount,name);
        for(SmartIdentity data : result.getList()){
            // Reverses the join: "3,7" becomes a list of "3" and "7", and an empty string gives a
            // single empty element. Arrays.asList returns a fixed-size list.
            List<String> lists = Arrays.asList(data.getApplyId().split(","));
            data.setApplyIds(lists);
        }
        return CommonResult.ok(result);
    }

    @Override
    public CommonResult deleteSmartIdentityById(int id) {
        SmartIdentity data = smartIdentityService.getSmartById(id);
        if(data == null){
            return CommonResult.fail("当前数据不存在，删除失败！");
        }

        int result = smartIdentityService.deleteSmartIdentityById(id);
        return result > 0 ? CommonResult.ok("删除成功") : CommonResult.fail("删除失败");
    }
}
