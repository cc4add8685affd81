/*
 * Holds one failure reported to a ResultListener: the numeric code, a message, the exception class
 * or server cause, and stack trace text.
 */
package lin.comm.http;

/**
 * 请求错误。code: 服务器返回的错误码; -1 连接/IO失败或HTTP状态不是200; -2 处理回应时出现异常。
 */
public class Error {
    private int code;
    private String message;
    private String cause;
    private String stackTrace;

    public Error(long code, String message, String cause, String stackTrace) {
        // The long is narrowed, so a server code outside the int range wraps around.
        this.code = (int) code;
        this.message = message;
        this.cause = cause;
        this.stackTrace = stackTrace;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getCause() {
        return cause;
    }

    public String getStackTrace() {
        return stackTrace;
    }

    @Override
    public String toString() {
        // Leaves out the stack trace to keep logs short.
        return "code:" + code + " message:" + message + " cause:" + cause;
    }
}
