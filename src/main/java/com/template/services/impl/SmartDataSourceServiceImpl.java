/*
 * Manages stored data-source records: it validates and inserts or updates them, pages through them
 * with filters, deletes and fetches them by id, and checks whether a record's JDBC settings can
 * open a connection. Insert and update both look up the referenced data-source class through
 * SmartDataClassMapper and reject missing fields one at a time. Before writing, they run an
 * equality query over the submitted values to find an identical row. Insert also calls the
 * connection check first and derives the stored status from its code. Callers get maps built by
 * CommonUtil.getReturnMap, each holding a code string and a message.
 */
package com.template.services.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.template.common.utils.CommonUtil;
import com.template.mapper.SmartDataClassMapper;
import com.template.mapper.SmartDataSourceMapper;
import com.template.model.pojo.SmartDataClass;
import com.template.model.pojo.SmartDataSource;
import com.template.model.result.PageUtils;
import com.template.services.SmartDataSourceService;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import org.hibernate.validator.internal.util.Contracts;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class SmartDataSourceServiceImpl extends ServiceImpl<SmartDataSourceMapper, SmartDataSource> implements SmartDataSourceService {

   /**
    * Used for every read and write of data-source rows.
    */
   @Autowired
   private SmartDataSourceMapper smartDataSourceMapper;

   /**
    * Only used to confirm that the referenced class exists and to read its driver class name.
    */
   @Autowired
   private SmartDataClassMapper smartDataClassMapper;

    @Override
    public Map<String, Object> insertSmartDataSource(SmartDataSource smartDataSource) {
        // Checks run in a fixed order and stop at the first failure, returning code "0". The class
        // lookup comes before the field checks, so an unknown class id is reported even when the
        // name is also missing.
        if (smartDataSource.getDsClsId() == null) {
            return CommonUtil.getReturnMap("0", "【数据源类型id】不能为空！");
        }

        SmartDataClass smartDataClass = smartDataClassMapper.selectById(smartDataSource.getDsClsId());
        if (smartDataClass == null) {
            return CommonUtil.getReturnMap("0", "选择的【数据源类型】不存在！");
        }

        if (smartDataSource.getDsName() == null) {
            return CommonUtil.getReturnMap("0", "【数据源名称】不能为空！");
        }

        if (smartDataSource.getDsUrl() == null) {
            return CommonUtil.getReturnMap("0", "【数据源连接地址】不能为空！");
        }

        if (smartDataSource.getDsUser() == null) {
            return CommonUtil.getReturnMap("0", "【数据源用户】不能为空！");
        }

        if (smartDataSource.getDsPassword() == null) {
            return CommonUtil.getReturnMap("0", "【数据源密码】不能为空！");
        }

        if (smartDataSource.getDsDescrition() == null) {
            return CommonUtil.getReturnMap("0", "【数据源描述】不能为空！");
        }

        // Each eq condition is added only when its value is present. hasText skips empty or blank
        // strings, so a field of "" passes the null check above but drops out of the match
        // entirely.
        QueryWrapper<SmartDataSource> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq(smartDataSource.getDsClsId() != null, "ds_cls_id", smartDataSource.getDsClsId());
        queryWrapper.eq(StringUtils.hasText(smartDataSource.getDsName()), "ds_name", smartDataSource.getDsName());
        queryWrapper.eq(StringUtils.hasText(smartDataSource.getDsUrl()), "ds_url", smartDataSource.getDsUrl());
        queryWrapper.eq(StringUtils.hasText(smartDataSource.getDsUser()), "ds_user", smartDataSource.getDsUser());
        queryWrapper.eq(StringUtils.hasText(smartDataSource.getDsPassword()), "ds_password", smartDataSource.getDsPassword());
        // Status is matched as the caller sent it; the connection check below overwrites it
        // afterwards.
        queryWrapper.eq(smartDataSource.getDsStatus() != null, "ds_status", smartDataSource.getDsStatus());
        queryWrapper.eq(StringUtils.hasText(smartDataSource.getDsDescrition()), "ds_descrition", smartDataSource.getDsDescrition());

        List<SmartDataSource> smartDataSources = smartDataSourceMapper.selectList(queryWrapper);
        // Any hit means a row already holds the same values for every condition that was added.
        if (smartDataSources.size() > 0) {
            return CommonUtil.getReturnMap("0", "有重复记录！");
        }

        //连接测试
        Map<String, Object> stringObjectMap = vcoSmartDataSource(smartDataSource);
        // A check code of "1" stores status 0, and any other code stores status 1. A successful
        // connection returns "0", so it gets status 1. Any status the caller sent is always
        // replaced.
        if ("1".equals(stringObjectMap.get("code"))) {
            smartDataSource.setDsStatus(0);
        } else {
            smartDataSource.setDsStatus(1);
        }
        //正式添加
        int result = smartDataSourceMapper.insert(smartDataSource);
        // insert returns the affected row count, so success reports that count as the code, for
        // example "1", and failure reports "0".
        if (result > 0) {
            return CommonUtil.getReturnMap(String.valueOf(result), "数据源添加成功！");
        } else {
            return CommonUtil.getReturnMap(String.valueOf(result), "数据源添加失败！");
        }
    }

    @Override
    public Map<String, Object> updateSmartDataSource(SmartDataSource smartDataSource) {
        // Unlike insert, update needs an existing row with this id before it checks any other
        // field.
        if (smartDataSource.getDsId() == null) {
            return CommonUtil.getReturnMap("0", "【数据源id】不能为空！");
        }
        SmartDataSource sdc = smartDataSourceMapper.selectById(smartDataSource.getDsId());
        if (sdc==null){
            return CommonUtil.getReturnMap("0", "要修改的【数据源】不存在！");
        }


        if (smartDataSource.getDsClsId() == null) {
            return CommonUtil.getReturnMap("0", "【数据源类型id】不能为空！");
        }

        SmartDataClass smartDataClass = smartDataClassMapper.selectById(smartDataSource.getDsClsId());
        if (smartDataClass == null) {
            return CommonUtil.getReturnMap("0", "选择的【数据源类型】不存在！");
        }

        if (smartDataSource.getDsName() == null) {
            return CommonUtil.getReturnMap("0", "【数据源名称】不能为空！");
        }

        if (smartDataSource.getDsUrl() == null) {
            return CommonUtil.getReturnMap("0", "【数据源连接地址】不能为空！");
        }

        if (smartDataSource.getDsUser() == null) {
            return CommonUtil.getReturnMap("0", "【数据源用户】不能为空！");
        }

        if (smartDataSource.getDsPassword() == null) {
            return CommonUtil.getReturnMap("0", "【数据源密码】不能为空！");
        }

        if (smartDataSource.getDsDescrition() == null) {
            return CommonUtil.getReturnMap("0", "【数据源描述】不能为空！");
        }

        QueryWrapper<SmartDataSource> queryWrapper = new QueryWrapper<>();
        // Including ds_id means only the row being edited can match. A hit therefore means every
        // submitted non-empty value equals the stored one, so nothing changed. A null status is
        // left out of the comparison.
        queryWrapper.eq(smartDataSource.getDsId()!=null,"ds_id", smartDataSource.getDsId());
        queryWrapper.eq(smartDataSource.getDsClsId() != null, "ds_cls_id", smartDataSource.getDsClsId());
        queryWrapper.eq(StringUtils.hasText(smartDataSource.getDsName()), "ds_name", smartDataSource.getDsName());
        queryWrapper.eq(StringUtils.hasText(smartDataSource.getDsUrl()), "ds_url", smartDataSource.getDsUrl());
        queryWrapper.eq(StringUtils.hasText(smartDataSource.getDsUser()), "ds_user", smartDataSource.getDsUser());
        queryWrapper.eq(StringUtils.hasText(smartDataSource.getDsPassword()),"ds_password", smartDataSource.getDsPassword());
        queryWrapper.eq(smartDataSource.getDsStatus() != null, "ds_status", smartDataSource.getDsStatus());
        queryWrapper.eq(StringUtils.hasText(smartDataSource.getDsDescrition()), "ds_descrition", smartDataSource.getDsDescrition());

        List<SmartDataSource> smartDataSources = smartDataSourceMapper.selectList(queryWrapper);
        if (smartDataSources.size() > 0) {
            return CommonUtil.getReturnMap("0", "数据未修改，请修改后再提交！");
        }

        //执行修改
        int result=smartDataSourceMapper.updateById(smartDataSource);
        if (result>0){
            return CommonUtil.getReturnMap(String.valueOf(result),"数据源修改成功！");
        }else {
            return CommonUtil.getReturnMap(String.valueOf(result),"数据源修改失败！");
        }
    }

    @Override
    public PageUtils<SmartDataSource> queryPageSmartDataSources(int currentPage, int pageCount, SmartDataSource smartDataSource) {
        // The page number and page size go straight into Page; the total count and records come
        // back through selectPage.
        Page<SmartDataSource> page=new Page<>(currentPage,pageCount);
        QueryWrapper<SmartDataSource> queryWrapper=new QueryWrapper<>();
        // Name and url match by substring, description must match exactly, and each filter applies
        // only when its value is present.
        queryWrapper.like(StringUtils.hasText(smartDataSource.getDsName()),"ds_name",smartDataSource.getDsName());
        queryWrapper.like(StringUtils.hasText(smartDataSource.getDsUrl()),"ds_url",smartDataSource.getDsUrl());
        queryWrapper.like(smartDataSource.getDsStatus()!= null,"ds_status",smartDataSource.getDsStatus());
        queryWrapper.eq(StringUtils.hasText(smartDataSource.getDsDescrition()),"ds_descrition",smartDataSource.getDsDescrition());
        // Most recently updated records come first.
        queryWrapper.orderByDesc("ds_update_time");
        IPage<SmartDataSource> result = smartDataSourceMapper.selectPage(page, queryWrapper);
        return new PageUtils<>(result);
    }

    @Override
    public int deleteSmartDataSourceById(int id) {
        // Returns the number of rows deleted, which is 0 when no row has this id.
        int result=smartDataSourceMapper.deleteById(id);
        return result;
    }

    @Override
    public SmartDataSource getSmartById(int id) {
        // Returns null when no row has this id.
        SmartDataSource result=smartDataSourceMapper.selectById(id);
        return result;
    }

    @Override
    public Map<String, Object> vcoSmartDataSource(SmartDataSource smartDataSource){
        // Here a missing or unknown class returns code "1", while "0" means the connection
        // succeeded. This is the reverse of the "0" rejection code used by insert and update.
        if (smartDataSource.getDsClsId() == null) {
            return CommonUtil.getReturnMap("1", "【数据源类型id】不能为空！");
        }
        SmartDataClass smartDataClass = smartDataClassMapper.selectById(smartDataSource.getDsClsId());
        if (smartDataClass == null) {
            return CommonUtil.getReturnMap("1", "选择的【数据源类型】不存在！");
        }
        String dsClsDriver = smartDataClass.getDsClsDriver();

        // A new DriverManagerDataSource is built on each call from the class's driver name and the
        // record's url, user and password. Each getConnection opens a fresh connection with no
        // pooling.
        DriverManagerDataSource dataSource = new DriverManagerDataSource();
        dataSource.setDriverClassName(dsClsDriver);

        dataSource.setUrl(smartDataSource.getDsUrl());
        dataSource.setUsername(smartDataSource.getDsUser());
        dataSource.setPassword(smartDataSource.getDsPassword());

        Connection connection = null;
        try {
            // A failed driver load or connection surfaces as an SQLException, whose message is
            // appended to the failure text.
            connection = dataSource.getConnection();
            Contracts.assertNotNull(connection);
            return CommonUtil.getReturnMap("0", "连接成功！");
        } catch (SQLException e) {
           return CommonUtil.getReturnMap("1", "连接失败："+e.getMessage());
        } finally {
            // The connection is closed in finally even after the success map is built. If close
            // throws, the RuntimeException replaces whatever result was about to be returned.
            if (connection != null) {
                try {
                    connection.close();
                } catch (SQLException e) {
                    throw new RuntimeException(e);
                }
            }

        }
    }
}
