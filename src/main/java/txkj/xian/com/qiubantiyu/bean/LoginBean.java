/*
 * Holds one set of flat values: four Strings, an int and an image String, each with a getter and
 * setter that apply no checks.
 */
package txkj.xian.com.qiubantiyu.bean;

public class LoginBean {

    private String token;
    private String unicid;
    private String user_nickname;
    /**
     * Together with image, this starts as an empty String rather than null, so reading either one
     * before its setter runs gives "" instead of null. Passing null to its setter still stores
     * null.
     */
    private String user_name = "";
    private int total_num;
    private String image = "";

    public String getUnicid() {
        return unicid;
    }

    public void setUnicid(String unicid) {
        this.unicid = unicid;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }


    public int getTotal_num() {
        return total_num;
    }

    public void setTotal_num(int total_num) {
        this.total_num = total_num;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
