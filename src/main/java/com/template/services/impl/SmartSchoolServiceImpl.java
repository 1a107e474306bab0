/*
 * Implements school access through SmartSchoolMapper. Besides plain pass-through CRUD, it reads
 * the school record as the row with the lowest id, so rows added later with higher ids never
 * change which one is returned.
 */
package com.template.services.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.template.mapper.SmartSchoolMapper;
import com.template.model.pojo.SmartSchool;
import com.template.model.result.PageUtils;
import com.template.services.SmartSchoolService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Service for school rows. Writes return the affected row count.
 */
@Service
public class SmartSchoolServiceImpl extends ServiceImpl<SmartSchoolMapper, SmartSchool> implements SmartSchoolService {

    @Autowired
    private SmartSchoolMapper smartSchoolMapper;

    @Override
    public int insertSmartSchool(SmartSchool sa) {
        int result = smartSchoolMapper.insert(sa);
        return result;
    }

    @Override
    public int updateSmartSchool(SmartSchool sa) {
        int result = smartSchoolMapper.updateById(sa);
        return result;
    }

    @Override
    public PageUtils<SmartSchool> queryPageSmartSchools(int currentPage, int pageCount, String name) {
        Page<SmartSchool> page = new Page<>(currentPage, pageCount);
        // No condition is set on the wrapper, so every school row takes part in both the page and
        // the total.
        QueryWrapper<SmartSchool> queryWrapper = new QueryWrapper<>();
        IPage<SmartSchool> result = smartSchoolMapper.selectPage(page, queryWrapper);
        return new PageUtils<SmartSchool>(result);
    }

    @Override
    public int deleteSmartSchoolById(int id) {
        // Returns the number of deleted rows, which is 0 for an unknown id.
        int result = smartSchoolMapper.deleteById(id);
        return result;
    }

    @Override
    public SmartSchool getSmartById(int id) {
        SmartSchool result = smartSchoolMapper.selectById(id);
        return result;
    }

    @Override
    public SmartSchool querySmartSchool() {
        QueryWrapper<SmartSchool> queryWrapper = new QueryWrapper<>();
        // Sorting by id and appending the raw LIMIT 1 leaves at most one row, so selectOne cannot
        // fail on several schools. For example, with rows 3 and 5 present row 3 is returned, and
        // with no rows the result is null.
        queryWrapper.orderByAsc("id").last("LIMIT 1");
        SmartSchool result = smartSchoolMapper.selectOne(queryWrapper);
        return result;
    }
}
