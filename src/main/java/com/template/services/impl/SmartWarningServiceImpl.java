/*
 * Spring service that inserts, updates, deletes, fetches and pages SmartWarning records, each
 * method passing its arguments straight to the injected mapper and returning the mapper's result
 * unchanged.
 */
package com.template.services.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.template.mapper.SmartWarningMapper;
import com.template.model.pojo.SmartWarning;
import com.template.model.result.PageUtils;
import com.template.services.SmartWarningService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SmartWarningServiceImpl extends ServiceImpl<SmartWarningMapper, SmartWarning>
implements SmartWarningService {

    @Autowired
    private SmartWarningMapper smartWarningMapper;

    @Override
    public int insertSmartWarning(SmartWarning sa) {
        // Returns the number of rows the mapper reports as inserted.
        int result = smartWarningMapper.insert(sa);
        return result;
    }

    @Override
    public int updateSmartWarning(SmartWarning sa) {
        // Matches the row by the entity's id; the returned row count is 0 when no row has that id.
        int result = smartWarningMapper.updateById(sa);
        return result;
    }

    @Override
    public PageUtils<SmartWarning> queryPageSmartWarnings(int currentPage, int pageCount, String name) {
        // currentPage is the page number and pageCount the page size, so (2, 10) asks for rows 11
        // to 20.
        Page<SmartWarning> page = new Page<>(currentPage, pageCount);
        QueryWrapper<SmartWarning> queryWrapper = new QueryWrapper<>();
        // The empty wrapper adds no filter of its own to the paged query.
        IPage<SmartWarning> result = smartWarningMapper.selectPage(page,queryWrapper);
        return new PageUtils<>(result);
    }

    @Override
    public int deleteSmartWarningById(int id) {
        // Returns the deleted-row count, 0 when no row has this id.
        int result = smartWarningMapper.deleteById(id);
        return result;
    }

    @Override
    public SmartWarning getSmartById(int id) {
        // Null when no row matches the id.
        SmartWarning result = smartWarningMapper.selectById(id);
        return result;
    }
}
