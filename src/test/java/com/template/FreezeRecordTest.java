/*
 * Tests of the freeze-record endpoints, each starting from an empty record table and a freshly
 * inserted user 李四. Type 1 freezes until a given deadline. Type 2 is stored with the fixed
 * deadline 9999-12-30 23:59:59 whatever deadline is sent, and deadline(type) reads that stored
 * value back formatted by MySQL.
 */
package com.template;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class FreezeRecordTest extends ApiTest {

    private static final String API = "/api/smartFreezeRecord/";

    private int user;

    @BeforeEach
    void clean() {
        clear("smart_freeze_record");
        user = insertUser("李四");
    }

    private String deadline(int type) {
        // queryForObject throws unless exactly one row matches, so each type may appear only once
        // when this is called.
        return jdbc.queryForObject("SELECT DATE_FORMAT(deadline, '%Y-%m-%d %H:%i:%s') FROM smart_freeze_record WHERE type = ?", String.class, type);
    }

    @Test
    void insertStoresTheDeadlineOrAPermanentOne() throws Exception {
        ok(post(API + "insertSmartFreezeRecord", Map.of("userId", user, "type", 1, "deadline", "2030-05-01 08:30:00", "reason", "逾期")));
        ok(post(API + "insertSmartFreezeRecord", Map.of("userId", user, "type", 2, "deadline", "2030-05-01 08:30:00")));
        assertEquals("2030-05-01 08:30:00", deadline(1));
        assertEquals("9999-12-30 23:59:59", deadline(2));

        // Type 1 needs a deadline, and every freeze needs a userId.
        fails(post(API + "insertSmartFreezeRecord", Map.of("userId", user, "type", 1)), "指定时间冻结方式下，截止时间不能为空");
        fails(post(API + "insertSmartFreezeRecord", Map.of("type", 1)), "用户id不能为空");
    }

    @Test
    void manualFreezingRefusesASecondFreeze() throws Exception {
        Map<String, Object> freeze = Map.of("userId", user, "type", 1, "deadline", "2030-01-01 00:00:00");
        assertEquals("冻结成功", ok(post(API + "manualFreezing", freeze)).asText());
        fails(post(API + "manualFreezing", freeze), "该用户已存在冻结记录，请勿重复操作");
        // An id with no user and no deadline is refused on the missing deadline.
        fails(post(API + "manualFreezing", Map.of("userId", user + 1000, "type", 1)), "冻结截止时间不能为空");

        assertEquals("冻结成功", ok(post(API + "manualFreezing", Map.of("userId", insertUser("张三"), "type", 2, "reason", "黑名单"))).asText());
        assertEquals("9999-12-30 23:59:59", deadline(2));
        // The first row of the page is expected to be 张三's, the later of the two freezes.
        JsonNode row = ok(get(API + "queryPageFreezeRecord?pageNum=1&pageSize=10")).get("list").get(0);
        assertEquals("张三", row.get("userName").asText());
        assertEquals("黑名单", row.get("reason").asText());
    }

    @Test
    void frozenListHoldsRecordsInForce() throws Exception {
        // The expired record is written straight to the table with a deadline one day back. The
        // manual freeze still succeeds, and the list shows only the record still in force.
        jdbc.update("INSERT INTO smart_freeze_record (user_id, type, reason, deadline) VALUES (?, 1, '已过期', NOW() - INTERVAL 1 DAY)", user);
        ok(post(API + "manualFreezing", Map.of("userId", user, "type", 1, "deadline", "2030-01-01 00:00:00", "reason", "违规")));

        JsonNode page = ok(get(API + "queryPageFreezeRecord?pageNum=1&pageSize=10"));
        assertEquals(1, page.get("total").asInt());
        JsonNode row = page.get("list").get(0);
        assertEquals("李四", row.get("userName").asText());
        assertEquals("违规", row.get("reason").asText());
        assertEquals("2030-01-01 00:00:00", row.get("deadline").asText());
    }

    @Test
    void thawDeletesTheRecord() throws Exception {
        ok(post(API + "manualFreezing", Map.of("userId", user, "type", 1, "deadline", "2030-01-01 00:00:00")));
        int id = jdbc.queryForObject("SELECT id FROM smart_freeze_record", Integer.class);
        assertEquals("解冻成功", ok(get(API + "thawFreezing?id=" + id)).asText());
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM smart_freeze_record", Integer.class));
        // The row is gone after thawing, so a second thaw of that id fails.
        fails(get(API + "thawFreezing?id=" + id), "解冻失败");
    }
}
