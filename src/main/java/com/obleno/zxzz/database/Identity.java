/*
 * Holds one of the user's roles, which IdentityReporstory saves as one row keyed by roleId, with
 * whether it is the checked one.
 */
package com.obleno.zxzz.database;

/**
 * One of the logged-in user's identities (roles), stored on the device by IdentityReporstory.
 */
public class Identity {
    private String roleType;
    private String roleId;
    private String roleTypeName;
    /**
     * Only mutable field; the change reaches the database only through IdentityReporstory.update.
     */
    private boolean checked;

    public Identity(String roleType, String roleId, String roleTypeName, boolean checked) {
        this.roleType = roleType;
        this.roleId = roleId;
        this.roleTypeName = roleTypeName;
        this.checked = checked;
    }

    public String getRoleType() {
        return roleType;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleTypeName() {
        return roleTypeName;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Changes this object only; IdentityReporstory.update has to be called for the change to be
     * stored.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
