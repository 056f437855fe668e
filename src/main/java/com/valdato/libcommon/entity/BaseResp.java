/*
 * Holds a parsed server reply plus the request state the client attaches to it; each field has a
 * plain getter and setter, and nothing is computed.
 */
package com.valdato.libcommon.entity;

/**
 * The server's reply envelope {result, resultDesc, code, data}, and the state of the request that
 * carries it to the screen (tag, dataState and error are client-side only).
 */
public class BaseResp<T> {
    private boolean result;
    private String resultDesc;
    private int code;
    private T data;
    /**
     * transient keeps these three fields out of Java serialization and, by Gson's default, out of
     * JSON parsing and writing, so a server field with the same name is ignored.
     */
    private transient String tag;
    private transient DataState dataState;
    private transient Throwable error;

    public boolean getResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public DataState getDataState() {
        return dataState;
    }

    public void setDataState(DataState dataState) {
        this.dataState = dataState;
    }

    public Throwable getError() {
        return error;
    }

    public void setError(Throwable error) {
        this.error = error;
    }

    @Override
    public String toString() {
        // tag and error are left out of the text; data is printed through its own toString.
        return "BaseResp(result=" + result + ", resultDesc=" + resultDesc + ", code=" + code + ", data=" + data + ", dataState=" + dataState + ")";
    }
}
