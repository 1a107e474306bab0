/*
 * Declares identity operations over the MyBatis-Plus IService CRUD, with int results for writes
 * and delete. It adds a lookup that returns at most one identity for an exact name.
 */
package com.template.services;

import com.baomidou.mybatisplus.extension.service.IService;
import com.template.model.pojo.SmartIdentity;
import com.template.model.result.PageUtils;

/**
 * 身份 服务
 */
public interface SmartIdentityService extends IService<SmartIdentity> {

    int insertSmartIdentity(SmartIdentity sa);

    int updateSmartIdentity(SmartIdentity sa);

    PageUtils<SmartIdentity> queryPageSmartIdentitys(int currentPage, int pageCount, String name);

    int deleteSmartIdentityById(int id);

    SmartIdentity getSmartById(int id);

    SmartIdentity queryIdentityByName(String name);
}
