/*
 * A MyBatis-Plus mapper for SmartFreezeRecord, where BaseMapper supplies single-table CRUD and one
 * extra method returns paged view rows.
 */
package com.template.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.template.model.pojo.SmartFreezeRecord;
import com.template.model.vo.SmartFreezeRecordPageVo;

import org.springframework.stereotype.Repository;

/**
 * <p>
 * 冻结记录表 Mapper 接口
 * </p>
 *
 */
@Repository
public interface SmartFreezeRecordMapper extends BaseMapper<SmartFreezeRecord> {

    /**
     * The page argument's current page and size bound the query, and the returned page carries the
     * SmartFreezeRecordPageVo rows.
     */
    IPage<SmartFreezeRecordPageVo> querySmartFreezeRecordPageList(IPage<SmartFreezeRecordPageVo> page);

}
