/*
 * Holds the outcome of a network request: the one-argument constructor marks success and keeps the
 * response text, while the two-argument one takes the flag and an error message. Every field can
 * still be changed through its setter.
 */
package ru.jalremex.hydrometcenter.network;

public class RequestResult {
    private boolean success;
    private String data;
    private String errMessage;

    public RequestResult(String data) {
        this.success = true;
        this.data = data;
    }

    public RequestResult(boolean success, String errMessage) {
        this.success = success;
        this.errMessage = errMessage;
    }

    public String getData() {
        return data;
    }

    public String getErrMessage() {
        return errMessage;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setErrMessage(String errMessage) {
        this.errMessage = errMessage;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
