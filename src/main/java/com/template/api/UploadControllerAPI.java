/*
 * Declares the upload contract: a multipart endpoint that accepts several files at once and a GET
 * endpoint that deletes one stored file by name.
 */
package com.template.api;

import com.template.model.result.CommonResult;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.multipart.MultipartFile;

/**
 * Base path shared by the upload endpoints below.
 */
@RequestMapping("/api/upload")
@Api(tags = "UploadControllerAPI", value = "文件上传")
public interface UploadControllerAPI {

    /**
     * Consumes multipart/form-data only; every part named "files" is collected into the array, so
     * one request can carry many files.
     */
    @ApiOperation(value = "批量上传文件", notes = "批量上传文件",httpMethod = "POST")
    @PostMapping(value = "/toCos", consumes = MediaType.MULTIPART_FORM_DATA_VALUE)
    CommonResult toCos(@RequestPart("files") MultipartFile[] files);

    /**
     * The stored file is identified solely by a required fileName query parameter.
     */
    @ApiOperation(value = "删除文件", notes = "删除文件",httpMethod = "GET")
    @GetMapping("/deleteFile")
    CommonResult deleteFile(@RequestParam String fileName);
}
