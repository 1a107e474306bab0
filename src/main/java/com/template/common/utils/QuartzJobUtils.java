/*
 * Wraps a Quartz Scheduler so each SmartDataTask maps to one SmartDataTaskJob and one cron
 * trigger, both keyed by the task name in the default group. The job carries only the task id, so
 * each firing reloads the task row. Every operation on an existing job goes through onExistingJob,
 * which checks existence, runs the action and turns success or any exception into a code/msg map,
 * "0" meaning success; the CommonResult variants convert that map with toResult. No state is kept
 * here: the Scheduler passed in holds it all.
 */
package com.template.common.utils;

import com.template.model.pojo.SmartDataTask;
import com.template.model.result.CommonResult;

import java.util.Map;

import org.quartz.CronScheduleBuilder;
import org.quartz.CronTrigger;
import org.quartz.JobBuilder;
import org.quartz.JobDetail;
import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.Trigger;
import org.quartz.TriggerBuilder;
import org.quartz.TriggerKey;

/**
 * 定时任务工具：任务与其 cron 触发器均以任务名称为 key
 */
public class QuartzJobUtils {

    /**
     * 对已存在的任务执行的操作
     */
    private interface JobAction {
        void run(JobKey jobKey) throws SchedulerException;
    }

    /**
     * 创建任务，code "0" 为成功，"1" 为失败
     */
    public static Map<String, Object> createScheduleJob(Scheduler scheduler, SmartDataTask smartDataTask) {
        try {
            // Only the task id goes into the job data; the SQL and data source are read when the
            // job fires, so edits to those columns need no rescheduling.
            JobDetail jobDetail = JobBuilder.newJob(SmartDataTaskJob.class)
                    .withIdentity(smartDataTask.getTkName())
                    .usingJobData(SmartDataTaskJob.TASK_ID, smartDataTask.getTkId())
                    .build();
            // scheduleJob fails if a job or trigger with this name already exists, and a bad cron
            // expression fails inside buildTrigger; both come back as code "1" with the exception
            // message.
            scheduler.scheduleJob(jobDetail, buildTrigger(smartDataTask));
            return CommonUtil.getReturnMap("0", "定时任务创建成功！");
        } catch (Exception e) {
            return CommonUtil.getReturnMap("1", "定时任务创建失败：" + e.getMessage());
        }
    }

    /**
     * 删除任务，code "0" 为成功，"1" 为失败
     */
    public static Map<String, Object> deleteScheduleJob(Scheduler scheduler, String name) {
        return onExistingJob(scheduler, name, "删除", scheduler::deleteJob);
    }

    public static CommonResult pauseScheduleJob(Scheduler scheduler, String name) {
        return toResult(onExistingJob(scheduler, name, "暂停", scheduler::pauseJob));
    }

    public static CommonResult resumeScheduleJob(Scheduler scheduler, String name) {
        return toResult(onExistingJob(scheduler, name, "恢复", scheduler::resumeJob));
    }

    public static CommonResult runOnce(Scheduler scheduler, String name) {
        // triggerJob fires the job once right away and leaves its cron trigger unchanged.
        return toResult(onExistingJob(scheduler, name, "运行", scheduler::triggerJob));
    }

    /**
     * 按任务当前的 cron 重新调度已存在的任务；任务执行时按任务id读取最新数据
     */
    public static CommonResult updateScheduleJob(Scheduler scheduler, SmartDataTask smartDataTask) {
        // The new trigger reuses the task name as its key and replaces the old one; if the task
        // name changed, renameScheduleJob must run first, or the lookup under the new name reports
        // the job missing.
        return toResult(onExistingJob(scheduler, smartDataTask.getTkName(), "修改",
                jobKey -> scheduler.rescheduleJob(TriggerKey.triggerKey(jobKey.getName()), buildTrigger(smartDataTask))));
    }

    /**
     * 任务改名后把旧名称下的任务移到新名称下，cron 与暂停状态不变
     */
    public static Map<String, Object> renameScheduleJob(Scheduler scheduler, String oldName, String newName) {
        return onExistingJob(scheduler, oldName, "改名", jobKey -> {
            TriggerKey oldTrigger = TriggerKey.triggerKey(oldName);
            // Pause state lives on the trigger, so it is read before deleting the job removes that
            // trigger.
            boolean paused = scheduler.getTriggerState(oldTrigger) == Trigger.TriggerState.PAUSED;
            // Rebuilds the stored job, task id data included, under the new name; the trigger is
            // copied the same way so its cron schedule carries over.
            JobDetail jobDetail = scheduler.getJobDetail(jobKey).getJobBuilder().withIdentity(newName).build();
            Trigger trigger = scheduler.getTrigger(oldTrigger).getTriggerBuilder().withIdentity(newName).forJob(jobDetail).build();
            // Deleting the old job also removes its trigger, freeing the old keys before the
            // renamed copies are stored.
            scheduler.deleteJob(jobKey);
            scheduler.scheduleJob(jobDetail, trigger);
            // A newly scheduled trigger starts unpaused, so a job that was paused is paused again
            // explicitly.
            if (paused) {
                scheduler.pauseJob(jobDetail.getKey());
            }
        });
    }

    /**
     * The trigger key equals the task name, which updateScheduleJob and renameScheduleJob rely on
     * when they look the trigger up by name.
     */
    private static CronTrigger buildTrigger(SmartDataTask smartDataTask) {
        return TriggerBuilder.newTrigger()
                .withIdentity(smartDataTask.getTkName())
                .withSchedule(CronScheduleBuilder.cronSchedule(smartDataTask.getTkCron()))
                .build();
    }

    private static Map<String, Object> onExistingJob(Scheduler scheduler, String name, String operation, JobAction action) {
        JobKey jobKey = JobKey.jobKey(name);
        try {
            // A missing job is reported as code "1" without running the action.
            if (!scheduler.checkExists(jobKey)) {
                return CommonUtil.getReturnMap("1", "定时任务【" + name + "】不存在！");
            }
            action.run(jobKey);
            return CommonUtil.getReturnMap("0", "定时任务" + operation + "成功！");
        } catch (Exception e) {
            return CommonUtil.getReturnMap("1", "定时任务" + operation + "失败：" + e.getMessage());
        }
    }

    private static CommonResult toResult(Map<String, Object> result) {
        // Code "0" becomes ok with the message as data; anything else becomes fail with the
        // message, e.g. a missing job name.
        return "0".equals(result.get("code")) ? CommonResult.ok(result.get("msg")) : CommonResult.fail((String) result.get("msg"));
    }
}
