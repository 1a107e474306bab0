/*
 * A MyBatis-Plus mapper for SmartVisitor, where BaseMapper gives single-table CRUD and one added
 * query returns visitor page views.
 */
package com.template.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.template.model.pojo.SmartVisitor;
import com.template.model.vo.VisitorPageVo;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 访客登记表（智慧园区管理平台） Mapper 接口
 * </p>
 *
 */
@Repository
public interface SmartVisitorMapper extends BaseMapper<SmartVisitor> {

    public IPage<VisitorPageVo> queryVisitorPage(IPage<VisitorPageVo> page,@Param("userId") Integer userId,@Param("statu") Integer statu);

}
