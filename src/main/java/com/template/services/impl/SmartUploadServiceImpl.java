/*
 * Stores uploaded files as objects in one configured bucket through a single client built at
 * startup. Each file gets a random UUID key that keeps its extension and is streamed up with its
 * declared size. Its object URL is then added to a comma-joined result. deleteByFileName removes
 * one object by that key.
 */
package com.template.services.impl;

import com.qcloud.cos.COSClient;
import com.qcloud.cos.ClientConfig;
import com.qcloud.cos.auth.BasicCOSCredentials;
import com.qcloud.cos.endpoint.UserSpecifiedEndpointBuilder;
import com.qcloud.cos.exception.CosClientException;
import com.qcloud.cos.http.HttpProtocol;
import com.qcloud.cos.model.ObjectMetadata;
import com.qcloud.cos.region.Region;
import com.template.services.SmartUploadService;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;
import org.springframework.web.multipart.MultipartFile;

/**
 * 文件存储于 COS 对象存储，地址由 cos.endpoint 配置指定
 */
@Service
public class SmartUploadServiceImpl implements SmartUploadService {

    private final COSClient cosClient;

    private final String bucket;

    public SmartUploadServiceImpl(@Value("${cos.secret-id}") String secretId, @Value("${cos.secret-key}") String secretKey,
                                  @Value("${cos.region}") String region, @Value("${cos.bucket}") String bucket,
                                  @Value("${cos.endpoint}") String endpoint) {
        ClientConfig clientConfig = new ClientConfig(new Region(region));
        clientConfig.setHttpProtocol(HttpProtocol.http);
        // The same endpoint is given as both the general and the service endpoint, so every bucket
        // request goes to that configured host instead of one derived from the region.
        clientConfig.setEndpointBuilder(new UserSpecifiedEndpointBuilder(endpoint, endpoint));
        // The client is built once per service instance and reused by every upload and delete.
        this.cosClient = new COSClient(new BasicCOSCredentials(secretId, secretKey), clientConfig);
        this.bucket = bucket;
    }

    @Override
    public String upload(MultipartFile[] files) {
        List<String> urls = new ArrayList<>();
        for (MultipartFile file : files) {
            // 新的唯一文件名，保留原扩展名
            String extension = StringUtils.getFilenameExtension(file.getOriginalFilename());
            // For example, a file named a.b.png gets the extension png and a key of the form UUID
            // plus .png. A name without a dot, or with no name at all, gets a bare UUID key.
            String key = UUID.randomUUID() + (extension == null ? "" : "." + extension);
            ObjectMetadata metadata = new ObjectMetadata();
            // Setting the length from the multipart size up front means the SDK does not have to
            // buffer the whole stream to measure it.
            metadata.setContentLength(file.getSize());
            try (InputStream in = file.getInputStream()) {
                cosClient.putObject(bucket, key, in, metadata);
            } catch (IOException | CosClientException e) {
                // A failure on any file makes the whole call return null, dropping the URLs
                // already collected for earlier files.
                return null;
            }
            urls.add(cosClient.getObjectUrl(bucket, key).toString());
        }
        // For an empty array this returns an empty string, not null.
        return String.join(",", urls);
    }

    @Override
    public void deleteByFileName(String fileName) {
        // fileName is used as the object key, so it must be the UUID-based key and not the full
        // URL that upload returns.
        cosClient.deleteObject(bucket, fileName);
    }
}
