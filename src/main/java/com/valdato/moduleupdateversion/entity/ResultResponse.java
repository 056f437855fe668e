/*
 * Wraps one server reply: a CheckVersionResult payload, paging data, a success flag, a description
 * and a status code, each read and written through plain accessors.
 */
package com.valdato.moduleupdateversion.entity;

public class ResultResponse {
    private CheckVersionResult data; //返回实体数据对象
    private ResultPageBean pageBean;  //分页对象
    /**
     * Starts false, so a reply whose flag was never set reads as a failed query.
     */
    private boolean result = false; //查询结果
    private String resultDesc; //提示描述
    /**
     * statusCode is a String, so compare it with equals, not as a number.
     */
    private String statusCode; //状态码

    public CheckVersionResult getData() {
        return data;
    }

    public ResultPageBean getPageBean() {
        return pageBean;
    }

    public boolean getResult() {
        return result;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setData(CheckVersionResult data) {
        this.data = data;
    }

    public void setPageBean(ResultPageBean pageBean) {
        this.pageBean = pageBean;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }
}
