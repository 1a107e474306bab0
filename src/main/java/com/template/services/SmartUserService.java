/*
 * Declares user access: the MyBatis-Plus IService CRUD plus a lookup by id.
 */
package com.template.services;

import com.baomidou.mybatisplus.extension.service.IService;
import com.template.model.pojo.SmartUser;

/**
 * 用户 服务
 */
public interface SmartUserService extends IService<SmartUser> {

    SmartUser getSmartById(int id);
}
