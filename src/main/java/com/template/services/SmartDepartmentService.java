/*
 * Declares department operations over the MyBatis-Plus IService CRUD. Writes and delete return an
 * int, paging takes a page number, a page size and a name, and getSmartById reads a single row.
 */
package com.template.services;

import com.baomidou.mybatisplus.extension.service.IService;
import com.template.model.pojo.SmartDepartment;
import com.template.model.result.PageUtils;

/**
 * 部门 服务
 */
public interface SmartDepartmentService extends IService<SmartDepartment> {

    int insertSmartDepartment(SmartDepartment sa);

    int updateSmartDepartment(SmartDepartment sa);

    PageUtils<SmartDepartment> queryPageSmartDepartments(int currentPage, int pageCount, String name);

    int deleteSmartDepartmentById(int id);

    SmartDepartment getSmartById(int id);
}
