package com.template.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.template.model.pojo.SmartUser;
import com.template.model.vo.AffiliateUserVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 用户（智慧园区管理平台） Mapper 接口
 * </p>
 *
 */
@Repository
public interface SmartUserMapper extends BaseMapper<SmartUser> {

    /**
     * 根据用户id，查询隶属于对应用户的所有访问人
     */
    public List<AffiliateUserVo> queryAffiliateUserById(@Param("id") Integer id);
}
