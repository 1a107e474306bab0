/*
 * One row of a visitor booking page. It combines the booking with the visitor's name and phone and
 * with the person visited, given either as a respondent id with a department or as a free
 * respondent name and phone.
 */
package com.template.model.vo;

import java.util.Date;

import lombok.Data;

/**
 * 访客预约记录分页数据
 */
@Data
public class VisitorPageVo {

    private Integer id;

    private Integer userId;

    private String userName;

    private String userPhone;

    private Integer peerNum;

    private String carNum;

    private String visitReason;

    private Integer statu;

    private Date visitorTime;

    private Integer respondent;

    private Integer departmentId;

    private Integer visitorType;

    private String respondentName;

    private String respondentPhone;
}
