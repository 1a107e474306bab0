/*
 * Declares warning operations over the MyBatis-Plus IService CRUD: int results for insert, update
 * and delete, a page query that takes a name, and a lookup by id.
 */
package com.template.services;

import com.baomidou.mybatisplus.extension.service.IService;
import com.template.model.pojo.SmartWarning;
import com.template.model.result.PageUtils;

/**
 * 预警 服务
 */
public interface SmartWarningService extends IService<SmartWarning> {

    int insertSmartWarning(SmartWarning sa);

    int updateSmartWarning(SmartWarning sa);

    PageUtils<SmartWarning> queryPageSmartWarnings(int currentPage, int pageCount, String name);

    int deleteSmartWarningById(int id);

    SmartWarning getSmartById(int id);
}
