/*
 * Exercises the CRUD endpoints end to end, starting each test from empty tables. It checks the
 * answers to add, page, edit and delete, the paging arithmetic, the validation messages, the round
 * trip of comma-joined identity applyIds, and identity name uniqueness on both insert and update.
 */
package com.template;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class CrudEndpointsTest extends ApiTest {

    @BeforeEach
    void clean() {
        // Every table the tests write to is emptied first, so totals such as 1 and 0 below count
        // only the rows made by the current test.
        clear("smart_department", "smart_identity", "smart_meter", "smart_meter_detail", "smart_warning",
                "smart_visitor", "smart_school", "smart_freeze_record");
    }

    /**
     * Each row gives the URL segment, the entity name used to build the insert, queryPage,
     * update…ById and delete…ById paths, an insert body, one field to edit and its new value.
     */
    @ParameterizedTest
    @CsvSource(delimiter = '|', value = {
            "smartDepartment|SmartDepartment|{\"name\":\"教务处\"}|name|总务处",
            "smartMeter|SmartMeter|{\"name\":\"1号水表\",\"type\":1}|name|2号电表",
            "smartMeterDetail|SmartMeterDetail|{\"meterId\":1,\"consumption\":12.5,\"recordTime\":\"2026-12-01 08:00:00\"}|recordTime|2026-12-02 08:00:00",
            "smartWarning|SmartWarning|{\"type\":1,\"content\":\"烟雾\"}|content|火警",
            "smartVisitor|SmartVisitor|{\"userName\":\"王五\",\"visitorTime\":\"2027-01-01 10:00:00\"}|userName|赵六",
            "smartSchool|SmartSchool|{\"name\":\"第一中学\",\"address\":\"中山路1号\"}|address|中山路2号",
            "smartFreezeRecord|SmartFreezeRecord|{\"userId\":1,\"type\":1,\"deadline\":\"2030-01-01 00:00:00\"}|reason|违规"})
    void addEditPageAndDelete(String base, String entity, String body, String field, String newValue) throws Exception {
        // For example, base smartMeter with entity SmartMeter gives
        // /api/smartMeter/insertSmartMeter and /api/smartMeter/queryPageSmartMeter.
        String api = "/api/" + base + "/";
        assertEquals("添加成功", ok(post(api + "insert" + entity, body)).asText());

        // The row as read back, with its generated id, becomes the update body after one field is
        // changed, so every other column is sent back unchanged.
        ObjectNode row = (ObjectNode) ok(get(api + "queryPage" + entity + "?pageNum=1&pageSize=10")).get("list").get(0);
        row.put(field, newValue);
        assertEquals("修改成功", ok(post(api + "update" + entity + "ById", row)).asText());

        JsonNode page = ok(get(api + "queryPage" + entity + "?pageNum=1&pageSize=10"));
        // The total must still be 1, which shows the update changed the row rather than adding a
        // new one.
        assertEquals(1, page.get("total").asInt());
        assertEquals(newValue, page.get("list").get(0).get(field).asText());

        String delete = api + "delete" + entity + "ById?id=" + row.get("id").asInt();
        assertEquals("删除成功", ok(get(delete)).asText());
        assertEquals(0, ok(get(api + "queryPage" + entity + "?pageNum=1&pageSize=10")).get("total").asInt());
        // A second delete of the same id must fail with the not-found message, so the endpoint
        // must treat a delete that removes no row as a failure.
        fails(get(delete), "当前数据不存在，删除失败！");
    }

    @Test
    void pagesLimitRowsAndCountAll() throws Exception {
        for (String name : List.of("一部", "二部", "三部")) {
            ok(post("/api/smartDepartment/insertSmartDepartment", Map.of("name", name)));
        }
        // Three departments read as page 2 of size 2 give a total of 3 and a page holding only the
        // third department inserted. This relies on rows coming back in insertion order.
        JsonNode page = ok(get("/api/smartDepartment/queryPageSmartDepartment?pageNum=2&pageSize=2"));
        assertEquals(3, page.get("total").asInt());
        assertEquals(1, page.get("list").size());
        assertEquals("三部", page.get("list").get(0).get("name").asText());
    }

    @Test
    void writesAreValidated() throws Exception {
        // The raw {} checks that a missing name is rejected on insert. The other two calls check a
        // blank-only name on update and a missing applyIds list, each by its exact message.
        fails(post("/api/smartDepartment/insertSmartDepartment", "{}"), "部门名称不能为空");
        fails(post("/api/smartMeter/updateSmartMeterById", Map.of("id", 1, "name", " ")), "水电表名称不能为空");
        fails(post("/api/smartIdentity/insertSmartIdentity", Map.of("name", "教师")), "应用id不能为空");
    }

    @Test
    void identityApplyIdsRoundTrip() throws Exception {
        ok(post("/api/smartIdentity/insertSmartIdentity", Map.of("name", "教师", "applyIds", List.of(1, 3, 7))));
        JsonNode row = ok(get("/api/smartIdentity/queryPageSmartIdentity?pageNum=1&pageSize=10")).get("list").get(0);
        // The list [1, 3, 7] is stored as the applyId string 1,3,7 and read back as an applyIds
        // list of strings, so the numbers come back quoted.
        assertEquals("1,3,7", row.get("applyId").asText());
        assertEquals("[\"1\",\"3\",\"7\"]", row.get("applyIds").toString());

        int id = row.get("id").asInt();
        // The update replaces the whole list rather than adding to it, which leaves only 2.
        ok(post("/api/smartIdentity/updateSmartIdentityById", Map.of("id", id, "name", "教师", "applyIds", List.of(2))));
        row = ok(get("/api/smartIdentity/queryPageSmartIdentity?pageNum=1&pageSize=10")).get("list").get(0);
        assertEquals("[\"2\"]", row.get("applyIds").toString());
        assertEquals("删除成功", ok(get("/api/smartIdentity/deleteSmartIdentityById?id=" + id)).asText());
    }

    @Test
    void identityNamesStayUnique() throws Exception {
        ok(post("/api/smartIdentity/insertSmartIdentity", Map.of("name", "教师", "applyIds", List.of(1))));
        ok(post("/api/smartIdentity/insertSmartIdentity", Map.of("name", "学生", "applyIds", List.of(2))));
        fails(post("/api/smartIdentity/insertSmartIdentity", Map.of("name", "教师", "applyIds", List.of(3))), "该身份已存在");

        int studentId = jdbc.queryForObject("SELECT id FROM smart_identity WHERE name = '学生'", Integer.class);
        // Renaming another identity to a name already in use fails just as inserting it does. An
        // id 100 past an existing one is taken to be absent, which gives the invalid-data message.
        fails(post("/api/smartIdentity/updateSmartIdentityById", Map.of("id", studentId, "name", "教师")), "该身份已存在");
        fails(post("/api/smartIdentity/updateSmartIdentityById", Map.of("id", studentId + 100, "name", "家长")), "身份数据无效，修改失败");
    }
}
