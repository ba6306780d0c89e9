/*
 * A request payload whose four fields are fixed by the full constructor and only read afterwards.
 */
package com.willy.app.newmodel;

public class NewPutForward {

    /**
     * ids is one string, unlike the int userId, so any list of several ids has to be packed into
     * it by the caller.
     */
    private String ids;
    private int userId;
    private String password;
    private int type;

    public NewPutForward() {
    }

    /**
     * The only way to set the fields; the no-argument constructor leaves ids and password null and
     * both ints 0.
     */
    public NewPutForward(String ids, int userId, String password, int type) {
        this.ids = ids;
        this.userId = userId;
        this.password = password;
        this.type = type;
    }

    public String getIds() {
        return ids;
    }

    public int getUserId() {
        return userId;
    }

    public String getPassword() {
        return password;
    }

    public int getType() {
        return type;
    }
}
