/*
 * Declares visitor booking operations over the MyBatis-Plus IService CRUD. It adds a batch insert
 * that reports success as a boolean, and a per-user page of VisitorPageVo rows whose type argument
 * picks which side of a visit the user is on.
 */
package com.template.services;

import com.baomidou.mybatisplus.extension.service.IService;
import com.template.model.pojo.SmartVisitor;
import com.template.model.result.PageUtils;
import com.template.model.vo.VisitorPageVo;

import java.util.List;

/**
 * 访客登记 服务
 */
public interface SmartVisitorService extends IService<SmartVisitor> {

    int insertSmartVisitor(SmartVisitor sa);

    int updateSmartVisitor(SmartVisitor sa);

    PageUtils<SmartVisitor> queryPageSmartVisitors(int currentPage, int pageCount, String name);

    int deleteSmartVisitorById(int id);

    SmartVisitor getSmartById(int id);

    boolean insertVisitorBatch(List<SmartVisitor> visitors);

    PageUtils<VisitorPageVo> smartVisitorPageByUserId(int currentPage, int pageCount, int userId, int type);
}
