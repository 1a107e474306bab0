/*
 * Integration tests that drive the data-source and data-task endpoints and check the outcome
 * directly in the database and in the Quartz scheduler. Each test starts from emptied source and
 * task tables and an empty task_probe table that every task's SQL writes into, so a row there
 * proves a run. Sources point at the application's own database, so connection checks are real,
 * and jobs and triggers are looked up by task name.
 */
package com.template;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.quartz.CronTrigger;
import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.quartz.Trigger;
import org.quartz.TriggerKey;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;

class DataTaskTest extends ApiTest {

    private static final String TASK_API = "/api/smartDataTask/";

    @Autowired
    private Scheduler scheduler;

    /**
     * The registered source uses the application's own database credentials, so the connection
     * check with this password succeeds and one with any other password is refused.
     */
    @Value("${spring.datasource.url}")
    private String url;

    @Value("${spring.datasource.username}")
    private String user;

    @Value("${spring.datasource.password}")
    private String password;

    @BeforeEach
    void clean() {
        clear("smart_data_source", "smart_data_task");
        // Creating the probe table on demand and emptying it means a row in it can only come from
        // a task run in the current test.
        jdbc.execute("CREATE TABLE IF NOT EXISTS task_probe (note VARCHAR(20))");
        clear("task_probe");
    }

    /**
     * Copied into a HashMap because callers add dsId or change fields, which the immutable Map.of
     * result would reject.
     */
    private Map<String, Object> dataSource(String password) {
        Map<String, Object> source = new HashMap<>(Map.of("dsClsId", 1, "dsName", "本地库", "dsUrl", url, "dsUser", user, "dsDescrition", "测试"));
        source.put("dsPassword", password);
        return source;
    }

    private int addDataSource() throws Exception {
        assertEquals("数据源添加成功！", ok(post("/api/smartDataSource/insertSmartDataSource", dataSource(password))).asText());
        // The highest ds_id is the row just added, as long as ids grow with each insert.
        return jdbc.queryForObject("SELECT MAX(ds_id) FROM smart_data_source", Integer.class);
    }

    private Map<String, Object> task(int dsId, String name, String cron) {
        // tkActivation 0 stores the task without a scheduled job; its SQL inserts one 'ran' row
        // into task_probe.
        return Map.of("tkDsId", dsId, "tkName", name, "tkCron", cron, "tkSql", "INSERT INTO task_probe (note) VALUES ('ran')",
                "tkActivation", 0, "tkDescrition", "写入探针");
    }

    @Test
    void dataSourcesAreTestedAndRegistered() throws Exception {
        assertEquals("连接成功！", ok(post("/api/smartDataSource/vcoSmartDataSource", dataSource(password))).asText());
        JsonNode refused = post("/api/smartDataSource/vcoSmartDataSource", dataSource("wrong"));
        assertEquals("500", refused.get("code").asText());
        assertTrue(refused.get("msg").asText().startsWith("连接失败：") && refused.get("msg").asText().contains("Access denied"), refused.toString());

        int id = addDataSource();
        fails(post("/api/smartDataSource/insertSmartDataSource", dataSource(password)), "有重复记录！");
        fails(post("/api/smartDataSource/insertSmartDataSource", Map.of("dsName", "无类型")), "【数据源类型id】不能为空！");
        // The name filter matches part of a name: 本地 finds 本地库, while 远程 finds nothing.
        JsonNode page = ok(get("/api/smartDataSource/queryPageSmartDataSource?pageNum=1&pageSize=10&dsName=本地"));
        assertEquals(1, page.get("total").asInt());
        assertEquals(1, page.get("list").get(0).get("dsStatus").asInt());
        assertEquals(0, ok(get("/api/smartDataSource/queryPageSmartDataSource?pageNum=1&pageSize=10&dsName=远程")).get("total").asInt());

        Map<String, Object> edit = dataSource(password);
        edit.put("dsId", id);
        // With the URL changed, the stored source no longer equals a fresh dataSource(password),
        // so the identical insert right after is accepted, unlike the earlier duplicate.
        edit.put("dsUrl", url + "?connectTimeout=5000");
        ok(post("/api/smartDataSource/updateSmartDataSourceById", edit));
        ok(post("/api/smartDataSource/insertSmartDataSource", dataSource(password)));
        // Setting the URL back makes both rows equal, yet this update is still expected to pass.
        edit.put("dsUrl", url);
        ok(post("/api/smartDataSource/updateSmartDataSourceById", edit));
        edit.put("dsName", "本地主库");
        assertEquals("数据源修改成功！", ok(post("/api/smartDataSource/updateSmartDataSourceById", edit)).asText());
        assertEquals("删除成功", ok(get("/api/smartDataSource/deleteSmartDataSourceById?id=" + id)).asText());
        fails(get("/api/smartDataSource/deleteSmartDataSourceById?id=" + id), "当前数据不存在，删除失败！");
    }

    @Test
    void tasksAreAddedListedAndEdited() throws Exception {
        int dsId = addDataSource();
        assertEquals("任务添加成功！", ok(post(TASK_API + "insertSmartDataTask", task(dsId, "夜间同步", "0 0 3 * * ?"))).asText());
        ok(post(TASK_API + "insertSmartDataTask", task(dsId, "日间同步", "0 0 12 * * ?")));
        fails(post(TASK_API + "insertSmartDataTask", task(dsId, "夜间同步", "0 0 4 * * ?")), "任务名有重名！");
        fails(post(TASK_API + "insertSmartDataTask", task(dsId, "坏表达式", "every day")), "【定时表达式】不正确！");

        JsonNode page = ok(get(TASK_API + "queryPageSmartDataTask?pageNum=1&pageSize=10&tkName=夜间"));
        assertEquals(1, page.get("total").asInt());
        Map<String, Object> edit = new HashMap<>(task(dsId, "夜间同步", "0 30 3 * * ?"));
        edit.put("tkId", page.get("list").get(0).get("tkId").asInt());
        assertEquals("任务修改成功！", ok(post(TASK_API + "updateSmartDataTaskById", edit)).asText());
        // Resubmitting the same values is refused as unchanged, and taking the other task's name
        // is refused as a duplicate.
        fails(post(TASK_API + "updateSmartDataTaskById", edit), "数据未修改，请修改后再提交！");
        edit.put("tkName", "日间同步");
        fails(post(TASK_API + "updateSmartDataTaskById", edit), "任务名有重名！");
    }

    @Test
    void jobsRunPauseResumeUpdateAndDelete() throws Exception {
        int dsId = addDataSource();
        ok(post(TASK_API + "insertSmartDataTask", task(dsId, "探针任务", "0 0 3 * * ?")));
        Map<String, String> job = Map.of("tkName", "探针任务");
        // The task is stored inactive, so no job exists yet that could be run once.
        fails(post(TASK_API + "runOnceJob", job), "定时任务【探针任务】不存在！");
        fails(post(TASK_API + "createJob", Map.of("tkName", "无此任务")), "【无此任务】没有找到！");

        ok(post(TASK_API + "createJob", job));
        assertEquals(1, jdbc.queryForObject("SELECT tk_activation FROM smart_data_task", Integer.class));
        assertEquals("500", post(TASK_API + "createJob", job).get("code").asText());

        ok(post(TASK_API + "runOnceJob", job));
        // The job runs on a scheduler thread, so this polls up to 50 times at 100 ms, about 5
        // seconds, for the probe row.
        for (int i = 0; i < 50 && jdbc.queryForObject("SELECT COUNT(*) FROM task_probe", Integer.class) == 0; i++) {
            Thread.sleep(100);
        }
        assertEquals("ran", jdbc.queryForObject("SELECT note FROM task_probe", String.class));

        TriggerKey trigger = TriggerKey.triggerKey("探针任务");
        ok(post(TASK_API + "pauseJob", job));
        assertEquals(Trigger.TriggerState.PAUSED, scheduler.getTriggerState(trigger));
        // Renaming an active task while it is paused is expected to drop the old job and leave the
        // new name's trigger paused.
        Map<String, Object> rename = new HashMap<>(task(dsId, "探针改名", "0 0 3 * * ?"));
        rename.put("tkId", jdbc.queryForObject("SELECT tk_id FROM smart_data_task", Integer.class));
        rename.put("tkActivation", 1);
        ok(post(TASK_API + "updateSmartDataTaskById", rename));
        assertFalse(scheduler.checkExists(JobKey.jobKey("探针任务")));
        assertEquals(Trigger.TriggerState.PAUSED, scheduler.getTriggerState(TriggerKey.triggerKey("探针改名")));
        // Renaming back restores the job and trigger keys that the rest of the test uses.
        rename.put("tkName", "探针任务");
        ok(post(TASK_API + "updateSmartDataTaskById", rename));
        ok(post(TASK_API + "resumeJob", job));
        assertEquals(Trigger.TriggerState.NORMAL, scheduler.getTriggerState(trigger));

        // The cron changes in the table behind the API, and updateJob is expected to reschedule
        // from the stored value.
        jdbc.update("UPDATE smart_data_task SET tk_cron = '0 15 5 * * ?'");
        ok(post(TASK_API + "updateJob", job));
        assertEquals("0 15 5 * * ?", ((CronTrigger) scheduler.getTrigger(trigger)).getCronExpression());

        // Deleting also resets tk_activation to 0, after which pausing is refused because the job
        // no longer exists.
        ok(post(TASK_API + "deleteJob", job));
        assertFalse(scheduler.checkExists(JobKey.jobKey("探针任务")));
        assertEquals(0, jdbc.queryForObject("SELECT tk_activation FROM smart_data_task", Integer.class));
        fails(post(TASK_API + "pauseJob", job), "定时任务【探针任务】不存在！");
    }
}
