/*
 * Implements meter detail access as one-to-one calls on SmartMeterDetailMapper. Counts, entities
 * and pages come back unchanged, except that pages are wrapped in PageUtils.
 */
package com.template.services.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.template.mapper.SmartMeterDetailMapper;
import com.template.model.pojo.SmartMeterDetail;
import com.template.model.result.PageUtils;
import com.template.services.SmartMeterDetailService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Service for meter detail rows. Writes return the affected row count.
 */
@Service
public class SmartMeterDetailServiceImpl extends ServiceImpl<SmartMeterDetailMapper, SmartMeterDetail> implements SmartMeterDetailService {

    /**
     * Used instead of the inherited baseMapper; both are the same mapper bean for the meter detail
     * table.
     */
    @Autowired
    private SmartMeterDetailMapper smartMeterDetailMapper;

    @Override
    public int insertSmartMeterDetail(SmartMeterDetail sa) {
        int result = smartMeterDetailMapper.insert(sa);
        return result;
    }

    @Override
    public int updateSmartMeterDetail(SmartMeterDetail sa) {
        // updateById matches on the entity's id and by default skips null fields, so a partial
        // entity leaves the other columns as they are. A result of 0 means no row had that id.
        int result = smartMeterDetailMapper.updateById(sa);
        return result;
    }

    @Override
    public PageUtils<SmartMeterDetail> queryPageSmartMeterDetails(int currentPage, int pageCount, String name) {
        Page<SmartMeterDetail> page = new Page<>(currentPage, pageCount);
        // No condition is added, so the page and its total cover every detail row and the name
        // parameter does not narrow them.
        QueryWrapper<SmartMeterDetail> queryWrapper = new QueryWrapper<>();
        IPage<SmartMeterDetail> result = smartMeterDetailMapper.selectPage(page, queryWrapper);
        return new PageUtils<SmartMeterDetail>(result);
    }

    @Override
    public int deleteSmartMeterDetailById(int id) {
        // Returns 0 when no row has the id, which lets the caller tell a missing row apart from a
        // real deletion.
        int result = smartMeterDetailMapper.deleteById(id);
        return result;
    }

    @Override
    public SmartMeterDetail getSmartById(int id) {
        SmartMeterDetail result = smartMeterDetailMapper.selectById(id);
        return result;
    }
}
