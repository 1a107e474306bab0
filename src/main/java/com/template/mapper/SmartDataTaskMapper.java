package com.template.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.template.model.pojo.SmartDataTask;

import java.util.List;

import org.apache.ibatis.annotations.Select;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 数据库任务表（智慧园区管理平台） Mapper 接口
 * </p>
 *
 */
@Repository
public interface SmartDataTaskMapper extends BaseMapper<SmartDataTask> {
    /**
     * 查询名称相同但id不同的任务，用于判断任务名是否重复
     */
    @Select("SELECT " +
            "        tk_id, " +
            "        tk_ds_id, " +
            "        tk_name, " +
            "        tk_cron, " +
            "        tk_sql, " +
            "        tk_activation, " +
            "        tk_descrition, " +
            "        tk_create_time, " +
            "        tk_update_time " +
            "     FROM " +
            "        smart_data_task " +
            "     WHERE " +
            "        tk_name = #{tkName} " +
            "        AND tk_id != #{tkId} ")
    List<SmartDataTask> isRepeatTaskName(SmartDataTask smartDataTask);
}
