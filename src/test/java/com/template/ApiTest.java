/*
 * Base class for endpoint tests. Its helpers post JSON or send a GET through MockMvc, require HTTP
 * 200 and parse the body into a JsonNode. ok and fails then check the CommonResult code and
 * message. JdbcTemplate lets subclasses wipe tables and seed users directly, without going through
 * the endpoints.
 */
package com.template;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.nio.charset.StandardCharsets;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.RequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * Calls the endpoints through MockMvc against the real context and MariaDB.
 */
@SpringBootTest
@AutoConfigureMockMvc
public abstract class ApiTest {

    @Autowired
    protected MockMvc mvc;

    @Autowired
    protected JdbcTemplate jdbc;

    @Autowired
    protected ObjectMapper json;

    protected JsonNode post(String path, Object body) throws Exception {
        // A String body is sent as it is, so tests can post raw JSON such as {}. Any other body is
        // serialized by the context's ObjectMapper.
        String content = body instanceof String ? (String) body : json.writeValueAsString(body);
        return call(MockMvcRequestBuilders.post(path).contentType(MediaType.APPLICATION_JSON).content(content));
    }

    protected JsonNode get(String path) throws Exception {
        return call(MockMvcRequestBuilders.get(path));
    }

    protected JsonNode call(RequestBuilder request) throws Exception {
        // Every call must answer HTTP 200, so a failure can only be seen in the code field. The
        // body is read as UTF-8 so that non-ASCII messages compare exactly.
        String body = mvc.perform(request).andExpect(status().isOk()).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        return json.readTree(body);
    }

    /** Asserts a successful answer and returns its data. */
    protected JsonNode ok(JsonNode result) {
        // path returns a missing node rather than null, so a body without a code fails the
        // assertion and shows the whole body, instead of throwing.
        assertEquals("200", result.path("code").asText(), result.toString());
        return result.get("data");
    }

    protected void fails(JsonNode result, String msg) {
        assertEquals("500", result.path("code").asText(), result.toString());
        assertEquals(msg, result.path("msg").asText());
    }

    protected void clear(String... tables) {
        for (String table : tables) {
            // DELETE keeps the auto-increment counters, so generated ids keep growing across tests
            // and are never reset to 1.
            jdbc.update("DELETE FROM " + table);
        }
    }

    protected int insertUser(String name) {
        jdbc.update("INSERT INTO smart_user (name, phone, id_card) VALUES (?, '13800000000', '110101199001011234')", name);
        // Reads back the largest id as the new user's id, which holds only while nothing else
        // inserts into smart_user at the same time.
        return jdbc.queryForObject("SELECT MAX(id) FROM smart_user", Integer.class);
    }
}
