/*
 * Uploads two files in one multipart request under the shared part name files and expects back a
 * comma-separated list of their URLs, in upload order and each with its original extension. It
 * fetches each URL over plain HTTP to compare bytes, then deletes one file and checks that only it
 * is gone.
 */
package com.template;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * Runs against the COS stand-in that scripts/prepare.sh starts (stubs/CosStub.java).
 */
class UploadTest extends ApiTest {

    private static final byte[] NOTICE = "开学通知".getBytes(StandardCharsets.UTF_8);
    /**
     * Binary bytes, zeros included, so the round trip is checked for more than text.
     */
    private static final byte[] PHOTO = {(byte) 0x89, 'P', 'N', 'G', 0, 1, 2};

    /**
     * Returns the response whatever its status, so a missing object shows up as a 404 rather than
     * an exception.
     */
    private HttpResponse<byte[]> fetch(String url) throws Exception {
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(url)).build(), HttpResponse.BodyHandlers.ofByteArray());
    }

    @Test
    void uploadsStoreEachFileAndDeleteRemovesIt() throws Exception {
        String[] urls = ok(call(MockMvcRequestBuilders.multipart("/api/upload/toCos")
                .file(new MockMultipartFile("files", "notice.txt", "text/plain", NOTICE))
                .file(new MockMultipartFile("files", "photo.png", "image/png", PHOTO)))).asText().split(",");
        assertEquals(2, urls.length);
        assertTrue(urls[0].endsWith(".txt") && urls[1].endsWith(".png"), String.join(",", urls));
        assertArrayEquals(NOTICE, fetch(urls[0]).body());
        assertArrayEquals(PHOTO, fetch(urls[1]).body());

        // The storage key is everything after the last slash of the URL.
        String key = urls[0].substring(urls[0].lastIndexOf('/') + 1);
        assertEquals("删除成功", ok(get("/api/upload/deleteFile?fileName=" + key)).asText());
        assertEquals(404, fetch(urls[0]).statusCode());
        assertEquals(200, fetch(urls[1]).statusCode());
    }
}
