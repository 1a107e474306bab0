package com.template.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.template.model.pojo.SmartMeter;

import org.springframework.stereotype.Repository;

/**
 * <p>
 * 水电表表 Mapper 接口
 * </p>
 *
 */
@Repository
public interface SmartMeterMapper extends BaseMapper<SmartMeter> {

}
