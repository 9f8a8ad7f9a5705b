/*
 * Pairs a String cmd with a list of WebSocketBean items. The setter keeps the given list
 * reference, and both fields stay null until set.
 */
package txkj.xian.com.qiubantiyu.bean;

import java.util.List;

public class SocketServerData {

    private String cmd;
    private List<WebSocketBean> data;

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public List<WebSocketBean> getData() {
        return data;
    }

    public void setData(List<WebSocketBean> data) {
        this.data = data;
    }
}
