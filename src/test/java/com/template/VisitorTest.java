/*
 * Tests of the visitor-appointment endpoints, each starting from an empty visitor table and a
 * freshly inserted user 张三 as the parent. Parents book one row per student, other visitors book
 * one row that names a respondent, and examineRecord sets a row's statu. As the assertions show,
 * records(userId, type) pages a user's appointments: type 1 lists those the user booked, and type
 * 2 lists those where the user is the respondent.
 */
package com.template;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class VisitorTest extends ApiTest {

    private static final String API = "/api/smartVisitor/";

    private int parent;

    @BeforeEach
    void clean() {
        clear("smart_visitor");
        parent = insertUser("张三");
    }

    private JsonNode records(int userId, int type) throws Exception {
        return ok(get(API + "appointmentPageRecord?pageNum=1&pageSize=10&userId=" + userId + "&type=" + type));
    }

    @Test
    void parentBooksTwoStudentsInOneCall() throws Exception {
        // Student ids are offsets from the parent's id, so respondent - parent - 1000 gives back 1
        // or 2. With parent 7 the students are 1008 and 1009, and 1008 - 7 - 1000 = 1 is the first
        // student's departmentId.
        List<Map<String, Integer>> students = List.of(Map.of("id", parent + 1001, "departmentId", 1), Map.of("id", parent + 1002, "departmentId", 2));
        assertEquals("预约成功，等待审批通过", ok(post(API + "parentsAppointment", Map.of("userId", parent, "students", students,
                "peerNum", 2, "carNum", "粤A12345", "visitReason", "家长会", "visitorTime", "2027-01-01 10:00:00"))).asText());

        // One call yields one row per student, each with statu 0 and visitorType 1, and each with
        // the parent's name, phone and id number copied in.
        JsonNode rows = ok(get(API + "queryPageSmartVisitor?pageNum=1&pageSize=10")).get("list");
        assertEquals(2, rows.size());
        for (JsonNode row : rows) {
            assertEquals(0, row.get("statu").asInt());
            assertEquals(1, row.get("visitorType").asInt());
            assertEquals("张三", row.get("userName").asText());
            assertEquals("13800000000", row.get("userPhone").asText());
            assertEquals("110101199001011234", row.get("userNumber").asText());
            assertEquals("2027-01-01 10:00:00", row.get("visitorTime").asText());
            assertEquals(row.get("respondent").asInt() - parent - 1000, row.get("departmentId").asInt());
        }
        assertEquals(2, records(parent, 1).get("total").asInt());
        // Seen from the second student, exactly one appointment names them, and the parent booked
        // it.
        JsonNode student = records(parent + 1002, 2);
        assertEquals(1, student.get("total").asInt());
        assertEquals(parent, student.get("list").get(0).get("userId").asInt());
        assertEquals(0, records(parent, 2).get("total").asInt());
    }

    @Test
    void otherVisitorBooksOne() throws Exception {
        ok(post(API + "otherAppointment", Map.of("userId", parent, "visitorTime", "2027-01-01 10:00:00",
                "respondentName", "李老师", "respondentPhone", "13900000000")));
        JsonNode row = records(parent, 1).get("list").get(0);
        // Other visitors' rows carry visitorType 2 and the respondent's name.
        assertEquals(2, row.get("visitorType").asInt());
        assertEquals("李老师", row.get("respondentName").asText());
        assertEquals("张三", row.get("userName").asText());
    }

    @Test
    void appointmentsNeedStudentsAndAKnownUser() throws Exception {
        String time = "2027-01-01 10:00:00";
        fails(post(API + "parentsAppointment", Map.of("userId", parent, "students", List.of(), "visitorTime", time)), "请选择受访学生");
        // Here the students list is not empty, so the refusal comes from the unknown user;
        // otherAppointment checks the user in the same way.
        fails(post(API + "parentsAppointment", Map.of("userId", parent + 1000, "students", List.of(Map.of("id", 11)), "visitorTime", time)), "当前用户信息不合法，无法进行预约！");
        fails(post(API + "otherAppointment", Map.of("userId", parent + 1000, "visitorTime", "2027-01-01 10:00:00")), "当前用户信息不合法，无法进行预约！");
        fails(post(API + "otherAppointment", Map.of("visitorTime", "2027-01-01 10:00:00")), "用户id不能为空");
        // Other visitors must give both userId and visitorTime.
        fails(post(API + "otherAppointment", Map.of("userId", parent)), "来访时间不能为空");
    }

    @Test
    void examineAgreesOrRefuses() throws Exception {
        Map<String, Object> visit = Map.of("userId", parent, "visitorTime", "2027-01-01 10:00:00");
        ok(post(API + "otherAppointment", visit));
        ok(post(API + "otherAppointment", visit));
        List<Integer> ids = jdbc.queryForList("SELECT id FROM smart_visitor ORDER BY id", Integer.class);

        // Type 1 sets statu to 1 and type 2 sets it to 2; an id past the last row is refused as an
        // expired record.
        assertEquals("审核成功", ok(get(API + "examineRecord?id=" + ids.get(0) + "&type=1")).asText());
        assertEquals("审核成功", ok(get(API + "examineRecord?id=" + ids.get(1) + "&type=2")).asText());
        assertEquals(List.of(1, 2), jdbc.queryForList("SELECT statu FROM smart_visitor ORDER BY id", Integer.class));
        fails(get(API + "examineRecord?id=" + (ids.get(1) + 1) + "&type=1"), "访客记录已失效，审核失败！");
    }
}
