// Stand-in for the Bmob cloud SDK (cn.bmob.v3): the error handed to every done(..., e) of the local backend.
package cn.bmob.v3.exception;

public class BmobException extends Exception {

    private final int errorCode;

    public BmobException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "errorCode:" + errorCode + ",errorMsg:" + getMessage();
    }
}
