/*
 * A thin department service in which each method passes straight to the mapper and returns the
 * affected row count or the entity, without validation.
 */
package com.template.services.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.template.mapper.SmartDepartmentMapper;
import com.template.model.pojo.SmartDepartment;
import com.template.model.result.PageUtils;
import com.template.services.SmartDepartmentService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SmartDepartmentServiceImpl extends ServiceImpl<SmartDepartmentMapper, SmartDepartment> implements SmartDepartmentService {

    @Autowired
    private SmartDepartmentMapper smartDepartmentMapper;


    @Override
    public int insertSmartDepartment(SmartDepartment sa) {

        int result = smartDepartmentMapper.insert(sa);
        return result;
    }

    @Override
    public int updateSmartDepartment(SmartDepartment sa) {

        int result = smartDepartmentMapper.updateById(sa);
        return result;
    }

    /**
     * The wrapper has no conditions or ordering, so each page is a slice of all departments;
     * currentPage 3 with pageCount 20 returns rows 41 to 60.
     */
    @Override
    public PageUtils<SmartDepartment> queryPageSmartDepartments(int currentPage, int pageCount, String name) {
        Page<SmartDepartment> page = new Page<>(currentPage, pageCount);
        QueryWrapper<SmartDepartment> queryWrapper = new QueryWrapper<>();

        IPage<SmartDepartment> result =smartDepartmentMapper.selectPage(page,queryWrapper);
        return new PageUtils<SmartDepartment>(result);
    }

    @Override
    public int deleteSmartDepartmentById(int id) {
        // Returns the number of deleted rows, which is 0 when no department has this id.
        int result =smartDepartmentMapper.deleteById(id);
        return result;
    }

    @Override
    public SmartDepartment getSmartById(int id) {
        // Returns null when no row has this id.
        SmartDepartment result =smartDepartmentMapper.selectById(id);
        return result;
    }
}
