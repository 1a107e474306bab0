/*
 * With storage unreachable for this class's context, a single-file upload to toCos is expected to
 * fail with 上传失败.
 */
package com.template;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.context.TestPropertySource;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * The storage endpoint points at a closed port on this machine.
 */
@TestPropertySource(properties = "cos.endpoint=127.0.0.1:1")
class UploadUnreachableTest extends ApiTest {

    @Test
    void uploadFailsWhenTheStorageIsUnreachable() throws Exception {
        fails(call(MockMvcRequestBuilders.multipart("/api/upload/toCos")
                .file(new MockMultipartFile("files", "notice.txt", "text/plain", new byte[] {1}))), "上传失败");
    }
}
