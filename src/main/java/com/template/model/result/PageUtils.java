/*
 * Copies the records, the total row count, the current page number and the page size out of a
 * MyBatis-Plus page, so a response exposes them as list, total, currPage and pageSize.
 */
package com.template.model.result;

import com.baomidou.mybatisplus.core.metadata.IPage;

import java.util.List;

import lombok.Data;

/**
 * 分页结果
 */
@Data
public class PageUtils<T> {
    private List<T> list;
    private long total;
    private long currPage;
    private long pageSize;

    public PageUtils(IPage<T> page) {
        this.list = page.getRecords();
        this.total = page.getTotal();
        this.currPage = page.getCurrent();
        this.pageSize = page.getSize();
    }
}
