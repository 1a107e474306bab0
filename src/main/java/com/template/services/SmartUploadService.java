/*
 * Declares how uploaded files are stored and how one stored file is removed by its name.
 */
package com.template.services;

import org.springframework.web.multipart.MultipartFile;

/**
 * 文件上传 服务
 */
public interface SmartUploadService {

    /**
     * 上传文件，返回以 "," 拼接的文件地址，失败时返回 null
     */
    String upload(MultipartFile[] files);

    void deleteByFileName(String fileName);
}
