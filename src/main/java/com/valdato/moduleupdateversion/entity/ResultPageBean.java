/*
 * Holds four page counters for a paged result, each 0 until set. The class is package-private, so
 * code outside this package can get an instance from ResultResponse.getPageBean but cannot name
 * its type.
 */
package com.valdato.moduleupdateversion.entity;

class ResultPageBean {
    private int pageCount;

    private int pageDataCount;
    private int pageNo;
    private int pageSize;

    public ResultPageBean() {
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getPageDataCount() {
        return pageDataCount;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setPageDataCount(int pageDataCount) {
        this.pageDataCount = pageDataCount;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
