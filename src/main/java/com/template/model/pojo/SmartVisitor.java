/*
 * Maps a row of smart_visitor: who visits, with how many companions and which car, why, when, whom
 * they visit and in which department.
 */
package com.template.model.pojo;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.util.Date;

import lombok.Data;

/**
 * 访客登记
 */
@Data
@TableName("smart_visitor")
public class SmartVisitor {

    /**
     * The id is generated by the database on insert.
     */
    @TableId(type = IdType.AUTO)
    private Integer id;

    private Integer userId;

    private String userName;

    private String userPhone;

    private String userNumber;

    /**
     * Integer wrapper, so an unset companion count stays null rather than becoming 0.
     */
    private Integer peerNum;

    private String carNum;

    private String visitReason;

    private Integer statu;

    private Date visitorTime;

    /**
     * 受访学生id
     */
    private Integer respondent;

    private Integer departmentId;

    private Integer visitorType;

    /**
     * Name and phone of the visited person are stored on the visit itself, alongside the
     * respondent id.
     */
    private String respondentName;

    private String respondentPhone;
}
