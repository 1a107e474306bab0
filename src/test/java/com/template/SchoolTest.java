/*
 * Tests of the school endpoints. querySmartSchool fails on an empty table and otherwise answers
 * one school, here the one with the lowest id, as JSON holding exactly id, name and address.
 */
package com.template;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SchoolTest extends ApiTest {

    private static final String API = "/api/smartSchool/";

    @BeforeEach
    void clean() {
        clear("smart_school");
    }

    @Test
    void querySmartSchoolAnswersTheFirstSchool() throws Exception {
        fails(get(API + "querySmartSchool"), "学校基本信息不存在");
        ok(post(API + "insertSmartSchool", Map.of("name", "第一中学", "address", "中山路1号")));
        ok(post(API + "insertSmartSchool", Map.of("name", "第二中学")));
        int id = jdbc.queryForObject("SELECT MIN(id) FROM smart_school", Integer.class);

        ok(post(API + "updateSmartSchoolById", Map.of("id", id, "name", "实验中学", "address", "中山路2号")));
        // The expected text fixes the field order and leaves no room for extra fields or for the
        // second school.
        assertEquals("{\"id\":" + id + ",\"name\":\"实验中学\",\"address\":\"中山路2号\"}", ok(get(API + "querySmartSchool")).toString());
    }

    @Test
    void writesNeedANameAndAKnownId() throws Exception {
        fails(post(API + "insertSmartSchool", Map.of("address", "中山路1号")), "学校名称不能为空");
        fails(post(API + "updateSmartSchoolById", Map.of("name", "实验中学")), "学校id不能为空");
        fails(post(API + "updateSmartSchoolById", Map.of("id", 1, "name", "实验中学")), "修改失败");
    }
}
