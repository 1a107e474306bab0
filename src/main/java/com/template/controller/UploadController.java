/*
 * Accepts a batch of uploaded files and deletes stored files by name, leaving the storage work to
 * SmartUploadService.
 */
package com.template.controller;

import com.template.api.UploadControllerAPI;
import com.template.model.result.CommonResult;
import com.template.services.SmartUploadService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
public class UploadController implements UploadControllerAPI {

    @Autowired
    private SmartUploadService smartUploadService;

    /**
     * 文件上传接口（批量上传）
     */
    @Override
    public CommonResult toCos(MultipartFile[] files) {
        String result = smartUploadService.upload(files);
        // A null from the service marks failure. Otherwise the returned string is sent back as the
        // data with code "200".
        return (result == null) ? CommonResult.fail("上传失败") : CommonResult.ok("200", "上传成功", result);
    }

    @Override
    public CommonResult deleteFile(String fileName) {
        // The delete call returns nothing to check, so this endpoint always reports success unless
        // the service throws.
        smartUploadService.deleteByFileName(fileName);
        return CommonResult.ok("删除成功");
    }
}
