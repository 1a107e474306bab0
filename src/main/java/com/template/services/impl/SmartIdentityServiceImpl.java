/*
 * Implements identity access by passing each call straight to SmartIdentityMapper. Reads return
 * the entity, or null when nothing matches, and paging wraps the MyBatis-Plus page in PageUtils so
 * the response has list, total, currPage and pageSize.
 */
package com.template.services.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.template.mapper.SmartIdentityMapper;
import com.template.model.pojo.SmartIdentity;
import com.template.model.result.PageUtils;
import com.template.services.SmartIdentityService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Service for identity rows. Writes return the affected row count.
 */
@Service
public class SmartIdentityServiceImpl extends ServiceImpl<SmartIdentityMapper, SmartIdentity> implements SmartIdentityService {

    /**
     * This mapper is used for every query here. It has the same type that ServiceImpl holds as
     * baseMapper, so the inherited IService methods work on the same table.
     */
    @Autowired
    private SmartIdentityMapper smartIdentityMapper;

    @Override
    public int insertSmartIdentity(SmartIdentity sa) {
        int result = smartIdentityMapper.insert(sa);
        return result;
    }

    @Override
    public int updateSmartIdentity(SmartIdentity sa) {
        int result = smartIdentityMapper.updateById(sa);
        return result;
    }

    @Override
    public PageUtils<SmartIdentity> queryPageSmartIdentitys(int currentPage, int pageCount, String name) {
        // Page numbers count from 1, so currentPage 2 with pageCount 2 over three rows returns
        // only the third row, while the total is still 3.
        Page<SmartIdentity> page = new Page<>(currentPage, pageCount);
        // The wrapper adds no condition, so every identity row is counted and paged, in no
        // explicit order.
        QueryWrapper<SmartIdentity> queryWrapper = new QueryWrapper<>();
        IPage<SmartIdentity> result = smartIdentityMapper.selectPage(page, queryWrapper);
        return new PageUtils<SmartIdentity>(result);
    }

    @Override
    public int deleteSmartIdentityById(int id) {
        int result = smartIdentityMapper.deleteById(id);
        return result;
    }

    @Override
    public SmartIdentity getSmartById(int id) {
        SmartIdentity result = smartIdentityMapper.selectById(id);
        return result;
    }

    @Override
    public SmartIdentity queryIdentityByName(String name) {
        QueryWrapper<SmartIdentity> queryWrapper = new QueryWrapper<>();
        // The name must match exactly. selectOne returns null when no row matches and raises an
        // error when several do, so at most one identity may carry a given name.
        queryWrapper.eq("name", name);
        SmartIdentity result = smartIdentityMapper.selectOne(queryWrapper);
        return result;
    }
}
