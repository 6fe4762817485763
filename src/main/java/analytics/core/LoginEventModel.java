/*
 * Login event model holding a login type and a status as strings, plus the inherited attributes,
 * all stored as given.
 */
package analytics.core;

import org.json.JSONObject;

/**
 * <p>登录事件</p>
 */
public class LoginEventModel extends AttributedEventModel {

    public String loginType;
    public String status;

    public LoginEventModel() {

    }

    public String getLoginType() {
        return loginType;
    }

    public String getStatus() {
        return status;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Prints loginType and status only; attributes are left out.
        return "SELoginEventModel{" +
                "loginType='" + loginType + '\'' +
                ", status='" + status + '\'' +
                '}';
    }

    /**
     * Stores both strings as given and routes attributes through setAttributes; the no-arg form
     * leaves all three null.
     */
    public LoginEventModel(String loginType, String status, JSONObject attributes) {
        this.loginType = loginType;
        this.status = status;

        this.setAttributes(attributes);
    }
}
