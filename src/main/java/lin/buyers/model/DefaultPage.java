/*
 * Maps a server page onto the Page interface: getList returns resultList and getPageNo returns
 * currentPage. Every value comes straight from the setters, with no checks between the counts.
 */
package lin.buyers.model;

import java.util.List;

/**
 * 服务端分页结果：resultList 是本页数据，currentPage 从 1 起，pages 是总页数，rowCount 是总条数。
 */
public class DefaultPage<T> implements Page<T> {
    private List<T> resultList;
    private int currentPage;
    private int pageSize;
    private int pages;
    private int rowCount;

    /**
     * resultList is returned as held and stays null until set.
     */
    public void setResultList(List<T> resultList) {
        this.resultList = resultList;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    @Override
    public List<T> getList() {
        return resultList;
    }

    @Override
    public int getPageNo() {
        return currentPage;
    }

    @Override
    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    @Override
    public int getRowCount() {
        return rowCount;
    }

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }

    @Override
    public boolean hasMore() {
        // More pages remain while the current page is below the total. currentPage 2 of pages 3
        // gives true, 3 of 3 gives false, and pages 0 gives false for any page number of 0 or
        // more.
        return currentPage < pages;
    }
}
