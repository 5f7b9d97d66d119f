/*
 * Holds four strings for a password change: userNumbe, oldPwd, novelPwd and doNewPwd. They are
 * filled through the single constructor and read or replaced through plain getter and setter
 * pairs, with no checks or conversion.
 */
package com.tortarix.storesystem.bean.submit;

public class SubmitChangePsdBean {

    /**
     * Field initializers run before this body, so the empty-string defaults are always overwritten
     * and a null argument stays null. All parameters are String, so the compiler cannot catch
     * arguments passed in the wrong order.
     */
    public SubmitChangePsdBean(String userNumbe, String oldPwd, String novelPwd, String doNewPwd) {
        this.userNumbe = userNumbe;
        this.oldPwd = oldPwd;
        this.novelPwd = novelPwd;
        this.doNewPwd = doNewPwd;
    }

    private String userNumbe = "";

    public String getUserNumbe() {
        return userNumbe;
    }

    public void setUserNumbe(String userNumbe) {
        this.userNumbe = userNumbe;
    }

    private String oldPwd = "";

    public String getOldPwd() {
        return oldPwd;
    }

    public void setOldPwd(String oldPwd) {
        this.oldPwd = oldPwd;
    }

    private String novelPwd = "";

    public String getNovelPwd() {
        return novelPwd;
    }

    public void setNovelPwd(String novelPwd) {
        this.novelPwd = novelPwd;
    }

    private String doNewPwd = "";

    public String getDoNewPwd() {
        return doNewPwd;
    }

    public void setDoNewPwd(String doNewPwd) {
        this.doNewPwd = doNewPwd;
    }
}
