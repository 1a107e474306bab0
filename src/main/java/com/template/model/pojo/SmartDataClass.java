/*
 * Maps a row of smart_data_class; dsClsDriver is the JDBC driver class SmartDataTaskJob sets for
 * every source of this class.
 */
package com.template.model.pojo;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

/**
 * 数据分类：数据源类型及其 JDBC 驱动
 */
@Data
@TableName("smart_data_class")
public class SmartDataClass {

    /**
     * The id is generated by the database on insert.
     */
    @TableId(type = IdType.AUTO)
    private Integer dsClsId;

    private String dsClsName;

    private String dsClsDriver;
}
