/*
 * Keeps scheduled data tasks in a table and drives the matching Quartz jobs through
 * QuartzJobUtils, with each job addressed by its task name. Insert and update check every field,
 * confirm that the data source exists and reject duplicates before writing. Each job operation
 * first finds the stored task by name through TaskNameValidator and then acts on the scheduler
 * with the stored row's values. Creating a job writes the activation flag as 1 and deleting one
 * writes 0. Plain CRUD methods return maps with "code" and "msg" keys, while job methods return
 * CommonResult.
 */
package com.template.services.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.template.common.utils.CommonUtil;
import com.template.common.utils.QuartzJobUtils;
import com.template.mapper.SmartDataSourceMapper;
import com.template.mapper.SmartDataTaskMapper;
import com.template.model.pojo.SmartDataSource;
import com.template.model.pojo.SmartDataTask;
import com.template.model.result.CommonResult;
import com.template.model.result.PageUtils;
import com.template.services.SmartDataTaskService;

import java.util.List;
import java.util.Map;

import org.quartz.CronExpression;
import org.quartz.Scheduler;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class SmartDataTaskServiceImpl extends ServiceImpl<SmartDataTaskMapper, SmartDataTask> implements SmartDataTaskService {

    @Autowired
    private SmartDataTaskMapper smartDataTaskMapper;
    /**
     * Used only to confirm that a task's data source id points to an existing row.
     */
    @Autowired
    private SmartDataSourceMapper smartDataSourceMapper;
    /**
     * The Quartz scheduler passed to every QuartzJobUtils call.
     */
    @Autowired
    private Scheduler scheduler;



    /**
     * Checks run in this order, and the first failure returns a map with code "0" and a message:
     * name present, name unused, data source exists, cron present and valid, SQL, description and
     * activation present, no matching row. On insert the code is the affected row count as a
     * string, so "1" means one row was added.
     */
    @Override
    public Map<String,Object> insertSmartDataTask(SmartDataTask smartDataTask) {

        if(smartDataTask.getTkName() == null){
            return CommonUtil.getReturnMap("0","【任务名称】不能为空！");
        }
        QueryWrapper<SmartDataTask>  queryWrapper=new QueryWrapper<>();
        queryWrapper.eq(smartDataTask.getTkName()!=null,"tk_name",smartDataTask.getTkName());
        SmartDataTask sdt = smartDataTaskMapper.selectOne(queryWrapper);
        if(sdt!=null){
            return CommonUtil.getReturnMap("0","任务名有重名！");
        }

        if(smartDataTask.getTkDsId() == null){
            return CommonUtil.getReturnMap("0","【数据源id】不能为空！");
        }
        else {
            SmartDataSource smartDataSource=smartDataSourceMapper.selectById(smartDataTask.getTkDsId());
            if(smartDataSource==null)
                return CommonUtil.getReturnMap("0","选择的【数据源】不存在！");
        }

        if(smartDataTask.getTkCron() == null){
            return CommonUtil.getReturnMap("0","【定时表达式】不能为空！");
        }

        // Quartz's cron grammar starts with a seconds field, so a five-field Unix cron such as "0
        // 12 * * *" is rejected here, while "0 0 12 * * ?" passes.
        if(!CronExpression.isValidExpression(smartDataTask.getTkCron()))
        {
            return CommonUtil.getReturnMap("0", "【定时表达式】不正确！");
        }

        if(smartDataTask.getTkSql() == null){
            return CommonUtil.getReturnMap("0","【任务sql】不能为空！");
        }

        if(smartDataTask.getTkDescrition() == null){
            return CommonUtil.getReturnMap("0","【任务描述】不能为空！");
        }

        if(smartDataTask.getTkActivation() == null){
            return CommonUtil.getReturnMap("0","【是否启用】不能为空！");
        }

        // These conditions join the tk_name equality already on this wrapper, so the query matches
        // only a row with this name and every other submitted value. Blank strings pass the null
        // checks above, but hasText leaves them out of the query; a tkSql of "   " adds no tk_sql
        // condition.
        queryWrapper.eq(smartDataTask.getTkDsId()!=null,"tk_ds_id",smartDataTask.getTkDsId());
        queryWrapper.eq(StringUtils.hasText(smartDataTask.getTkCron()),"tk_cron",smartDataTask.getTkCron());
        queryWrapper.eq(StringUtils.hasText(smartDataTask.getTkSql()),"tk_sql",smartDataTask.getTkSql());
        queryWrapper.eq(StringUtils.hasText(smartDataTask.getTkDescrition()),"tk_descrition",smartDataTask.getTkDescrition());
        queryWrapper.eq(smartDataTask.getTkActivation()!=null,"tk_activation",smartDataTask.getTkActivation());

        sdt = smartDataTaskMapper.selectOne(queryWrapper);
        if(sdt!=null){
            return CommonUtil.getReturnMap("0","有重复记录！");
        }

        int result = smartDataTaskMapper.insert(smartDataTask);
        if(result > 0)
        {
            return CommonUtil.getReturnMap(String.valueOf(result),"任务添加成功！");
        }
        return CommonUtil.getReturnMap(String.valueOf(result),"任务添加失败！");

    }



    /**
     * Same field checks as insert, plus a required id and an existing row. The stored row is read
     * before the write so that its old name is still known for the job rename after a successful
     * update.
     */
    @Override
    public Map<String,Object> updateSmartDataTaskById(SmartDataTask smartDataTask) {

        if(smartDataTask.getTkId() == null){
            return CommonUtil.getReturnMap("0","【任务id】不能为空！");
        }
        if(smartDataTask.getTkName() == null){
            return CommonUtil.getReturnMap("0","【任务名称】不能为空！");
        }

        // The name rule is held in the mapper's isRepeatTaskName query; any row it returns blocks
        // the update.
        List<SmartDataTask> smartDataTasks = smartDataTaskMapper.isRepeatTaskName(smartDataTask);
        if(smartDataTasks.size() > 0)
            return CommonUtil.getReturnMap("0","任务名有重名！");

        SmartDataTask sdc=smartDataTaskMapper.selectById(smartDataTask.getTkId());
        if(sdc==null)
            return CommonUtil.getReturnMap("0","要修改的【任务】不存在！");

        if(smartDataTask.getTkDsId() == null){
            return CommonUtil.getReturnMap("0","【数据源id】不能为空！");
        }
        else {
            SmartDataSource smartDataSource=smartDataSourceMapper.selectById(smartDataTask.getTkDsId());
            if(smartDataSource==null)
                return CommonUtil.getReturnMap("0","选择的【数据源】不存在！");
        }

        if(smartDataTask.getTkCron() == null){
            return CommonUtil.getReturnMap("0","【定时表达式】不能为空！");
        }
        if(!CronExpression.isValidExpression(smartDataTask.getTkCron()))
        {
            return CommonUtil.getReturnMap("0", "【定时表达式】不正确！");
        }
        if(smartDataTask.getTkSql() == null){
            return CommonUtil.getReturnMap("0","【任务sql】不能为空！");
        }
        if(smartDataTask.getTkDescrition() == null){
            return CommonUtil.getReturnMap("0","【任务描述】不能为空！");
        }
        if(smartDataTask.getTkActivation() == null){
            return CommonUtil.getReturnMap("0","【是否启动】不能为空！");
        }


        // Matches a row only if every submitted value, the id included, already equals what is
        // stored, so a hit means the request would change nothing. As in insert, blank strings are
        // left out of the match.
        QueryWrapper<SmartDataTask>  queryWrapper=new QueryWrapper<>();
        queryWrapper.eq(smartDataTask.getTkId()!=null,"tk_id",smartDataTask.getTkId());
        queryWrapper.eq(smartDataTask.getTkDsId()!=null,"tk_ds_id",smartDataTask.getTkDsId());
        queryWrapper.eq(smartDataTask.getTkName()!=null,"tk_name",smartDataTask.getTkName());
        queryWrapper.eq(StringUtils.hasText(smartDataTask.getTkCron()),"tk_cron",smartDataTask.getTkCron());
        queryWrapper.eq(StringUtils.hasText(smartDataTask.getTkSql()),"tk_sql",smartDataTask.getTkSql());
        queryWrapper.eq(StringUtils.hasText(smartDataTask.getTkDescrition()),"tk_descrition",smartDataTask.getTkDescrition());
        queryWrapper.eq(smartDataTask.getTkActivation()!=null,"tk_activation",smartDataTask.getTkActivation());

        SmartDataTask sdt = smartDataTaskMapper.selectOne(queryWrapper);
        if(sdt!=null)
            return CommonUtil.getReturnMap("0","数据未修改，请修改后再提交！");

        // updateById writes by tk_id; a count of 0 means no row changed and the scheduler is not
        // touched.
        int result = smartDataTaskMapper.updateById(smartDataTask);
        if(result > 0)
        {
            // A job scheduled under the old name follows the task to its new name.
            if(!sdc.getTkName().equals(smartDataTask.getTkName()))
                QuartzJobUtils.renameScheduleJob(scheduler, sdc.getTkName(), smartDataTask.getTkName());
            return CommonUtil.getReturnMap(String.valueOf(result),"任务修改成功！");
        }
        return CommonUtil.getReturnMap(String.valueOf(result),"任务修改失败！");
    }


    /**
     * Writes only the activation flag, for createJob and deleteJob. It returns code "0" when the
     * id, the row or the flag is missing or when nothing was updated, and otherwise the row count
     * as the code.
     */
    private Map<String,Object> updateSmartDataTaskActivation(SmartDataTask smartDataTask) {

        if(smartDataTask.getTkId() == null){
            return CommonUtil.getReturnMap("0","【任务id】不能为空！");
        }

        SmartDataTask sdc=smartDataTaskMapper.selectById(smartDataTask.getTkId());
        if(sdc==null)
            return CommonUtil.getReturnMap("0","要修改的【任务】不存在！");

        if(smartDataTask.getTkActivation() == null){
            return CommonUtil.getReturnMap("0","【是否启用】不能为空！");
        }

        int result = smartDataTaskMapper.updateById(smartDataTask);
        if(result > 0)
        {
            return CommonUtil.getReturnMap(String.valueOf(result),"标注成功！");
        }
        if(smartDataTask.getTkActivation()==1)
        return CommonUtil.getReturnMap(String.valueOf(result),"标注失败，之前已是启用状态！");

        return CommonUtil.getReturnMap(String.valueOf(result),"标注失败，之前已是启用状态！");
    }


    /**
     * Every filter is optional, and a null field adds nothing. Data source id and activation must
     * match exactly, while name and description match as substrings because like wraps the value
     * in %. Rows with the newest tk_update_time come first. Pages start at 1, so currentPage 2
     * with pageCount 10 returns rows 11 to 20.
     */
    @Override
    public PageUtils<SmartDataTask> queryPageSmartDataTasks(int currentPage, int pageCount, SmartDataTask smartDataTask) {
        Page<SmartDataTask> page = new Page<>(currentPage, pageCount);
        QueryWrapper<SmartDataTask> queryWrapper = new QueryWrapper<>();

        queryWrapper.eq(smartDataTask.getTkDsId()!=null, "tk_ds_id", smartDataTask.getTkDsId());
        queryWrapper.like(smartDataTask.getTkName() != null,"tk_name",smartDataTask.getTkName());
        queryWrapper.eq(smartDataTask.getTkActivation() != null,"tk_activation",smartDataTask.getTkActivation());
        queryWrapper.like(smartDataTask.getTkDescrition() != null,"tk_descrition",smartDataTask.getTkDescrition());

        queryWrapper.orderByDesc("tk_update_time");

        IPage<SmartDataTask> result =smartDataTaskMapper.selectPage(page,queryWrapper);
        return new PageUtils<SmartDataTask>(result);
    }

    /**
     * Removes only the table row; the scheduler is not called here, so a job under the task's name
     * remains until deleteJob removes it.
     */
    @Override
    public int deleteSmartDataTaskById(int id) {
        int result =smartDataTaskMapper.deleteById(id);
        return result;
    }

    @Override
    public SmartDataTask getSmartById(int id) {
        SmartDataTask result =smartDataTaskMapper.selectById(id);
        return result;
    }


    //校验任务名称
    private Map<String,Object> TaskNameValidator(SmartDataTask smartDataTask) {

        // Returns code "1" with a message when the name is null or matches no row, and otherwise
        // code "0" with the stored task itself under "msg". Callers cast "msg" to SmartDataTask
        // only after ruling out "1".
        if(smartDataTask.getTkName() == null){
            return CommonUtil.getReturnMap("1","任务名称为空！");
        }

        //按任务名称查询任务
        QueryWrapper<SmartDataTask>  queryWrapper=new QueryWrapper<>();
        queryWrapper.eq(smartDataTask.getTkName()!=null,"tk_name",smartDataTask.getTkName());

        SmartDataTask smartDataTask_return = smartDataTaskMapper.selectOne(queryWrapper);
        if(smartDataTask_return==null){
            return CommonUtil.getReturnMap("1","【"+smartDataTask.getTkName()+"】没有找到！");
        }
        return CommonUtil.getReturnMap("0",smartDataTask_return);
    }

    //创建job
    @Override
    public CommonResult createJob(SmartDataTask smartDataTask) {
        // The job is built from the stored row found by name, not from the request's cron or SQL.
        // Once the scheduler reports code "0", the caller's own object gets the stored id and
        // activation 1 and is then passed to the flag update. The reply joins the scheduler's
        // message with the flag update's message.
        Map<String,Object> tmp_map=TaskNameValidator(smartDataTask);
        if("1".equals(tmp_map.get("code"))){
            return CommonResult.fail((String) tmp_map.get("msg"));
        }
        SmartDataTask smartDataTask_return= (SmartDataTask) tmp_map.get("msg");
        Map<String,Object> returnMap=QuartzJobUtils.createScheduleJob(scheduler,smartDataTask_return);
        if ("0".equals(returnMap.get("code"))){
            smartDataTask.setTkId( smartDataTask_return.getTkId());
            smartDataTask.setTkActivation(1);
            Map<String,Object> activationMap=updateSmartDataTaskActivation(smartDataTask);
            String msg=null;
            if ("0".equals(activationMap.get("code"))){
                msg=(String) returnMap.get("msg")+activationMap.get("msg");
            }else {
                msg=(String) returnMap.get("msg")+activationMap.get("msg");
            }
            return CommonResult.ok(msg);
        }else {
            return CommonResult.fail((String) returnMap.get("msg"));
        }
    }

    //暂停job
    @Override
    public CommonResult pauseJob(SmartDataTask smartDataTask) {
        Map<String,Object> tmp_map=TaskNameValidator(smartDataTask);
        if("1".equals(tmp_map.get("code"))){
            return CommonResult.fail((String) tmp_map.get("msg"));
        }
        SmartDataTask smartDataTask_return= (SmartDataTask) tmp_map.get("msg");
        // The job is paused by the stored task's name; the activation column is not changed.
        return QuartzJobUtils.pauseScheduleJob(scheduler, smartDataTask_return.getTkName());
    }

    //恢复job
    @Override
    public CommonResult resumeJob(SmartDataTask smartDataTask) {
        Map<String,Object> tmp_map=TaskNameValidator(smartDataTask);
        if("1".equals(tmp_map.get("code"))){
            return CommonResult.fail((String) tmp_map.get("msg"));
        }
        SmartDataTask smartDataTask_return= (SmartDataTask) tmp_map.get("msg");
        // The job is resumed by name, and the activation column is again not changed.
        return QuartzJobUtils.resumeScheduleJob(scheduler, smartDataTask_return.getTkName());
    }

    //更新job
    @Override
    public CommonResult updateJob(SmartDataTask smartDataTask) {
        Map<String,Object> tmp_map=TaskNameValidator(smartDataTask);
        if("1".equals(tmp_map.get("code"))){
            return CommonResult.fail((String) tmp_map.get("msg"));
        }
        SmartDataTask smartDataTask_return= (SmartDataTask) tmp_map.get("msg");
        // The stored row is handed to the scheduler, so a new cron or SQL must first be saved
        // through updateSmartDataTaskById before this call uses it.
        return QuartzJobUtils.updateScheduleJob(scheduler, smartDataTask_return);
    }

    //删除job
    @Override
    public CommonResult deleteJob(SmartDataTask smartDataTask) {
        Map<String,Object> tmp_map=TaskNameValidator(smartDataTask);
        if("1".equals(tmp_map.get("code"))){
            return CommonResult.fail((String) tmp_map.get("msg"));
        }
        SmartDataTask smartDataTask_return= (SmartDataTask) tmp_map.get("msg");
        // After the scheduler confirms the removal with code "0", activation is written as 0
        // through the same helper that createJob uses to write 1.
        Map<String,Object> returnMap=QuartzJobUtils.deleteScheduleJob(scheduler, smartDataTask_return.getTkName());
        if ("0".equals(returnMap.get("code"))){
            smartDataTask.setTkId(smartDataTask_return.getTkId());
            smartDataTask.setTkActivation(0);
            Map<String,Object> activationMap=updateSmartDataTaskActivation(smartDataTask);
            String msg=null;
            if ("0".equals(activationMap.get("code"))){
                msg=(String) returnMap.get("msg")+activationMap.get("msg");
            }else {
                msg=(String) returnMap.get("msg")+activationMap.get("msg");
            }
            return CommonResult.ok(msg);
        }else {
            return CommonResult.fail((String) returnMap.get("msg"));
        }
    }

    //运行一次job
    @Override
    public CommonResult runOnceJob(SmartDataTask smartDataTask) {
        Map<String,Object> tmp_map=TaskNameValidator(smartDataTask);
        if("1".equals(tmp_map.get("code"))){
            return CommonResult.fail((String) tmp_map.get("msg"));
        }
        SmartDataTask smartDataTask_return= (SmartDataTask) tmp_map.get("msg");
        // Fires the job named after the stored task one time, outside its cron schedule.
        return QuartzJobUtils.runOnce(scheduler, smartDataTask_return.getTkName());
    }

}
