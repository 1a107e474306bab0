/*
 * Gives user access through MyBatis-Plus, adding only an id lookup that goes straight to
 * SmartUserMapper and returns null for an unknown id.
 */
package com.template.services.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.template.mapper.SmartUserMapper;
import com.template.model.pojo.SmartUser;
import com.template.services.SmartUserService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Service for user rows.
 */
@Service
public class SmartUserServiceImpl extends ServiceImpl<SmartUserMapper, SmartUser> implements SmartUserService {

    /**
     * The same mapper type that ServiceImpl already holds, injected again for the explicit lookup.
     */
    @Autowired
    private SmartUserMapper smartUserMapper;

    @Override
    public SmartUser getSmartById(int id) {
        SmartUser result = smartUserMapper.selectById(id);
        return result;
    }
}
