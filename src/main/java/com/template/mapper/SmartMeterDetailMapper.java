package com.template.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.template.model.pojo.SmartMeterDetail;

import org.springframework.stereotype.Repository;

/**
 * <p>
 * 水电表能耗明细表 Mapper 接口
 * </p>
 *
 */
@Repository
public interface SmartMeterDetailMapper extends BaseMapper<SmartMeterDetail> {

}
