package app.model;

/** Reply of the login calls; data and token are double Base64, see AppUtils.decodeDoubleBase64. */
public class LoginResponse {
    private int status;
    private String message;
    private String data;
    private String token;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }

    public String getToken() {
        return token;
    }
}
