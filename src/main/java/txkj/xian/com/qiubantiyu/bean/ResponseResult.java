/*
 * Generic envelope of an int code, a msg string and a payload of type T, which Gson fills using
 * the type JsonCallback resolves.
 */
package txkj.xian.com.qiubantiyu.bean;

public class ResponseResult<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
