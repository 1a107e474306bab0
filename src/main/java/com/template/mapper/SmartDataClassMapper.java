package com.template.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.template.model.pojo.SmartDataClass;

import org.springframework.stereotype.Repository;

/**
 * <p>
 * 数据分类表（智慧园区管理平台） Mapper 接口
 * </p>
 *
 */
@Repository
public interface SmartDataClassMapper extends BaseMapper<SmartDataClass> {

}
