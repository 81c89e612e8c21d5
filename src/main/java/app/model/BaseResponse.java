package app.model;

/** Reply of the account and wallet calls: a result code, a message and, for wallet calls, the new balance. */
public class BaseResponse {
    private int code;
    private String message;
    private int balance;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getBalance() {
        return balance;
    }
}
